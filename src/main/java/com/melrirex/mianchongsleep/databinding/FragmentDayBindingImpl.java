/*
 * Binds a day-report layout to a click handler and has no data-driven view updates. The
 * constructor maps the inflated view tree into a 90-slot array. It passes most slots to the parent
 * class's fields and keeps slots 0 to 3 in its own fields. Three click listeners, with source ids
 * 1 to 3, are attached in the first binding pass, which invalidateAll starts. Each click goes
 * through _internalCallbackOnClick, which reads the click handler current at that moment, so
 * replacing it with setClick needs no listener rebinding.
 */
package com.melrirex.mianchongsleep.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.generated.callback.OnClickListener;

public class FragmentDayBindingImpl extends FragmentDayBinding implements OnClickListener.Listener {

    /**
     * Null means this layout maps no included sub-layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps a view id to its slot in the bindings array; mapBindings uses it to fill slots 4 to
        // 89, while slots 0 to 3 are not listed and are located another way, then have their tags
        // cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.nsvDay, 4);
        sViewsWithIds.put(R.id.llHasData, 5);
        sViewsWithIds.put(R.id.spbScore, 6);
        sViewsWithIds.put(R.id.tvScoreState, 7);
        sViewsWithIds.put(R.id.tvNightSleep, 8);
        sViewsWithIds.put(R.id.tvAllSleepDuration, 9);
        sViewsWithIds.put(R.id.tvSleepStage, 10);
        sViewsWithIds.put(R.id.tvStageTime, 11);
        sViewsWithIds.put(R.id.tvStageDuration, 12);
        sViewsWithIds.put(R.id.scvSleep, 13);
        sViewsWithIds.put(R.id.tvAiSleepManager, 14);
        sViewsWithIds.put(R.id.tvRobot, 15);
        sViewsWithIds.put(R.id.tvXiaoMian, 16);
        sViewsWithIds.put(R.id.cpbDeepSleep, 17);
        sViewsWithIds.put(R.id.tvDeepSleep, 18);
        sViewsWithIds.put(R.id.tvDeepSleepValue, 19);
        sViewsWithIds.put(R.id.cpbRem, 20);
        sViewsWithIds.put(R.id.tvRem, 21);
        sViewsWithIds.put(R.id.tvRemValue, 22);
        sViewsWithIds.put(R.id.cpbLightSleep, 23);
        sViewsWithIds.put(R.id.tvLightSleep, 24);
        sViewsWithIds.put(R.id.tvLightSleepValue, 25);
        sViewsWithIds.put(R.id.cpAwake, 26);
        sViewsWithIds.put(R.id.tvAwake, 27);
        sViewsWithIds.put(R.id.tvAwakeCount, 28);
        sViewsWithIds.put(R.id.tvBedtime, 29);
        sViewsWithIds.put(R.id.ivBedtime, 30);
        sViewsWithIds.put(R.id.tvBedtimeValue, 31);
        sViewsWithIds.put(R.id.tvBedtimeCompare, 32);
        sViewsWithIds.put(R.id.tvAsleepTime, 33);
        sViewsWithIds.put(R.id.ivAsleepTime, 34);
        sViewsWithIds.put(R.id.tvAsleepTimeValue, 35);
        sViewsWithIds.put(R.id.ivAsleepTimeCompare, 36);
        sViewsWithIds.put(R.id.tvBedDuration, 37);
        sViewsWithIds.put(R.id.ivBedDuration, 38);
        sViewsWithIds.put(R.id.tvBedDurationValue, 39);
        sViewsWithIds.put(R.id.ivBedDurationCompare, 40);
        sViewsWithIds.put(R.id.tvWakeUpTime, 41);
        sViewsWithIds.put(R.id.ivWakeUpTime, 42);
        sViewsWithIds.put(R.id.tvWakeUpTimeValue, 43);
        sViewsWithIds.put(R.id.ivWakeUpTimeCompare, 44);
        sViewsWithIds.put(R.id.tvAwakeTime, 45);
        sViewsWithIds.put(R.id.ivAwakeTime, 46);
        sViewsWithIds.put(R.id.tvAwakeTimeValue, 47);
        sViewsWithIds.put(R.id.ivAwakeTimeCompare, 48);
        sViewsWithIds.put(R.id.tvSleepDuration, 49);
        sViewsWithIds.put(R.id.ivSleepDuration, 50);
        sViewsWithIds.put(R.id.tvSleepDurationValue, 51);
        sViewsWithIds.put(R.id.ivSleepDurationCompare, 52);
        sViewsWithIds.put(R.id.tvHeartRate, 53);
        sViewsWithIds.put(R.id.tvHeartRateLevel, 54);
        sViewsWithIds.put(R.id.tvHeartRateValue, 55);
        sViewsWithIds.put(R.id.ivHeartRate, 56);
        sViewsWithIds.put(R.id.viewSplitH, 57);
        sViewsWithIds.put(R.id.tvBreathRate, 58);
        sViewsWithIds.put(R.id.tvBreathRateLevel, 59);
        sViewsWithIds.put(R.id.tvBreathRateValue, 60);
        sViewsWithIds.put(R.id.ivBreathRate, 61);
        sViewsWithIds.put(R.id.viewSplitV, 62);
        sViewsWithIds.put(R.id.tvSnoreMonitoring, 63);
        sViewsWithIds.put(R.id.tvSnoreValue, 64);
        sViewsWithIds.put(R.id.ivSnoreCompare, 65);
        sViewsWithIds.put(R.id.tvSnoreDuration, 66);
        sViewsWithIds.put(R.id.tvSnoreValue2, 67);
        sViewsWithIds.put(R.id.ivSnoreCompare2, 68);
        sViewsWithIds.put(R.id.viewSplitH2, 69);
        sViewsWithIds.put(R.id.tvSnoreIntervene, 70);
        sViewsWithIds.put(R.id.tvSnoreInterveneValue, 71);
        sViewsWithIds.put(R.id.tvNumber, 72);
        sViewsWithIds.put(R.id.ivNumberCompare, 73);
        sViewsWithIds.put(R.id.rlRestingTime, 74);
        sViewsWithIds.put(R.id.rvRestingTime, 75);
        sViewsWithIds.put(R.id.ivDoctor, 76);
        sViewsWithIds.put(R.id.tvSleepAdviceTitle, 77);
        sViewsWithIds.put(R.id.tvSleepAdviceContent, 78);
        sViewsWithIds.put(R.id.clAbnormal, 79);
        sViewsWithIds.put(R.id.tvAbnormal, 80);
        sViewsWithIds.put(R.id.tvAccordingToManual, 81);
        sViewsWithIds.put(R.id.tvPlacementIndication, 82);
        sViewsWithIds.put(R.id.tvPlacementPosition, 83);
        sViewsWithIds.put(R.id.clInterruption, 84);
        sViewsWithIds.put(R.id.tvInterruption1, 85);
        sViewsWithIds.put(R.id.tvInterruption2, 86);
        sViewsWithIds.put(R.id.clSyncing, 87);
        sViewsWithIds.put(R.id.tvSync, 88);
        sViewsWithIds.put(R.id.tvStatus, 89);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Slots 0 to 3 are never handed to the parent constructor, so this class keeps its own
     * references; slots 1, 2 and 3 are the only views that get click listeners.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback128;
    /**
     * Source id 3: attached to mboundView3 and ends in healthData on the click handler.
     */
    private final android.view.View.OnClickListener mCallback129;
    /**
     * Source id 1: attached to mboundView1 and ends in aiSleepManager; mCallback128 (source id 2)
     * does the same for mboundView2 with remIllustrate.
     */
    private final android.view.View.OnClickListener mCallback127;

