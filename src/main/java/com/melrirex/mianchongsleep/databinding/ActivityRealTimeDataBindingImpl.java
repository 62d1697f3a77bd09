/*
 * Binds the real-time data layout to a RealTimeViewModel and a click handler. executeBindings
 * watches four LiveData<Boolean> flags: isInBed, isShowState, isMeasure and isShowPreviousMinute.
 * They are registered in slots 0 to 3, so onFieldChange can map a change back to one dirty bit.
 * Setters and change callbacks set bits under a lock. executeBindings takes the bits, re-reads
 * only the flags whose masks match, turns each flag into a text or a visibility, and applies only
 * the matching results. The back image's tap goes through _internalCallbackOnClick to
 * titleBarLeft, reading mClick at tap time.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class ActivityRealTimeDataBindingImpl extends ActivityRealTimeDataBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so sIncludes stays null.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slots 6 to 11 hold views with ids but no expressions; slots 0 to 5 are the views whose tags
     * the constructor clears.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.ivState, 7);
        sViewsWithIds.put(R.id.ivHeartRate, 8);
        sViewsWithIds.put(R.id.tvHeartRateValue, 9);
        sViewsWithIds.put(R.id.ivBreathRate, 10);
        sViewsWithIds.put(R.id.tvBreatheRateValue, 11);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityRealTimeDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots cover indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityRealTimeDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields match the four LiveData flags registered in slots 0 to 3 during
        // executeBindings.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.tvBreatheRateBefore.setTag(null);
        this.tvHeartRateBefore.setTag(null);
        // Ties this binding to the root view once the per-view tags above are cleared.
        setRootTag(root);
        // listeners
        mCallback2 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        // Sets bit 0x40, which falls inside every mask in executeBindings, so the first pass reads
        // all four flags and attaches the back listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment leaves 0x40 as the only set bit, replacing the all-ones start value.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set by a LiveData change, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 1 is the click handler and id 2 is the view model; any other id returns false.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.report.RealTimeDataActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.report.RealTimeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.report.RealTimeDataActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x10 lies outside mask 0x6f, so a new handler recomputes nothing; the listener
            // reads mClick when tapped.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.RealTimeViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 is in masks 0x61, 0x62, 0x64 and 0x68, so a new view model makes the next
            // pass fetch and re-register all four LiveData.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration, so 0 is isInBed, 1
        // isShowState, 2 isMeasure and 3 isShowPreviousMinute; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelIsInBed((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelIsShowState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelIsMeasure((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelIsShowPreviousMinute((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelIsInBed(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsInBed, int fieldId) {
        // Only field id 0 counts as a change; it sets this flag's bit 0x1, and returning true
        // tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowState, int fieldId) {
        // Same rule for isShowState, which sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsMeasure(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsMeasure, int fieldId) {
        // Same rule for isMeasure, which sets bit 0x4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelIsShowPreviousMinute(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelIsShowPreviousMinute, int fieldId) {
        // Same rule for isShowPreviousMinute, which sets bit 0x8.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so changes that arrive mid-pass set bits for the next
            // pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.report.RealTimeViewModel viewmodel = mViewmodel;
        // The defaults stay null or false, so a missing view model or LiveData becomes false after
        // safeUnbox.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsInBed = null;
        java.lang.Boolean viewmodelIsInBedGetValue = null;
        boolean safeUnboxViewmodelIsInBedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowState = null;
        java.lang.Boolean viewmodelIsShowStateGetValue = null;
        boolean safeUnboxViewmodelIsShowStateGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsMeasure = null;
        java.lang.Boolean viewmodelIsMeasureGetValue = null;
        boolean safeUnboxViewmodelIsMeasureGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelIsShowPreviousMinute = null;
        java.lang.Boolean viewmodelIsShowPreviousMinuteGetValue = null;
        boolean safeUnboxViewmodelIsShowPreviousMinuteGetValue = false;
        java.lang.String viewmodelIsInBedMboundView2AndroidStringInBedMboundView2AndroidStringGetOutOfBed = null;
        int viewmodelIsShowStateViewVISIBLEViewGONE = 0;
        java.lang.String viewmodelIsMeasureMboundView3AndroidStringMeasuringMboundView3AndroidStringSensing = null;
        int viewmodelIsShowPreviousMinuteViewVISIBLEViewGONE = 0;

        // 0x6f covers every bit except the click bit 0x10. Example: isMeasure changes and sets
        // 0x4; 0x4 & 0x6f is nonzero, and inside, only the 0x64 branch re-reads its LiveData.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is isInBed's bit 0x1 plus the view model bit 0x20 and the full-rebind bit 0x40.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isInBed
                    viewmodelIsInBed = viewmodel.isInBed();
                }
                // Registering before reading keeps slot 0 observing whichever LiveData the current
                // view model returns; passing null drops the earlier observation.
                updateLiveDataRegistration(0, viewmodelIsInBed);


                // safeUnbox turns a null value into false, so a LiveData with no value yet shows
                // the out-of-bed text.
                if (viewmodelIsInBed != null) {
                    // read viewmodel.isInBed.getValue()
                    viewmodelIsInBedGetValue = viewmodelIsInBed.getValue();
                }
                // read safeUnbox(viewmodel.isInBed.getValue())
                safeUnboxViewmodelIsInBedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsInBedGetValue);
            }
            // 0x62 covers isShowState's bit 0x2 with 0x20 and 0x40; it is registered in slot 1.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isShowState
                    viewmodelIsShowState = viewmodel.isShowState();
                }
                updateLiveDataRegistration(1, viewmodelIsShowState);


                if (viewmodelIsShowState != null) {
                    // read viewmodel.isShowState.getValue()
                    viewmodelIsShowStateGetValue = viewmodelIsShowState.getValue();
                }
                // read safeUnbox(viewmodel.isShowState.getValue())
                safeUnboxViewmodelIsShowStateGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowStateGetValue);
            }
            // 0x64 covers isMeasure's bit 0x4; it is registered in slot 2.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isMeasure
                    viewmodelIsMeasure = viewmodel.isMeasure();
                }
                updateLiveDataRegistration(2, viewmodelIsMeasure);


                if (viewmodelIsMeasure != null) {
                    // read viewmodel.isMeasure.getValue()
                    viewmodelIsMeasureGetValue = viewmodelIsMeasure.getValue();
                }
                // read safeUnbox(viewmodel.isMeasure.getValue())
                safeUnboxViewmodelIsMeasureGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsMeasureGetValue);
            }
            // 0x68 covers isShowPreviousMinute's bit 0x8; it is registered in slot 3.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isShowPreviousMinute
                    viewmodelIsShowPreviousMinute = viewmodel.isShowPreviousMinute();
                }
                updateLiveDataRegistration(3, viewmodelIsShowPreviousMinute);


                if (viewmodelIsShowPreviousMinute != null) {
                    // read viewmodel.isShowPreviousMinute.getValue()
                    viewmodelIsShowPreviousMinuteGetValue = viewmodelIsShowPreviousMinute.getValue();
                }
                // read safeUnbox(viewmodel.isShowPreviousMinute.getValue())
                safeUnboxViewmodelIsShowPreviousMinuteGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelIsShowPreviousMinuteGetValue);
            }

                // read safeUnbox(viewmodel.isInBed.getValue()) ? @android:string/in_bed : @android:string/get_out_of_bed
                viewmodelIsInBedMboundView2AndroidStringInBedMboundView2AndroidStringGetOutOfBed = ((safeUnboxViewmodelIsInBedGetValue) ? (mboundView2.getResources().getString(R.string.in_bed)) : (mboundView2.getResources().getString(R.string.get_out_of_bed)));
                // read safeUnbox(viewmodel.isShowState.getValue()) ? View.VISIBLE : View.GONE
                viewmodelIsShowStateViewVISIBLEViewGONE = ((safeUnboxViewmodelIsShowStateGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read safeUnbox(viewmodel.isMeasure.getValue()) ? @android:string/measuring : @android:string/sensing
                viewmodelIsMeasureMboundView3AndroidStringMeasuringMboundView3AndroidStringSensing = ((safeUnboxViewmodelIsMeasureGetValue) ? (mboundView3.getResources().getString(R.string.measuring)) : (mboundView3.getResources().getString(R.string.sensing)));
                // read safeUnbox(viewmodel.isShowPreviousMinute.getValue()) ? View.VISIBLE : View.GONE
                viewmodelIsShowPreviousMinuteViewVISIBLEViewGONE = ((safeUnboxViewmodelIsShowPreviousMinuteGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback2);
        }
        // Applies the in-bed or out-of-bed text when bit 0x1, 0x20 or 0x40 was dirty; with a null
        // view model it shows get_out_of_bed.
        if ((dirtyFlags & 0x61L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewmodelIsInBedMboundView2AndroidStringInBedMboundView2AndroidStringGetOutOfBed);
        }
        // isShowState sets the visibility of the same text view whose text isMeasure sets below;
        // false or null gives GONE.
        if ((dirtyFlags & 0x62L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewmodelIsShowStateViewVISIBLEViewGONE);
        }
        // Measuring text when isMeasure is true, sensing text otherwise.
        if ((dirtyFlags & 0x64L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewmodelIsMeasureMboundView3AndroidStringMeasuringMboundView3AndroidStringSensing);
        }
        // One flag drives both "before" labels, so they are shown or hidden together.
        if ((dirtyFlags & 0x68L) != 0) {
            // api target 1

            this.tvBreatheRateBefore.setVisibility(viewmodelIsShowPreviousMinuteViewVISIBLEViewGONE);
            this.tvHeartRateBefore.setVisibility(viewmodelIsShowPreviousMinuteViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.melrirex.mianchongsleep.module.report.RealTimeDataActivity.ProxyClick click = mClick;



        // Reads mClick at tap time, so the handler current at the tap is used.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            // Nothing happens if no handler was set.
            click.titleBarLeft();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.isInBed
        flag 1 (0x2L): viewmodel.isShowState
        flag 2 (0x4L): viewmodel.isMeasure
        flag 3 (0x8L): viewmodel.isShowPreviousMinute
        flag 4 (0x10L): click
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
