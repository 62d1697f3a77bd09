/*
 * Binds the item_resting_time layout, exposing a duration and a time TextView as final fields.
 * Static inflate and bind methods build or attach the binding. Each shorter overload adds the
 * default component and delegates to a deprecated overload, which passes
 * R.layout.item_resting_time to inflateInternal or bind so the library can create the right
 * concrete class.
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

public abstract class ItemRestingTimeBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvTime;

  /**
   * Field values come from the subclass, which has already located both views, and cannot be
   * reassigned after this.
   */
  protected ItemRestingTimeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDuration, TextView tvTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDuration = tvDuration;
    this.tvTime = tvTime;
  }

  @NonNull
  public static ItemRestingTimeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // A false attachToParent uses parent only for layout parameters and leaves adding the view to
    // the caller.
    return ViewDataBinding.<ItemRestingTimeBinding>inflateInternal(inflater, R.layout.item_resting_time, parent, attachToParent, component);
  }

  @NonNull
  public static ItemRestingTimeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemRestingTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<ItemRestingTimeBinding>inflateInternal(inflater, R.layout.item_resting_time, null, false, component);
  }

  public static ItemRestingTimeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemRestingTimeBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the base result with a cast. The view must belong to item_resting_time.
    return (ItemRestingTimeBinding) bind(component, view, R.layout.item_resting_time);
  }
}
