/*
 * Declares the binding contract for the activity_device_manage layout. It exposes final references
 * to ten views that carry IDs, and it holds a bindable DeviceManageActivity.ProxyClick handler
 * that a subclass wires to views. Callers get an instance only through the static inflate and bind
 * factories, which resolve R.layout.activity_device_manage through ViewDataBinding, so the layout
 * and this class must stay in step. setClick is abstract, so the subclass decides how a new
 * handler reaches the views; getClick just returns the stored field.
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
import com.melrirex.mianchongsleep.module.device.DeviceManageActivity;

public abstract class ActivityDeviceManageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceImage;

  @NonNull
  public final RelativeLayout rlDeviceInfo;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvAppVersion;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceShare;

  @NonNull
  public final TextView tvFirmwareVersion;

  @NonNull
  public final TextView tvMac;

  @NonNull
  public final TextView tvModel;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Read by the subclass's click dispatch at the moment a view is tapped, so it can be null until
   * setClick runs; while it is null, taps do nothing.
   */
  @Bindable
  protected DeviceManageActivity.ProxyClick mClick;

  protected ActivityDeviceManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceImage, RelativeLayout rlDeviceInfo, RelativeLayout rlTitle,
      TextView tvAppVersion, TextView tvDeviceName, TextView tvDeviceShare,
      TextView tvFirmwareVersion, TextView tvMac, TextView tvModel, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImage = ivDeviceImage;
    this.rlDeviceInfo = rlDeviceInfo;
    this.rlTitle = rlTitle;
    this.tvAppVersion = tvAppVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceShare = tvDeviceShare;
    this.tvFirmwareVersion = tvFirmwareVersion;
    this.tvMac = tvMac;
    this.tvModel = tvModel;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable DeviceManageActivity.ProxyClick click);

  @Nullable
  public DeviceManageActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Passes DataBindingUtil.getDefaultComponent() as the component. With attachToRoot true the
   * inflated tree is added to root; with false, root only supplies layout parameters.
   */
  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceManageBinding>inflateInternal(inflater, R.layout.activity_device_manage, null, false, component);
  }

  /**
   * Wraps an already inflated activity_device_manage view tree, for example one passed to
   * setContentView, instead of inflating a new one, and uses the default component.
   */
  @NonNull
  public static ActivityDeviceManageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceManageBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceManageBinding)bind(component, view, R.layout.activity_device_manage);
  }
}
