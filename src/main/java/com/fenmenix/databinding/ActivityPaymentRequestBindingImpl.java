/*
 * Builds the concrete binding for activity_payment_request. Static tables give each mapped view
 * and the toolbar include a slot, and the constructor maps the inflated tree into those slots and
 * passes them to ActivityPaymentRequestBinding. One dirty-flag word decides whether a rebind is
 * due. The included toolbar binding is the only bound content, so each rebind pass runs the
 * toolbar's pending bindings, and invalidation, pending checks and the lifecycle owner are passed
 * on to it.
 */
package com.fenmenix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.BR;
import com.fenmenix.R;

public class ActivityPaymentRequestBindingImpl extends ActivityPaymentRequestBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots: 0 is the root LinearLayout, 1 the login_toolbar binding, and 2 to 21 the views
        // with ids below; the include is declared under slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(22);
        sIncludes.setIncludes(0, 
            new String[] {"login_toolbar"},
            new int[] {1},
            new int[] {com.fenmenix.R.layout.login_toolbar});
        sViewsWithIds = new SparseIntArray();
        // Each number is the bindings index the private constructor casts; for example tilAmount →
        // 2 feeds the twelfth view argument, tilAmount, and btnRequest → 21 feeds the first.
        sViewsWithIds.put(R.id.tilAmount, 2);
        sViewsWithIds.put(R.id.etAmount, 3);
        sViewsWithIds.put(R.id.tilDepositedDate, 4);
        sViewsWithIds.put(R.id.etDepositedDate, 5);
        sViewsWithIds.put(R.id.spAdminBank, 6);
        sViewsWithIds.put(R.id.tvAdminBankErr, 7);
        sViewsWithIds.put(R.id.spPaymentMode, 8);
        sViewsWithIds.put(R.id.tvPaymentModeErr, 9);
        sViewsWithIds.put(R.id.tilBranchCode, 10);
        sViewsWithIds.put(R.id.etBranchCode, 11);
        sViewsWithIds.put(R.id.spUserBank, 12);
        sViewsWithIds.put(R.id.tvUserBankErr, 13);
        sViewsWithIds.put(R.id.tilChequeNo, 14);
        sViewsWithIds.put(R.id.etChequeNo, 15);
        sViewsWithIds.put(R.id.tilTxtNo, 16);
        sViewsWithIds.put(R.id.etTxtNo, 17);
        sViewsWithIds.put(R.id.tilRemark, 18);
        sViewsWithIds.put(R.id.etRemark, 19);
        sViewsWithIds.put(R.id.btnReset, 20);
        sViewsWithIds.put(R.id.btnRequest, 21);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentRequestBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // mapBindings fills a 22-element array from root, so the highest slot used, 21, fits.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentRequestBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The 1 is the count of observed local fields, the toolbar at id 0; the view arguments
        // follow the parent's alphabetical parameter order, not slot order.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[21]
            , (android.widget.Button) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (com.google.android.material.textfield.TextInputEditText) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (android.widget.Spinner) bindings[6]
            , (android.widget.Spinner) bindings[8]
            , (android.widget.Spinner) bindings[12]
            , (com.google.android.material.textfield.TextInputLayout) bindings[2]
            , (com.google.android.material.textfield.TextInputLayout) bindings[10]
            , (com.google.android.material.textfield.TextInputLayout) bindings[14]
            , (com.google.android.material.textfield.TextInputLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputLayout) bindings[18]
            , (com.google.android.material.textfield.TextInputLayout) bindings[16]
            , (com.fenmenix.databinding.LoginToolbarBinding) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The root's layout tag is cleared, and setRootTag then stores this binding on root so it
        // can be looked up from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs after the all-ones initializer of mDirtyFlags, replacing it with 0x2 and requesting
        // the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: a pending 0x1 is dropped, since the next pass does the same
                // work whichever bit is set.
                mDirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so both it and this binding rebind on the next pass.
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
        // With no bit set here, the answer is whatever the toolbar binding reports.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the toolbar binding uses the same lifecycle owner as this one.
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
        // Only BR._all sets bit 0x1 and returns true; any other field id returns false and leaves
        // the flags as they were.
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
            // Copy and clear happen in one locked step, so a change arriving mid-pass sets bits
            // for the next pass instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings now, keeping it in step with this pass.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
