/*
 * Binds one complaint item to a row of eight TextViews, each showing a labelled value. setItem
 * stores the item, sets flag 0x1 and requests a rebind, while invalidateAll sets 0x2. When either
 * bit is present, executeBindings reads all eight getters from the current item once and writes
 * every text. Flags are read and cleared under the object's lock before any view work.
 */
package com.fenmenix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import com.fenmenix.BR;

public class RowComplainHistoryBindingImpl extends RowComplainHistoryBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowComplainHistoryBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Nine slots: the root at 0 and eight tagged TextViews at 1 to 8. No ID lookups are
        // needed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private RowComplainHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // The argument order follows the superclass constructor, not slot order, so each index
        // must stay paired with its parameter.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Each tag is cleared once mapBindings has used it to place the view.
        this.tvCdate.setTag(null);
        this.tvComplainid.setTag(null);
        this.tvMessage.setTag(null);
        this.tvRemark.setTag(null);
        this.tvSdate.setTag(null);
        this.tvStatus.setTag(null);
        this.tvTno.setTag(null);
        this.tvType.setTag(null);
        setRootTag(root);
        // Runs last, so the first pass writes the labels even before any item is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 sits inside the 0x3 mask in executeBindings, so a full invalidation rewrites
                // every text.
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
        // Only BR.item is accepted. Passing an object that is not a Complain under this id throws
        // ClassCastException from the cast.
        if (BR.item == variableId) {
            setItem((com.fenmenix.model.response.Complain) variable);
        }
        else {
            // A false return tells the caller this binding has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenmenix.model.response.Complain Item) {
        // The field is written before the flag, so the pass triggered by requestRebind reads the
        // new item. null is allowed and clears the values.
        this.mItem = Item;
        synchronized(this) {
            // OR keeps any 0x2 already pending from invalidateAll.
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
            // Taking and zeroing the flags under the lock means a setItem arriving during this
            // pass sets a fresh bit and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemBiId = null;
        java.lang.String itemDtCreatedDatetime = null;
        java.lang.String itemDtSolveDatetime = null;
        java.lang.String itemBiTransactionId = null;
        java.lang.String itemVMessage = null;
        java.lang.String itemVAdminMessage = null;
        java.lang.String itemEType = null;
        java.lang.String itemEStatus = null;
        // The item is read once into a local, so all eight texts come from the same object even if
        // mItem changes mid-pass.
        com.fenmenix.model.response.Complain item = mItem;

        // 0x3 covers both the item bit (0x1) and the full-rebind bit (0x2). For example, after
        // setItem the flags are 0x1, and 0x1 & 0x3 = 1, so the getters run.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null item every local stays null, and the texts below are still written.
                if (item != null) {
                    // read item.biId
                    itemBiId = item.getBiId();
                    // read item.dtCreatedDatetime
                    itemDtCreatedDatetime = item.getDtCreatedDatetime();
                    // read item.dtSolveDatetime
                    itemDtSolveDatetime = item.getDtSolveDatetime();
                    // read item.biTransactionId
                    itemBiTransactionId = item.getBiTransactionId();
                    // read item.vMessage
                    itemVMessage = item.getVMessage();
                    // read item.vAdminMessage
                    itemVAdminMessage = item.getVAdminMessage();
                    // read item.eType
                    itemEType = item.getEType();
                    // read item.eStatus
                    itemEStatus = item.getEStatus();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Java string concatenation renders null as "null". For example, a null id shows
            // "Complain Id : null".
            this.tvComplainid.setText(("Complain Id : ") + (itemBiId));
            this.tvCdate.setText(("Comp. Date : ") + (itemDtCreatedDatetime));
            this.tvSdate.setText(("Solve Date : ") + (itemDtSolveDatetime));
            this.tvTno.setText(("Txn Id. : ") + (itemBiTransactionId));
            this.tvMessage.setText(("Message : ") + (itemVMessage));
            // Only this field swaps null for "", so a null admin message shows "Remark : ".
            this.tvRemark.setText(("Remark : ") + ((itemVAdminMessage) != (null) ? (itemVAdminMessage) : ("")));
            this.tvType.setText(("Type : ") + (itemEType));
            // Every text is rewritten on each pass. No field is updated on its own.
            this.tvStatus.setText(("Status : ") + (itemEStatus));
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
