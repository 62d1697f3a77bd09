/*
 * Abstract data-binding class for the item_add_device_hy layout, exposing its single TextView as
 * tvDeviceName. Each static inflate or bind overload either builds the binding from the layout
 * resource or attaches it to an existing view. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemAddDeviceHyBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceName;

  /**
   * _localFieldCount comes from the concrete subclass and sets how many observed fields the base
   * class tracks.
   */
  protected ItemAddDeviceHyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent follows LayoutInflater's meaning: when false, parent is used only for layout
    // parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemAddDeviceHyBinding>inflateInternal(inflater, R.layout.item_add_device_hy, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null parent and false inflates a detached view with no parent-derived layout
    // parameters.
    return ViewDataBinding.<ItemAddDeviceHyBinding>inflateInternal(inflater, R.layout.item_add_device_hy, null, false, component);
  }

  public static ItemAddDeviceHyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddDeviceHyBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_add_device_hy, so that the base
    // class returns this layout's binding.
    return (ItemAddDeviceHyBinding) bind(component, view, R.layout.item_add_device_hy);
  }
}
