/*
 * Gives typed access to the views of the activity_add_wake_up layout, among them two WheelView
 * fields and seven text views tvWeek1 to tvWeek7. It also holds two bindable variables, an
 * AddWakeUpActivity.ProxyClick handler and a WakeUpViewModel. The constructor stores the views a
 * concrete subclass supplies. The static inflate and bind methods name
 * R.layout.activity_add_wake_up and pass the default component when none is given. Subclasses
 * implement both setters, and the getters return the stored fields.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.AddWakeUpActivity;
import com.melrirex.mianchongsleep.module.device.WakeUpViewModel;
import com.melrirex.mianchongsleep.widget.wheel.WheelView;

public abstract class ActivityAddWakeUpBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAddWakeUp;

  @NonNull
  public final TextView tvDeleteWakeUp;

  @NonNull
  public final TextView tvRepeatSetting;

  @NonNull
  public final TextView tvSaveWakeUp;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWakeUpTime;

  @NonNull
  public final TextView tvWeek1;

  @NonNull
  public final TextView tvWeek2;

  @NonNull
  public final TextView tvWeek3;

  @NonNull
  public final TextView tvWeek4;

  @NonNull
  public final TextView tvWeek5;

  @NonNull
  public final TextView tvWeek6;

  @NonNull
  public final TextView tvWeek7;

  /**
   * The two WheelView fields are the only fields here that are not platform widgets.
   */
  @NonNull
  public final WheelView wvHour;

  @NonNull
  public final WheelView wvMinute;

  /**
   * Both bindable fields stay null until their setters run, so either getter may return null.
   */
  @Bindable
  protected AddWakeUpActivity.ProxyClick mClick;

  @Bindable
  protected WakeUpViewModel mViewmodel;

  /**
   * Each view argument goes to the final field of the same name; the first three arguments go to
   * ViewDataBinding unchanged.
   */
  protected ActivityAddWakeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitle, TextView tvAddWakeUp, TextView tvDeleteWakeUp,
      TextView tvRepeatSetting, TextView tvSaveWakeUp, TextView tvTitleName, TextView tvWakeUpTime,
      TextView tvWeek1, TextView tvWeek2, TextView tvWeek3, TextView tvWeek4, TextView tvWeek5,
      TextView tvWeek6, TextView tvWeek7, WheelView wvHour, WheelView wvMinute) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.tvAddWakeUp = tvAddWakeUp;
    this.tvDeleteWakeUp = tvDeleteWakeUp;
    this.tvRepeatSetting = tvRepeatSetting;
    this.tvSaveWakeUp = tvSaveWakeUp;
    this.tvTitleName = tvTitleName;
    this.tvWakeUpTime = tvWakeUpTime;
    this.tvWeek1 = tvWeek1;
    this.tvWeek2 = tvWeek2;
    this.tvWeek3 = tvWeek3;
    this.tvWeek4 = tvWeek4;
    this.tvWeek5 = tvWeek5;
    this.tvWeek6 = tvWeek6;
    this.tvWeek7 = tvWeek7;
    this.wvHour = wvHour;
    this.wvMinute = wvMinute;
  }

  /**
   * Abstract, so the concrete binding decides how a new handler reaches the views; null is
   * accepted.
   */
  public abstract void setClick(@Nullable AddWakeUpActivity.ProxyClick Click);

  @Nullable
  public AddWakeUpActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract like setClick; the concrete binding stores the view model and applies it.
   */
  public abstract void setViewmodel(@Nullable WakeUpViewModel viewmodel);

  @Nullable
  public WakeUpViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Inflates with the default component; with attachToRoot false, root only supplies layout
   * parameters.
   */
  @NonNull
  public static ActivityAddWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Explicit-component variant; inflateInternal's type argument gives the result this binding's
   * type.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWakeUpBinding>inflateInternal(inflater, R.layout.activity_add_wake_up, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityAddWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddWakeUpBinding>inflateInternal(inflater, R.layout.activity_add_wake_up, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_wake_up, using the default component.
   */
  @NonNull
  public static ActivityAddWakeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from the layout id handed to ViewDataBinding.bind.
   */
  @NonNull
  @Deprecated
  public static ActivityAddWakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddWakeUpBinding)bind(component, view, R.layout.activity_add_wake_up);
  }
}
