/*
 * Declares the binding contract for the activity_device_operate layout: three views that carry IDs
 * plus two bindable variables, a DeviceOperateActivity.ProxyClick handler and a
 * DeviceOperateViewModel. Instances come only from the static inflate and bind factories, all of
 * which resolve R.layout.activity_device_operate through ViewDataBinding. Overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). The setters are abstract so the subclass
 * controls how assignments reach the views; the getters return the stored fields, which are null
 * until set.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.DeviceOperateActivity;
import com.melrirex.mianchongsleep.module.device.DeviceOperateViewModel;

public abstract class ActivityDeviceOperateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvTitleName;

  /**
   * The subclass reads this at tap time, so a handler assigned after binding is used on the next
   * click.
   */
  @Bindable
  protected DeviceOperateActivity.ProxyClick mClick;

  @Bindable
  protected DeviceOperateViewModel mViewmodel;

  protected ActivityDeviceOperateBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceState, RelativeLayout rlTitle, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceState = ivDeviceState;
    this.rlTitle = rlTitle;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable DeviceOperateActivity.ProxyClick click);

  @Nullable
  public DeviceOperateActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable DeviceOperateViewModel viewmodel);

  @Nullable
  public DeviceOperateViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned binding's root view itself.
   */
  @NonNull
  public static ActivityDeviceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceOperateBinding>inflateInternal(inflater, R.layout.activity_device_operate, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceOperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceOperateBinding>inflateInternal(inflater, R.layout.activity_device_operate, null, false, component);
  }

  /**
   * Wraps an existing activity_device_operate view tree instead of inflating a new one.
   */
  @NonNull
  public static ActivityDeviceOperateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceOperateBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceOperateBinding)bind(component, view, R.layout.activity_device_operate);
  }
}
