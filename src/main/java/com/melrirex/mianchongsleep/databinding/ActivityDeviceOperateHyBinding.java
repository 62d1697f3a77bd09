/*
 * Abstract view holder for the activity_device_operate_hy layout. It exposes the layout's named
 * views as final fields and holds one bindable click-handler variable. Its static factories either
 * inflate the layout or attach to a view that is already inflated. Every factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the same layout resource, so a
 * concrete subclass fills the fields and reacts to setClick. Callers create the binding through
 * inflate or bind, then call setClick so that taps reach a handler.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.DeviceOperateHyActivity;

/**
 * Fixes the field set and the setter contract, so an activity can hold one typed reference
 * whatever concrete subclass is created.
 */
public abstract class ActivityDeviceOperateHyBinding extends ViewDataBinding {
  /**
   * Handler whose methods the click listeners invoke. getClick returns whatever was last assigned
   * here.
   */
  @Bindable
  protected DeviceOperateHyActivity.ProxyClick mClick;

  public final ImageView ivBackDown;

  public final ImageView ivBackUp;

  public final ImageView ivDeviceManage;

  public final ImageView ivFlexibleWakeUp;

  public final ImageView ivLegDown;

  public final ImageView ivLegUp;

  public final ImageView ivVibrationMassage;

  public final LinearLayout llButton;

  public final RelativeLayout rlFlexibleWakeUp;

  public final RelativeLayout rlMemoryAngle;

  public final RelativeLayout rlSleepReport;

  public final RelativeLayout rlSmartAntiSnoring;

  public final RelativeLayout rlTitle;

  public final RelativeLayout rlVibrationMassage;

  public final TextView tvBack;

  public final TextView tvEntertainment;

  public final TextView tvFlexibleWakeUp;

  public final TextView tvGrandTotalSleep;

  public final TextView tvHelp;

  public final TextView tvLeg;

  public final TextView tvMemoryAngle;

  public final TextView tvOneClickSleep;

  public final TextView tvReset;

  public final TextView tvSaveAngle;

  public final TextView tvSensorNightLight;

  public final TextView tvSmartAntiSnoring;

  public final TextView tvTitleName;

  public final TextView tvVibrationMassage;

  public final TextView tvZeroGravity;

  /**
   * Receives already located views in a fixed positional order. Swapping two arguments of the same
   * type would still compile but put the wrong view in a field, so the order must match the
   * subclass call exactly. _localFieldCount is passed through to ViewDataBinding, which sizes its
   * observable-field tracking from it.
   */
  protected ActivityDeviceOperateHyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivBackDown, ImageView ivBackUp, ImageView ivDeviceManage,
      ImageView ivFlexibleWakeUp, ImageView ivLegDown, ImageView ivLegUp,
      ImageView ivVibrationMassage, LinearLayout llButton, RelativeLayout rlFlexibleWakeUp,
      RelativeLayout rlMemoryAngle, RelativeLayout rlSleepReport,
      RelativeLayout rlSmartAntiSnoring, RelativeLayout rlTitle, RelativeLayout rlVibrationMassage,
      TextView tvBack, TextView tvEntertainment, TextView tvFlexibleWakeUp,
      TextView tvGrandTotalSleep, TextView tvHelp, TextView tvLeg, TextView tvMemoryAngle,
      TextView tvOneClickSleep, TextView tvReset, TextView tvSaveAngle, TextView tvSensorNightLight,
      TextView tvSmartAntiSnoring, TextView tvTitleName, TextView tvVibrationMassage,
      TextView tvZeroGravity) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBackDown = ivBackDown;
    this.ivBackUp = ivBackUp;
    this.ivDeviceManage = ivDeviceManage;
    this.ivFlexibleWakeUp = ivFlexibleWakeUp;
    this.ivLegDown = ivLegDown;
    this.ivLegUp = ivLegUp;
    this.ivVibrationMassage = ivVibrationMassage;
    this.llButton = llButton;
    this.rlFlexibleWakeUp = rlFlexibleWakeUp;
    this.rlMemoryAngle = rlMemoryAngle;
    this.rlSleepReport = rlSleepReport;
    this.rlSmartAntiSnoring = rlSmartAntiSnoring;
    this.rlTitle = rlTitle;
    this.rlVibrationMassage = rlVibrationMassage;
    this.tvBack = tvBack;
    this.tvEntertainment = tvEntertainment;
    this.tvFlexibleWakeUp = tvFlexibleWakeUp;
    this.tvGrandTotalSleep = tvGrandTotalSleep;
    this.tvHelp = tvHelp;
    this.tvLeg = tvLeg;
    this.tvMemoryAngle = tvMemoryAngle;
    this.tvOneClickSleep = tvOneClickSleep;
    this.tvReset = tvReset;
    this.tvSaveAngle = tvSaveAngle;
    this.tvSensorNightLight = tvSensorNightLight;
    this.tvSmartAntiSnoring = tvSmartAntiSnoring;
    this.tvTitleName = tvTitleName;
    this.tvVibrationMassage = tvVibrationMassage;
    this.tvZeroGravity = tvZeroGravity;
  }

  /**
   * Abstract so the subclass can record a dirty flag and request a rebind as well as storing the
   * value.
   */
  public abstract void setClick(DeviceOperateHyActivity.ProxyClick click);

  public DeviceOperateHyActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the process-wide default binding component; root and attachToRoot have the same meaning
   * as in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityDeviceOperateHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOperateHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates inflation and binding creation to ViewDataBinding using this layout's resource id;
    // component may be null.
    return ViewDataBinding.<ActivityDeviceOperateHyBinding>inflateInternal(inflater, R.layout.activity_device_operate_hy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root view is detached and its XML layout params are
   * not resolved against any parent.
   */
  @NonNull
  public static ActivityDeviceOperateHyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOperateHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same path as the four-argument overload, with root fixed to null and attachToRoot fixed to
    // false.
    return ViewDataBinding.<ActivityDeviceOperateHyBinding>inflateInternal(inflater, R.layout.activity_device_operate_hy, null, false, component);
  }

  /**
   * Wraps a root view that was inflated from this layout some other way, using the default
   * component.
   */
  public static ActivityDeviceOperateHyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceOperateHyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds because bind resolves against the same layout resource that inflate uses.
    return (ActivityDeviceOperateHyBinding)bind(component, view, R.layout.activity_device_operate_hy);
  }
}
