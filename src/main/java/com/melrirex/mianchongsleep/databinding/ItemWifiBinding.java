/*
 * Holds the Wi-Fi name TextView of layout item_wifi and the static ways to obtain it. Inflate
 * overloads call inflateInternal with this layout id and an optional parent. Bind overloads wrap
 * an existing view through the base bind with the same id. Overloads without a component supply
 * DataBindingUtil.getDefaultComponent(). The concrete subclass finds the text view and passes it
 * to the protected constructor.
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

public abstract class ItemWifiBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvWifiName;

  /**
   * The view must already be located in the root's tree. The final field keeps it for the life of
   * the binding.
   */
  protected ItemWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvWifiName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvWifiName = tvWifiName;
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. If attachToRoot is true, the root is added to the given
    // parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so placement is up to the caller.
    return ViewDataBinding.<ItemWifiBinding>inflateInternal(inflater, R.layout.item_wifi, null, false, component);
  }

  @NonNull
  public static ItemWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding to create, and the cast expects this type.
    return (ItemWifiBinding)bind(component, view, R.layout.item_wifi);
  }
}
