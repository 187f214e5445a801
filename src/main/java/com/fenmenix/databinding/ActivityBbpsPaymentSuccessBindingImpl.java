/*
 * Holds typed references to the views of a screen layout with one root LinearLayout and 25 other
 * views that have IDs, and this layout has no data variables. The static table maps each view ID
 * to a slot number. The public constructor passes that table to mapBindings, and the private
 * constructor casts each slot to its view type for the superclass. Construction then sets the
 * dirty flag and requests a rebind. Because there are no binding expressions, each bind pass only
 * takes and clears that flag.
 */
package com.fenmenix.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.R;

public class ActivityBbpsPaymentSuccessBindingImpl extends ActivityBbpsPaymentSuccessBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry maps a view ID to its slot in the array that mapBindings returns. IDs use
        // slots 1 to 25, and slot 0 holds the root LinearLayout, so the array size passed below is
        // 26.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.llReceipt, 3);
        sViewsWithIds.put(R.id.llBillerField, 4);
        sViewsWithIds.put(R.id.tv_category, 5);
        sViewsWithIds.put(R.id.tv_bbps_ref_id, 6);
        sViewsWithIds.put(R.id.tv_biller_id, 7);
        sViewsWithIds.put(R.id.tv_biller_name, 8);
        sViewsWithIds.put(R.id.tv_customer_name, 9);
        sViewsWithIds.put(R.id.tv_mobile_no, 10);
        sViewsWithIds.put(R.id.llBillInfo, 11);
        sViewsWithIds.put(R.id.tv_bill_date, 12);
        sViewsWithIds.put(R.id.tv_bill_period, 13);
        sViewsWithIds.put(R.id.tv_bill_number, 14);
        sViewsWithIds.put(R.id.tv_due_date, 15);
        sViewsWithIds.put(R.id.tv_cust_conve_fees, 16);
        sViewsWithIds.put(R.id.tv_transactions_time, 17);
        sViewsWithIds.put(R.id.tv_approval_number, 18);
        sViewsWithIds.put(R.id.tv_initiating_channel, 19);
        sViewsWithIds.put(R.id.tv_payment_mode, 20);
        sViewsWithIds.put(R.id.tv_trn_status, 21);
        sViewsWithIds.put(R.id.tv_amount, 22);
        sViewsWithIds.put(R.id.tv_total_payment, 23);
        sViewsWithIds.put(R.id.btnHome, 24);
        sViewsWithIds.put(R.id.btnDownload, 25);
    }

    public ActivityBbpsPaymentSuccessBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // sIncludes is null because this layout pulls in no other binding, so every slot is a
        // plain view found by ID or the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private ActivityBbpsPaymentSuccessBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed local fields, which is consistent with onFieldChange
        // always returning false. Each cast must match both the superclass parameter order and the
        // slot numbers in sViewsWithIds, or a field receives the wrong view or the cast fails.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[25]
            , (androidx.appcompat.widget.AppCompatButton) bindings[24]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[21]
            );
        // mapBindings finds views by their tags, and this one's tag is cleared once mapping is
        // done; setRootTag then records this binding on the root view.
        this.llMarginReportView.setTag(null);
        setRootTag(root);
        // Sets the single dirty flag and schedules the first bind pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1L is the only flag, listed as null in the mapping below, and it stands for a
                // full rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The read happens under the same lock that executeBindings uses to clear the flags,
            // so a 64-bit long is never seen half-written.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Nothing is stored, and true comes back for any variableId.
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever marks this binding dirty.
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock, and no expression is evaluated
            // afterwards.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
