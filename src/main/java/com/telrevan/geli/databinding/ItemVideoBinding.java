/*
 * Data binding for the item_video layout. At construction, mapBindings collects the root and its
 * three id'd views into an array, and their slots become the public fields. A single dirty flag
 * drives the framework's rebind cycle: invalidateAll sets it and executeBindings clears it. The
 * inflate overloads either go through DataBindingUtil or inflate directly and pass the view to
 * bind, which checks the root's layout tag before constructing.
 */
package com.telrevan.geli.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevan.geli.R;

/**
 * Binding for item_video. It has no variables, so only field access to its views is
 * provided.
 */
public class ItemVideoBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings fills; slot 0 is the root, and
     * the ids take slots 1 to 3.
     */
    private static final SparseIntArray sViewsWithIds;
    public final ImageView ivBg;
    private final LinearLayout mboundView0;
    private long mDirtyFlags;
    public final TextView tvTime;
    public final TextView tvTitle;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_bg, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_time, 3);
    }

    public ItemVideoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Starts with every bit set; invalidateAll at the end of the constructor replaces this
        // with 1.
        this.mDirtyFlags = -1;
        // 4 is the slot count: the root plus the three id'd views, matching the indices in
        // sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.ivBg = (ImageView) bindings[1];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the root's tag, which held the layout tag checked in bind, before setRootTag
        // records this binding on the root view.
        this.mboundView0.setTag(null);
        this.tvTime = (TextView) bindings[3];
        this.tvTitle = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // One bit is enough because no variables exist. This keeps hasPendingBindings true
            // until the next pass clears it.
            this.mDirtyFlags = 1;
        }
        // Schedules executeBindings for a later pass instead of running it now.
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
     * No variable ids exist, so every call reports the variable as not set.
     */
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The super constructor was given 0 local fields, so no observable is registered and no change
     * is reported.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Only clears the pending flags, since this layout has no expressions to evaluate.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags =  this.mDirtyFlags;
             // Resetting the flag under the lock makes hasPendingBindings report false until
             // invalidateAll sets it again.
             this.mDirtyFlags = 0;
        }
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With attachToRoot true, the inflated view is added to root; the cast relies on
        // DataBindingUtil returning this class for R.layout.item_video.
        return (ItemVideoBinding) DataBindingUtil.inflate(inflater, R.layout.item_video, root, attachToRoot, bindingComponent);
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root element's layout params are not applied, then
        // goes through bind's tag check.
        return bind(inflater.inflate(R.layout.item_video, null, false), bindingComponent);
    }

    public static ItemVideoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemVideoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from item_video, including one with a null tag.
        if ("layout/item_video_0".equals(view.getTag())) {
            return new ItemVideoBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
