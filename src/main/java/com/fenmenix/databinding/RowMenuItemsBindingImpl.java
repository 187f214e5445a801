/*
 * Binds a menu row to one AppMenu item, showing its image resource in menuIcon and its name in
 * tvManuName. setVariable routes the item id to setItem, which stores the item, raises flag 0x1
 * and requests a rebind. invalidateAll raises 0x2 instead. executeBindings takes and clears the
 * flags under the object lock; when either bit is set, it reads the item once and writes both
 * views.
 */
package com.fenmenix.databinding;

import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenmenix.BR;
import com.fenmenix.R;

public class RowMenuItemsBindingImpl extends RowMenuItemsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llNew and tvNew are found by id, in slots 3 and 4. Slots 1 and 2 hold the
        // expression-bound views, which are located by their binding tags instead. Slot 0 is the
        // root.
        sViewsWithIds.put(R.id.llNew, 3);
        sViewsWithIds.put(R.id.tvNew, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public RowMenuItemsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RowMenuItemsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Passed in the superclass's parameter order: slot 3, then 2, 1 and 4.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clears the binding tags of the two tag-mapped views once mapping has used them.
        this.menuIcon.setTag(null);
        this.tvManuName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the field's initial all-ones value with 0x2. That bit falls inside the
                // 0x3 mask executeBindings tests, so both views are written even when no item was
                // ever set.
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
        // Only the item id is accepted. A value that is not an AppMenu fails at the cast with
        // ClassCastException, and any other id returns false with nothing stored.
        if (BR.item == variableId) {
            setItem((com.fenmenix.model.AppMenu) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenmenix.model.AppMenu Item) {
        // The field is assigned before the flag is raised, so the rebind pass reads the new item;
        // setting the same item again still rebinds.
        this.mItem = Item;
        synchronized(this) {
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
            // Copy-and-clear under the lock, so a setItem arriving during this pass raises the
            // flag again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenmenix.model.AppMenu item = mItem;
        java.lang.String itemName = null;
        java.lang.Integer itemImage = null;
        int itemImageInt = 0;

        // Mask 0x3 covers both the item bit 0x1 and the full-refresh bit 0x2.
        if ((dirtyFlags & 0x3L) != 0) {

                // A null item leaves name and image null, so the label gets setText(null), which
                // shows empty text, and the icon gets resource 0.
                if (item != null) {
                    // read item.getName
                    itemName = item.getName();
                    // read item.getImage
                    itemImage = item.getImage();
                }
                // Unboxes only after a null check, avoiding a NullPointerException: getImage()
                // returning null gives 0, while a returned resource id passes through unchanged.
                itemImageInt = (itemImage != null) ? itemImage : 0;
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            this.menuIcon.setImageResource(itemImageInt);
            this.tvManuName.setText(itemName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
