/*
 * Gives typed access to a device name text and a selection image in layout item_switch_device,
 * along with static factories. The inflate variants pass this layout id to inflateInternal with an
 * optional parent and attach flag. The bind variants wrap an existing view through the base bind.
 * Variants without a component fill in DataBindingUtil.getDefaultComponent(). The subclass finds
 * both views and gives them to the protected constructor in a fixed order.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemSwitchDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDeviceSelect;

  @NonNull
  public final TextView tvDeviceName;

  /**
   * The parameter order is the selection image first, then the name text. A subclass must pass its
   * views in this order, or the wrong view lands in each field.
   */
  protected ItemSwitchDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivDeviceSelect, TextView tvDeviceName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceSelect = ivDeviceSelect;
    this.tvDeviceName = tvDeviceName;
  }

  @NonNull
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Forwards to the four-argument form. When attachToParent is true, the inflated root is added
    // to the given parent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchDeviceBinding>inflateInternal(inflater, R.layout.item_switch_device, parent, attachToParent, component);
  }

  @NonNull
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so sizing from a parent does not apply
    // until the caller adds the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSwitchDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSwitchDeviceBinding>inflateInternal(inflater, R.layout.item_switch_device, null, false, component);
  }

  public static ItemSwitchDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSwitchDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the layout id to pick the binding for the view, and the cast expects it to be this
    // type.
    return (ItemSwitchDeviceBinding) bind(component, view, R.layout.item_switch_device);
  }
}
