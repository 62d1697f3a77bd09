/*
 * Binds the health-data screen. A heart-rate line chart, a breath-rate line chart and a snore bar
 * chart follow LiveData held by a HealthDataViewModel, and an image view calls the handler's
 * titleBarLeft when tapped. The setters set dirty bits, and LiveData changes arrive in
 * onFieldChange by observer slot 0 to 4 and set that slot's bit. executeBindings masks these bits
 * so each chart rereads only its own LiveData, re-registers the observers and redraws through
 * LineChartBindingAdapter or BarChartBindingAdapter. mDirtyFlags, guarded by synchronized(this),
 * carries eight bits listed in the mapping at the end.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melrirex.mianchongsleep.R;

public class ActivityHealthDataBindingImpl extends ActivityHealthDataBinding implements com.melrirex.mianchongsleep.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The IDs take slots 5 to 27. Slots 0 to 4 hold the root, the clickable image and the
        // three charts, found by binding tag, which is why only those five have their tags cleared
        // below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlTitle, 5);
        sViewsWithIds.put(R.id.tvTitleName, 6);
        sViewsWithIds.put(R.id.tvHeartRate, 7);
        sViewsWithIds.put(R.id.tvHeartRateLevel, 8);
        sViewsWithIds.put(R.id.tvHeartRateValue, 9);
        sViewsWithIds.put(R.id.tbHeartRateUnit, 10);
        sViewsWithIds.put(R.id.tvHeartRateRange, 11);
        sViewsWithIds.put(R.id.tvBreathRate, 12);
        sViewsWithIds.put(R.id.tvBreathRateLevel, 13);
        sViewsWithIds.put(R.id.tvBreathRateValue, 14);
        sViewsWithIds.put(R.id.tbBreathRateUnit, 15);
        sViewsWithIds.put(R.id.tvBreathRateRange, 16);
        sViewsWithIds.put(R.id.llSnore, 17);
        sViewsWithIds.put(R.id.tvSnoreDetection, 18);
        sViewsWithIds.put(R.id.tvSnoreState, 19);
        sViewsWithIds.put(R.id.tvSnoreStr, 20);
        sViewsWithIds.put(R.id.tvSnoreNumber, 21);
        sViewsWithIds.put(R.id.tvSnoreDuration, 22);
        sViewsWithIds.put(R.id.srvSnore, 23);
        sViewsWithIds.put(R.id.llSnoreIntervene, 24);
        sViewsWithIds.put(R.id.tvSnoreInterveneChart, 25);
        sViewsWithIds.put(R.id.tvSnoreInterveneNumber, 26);
        sViewsWithIds.put(R.id.tvSnoreInterveneTime, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ActivityHealthDataBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 28 slots: five tag-found views plus twenty-three ID entries.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private ActivityHealthDataBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // localFieldCount 5 reserves observer slots 0 to 4, one for each LiveData that
        // executeBindings registers through updateLiveDataRegistration; a sixth LiveData would
        // need a larger count.
        super(bindingComponent, root, 5
            , (com.github.mikephil.charting.charts.BarChart) bindings[4]
            , (com.github.mikephil.charting.charts.LineChart) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.RelativeLayout) bindings[5]
            , (com.melrirex.mianchongsleep.widget.SnoreRecordView) bindings[23]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[6]
            );
        // The charts were already stored in fields by the superclass constructor, so their tags
        // can be cleared here.
        this.bcSnore.setTag(null);
        this.lcBreathRate.setTag(null);
        this.lcHeartRate.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 marks a full refresh. It lies inside all three LiveData masks, so the
                // first pass reads every LiveData and registers every observer, and it is the only
                // bit that attaches the click listener.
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
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.report.HealthDataActivity.ProxyClick) variable);
        }
        else if (2 == variableId) {
            setViewmodel((com.melrirex.mianchongsleep.module.report.HealthDataViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClick(@Nullable com.melrirex.mianchongsleep.module.report.HealthDataActivity.ProxyClick Click) {
        this.mClick = Click;
        synchronized(this) {
            // Bit 0x20 lies outside the 0xdf mask, so a new handler causes no LiveData reads or
            // chart work; taps read mClick directly.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.HealthDataViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x40 is part of the 0xc3, 0xcc and 0xd0 masks, so a new viewmodel rereads all
            // five LiveData getters and moves every observer slot to the new objects. A null
            // viewmodel leaves all five as null, which clears every registration.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 heart list, 1 heart
        // type, 2 breath list, 3 breath type, 4 snore intervene. Each handler sets the bit equal
        // to 1 shifted left by its slot, so slot 3 sets 0x8.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelHeartRateList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 1 :
                return onChangeViewmodelHealthTypeHeart((androidx.lifecycle.MutableLiveData<kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String>>) object, fieldId);
            case 2 :
                return onChangeViewmodelBreathRateList((androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.github.mikephil.charting.data.Entry>>) object, fieldId);
            case 3 :
                return onChangeViewmodelHealthTypeBreath((androidx.lifecycle.MutableLiveData<kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String>>) object, fieldId);
            case 4 :
                return onChangeViewmodelSnoreIntervene((androidx.lifecycle.MutableLiveData<kotlin.Triple<java.util.ArrayList<java.lang.Integer>, java.lang.String, java.lang.String>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelHeartRateList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.github.mikephil.charting.data.Entry>> ViewmodelHeartRateList, int fieldId) {
        // LiveData changes arrive with fieldId 0. Returning true asks the base class to schedule a
        // rebind; any other fieldId is ignored. The four handlers below follow the same rule.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHealthTypeHeart(androidx.lifecycle.MutableLiveData<kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String>> ViewmodelHealthTypeHeart, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelBreathRateList(androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.github.mikephil.charting.data.Entry>> ViewmodelBreathRateList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelHealthTypeBreath(androidx.lifecycle.MutableLiveData<kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String>> ViewmodelHealthTypeBreath, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelSnoreIntervene(androidx.lifecycle.MutableLiveData<kotlin.Triple<java.util.ArrayList<java.lang.Integer>, java.lang.String, java.lang.String>> ViewmodelSnoreIntervene, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are taken and zeroed under the lock, so a change that arrives mid-pass
            // stays set for the next pass.
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.report.HealthDataViewModel viewmodel = mViewmodel;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.github.mikephil.charting.data.Entry>> viewmodelHeartRateList = null;
        java.util.ArrayList<com.github.mikephil.charting.data.Entry> viewmodelHeartRateListGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String>> viewmodelHealthTypeHeart = null;
        kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String> viewmodelHealthTypeHeartGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.ArrayList<com.github.mikephil.charting.data.Entry>> viewmodelBreathRateList = null;
        java.util.ArrayList<com.github.mikephil.charting.data.Entry> viewmodelBreathRateListGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String>> viewmodelHealthTypeBreath = null;
        kotlin.Triple<com.melrirex.mianchongsleep.ble.HealthType, java.lang.String, java.lang.String> viewmodelHealthTypeBreathGetValue = null;
        androidx.lifecycle.MutableLiveData<kotlin.Triple<java.util.ArrayList<java.lang.Integer>, java.lang.String, java.lang.String>> viewmodelSnoreIntervene = null;
        kotlin.Triple<java.util.ArrayList<java.lang.Integer>, java.lang.String, java.lang.String> viewmodelSnoreInterveneGetValue = null;

        // 0xdf is every bit except click (0x20). For example, a heart-list update sets 0x1: 0x1 &
        // 0xdf and 0x1 & 0xc3 are nonzero, while 0x1 & 0xcc and 0x1 & 0xd0 are zero, so only the
        // heart values are read and only lcHeartRate is redrawn.
        if ((dirtyFlags & 0xdfL) != 0) {


            // 0xc3 combines heart list (0x1), heart type (0x2), viewmodel (0x40) and full refresh
            // (0x80). The list and type are read together because initHealthLineChart takes both,
            // so a change to either redraws with the current value of the other.
            if ((dirtyFlags & 0xc3L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.heartRateList
                    viewmodelHeartRateList = viewmodel.getHeartRateList();
                    // read viewmodel.healthTypeHeart
                    viewmodelHealthTypeHeart = viewmodel.getHealthTypeHeart();
                }
                // Each call replaces the LiveData that the slot watched before. A null argument,
                // as when viewmodel is null, drops that slot's observer.
                updateLiveDataRegistration(0, viewmodelHeartRateList);
                updateLiveDataRegistration(1, viewmodelHealthTypeHeart);


                // getValue can still be null if the LiveData holds no value yet; such a null can
                // be passed on as the chart's entry list.
                if (viewmodelHeartRateList != null) {
                    // read viewmodel.heartRateList.getValue()
                    viewmodelHeartRateListGetValue = viewmodelHeartRateList.getValue();
                }
                if (viewmodelHealthTypeHeart != null) {
                    // read viewmodel.healthTypeHeart.getValue()
                    viewmodelHealthTypeHeartGetValue = viewmodelHealthTypeHeart.getValue();
                }
            }
            // 0xcc is breath list (0x4), breath type (0x8), viewmodel and full refresh, mirroring
            // the heart block for slots 2 and 3.
            if ((dirtyFlags & 0xccL) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.breathRateList
                    viewmodelBreathRateList = viewmodel.getBreathRateList();
                    // read viewmodel.healthTypeBreath
                    viewmodelHealthTypeBreath = viewmodel.getHealthTypeBreath();
                }
                updateLiveDataRegistration(2, viewmodelBreathRateList);
                updateLiveDataRegistration(3, viewmodelHealthTypeBreath);


                if (viewmodelBreathRateList != null) {
                    // read viewmodel.breathRateList.getValue()
                    viewmodelBreathRateListGetValue = viewmodelBreathRateList.getValue();
                }
                if (viewmodelHealthTypeBreath != null) {
                    // read viewmodel.healthTypeBreath.getValue()
                    viewmodelHealthTypeBreathGetValue = viewmodelHealthTypeBreath.getValue();
                }
            }
            // 0xd0 is snore intervene (0x10), viewmodel and full refresh. The same mask later
            // decides whether initSnoreInterveneBarChart runs, and it runs even when the Triple
            // read here is null.
            if ((dirtyFlags & 0xd0L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.snoreIntervene
                    viewmodelSnoreIntervene = viewmodel.getSnoreIntervene();
                }
                updateLiveDataRegistration(4, viewmodelSnoreIntervene);


                if (viewmodelSnoreIntervene != null) {
                    // read viewmodel.snoreIntervene.getValue()
                    viewmodelSnoreInterveneGetValue = viewmodelSnoreIntervene.getValue();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xd0L) != 0) {
            // api target 1

            com.melrirex.mianchongsleep.bindingAdapter.BarChartBindingAdapter.initSnoreInterveneBarChart(this.bcSnore, viewmodelSnoreInterveneGetValue);
        }
        // healthType is a non-null Kotlin parameter: bind the chart once the type is known
        if ((dirtyFlags & 0xccL) != 0 && viewmodelHealthTypeBreathGetValue != null) {
            // api target 1

            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initHealthLineChart(this.lcBreathRate, viewmodelHealthTypeBreathGetValue, viewmodelBreathRateListGetValue);
        }
        // Uses the same 0xc3 mask as the read block, so the chart is redrawn only when its inputs
        // were reread. When viewmodel or the type's value is null, the type stays null and the
        // chart is left as it was.
        if ((dirtyFlags & 0xc3L) != 0 && viewmodelHealthTypeHeartGetValue != null) {
            // api target 1

            com.melrirex.mianchongsleep.bindingAdapter.LineChartBindingAdapter.initHealthLineChart(this.lcHeartRate, viewmodelHealthTypeHeartGetValue, viewmodelHeartRateListGetValue);
        }
        // Only a full refresh attaches the listener; it is set once, and its target is looked up
        // at tap time.
        if ((dirtyFlags & 0x80L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click != null
        boolean clickJavaLangObjectNull = false;
        // click
        com.melrirex.mianchongsleep.module.report.HealthDataActivity.ProxyClick click = mClick;



        // The handler is read once into a local, so the null test and the titleBarLeft call see
        // the same object; with no handler set, the tap is ignored.
        clickJavaLangObjectNull = (click) != (null);
        if (clickJavaLangObjectNull) {




            click.titleBarLeft();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.heartRateList
        flag 1 (0x2L): viewmodel.healthTypeHeart
        flag 2 (0x4L): viewmodel.breathRateList
        flag 3 (0x8L): viewmodel.healthTypeBreath
        flag 4 (0x10L): viewmodel.snoreIntervene
        flag 5 (0x20L): click
        flag 6 (0x40L): viewmodel
        flag 7 (0x80L): null
    flag mapping end*/
}
