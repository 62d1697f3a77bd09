/*
 * Gives typed access to the dialog_fragment_device_bind_hy layout and keeps one ImageView and
 * three TextViews as final fields, set once by the protected constructor. Static factories inflate
 * the layout or wrap an existing root view. Every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_fragment_device_bind_hy. The overloads that take no
 * component look up DataBindingUtil.getDefaultComponent() at call time and pass it on.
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

public abstract class DialogFragmentDeviceBindHyBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final TextView tvIamAware;

  @NonNull
  public final TextView tvIllustrateHy;

  @NonNull
  public final TextView tvTitle;

  /**
   * The three TextView parameters follow the order tvIamAware, tvIllustrateHy, tvTitle. Swapping
   * any two of them would still compile but would bind the wrong views.
   */
  protected DialogFragmentDeviceBindHyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivTitle, TextView tvIamAware, TextView tvIllustrateHy, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivTitle = ivTitle;
    this.tvIamAware = tvIamAware;
    this.tvIllustrateHy = tvIllustrateHy;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogFragmentDeviceBindHyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDeviceBindHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogFragmentDeviceBindHyBinding>inflateInternal(inflater, R.layout.dialog_fragment_device_bind_hy, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentDeviceBindHyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDeviceBindHyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: the caller must add the returned root to a parent itself.
    return ViewDataBinding.<DialogFragmentDeviceBindHyBinding>inflateInternal(inflater, R.layout.dialog_fragment_device_bind_hy, null, false, component);
  }

  @NonNull
  public static DialogFragmentDeviceBindHyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentDeviceBindHyBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the mapper choose the binding class, so the view must be the root of that
    // layout for the cast to succeed.
    return (DialogFragmentDeviceBindHyBinding)bind(component, view, R.layout.dialog_fragment_device_bind_hy);
  }
}
