/*
 * Binds the sleep report screen to a ReportViewModel and a ReportFragment.ProxyClick. It maps 56
 * views, observes five LiveData of the viewmodel, and turns their values into visibility, text
 * colours and chart data. A dirty mask records what changed: LiveData observers set bits 0 to 4,
 * setViewmodel and setClick set bits 5 and 6, and invalidateAll sets bit 7. executeBindings copies
 * and clears the mask, then reruns only the branches whose masks overlap it. Clicks go through
 * eight listener objects that each carry a source id, and _internalCallbackOnClick routes that id
 * to a ProxyClick method.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class FragmentReportBindingImpl extends FragmentReportBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because this layout includes no other bound layouts.
        sIncludes = null;
        // Views found by id go to slots 14 to 55. Slots 0 to 13 hold the views that carry binding
        // expressions and are found through their layout tags, so the two ranges must not share a
        // slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llTitle, 14);
        sViewsWithIds.put(R.id.ivRefresh, 15);
        sViewsWithIds.put(R.id.tvAiDevice, 16);
        sViewsWithIds.put(R.id.tvDateStr, 17);
        sViewsWithIds.put(R.id.tvDate, 18);
        sViewsWithIds.put(R.id.progressView, 19);
        sViewsWithIds.put(R.id.llSleepDuration, 20);
        sViewsWithIds.put(R.id.tvSleepDuration, 21);
        sViewsWithIds.put(R.id.llDeepSleep, 22);
        sViewsWithIds.put(R.id.tvDeepTime, 23);
        sViewsWithIds.put(R.id.llSnoreDuration, 24);
        sViewsWithIds.put(R.id.tvRemTime, 25);
        sViewsWithIds.put(R.id.tvHeartRate, 26);
        sViewsWithIds.put(R.id.tvHeartRateValue, 27);
        sViewsWithIds.put(R.id.tvBpm, 28);
        sViewsWithIds.put(R.id.tvHeartRateLevel, 29);
        sViewsWithIds.put(R.id.tvBreathRate, 30);
        sViewsWithIds.put(R.id.tvBreathRateValue, 31);
        sViewsWithIds.put(R.id.tvRpm, 32);
        sViewsWithIds.put(R.id.tvBreathRateLevel, 33);
        sViewsWithIds.put(R.id.tvAverageFallSleep, 34);
        sViewsWithIds.put(R.id.tvAverageAwakeTime, 35);
        sViewsWithIds.put(R.id.tvSleepTrend1, 36);
        sViewsWithIds.put(R.id.tvSleepTrend2, 37);
        sViewsWithIds.put(R.id.tvSleepTrend3, 38);
        sViewsWithIds.put(R.id.tvSleepTrend4, 39);
        sViewsWithIds.put(R.id.tvSleepTrend5, 40);
        sViewsWithIds.put(R.id.tvSleepTrend6, 41);
        sViewsWithIds.put(R.id.tvSleepTrend7, 42);
        sViewsWithIds.put(R.id.tvCompareTime, 43);
        sViewsWithIds.put(R.id.llCompare, 44);
        sViewsWithIds.put(R.id.tvCompareFallSleep, 45);
        sViewsWithIds.put(R.id.tvCompareAwakeTime, 46);
        sViewsWithIds.put(R.id.tvAverageDeepSleep, 47);
        sViewsWithIds.put(R.id.tvSleepData1, 48);
        sViewsWithIds.put(R.id.tvSleepData2, 49);
        sViewsWithIds.put(R.id.tvSleepData3, 50);
        sViewsWithIds.put(R.id.tvSleepData4, 51);
        sViewsWithIds.put(R.id.tvSleepData5, 52);
        sViewsWithIds.put(R.id.tvSleepData6, 53);
        sViewsWithIds.put(R.id.tvSleepData7, 54);
        sViewsWithIds.put(R.id.tvCompareDeepSleep, 55);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Private views with binding expressions but no id. Their numbers (4, 5, 6, 8, 9, 10, 11) are
     * their slots in the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView6;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    /**
     * mCallback1 to mCallback8 are built once in the constructor, with source ids 1 to 8. They are
     * attached only in a pass where bit 7 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;

    public FragmentReportBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 56 slots, one per view index 0 to 55. The filled array goes to the private constructor,
        // so the superclass fields can be assigned from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 56, sIncludes, sViewsWithIds));
    }
    private FragmentReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields: LiveData slots 0 to 4, used by
        // updateLiveDataRegistration and onFieldChange. Each cast below must match the view type
        // at that slot, or construction throws ClassCastException.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.BarChart) bindings[12]
            , (com.melrirex.mianchongsleep.widget.CustomSmartRefreshLayout) bindings[15]
            , (com.github.mikephil.charting.charts.LineChart) bindings[13]
            , (android.widget.LinearLayout) bindings[44]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[14]
            , (com.melrirex.mianchongsleep.widget.SemiCircleProgressView) bindings[19]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[7]
            );
        // Clearing these tags removes the markers mapBindings used to find the views, so getTag on
        // them returns null afterwards.
        this.bcSleepTrend.setTag(null);
        this.lcDeepSleep.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.tvSleepData.setTag(null);
        this.tvSleepTrend.setTag(null);
        this.tvSwitchDevice.setTag(null);
        this.tvUnlockSleepPassword.setTag(null);
        // Stores this binding on the root, so the binding can later be looked up from the view.
        setRootTag(root);
        // listeners
        mCallback1 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        mCallback3 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback4 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 4);
        mCallback5 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 5);
        mCallback6 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 6);
        mCallback7 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 7);
        mCallback8 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 8);
        // Replaces the all-ones initial mask with bit 7 alone. Bit 7 is in every branch mask, so
        // the first pass evaluates every expression and attaches all click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, so earlier bits are dropped. 0x80 alone already selects
                // every branch in executeBindings.
                mDirtyFlags = 0x80L;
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
        // Variable id 1 is click and id 2 is viewmodel. Any other id returns false, which tells
        // the caller this layout has no such variable. A value of the wrong type throws
        // ClassCastException at the cast.
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.report.ReportFragment.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.report.ReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.ReportViewModel Viewmodel) {
        // Bit 5 is part of every LiveData branch mask. The next pass therefore rereads all five
        // LiveData from the new object and moves the observers to them.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Notifies property-change listeners that viewmodel (id 2) changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.report.ReportFragment.ProxyClick Click) {
        // Bit 6 is marked, but no branch in executeBindings tests it by itself. The listeners read
        // mClick when a click happens, so a new click object takes effect without reattaching
        // anything.
        this.mClick = Click;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 hasDevice, 1
        // selectSleepData, 2 hasReport, 3 sleepTrendData, 4 deepSleepData. Returning true requests
        // a rebind; an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHasDevice((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelSelectSleepData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelHasReport((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelSleepTrendData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>>) object, fieldId);
            case 4 :
                return onChangeViewmodelDeepSleepData((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHasDevice(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasDevice, int fieldId) {
        // Only fieldId 0, a change to the observed value as a whole, sets bit 0 (0x1). Any other
        // fieldId returns false. The four handlers below follow the same rule with bits 1 to 4.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSelectSleepData(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelSelectSleepData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHasReport(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewmodelHasReport, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSleepTrendData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelSleepTrendData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDeepSleepData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelDeepSleepData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives during this pass
        // then sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads mViewmodel once, so the whole pass works from one object even if setViewmodel runs
        // meanwhile.
        com.melrirex.mianchongsleep.module.report.ReportViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasDevice = null;
        boolean safeUnboxViewmodelHasDeviceGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelSelectSleepData = null;
        boolean safeUnboxViewmodelSelectSleepDataGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewmodelHasReport = null;
        boolean safeUnboxViewmodelHasReportGetValue = false;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelSleepTrendData = null;
        kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelSleepTrendDataGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelDeepSleepData = null;
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelDeepSleepDataGetValue = null;
        // Defaults are 0 and false. Each value reaches a view only in a branch that also computed
        // it.
        int viewmodelHasDeviceViewGONEViewVISIBLE = 0;
        int viewmodelHasDeviceViewmodelSelectSleepDataViewVISIBLEViewGONE = 0;
        int viewmodelHasDeviceViewmodelSelectSleepDataViewGONEViewVISIBLE = 0;
        int viewmodelSelectSleepDataTvSleepDataAndroidColorWhiteTvSleepDataAndroidColorWhite4D = 0;
        int viewmodelSelectSleepDataTvSleepTrendAndroidColorWhite4DTvSleepTrendAndroidColorWhite = 0;
        int viewmodelHasReportViewVISIBLEViewGONE = 0;

        // 0xbf is every bit except click (0x40). A pass with only bit 6 set reads nothing from the
        // viewmodel.
        if ((dirtyFlags & 0xbfL) != 0) {


            // 0xa3 = bits 0, 1, 5 and 7: hasDevice, selectSleepData, a new viewmodel, or a full
            // invalidate. Both LiveData are reread together because the visibility of mboundView6
            // and mboundView11 depends on both.
            if ((dirtyFlags & 0xa3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasDevice
                    viewmodelHasDevice = viewmodel.getHasDevice();
                    // read viewmodel.selectSleepData
                    viewmodelSelectSleepData = viewmodel.getSelectSleepData();
                }
                // Observes slots 0 and 1. With a null viewmodel the LiveData is null, and passing
                // null drops any observer left on a previous viewmodel's LiveData.
                updateLiveDataRegistration(0, viewmodelHasDevice);
                updateLiveDataRegistration(1, viewmodelSelectSleepData);


                // read safeUnbox(viewmodel.hasDevice.getValue())
                safeUnboxViewmodelHasDeviceGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasDevice != null ? viewmodelHasDevice.getValue() : null);
                // read safeUnbox(viewmodel.selectSleepData.getValue())
                safeUnboxViewmodelSelectSleepDataGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelSelectSleepData != null ? viewmodelSelectSleepData.getValue() : null);

                // read viewmodel.hasDevice ? View.GONE : View.VISIBLE
                viewmodelHasDeviceViewGONEViewVISIBLE = ((safeUnboxViewmodelHasDeviceGetValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read viewmodel.hasDevice && viewmodel.selectSleepData ? View.VISIBLE : View.GONE
                viewmodelHasDeviceViewmodelSelectSleepDataViewVISIBLEViewGONE = ((safeUnboxViewmodelHasDeviceGetValue && safeUnboxViewmodelSelectSleepDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.hasDevice && !viewmodel.selectSleepData ? View.VISIBLE : View.GONE
                viewmodelHasDeviceViewmodelSelectSleepDataViewGONEViewVISIBLE = ((safeUnboxViewmodelHasDeviceGetValue && !safeUnboxViewmodelSelectSleepDataGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read viewmodel.selectSleepData ? @color/white : @color/white_4D
                viewmodelSelectSleepDataTvSleepDataAndroidColorWhiteTvSleepDataAndroidColorWhite4D = ((safeUnboxViewmodelSelectSleepDataGetValue) ? (getColorFromResource(tvSleepData, R.color.white)) : (getColorFromResource(tvSleepData, R.color.white_4D)));
                // read viewmodel.selectSleepData ? @color/white_4D : @color/white
                viewmodelSelectSleepDataTvSleepTrendAndroidColorWhite4DTvSleepTrendAndroidColorWhite = ((safeUnboxViewmodelSelectSleepDataGetValue) ? (getColorFromResource(tvSleepTrend, R.color.white_4D)) : (getColorFromResource(tvSleepTrend, R.color.white)));
            }
            // 0xa4 = bits 2, 5 and 7. Only hasReport feeds mboundView8's visibility: VISIBLE when
            // true, GONE when false or null.
            if ((dirtyFlags & 0xa4L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.hasReport
                    viewmodelHasReport = viewmodel.getHasReport();
                }
                updateLiveDataRegistration(2, viewmodelHasReport);


                // read safeUnbox(viewmodel.hasReport.getValue())
                safeUnboxViewmodelHasReportGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelHasReport != null ? viewmodelHasReport.getValue() : null);
                // read viewmodel.hasReport ? View.VISIBLE : View.GONE
                viewmodelHasReportViewVISIBLEViewGONE = ((safeUnboxViewmodelHasReportGetValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0xa8 = bits 3, 5 and 7. The value stays null when the viewmodel, its LiveData or the
            // stored value is null, and it is passed as is to the bar chart adapter.
            if ((dirtyFlags & 0xa8L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.sleepTrendData
                    viewmodelSleepTrendData = viewmodel.getSleepTrendData();
                }
                updateLiveDataRegistration(3, viewmodelSleepTrendData);


                if (viewmodelSleepTrendData != null) {
                    // read viewmodel.sleepTrendData.getValue()
                    viewmodelSleepTrendDataGetValue = viewmodelSleepTrendData.getValue();
                }
            }
            // 0xb0 = bits 4, 5 and 7. Null is handled the same way, and the value feeds the line
            // chart adapter.
            if ((dirtyFlags & 0xb0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.deepSleepData
                    viewmodelDeepSleepData = viewmodel.getDeepSleepData();
                }
                updateLiveDataRegistration(4, viewmodelDeepSleepData);


                if (viewmodelDeepSleepData != null) {
                    // read viewmodel.deepSleepData.getValue()
                    viewmodelDeepSleepDataGetValue = viewmodelDeepSleepData.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xa3L) != 0) {
            // api target 1

            this.mboundView4.setVisibility(viewmodelHasDeviceViewGONEViewVISIBLE);
            // Example: hasDevice true and selectSleepData false give mboundView4 GONE, mboundView6
            // GONE and mboundView11 VISIBLE, with tvSleepData in white_4D and tvSleepTrend in
            // white. A null LiveData or value unboxes to false, which leaves mboundView4 VISIBLE
            // and the other two GONE.
            this.mboundView6.setVisibility(viewmodelHasDeviceViewmodelSelectSleepDataViewVISIBLEViewGONE);
            this.mboundView11.setVisibility(viewmodelHasDeviceViewmodelSelectSleepDataViewGONEViewVISIBLE);
            this.tvSleepData.setTextColor(viewmodelSelectSleepDataTvSleepDataAndroidColorWhiteTvSleepDataAndroidColorWhite4D);
            this.tvSleepTrend.setTextColor(viewmodelSelectSleepDataTvSleepTrendAndroidColorWhite4DTvSleepTrendAndroidColorWhite);
        }
        if ((dirtyFlags & 0xa4L) != 0) {
            // api target 1

            this.mboundView8.setVisibility(viewmodelHasReportViewVISIBLEViewGONE);
        }
        // The adapter runs on every pass that matches 0xa8, including when the value is null.
        if ((dirtyFlags & 0xa8L) != 0) {
            // api target 1

            com.melrirex.mianchongsleep.bindingAdapter.BarChartBindingAdapter.initSleepTrendBarChart(this.bcSleepTrend, viewmodelSleepTrendDataGetValue);
        }
        if ((dirtyFlags & 0xb0L) != 0) {
            // api target 1

            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageDurationLineChart(this.lcDeepSleep, viewmodelDeepSleepDataGetValue);
        }
        // Only a full invalidate (bit 7) attaches listeners. The listener objects are final, so
        // attaching them once is enough, and partial passes leave them in place.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView10.setOnClickListener(mCallback8);
            // Source ids by view: tvSleepData 1, tvSleepTrend 2, tvSwitchDevice 3, mboundView5 4,
            // tvUnlockSleepPassword 5, mboundView8 6, mboundView9 7, mboundView10 8.
            this.mboundView5.setOnClickListener(mCallback4);
            this.mboundView8.setOnClickListener(mCallback6);
            this.mboundView9.setOnClickListener(mCallback7);
            this.tvSleepData.setOnClickListener(mCallback1);
            this.tvSleepTrend.setOnClickListener(mCallback2);
            this.tvSwitchDevice.setOnClickListener(mCallback3);
            this.tvUnlockSleepPassword.setOnClickListener(mCallback5);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.melrirex.mianchongsleep.module.report.ReportFragment.ProxyClick click = mClick;



        // mClick was copied into click before this switch, so the handler calls the object set
        // when the click happened. If no click object is set, or the id is outside 1 to 8, the
        // click does nothing.
        switch(sourceId) {
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 1 comes from tvSleepData.
                    click.gotoSleepData();
                }
                break;
            }
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 2 comes from tvSleepTrend.
                    click.gotoSleepTrend();
                }
                break;
            }
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 3 comes from tvSwitchDevice.
                    click.switchDevice();
                }
                break;
            }
            case 4: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 4 comes from mboundView5.
                    click.addDevice();
                }
                break;
            }
            case 5: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 5 comes from tvUnlockSleepPassword.
                    click.viewReport();
                }
                break;
            }
            case 6: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 6 comes from mboundView8. That view is GONE unless hasReport is true, and
                    // a GONE view receives no clicks.
                    click.viewHealthData();
                }
                break;
            }
            case 7: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 7 comes from mboundView9.
                    click.heartIllustrate();
                }
                break;
            }
            case 8: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    // Id 8 comes from mboundView10.
                    click.breathIllustrate();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.hasDevice
        flag 1 (0x2L): viewmodel.selectSleepData
        flag 2 (0x4L): viewmodel.hasReport
        flag 3 (0x8L): viewmodel.sleepTrendData
        flag 4 (0x10L): viewmodel.deepSleepData
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): click
        flag 7 (0x80L): null
    flag mapping end*/
}
