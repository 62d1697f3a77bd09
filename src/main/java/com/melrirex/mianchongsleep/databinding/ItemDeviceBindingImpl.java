/*
 * Binds an inflated item_device row. The constructor has mapBindings fill a thirteen-slot array
 * from the ids listed in sViewsWithIds, casts each slot to its view type and passes them to the
 * superclass in its alphabetical field order, which differs from slot order. The root, slot 0, is
 * the SwipeRevealLayout stored as srlDevice, so no separate root field is kept. A dirty flag
 * guarded by this object's lock tracks pending rebinds; executeBindings reads and clears it
 * without writing to any view.
 */
package com.melrirex.mianchongsleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public class ItemDeviceBindingImpl extends ItemDeviceBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slots follow layout order; the constructor reorders them, so each value here must match
        // the index cast for that field below.
        sViewsWithIds.put(R.id.llDeviceRename, 1);
        sViewsWithIds.put(R.id.llDeviceDelete, 2);
        sViewsWithIds.put(R.id.clDevice, 3);
        sViewsWithIds.put(R.id.ivDevicePic, 4);
        sViewsWithIds.put(R.id.tvDeviceName, 5);
        sViewsWithIds.put(R.id.ivDeviceState, 6);
        sViewsWithIds.put(R.id.tvDeviceSeries, 7);
        sViewsWithIds.put(R.id.ivSyncState, 8);
        sViewsWithIds.put(R.id.tvSyncData, 9);
        sViewsWithIds.put(R.id.ivUpdateState, 10);
        sViewsWithIds.put(R.id.tvUpdateState, 11);
        sViewsWithIds.put(R.id.ivDeviceReport, 12);
    }
    // views

    public ItemDeviceBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots: the root at 0 and the twelve ids at 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemDeviceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.chauthai.swipereveallayout.SwipeRevealLayout) bindings[0]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root is srlDevice, so its inflation tag is cleared through that field before
        // setRootTag stores this binding on it.
        this.srlDevice.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only defined flag; setting it makes hasPendingBindings true until the
                // next executeBindings.
                mDirtyFlags = 0x1L;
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
        // Any id and any value are reported as accepted; nothing is stored.
        boolean variableSet = true;
            return variableSet;
    }


    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no local fields, so no change can be observed and the answer is false.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and resetting the flags under one lock keeps an invalidateAll that runs later
            // from being lost.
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
