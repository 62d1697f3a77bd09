/*
 * Declares the view handles and click-handler slot for activity_add_device, plus static factories
 * that inflate that layout or bind an existing view. The factories return a binding subclass with
 * these fields filled.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.AddDeviceActivity;

/**
 * Each public field is a view from the layout, fixed at construction and non-null.
 */
public abstract class ActivityAddDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clScan;

  @NonNull
  public final ImageView ivLoading;

  @NonNull
  public final ImageView ivScanDevice;

  @NonNull
  public final LinearLayout llBleNoOpen;

  @NonNull
  public final ConstraintLayout llBleScan;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final TextView tvScan1;

  @NonNull
  public final TextView tvScan2;

  @NonNull
  public final TextView tvTips;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected AddDeviceActivity.ProxyClick mClick;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks. The remaining
   * arguments are views in the order the subclass passes them.
   */
  protected ActivityAddDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clScan, ImageView ivLoading, ImageView ivScanDevice, LinearLayout llBleNoOpen,
      ConstraintLayout llBleScan, RelativeLayout rlTitle, RecyclerView rvDevice, TextView tvScan1,
      TextView tvScan2, TextView tvTips, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clScan = clScan;
    this.ivLoading = ivLoading;
    this.ivScanDevice = ivScanDevice;
    this.llBleNoOpen = llBleNoOpen;
    this.llBleScan = llBleScan;
    this.rlTitle = rlTitle;
    this.rvDevice = rvDevice;
    this.tvScan1 = tvScan1;
    this.tvScan2 = tvScan2;
    this.tvTips = tvTips;
    this.tvTitleName = tvTitleName;
  }

  /**
   * Implemented by the subclass, which stores the handler and schedules a rebind.
   */
  public abstract void setClick(@Nullable AddDeviceActivity.ProxyClick Click);

  @Nullable
  public AddDeviceActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * With attachToRoot false, the parent only supplies layout parameters and the returned root is
   * not added to it.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_add_device through ViewDataBinding, which creates the binding for that
    // layout with the given component.
    return androidx.databinding.ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the root gets no parent layout parameters.
   */
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityAddDeviceBinding>inflateInternal(inflater, R.layout.activity_add_device, null, false, component);
  }

  /**
   * Binds a view already inflated from activity_add_device, using the default component.
   */
  public static ActivityAddDeviceBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from activity_add_device.
    return (ActivityAddDeviceBinding)bind(component, view, R.layout.activity_add_device);
  }
}
