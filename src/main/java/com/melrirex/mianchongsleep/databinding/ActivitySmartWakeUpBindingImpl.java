/*
 * Connects the smart wake-up layout to a SmartWakeUpActivity.ProxyClick handler and a
 * WakeUpViewModel. Two header images call titleBarLeft and addWakeUp, and the view model's
 * hasAlarmClock LiveData decides whether the alarm list or the empty message is shown. Four dirty
 * bits link the parts: 0x1 for a LiveData change, 0x2 for a new click, 0x4 for a new view model
 * and 0x8 from invalidateAll. executeBindings reattaches listeners on 0x8 and re-reads the
 * LiveData whenever any bit in the mask 0xd is set.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public class ActivitySmartWakeUpBindingImpl extends ActivitySmartWakeUpBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rlTitle, 5);
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.ivRefresh, 7);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public ActivitySmartWakeUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivitySmartWakeUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves observed slot 0, which updateLiveDataRegistration and onFieldChange use
        // for hasAlarmClock.
        super(bindingComponent, root, 1
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags used to locate these views, then stores this binding on the root view.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.rvWakeUp.setTag(null);
        this.tvNoWakeUp.setTag(null);
        setRootTag(root);
        // listeners
        mCallback50 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback51 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    /**
     * Sets only 0x8. Because 0x8 is in the mask 0xd, a full rebind reattaches the listeners and
     * also recomputes both visibilities.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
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
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.device.WakeUpViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks 0x2, which falls outside both 0x8 and 0xd (0x2 & 0xd is 0), so the rebind changes no
     * view. Taps pick up the new handler because each tap reads mClick.
     */
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which is inside 0xd, so the next pass reads the new view model's LiveData and
     * moves the observer to it.
     */
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.device.WakeUpViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * Local field 0 is the observed hasAlarmClock. Returning true tells the base class to schedule
     * a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasAlarmClock((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId 0. It sets 0x1, which executeBindings treats like a
     * view model change and recomputes the visibilities.
     */
    private boolean onChangeViewmodelHasAlarmClock(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasAlarmClock, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick click = mClick;
        int viewmodelHasAlarmClockViewVISIBLEViewGONE = 0;
        java.lang.Boolean viewmodelHasAlarmClockValue = null;
        int viewmodelHasAlarmClockViewGONEViewVISIBLE = 0;
        boolean viewmodelHasAlarmClockViewmod = false;
        com.melrirex.mianchongsleep.module.device.WakeUpViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasAlarmClock = null;

        // 0xd is 0x1 | 0x4 | 0x8, meaning a LiveData change, a new view model or invalidateAll. A
        // new click alone skips this block.
        if ((dirtyFlags & 0xdL) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.hasAlarmClock
                    viewmodelHasAlarmClock = viewmodel.getHasAlarmClock();
                }
                // This runs even when the LiveData is null, so clearing the view model also drops
                // the observer from the old LiveData.
                updateLiveDataRegistration(0, viewmodelHasAlarmClock);

                // With no view model, no LiveData or no value yet, the value stays null. safeUnbox
                // turns that into false, which hides the list and shows the empty message.
                if (viewmodelHasAlarmClock != null) {
                    // read viewmodel.hasAlarmClock.getValue()
                    viewmodelHasAlarmClockValue = viewmodelHasAlarmClock.getValue();
                }

                // read viewmodel.hasAlarmClock.getValue().booleanValue()
                viewmodelHasAlarmClockViewmod = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasAlarmClockValue);
                // Records the chosen branch as extra bits in the local copy only: 0xa0 for true
                // and 0x50 for false. The later checks test 0x8 and 0xd, which these bits do not
                // change.
                if((dirtyFlags & 0xdL) != 0) {
                    if(viewmodelHasAlarmClockViewmod) {
                            dirtyFlags |= 0xa0L;
                    }
                    else {
                            dirtyFlags |= 0x50L;
                    }
                }

                // The two visibilities are always opposite. True shows rvWakeUp and hides
                // tvNoWakeUp, and false does the reverse.
                if(viewmodelHasAlarmClockViewmod) {
                    viewmodelHasAlarmClockViewVISIBLEViewGONE = android.view.View.GONE;
                } else {
                    viewmodelHasAlarmClockViewVISIBLEViewGONE = android.view.View.VISIBLE;
                }
                if(viewmodelHasAlarmClockViewmod) {
                    viewmodelHasAlarmClockViewGONEViewVISIBLE = android.view.View.VISIBLE;
                } else {
                    viewmodelHasAlarmClockViewGONEViewVISIBLE = android.view.View.GONE;
                }
        }
        // Listeners are attached only after invalidateAll, since no other setter sets 0x8.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView1.setOnClickListener(mCallback50);
            this.mboundView4.setOnClickListener(mCallback51);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            this.rvWakeUp.setVisibility(viewmodelHasAlarmClockViewGONEViewVISIBLE);
            this.tvNoWakeUp.setVisibility(viewmodelHasAlarmClockViewVISIBLEViewGONE);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.titleBarLeft();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // click
                com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick click = mClick;
                // click != null
                boolean clickJavaLangObjectNull = false;
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {
                    click.addWakeUp();
                }
                break;
            }
        }
    }
    /**
     * All bits start set, so the binding counts as pending until the constructor's invalidateAll
     * sets the flags to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
