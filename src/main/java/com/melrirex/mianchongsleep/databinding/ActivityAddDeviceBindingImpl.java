/*
 * Connects the add-device layout to an AddDeviceActivity.ProxyClick handler through two click
 * listeners: slot 1, an ImageView, calls titleBarLeft, and slot 2, a TextView, calls
 * openBluetooth. The constructor collects fourteen views with mapBindings, hands eleven to the
 * superclass, creates both listeners and calls invalidateAll. The next executeBindings pass sees
 * bit 0x2 and attaches the listeners. Each click reads the current mClick and does nothing when it
 * is null, so a handler set later with setClick works without re-attaching listeners.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.generated.callback.OnClickListener;

public class ActivityAddDeviceBindingImpl extends ActivityAddDeviceBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 3 to 13 are found by id; for example R.id.rvDevice maps to slot 12, which is
        // passed to the superclass as the device RecyclerView. Slots 0 to 2 are not in this table.
        sViewsWithIds.put(R.id.rlTitle, 3);
        sViewsWithIds.put(R.id.tvTitleName, 4);
        sViewsWithIds.put(R.id.cl_scan, 5);
        sViewsWithIds.put(R.id.tv_scan1, 6);
        sViewsWithIds.put(R.id.tv_scan2, 7);
        sViewsWithIds.put(R.id.iv_loading, 8);
        sViewsWithIds.put(R.id.llBleNoOpen, 9);
        sViewsWithIds.put(R.id.llBleScan, 10);
        sViewsWithIds.put(R.id.ivScanDevice, 11);
        sViewsWithIds.put(R.id.rvDevice, 12);
        sViewsWithIds.put(R.id.tvTips, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    private final View.OnClickListener mCallback43;
    private final View.OnClickListener mCallback44;

    public ActivityAddDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 leaves room for slots 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the superclass constructor, not slot order: slot 5 (clScan) comes
        // first and slot 4 (tvTitleName) comes last.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // The tag is cleared once the view is found.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new OnClickListener(this, 1);
        mCallback44 = new OnClickListener(this, 2);
        // Runs after both listeners exist, because the pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones starting value with only the attach-listeners bit.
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
        // Only variable id 1 (Click) is accepted; any other id returns false and changes nothing.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.AddDeviceActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.AddDeviceActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Sets bit 0x1, which executeBindings never tests, so no listener is re-attached.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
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
            // Copies and clears the flags under the lock; bits set in the meantime remain for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.device.AddDeviceActivity.ProxyClick Click = mClick;

        // True after invalidateAll. False after a setClick that follows a finished pass, since the
        // flags are then only 0x1.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback43);
            this.mboundView2.setOnClickListener(mCallback44);
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // For example, tapping mboundView2 fires mCallback44, id 2, which calls openBluetooth on
        // the current handler.
        switch(sourceId) {
            case 1: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.device.AddDeviceActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // Click != null
                boolean Clickandroid1databindingutilityNullableClick = false;
                // Click
                com.melrirex.mianchongsleep.module.device.AddDeviceActivity.ProxyClick Click = mClick;



                Clickandroid1databindingutilityNullableClick = (Click) != (null);
                if (Clickandroid1databindingutilityNullableClick) {




                    Click.openBluetooth();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): bind click listeners
    flag mapping end*/
}
