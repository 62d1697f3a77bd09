/*
 * Binds a device screen layout to a click handler and a view model. The view model's two
 * LiveData<Boolean> values drive visibility: hasDevice switches between container mboundView3 and
 * nsvDevice, and hasShareDevice shows or hides mboundView6 and rvShareDevice together. Setters and
 * LiveData change callbacks set bits in mDirtyFlags and request a rebind. executeBindings
 * snapshots and clears the bits, re-reads only the LiveData whose bits are set, renews its
 * observation under local slots 0 and 1, and applies visibility. Three click listeners are
 * attached on the first pass and reach the current handler through _internalCallbackOnClick.
 */
package com.melrirex.mianchongsleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.generated.callback.OnClickListener;

public class FragmentDeviceBindingImpl extends FragmentDeviceBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only slots 8 to 10 are found by id; slots 0 to 7 are located another way and have their
        // tags cleared in the constructor.
        sViewsWithIds.put(R.id.tvAiDevice, 8);
        sViewsWithIds.put(R.id.ivRefresh, 9);
        sViewsWithIds.put(R.id.rvDevice, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Shown when hasDevice is false or unavailable, the opposite of nsvDevice.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    /**
     * Follows hasShareDevice together with rvShareDevice.
     */
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    private final android.view.View.OnClickListener mCallback42;
    /**
     * Source id 1: on ivMyMessage, calls readMessage.
     */
    private final android.view.View.OnClickListener mCallback40;
    /**
     * Source id 2: on ivAddDeviceSmall, calls addDevice; mCallback42 (source id 3, on tvAddDevice)
     * calls the same method.
     */
    private final android.view.View.OnClickListener mCallback41;

    /**
     * Collects 11 views, slot indexes 0 to 10.
     */
    public FragmentDeviceBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDeviceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: slot 0 holds hasDevice and slot 1 holds hasShareDevice,
        // matching onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (com.melrirex.mianchongsleep.widget.CustomSmartRefreshLayout) bindings[9]
            , (androidx.core.widget.NestedScrollView) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            );
        // Views in slots 0 to 7, both parent fields and local ones, had mapping tags that are no
        // longer needed.
        this.ivAddDeviceSmall.setTag(null);
        this.ivMyMessage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.nsvDevice.setTag(null);
        this.rvShareDevice.setTag(null);
        this.tvAddDevice.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback40 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback41 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        // Starts the first pass after listeners exist, so they are attached and visibility is set
        // from the view model, or defaulted if none.
        invalidateAll();
    }

    /**
     * Sets only 0x10, but both visibility masks 0x19 and 0x1a include 0x10, so a full invalidate
     * recomputes visibility and attaches listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so the binding reports pending work until the first
            // executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 1 takes the click handler and id 2 the view model; a value of the wrong type throws on
     * the cast, and any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.DeviceFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.device.DeviceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x4 appears in no mask tested by executeBindings (0x1b, 0x19, 0x1a, 0x10), so a new
     * handler changes no view; clicks read mClick when they happen.
     */
    @Override
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.DeviceFragment.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Bit 0x8 is in both 0x19 and 0x1a, so a new view model makes both LiveData be fetched again
     * and re-registered.
     */
    @Override
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.device.DeviceViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot used in updateLiveDataRegistration; returning true tells the
     * library to schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelHasShareDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the whole-value change a LiveData reports; only bit 0x1 is set, so the next
     * pass reruns the hasDevice block alone.
     */
    private boolean onChangeViewmodelHasDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which only the 0x1a block tests, so a share-device change leaves hasDevice
     * visibility alone.
     */
    private boolean onChangeViewmodelHasShareDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasShareDevice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Snapshots and clears the flags under the lock; any bits set during this pass are kept for
     * the next one.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasDevice = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasShareDevice = null;
        com.melrirex.mianchongsleep.module.device.DeviceFragment.ProxyClick click = mClick;
        int viewmodelHasShareDeviceBooleanViewVISIBLEViewGONE = 0;
        int viewmodelHasShareDeviceBooleanViewVISIBLEViewGONE1 = 0;
        int viewmodelHasDeviceBooleanViewGONEViewVISIBLE = 0;
        com.melrirex.mianchongsleep.module.device.DeviceViewModel viewmodel = mViewmodel;
        int viewmodelHasDeviceBooleanViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelHasShareDeviceGetValue = null;
        java.lang.Boolean viewmodelHasDeviceGetValue = null;
        boolean viewmodelHasShareDeviceGetValueBooleanTrue = false;
        boolean viewmodelHasDeviceGetValueBooleanTrue = false;

        if ((dirtyFlags & 0x1bL) != 0) {


            // 0x19 covers the hasDevice value (0x1), a new view model (0x8) and a full invalidate
            // (0x10).
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasDevice
                        viewmodelHasDevice = viewmodel.getHasDevice();
                    }
                    // Called even when there is no view model, so passing null drops the observer
                    // for slot 0.
                    updateLiveDataRegistration(0, viewmodelHasDevice);


                    if (viewmodelHasDevice != null) {
                        // read viewmodel.hasDevice.getValue()
                        viewmodelHasDeviceGetValue = viewmodelHasDevice.getValue();
                    }

                    // read safeUnbox(viewmodel.hasDevice.getValue())
                    viewmodelHasDeviceGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasDeviceGetValue);
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewmodelHasDeviceGetValueBooleanTrue) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                    // Example: value true gives GONE here and VISIBLE below, hiding mboundView3
                    // and showing nsvDevice; null or false gives the reverse.
                    viewmodelHasDeviceBooleanViewGONEViewVISIBLE = ((viewmodelHasDeviceGetValueBooleanTrue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    viewmodelHasDeviceBooleanViewVISIBLEViewGONE = ((viewmodelHasDeviceGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }

            // 0x1a covers the hasShareDevice value (0x2), a new view model (0x8) and a full
            // invalidate (0x10).
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.hasShareDevice
                        viewmodelHasShareDevice = viewmodel.getHasShareDevice();
                    }
                    // Registers slot 1; null here drops the earlier hasShareDevice observer.
                    updateLiveDataRegistration(1, viewmodelHasShareDevice);


                    if (viewmodelHasShareDevice != null) {
                        // read viewmodel.hasShareDevice.getValue()
                        viewmodelHasShareDeviceGetValue = viewmodelHasShareDevice.getValue();
                    }

                    // read safeUnbox(viewmodel.hasShareDevice.getValue())
                    viewmodelHasShareDeviceGetValueBooleanTrue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasShareDeviceGetValue);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewmodelHasShareDeviceGetValueBooleanTrue) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                    // Both values come from the same condition, so mboundView6 and rvShareDevice
                    // always share one visibility.
                    viewmodelHasShareDeviceBooleanViewVISIBLEViewGONE = ((viewmodelHasShareDeviceGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    viewmodelHasShareDeviceBooleanViewVISIBLEViewGONE1 = ((viewmodelHasShareDeviceGetValueBooleanTrue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }

        // Only invalidateAll sets 0x10, so listeners are attached on a full pass and left alone
        // otherwise.
        if ((dirtyFlags & 0x10L) != 0) {

            this.ivAddDeviceSmall.setOnClickListener(mCallback41);
            this.ivMyMessage.setOnClickListener(mCallback40);
            this.tvAddDevice.setOnClickListener(mCallback42);
        }
        // Uses the same mask as the computation above, so visibility is set only when the values
        // were just recomputed.
        if ((dirtyFlags & 0x19L) != 0) {

            this.mboundView3.setVisibility(viewmodelHasDeviceBooleanViewGONEViewVISIBLE);
            this.nsvDevice.setVisibility(viewmodelHasDeviceBooleanViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.mboundView6.setVisibility(viewmodelHasShareDeviceBooleanViewVISIBLEViewGONE1);
            this.rvShareDevice.setVisibility(viewmodelHasShareDeviceBooleanViewVISIBLEViewGONE);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.melrirex.mianchongsleep.module.device.DeviceFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // Ids 2 and 3 both call addDevice, so the small icon and the text trigger the same action;
        // a null handler makes every case a no-op.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.readMessage();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.addDevice();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.addDevice();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasDevice
        flag 1 (0x2L): viewmodel.hasShareDevice
        flag 2 (0x4L): click
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
