/*
 * Declares the abstract binding for the report fragment layout. Each view in the layout is held as
 * a public final field, assigned once in the constructor. A concrete subclass implements the two
 * abstract setters for the bindable view model and click proxy, plus the binding logic. The static
 * inflate and bind methods hand R.layout.fragment_report to ViewDataBinding and return a binding
 * for it. Callers get an instance from inflate or bind first, then set the variables on it.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.ReportFragment;
import com.melrirex.mianchongsleep.module.report.ReportViewModel;
import com.melrirex.mianchongsleep.widget.CustomSmartRefreshLayout;
import com.melrirex.mianchongsleep.widget.SemiCircleProgressView;

public abstract class FragmentReportBinding extends ViewDataBinding {
  /**
   * The view fields are annotated non-null and never reassigned after construction.
   */
  @NonNull
  public final BarChart bcSleepTrend;

  @NonNull
  public final CustomSmartRefreshLayout ivRefresh;

  @NonNull
  public final LineChart lcDeepSleep;

  @NonNull
  public final LinearLayout llCompare;

  @NonNull
  public final LinearLayout llDeepSleep;

  @NonNull
  public final LinearLayout llSleepDuration;

  @NonNull
  public final LinearLayout llSnoreDuration;

  @NonNull
  public final LinearLayout llTitle;

  @NonNull
  public final SemiCircleProgressView progressView;

  @NonNull
  public final TextView tvAiDevice;

  @NonNull
  public final TextView tvAverageAwakeTime;

  @NonNull
  public final TextView tvAverageDeepSleep;

  @NonNull
  public final TextView tvAverageFallSleep;

  @NonNull
  public final TextView tvBpm;

  @NonNull
  public final TextView tvBreathRate;

  @NonNull
  public final TextView tvBreathRateLevel;

  @NonNull
  public final TextView tvBreathRateValue;

  @NonNull
  public final TextView tvCompareAwakeTime;

  @NonNull
  public final TextView tvCompareDeepSleep;

  @NonNull
  public final TextView tvCompareFallSleep;

  @NonNull
  public final TextView tvCompareTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDateStr;

  @NonNull
  public final TextView tvDeepTime;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateLevel;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvRemTime;

  @NonNull
  public final TextView tvRpm;

  @NonNull
  public final TextView tvSleepData;

  @NonNull
  public final TextView tvSleepData1;

  @NonNull
  public final TextView tvSleepData2;

  @NonNull
  public final TextView tvSleepData3;

  @NonNull
  public final TextView tvSleepData4;

  @NonNull
  public final TextView tvSleepData5;

  @NonNull
  public final TextView tvSleepData6;

  @NonNull
  public final TextView tvSleepData7;

  @NonNull
  public final TextView tvSleepDuration;

  @NonNull
  public final TextView tvSleepTrend;

  @NonNull
  public final TextView tvSleepTrend1;

  @NonNull
  public final TextView tvSleepTrend2;

  @NonNull
  public final TextView tvSleepTrend3;

  @NonNull
  public final TextView tvSleepTrend4;

  @NonNull
  public final TextView tvSleepTrend5;

  @NonNull
  public final TextView tvSleepTrend6;

  @NonNull
  public final TextView tvSleepTrend7;

  @NonNull
  public final TextView tvSwitchDevice;

  @NonNull
  public final TextView tvUnlockSleepPassword;

  @Bindable
  protected ReportViewModel mViewmodel;

  /**
   * Click handler proxy exposed to the layout. Like the view model, it is null until setClick is
   * called.
   */
  @Bindable
  protected ReportFragment.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable sources the subclass tracks. The views arrive
   * positionally. Many are TextViews, so passing two of them in swapped order would compile but
   * populate the wrong fields.
   */
  protected FragmentReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcSleepTrend, CustomSmartRefreshLayout ivRefresh, LineChart lcDeepSleep,
      LinearLayout llCompare, LinearLayout llDeepSleep, LinearLayout llSleepDuration,
      LinearLayout llSnoreDuration, LinearLayout llTitle, SemiCircleProgressView progressView,
      TextView tvAiDevice, TextView tvAverageAwakeTime, TextView tvAverageDeepSleep,
      TextView tvAverageFallSleep, TextView tvBpm, TextView tvBreathRate,
      TextView tvBreathRateLevel, TextView tvBreathRateValue, TextView tvCompareAwakeTime,
      TextView tvCompareDeepSleep, TextView tvCompareFallSleep, TextView tvCompareTime,
      TextView tvDate, TextView tvDateStr, TextView tvDeepTime, TextView tvHeartRate,
      TextView tvHeartRateLevel, TextView tvHeartRateValue, TextView tvRemTime, TextView tvRpm,
      TextView tvSleepData, TextView tvSleepData1, TextView tvSleepData2, TextView tvSleepData3,
      TextView tvSleepData4, TextView tvSleepData5, TextView tvSleepData6, TextView tvSleepData7,
      TextView tvSleepDuration, TextView tvSleepTrend, TextView tvSleepTrend1,
      TextView tvSleepTrend2, TextView tvSleepTrend3, TextView tvSleepTrend4,
      TextView tvSleepTrend5, TextView tvSleepTrend6, TextView tvSleepTrend7,
      TextView tvSwitchDevice, TextView tvUnlockSleepPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcSleepTrend = bcSleepTrend;
    this.ivRefresh = ivRefresh;
    this.lcDeepSleep = lcDeepSleep;
    this.llCompare = llCompare;
    this.llDeepSleep = llDeepSleep;
    this.llSleepDuration = llSleepDuration;
    this.llSnoreDuration = llSnoreDuration;
    this.llTitle = llTitle;
    this.progressView = progressView;
    this.tvAiDevice = tvAiDevice;
    this.tvAverageAwakeTime = tvAverageAwakeTime;
    this.tvAverageDeepSleep = tvAverageDeepSleep;
    this.tvAverageFallSleep = tvAverageFallSleep;
    this.tvBpm = tvBpm;
    this.tvBreathRate = tvBreathRate;
    this.tvBreathRateLevel = tvBreathRateLevel;
    this.tvBreathRateValue = tvBreathRateValue;
    this.tvCompareAwakeTime = tvCompareAwakeTime;
    this.tvCompareDeepSleep = tvCompareDeepSleep;
    this.tvCompareFallSleep = tvCompareFallSleep;
    this.tvCompareTime = tvCompareTime;
    this.tvDate = tvDate;
    this.tvDateStr = tvDateStr;
    this.tvDeepTime = tvDeepTime;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateLevel = tvHeartRateLevel;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvRemTime = tvRemTime;
    this.tvRpm = tvRpm;
    this.tvSleepData = tvSleepData;
    this.tvSleepData1 = tvSleepData1;
    this.tvSleepData2 = tvSleepData2;
    this.tvSleepData3 = tvSleepData3;
    this.tvSleepData4 = tvSleepData4;
    this.tvSleepData5 = tvSleepData5;
    this.tvSleepData6 = tvSleepData6;
    this.tvSleepData7 = tvSleepData7;
    this.tvSleepDuration = tvSleepDuration;
    this.tvSleepTrend = tvSleepTrend;
    this.tvSleepTrend1 = tvSleepTrend1;
    this.tvSleepTrend2 = tvSleepTrend2;
    this.tvSleepTrend3 = tvSleepTrend3;
    this.tvSleepTrend4 = tvSleepTrend4;
    this.tvSleepTrend5 = tvSleepTrend5;
    this.tvSleepTrend6 = tvSleepTrend6;
    this.tvSleepTrend7 = tvSleepTrend7;
    this.tvSwitchDevice = tvSwitchDevice;
    this.tvUnlockSleepPassword = tvUnlockSleepPassword;
  }

  public abstract void setViewmodel(@Nullable ReportViewModel viewmodel);

  /**
   * Returns the last value set, or null if setViewmodel was never called.
   */
  @Nullable
  public ReportViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setClick(@Nullable ReportFragment.ProxyClick click);

  /**
   * Returns the last click proxy set, or null if none was set.
   */
  @Nullable
  public ReportFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the process-wide default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_report and returns its binding. When attachToRoot is false, root only
    // supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so root-level layout parameters from the XML have no parent to
    // resolve against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root view is detached.
    return ViewDataBinding.<FragmentReportBinding>inflateInternal(inflater, R.layout.fragment_report, null, false, component);
  }

  public static FragmentReportBinding bind(@NonNull View view) {
    // Uses the default component for a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentReportBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from fragment_report, passing the layout id so the matching
    // binding type is produced.
    return (FragmentReportBinding)bind(component, view, R.layout.fragment_report);
  }
}
