/*
 * Holds the views of the scene page layout: a title bar with a back icon, a container, a
 * BannerLayout, a frame and a ViewPager. No variables or expressions are declared, so
 * executeBindings only clears the flags, and the fields are set only in the constructor. Every
 * static factory ends in the constructor, and bind accepts only a view tagged as this layout's
 * root.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.util.BannerLayout;

public class ScenePageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 come from these ids; slot 0 holds the root, llTitle.
     */
    private static final SparseIntArray sViewsWithIds;
    public final BannerLayout blScene;
    public final FrameLayout flContainer;
    public final ImageView ivBack;
    public final LinearLayout llContainer;
    public final LinearLayout llTitle;
    /**
     * Zero once executeBindings has run; it is accessed only inside synchronized(this).
     */
    private long mDirtyFlags;
    public final ViewPager viewpager;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.bl_scene, 2);
        sViewsWithIds.put(R.id.fl_container, 3);
        sViewsWithIds.put(R.id.viewpager, 4);
        sViewsWithIds.put(R.id.iv_back, 5);
    }

    public ScenePageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // All bits are set, so the binding counts as pending until invalidateAll and the first
        // bind.
        this.mDirtyFlags = -1;
        // Fills six slots, the root plus the five ids above; each cast assumes the view type
        // declared in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.blScene = (BannerLayout) bindings[2];
        this.flContainer = (FrameLayout) bindings[3];
        this.ivBack = (ImageView) bindings[5];
        this.llContainer = (LinearLayout) bindings[1];
        this.llTitle = (LinearLayout) bindings[0];
        // Clears the root's layout tag, which bind has already checked.
        this.llTitle.setTag(null);
        this.viewpager = (ViewPager) bindings[4];
        setRootTag(root);
        // Requests a bind that only zeroes the flags, since no view depends on data.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags !=  0){
                return  true;
            }
            return  false;
        }
    }

    /**
     * Always false: with no declared variables, every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Resets the flags and does nothing else, because the layout has no expressions to evaluate.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags =  this.mDirtyFlags;
             this.mDirtyFlags = 0;
        }
    }

    public static ScenePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ScenePageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ScenePageBinding) DataBindingUtil.inflate(inflater, R.layout.scene_page, root, attachToRoot, bindingComponent);
    }

    public static ScenePageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates without a parent, so no parent layout params are applied, and then validates the
     * tag through bind.
     */
    public static ScenePageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.scene_page, null, false), bindingComponent);
    }

    public static ScenePageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Only a view tagged as the scene page root is accepted; a null tag or any other tag ends in a
     * RuntimeException.
     */
    public static ScenePageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/scene_page_0".equals(view.getTag())) {
            return new ScenePageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
