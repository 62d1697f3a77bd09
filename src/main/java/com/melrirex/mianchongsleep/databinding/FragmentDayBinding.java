/*
 * Holds typed references to the views of the fragment_day layout and one bindable
 * DayFragment.ProxyClick value. Static inflate overloads build a new view tree from
 * R.layout.fragment_day, and bind overloads attach to a view tree that already exists. Each
 * overload without a component argument fetches DataBindingUtil.getDefaultComponent() and forwards
 * to its deprecated twin, which calls into ViewDataBinding. The protected constructor receives the
 * root and each child view and stores them once in final fields, so callers reach views directly
 * instead of looking them up by id. setClick is abstract and left to a concrete subclass, while
 * getClick reads the shared mClick field.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.DayFragment;
import com.melrirex.mianchongsleep.widget.CircleProgressBar;
import com.melrirex.mianchongsleep.widget.ScoreProgressBar;
import com.melrirex.mianchongsleep.widget.SleepCycleView;

/**
 * Abstract with a protected constructor, so any instance is a concrete subclass; obtain one
 * through the static inflate or bind methods rather than constructing it.
 */
public abstract class FragmentDayBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAbnormal;

  @NonNull
  public final ConstraintLayout clInterruption;

  @NonNull
  public final ConstraintLayout clSyncing;

  /**
   * The four CircleProgressBar fields are custom widgets, not stock TextViews, so any
   * value-setting calls go through that widget's own API.
   */
  @NonNull
  public final CircleProgressBar cpAwake;

  @NonNull
  public final CircleProgressBar cpbDeepSleep;

  @NonNull
  public final CircleProgressBar cpbLightSleep;

  @NonNull
  public final CircleProgressBar cpbRem;

  @NonNull
  public final ImageView ivAsleepTime;

  @NonNull
  public final ImageView ivAsleepTimeCompare;

  @NonNull
  public final ImageView ivAwakeTime;

  @NonNull
  public final ImageView ivAwakeTimeCompare;

  @NonNull
  public final ImageView ivBedDuration;

  @NonNull
  public final ImageView ivBedDurationCompare;

  @NonNull
  public final ImageView ivBedtime;

  @NonNull
  public final ImageView ivBreathRate;

  @NonNull
  public final ImageView ivDoctor;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final ImageView ivNumberCompare;

  @NonNull
  public final ImageView ivSleepDuration;

  @NonNull
  public final ImageView ivSleepDurationCompare;

  @NonNull
  public final ImageView ivSnoreCompare;

  @NonNull
  public final ImageView ivSnoreCompare2;

  @NonNull
  public final ImageView ivWakeUpTime;

  @NonNull
  public final ImageView ivWakeUpTimeCompare;

  @NonNull
  public final LinearLayout llHasData;

  @NonNull
  public final NestedScrollView nsvDay;

  /**
   * Declared as a LinearLayout although its prefix differs from the other LinearLayout field; code
   * that casts or sets layout params must use LinearLayout types.
   */
  @NonNull
  public final LinearLayout rlRestingTime;

  @NonNull
  public final RecyclerView rvRestingTime;

  /**
   * SleepCycleView and ScoreProgressBar are custom widget types from the app's widget package,
   * held like the other views as final references.
   */
  @NonNull
  public final SleepCycleView scvSleep;

  @NonNull
  public final ScoreProgressBar spbScore;

  @NonNull
  public final TextView tvAbnormal;

  @NonNull
  public final TextView tvAccordingToManual;

  @NonNull
  public final TextView tvAiSleepManager;

  @NonNull
  public final TextView tvAllSleepDuration;

  @NonNull
  public final TextView tvAsleepTime;

  @NonNull
  public final TextView tvAsleepTimeValue;

  @NonNull
  public final TextView tvAwake;

  @NonNull
  public final TextView tvAwakeCount;

  @NonNull
  public final TextView tvAwakeTime;

  @NonNull
  public final TextView tvAwakeTimeValue;

  @NonNull
  public final TextView tvBedDuration;

  @NonNull
  public final TextView tvBedDurationValue;

  @NonNull
  public final TextView tvBedtime;

  /**
   * Typed as ImageView even though its prefix matches the TextView fields; text methods are not
   * available on it without a different view.
   */
  @NonNull
  public final ImageView tvBedtimeCompare;

  @NonNull
  public final TextView tvBedtimeValue;

  @NonNull
  public final TextView tvBreathRate;

  @NonNull
  public final TextView tvBreathRateLevel;

  @NonNull
  public final TextView tvBreathRateValue;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDeepSleepValue;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateLevel;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvInterruption1;

  @NonNull
  public final TextView tvInterruption2;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvLightSleepValue;

  @NonNull
  public final TextView tvNightSleep;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvPlacementIndication;

  @NonNull
  public final TextView tvPlacementPosition;

  @NonNull
  public final TextView tvRem;

  @NonNull
  public final TextView tvRemValue;

  /**
   * Another ImageView despite its tv prefix; treat it as an image, not text.
   */
  @NonNull
  public final ImageView tvRobot;

  @NonNull
  public final TextView tvScoreState;

  @NonNull
  public final TextView tvSleepAdviceContent;

  @NonNull
  public final TextView tvSleepAdviceTitle;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSleepDurationValue;

  @NonNull
  public final TextView tvSleepStage;

  @NonNull
  public final TextView tvSnoreDuration;

  @NonNull
  public final TextView tvSnoreIntervene;

  @NonNull
  public final TextView tvSnoreInterveneValue;

  @NonNull
  public final TextView tvSnoreMonitoring;

  @NonNull
  public final TextView tvSnoreValue;

  @NonNull
  public final TextView tvSnoreValue2;

  @NonNull
  public final TextView tvStageDuration;

  @NonNull
  public final TextView tvStageTime;

  @NonNull
  public final TextView tvStatus;

  /**
   * Also an ImageView despite the tv prefix.
   */
  @NonNull
  public final ImageView tvSync;

  @NonNull
  public final TextView tvWakeUpTime;

  @NonNull
  public final TextView tvWakeUpTimeValue;

  @NonNull
  public final TextView tvXiaoMian;

  /**
   * The three split fields are plain View instances with no more specific type.
   */
  @NonNull
  public final View viewSplitH;

  @NonNull
  public final View viewSplitH2;

  @NonNull
  public final View viewSplitV;

  @Bindable
  protected DayFragment.ProxyClick mClick;

  /**
   * Takes the binding component, the root view and a local field count for the superclass, then
   * one argument per view field in the same order as the field declarations; a caller that swaps
   * two arguments of the same type would compile but bind the wrong views.
   */
  protected FragmentDayBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAbnormal, ConstraintLayout clInterruption, ConstraintLayout clSyncing,
      CircleProgressBar cpAwake, CircleProgressBar cpbDeepSleep, CircleProgressBar cpbLightSleep,
      CircleProgressBar cpbRem, ImageView ivAsleepTime, ImageView ivAsleepTimeCompare,
      ImageView ivAwakeTime, ImageView ivAwakeTimeCompare, ImageView ivBedDuration,
      ImageView ivBedDurationCompare, ImageView ivBedtime, ImageView ivBreathRate,
      ImageView ivDoctor, ImageView ivHeartRate, ImageView ivNumberCompare,
      ImageView ivSleepDuration, ImageView ivSleepDurationCompare, ImageView ivSnoreCompare,
      ImageView ivSnoreCompare2, ImageView ivWakeUpTime, ImageView ivWakeUpTimeCompare,
      LinearLayout llHasData, NestedScrollView nsvDay, LinearLayout rlRestingTime,
      RecyclerView rvRestingTime, SleepCycleView scvSleep, ScoreProgressBar spbScore,
      TextView tvAbnormal, TextView tvAccordingToManual, TextView tvAiSleepManager,
      TextView tvAllSleepDuration, TextView tvAsleepTime, TextView tvAsleepTimeValue,
      TextView tvAwake, TextView tvAwakeCount, TextView tvAwakeTime, TextView tvAwakeTimeValue,
      TextView tvBedDuration, TextView tvBedDurationValue, TextView tvBedtime, ImageView tvBedtimeCompare,
      TextView tvBedtimeValue, TextView tvBreathRate, TextView tvBreathRateLevel,
      TextView tvBreathRateValue, TextView tvDeepSleep, TextView tvDeepSleepValue,
      TextView tvHeartRate, TextView tvHeartRateLevel, TextView tvHeartRateValue,
      TextView tvInterruption1, TextView tvInterruption2, TextView tvLightSleep,
      TextView tvLightSleepValue, TextView tvNightSleep, TextView tvNumber,
      TextView tvPlacementIndication, TextView tvPlacementPosition, TextView tvRem,
      TextView tvRemValue, ImageView tvRobot, TextView tvScoreState, TextView tvSleepAdviceContent,
      TextView tvSleepAdviceTitle, TextView tvSleepDuration, TextView tvSleepDurationValue,
      TextView tvSleepStage, TextView tvSnoreDuration, TextView tvSnoreIntervene,
      TextView tvSnoreInterveneValue, TextView tvSnoreMonitoring, TextView tvSnoreValue,
      TextView tvSnoreValue2, TextView tvStageDuration, TextView tvStageTime, TextView tvStatus,
      ImageView tvSync, TextView tvWakeUpTime, TextView tvWakeUpTimeValue, TextView tvXiaoMian,
      View viewSplitH, View viewSplitH2, View viewSplitV) {
    // Must come first in a Java constructor; ViewDataBinding receives the root and field count
    // before any view reference is stored here.
    super(_bindingComponent, _root, _localFieldCount);
    // Each assignment copies a reference into its final field; because the fields are final, this
    // constructor is the only place they can be set.
    this.clAbnormal = clAbnormal;
    this.clInterruption = clInterruption;
    this.clSyncing = clSyncing;
    this.cpAwake = cpAwake;
    this.cpbDeepSleep = cpbDeepSleep;
    this.cpbLightSleep = cpbLightSleep;
    this.cpbRem = cpbRem;
    this.ivAsleepTime = ivAsleepTime;
    this.ivAsleepTimeCompare = ivAsleepTimeCompare;
    this.ivAwakeTime = ivAwakeTime;
    this.ivAwakeTimeCompare = ivAwakeTimeCompare;
    this.ivBedDuration = ivBedDuration;
    this.ivBedDurationCompare = ivBedDurationCompare;
    this.ivBedtime = ivBedtime;
    this.ivBreathRate = ivBreathRate;
    this.ivDoctor = ivDoctor;
    this.ivHeartRate = ivHeartRate;
    this.ivNumberCompare = ivNumberCompare;
    this.ivSleepDuration = ivSleepDuration;
    this.ivSleepDurationCompare = ivSleepDurationCompare;
    this.ivSnoreCompare = ivSnoreCompare;
    this.ivSnoreCompare2 = ivSnoreCompare2;
    this.ivWakeUpTime = ivWakeUpTime;
    this.ivWakeUpTimeCompare = ivWakeUpTimeCompare;
    this.llHasData = llHasData;
    this.nsvDay = nsvDay;
    this.rlRestingTime = rlRestingTime;
    this.rvRestingTime = rvRestingTime;
    this.scvSleep = scvSleep;
    this.spbScore = spbScore;
    this.tvAbnormal = tvAbnormal;
    this.tvAccordingToManual = tvAccordingToManual;
    this.tvAiSleepManager = tvAiSleepManager;
    this.tvAllSleepDuration = tvAllSleepDuration;
    this.tvAsleepTime = tvAsleepTime;
    this.tvAsleepTimeValue = tvAsleepTimeValue;
    this.tvAwake = tvAwake;
    this.tvAwakeCount = tvAwakeCount;
    this.tvAwakeTime = tvAwakeTime;
    this.tvAwakeTimeValue = tvAwakeTimeValue;
    this.tvBedDuration = tvBedDuration;
    this.tvBedDurationValue = tvBedDurationValue;
    this.tvBedtime = tvBedtime;
    this.tvBedtimeCompare = tvBedtimeCompare;
    this.tvBedtimeValue = tvBedtimeValue;
    this.tvBreathRate = tvBreathRate;
    this.tvBreathRateLevel = tvBreathRateLevel;
    this.tvBreathRateValue = tvBreathRateValue;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDeepSleepValue = tvDeepSleepValue;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateLevel = tvHeartRateLevel;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvInterruption1 = tvInterruption1;
    this.tvInterruption2 = tvInterruption2;
    this.tvLightSleep = tvLightSleep;
    this.tvLightSleepValue = tvLightSleepValue;
    this.tvNightSleep = tvNightSleep;
    this.tvNumber = tvNumber;
    this.tvPlacementIndication = tvPlacementIndication;
    this.tvPlacementPosition = tvPlacementPosition;
    this.tvRem = tvRem;
    this.tvRemValue = tvRemValue;
    this.tvRobot = tvRobot;
    this.tvScoreState = tvScoreState;
    this.tvSleepAdviceContent = tvSleepAdviceContent;
    this.tvSleepAdviceTitle = tvSleepAdviceTitle;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepDurationValue = tvSleepDurationValue;
    this.tvSleepStage = tvSleepStage;
    this.tvSnoreDuration = tvSnoreDuration;
    this.tvSnoreIntervene = tvSnoreIntervene;
    this.tvSnoreInterveneValue = tvSnoreInterveneValue;
    this.tvSnoreMonitoring = tvSnoreMonitoring;
    this.tvSnoreValue = tvSnoreValue;
    this.tvSnoreValue2 = tvSnoreValue2;
    this.tvStageDuration = tvStageDuration;
    this.tvStageTime = tvStageTime;
    this.tvStatus = tvStatus;
    this.tvSync = tvSync;
    this.tvWakeUpTime = tvWakeUpTime;
    this.tvWakeUpTimeValue = tvWakeUpTimeValue;
    this.tvXiaoMian = tvXiaoMian;
    this.viewSplitH = viewSplitH;
    this.viewSplitH2 = viewSplitH2;
    this.viewSplitV = viewSplitV;
  }

  /**
   * Abstract, so the setter's behaviour (storing into mClick and any refresh of bound views) lives
   * in the concrete subclass; null is an accepted argument per the annotation.
   */
  public abstract void setClick(@Nullable DayFragment.ProxyClick click);

  /**
   * Returns whatever mClick currently holds, which is null before any click handler has been
   * stored.
   */
  @Nullable
  public DayFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates the layout into the given parent; for example inflate(inflater, container, false)
   * forwards to the four-argument overload with the default component, which then calls
   * inflateInternal with R.layout.fragment_day, container and false.
   */
  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated overload that lets the caller pass an explicit binding component; all
   * non-deprecated inflate paths end here or in the two-argument twin below.
   */
  @NonNull
  @Deprecated
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument makes inflateInternal return a FragmentDayBinding, so no cast is
    // needed here, unlike the bind path.
    return ViewDataBinding.<FragmentDayBinding>inflateInternal(inflater, R.layout.fragment_day, root, attachToRoot, component);
  }

  /**
   * With no parent given, this path ends up passing a null root and attachToRoot false, so the
   * inflated tree is not added to any view group and LayoutInflater does not resolve its root
   * layout params against a parent.
   */
  @NonNull
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Root is hard-coded to null and attachToRoot to false, matching the parentless contract of
    // the one-argument overload.
    return ViewDataBinding.<FragmentDayBinding>inflateInternal(inflater, R.layout.fragment_day, null, false, component);
  }

  /**
   * Wraps an already inflated view; the view is expected to be the root of the fragment_day
   * layout, since that layout id is what the two-argument overload passes on.
   */
  public static FragmentDayBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDayBinding bind(@NonNull View view, @Nullable Object component) {
    // The superclass bind returns a general ViewDataBinding, so the result is cast; if it is not a
    // FragmentDayBinding the cast throws ClassCastException.
    return (FragmentDayBinding)bind(component, view, R.layout.fragment_day);
  }
}
