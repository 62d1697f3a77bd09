/*
 * Gives typed access to the dialog_first_enter layout and keeps two TextViews, tvContent and
 * tvIamAware, as final fields set once by the protected constructor. Static factories inflate the
 * layout or wrap an existing root view. Each ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.dialog_first_enter. The overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent().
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

public abstract class DialogFirstEnterBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvIamAware;

  /**
   * Both parameters are TextViews, so their order, tvContent first and tvIamAware second, must
   * match what the subclass passes.
   */
  protected DialogFirstEnterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent, TextView tvIamAware) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
    this.tvIamAware = tvIamAware;
  }

  @NonNull
  public static DialogFirstEnterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot has an effect only when root is non-null; with a null root the view is returned
    // unattached.
    return ViewDataBinding.<DialogFirstEnterBinding>inflateInternal(inflater, R.layout.dialog_first_enter, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFirstEnterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstEnterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogFirstEnterBinding>inflateInternal(inflater, R.layout.dialog_first_enter, null, false, component);
  }

  @NonNull
  public static DialogFirstEnterBinding bind(@NonNull View view) {
    // Binds an existing dialog_first_enter root using the current default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFirstEnterBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogFirstEnterBinding)bind(component, view, R.layout.dialog_first_enter);
  }
}
