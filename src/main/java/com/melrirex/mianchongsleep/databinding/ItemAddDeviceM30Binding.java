/*
 * Abstract data-binding class for the item_add_device_m30 layout, exposing one TextView as
 * tvDeviceName. Its static inflate and bind overloads either inflate that layout resource or
 * attach to an existing view. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). The concrete subclass supplies the view through the
 * protected constructor.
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

public abstract class ItemAddDeviceM30Binding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceName;

  /**
   * The subclass passes the observed-field count and the TextView it located in the inflated
   * layout.
   */
  protected ItemAddDeviceM30Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When attachToParent is false, parent only provides layout parameters and the returned root
    // stays detached.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates item_add_device_m30 and returns the binding created for it.
    return ViewDataBinding.<ItemAddDeviceM30Binding>inflateInternal(inflater, R.layout.item_add_device_m30, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false produce a detached root without parent-derived layout parameters.
    return ViewDataBinding.<ItemAddDeviceM30Binding>inflateInternal(inflater, R.layout.item_add_device_m30, null, false, component);
  }

  public static ItemAddDeviceM30Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddDeviceM30Binding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_add_device_m30.
    return (ItemAddDeviceM30Binding) bind(component, view, R.layout.item_add_device_m30);
  }
}
