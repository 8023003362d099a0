/*
 * Holds the views of the product list layout: a title bar with back and show icons, a container, a
 * title text and a RecyclerView. No variables or expressions are declared, so binding only clears
 * the dirty flags, and the fields are fixed once the constructor maps the tree. The static inflate
 * and bind helpers end in the constructor, and bind rejects a view that lacks this layout's root
 * tag.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telrevan.geli.R;
import com.telrevan.geli.acitivity.util.MyTextView;

public class ProductListPageBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 5 of the bindings array; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBack;
    public final ImageView ivShow;
    public final LinearLayout llContainer;
    public final LinearLayout llTitle;
    /**
     * Nonzero means a bind is pending; it is read and written only inside synchronized(this).
     */
    private long mDirtyFlags;
    public final RecyclerView rcPro;
    public final MyTextView tvProTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.tv_pro_title, 2);
        sViewsWithIds.put(R.id.iv_back, 3);
        sViewsWithIds.put(R.id.rc_pro, 4);
        sViewsWithIds.put(R.id.iv_show, 5);
    }

    public ProductListPageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills six slots, one for the root and one for each id above; each cast assumes the view
        // type declared in the layout.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[3];
        this.ivShow = (ImageView) bindings[5];
        this.llContainer = (LinearLayout) bindings[1];
        this.llTitle = (LinearLayout) bindings[0];
        // Only the root has its lookup tag cleared, since it is the only view that is not found by
        // id.
        this.llTitle.setTag(null);
        this.rcPro = (RecyclerView) bindings[4];
        this.tvProTitle = (MyTextView) bindings[2];
        setRootTag(root);
        // Schedules one bind; because executeBindings only clears the flags, this bind changes no
        // view.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // A single bit is enough because no variable needs its own change bit.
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
     * Always false, because this layout declares no variables, so every id is rejected.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only resets the flags so that hasPendingBindings returns false; no view is updated.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags =  this.mDirtyFlags;
             this.mDirtyFlags = 0;
        }
    }

    public static ProductListPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ProductListPageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ProductListPageBinding) DataBindingUtil.inflate(inflater, R.layout.product_list_page, root, attachToRoot, bindingComponent);
    }

    public static ProductListPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates with no parent and then checks the root tag through bind.
     */
    public static ProductListPageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.product_list_page, null, false), bindingComponent);
    }

    public static ProductListPageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Throws RuntimeException for any view whose tag is not the product list root tag, including a
     * null tag.
     */
    public static ProductListPageBinding bind(View view, DataBindingComponent bindingComponent) {
        if ("layout/product_list_page_0".equals(view.getTag())) {
            return new ProductListPageBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
