/*
 * Binds item_select_device_content, exposing a device ImageView and a device TextView as final
 * fields. Static inflate and bind overloads create or attach the binding. The shorter forms add
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated forms, which pass
 * R.layout.item_select_device_content to inflateInternal or bind so the library returns the
 * concrete class for that layout.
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

public abstract class ItemSelectDeviceContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDevice;

  @NonNull
  public final TextView tvDevice;

  /**
   * Both views arrive already located by the subclass, and the final fields keep them for the
   * binding's lifetime.
   */
  protected ItemSelectDeviceContentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDevice, TextView tvDevice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDevice = ivDevice;
    this.tvDevice = tvDevice;
  }

  @NonNull
  public static ItemSelectDeviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root supplies only layout parameters, and the caller must add
    // the returned view.
    return ViewDataBinding.<ItemSelectDeviceContentBinding>inflateInternal(inflater, R.layout.item_select_device_content, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectDeviceContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent or attachment, so layout parameters come only once the caller adds
    // the view.
    return ViewDataBinding.<ItemSelectDeviceContentBinding>inflateInternal(inflater, R.layout.item_select_device_content, null, false, component);
  }

  @NonNull
  public static ItemSelectDeviceContentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectDeviceContentBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind returns ViewDataBinding, hence the cast. The view has to come from
    // item_select_device_content.
    return (ItemSelectDeviceContentBinding)bind(component, view, R.layout.item_select_device_content);
  }
}
