/*
 * Declares the view handles and click-handler slot for activity_add_device_hy, along with inflate
 * and bind factories that return a binding subclass for that layout with its six view fields set.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.AddDeviceHyActivity;

/**
 * The fields are views from the layout, each assigned once in the constructor.
 */
public abstract class ActivityAddDeviceHyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceHy;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final NestedScrollView svStepThree;

  @NonNull
  public final TextView tvClickBindDevice;

  @NonNull
  public final TextView tvSearchingDevice;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected AddDeviceHyActivity.ProxyClick mClick;

  /**
   * Views arrive in the order of these parameters, which the subclass must match.
   */
  protected ActivityAddDeviceHyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceHy, RecyclerView rvDevice, NestedScrollView svStepThree,
      TextView tvClickBindDevice, TextView tvSearchingDevice, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceHy = ivDeviceHy;
    this.rvDevice = rvDevice;
    this.svStepThree = svStepThree;
    this.tvClickBindDevice = tvClickBindDevice;
    this.tvSearchingDevice = tvSearchingDevice;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The subclass stores the handler and requests a rebind.
   */
  public abstract void setClick(@Nullable AddDeviceHyActivity.ProxyClick Click);

  @Nullable
  public AddDeviceHyActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate path ends here or in the parentless variant, both using
    // R.layout.activity_add_device_hy.
    return androidx.databinding.ViewDataBinding.<ActivityAddDeviceHyBinding>inflateInternal(inflater, R.layout.activity_add_device_hy, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching.
   */
  @NonNull
  public static ActivityAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return androidx.databinding.ViewDataBinding.<ActivityAddDeviceHyBinding>inflateInternal(inflater, R.layout.activity_add_device_hy, null, false, component);
  }

  /**
   * Binds an existing root view of activity_add_device_hy.
   */
  public static ActivityAddDeviceHyBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddDeviceHyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view belongs to that layout.
    return (ActivityAddDeviceHyBinding)bind(component, view, R.layout.activity_add_device_hy);
  }
}