    /**
     * Walks the root's view tree once and collects 90 views, slot indexes 0 to 89, before
     * delegating to the private constructor.
     */
    public FragmentDayBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 90, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array; every index read here must lie below the 90 requested by the
     * public constructor, or the array access fails.
     */
    private FragmentDayBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, which is why onFieldChange never has anything to react to;
        // the views are passed in the parent's parameter order, not slot order, so the first
        // argument is slot 79.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[79]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[84]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[87]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[26]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[17]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[23]
            , (com.melrirex.mianchongsleep.widget.CircleProgressBar) bindings[20]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[48]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[40]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[61]
            , (android.widget.ImageView) bindings[76]
            , (android.widget.ImageView) bindings[56]
            , (android.widget.ImageView) bindings[73]
            , (android.widget.ImageView) bindings[50]
            , (android.widget.ImageView) bindings[52]
            , (android.widget.ImageView) bindings[65]
            , (android.widget.ImageView) bindings[68]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[4]
            , (android.widget.LinearLayout) bindings[74]
            , (androidx.recyclerview.widget.RecyclerView) bindings[75]
            , (com.melrirex.mianchongsleep.widget.SleepCycleView) bindings[13]
            , (com.melrirex.mianchongsleep.widget.ScoreProgressBar) bindings[6]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[58]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[86]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[82]
            , (android.widget.TextView) bindings[83]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[15]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[78]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[66]
            , (android.widget.TextView) bindings[70]
            , (android.widget.TextView) bindings[71]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[64]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[89]
            , (android.widget.ImageView) bindings[88]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[16]
            , (android.view.View) bindings[57]
            , (android.view.View) bindings[69]
            , (android.view.View) bindings[62]
            );
        // The tag on each of these views only marked it for mapping and is not needed once the
        // reference is held.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root view so library lookups from the root view return this
        // instance.
        setRootTag(root);
        // listeners
        mCallback128 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 2);
        // Each listener holds this binding plus a source id, and the id selects the branch taken
        // in _internalCallbackOnClick.
        mCallback129 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 3);
        mCallback127 = new com.melrirex.mianchongsleep.generated.callback.OnClickListener(this, 1);
        // Runs after all fields are assigned, so the first executeBindings pass finds the
        // listeners ready to attach.
        invalidateAll();
    }

    /**
     * Overwrites the dirty flags with just 0x2 instead of OR-ing it in; any pending 0x1 bit is
     * dropped, which loses nothing because no branch checks 0x1.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit remains, and executeBindings clears them all.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // mDirtyFlags starts as all ones, so a binding counts as pending even before the
            // constructor's invalidateAll replaces that with 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Variable id 1 is the only one this layout accepts, and its value must be a
     * DayFragment.ProxyClick or the cast throws; any other id returns false so the caller knows
     * the value was not taken.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (1 == variableId) {
            setClick((com.melrirex.mianchongsleep.module.report.DayFragment.ProxyClick) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler, marks bit 0x1, notifies observers of property 1 and asks for a rebind.
     */
    @Override
    public void setClick(@Nullable com.melrirex.mianchongsleep.module.report.DayFragment.ProxyClick Click) {
        // Assigned before the flag is set, so any rebind or click that follows sees the new
        // handler; passing null makes all three clicks do nothing.
        this.mClick = Click;
        synchronized(this) {
            // executeBindings only tests 0x2, so this bit causes no view update; the listeners
            // already read mClick when clicked.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * With no local observable fields registered, no field change can arrive, so it always reports
     * no rebind needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes the dirty flags and zeroes them under the lock, so bits set while views are being
     * updated wait for the next pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melrirex.mianchongsleep.module.report.DayFragment.ProxyClick click = mClick;

        // Example: after the constructor, flags are 0x2 and 0x2 & 0x2 is nonzero, so listeners are
        // attached; after a later setClick alone, flags are 0x1 and this block is skipped.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView1.setOnClickListener(mCallback127);
            this.mboundView2.setOnClickListener(mCallback128);
            this.mboundView3.setOnClickListener(mCallback129);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // click
        com.melrirex.mianchongsleep.module.report.DayFragment.ProxyClick click = mClick;
        // click != null
        boolean clickJavaLangObjectNull = false;



        // A null handler makes the click a no-op in every case, and an unknown source id falls
        // through the switch and does nothing.
        switch(sourceId) {
            // Source id 1, from mboundView1.
            case 1: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.aiSleepManager();
                }
                break;
            }
            // Source id 2, from mboundView2.
            case 2: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.remIllustrate();
                }
                break;
            }
            // Source id 3, from mboundView3.
            case 3: {
                // click != null
                clickJavaLangObjectNull = (click) != (null);
                if (clickJavaLangObjectNull) {




                    click.healthData();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): click
        flag 1 (0x2L): null
    flag mapping end*/
}
