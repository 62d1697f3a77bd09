/*
 * Abstract binding type for the fragment_device layout, exposing eight views as public fields and
 * two bindable variables, click and viewmodel. The subclass supplies the setters, and the getters
 * return whatever a setter last stored, or null before any call. Each static inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or bind for R.layout.fragment_device, filling
 * in DataBindingUtil.getDefaultComponent() when no component is given.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.DeviceFragment;
import com.melrirex.mianchongsleep.module.device.DeviceViewModel;
import com.melrirex.mianchongsleep.widget.CustomSmartRefreshLayout;

public abstract class FragmentDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddDeviceSmall;

  @NonNull
  public final ImageView ivMyMessage;

  @NonNull
  public final CustomSmartRefreshLayout ivRefresh;

  @NonNull
  public final NestedScrollView nsvDevice;

  @NonNull
  public final RecyclerView rvDevice;

  @NonNull
  public final RecyclerView rvShareDevice;

  @NonNull
  public final TextView tvAddDevice;

  @NonNull
  public final TextView tvAiDevice;

  @Bindable
  protected DeviceFragment.ProxyClick mClick;

  @Bindable
  protected DeviceViewModel mViewmodel;

  /**
   * _localFieldCount is how many observable slots the subclass may register; the implementation
   * passes 2 for its two LiveData values.
   */
  protected FragmentDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddDeviceSmall, ImageView ivMyMessage, CustomSmartRefreshLayout ivRefresh,
      NestedScrollView nsvDevice, RecyclerView rvDevice, RecyclerView rvShareDevice,
      TextView tvAddDevice, TextView tvAiDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddDeviceSmall = ivAddDeviceSmall;
    this.ivMyMessage = ivMyMessage;
    this.ivRefresh = ivRefresh;
    this.nsvDevice = nsvDevice;
    this.rvDevice = rvDevice;
    this.rvShareDevice = rvShareDevice;
    this.tvAddDevice = tvAddDevice;
    this.tvAiDevice = tvAiDevice;
  }

  public abstract void setClick(@Nullable DeviceFragment.ProxyClick Click);

  @Nullable
  public DeviceFragment.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable DeviceViewModel Viewmodel);

  @Nullable
  public DeviceViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * root supplies layout parameters, and the new view is added to it only when attachToRoot is
   * true.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated overload that lets the caller pass an explicit binding component instead of the
    // default one.
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentDeviceBinding>inflateInternal(inflater, R.layout.fragment_device, null, false, component);
  }

  /**
   * Binds an already inflated fragment_device view instead of inflating a new one.
   */
  @NonNull
  public static FragmentDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeviceBinding)bind(component, view, R.layout.fragment_device);
  }
}
