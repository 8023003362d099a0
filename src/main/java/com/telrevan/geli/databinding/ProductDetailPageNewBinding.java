/*
 * Holds the views of the product detail layout and switches it among three panels by an integer
 * type. The constructor maps the inflated tree into a 24-slot array, keeps the views it needs as
 * fields and marks everything dirty so that a first bind runs. setType records the value, sets bit
 * 0 and asks the base class for a rebind. executeBindings later reads and clears the flags under
 * the object lock, then applies drawables and visibility. The static inflate and bind helpers all
 * end in the constructor, and bind refuses any view whose tag is not this layout's root tag.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.util.BannerLayout;
import com.telrevan.geli.acitivity.util.BannerLayout2;
import com.telrevan.geli.acitivity.util.MyTextView;

public class ProductDetailPageNewBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 7 to 23 of the bindings array; slots 0 to 6, which this map does not
     * list, are the views whose tags the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;
    public final BannerLayout2 blBanner;
    public final BannerLayout blScene;
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final ImageView ivLeft;
    public final ImageView ivProDetail;
    public final ImageView ivProShow;
    public final ImageView ivProSpecifics;
    public final ImageView ivRight;
    public final ImageView ivScene;
    public final LinearLayout llContainer;
    public final LinearLayout llProDetail;
    public final LinearLayout llTitle;
    public final WebView mWebView;
    /**
     * Container shown only when the type is 2; it stays private because only executeBindings
     * changes it.
     */
    private final LinearLayout mboundView3;
    /**
     * Read and written only inside synchronized(this); zero means no rebind is pending.
     */
    private long mDirtyFlags;
    /**
     * Selects the visible panel with 0, 1 or 2; any other value hides all three panels.
     */
    private int mType;
    public final View navigationFlag;
    public final LinearLayout proDetail;
    public final FrameLayout proSpecifics;
    public final LinearLayout rightContainer;
    public final MyTextView tvProName;
    public final MyTextView tvSubtitle;
    public final MyTextView tvTitle;
    public final ViewPager viewpager;
    public final ViewPager viewpagerScenePage;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 7);
        sViewsWithIds.put(R.id.tv_pro_name, 8);
        sViewsWithIds.put(R.id.tv_subtitle, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.ll_pro_detail, 11);
        sViewsWithIds.put(R.id.mWebView, 12);
        sViewsWithIds.put(R.id.navigationFlag, 13);
        sViewsWithIds.put(R.id.iv_left, 14);
        sViewsWithIds.put(R.id.bl_banner, 15);
        sViewsWithIds.put(R.id.tv_title, 16);
        sViewsWithIds.put(R.id.iv_right, 17);
        sViewsWithIds.put(R.id.viewpager, 18);
        sViewsWithIds.put(R.id.iv_scene, 19);
        sViewsWithIds.put(R.id.bl_scene, 20);
        sViewsWithIds.put(R.id.fl_container, 21);
        sViewsWithIds.put(R.id.viewpager_scene_page, 22);
        sViewsWithIds.put(R.id.right_container, 23);
    }

    /**
     * Stores the type before setting its dirty bit, so a bind started by requestRebind reads the
     * new value; property id 1 is the same id that setVariable accepts.
     */
    public void setType(int Type) {
        this.mType =Type;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    public int getType() {
        return this.mType;
    }

    /**
     * Expects the root of the product detail layout; bind checks its tag before calling this.
     */
    public ProductDetailPageNewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set, so the binding counts as pending until invalidateAll narrows
        // the flags to bit 1.
        this.mDirtyFlags = -1;
        // Walks the tree once and fills 24 slots, with index 0 as the root; each cast below
        // assumes the view type declared in the layout for that slot.
        Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.blBanner = (BannerLayout2) bindings[15];
        this.blScene = (BannerLayout) bindings[20];
        this.flContainer = (FrameLayout) bindings[21];
        this.ivBack = (ImageView) bindings[10];
        this.ivLeft = (ImageView) bindings[14];
        this.ivProDetail = (ImageView) bindings[4];
        // Clears the lookup tag that let mapBindings find this view; the same is done for every
        // view in slots 0 to 6.
        this.ivProDetail.setTag(null);
        this.ivProShow = (ImageView) bindings[6];
        this.ivProShow.setTag(null);
        this.ivProSpecifics = (ImageView) bindings[5];
        this.ivProSpecifics.setTag(null);
        this.ivRight = (ImageView) bindings[17];
        this.ivScene = (ImageView) bindings[19];
        this.llContainer = (LinearLayout) bindings[7];
        this.llProDetail = (LinearLayout) bindings[11];
        this.llTitle = (LinearLayout) bindings[0];
        this.llTitle.setTag(null);
        this.mWebView = (WebView) bindings[12];
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.navigationFlag = (View) bindings[13];
        this.proDetail = (LinearLayout) bindings[1];
        this.proDetail.setTag(null);
        this.proSpecifics = (FrameLayout) bindings[2];
        this.proSpecifics.setTag(null);
        this.rightContainer = (LinearLayout) bindings[23];
        this.tvProName = (MyTextView) bindings[8];
        this.tvSubtitle = (MyTextView) bindings[9];
        this.tvTitle = (MyTextView) bindings[16];
        this.viewpager = (ViewPager) bindings[18];
        this.viewpagerScenePage = (ViewPager) bindings[22];
        // Stores this binding in the root's tag so the library can find it again from the view.
        setRootTag(root);
        // Requests the first bind, so the panels match the default type 0 (proDetail visible)
        // before any setType call.
        invalidateAll();
    }

    /**
     * Sets only bit 1, which executeBindings treats like a type change, so all three images and
     * visibilities are applied again.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    /**
     * Stays true from any setType or invalidateAll until executeBindings zeroes the flags.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags !=  0){
                return  true;
            }
            return  false;
        }
    }

    /**
     * Accepts only variable id 1, the type, and returns false for any other id so the caller knows
     * nothing was applied.
     */
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 1:
                // Unboxing throws NullPointerException for null and ClassCastException for a value
                // that is not an Integer.
                setType(((Integer) variable).intValue());
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * No observed fields are registered, so no field change ever asks for a rebind.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies the current type; for example, with type 1 ivProSpecifics gets cpxj2 and
     * proSpecifics becomes VISIBLE, while ivProDetail gets cpxq1, ivProShow gets cjzs1, and
     * proDetail and the type-2 container both become GONE.
     */
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and then zeroes the flags inside the lock, so a setType that arrives during this
        // bind sets a fresh bit and schedules another pass.
        synchronized (this) {
            dirtyFlags =  this.mDirtyFlags;
             this.mDirtyFlags = 0;
        }
        int type = this.mType;
        int viewVISIBLEOInt = 0;
        Drawable ivProDetailDrawable = null;
        Drawable ivProShowDrawable = null;
        Drawable ivProSpecificsDrawable = null;
        int proDetailVISIBLEOInt = 0;
        int proSpecificsVISIBLEOInt = 0;
        // bit 0: type changed, bit 1: full rebind requested
        if ((dirtyFlags & 3) != 0) {
            // At most one of these three is true, so at most one panel ends up visible.
            boolean typeInt2 = type == 2;
            boolean typeInt0 = type == 0;
            boolean typeInt1 = type == 1;
            if ((dirtyFlags & 3) != 0) {
                if (typeInt2) {
                    dirtyFlags = dirtyFlags | 512 | 8192;
                } else {
                    dirtyFlags = dirtyFlags | 256 | 4096;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (typeInt0) {
                    dirtyFlags = dirtyFlags | 128 | 2048;
                } else {
                    dirtyFlags = dirtyFlags | 64 | 1024;
                }
            }
            if ((dirtyFlags & 3) != 0) {
                if (typeInt1) {
                    dirtyFlags = dirtyFlags | 8 | 32;
                } else {
                    dirtyFlags = dirtyFlags | 4 | 16;
                }
            }
            // Each icon takes its second drawable when its panel is the selected one and its first
            // drawable otherwise.
            ivProShowDrawable = typeInt2 ? getDrawableFromResource(this.ivProShow, R.drawable.cjzs2) : getDrawableFromResource(this.ivProShow, R.drawable.cjzs1);
            // 0 and 8 are View.VISIBLE and View.GONE, so a hidden panel also gives up its layout
            // space.
            viewVISIBLEOInt = typeInt2 ? 0 : 8;
            ivProDetailDrawable = typeInt0 ? getDrawableFromResource(this.ivProDetail, R.drawable.cpxq2) : getDrawableFromResource(this.ivProDetail, R.drawable.cpxq1);
            proDetailVISIBLEOInt = typeInt0 ? 0 : 8;
            ivProSpecificsDrawable = typeInt1 ? getDrawableFromResource(this.ivProSpecifics, R.drawable.cpxj2) : getDrawableFromResource(this.ivProSpecifics, R.drawable.cpxj1);
            proSpecificsVISIBLEOInt = typeInt1 ? 0 : 8;
        }
        // Skipped when neither bit is set, which leaves the views unchanged.
        if ((dirtyFlags & 3) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.ivProDetail, ivProDetailDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivProShow, ivProShowDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.ivProSpecifics, ivProSpecificsDrawable);
            this.mboundView3.setVisibility(viewVISIBLEOInt);
            this.proDetail.setVisibility(proDetailVISIBLEOInt);
            this.proSpecifics.setVisibility(proSpecificsVISIBLEOInt);
        }
    }

    /**
     * Inflates under root with the default component; when attachToRoot is true, the new view is
     * added to root.
     */
    public static ProductDetailPageNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * DataBindingUtil inflates the layout and creates the binding; the cast holds because the
     * layout id fixes the binding class.
     */
    public static ProductDetailPageNewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductDetailPageNewBinding) DataBindingUtil.inflate(inflater, R.layout.product_detail_page_new, root, attachToRoot, bindingComponent);
    }

    public static ProductDetailPageNewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent, so no parent layout params are applied, and then validates the root
     * tag through bind.
     */
    public static ProductDetailPageNewBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_detail_page_new, null, false), bindingComponent);
    }

    public static ProductDetailPageNewBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Succeeds only when the view's tag equals this layout's root tag; a null tag or any other tag
     * throws.
     */
    public static ProductDetailPageNewBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/product_detail_page_new_0".equals(view.getTag())) {
            return new ProductDetailPageNewBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
