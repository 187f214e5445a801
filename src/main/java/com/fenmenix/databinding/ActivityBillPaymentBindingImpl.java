/*
 * Holds typed references to the views of a bill payment form layout, plus a separate binding for
 * an included toolbar layout, and keeps that child binding in step with this one. The static
 * tables give slot 1 to the included toolbar, slot 0 to the root and slots 2 to 38 to views with
 * IDs. mapBindings fills all 39 slots, and the private constructor casts them for the superclass.
 * invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each also act on the
 * toolbar binding. onFieldChange marks this binding dirty when the toolbar reports that all its
 * fields changed. There are no data variables, so a bind pass only runs the toolbar's pending
 * bindings.
 */
package com.fenmenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.BR;
import com.fenmenix.R;

public class ActivityBillPaymentBindingImpl extends ActivityBillPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 39 is the total slot count and must equal the size passed to mapBindings in the
        // constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(39);
        // This describes the includes under slot 0, the root: one layout, login_toolbar, placed in
        // slot 1. The three arrays are read in parallel as layout name, slot index and layout
        // resource.
        sIncludes.setIncludes(0, 
            new String[] {"login_toolbar"},
            new int[] {1},
            new int[] {com.fenmenix.R.layout.login_toolbar});
        // View IDs start at slot 2 because slots 0 and 1 are already taken by the root and the
        // included toolbar.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_balance, 2);
        sViewsWithIds.put(R.id.rlTopLogo, 3);
        sViewsWithIds.put(R.id.tvBbpsTitle, 4);
        sViewsWithIds.put(R.id.ivBbps, 5);
        sViewsWithIds.put(R.id.topViewSeprator, 6);
        sViewsWithIds.put(R.id.spOperator, 7);
        sViewsWithIds.put(R.id.tvOperatorErr, 8);
        sViewsWithIds.put(R.id.tilMobileNumber, 9);
        sViewsWithIds.put(R.id.etMobileNumber, 10);
        sViewsWithIds.put(R.id.llBbpsDynamicField, 11);
        sViewsWithIds.put(R.id.clBillInfo, 12);
        sViewsWithIds.put(R.id.tvBillDateLabel, 13);
        sViewsWithIds.put(R.id.tvDueDateLabel, 14);
        sViewsWithIds.put(R.id.tvBillDateVal, 15);
        sViewsWithIds.put(R.id.tvDueDateVal, 16);
        sViewsWithIds.put(R.id.tvBillNoLabel, 17);
        sViewsWithIds.put(R.id.tvAccountHolderLabel, 18);
        sViewsWithIds.put(R.id.tvBillNoVal, 19);
        sViewsWithIds.put(R.id.tvAccountHolderVal, 20);
        sViewsWithIds.put(R.id.tvBillPeriodLabel, 21);
        sViewsWithIds.put(R.id.tvConvenceFeeLabel, 22);
        sViewsWithIds.put(R.id.tvBillPeriodVal, 23);
        sViewsWithIds.put(R.id.tvConvenceFeeVal, 24);
        sViewsWithIds.put(R.id.tvPaymentMode, 25);
        sViewsWithIds.put(R.id.tvPaymentModeVal, 26);
        sViewsWithIds.put(R.id.tilAmount, 27);
        sViewsWithIds.put(R.id.etAmount, 28);
        sViewsWithIds.put(R.id.clBillInfo2, 29);
        sViewsWithIds.put(R.id.tvBillDateLabel1, 30);
        sViewsWithIds.put(R.id.tvDueDateLabel1, 31);
        sViewsWithIds.put(R.id.tvBillDateVal1, 32);
        sViewsWithIds.put(R.id.tvDueDateVal1, 33);
        sViewsWithIds.put(R.id.tilTotalAmount, 34);
        sViewsWithIds.put(R.id.etTotalAmount, 35);
        sViewsWithIds.put(R.id.btnFetChBill, 36);
        sViewsWithIds.put(R.id.btnSubmit, 37);
        sViewsWithIds.put(R.id.btnRecharge, 38);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBillPaymentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings inflates the include as its own binding object in slot 1 and puts plain
        // views in the other slots.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 39, sIncludes, sViewsWithIds));
    }
    private ActivityBillPaymentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, id 0, which onFieldChange treats as the toolbar
        // binding. Each cast must follow the superclass parameter order and the slot numbers
        // above.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[36]
            , (android.widget.Button) bindings[38]
            , (android.widget.Button) bindings[37]
            , (androidx.cardview.widget.CardView) bindings[12]
            , (androidx.cardview.widget.CardView) bindings[29]
            , (com.google.android.material.textfield.TextInputEditText) bindings[28]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.textfield.TextInputEditText) bindings[35]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.toptoche.searchablespinnerlibrary.SearchableSpinner) bindings[7]
            , (com.google.android.material.textfield.TextInputLayout) bindings[27]
            , (com.google.android.material.textfield.TextInputLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputLayout) bindings[34]
            , (com.fenmenix.databinding.LoginToolbarBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[32]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[23]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[26]
            );
        // Slot 0, the root LinearLayout, is kept in a field of this class rather than passed to
        // the superclass.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag that mapBindings used to find this view is cleared after mapping, and setRootTag
        // then records this binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2L is flag 1, which means "rebind everything". Flag 0 (0x1L) is kept for
                // toolbar changes, so a full invalidation sets only 0x2L.
                mDirtyFlags = 0x2L;
        }
        // The toolbar binding has its own dirty flags. Without this call, a full invalidation
        // would leave the toolbar marked as up to date.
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
        // Pending work in the toolbar binding counts as pending here as well. For example, with
        // mDirtyFlags at 0 but the toolbar dirty, this returns true.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the toolbar binding the same lifecycle owner, so both bindings follow the same
        // lifecycle.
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
                // Local field 0 is the toolbar binding, and any other id falls through to false.
                return onChangeToolbar((com.fenmenix.databinding.LoginToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenmenix.databinding.LoginToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) marks this binding dirty: mDirtyFlags goes from 0
        // to 0x1L, and true is returned. A change to any single field id sets nothing and returns
        // false.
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
            // The flags are copied and reset under the lock, so a change that arrives during the
            // pass sets a fresh flag for the next pass.
            mDirtyFlags = 0;
        }
        // This runs on every pass, whatever flag was set, and it is the only work done: the
        // toolbar binding's pending bindings are executed.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
