/*
 * Exposes the single device TextView of item_select_device_title and offers factories to inflate
 * that layout or bind an existing view from it. The shorter overloads fill in
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated ones. Those pass
 * R.layout.item_select_device_title so the library can create the concrete class.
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

public abstract class ItemSelectDeviceTitleBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDevice;

  /**
   * Keeps the TextView that the subclass located in a final field; the rest goes to
   * ViewDataBinding.
   */
  protected ItemSelectDeviceTitleBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static ItemSelectDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A false attachToRoot means root contributes only layout parameters, and the caller attaches
    // the view.
    return ViewDataBinding.<ItemSelectDeviceTitleBinding>inflateInternal(inflater, R.layout.item_select_device_title, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectDeviceTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, the returned root has no parent layout parameters until it is added.
    return ViewDataBinding.<ItemSelectDeviceTitleBinding>inflateInternal(inflater, R.layout.item_select_device_title, null, false, component);
  }

  @NonNull
  public static ItemSelectDeviceTitleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceTitleBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result with a cast. The view is expected to come from
    // item_select_device_title.
    return (ItemSelectDeviceTitleBinding)bind(component, view, R.layout.item_select_device_title);
  }
}
