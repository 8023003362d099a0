/*
 * Binds the activity_main layout to a single int variable, type, and restyles four tab-like groups
 * of views from it. The group whose index equals type (0 to 3) gets the btn_home_choice
 * background, black text and a visible FrameLayout. Every other group gets btn_home_nochoice,
 * white text and GONE. setType and invalidateAll mark bits in mDirtyFlags and request a rebind;
 * executeBindings later takes and clears those bits under the object lock and, if bit 0x1 or 0x2
 * is set, recomputes and applies all sixteen view properties. Each static inflate and bind method
 * ends in the constructor, which maps the inflated view tree into fields and queues the first
 * bind.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.geli.R;

public class ActivityMainBinding extends ViewDataBinding {
    @SuppressWarnings("unused")
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @SuppressWarnings("unused")
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that carry an id but no binding expression are numbered after the bound views:
        // mapBindings stores each id-matched view at the index given here, so slots 17 to 22 hold
        // rlProduct, rlTerminal, rlImage, rlMessage, tvOut and contentPanel.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_product, 17);
        sViewsWithIds.put(R.id.rl_terminal, 18);
        sViewsWithIds.put(R.id.rl_image, 19);
        sViewsWithIds.put(R.id.rl_message, 20);
        sViewsWithIds.put(R.id.tv_out, 21);
        sViewsWithIds.put(R.id.contentPanel, 22);
    }
    // views
    public final android.widget.LinearLayout contentPanel;
    /**
     * Slots 0 to 16 are the bound views, with slot 0 the root. Each run of four after it forms one
     * group: slots 1 to 4 for type 0, 5 to 8 for type 1, 9 to 12 for type 2 and 13 to 16 for type
     * 3. Each group holds a LinearLayout whose background changes, two text views whose color
     * changes and a FrameLayout whose visibility changes.
     */
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    private final com.telrevan.geli.acitivity.util.MyTextView mboundView11;
    private final android.widget.FrameLayout mboundView12;
    private final android.widget.LinearLayout mboundView13;
    private final com.telrevan.geli.acitivity.util.MyTextView mboundView15;
    private final android.widget.FrameLayout mboundView16;
    private final com.telrevan.geli.acitivity.util.MyTextView mboundView3;
    private final android.widget.FrameLayout mboundView4;
    private final android.widget.LinearLayout mboundView5;
    private final com.telrevan.geli.acitivity.util.MyTextView mboundView7;
    private final android.widget.FrameLayout mboundView8;
    private final android.widget.LinearLayout mboundView9;
    public final android.widget.RelativeLayout rlImage;
    public final android.widget.RelativeLayout rlMessage;
    public final android.widget.RelativeLayout rlProduct;
    public final android.widget.RelativeLayout rlTerminal;
    public final com.telrevan.geli.acitivity.util.MyTextView tvName1;
    public final com.telrevan.geli.acitivity.util.MyTextView tvName3;
    public final com.telrevan.geli.acitivity.util.MyTextView tvName4;
    public final com.telrevan.geli.acitivity.util.MyTextView tvName5;
    public final android.widget.ImageView tvOut;
    // variables
    private int mType;

    public ActivityMainBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array has 23 slots, indices 0 to 22, which covers the highest index used below.
        final Object[] bindings = mapBindings(bindingComponent, root, 23, sIncludes, sViewsWithIds);
        this.contentPanel = (android.widget.LinearLayout) bindings[22];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each bound view has its tag cleared right after it is mapped; the id-only views in slots
        // 17 to 22 are left untouched.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.FrameLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.LinearLayout) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView3 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.FrameLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.rlImage = (android.widget.RelativeLayout) bindings[19];
        this.rlMessage = (android.widget.RelativeLayout) bindings[20];
        this.rlProduct = (android.widget.RelativeLayout) bindings[17];
        this.rlTerminal = (android.widget.RelativeLayout) bindings[18];
        this.tvName1 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[2];
        this.tvName1.setTag(null);
        this.tvName3 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[6];
        this.tvName3.setTag(null);
        this.tvName4 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[10];
        this.tvName4.setTag(null);
        this.tvName5 = (com.telrevan.geli.acitivity.util.MyTextView) bindings[14];
        this.tvName5.setTag(null);
        this.tvOut = (android.widget.ImageView) bindings[21];
        // setRootTag links the root view to this binding, and invalidateAll then queues the first
        // bind.
        setRootTag(root);
        // Because mType starts at 0, the first bind shows the type 0 group as selected unless
        // setType runs before that bind executes.
        invalidateAll();
    }

    /**
     * Replaces the dirty bits with 0x2 instead of OR-ing them in. executeBindings treats 0x2 like
     * a type change, because its test mask 0x3 covers both 0x1 and 0x2.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from any setType or invalidateAll call until the next executeBindings zeroes the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is type, and any other id returns false. The (Integer) cast and its unboxing
     * throw NullPointerException for null and ClassCastException for a value of another type.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setType((Integer) variable);
                break;
            default :
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the value first, then sets bit 0x1 under the lock, notifies property 1 and requests a
     * rebind. Setting the same value again still causes a full recompute.
     */
    public void setType(int Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public int getType() {
        return mType;
    }

    /**
     * No observable fields are registered (the superclass constructor got a count of 0), so there
     * is never a field change to react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies and zeroes mDirtyFlags in one locked step. A setType that arrives while views are
     * being updated sets fresh bits and requests another rebind, instead of having its bit wiped
     * by this pass.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mboundView1Background = 0;
        int mboundView5Background = 0;
        int tvName1TextColor = 0;
        int mboundView16Visibility = 0;
        int mboundView8Visibility = 0;
        int mboundView3TextColor = 0;
        int mboundView11TextColor = 0;
        int tvName4TextColor = 0;
        int mboundView9Background = 0;
        int mboundView15TextColor = 0;
        int mboundView13Background = 0;
        int tvName3TextColor = 0;
        int tvName5TextColor = 0;
        int mboundView4Visibility = 0;
        int mboundView7TextColor = 0;
        int mboundView12Visibility = 0;
        // type is read once into a local so that all sixteen values are derived from the same
        // value.
        int type = mType;

        // Bit 0x1 (setType) or 0x2 (invalidateAll) means the type-dependent views must be
        // refreshed. With neither bit set, nothing is computed or applied.
        if ((dirtyFlags & 0x3L) != 0) {
            // read type == 2
            boolean typeInt2 = type == 2;
            // read type == 0
            boolean typeInt0 = type == 0;
            // read type == 3
            boolean typeInt3 = type == 3;
            // read type == 1
            boolean typeInt1 = type == 1;
            // The extra bits OR-ed here and in the three blocks below mark, for each of the four
            // conditions, which of its branches applies. The view values further down are chosen
            // straight from the booleans.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt2) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x80000L;
                        dirtyFlags |= 0x200000000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x100000000L;
                }
            }
            // There is no default branch. A type outside 0 to 3, such as 5 or -1, leaves all four
            // booleans false, so every group gets the unselected style and all four FrameLayouts
            // are hidden.
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt0) {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x4L;
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x10000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt3) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x100000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x4000000L;
                }
            }
            if((dirtyFlags & 0x3L) != 0) {
                if(typeInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000000L;
                        dirtyFlags |= 0x80000000L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000000L;
                        dirtyFlags |= 0x40000000L;
                }
            }
                // Worked example for type = 2: mboundView11 and tvName4 resolve to black,
                // mboundView9 to btn_home_choice and mboundView12 to visible. The groups for 0, 1
                // and 3 take white, btn_home_nochoice and GONE.
                if(typeInt2) {
                    mboundView11TextColor = getColorFromResource(mboundView11, R.color.black);
                }
                else {
                    mboundView11TextColor = getColorFromResource(mboundView11, R.color.white);
                }
                if(typeInt2) {
                    tvName4TextColor = getColorFromResource(tvName4, R.color.black);
                }
                else {
                    tvName4TextColor = getColorFromResource(tvName4, R.color.white);
                }
                if(typeInt2) {
                    mboundView9Background = getColorFromResource(mboundView9, R.color.btn_home_choice);
                }
                else {
                    mboundView9Background = getColorFromResource(mboundView9, R.color.btn_home_nochoice);
                }
                // 0 = View.VISIBLE, 8 = View.GONE
                if(typeInt2) {
                    mboundView12Visibility = 0;
                }
                else {
                    mboundView12Visibility = 8;
                }
                // Colors are read per target view with getColorFromResource every time this block
                // runs; nothing is cached between passes.
                if(typeInt0) {
                    mboundView1Background = getColorFromResource(mboundView1, R.color.btn_home_choice);
                }
                else {
                    mboundView1Background = getColorFromResource(mboundView1, R.color.btn_home_nochoice);
                }
                if(typeInt0) {
                    tvName1TextColor = getColorFromResource(tvName1, R.color.black);
                }
                else {
                    tvName1TextColor = getColorFromResource(tvName1, R.color.white);
                }
                if(typeInt0) {
                    mboundView3TextColor = getColorFromResource(mboundView3, R.color.black);
                }
                else {
                    mboundView3TextColor = getColorFromResource(mboundView3, R.color.white);
                }
                if(typeInt0) {
                    mboundView4Visibility = 0;
                }
                else {
                    mboundView4Visibility = 8;
                }
                if(typeInt3) {
                    mboundView16Visibility = 0;
                }
                else {
                    mboundView16Visibility = 8;
                }
                if(typeInt3) {
                    mboundView15TextColor = getColorFromResource(mboundView15, R.color.black);
                }
                else {
                    mboundView15TextColor = getColorFromResource(mboundView15, R.color.white);
                }
                if(typeInt3) {
                    mboundView13Background = getColorFromResource(mboundView13, R.color.btn_home_choice);
                }
                else {
                    mboundView13Background = getColorFromResource(mboundView13, R.color.btn_home_nochoice);
                }
                if(typeInt3) {
                    tvName5TextColor = getColorFromResource(tvName5, R.color.black);
                }
                else {
                    tvName5TextColor = getColorFromResource(tvName5, R.color.white);
                }
                // Type 1 owns slots 5 to 8: background on mboundView5, text color on tvName3 and
                // mboundView7, and visibility on mboundView8.
                if(typeInt1) {
                    mboundView5Background = getColorFromResource(mboundView5, R.color.btn_home_choice);
                }
                else {
                    mboundView5Background = getColorFromResource(mboundView5, R.color.btn_home_nochoice);
                }
                if(typeInt1) {
                    mboundView8Visibility = 0;
                }
                else {
                    mboundView8Visibility = 8;
                }
                if(typeInt1) {
                    tvName3TextColor = getColorFromResource(tvName3, R.color.black);
                }
                else {
                    tvName3TextColor = getColorFromResource(tvName3, R.color.white);
                }
                if(typeInt1) {
                    mboundView7TextColor = getColorFromResource(mboundView7, R.color.black);
                }
                else {
                    mboundView7TextColor = getColorFromResource(mboundView7, R.color.white);
                }
        }
        // Applied under the same mask as the computation, so the zero defaults declared above
        // never reach the views. Backgrounds go through convertColorToDrawable because
        // setBackground takes a Drawable rather than a color int.
        if ((dirtyFlags & 0x3L) != 0) {
            ViewBindingAdapter.setBackground(this.mboundView1, Converters.convertColorToDrawable(mboundView1Background));
            this.mboundView11.setTextColor(mboundView11TextColor);
            this.mboundView12.setVisibility(mboundView12Visibility);
            ViewBindingAdapter.setBackground(this.mboundView13, Converters.convertColorToDrawable(mboundView13Background));
            this.mboundView15.setTextColor(mboundView15TextColor);
            this.mboundView16.setVisibility(mboundView16Visibility);
            this.mboundView3.setTextColor(mboundView3TextColor);
            this.mboundView4.setVisibility(mboundView4Visibility);
            ViewBindingAdapter.setBackground(this.mboundView5, Converters.convertColorToDrawable(mboundView5Background));
            this.mboundView7.setTextColor(mboundView7TextColor);
            this.mboundView8.setVisibility(mboundView8Visibility);
            ViewBindingAdapter.setBackground(this.mboundView9, Converters.convertColorToDrawable(mboundView9Background));
            this.tvName1.setTextColor(tvName1TextColor);
            this.tvName3.setTextColor(tvName3TextColor);
            this.tvName4.setTextColor(tvName4TextColor);
            this.tvName5.setTextColor(tvName5TextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * With a parent given, inflation goes through DataBindingUtil for the activity_main layout.
     * The overload without a component uses the default component.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityMainBinding) DataBindingUtil.inflate(inflater, R.layout.activity_main, root, attachToRoot, bindingComponent);
    }
    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Without a parent, the layout is inflated detached and handed straight to bind.
     */
    public static ActivityMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_main, null, false), bindingComponent);
    }
    public static ActivityMainBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Fails fast with a RuntimeException, showing the tag found, when the view's tag is not the
     * activity_main marker string, so a view from another layout is never cast into these fields.
     */
    public static ActivityMainBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/activity_main_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMainBinding(bindingComponent, view);
    }
}
