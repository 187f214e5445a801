/*
 * Connects one payment request history row layout to a binding object. The constructor scans the
 * inflated view tree once and puts each view that has an id into a fixed slot of an array, then
 * hands eight text views to the superclass. A single dirty-flag word, guarded by synchronizing on
 * this instance, links invalidateAll, hasPendingBindings and executeBindings. setVariable sends
 * the BR.item id to setItem, which stores the payment response in mItem.
 */
package com.fenmenix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.BR;
import com.fenmenix.R;

public class RowPaymentRequestHistoryBindingImpl extends RowPaymentRequestHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so the
        // eight ids take slots 1 through 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_srno, 1);
        sViewsWithIds.put(R.id.tv_dipositdate, 2);
        sViewsWithIds.put(R.id.tv_dipositin, 3);
        sViewsWithIds.put(R.id.tv_branchcode, 4);
        sViewsWithIds.put(R.id.tv_amount, 5);
        sViewsWithIds.put(R.id.tv_requestdate, 6);
        sViewsWithIds.put(R.id.tv_mode, 7);
        sViewsWithIds.put(R.id.tv_status, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowPaymentRequestHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // The 9 is the size of the bindings array: the root in slot 0 plus the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowPaymentRequestHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not in slot order, so bindings[5],
        // the view with id tv_amount, comes first. Reordering these casts would attach views to
        // the wrong fields.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a later lookup from that view returns this same
        // object.
        setRootTag(root);
        // This runs after the field initializer, so the all-ones start value is replaced by 0x2
        // here and a first rebind is queued.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any nonzero bit is enough for hasPendingBindings to report true until executeBindings
        // clears the word.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.item is accepted. Any other id leaves the state unchanged and returns false. A
        // value of another type throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.fenmenix.model.response.PaymentResp) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenmenix.model.response.PaymentResp Item) {
        // A null item is accepted and stored as is.
        this.mItem = Item;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given a local field count of 0, so no observed field can report a
        // change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll uses. A concurrent
        // invalidation is therefore either consumed here or left pending for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
