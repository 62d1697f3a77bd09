/*
 * Binds activity_add_device_hy to an AddDeviceHyActivity.ProxyClick handler through one click
 * listener, on the ImageView in slot 1, which calls titleBarLeft. The constructor maps eight
 * views, passes six to the superclass, creates the listener and calls invalidateAll, so the next
 * executeBindings pass sees bit 0x2 and attaches it. The listener reads mClick at click time, so
 * setClick needs no re-attachment, and while the handler is null clicks do nothing.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.generated.callback.OnClickListener;

public class ActivityAddDeviceHyBindingImpl extends ActivityAddDeviceHyBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Slots 2 to 7 are found by id; for example R.id.tvClickBindDevice maps to slot 7. Slots 0
        // and 1 are not listed.
        sViewsWithIds.put(R.id.tvTitleName, 2);
        sViewsWithIds.put(R.id.svStepThree, 3);
        sViewsWithIds.put(R.id.tvSearchingDevice, 4);
        sViewsWithIds.put(R.id.ivDeviceHy, 5);
        sViewsWithIds.put(R.id.rvDevice, 6);
        sViewsWithIds.put(R.id.tvClickBindDevice, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    private final View.OnClickListener mCallback8;

    public ActivityAddDeviceHyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 covers slots 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityAddDeviceHyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        // The tag is cleared once the view is found.
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback8 = new OnClickListener(this, 1);
        // Runs after the listener exists, because the pass it schedules attaches it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with just the attach bit.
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
        // Id 1 is Click; any other id returns false.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.AddDeviceHyActivity.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.AddDeviceHyActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // executeBindings does not test bit 0x1, so no listener is re-attached.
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
            // Copies and clears under the lock, so bits set during the pass survive for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.device.AddDeviceHyActivity.ProxyClick Click = mClick;

        // Apart from the overwritten starting value, only invalidateAll sets this bit, so the
        // listener is attached once per invalidation.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback8);
        }
    }
    // Listeners
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Click != null
        boolean Clickandroid1databindingutilityNullableClick = false;
        // Click
        com.melrirex.mianchongsleep.module.device.AddDeviceHyActivity.ProxyClick Click = mClick;



        // Any click on mboundView1 reaches here whatever its sourceId, and calls titleBarLeft only
        // when a handler is set.
        Clickandroid1databindingutilityNullableClick = (Click) != (null);
        if (Clickandroid1databindingutilityNullableClick) {




            Click.titleBarLeft();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Click
        flag 1 (0x2L): bind click listeners
    flag mapping end*/
}
