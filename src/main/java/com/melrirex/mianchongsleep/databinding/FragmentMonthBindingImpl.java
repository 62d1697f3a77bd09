/*
 * Binds the month sleep-report layout to a MonthViewModel by drawing one bar chart and five line
 * charts from five LiveData fields of that model. setViewmodel and LiveData changes only set bits
 * in mDirtyFlags and request a rebind. executeBindings then takes and clears that mask under a
 * lock, re-reads and re-observes only the sources whose bits are set, and passes each value to a
 * static chart binding adapter. Bit 0x20 (view model) and bit 0x40 (full invalidation) are part of
 * every source's mask, so either one forces all six charts to redraw. The constructor ends with
 * invalidateAll so the first pass runs with bit 0x40 set.
 */
package com.melrirex.mianchongsleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.MonthViewModel;

public class FragmentMonthBindingImpl extends FragmentMonthBinding  {

    /**
     * No included sub-layouts, so mapBindings has no nested bindings to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view IDs to their slot in the bindings array. Only slots 7–44 are listed here. Slots
     * 0–6 are the root and the six charts, which mapBindings finds through their layout tags
     * instead.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spbScore, 7);
        sViewsWithIds.put(R.id.tvScoreState, 8);
        sViewsWithIds.put(R.id.tvSelectDate, 9);
        sViewsWithIds.put(R.id.tvAverageSleepTime, 10);
        sViewsWithIds.put(R.id.tvSleepDuration, 11);
        sViewsWithIds.put(R.id.cpbDeepSleep, 12);
        sViewsWithIds.put(R.id.tvDeepSleep, 13);
        sViewsWithIds.put(R.id.tvDeepSleepValue, 14);
        sViewsWithIds.put(R.id.cpbRem, 15);
        sViewsWithIds.put(R.id.tvRem, 16);
        sViewsWithIds.put(R.id.tvRemValue, 17);
        sViewsWithIds.put(R.id.cpbLightSleep, 18);
        sViewsWithIds.put(R.id.tvLightSleep, 19);
        sViewsWithIds.put(R.id.tvLightSleepValue, 20);
        sViewsWithIds.put(R.id.cpAwake, 21);
        sViewsWithIds.put(R.id.tvAwake, 22);
        sViewsWithIds.put(R.id.tvAwakeCount, 23);
        sViewsWithIds.put(R.id.tvNapDuration, 24);
        sViewsWithIds.put(R.id.tvNapDurationValue, 25);
        sViewsWithIds.put(R.id.clSnore, 26);
        sViewsWithIds.put(R.id.tvSnoreMonitoring, 27);
        sViewsWithIds.put(R.id.tvSnoreDuration, 28);
        sViewsWithIds.put(R.id.tvAverageSnoreDuration, 29);
        sViewsWithIds.put(R.id.tvNoSnore, 30);
        sViewsWithIds.put(R.id.tvSnoreIntervene, 31);
        sViewsWithIds.put(R.id.tvAverageSnoreIntervene, 32);
        sViewsWithIds.put(R.id.tvSnoreDurationHint, 33);
        sViewsWithIds.put(R.id.tvSnoreInterveneHint, 34);
        sViewsWithIds.put(R.id.tvSleepRelaxed, 35);
        sViewsWithIds.put(R.id.tvSleepTrend, 36);
        sViewsWithIds.put(R.id.tvAsleepTime, 37);
        sViewsWithIds.put(R.id.tvAverageFallSleep, 38);
        sViewsWithIds.put(R.id.tvAwakeTime, 39);
        sViewsWithIds.put(R.id.tvAverageAwakeTime, 40);
        sViewsWithIds.put(R.id.tvSleepTime, 41);
        sViewsWithIds.put(R.id.tvAverageSleepDuration, 42);
        sViewsWithIds.put(R.id.viewDivider, 43);
        sViewsWithIds.put(R.id.tvSuggestion, 44);
    }

    /**
     * Starts with every bit set, so any pending-binding check made before the constructor body
     * runs reports work to do. invalidateAll at the end of the constructor replaces this with
     * 0x40.
     */
    private long mDirtyFlags = -1L;

