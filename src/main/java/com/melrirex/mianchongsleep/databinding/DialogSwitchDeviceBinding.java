/*
 * Base binding for the switch-device dialog, whose one named view is a RecyclerView. The static
 * inflate and bind methods all use the dialog_switch_device layout. The overloads without a
 * component fetch the default binding component and delegate to the deprecated versions.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;

public abstract class DialogSwitchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSwitchDevice;

  /**
   * The subclass supplies the RecyclerView already cast and passes 0 for _localFieldCount.
   */
  protected DialogSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSwitchDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSwitchDevice = rvSwitchDevice;
  }

  @NonNull
  public static DialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates into parent, attaching only when attachToParent is true.
    return ViewDataBinding.<DialogSwitchDeviceBinding>inflateInternal(inflater, R.layout.dialog_switch_device, parent, attachToParent, component);
  }

  @NonNull
  public static DialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached tree for the caller to add.
    return ViewDataBinding.<DialogSwitchDeviceBinding>inflateInternal(inflater, R.layout.dialog_switch_device, null, false, component);
  }

  public static DialogSwitchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSwitchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding of a view that is already inflated, by this layout's id, and casts the
    // result.
    return (DialogSwitchDeviceBinding) bind(component, view, R.layout.dialog_switch_device);
  }
}
