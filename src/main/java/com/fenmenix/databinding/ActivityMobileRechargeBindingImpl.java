/*
 * Builds the concrete binding for activity_mobile_recharge. A static table gives each view a slot,
 * and the constructor maps the inflated tree into those slots and passes them to
 * ActivityMobileRechargeBinding. A single dirty-flag word tracks whether a rebind is due. The
 * included toolbar binding is the only bound content, so invalidation, pending checks, the
 * lifecycle owner and each rebind pass are passed on to it.
 */
package com.fenmenix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.BR;
import com.fenmenix.R;

public class ActivityMobileRechargeBindingImpl extends ActivityMobileRechargeBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root LinearLayout, 1 the login_toolbar include, and 2 through 21 the
        // views with ids listed below; setIncludes places the include under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"login_toolbar"},
            new int[] {1},
            new int[] {com.fenmenix.R.layout.login_toolbar});
        sViewsWithIds = new SparseIntArray();
        // These numbers are the indexes the private constructor casts; for example btn_check → 9
        // becomes btnCheck, the first Button argument, so a number changed here must change in the
        // matching cast too.
        sViewsWithIds.put(R.id.tvAlert, 2);
        sViewsWithIds.put(R.id.tvBalance, 3);
        sViewsWithIds.put(R.id.spOperator, 4);
        sViewsWithIds.put(R.id.tvOperatorErr, 5);
        sViewsWithIds.put(R.id.tilNumber, 6);
        sViewsWithIds.put(R.id.etNumber, 7);
        sViewsWithIds.put(R.id.radioGroup1, 8);
        sViewsWithIds.put(R.id.btn_check, 9);
        sViewsWithIds.put(R.id.btn_plans, 10);
        sViewsWithIds.put(R.id.llCustomerInfo, 11);
        sViewsWithIds.put(R.id.tvCustomerName, 12);
        sViewsWithIds.put(R.id.tvPlanName, 13);
        sViewsWithIds.put(R.id.tvPlanAmount, 14);
        sViewsWithIds.put(R.id.tvCurrentBalance, 15);
        sViewsWithIds.put(R.id.tilAmount, 16);
        sViewsWithIds.put(R.id.etAmount, 17);
        sViewsWithIds.put(R.id.spCircle, 18);
        sViewsWithIds.put(R.id.tvCircleErr, 19);
        sViewsWithIds.put(R.id.btnReset, 20);
        sViewsWithIds.put(R.id.btnRecharge, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMobileRechargeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The array size 22 must match the IncludedLayouts size and cover the highest slot used,
        // 21.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityMobileRechargeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Arguments follow the parent's alphabetical parameter order, not slot order: btnRecharge
        // comes from bindings[21] and btnReset from bindings[20]. The leading 1 declares one
        // observed local field, id 0, the toolbar.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[9]
            , (android.widget.Button) bindings[10]
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RadioGroup) bindings[8]
            , (android.widget.Spinner) bindings[18]
            , (android.widget.Spinner) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.fenmenix.databinding.LoginToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's layout tag, after which setRootTag attaches this binding to root for
        // later lookup.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // mDirtyFlags already holds all ones from its initializer; this call replaces that with
        // 0x2 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped; executeBindings does the
                // same work whichever bit is set.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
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
        // A BR._all notice from the toolbar sets bit 0x1 and returns true; a fieldId naming a
        // single property returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags in one locked step means a change during the pass
            // lands in the next one; executeBindingsOn then runs the toolbar's pending bindings
            // now.
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
