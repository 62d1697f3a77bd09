/*
 * Gives typed access to the dialog_device layout and keeps four of its TextViews as final fields,
 * set once by the protected constructor. Static factories inflate the layout or wrap an existing
 * root view. Each ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.dialog_device. The overloads without a component pass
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

public abstract class DialogDeviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvNo;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvYes;

  /**
   * The parameters are ordered tvContent, tvNo, tvTitle, tvYes. All four share the TextView type,
   * so the compiler cannot catch a caller that swaps them.
   */
  protected DialogDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvNo, TextView tvTitle, TextView tvYes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvNo = tvNo;
    this.tvTitle = tvTitle;
    this.tvYes = tvYes;
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogDeviceBinding>inflateInternal(inflater, R.layout.dialog_device, root, attachToRoot, component);
  }

  @NonNull
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns an unattached root, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<DialogDeviceBinding>inflateInternal(inflater, R.layout.dialog_device, null, false, component);
  }

  @NonNull
  public static DialogDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a dialog_device layout for the cast to hold.
    return (DialogDeviceBinding)bind(component, view, R.layout.dialog_device);
  }
}
