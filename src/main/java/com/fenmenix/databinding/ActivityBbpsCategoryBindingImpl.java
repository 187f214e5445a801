/*
 * Binds the views of an inflated layout to the typed fields of its parent binding class and keeps
 * the single included toolbar binding in step with it. The constructor lets mapBindings collect
 * the views into an eight-slot array, casts the slots into the superclass, then marks everything
 * dirty. Dirty state is one 64-bit mask guarded by this object's lock. Invalidate, change and
 * lifecycle calls are forwarded to the toolbar, and executeBindings only clears the mask and runs
 * the toolbar's pending bindings.
 */
package com.fenmenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBbpsCategoryBindingImpl extends ActivityBbpsCategoryBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        // Slot 0, the root, holds an include whose binding object is placed in slot 1, which is
        // why slot 1 is cast to LoginToolbarBinding below.
        sIncludes.setIncludes(0, 
            new String[] {"login_toolbar"},
            new int[] {1},
            new int[] {com.fenmenix.R.layout.login_toolbar});
        // Views with IDs but no expressions, each mapped to its slot in the bindings array; for
        // example rv_recharge_type lands in slot 6 and is cast to RecyclerView below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmenix.R.id.rlTopLogo, 2);
        sViewsWithIds.put(com.fenmenix.R.id.tvBbpsTitle, 3);
        sViewsWithIds.put(com.fenmenix.R.id.ivBbps, 4);
        sViewsWithIds.put(com.fenmenix.R.id.topViewSeprator, 5);
        sViewsWithIds.put(com.fenmenix.R.id.rv_recharge_type, 6);
        sViewsWithIds.put(com.fenmenix.R.id.tvBalance, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBbpsCategoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityBbpsCategoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable local fields; the toolbar is the only one and arrives
        // as id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.fenmenix.databinding.LoginToolbarBinding) bindings[1]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops earlier bits and leaves only flag 1 set, so
                // hasPendingBindings reports true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenmenix.databinding.LoginToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenmenix.databinding.LoginToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.fenmenix.BR._all) {
            synchronized(this) {
                    // Only a change reported for the whole toolbar binding (BR._all) sets flag 0;
                    // other field ids are ignored and return false.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear under the lock, so a change arriving during the pass sets fresh flags
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
