/*
 * Declares the binding base for the health data layout. Final fields hold the charts, layouts,
 * snore record view and text views found in that layout, and two bindable fields hold the click
 * handler and the view model. Static inflate and bind methods go through ViewDataBinding with
 * R.layout.activity_health_data to obtain an instance, and a subclass must implement the two
 * setters.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.HealthDataActivity;
import com.melrirex.mianchongsleep.module.report.HealthDataViewModel;
import com.melrirex.mianchongsleep.widget.SnoreRecordView;

public abstract class ActivityHealthDataBinding extends ViewDataBinding {
  @NonNull
  public final BarChart bcSnore;

  @NonNull
  public final LineChart lcBreathRate;

  @NonNull
  public final LineChart lcHeartRate;

  @NonNull
  public final LinearLayout llSnore;

  @NonNull
  public final LinearLayout llSnoreIntervene;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final SnoreRecordView srvSnore;

  @NonNull
  public final TextView tbBreathRateUnit;

  @NonNull
  public final TextView tbHeartRateUnit;

  @NonNull
  public final TextView tvBreathRate;

  @NonNull
  public final TextView tvBreathRateLevel;

  @NonNull
  public final TextView tvBreathRateRange;

  @NonNull
  public final TextView tvBreathRateValue;

  @NonNull
  public final TextView tvHeartRate;

  @NonNull
  public final TextView tvHeartRateLevel;

  @NonNull
  public final TextView tvHeartRateRange;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvSnoreDetection;

  @NonNull
  public final TextView tvSnoreDuration;

  @NonNull
  public final TextView tvSnoreInterveneChart;

  @NonNull
  public final TextView tvSnoreInterveneNumber;

  @NonNull
  public final TextView tvSnoreInterveneTime;

  @NonNull
  public final TextView tvSnoreNumber;

  @NonNull
  public final TextView tvSnoreState;

  @NonNull
  public final TextView tvSnoreStr;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Protected so a subclass setter can store the handler. getClick returns it as is, which is null
   * until setClick is called.
   */
  @Bindable
  protected HealthDataActivity.ProxyClick mClick;

  /**
   * Read back by getViewmodel. It stays null until setViewmodel stores one.
   */
  @Bindable
  protected HealthDataViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks and goes straight to
   * ViewDataBinding. Each view argument comes from the subclass's mapped bindings array and is
   * stored unchanged in the matching final field.
   */
  protected ActivityHealthDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcSnore, LineChart lcBreathRate, LineChart lcHeartRate, LinearLayout llSnore,
      LinearLayout llSnoreIntervene, RelativeLayout rlTitle, SnoreRecordView srvSnore,
      TextView tbBreathRateUnit, TextView tbHeartRateUnit, TextView tvBreathRate,
      TextView tvBreathRateLevel, TextView tvBreathRateRange, TextView tvBreathRateValue,
      TextView tvHeartRate, TextView tvHeartRateLevel, TextView tvHeartRateRange,
      TextView tvHeartRateValue, TextView tvSnoreDetection, TextView tvSnoreDuration,
      TextView tvSnoreInterveneChart, TextView tvSnoreInterveneNumber, TextView tvSnoreInterveneTime,
      TextView tvSnoreNumber, TextView tvSnoreState, TextView tvSnoreStr, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bcSnore = bcSnore;
    this.lcBreathRate = lcBreathRate;
    this.lcHeartRate = lcHeartRate;
    this.llSnore = llSnore;
    this.llSnoreIntervene = llSnoreIntervene;
    this.rlTitle = rlTitle;
    this.srvSnore = srvSnore;
    this.tbBreathRateUnit = tbBreathRateUnit;
    this.tbHeartRateUnit = tbHeartRateUnit;
    this.tvBreathRate = tvBreathRate;
    this.tvBreathRateLevel = tvBreathRateLevel;
    this.tvBreathRateRange = tvBreathRateRange;
    this.tvBreathRateValue = tvBreathRateValue;
    this.tvHeartRate = tvHeartRate;
    this.tvHeartRateLevel = tvHeartRateLevel;
    this.tvHeartRateRange = tvHeartRateRange;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvSnoreDetection = tvSnoreDetection;
    this.tvSnoreDuration = tvSnoreDuration;
    this.tvSnoreInterveneChart = tvSnoreInterveneChart;
    this.tvSnoreInterveneNumber = tvSnoreInterveneNumber;
    this.tvSnoreInterveneTime = tvSnoreInterveneTime;
    this.tvSnoreNumber = tvSnoreNumber;
    this.tvSnoreState = tvSnoreState;
    this.tvSnoreStr = tvSnoreStr;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Left to the subclass, which decides how a new handler reaches the views. Null is accepted.
   */
  public abstract void setClick(@Nullable HealthDataActivity.ProxyClick Click);

  @Nullable
  public HealthDataActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Left to the subclass. Null is accepted, and what the views then show depends on that subclass.
   */
  public abstract void setViewmodel(@Nullable HealthDataViewModel Viewmodel);

  @Nullable
  public HealthDataViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component. If attachToRoot is true, the inflated layout is added to
   * root. If false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes this layout's id and the given component to inflateInternal, and the result is returned
   * as this binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthDataBinding>inflateInternal(inflater, R.layout.activity_health_data, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the binding's root view to
   * a hierarchy itself.
   */
  @NonNull
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityHealthDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityHealthDataBinding>inflateInternal(inflater, R.layout.activity_health_data, null, false, component);
  }

  /**
   * Wraps a view that has already been inflated from this layout, using the default component.
   */
  public static ActivityHealthDataBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityHealthDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding to create for view. The view should be the
    // root of an activity_health_data layout for the cast to hold.
    return (ActivityHealthDataBinding)bind(component, view, R.layout.activity_health_data);
  }
}
