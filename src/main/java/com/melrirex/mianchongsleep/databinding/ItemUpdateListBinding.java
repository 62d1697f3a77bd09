/*
 * Exposes three text views of layout item_update_list, for device model, device name and update
 * version, with static factories for inflating the layout or wrapping a view already made from it.
 * Each inflate overload reaches inflateInternal with this layout id, and each bind overload
 * reaches the base bind with the same id. When no component is given,
 * DataBindingUtil.getDefaultComponent() is used. The protected constructor takes the three views
 * in a fixed order and keeps them in final fields.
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

public abstract class ItemUpdateListBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvUpdateVersion;

  /**
   * The order is model, then name, then version. A subclass that swaps two of them fills the wrong
   * field, because all three share the type TextView and the compiler cannot tell them apart.
   */
  protected ItemUpdateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDeviceModel, TextView tvDeviceName, TextView tvUpdateVersion) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvUpdateVersion = tvUpdateVersion;
  }

  @NonNull
  public static ItemUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. If attachToRoot is true, the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemUpdateListBinding>inflateInternal(inflater, R.layout.item_update_list, root, attachToRoot, component);
  }

  @NonNull
  public static ItemUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with null and false, so the returned root has no parent.
    return ViewDataBinding.<ItemUpdateListBinding>inflateInternal(inflater, R.layout.item_update_list, null, false, component);
  }

  @NonNull
  public static ItemUpdateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemUpdateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id picks the binding for the view, and the cast expects this type.
    return (ItemUpdateListBinding)bind(component, view, R.layout.item_update_list);
  }
}
