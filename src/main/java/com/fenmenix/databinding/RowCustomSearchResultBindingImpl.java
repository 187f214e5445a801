/*
 * Binds one recharge search result to a row of TextViews, nine of which get text. setItem stores
 * the item, sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. executeBindings
 * then reads nine getters from the item and writes labelled or raw text. Two further TextViews are
 * located by ID and handed to the superclass, but no text is written to them here.
 */
package com.fenmenix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.BR;
import com.fenmenix.R;

public class RowCustomSearchResultBindingImpl extends RowCustomSearchResultBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These two views carry no binding tag, so mapBindings finds them by ID at slots 10 and
        // 11. That is also why neither appears among the setTag(null) calls.
        sViewsWithIds.put(R.id.tvDownloadInvoice, 10);
        sViewsWithIds.put(R.id.tvComplain, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowCustomSearchResultBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Twelve slots: the root at 0, nine tagged TextViews at 1 to 9, and the two ID-found views
        // at 10 and 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private RowCustomSearchResultBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Eleven views are passed in the superclass constructor's parameter order, which differs
        // from slot order. Each index must stay with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags are cleared only on the nine views that mapBindings placed by tag.
        this.tvAmount.setTag(null);
        this.tvBid.setTag(null);
        this.tvCircle.setTag(null);
        this.tvClintName.setTag(null);
        this.tvDate.setTag(null);
        this.tvDistribute.setTag(null);
        this.tvOperator.setTag(null);
        this.tvRechargeNumber.setTag(null);
        this.tvStatus.setTag(null);
        setRootTag(root);
        // Runs last, so labels appear after the first pass even with no item set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 falls inside the 0x3 mask, so invalidation rewrites every text.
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
        // Only BR.item is handled. Any other id returns false, and a wrong object type under
        // BR.item fails the cast.
        if (BR.item == variableId) {
            setItem((com.fenmenix.model.response.SearchRechargeData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenmenix.model.response.SearchRechargeData Item) {
        // The item is stored before flagging, so the scheduled pass sees it. null empties every
        // value.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2 from invalidateAll.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Flags are taken and zeroed under the lock, so a setItem during the pass schedules a
            // new one.
            mDirtyFlags = 0;
        }
        // A single read of mItem keeps all nine texts consistent with one object.
        com.fenmenix.model.response.SearchRechargeData item = mItem;
        java.lang.String itemRechargeId = null;
        java.lang.String itemStatus = null;
        java.lang.String itemClientName = null;
        java.lang.String itemAccountType = null;
        java.lang.String itemRechargeNumber = null;
        java.lang.String itemOperator = null;
        java.lang.String itemCircle = null;
        java.lang.String itemRechargeAmount = null;
        java.lang.String itemRechargeDateTime = null;

        // Either the item bit 0x1 or the full-rebind bit 0x2 triggers reading.
        if ((dirtyFlags & 0x3L) != 0) {

                // For a null item every local stays null, and the texts below are still written.
                if (item != null) {
                    // read item.getRechargeId
                    itemRechargeId = item.getRechargeId();
                    // read item.getStatus
                    itemStatus = item.getStatus();
                    // read item.getClientName
                    itemClientName = item.getClientName();
                    // read item.getAccountType
                    itemAccountType = item.getAccountType();
                    // read item.getRechargeNumber
                    itemRechargeNumber = item.getRechargeNumber();
                    // read item.getOperator
                    itemOperator = item.getOperator();
                    // read item.getCircle
                    itemCircle = item.getCircle();
                    // read item.getRechargeAmount
                    itemRechargeAmount = item.getRechargeAmount();
                    // read item.getRechargeDateTime
                    itemRechargeDateTime = item.getRechargeDateTime();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.tvAmount.setText(("Amount : " + (itemRechargeAmount)) + (" Rs."));
            // Concatenation turns a null id into "RechargeId : null".
            this.tvBid.setText(("RechargeId : ") + (itemRechargeId));
            this.tvCircle.setText(("Circle : ") + (itemCircle));
            // The client name and account type are set raw, without a label prefix.
            this.tvClintName.setText(itemClientName);
            // Only the date swaps null for "", so a missing date shows "Date : ".
            this.tvDate.setText(("Date : ") + ((itemRechargeDateTime != null) ? itemRechargeDateTime : ("")));
            this.tvDistribute.setText(itemAccountType);
            this.tvOperator.setText(("Operator : ") + (itemOperator));
            this.tvRechargeNumber.setText(("Number : ") + (itemRechargeNumber));
            // All nine texts are rewritten together on every pass.
            this.tvStatus.setText(("Status : ") + (itemStatus));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
