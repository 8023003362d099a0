/*
 * Gives typed access to the views of the activity_gree layout. The static table assigns each view
 * id a slot; the constructor lets mapBindings fill a 14-slot array from the view tree and casts
 * each slot into its field, with slot 0 being the root FrameLayout. The layout declares no
 * variables, so setVariable accepts none and executeBindings only clears the dirty flag. The
 * inflate overloads either hand the layout to DataBindingUtil or inflate it unattached and pass it
 * to bind, which checks the root's tag first.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.util.MyTextView;

public class ActivityGreeBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot numbers here must match the array indexes read in the constructor; slot 0 is left for
     * the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final LinearLayout container;
    public final ImageView iv1;
    public final ImageView iv2;
    public final ImageView iv3;
    public final ImageView iv4;
    public final ImageView ivDown;
    public final LinearLayout llImage;
    public final LinearLayout llMark;
    public final LinearLayout llProduct;
    public final LinearLayout llTerminal;
    public final LinearLayout llUnit;
    private final FrameLayout mboundView0;
    public final ImageView splashImg;
    public final MyTextView tvMark;
    /**
     * Nonzero means a rebind is pending; each read and write below holds the instance lock.
     */
    private long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(R.id.splash_img, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.ll_product, 3);
        sViewsWithIds.put(R.id.iv1, 4);
        sViewsWithIds.put(R.id.ll_unit, 5);
        sViewsWithIds.put(R.id.iv2, 6);
        sViewsWithIds.put(R.id.ll_terminal, 7);
        sViewsWithIds.put(R.id.iv3, 8);
        sViewsWithIds.put(R.id.ll_image, 9);
        sViewsWithIds.put(R.id.iv4, 10);
        sViewsWithIds.put(R.id.ll_mark, 11);
        sViewsWithIds.put(R.id.tv_mark, 12);
        sViewsWithIds.put(R.id.iv_down, 13);
    }

    public ActivityGreeBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 14 is one more than the highest slot in the table, so indexes 0 through 13 are all
        // valid.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[2];
        this.iv1 = (ImageView) bindings[4];
        this.iv2 = (ImageView) bindings[6];
        this.iv3 = (ImageView) bindings[8];
        this.iv4 = (ImageView) bindings[10];
        this.ivDown = (ImageView) bindings[13];
        this.llImage = (LinearLayout) bindings[9];
        this.llMark = (LinearLayout) bindings[11];
        this.llProduct = (LinearLayout) bindings[3];
        this.llTerminal = (LinearLayout) bindings[7];
        this.llUnit = (LinearLayout) bindings[5];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the layout tag on the root once it has served to identify the layout.
        this.mboundView0.setTag(null);
        this.splashImg = (ImageView) bindings[1];
        this.tvMark = (MyTextView) bindings[12];
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This layout has no variable ids, so every id, including unknown ones, gets false.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and resets the flags under the lock; with no variables or expressions there is
        // nothing else to apply.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityGreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGreeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ActivityGreeBinding) DataBindingUtil.<ActivityGreeBinding>inflate(inflater, R.layout
                .activity_gree, root, attachToRoot, bindingComponent);
    }

    public static ActivityGreeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and without attaching, then goes through bind so the tag check still
     * applies.
     */
    public static ActivityGreeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_gree, null, false), bindingComponent);
    }

    public static ActivityGreeBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ActivityGreeBinding bind(View view, DataBindingComponent bindingComponent) {
        // A root inflated from another layout, or one with no tag, fails here; the message shows
        // the tag that was found, e.g. "null".
        if (!"layout/activity_gree_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityGreeBinding(bindingComponent, view);
    }
}
