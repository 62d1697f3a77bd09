/*
 * Exposes the popup_window_wifi layout as a binding whose one exposed view is rvWifi, the list
 * inside the Wi-Fi popup. The inflate and bind overloads all resolve to
 * ViewDataBinding.inflateInternal or the base bind with that layout id. Overloads without a
 * component pass DataBindingUtil's default component. A concrete subclass supplies rvWifi through
 * the protected constructor.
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

public abstract class PopupWindowWifiBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvWifi;

  /**
   * rvWifi is final and set once, so it must come from the already mapped view tree.
   */
  protected PopupWindowWifiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvWifi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvWifi = rvWifi;
  }

  @NonNull
  public static PopupWindowWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated view is added to root. With false, root only provides
    // layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PopupWindowWifiBinding>inflateInternal(inflater, R.layout.popup_window_wifi, root, attachToRoot, component);
  }

  @NonNull
  public static PopupWindowWifiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowWifiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so parent layout params are not applied to the root.
    return ViewDataBinding.<PopupWindowWifiBinding>inflateInternal(inflater, R.layout.popup_window_wifi, null, false, component);
  }

  @NonNull
  public static PopupWindowWifiBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PopupWindowWifiBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of popup_window_wifi.
    return (PopupWindowWifiBinding)bind(component, view, R.layout.popup_window_wifi);
  }
}
