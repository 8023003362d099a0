/*
 * Exposes the twelve-slot view tree of the product_detail_page layout as typed fields: a title
 * row, a banner, a view pager, a web view, subtitle text, a navigation marker view and several
 * images. Every inflate and bind overload ends in the constructor, which reads the views from the
 * array built by mapBindings using sViewsWithIds, clears the root's tag and attaches the binding
 * to the root. mDirtyFlags only tracks whether a pass is pending. No variables, expressions or
 * observed fields exist, so executeBindings just resets it.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telrevan.geli.R;

public class ProductDetailPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Eleven ids map to slots 1 to 11. For example, R.id.iv_scene goes to 10, so ivScene is read
     * from bindings[10]. Slot 0 stays free for the root row.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_subtitle, 2);
        sViewsWithIds.put(R.id.mWebView, 3);
        sViewsWithIds.put(R.id.navigationFlag, 4);
        sViewsWithIds.put(R.id.iv_left, 5);
        sViewsWithIds.put(R.id.bl_banner, 6);
        sViewsWithIds.put(R.id.tv_title, 7);
        sViewsWithIds.put(R.id.iv_right, 8);
        sViewsWithIds.put(R.id.viewpager, 9);
        sViewsWithIds.put(R.id.iv_scene, 10);
        sViewsWithIds.put(R.id.iv_back, 11);
    }
    // views
    @NonNull
    public final com.telrevan.geli.acitivity.util.BannerLayout2 blBanner;
    @NonNull
    public final android.widget.ImageView ivBack;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.ImageView ivScene;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final android.webkit.WebView mWebView;
    @NonNull
    public final android.view.View navigationFlag;
    @NonNull
    public final com.telrevan.geli.acitivity.util.MyTextView tvSubtitle;
    @NonNull
    public final com.telrevan.geli.acitivity.util.MyTextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    private long mDirtyFlags = -1L;
    public ProductDetailPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 12 is one more than the highest slot, 11, which is held by iv_back.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.blBanner = (com.telrevan.geli.acitivity.util.BannerLayout2) bindings[6];
        this.ivBack = (android.widget.ImageView) bindings[11];
        this.ivLeft = (android.widget.ImageView) bindings[5];
        this.ivRight = (android.widget.ImageView) bindings[8];
        this.ivScene = (android.widget.ImageView) bindings[10];
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.llTitle = (android.widget.LinearLayout) bindings[0];
        // llTitle is the root found in slot 0; clearing its tag means a second bind on the same
        // view fails the tag check.
        this.llTitle.setTag(null);
        this.mWebView = (android.webkit.WebView) bindings[3];
        this.navigationFlag = (android.view.View) bindings[4];
        this.tvSubtitle = (com.telrevan.geli.acitivity.util.MyTextView) bindings[2];
        this.tvTitle = (com.telrevan.geli.acitivity.util.MyTextView) bindings[7];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[9];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any non-zero value makes hasPendingBindings true; executeBindings then resets it
                // to 0.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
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
     * Returns false for every id, so setting a variable on this binding has no effect.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // The flags are read and cleared in one synchronized block. An invalidateAll that lands
        // before the reset is consumed by this pass, and one that lands after it stays pending.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static ProductDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ProductDetailPageBinding)DataBindingUtil.<ProductDetailPageBinding>inflate(inflater, R.layout.product_detail_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ProductDetailPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductDetailPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then reuses bind, so the root's tag must
        // equal layout/product_detail_page_0 or a RuntimeException is thrown.
        return bind(inflater.inflate(R.layout.product_detail_page, null, false), bindingComponent);
    }
    @NonNull
    public static ProductDetailPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ProductDetailPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag check guards the casts in the constructor, since only a view from this layout
        // has the slots those casts expect.
        if (!"layout/product_detail_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductDetailPageBinding(bindingComponent, view);
    }
}
