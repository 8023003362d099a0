/*
 * Binds the views of the dialog_login layout to typed fields, so callers reach the name and
 * password inputs, the container and the two text actions without repeated lookups. Every static
 * inflate and bind path ends in the constructor, which reads each view from the slot array built
 * through sViewsWithIds, clears the root's tag and registers the binding on the root. The one
 * variable is a String kept in mViewModel. mDirtyFlags, guarded by the instance lock, is set by
 * invalidateAll and cleared by executeBindings.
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

public class DialogLoginBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is left out
     * because it holds the root, which is found by its layout tag, so five ids need six slots.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_container, 1);
        sViewsWithIds.put(R.id.et_name, 2);
        sViewsWithIds.put(R.id.et_pwd, 3);
        sViewsWithIds.put(R.id.tv_fix, 4);
        sViewsWithIds.put(R.id.tv_cancel, 5);
    }
    // views
    @NonNull
    public final android.widget.EditText etName;
    @NonNull
    public final android.widget.EditText etPwd;
    @NonNull
    public final android.widget.LinearLayout llContainer;
    @NonNull
    public final android.widget.TextView tvCancel;
    @NonNull
    public final android.widget.TextView tvFix;
    @NonNull
    public final android.widget.RelativeLayout vBg;

    /**
     * Starts with every bit set; the constructor's invalidateAll then narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;
    public DialogLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 6 must be one more than the largest slot in sViewsWithIds, which is 5, or that
        // view would fall outside the array.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.etName = (android.widget.EditText) bindings[2];
        this.etPwd = (android.widget.EditText) bindings[3];
        this.llContainer = (android.widget.LinearLayout) bindings[1];
        this.tvCancel = (android.widget.TextView) bindings[5];
        this.tvFix = (android.widget.TextView) bindings[4];
        this.vBg = (android.widget.RelativeLayout) bindings[0];
        // Clearing the root's tag means a later bind on this same view finds a null tag and
        // throws.
        this.vBg.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Only id 2 is handled, and its value is cast to String, so an object of any other type throws
     * ClassCastException while null is stored as is. Any other id returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        switch(variableId) {
            case 2 :
                setViewModel((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable String ViewModel) {
        this.mViewModel = ViewModel;
    }
    @Nullable
    public String getViewModel() {
        return mViewModel;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the same lock as invalidateAll, so hasPendingBindings
        // reports false after this pass until the next invalidation.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }
    @Nullable
    private String mViewModel;
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (DialogLoginBinding)DataBindingUtil.<DialogLoginBinding>inflate(inflater, R.layout.dialog_login, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.dialog_login, null, false), bindingComponent);
    }
    @NonNull
    public static DialogLoginBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogLoginBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A null tag also fails this check, so a view not inflated from dialog_login, or one
        // already bound, is rejected with a RuntimeException.
        if (!"layout/dialog_login_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogLoginBinding(bindingComponent, view);
    }
}
