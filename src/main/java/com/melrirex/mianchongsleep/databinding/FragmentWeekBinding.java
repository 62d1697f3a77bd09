/*
 * Declares the typed binding for the fragment_week layout, exposing each view that has an id as a
 * public final field. These include a bar chart, several line charts, circular and score progress
 * widgets, layout containers and many text views, among them five groups of seven numbered text
 * views. The constructor only stores the views it is handed, so callers must pass them in the
 * exact parameter order. A bindable WeekViewModel sits in mViewmodel, written by subclasses
 * through setViewmodel and read back by getViewmodel. Static inflate and bind methods forward to
 * overloads that use the default binding component and ask the ViewDataBinding base to inflate or
 * bind fragment_week.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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
import com.melrirex.mianchongsleep.module.report.WeekViewModel;
import com.melrirex.mianchongsleep.widget.CircleProgressBar;
import com.melrirex.mianchongsleep.widget.ScoreProgressBar;

public abstract class FragmentWeekBinding extends ViewDataBinding {
  /**
   * The only BarChart field; every other chart field is a LineChart.
   */
  @NonNull
  public final BarChart bcSleepChart;

  /**
   * A ConstraintLayout, unlike the LinearLayout containers declared below.
   */
  @NonNull
  public final ConstraintLayout clSnore;

  /**
   * One of four CircleProgressBar fields, with cpbDeepSleep, cpbLightSleep and cpbRem; it alone
   * uses the cp prefix.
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
   * First of the four lc-prefixed LineChart fields; with llSnoreIntervene there are five LineChart
   * fields in all.
   */
  @NonNull
  public final LineChart lcAsleepTime;

  @NonNull
  public final LineChart lcAwakeTime;

  @NonNull
  public final LineChart lcSleepTime;

  @NonNull
  public final LineChart lcSnoreDuration;

  /**
   * One of three LinearLayout fields named for a time value, alongside llAwakeTime and
   * llSleepTime.
   */
  @NonNull
  public final LinearLayout llAsleepTime;

  @NonNull
  public final LinearLayout llAwakeTime;

  @NonNull
  public final LinearLayout llSleepTime;

  /**
   * Typed LineChart although it shares the ll prefix of the LinearLayout fields, so code using it
   * must treat it as a chart.
   */
  @NonNull
  public final LineChart llSnoreIntervene;

  /**
   * A LinearLayout, like llAsleepTime, llAwakeTime and llSleepTime.
   */
  @NonNull
  public final LinearLayout llWeek;

  /**
   * The scroll container; it is the only NestedScrollView field.
   */
  @NonNull
  public final NestedScrollView nsvWeek;

  /**
   * The only ScoreProgressBar field.
   */
  @NonNull
  public final ScoreProgressBar spbScore;

  @NonNull
  public final TextView tvAsleepTime;

  /**
   * First of seven numbered views tvAsleepWeek1 to tvAsleepWeek7. Each is a separate field, so
   * code filling them must name each one; there is no array to loop over.
   */
  @NonNull
  public final TextView tvAsleepWeek1;

  @NonNull
  public final TextView tvAsleepWeek2;

  @NonNull
  public final TextView tvAsleepWeek3;

  @NonNull
  public final TextView tvAsleepWeek4;

  @NonNull
  public final TextView tvAsleepWeek5;

  @NonNull
  public final TextView tvAsleepWeek6;

  @NonNull
  public final TextView tvAsleepWeek7;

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

  /**
   * Awake group, numbered 1 to 7 like the Asleep, Sleep, Snore and Time groups, giving 35 numbered
   * text views in all.
   */
  @NonNull
  public final TextView tvAwakeWeek1;

  @NonNull
  public final TextView tvAwakeWeek2;

  @NonNull
  public final TextView tvAwakeWeek3;

  @NonNull
  public final TextView tvAwakeWeek4;

  @NonNull
  public final TextView tvAwakeWeek5;

  @NonNull
  public final TextView tvAwakeWeek6;

  @NonNull
  public final TextView tvAwakeWeek7;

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

  /**
   * Sleep group of seven, tvSleepWeek1 to tvSleepWeek7.
   */
  @NonNull
  public final TextView tvSleepWeek1;

  @NonNull
  public final TextView tvSleepWeek2;

  @NonNull
  public final TextView tvSleepWeek3;

  @NonNull
  public final TextView tvSleepWeek4;

  @NonNull
  public final TextView tvSleepWeek5;

  @NonNull
  public final TextView tvSleepWeek6;

  @NonNull
  public final TextView tvSleepWeek7;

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

  /**
   * Snore group of seven, tvSnoreWeek1 to tvSnoreWeek7.
   */
  @NonNull
  public final TextView tvSnoreWeek1;

  @NonNull
  public final TextView tvSnoreWeek2;

  @NonNull
  public final TextView tvSnoreWeek3;

  @NonNull
  public final TextView tvSnoreWeek4;

  @NonNull
  public final TextView tvSnoreWeek5;

  @NonNull
  public final TextView tvSnoreWeek6;

  @NonNull
  public final TextView tvSnoreWeek7;

  @NonNull
  public final TextView tvSuggestion;

  /**
   * Time group of seven, tvTimeWeek1 to tvTimeWeek7.
   */
  @NonNull
  public final TextView tvTimeWeek1;

  @NonNull
  public final TextView tvTimeWeek2;

  @NonNull
  public final TextView tvTimeWeek3;

  @NonNull
  public final TextView tvTimeWeek4;

  @NonNull
  public final TextView tvTimeWeek5;

  @NonNull
  public final TextView tvTimeWeek6;

  @NonNull
  public final TextView tvTimeWeek7;

  /**
   * Typed as a plain View, so only View methods are reachable without a cast.
   */
  @NonNull
  public final View viewDivider;

  /**
   * Null until a subclass's setViewmodel stores a model.
   */
  @Bindable
  protected WeekViewModel mViewmodel;

  /**
   * Parameters follow the order in which the fields are declared. Swapping two arguments of the
   * same type, such as two TextViews, would compile but attach the wrong view to a field.
   */
  protected FragmentWeekBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BarChart bcSleepChart, ConstraintLayout clSnore, CircleProgressBar cpAwake,
      CircleProgressBar cpbDeepSleep, CircleProgressBar cpbLightSleep, CircleProgressBar cpbRem,
      LineChart lcAsleepTime, LineChart lcAwakeTime, LineChart lcSleepTime,
      LineChart lcSnoreDuration, LinearLayout llAsleepTime, LinearLayout llAwakeTime,
      LinearLayout llSleepTime, LineChart llSnoreIntervene, LinearLayout llWeek,
      NestedScrollView nsvWeek, ScoreProgressBar spbScore, TextView tvAsleepTime,
      TextView tvAsleepWeek1, TextView tvAsleepWeek2, TextView tvAsleepWeek3,
      TextView tvAsleepWeek4, TextView tvAsleepWeek5, TextView tvAsleepWeek6,
      TextView tvAsleepWeek7, TextView tvAverageAwakeTime, TextView tvAverageFallSleep,
      TextView tvAverageSleepDuration, TextView tvAverageSleepTime, TextView tvAverageSnoreDuration,
      TextView tvAverageSnoreIntervene, TextView tvAwake, TextView tvAwakeCount,
      TextView tvAwakeTime, TextView tvAwakeWeek1, TextView tvAwakeWeek2, TextView tvAwakeWeek3,
      TextView tvAwakeWeek4, TextView tvAwakeWeek5, TextView tvAwakeWeek6, TextView tvAwakeWeek7,
      TextView tvDeepSleep, TextView tvDeepSleepValue, TextView tvLightSleep,
      TextView tvLightSleepValue, TextView tvNapDuration, TextView tvNapDurationValue,
      TextView tvNoSnore, TextView tvRem, TextView tvRemValue, TextView tvScoreState,
      TextView tvSelectDate, TextView tvSleepDuration, TextView tvSleepRelaxed,
      TextView tvSleepTime, TextView tvSleepTrend, TextView tvSleepWeek1, TextView tvSleepWeek2,
      TextView tvSleepWeek3, TextView tvSleepWeek4, TextView tvSleepWeek5, TextView tvSleepWeek6,
      TextView tvSleepWeek7, TextView tvSnoreDuration, TextView tvSnoreDurationHint,
      TextView tvSnoreIntervene, TextView tvSnoreInterveneHint, TextView tvSnoreMonitoring,
      TextView tvSnoreWeek1, TextView tvSnoreWeek2, TextView tvSnoreWeek3, TextView tvSnoreWeek4,
      TextView tvSnoreWeek5, TextView tvSnoreWeek6, TextView tvSnoreWeek7, TextView tvSuggestion,
      TextView tvTimeWeek1, TextView tvTimeWeek2, TextView tvTimeWeek3, TextView tvTimeWeek4,
      TextView tvTimeWeek5, TextView tvTimeWeek6, TextView tvTimeWeek7, View viewDivider) {
    // The local field count tells the base how many observable values the subclass will register.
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
    this.llAsleepTime = llAsleepTime;
    this.llAwakeTime = llAwakeTime;
    this.llSleepTime = llSleepTime;
    this.llSnoreIntervene = llSnoreIntervene;
    this.llWeek = llWeek;
    this.nsvWeek = nsvWeek;
    this.spbScore = spbScore;
    this.tvAsleepTime = tvAsleepTime;
    this.tvAsleepWeek1 = tvAsleepWeek1;
    this.tvAsleepWeek2 = tvAsleepWeek2;
    this.tvAsleepWeek3 = tvAsleepWeek3;
    this.tvAsleepWeek4 = tvAsleepWeek4;
    this.tvAsleepWeek5 = tvAsleepWeek5;
    this.tvAsleepWeek6 = tvAsleepWeek6;
    this.tvAsleepWeek7 = tvAsleepWeek7;
    this.tvAverageAwakeTime = tvAverageAwakeTime;
    this.tvAverageFallSleep = tvAverageFallSleep;
    this.tvAverageSleepDuration = tvAverageSleepDuration;
    this.tvAverageSleepTime = tvAverageSleepTime;
    this.tvAverageSnoreDuration = tvAverageSnoreDuration;
    this.tvAverageSnoreIntervene = tvAverageSnoreIntervene;
    this.tvAwake = tvAwake;
    this.tvAwakeCount = tvAwakeCount;
    this.tvAwakeTime = tvAwakeTime;
    this.tvAwakeWeek1 = tvAwakeWeek1;
    this.tvAwakeWeek2 = tvAwakeWeek2;
    this.tvAwakeWeek3 = tvAwakeWeek3;
    this.tvAwakeWeek4 = tvAwakeWeek4;
    this.tvAwakeWeek5 = tvAwakeWeek5;
    this.tvAwakeWeek6 = tvAwakeWeek6;
    this.tvAwakeWeek7 = tvAwakeWeek7;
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
    this.tvSleepWeek1 = tvSleepWeek1;
    this.tvSleepWeek2 = tvSleepWeek2;
    this.tvSleepWeek3 = tvSleepWeek3;
    this.tvSleepWeek4 = tvSleepWeek4;
    this.tvSleepWeek5 = tvSleepWeek5;
    this.tvSleepWeek6 = tvSleepWeek6;
    this.tvSleepWeek7 = tvSleepWeek7;
    this.tvSnoreDuration = tvSnoreDuration;
    this.tvSnoreDurationHint = tvSnoreDurationHint;
    this.tvSnoreIntervene = tvSnoreIntervene;
    this.tvSnoreInterveneHint = tvSnoreInterveneHint;
    this.tvSnoreMonitoring = tvSnoreMonitoring;
    this.tvSnoreWeek1 = tvSnoreWeek1;
    this.tvSnoreWeek2 = tvSnoreWeek2;
    this.tvSnoreWeek3 = tvSnoreWeek3;
    this.tvSnoreWeek4 = tvSnoreWeek4;
    this.tvSnoreWeek5 = tvSnoreWeek5;
    this.tvSnoreWeek6 = tvSnoreWeek6;
    this.tvSnoreWeek7 = tvSnoreWeek7;
    this.tvSuggestion = tvSuggestion;
    this.tvTimeWeek1 = tvTimeWeek1;
    this.tvTimeWeek2 = tvTimeWeek2;
    this.tvTimeWeek3 = tvTimeWeek3;
    this.tvTimeWeek4 = tvTimeWeek4;
    this.tvTimeWeek5 = tvTimeWeek5;
    this.tvTimeWeek6 = tvTimeWeek6;
    this.tvTimeWeek7 = tvTimeWeek7;
    this.viewDivider = viewDivider;
  }

  /**
   * Subclasses store the model in mViewmodel here and schedule a rebind.
   */
  public abstract void setViewmodel(@Nullable WeekViewModel Viewmodel);

  @Nullable
  public WeekViewModel getViewmodel() {
    // Returns the stored model unchanged, or null if none has been set.
    return mViewmodel;
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentWeekBinding>inflateInternal(inflater, R.layout.fragment_week, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, using the default binding component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWeekBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentWeekBinding>inflateInternal(inflater, R.layout.fragment_week, null, false, component);
  }

  public static FragmentWeekBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWeekBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type for a view of the fragment_week layout.
    return (FragmentWeekBinding)bind(component, view, R.layout.fragment_week);
  }
}