    /**
     * 45 is the slot count. It must exceed the highest index used, which is 44.
     */
    public FragmentMonthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 45, sIncludes, sViewsWithIds));
    }
    private FragmentMonthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of LiveData sources tracked, with local field ids 0–4 matching the cases
        // in onFieldChange. The casts must follow the superclass constructor's parameter order. A
        // wrong index with a matching type would still compile but would bind the wrong view.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[26]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[21]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[12]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[18]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[15]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.melrirex.mianchongsleep.widget.ScoreProgressBar) bindings[7]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[44]
            , (android.view.View) bindings[43]
            );
        // Clears the tags on the seven tagged slots (0–6), because those tags were only needed to
        // locate the views.
        this.bcSleepChart.setTag(null);
        this.lcAsleepTime.setTag(null);
        this.lcAwakeTime.setTag(null);
        this.lcSleepTime.setTag(null);
        this.lcSnoreDuration.setTag(null);
        this.llSnoreIntervene.setTag(null);
        this.nsvMonth.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Schedules the first full pass. Without it, the charts would stay empty until some source
        // changed.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. This is harmless because 0x40 is in every read mask in
                // executeBindings, so all five sources are re-read anyway.
                mDirtyFlags = 0x40L;
        }
        // Only schedules the pass; executeBindings runs later, not inside this call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending. There are no included bindings, so nothing else needs
            // checking.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 2 is the variable id for viewmodel, the same id passed to notifyPropertyChanged below.
        // Any other id returns false so the caller knows this layout has no such variable. An
        // object that is not a MonthViewModel throws ClassCastException.
        if (2 == variableId) {
            setViewmodel((MonthViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable MonthViewModel Viewmodel) {
        // The field is stored before the bit is set, so a pass triggered by this call sees the new
        // model. Null is accepted: every source then reads as null and each adapter receives null.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x20 appears in all five read masks. A new model therefore re-reads every
            // LiveData and moves every observer onto it.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the slot given to updateLiveDataRegistration: 0 fallSleepData, 1
        // awakeTimeData, 2 snoreSleepData, 3 sleepDurationData, 4 sleepData. Returning true makes
        // the base class request a rebind. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelFallSleepData((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>>) object, fieldId);
            case 1 :
                return onChangeViewmodelAwakeTimeData((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>>) object, fieldId);
            case 2 :
                return onChangeViewmodelSnoreSleepData((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String>>) object, fieldId);
            case 3 :
                return onChangeViewmodelSleepDurationData((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>>) object, fieldId);
            case 4 :
                return onChangeViewmodelSleepData((androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelFallSleepData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelFallSleepData, int fieldId) {
        // A LiveData value change arrives with field id 0. Any other id is ignored and triggers no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern as above, but marks bit 0x2 so only the awake-time chart is refreshed.
     */
    private boolean onChangeViewmodelAwakeTimeData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelAwakeTimeData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, which redraws both snore charts because they share this one source.
     */
    private boolean onChangeViewmodelSnoreSleepData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String>> ViewmodelSnoreSleepData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x8 for the sleep-duration chart.
     */
    private boolean onChangeViewmodelSleepDurationData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelSleepDurationData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x10 for the bar chart.
     */
    private boolean onChangeViewmodelSleepData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelSleepData, int fieldId) {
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
        // The mask is copied and zeroed in one locked step. A change arriving during this pass
        // sets fresh bits and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelAwakeTimeDataGetValue = null;
        com.melrirex.mianchongsleep.module.report.MonthViewModel viewmodel = mViewmodel;
        kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String> viewmodelSnoreSleepDataGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelSleepDurationData = null;
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelFallSleepDataGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelFallSleepData = null;
        androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelSleepData = null;
        kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelSleepDataGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String>> viewmodelSnoreSleepData = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelAwakeTimeData = null;
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelSleepDurationDataGetValue1 = null;

        // 0x7f covers all seven bits, so an empty mask skips every read.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is 0x1 (fallSleepData), 0x20 (view model) and 0x40 (full invalidation). For
            // example, if only awakeTimeData changed, dirtyFlags is 0x2; then 0x2 & 0x61 is 0, so
            // this block is skipped, while 0x2 & 0x62 is nonzero, so the next block runs.
            if ((dirtyFlags & 0x61L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.fallSleepData
                    viewmodelFallSleepData = viewmodel.getFallSleepData();
                }
                // Runs even when the LiveData is null, so an observer left from a previous view
                // model is replaced or removed.
                updateLiveDataRegistration(0, viewmodelFallSleepData);


                // getValue can be null before anything is posted; the adapter then receives null.
                if (viewmodelFallSleepData != null) {
                    // read viewmodel.fallSleepData.getValue()
                    viewmodelFallSleepDataGetValue = viewmodelFallSleepData.getValue();
                }
            }
            // 0x62 combines the awakeTimeData bit 0x2 with the view-model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x62L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.awakeTimeData
                    viewmodelAwakeTimeData = viewmodel.getAwakeTimeData();
                }
                updateLiveDataRegistration(1, viewmodelAwakeTimeData);


                if (viewmodelAwakeTimeData != null) {
                    // read viewmodel.awakeTimeData.getValue()
                    viewmodelAwakeTimeDataGetValue = viewmodelAwakeTimeData.getValue();
                }
            }
            // 0x64 combines the snoreSleepData bit 0x4 with the view-model and full-invalidation
            // bits.
            if ((dirtyFlags & 0x64L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.snoreSleepData
                    viewmodelSnoreSleepData = viewmodel.getSnoreSleepData();
                }
                updateLiveDataRegistration(2, viewmodelSnoreSleepData);


                if (viewmodelSnoreSleepData != null) {
                    // read viewmodel.snoreSleepData.getValue()
                    viewmodelSnoreSleepDataGetValue = viewmodelSnoreSleepData.getValue();
                }
            }
            // 0x68 combines the sleepDurationData bit 0x8 with the view-model and
            // full-invalidation bits.
            if ((dirtyFlags & 0x68L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.sleepDurationData
                    viewmodelSleepDurationData = viewmodel.getSleepDurationData();
                }
                updateLiveDataRegistration(3, viewmodelSleepDurationData);


                if (viewmodelSleepDurationData != null) {
                    // read viewmodel.sleepDurationData.getValue()
                    viewmodelSleepDurationDataGetValue1 = viewmodelSleepDurationData.getValue();
                }
            }
            // 0x70 combines the sleepData bit 0x10 with the view-model and full-invalidation bits.
            if ((dirtyFlags & 0x70L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.sleepData
                    viewmodelSleepData = viewmodel.getSleepData();
                }
                updateLiveDataRegistration(4, viewmodelSleepData);


                if (viewmodelSleepData != null) {
                    // read viewmodel.sleepData.getValue()
                    viewmodelSleepDataGetValue = viewmodelSleepData.getValue();
                }
            }
        }
        // Each apply mask must stay identical to its read mask. An adapter called without the
        // matching read would receive the null default and be handed no data.
        if ((dirtyFlags & 0x70L) != 0) {

            com.melrirex.mianchongsleep.bindingAdapter.BarChartBindingAdapter.initSleepBarChart(this.bcSleepChart, viewmodelSleepDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // The fall-asleep and awake-time charts share initAverageTimeLineChart and the
            // AverageType3 triple type. They differ only in the target chart and the source.
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageTimeLineChart(this.lcAsleepTime, viewmodelFallSleepDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageTimeLineChart(this.lcAwakeTime, viewmodelAwakeTimeDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // Sleep duration uses the AverageType4 triple and a separate adapter,
            // initAverageDurationLineChart.
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageDurationLineChart(this.lcSleepTime, viewmodelSleepDurationDataGetValue1);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Both snore charts read the same triple, so a single change to snoreSleepData redraws
            // both in this order.
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initSnoreLineChart(this.lcSnoreDuration, viewmodelSnoreSleepDataGetValue);
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initInterveneLineChart(this.llSnoreIntervene, viewmodelSnoreSleepDataGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewmodel.fallSleepData
        flag 1 (0x2L): viewmodel.awakeTimeData
        flag 2 (0x4L): viewmodel.snoreSleepData
        flag 3 (0x8L): viewmodel.sleepDurationData
        flag 4 (0x10L): viewmodel.sleepData
        flag 5 (0x20L): viewmodel
        flag 6 (0x40L): null
    flag mapping end*/
}
