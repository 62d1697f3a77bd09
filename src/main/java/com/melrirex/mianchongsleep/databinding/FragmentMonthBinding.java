/*
 * Exposes the views of the fragment_month layout as final fields, together with a bindable
 * MonthViewModel. The views are a bar chart, five line charts, four circle progress bars, a score
 * bar, a scroll container, a ConstraintLayout, a divider and many text views. Instances come from
 * the static inflate methods, which inflate R.layout.fragment_month, or from bind on an existing
 * view of that layout. A concrete subclass passes the views to the protected constructor and
 * implements setViewmodel.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.MonthViewModel;
import com.melrirex.mianchongsleep.widget.CircleProgressBar;
import com.melrirex.mianchongsleep.widget.ScoreProgressBar;

public abstract class FragmentMonthBinding extends ViewDataBinding {
  /**
   * These are chart views from the MPAndroidChart library. Nothing in this class gives them
   * entries or styling; it only holds the references.
   */
  @NonNull
  public final BarChart bcSleepChart;

  @NonNull
  public final ConstraintLayout clSnore;

  /**
   * These progress views are typed by their own widget classes, so callers can reach those
   * classes' methods without casting.
   */
  @NonNull
  public final CircleProgressBar cpAwake;

  @NonNull
  public final CircleProgressBar cpbDeepSleep;

  @NonNull
  public final CircleProgressBar cpbLightSleep;

  @NonNull
  public final CircleProgressBar cpbRem;

  /**
   * lcAsleepTime through llSnoreIntervene are all LineChart. Since they share one type, only the
   * constructor's argument order ties each field to its view in the layout.
   */
  @NonNull
  public final LineChart lcAsleepTime;

  @NonNull
  public final LineChart lcAwakeTime;

  @NonNull
  public final LineChart lcSleepTime;

  @NonNull
  public final LineChart lcSnoreDuration;

  @NonNull
  public final LineChart llSnoreIntervene;

  /**
   * It is held as a NestedScrollView, so its scrolling methods are reachable without a cast.
   */
  @NonNull
  public final NestedScrollView nsvMonth;

  @NonNull
  public final ScoreProgressBar spbScore;

  /**
   * The fields from here through tvSuggestion are all TextView, and this class sets no text on any
   * of them.
   */
  @NonNull
  public final TextView tvAsleepTime;

  @NonNull
  public final TextView tvAverageAwakeTime;

  @NonNull
  public final TextView tvAverageFallSleep;

  @NonNull
  public final TextView tvAverageSleepDuration;

  @NonNull
  public final TextView tvAverageSleepTime;

  @NonNull
  public final TextView tvAverageSnoreDuration;

  @NonNull
  public final TextView tvAverageSnoreIntervene;

  @NonNull
  public final TextView tvAwake;

  @NonNull
  public final TextView tvAwakeCount;

  @NonNull
  public final TextView tvAwakeTime;

  @NonNull
  public final TextView tvDeepSleep;

  @NonNull
  public final TextView tvDeepSleepValue;

  @NonNull
  public final TextView tvLightSleep;

  @NonNull
  public final TextView tvLightSleepValue;

  @NonNull
  public final TextView tvNapDuration;

  @NonNull
  public final TextView tvNapDurationValue;

  @NonNull
  public final TextView tvNoSnore;

  @NonNull
  public final TextView tvRem;

  @NonNull
  public final TextView tvRemValue;

  @NonNull
  public final TextView tvScoreState;

  @NonNull
  public final TextView tvSelectDate;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSleepRelaxed;

  @NonNull
  public final TextView tvSleepTime;

  @NonNull
  public final TextView tvSleepTrend;

  @NonNull
  public final TextView tvSnoreDuration;

  @NonNull
  public final TextView tvSnoreDurationHint;

  @NonNull
  public final TextView tvSnoreIntervene;

  @NonNull
  public final TextView tvSnoreInterveneHint;

  @NonNull
  public final TextView tvSnoreMonitoring;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * It is typed as a plain View, so only View methods such as setVisibility are available on it
   * without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * getViewmodel returns this field, but this class never assigns it, so it is null until the
   * subclass's setter does.
   */
  @Bindable
  protected MonthViewModel mViewmodel;

  /**
   * Forty-five views follow the three ViewDataBinding arguments, and each is stored in the field
   * of the same name. Most share the TextView type, so two swapped arguments would still compile
   * and send text to the wrong view.
   */
  protected FragmentMonthBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcSleepChart, ConstraintLayout clSnore, CircleProgressBar cpAwake,
      CircleProgressBar cpbDeepSleep, CircleProgressBar cpbLightSleep, CircleProgressBar cpbRem,
      LineChart lcAsleepTime, LineChart lcAwakeTime, LineChart lcSleepTime,
      LineChart lcSnoreDuration, LineChart llSnoreIntervene, NestedScrollView nsvMonth,
      ScoreProgressBar spbScore, TextView tvAsleepTime, TextView tvAverageAwakeTime,
      TextView tvAverageFallSleep, TextView tvAverageSleepDuration, TextView tvAverageSleepTime,
      TextView tvAverageSnoreDuration, TextView tvAverageSnoreIntervene, TextView tvAwake,
      TextView tvAwakeCount, TextView tvAwakeTime, TextView tvDeepSleep, TextView tvDeepSleepValue,
      TextView tvLightSleep, TextView tvLightSleepValue, TextView tvNapDuration,
      TextView tvNapDurationValue, TextView tvNoSnore, TextView tvRem, TextView tvRemValue,
      TextView tvScoreState, TextView tvSelectDate, TextView tvSleepDuration,
      TextView tvSleepRelaxed, TextView tvSleepTime, TextView tvSleepTrend,
      TextView tvSnoreDuration, TextView tvSnoreDurationHint, TextView tvSnoreIntervene,
      TextView tvSnoreInterveneHint, TextView tvSnoreMonitoring, TextView tvSuggestion,
      View viewDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcSleepChart = bcSleepChart;
    this.clSnore = clSnore;
    this.cpAwake = cpAwake;
    this.cpbDeepSleep = cpbDeepSleep;
    this.cpbLightSleep = cpbLightSleep;
    this.cpbRem = cpbRem;
    this.lcAsleepTime = lcAsleepTime;
    this.lcAwakeTime = lcAwakeTime;
    this.lcSleepTime = lcSleepTime;
    this.lcSnoreDuration = lcSnoreDuration;
    this.llSnoreIntervene = llSnoreIntervene;
    this.nsvMonth = nsvMonth;
    this.spbScore = spbScore;
    this.tvAsleepTime = tvAsleepTime;
    this.tvAverageAwakeTime = tvAverageAwakeTime;
    this.tvAverageFallSleep = tvAverageFallSleep;
    this.tvAverageSleepDuration = tvAverageSleepDuration;
    this.tvAverageSleepTime = tvAverageSleepTime;
    this.tvAverageSnoreDuration = tvAverageSnoreDuration;
    this.tvAverageSnoreIntervene = tvAverageSnoreIntervene;
    this.tvAwake = tvAwake;
    this.tvAwakeCount = tvAwakeCount;
    this.tvAwakeTime = tvAwakeTime;
    this.tvDeepSleep = tvDeepSleep;
    this.tvDeepSleepValue = tvDeepSleepValue;
    this.tvLightSleep = tvLightSleep;
    this.tvLightSleepValue = tvLightSleepValue;
    this.tvNapDuration = tvNapDuration;
    this.tvNapDurationValue = tvNapDurationValue;
    this.tvNoSnore = tvNoSnore;
    this.tvRem = tvRem;
    this.tvRemValue = tvRemValue;
    this.tvScoreState = tvScoreState;
    this.tvSelectDate = tvSelectDate;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepRelaxed = tvSleepRelaxed;
    this.tvSleepTime = tvSleepTime;
    this.tvSleepTrend = tvSleepTrend;
    this.tvSnoreDuration = tvSnoreDuration;
    this.tvSnoreDurationHint = tvSnoreDurationHint;
    this.tvSnoreIntervene = tvSnoreIntervene;
    this.tvSnoreInterveneHint = tvSnoreInterveneHint;
    this.tvSnoreMonitoring = tvSnoreMonitoring;
    this.tvSuggestion = tvSuggestion;
    this.viewDivider = viewDivider;
  }

  /**
   * Left to the subclass; this class only declares the setter and returns the field from
   * getViewmodel.
   */
  public abstract void setViewmodel(@Nullable MonthViewModel viewmodel);

  @Nullable
  public MonthViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default component. When root is given it supplies layout parameters, and attachToRoot
   * decides whether the inflated view is also added to it.
   */
  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; passes R.layout.fragment_month and the caller's component straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, root, attachToRoot, component);
  }

  /**
   * Behaves like the four-argument form with a null root and attachToRoot false; it goes through
   * the deprecated component overload.
   */
  @NonNull
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMonthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMonthBinding>inflateInternal(inflater, R.layout.fragment_month, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from fragment_month instead of inflating a new one,
   * using the default component.
   */
  public static FragmentMonthBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view came from fragment_month, the layout id passed along with it.
   */
  @Deprecated
  public static FragmentMonthBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMonthBinding)bind(component, view, R.layout.fragment_month);
  }
}
