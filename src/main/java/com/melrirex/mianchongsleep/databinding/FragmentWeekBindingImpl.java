/*
 * Connects a weekly sleep report layout to a WeekViewModel. It finds the layout's views and hands
 * them, typed, to the superclass. It then feeds five LiveData values to six chart views; the snore
 * data drives two of them. All binding state lives in mDirtyFlags, a seven-bit mask guarded by
 * synchronized(this). invalidateAll, setViewmodel and the per-source change handlers set bits and
 * then request a rebind. executeBindings later takes a snapshot of the mask and clears it. For
 * each source whose bit is set, or when the view model bit or the full-invalidate bit is set, it
 * re-registers the source and redraws its charts.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.BR;
import com.melrirex.mianchongsleep.R;

/**
 * The constructor fills the typed view fields inherited from FragmentWeekBinding through its super
 * call; this class adds only the dirty-flag logic and the chart updates.
 */
public class FragmentWeekBindingImpl extends FragmentWeekBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to a fixed slot, 7 through 83, in the bindings array. Slots 0 to 6
     * are not listed here: they hold the root scroll view and the six chart views, which the
     * constructor later untags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.spbScore, 7);
        sViewsWithIds.put(R.id.tvScoreState, 8);
        sViewsWithIds.put(R.id.tvSelectDate, 9);
        sViewsWithIds.put(R.id.tvAverageSleepTime, 10);
        sViewsWithIds.put(R.id.tvSleepDuration, 11);
        sViewsWithIds.put(R.id.tvSleepWeek1, 12);
        sViewsWithIds.put(R.id.tvSleepWeek2, 13);
        sViewsWithIds.put(R.id.tvSleepWeek3, 14);
        sViewsWithIds.put(R.id.tvSleepWeek4, 15);
        sViewsWithIds.put(R.id.tvSleepWeek5, 16);
        sViewsWithIds.put(R.id.tvSleepWeek6, 17);
        sViewsWithIds.put(R.id.tvSleepWeek7, 18);
        sViewsWithIds.put(R.id.cpbDeepSleep, 19);
        sViewsWithIds.put(R.id.tvDeepSleep, 20);
        sViewsWithIds.put(R.id.tvDeepSleepValue, 21);
        sViewsWithIds.put(R.id.cpbRem, 22);
        sViewsWithIds.put(R.id.tvRem, 23);
        sViewsWithIds.put(R.id.tvRemValue, 24);
        sViewsWithIds.put(R.id.cpbLightSleep, 25);
        sViewsWithIds.put(R.id.tvLightSleep, 26);
        sViewsWithIds.put(R.id.tvLightSleepValue, 27);
        sViewsWithIds.put(R.id.cpAwake, 28);
        sViewsWithIds.put(R.id.tvAwake, 29);
        sViewsWithIds.put(R.id.tvAwakeCount, 30);
        sViewsWithIds.put(R.id.tvNapDuration, 31);
        sViewsWithIds.put(R.id.tvNapDurationValue, 32);
        sViewsWithIds.put(R.id.clSnore, 33);
        sViewsWithIds.put(R.id.tvSnoreMonitoring, 34);
        sViewsWithIds.put(R.id.tvSnoreDuration, 35);
        sViewsWithIds.put(R.id.tvAverageSnoreDuration, 36);
        sViewsWithIds.put(R.id.tvNoSnore, 37);
        sViewsWithIds.put(R.id.tvSnoreIntervene, 38);
        sViewsWithIds.put(R.id.tvAverageSnoreIntervene, 39);
        sViewsWithIds.put(R.id.tvSnoreDurationHint, 40);
        sViewsWithIds.put(R.id.tvSnoreInterveneHint, 41);
        sViewsWithIds.put(R.id.tvSleepRelaxed, 42);
        sViewsWithIds.put(R.id.llWeek, 43);
        sViewsWithIds.put(R.id.tvSnoreWeek1, 44);
        sViewsWithIds.put(R.id.tvSnoreWeek2, 45);
        sViewsWithIds.put(R.id.tvSnoreWeek3, 46);
        sViewsWithIds.put(R.id.tvSnoreWeek4, 47);
        sViewsWithIds.put(R.id.tvSnoreWeek5, 48);
        sViewsWithIds.put(R.id.tvSnoreWeek6, 49);
        sViewsWithIds.put(R.id.tvSnoreWeek7, 50);
        sViewsWithIds.put(R.id.tvSleepTrend, 51);
        sViewsWithIds.put(R.id.tvAsleepTime, 52);
        sViewsWithIds.put(R.id.tvAverageFallSleep, 53);
        sViewsWithIds.put(R.id.llAsleepTime, 54);
        sViewsWithIds.put(R.id.tvAsleepWeek1, 55);
        sViewsWithIds.put(R.id.tvAsleepWeek2, 56);
        sViewsWithIds.put(R.id.tvAsleepWeek3, 57);
        sViewsWithIds.put(R.id.tvAsleepWeek4, 58);
        sViewsWithIds.put(R.id.tvAsleepWeek5, 59);
        sViewsWithIds.put(R.id.tvAsleepWeek6, 60);
        sViewsWithIds.put(R.id.tvAsleepWeek7, 61);
        sViewsWithIds.put(R.id.tvAwakeTime, 62);
        sViewsWithIds.put(R.id.tvAverageAwakeTime, 63);
        sViewsWithIds.put(R.id.llAwakeTime, 64);
        sViewsWithIds.put(R.id.tvAwakeWeek1, 65);
        sViewsWithIds.put(R.id.tvAwakeWeek2, 66);
        sViewsWithIds.put(R.id.tvAwakeWeek3, 67);
        sViewsWithIds.put(R.id.tvAwakeWeek4, 68);
        sViewsWithIds.put(R.id.tvAwakeWeek5, 69);
        sViewsWithIds.put(R.id.tvAwakeWeek6, 70);
        sViewsWithIds.put(R.id.tvAwakeWeek7, 71);
        sViewsWithIds.put(R.id.tvSleepTime, 72);
        sViewsWithIds.put(R.id.tvAverageSleepDuration, 73);
        sViewsWithIds.put(R.id.llSleepTime, 74);
        sViewsWithIds.put(R.id.tvTimeWeek1, 75);
        sViewsWithIds.put(R.id.tvTimeWeek2, 76);
        sViewsWithIds.put(R.id.tvTimeWeek3, 77);
        sViewsWithIds.put(R.id.tvTimeWeek4, 78);
        sViewsWithIds.put(R.id.tvTimeWeek5, 79);
        sViewsWithIds.put(R.id.tvTimeWeek6, 80);
        sViewsWithIds.put(R.id.tvTimeWeek7, 81);
        sViewsWithIds.put(R.id.viewDivider, 82);
        sViewsWithIds.put(R.id.tvSuggestion, 83);
    }

    public FragmentWeekBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 84 is the size of the bindings array, one entry for each slot 0 to 83. It must stay
        // above the largest slot used in sViewsWithIds or in the super call below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 84, sIncludes, sViewsWithIds));
    }
    private FragmentWeekBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the count of observed local fields, matching local ids 0 to 4 in onFieldChange
        // and updateLiveDataRegistration. The order of the casts must match the
        // FragmentWeekBinding constructor's parameters. A cast throws ClassCastException if the
        // layout changes a view's type.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.BarChart) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[28]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[19]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[25]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[22]
            , (com.github.mikephil.charting.charts.LineChart) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[5]
            , (com.github.mikephil.charting.charts.LineChart) bindings[6]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (android.widget.LinearLayout) bindings[54]
            , (android.widget.LinearLayout) bindings[64]
            , (android.widget.LinearLayout) bindings[74]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (android.widget.LinearLayout) bindings[43]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (com.melrirex.mianchongsleep.widget.ScoreProgressBar) bindings[7]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[68]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[79]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.view.View) bindings[82]
            );
        // These seven views, the root and the six charts at slots 0 to 6, carried binding tags
        // that mapBindings used to find them. The tags are reset to null once the views are
        // captured.
        this.bcSleepChart.setTag(null);
        this.lcAsleepTime.setTag(null);
        this.lcAwakeTime.setTag(null);
        this.lcSleepTime.setTag(null);
        this.lcSnoreDuration.setTag(null);
        this.llSnoreIntervene.setTag(null);
        this.nsvWeek.setTag(null);
        // Attaches this binding to the root view, so that DataBindingUtil lookups on the root
        // return this instance.
        setRootTag(root);
        // Forces the first bind pass, so every chart is drawn once even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is flag 6. Every mask that executeBindings tests (0x61, 0x62, 0x64,
                // 0x68, 0x70) contains it, so one full invalidation re-reads all five sources.
                // Plain assignment is enough, since this single bit already reaches every branch.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True whenever any flag bit is still set, for example from the constructor's
            // invalidateAll until the first executeBindings clears the mask.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 2 is handled; it is passed to setViewmodel. Any other id leaves state
        // unchanged and returns false. A value of the wrong type makes the cast throw
        // ClassCastException.
        boolean variableSet = true;
        if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.report.WeekViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.WeekViewModel Viewmodel) {
        // The field is stored before bit 0x20 is set. Every read mask includes 0x20, so a new view
        // model, or null, makes the next pass re-register all five LiveData sources. With null,
        // each source is registered as null and the adapters receive null values.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        // Reports the change to anything observing this binding's viewmodel property, then asks
        // for a rebind.
        notifyPropertyChanged(BR.viewmodel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateLiveDataRegistration: 0 fallSleepData, 1
        // awakeTime, 2 snore, 3 sleepDuration, 4 sleepData. A true result tells the base class to
        // schedule a rebind; an unknown id returns false.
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
        // Sets only this source's bit, and only when fieldId is BR._all. Example: fallSleepData
        // posts a value, so the mask becomes 0x1. In executeBindings only the 0x61 test matches,
        // so only lcAsleepTime is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAwakeTimeData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelAwakeTimeData, int fieldId) {
        // Bit 0x2 is picked up by the 0x62 mask, so only the awake-time chart is redrawn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSnoreSleepData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String>> ViewmodelSnoreSleepData, int fieldId) {
        // Bit 0x4 is matched by the 0x64 mask, which redraws both snore-based charts together.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSleepDurationData(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelSleepDurationData, int fieldId) {
        // Bit 0x8 is matched by the 0x68 mask, which redraws only lcSleepTime.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSleepData(androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> ViewmodelSleepData, int fieldId) {
        // Bit 0x10 is matched by the 0x70 mask, which redraws only the bar chart.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared in one locked step. A change that arrives during this
        // pass then sets fresh bits and triggers another rebind instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelSleepDataGetValue = null;
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelFallSleepDataGetValue = null;
        // A local copy, so that every read in this pass uses the same view model instance even if
        // setViewmodel runs at the same time.
        com.melrirex.mianchongsleep.module.report.WeekViewModel viewmodel = mViewmodel;
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelAwakeTimeDataGetValue = null;
        kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>> viewmodelSleepDurationDataGetValue = null;
        kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String> viewmodelSnoreSleepDataGetValue = null;

        // 0x7f covers all seven flags; if none is set, no source is read and every chart call
        // below is skipped.
        if ((dirtyFlags & 0x7fL) != 0) {


            // 0x61 is bits 0, 5 and 6: fallSleepData changed, a new view model was set, or all
            // bindings were invalidated.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelFallSleepData = null;

                if (viewmodel != null) {
                    // read viewmodel.fallSleepData
                    viewmodelFallSleepData = viewmodel.getFallSleepData();
                }
                // Runs even when the LiveData is null. This moves local field 0 from any earlier
                // source to the current one, so a replaced view model stops driving this chart.
                updateLiveDataRegistration(0, viewmodelFallSleepData);


                // The value stays null when the view model, the LiveData or its current value is
                // absent; initAverageTimeLineChart then receives null.
                if (viewmodelFallSleepData != null) {
                    // read viewmodel.fallSleepData.getValue()
                    viewmodelFallSleepDataGetValue = viewmodelFallSleepData.getValue();
                }
            }
            // 0x62 is bits 1, 5 and 6, for awakeTimeData, registered as local field 1.
            if ((dirtyFlags & 0x62L) != 0) {
                androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType3, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelAwakeTimeData = null;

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
            // 0x68 is bits 3, 5 and 6. sleepDurationData uses local field 3 even though this block
            // runs before the snore block, which uses 2.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, com.melrirex.mianchongsleep.ble.AverageType4, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelSleepDurationData = null;

                if (viewmodel != null) {
                    // read viewmodel.sleepDurationData
                    viewmodelSleepDurationData = viewmodel.getSleepDurationData();
                }
                updateLiveDataRegistration(3, viewmodelSleepDurationData);


                if (viewmodelSleepDurationData != null) {
                    // read viewmodel.sleepDurationData.getValue()
                    viewmodelSleepDurationDataGetValue = viewmodelSleepDurationData.getValue();
                }
            }
            // 0x64 is bits 2, 5 and 6, for snoreSleepData, registered as local field 2.
            if ((dirtyFlags & 0x64L) != 0) {
                androidx.lifecycle.MutableLiveData<kotlin.Triple<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>, java.lang.String>> viewmodelSnoreSleepData = null;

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
            // 0x70 is bits 4, 5 and 6, for sleepData, the only source held as a Pair.
            if ((dirtyFlags & 0x70L) != 0) {
                androidx.lifecycle.MutableLiveData<kotlin.Pair<java.lang.String, java.util.ArrayList<com.lk.baselibrary.retrofit.response.DaySleepReportResponse>>> viewmodelSleepData = null;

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
        // The view updates test the same masks as the reads above. Each adapter is therefore
        // called only in a pass where its value was just read; a mismatched mask would pass the
        // initial null instead.
        if ((dirtyFlags & 0x70L) != 0) {

            // The bar chart takes the whole sleepData pair, a label string plus the list of day
            // reports.
            com.melrirex.mianchongsleep.bindingAdapter.BarChartBindingAdapter.initSleepBarChart(this.bcSleepChart, viewmodelSleepDataGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // Both average-time charts share one adapter. They differ only in the view and in the
            // triple they receive.
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageTimeLineChart(this.lcAsleepTime, viewmodelFallSleepDataGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageTimeLineChart(this.lcAwakeTime, viewmodelAwakeTimeDataGetValue);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // The duration chart's triple holds an AverageType4 where the time charts hold an
            // AverageType3, so it uses its own adapter.
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initAverageDurationLineChart(this.lcSleepTime, viewmodelSleepDurationDataGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // The one snore triple read in this pass feeds both views, so the snore chart and
            // llSnoreIntervene always show the same data.
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initSnoreLineChart(this.lcSnoreDuration, viewmodelSnoreSleepDataGetValue);
            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initInterveneLineChart(this.llSnoreIntervene, viewmodelSnoreSleepDataGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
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
