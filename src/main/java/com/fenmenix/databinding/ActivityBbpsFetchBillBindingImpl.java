/*
 * Turns an inflated view tree into typed fields on the parent binding class. A 52-slot array from
 * mapBindings is cast slot by slot into the superclass constructor: slot 0 is the root, slot 1 the
 * included toolbar binding, and slots 2 through 51 views found by ID. No binding expressions are
 * evaluated here; the only live child is the toolbar, which receives every invalidate, lifecycle
 * and execute call. State is one dirty mask read and written under the instance lock.
 */
package com.fenmenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ActivityBbpsFetchBillBindingImpl extends ActivityBbpsFetchBillBinding {

    /**
     * Describes the include tags per slot; built once per class and shared by every instance.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Capacity equals the 52 binding slots passed to mapBindings.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(52);
        // The include inside root slot 0 is inflated from login_toolbar and its binding is stored
        // at slot 1, so slot 1 holds a binding object rather than a View.
        sIncludes.setIncludes(0, 
            new String[] {"login_toolbar"},
            new int[] {1},
            new int[] {com.fenmenix.R.layout.login_toolbar});
        // Each put pairs a view ID with the slot mapBindings fills when it finds that ID; for
        // example etAmount goes to slot 36 and is cast to TextInputEditText. Slot numbers must
        // stay below 52, the array length.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.fenmenix.R.id.tv_balance, 2);
        sViewsWithIds.put(com.fenmenix.R.id.rlTopLogo, 3);
        sViewsWithIds.put(com.fenmenix.R.id.tvBbpsTitle, 4);
        sViewsWithIds.put(com.fenmenix.R.id.ivBbps, 5);
        sViewsWithIds.put(com.fenmenix.R.id.topViewSeprator, 6);
        sViewsWithIds.put(com.fenmenix.R.id.clBillInfo, 7);
        sViewsWithIds.put(com.fenmenix.R.id.llBillerName, 8);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillerName, 9);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillerNameVal, 10);
        sViewsWithIds.put(com.fenmenix.R.id.llCustomerNumber, 11);
        sViewsWithIds.put(com.fenmenix.R.id.tvCustomerNumber, 12);
        sViewsWithIds.put(com.fenmenix.R.id.tvCustomerNumnerVal, 13);
        sViewsWithIds.put(com.fenmenix.R.id.llBillDate, 14);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillDateLabel, 15);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillDateVal, 16);
        sViewsWithIds.put(com.fenmenix.R.id.llBillDueDate, 17);
        sViewsWithIds.put(com.fenmenix.R.id.tvDueDateLabel, 18);
        sViewsWithIds.put(com.fenmenix.R.id.tvDueDateVal, 19);
        sViewsWithIds.put(com.fenmenix.R.id.llBillNumber, 20);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillNoLabel, 21);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillNoVal, 22);
        sViewsWithIds.put(com.fenmenix.R.id.llAccountHolder, 23);
        sViewsWithIds.put(com.fenmenix.R.id.tvAccountHolderLabel, 24);
        sViewsWithIds.put(com.fenmenix.R.id.tvAccountHolderVal, 25);
        sViewsWithIds.put(com.fenmenix.R.id.llBillPeriod, 26);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillPeriodLabel, 27);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillPeriodVal, 28);
        sViewsWithIds.put(com.fenmenix.R.id.llBillConvenceFee, 29);
        sViewsWithIds.put(com.fenmenix.R.id.tvConvenceFeeLabel, 30);
        sViewsWithIds.put(com.fenmenix.R.id.tvConvenceFeeVal, 31);
        sViewsWithIds.put(com.fenmenix.R.id.llpaymentMode, 32);
        sViewsWithIds.put(com.fenmenix.R.id.tvPaymentMode, 33);
        sViewsWithIds.put(com.fenmenix.R.id.tvPaymentModeVal, 34);
        sViewsWithIds.put(com.fenmenix.R.id.tilAmount, 35);
        sViewsWithIds.put(com.fenmenix.R.id.etAmount, 36);
        sViewsWithIds.put(com.fenmenix.R.id.clBillInfo2, 37);
        sViewsWithIds.put(com.fenmenix.R.id.llBillerName2, 38);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillerName2, 39);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillerNameVal2, 40);
        sViewsWithIds.put(com.fenmenix.R.id.llCustomerNumber2, 41);
        sViewsWithIds.put(com.fenmenix.R.id.tvCustomerNumber2, 42);
        sViewsWithIds.put(com.fenmenix.R.id.tvCustomerNumnerVal2, 43);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillDateLabel1, 44);
        sViewsWithIds.put(com.fenmenix.R.id.tvDueDateLabel1, 45);
        sViewsWithIds.put(com.fenmenix.R.id.tvBillDateVal1, 46);
        sViewsWithIds.put(com.fenmenix.R.id.tvDueDateVal1, 47);
        sViewsWithIds.put(com.fenmenix.R.id.tilTotalAmount, 48);
        sViewsWithIds.put(com.fenmenix.R.id.etTotalAmount, 49);
        sViewsWithIds.put(com.fenmenix.R.id.btnSubmit, 50);
        sViewsWithIds.put(com.fenmenix.R.id.btnRecharge, 51);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry used at inflation; it maps the whole tree first so the private constructor
     * receives a populated array.
     */
    public ActivityBbpsFetchBillBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 52, sIncludes, sViewsWithIds));
    }
    private ActivityBbpsFetchBillBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order, since the buttons at slots 51 and 50 come first.
        // Each cast must match the superclass parameter at that position, or inflation throws
        // ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[51]
            , (android.widget.Button) bindings[50]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.cardview.widget.CardView) bindings[37]
            , (com.google.android.material.textfield.TextInputEditText) bindings[36]
            , (com.google.android.material.textfield.TextInputEditText) bindings[49]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.RelativeLayout) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[35]
            , (com.google.android.material.textfield.TextInputLayout) bindings[48]
            , (com.fenmenix.databinding.LoginToolbarBinding) bindings[1]
            , (android.view.View) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[24]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[25]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[44]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[46]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[22]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[27]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[28]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[39]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[40]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[30]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[31]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[42]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[43]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[45]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[47]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[33]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[34]
            );
        // The root is not listed in sViewsWithIds, so mapBindings fills slot 0 without an ID
        // entry; its tag is cleared once the view is captured.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // Starts invalidated so the first scheduled pass runs executeBindings, including the
        // toolbar's.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the mask with flag 1; a full invalidate makes a finer bit such as the
                // toolbar's 0x1 redundant.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it must be invalidated separately.
        toolbar.invalidateAll();
        // Schedules executeBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Own flags are checked first; with the mask cleared but the toolbar still dirty, the
        // second check still returns true.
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
        // Passing the owner down lets the included layout observe lifecycle-aware data against the
        // same owner as this one.
        super.setLifecycleOwner(lifecycleOwner);
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the toolbar, the single observed field counted by the 1 passed to
        // super; any other id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((com.fenmenix.databinding.LoginToolbarBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.fenmenix.databinding.LoginToolbarBinding Toolbar, int fieldId) {
        // Only a whole-binding change (BR._all) marks the toolbar dirty; a change to one of its
        // fields returns false and leaves the mask alone.
        if (fieldId == com.fenmenix.BR._all) {
            synchronized(this) {
                    // OR keeps a pending flag 1, so an earlier full invalidate is not lost.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together under the lock, so a change arriving mid-pass sets
        // new bits for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All binding work here belongs to the toolbar; this runs its pending bindings
        // synchronously.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): toolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
