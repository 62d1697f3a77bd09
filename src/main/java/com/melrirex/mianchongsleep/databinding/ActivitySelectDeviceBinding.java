/*
 * Keeps typed references to the views of the select-device layout and a bindable ProxyClick
 * handler, and offers static factories that inflate activity_select_device or attach to a view
 * already inflated from it. Every factory passes that layout id to ViewDataBinding, so the object
 * returned is the concrete subclass that implements setClick. A caller normally inflates first and
 * then calls setClick, so that the layout's click expressions can reach the activity.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.SelectDeviceActivity;

public abstract class ActivitySelectDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final EditText etSearchDevice;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvContent;

  @NonNull
  public final RecyclerView rvTitle;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Handler read by the layout's bindings. It stays null until setClick runs, so getClick can
   * return null.
   */
  @Bindable
  protected SelectDeviceActivity.ProxyClick mClick;

  /**
   * Receives views already found in the inflated hierarchy, one per id in the layout;
   * _localFieldCount is passed to the base class unchanged.
   */
  protected ActivitySelectDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clContent, EditText etSearchDevice, RelativeLayout rlTitle,
      RecyclerView rvContent, RecyclerView rvTitle, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clContent = clContent;
    this.etSearchDevice = etSearchDevice;
    this.rlTitle = rlTitle;
    this.rvContent = rvContent;
    this.rvTitle = rvTitle;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The concrete subclass implements this; the base class only holds mClick so that getClick can
   * return it.
   */
  public abstract void setClick(@Nullable SelectDeviceActivity.ProxyClick click);

  @Nullable
  public SelectDeviceActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Passes on the default component from DataBindingUtil, which is null unless one was set for the
   * whole application.
   */
  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Both inflate paths end here or in the two-argument twin, and each names activity_select_device
   * explicitly.
   */
  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and attachToRoot false, so the caller must place the returned root view
   * itself, for example with setContentView.
   */
  @NonNull
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivitySelectDeviceBinding>inflateInternal(inflater, R.layout.activity_select_device, null, false, component);
  }

  /**
   * Wraps a view that was already inflated from activity_select_device, using the default
   * component.
   */
  @NonNull
  public static ActivitySelectDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySelectDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivitySelectDeviceBinding)bind(component, view, R.layout.activity_select_device);
  }
}
