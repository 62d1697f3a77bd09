/*
 * Declares typed references to the real-time data layout's views and two bindable variables, a
 * click handler and a view model. Static inflate and bind overloads all lead into the library's
 * inflateInternal or bind with R.layout.activity_real_time_data, and the object they return is a
 * subclass that implements setClick and setViewmodel. The view fields are fixed at construction.
 * The variables live in protected fields that the getters return.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.RealTimeDataActivity;
import com.melrirex.mianchongsleep.module.report.RealTimeViewModel;

public abstract class ActivityRealTimeDataBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivBreathRate;

  @NonNull
  public final ImageView ivHeartRate;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvBreatheRateBefore;

  @NonNull
  public final TextView tvBreatheRateValue;

  @NonNull
  public final TextView tvHeartRateBefore;

  @NonNull
  public final TextView tvHeartRateValue;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Holds the handler that the subclass's tap callbacks call; it is written by setClick and
   * returned by getClick.
   */
  @Bindable
  protected RealTimeDataActivity.ProxyClick mClick;

  /**
   * Holds the view model whose LiveData flags the subclass reads while binding; it is written by
   * setViewmodel.
   */
  @Bindable
  protected RealTimeViewModel mViewmodel;

  /**
   * _localFieldCount tells the base class how many observable slots to track; the views come in
   * already looked up and are stored as given.
   */
  protected ActivityRealTimeDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivBreathRate, ImageView ivHeartRate, ImageView ivState,
      TextView tvBreatheRateBefore, TextView tvBreatheRateValue, TextView tvHeartRateBefore,
      TextView tvHeartRateValue, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBreathRate = ivBreathRate;
    this.ivHeartRate = ivHeartRate;
    this.ivState = ivState;
    this.tvBreatheRateBefore = tvBreatheRateBefore;
    this.tvBreatheRateValue = tvBreatheRateValue;
    this.tvHeartRateBefore = tvHeartRateBefore;
    this.tvHeartRateValue = tvHeartRateValue;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable RealTimeDataActivity.ProxyClick Click);

  @Nullable
  public RealTimeDataActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable RealTimeViewModel Viewmodel);

  @Nullable
  public RealTimeViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityRealTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component, then defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the caller adds the
    // view itself.
    return ViewDataBinding.<ActivityRealTimeDataBinding>inflateInternal(inflater, R.layout.activity_real_time_data, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRealTimeDataBinding inflate(@NonNull LayoutInflater inflater) {
    // Supplies the default component and inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRealTimeDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false give a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivityRealTimeDataBinding>inflateInternal(inflater, R.layout.activity_real_time_data, null, false, component);
  }

  public static ActivityRealTimeDataBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRealTimeDataBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of activity_real_time_data.
    return (ActivityRealTimeDataBinding)bind(component, view, R.layout.activity_real_time_data);
  }
}
