/*
 * Resolves the views of the norms_page layout into typed fields through the id-to-slot table in
 * sViewsWithIds: a title row with left and right images, a banner, a title text and a view pager.
 * Every static inflate or bind path reaches the constructor, which maps seven slots, clears the
 * tag of the root row in slot 0 and registers the binding on the root. No variables or observed
 * fields exist, so a binding pass only clears the pending flag in mDirtyFlags.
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

public class NormsPageBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * For example, R.id.viewpager is stored under 6, so mapBindings places the pager at
     * bindings[6], which the constructor casts to ViewPager. The cast fails if the layout view has
     * another type.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.iv_left, 2);
        sViewsWithIds.put(R.id.bl_banner, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.iv_right, 5);
        sViewsWithIds.put(R.id.viewpager, 6);
    }
    // views
    @NonNull
    public final com.telrevan.geli.acitivity.util.BannerLayout blBanner;
    @NonNull
    public final android.widget.ImageView ivLeft;
    @NonNull
    public final android.widget.ImageView ivRight;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.LinearLayout llTitle;
    @NonNull
    public final com.telrevan.geli.acitivity.util.MyTextView tvTitle;
    @NonNull
    public final android.support.v4.view.ViewPager viewpager;

    private long mDirtyFlags = -1L;
    public NormsPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots cover the root at 0 plus the six ids numbered 1 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.blBanner = (com.telrevan.geli.acitivity.util.BannerLayout) bindings[3];
        this.ivLeft = (android.widget.ImageView) bindings[2];
        this.ivRight = (android.widget.ImageView) bindings[5];
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.llTitle = (android.widget.LinearLayout) bindings[0];
        this.llTitle.setTag(null);
        this.tvTitle = (com.telrevan.geli.acitivity.util.MyTextView) bindings[4];
        this.viewpager = (android.support.v4.view.ViewPager) bindings[6];
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        // Sets bit 0x1 under the lock so hasPendingBindings turns true, then asks for a rebind
        // that runs executeBindings.
        synchronized(this) {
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
     * Returns false for every variable id, since no id is handled here.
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @NonNull
    public static NormsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Unlike the two-argument inflate, this path passes root and attachToRoot to the inflater,
        // so the new view can take the parent's layout params and be attached to it.
        return (NormsPageBinding)DataBindingUtil.<NormsPageBinding>inflate(inflater, R.layout.norms_page, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NormsPageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormsPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.norms_page, null, false), bindingComponent);
    }
    @NonNull
    public static NormsPageBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static NormsPageBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The expected tag names this layout with the suffix _0 for the root; a null or different
        // tag throws.
        if (!"layout/norms_page_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NormsPageBinding(bindingComponent, view);
    }
}
