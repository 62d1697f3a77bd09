/*
 * Gives typed access to a ConstraintLayout and four text views (time, week, start, state) in
 * layout item_wake_up, plus static factories that inflate the layout or wrap an existing view of
 * it. The inflate overloads pass the layout id to inflateInternal, and the bind overloads pass it
 * to the base bind. Overloads without a component use DataBindingUtil.getDefaultComponent(). The
 * protected constructor receives the five views in a fixed order and stores them.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemWakeUpBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clWakeUp;

  @NonNull
  public final TextView tvStart;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvWeek;

  /**
   * The parameters come in the order layout, start, state, time, week. Four of them are TextView,
   * so swapped arguments would still compile and fill the wrong fields.
   */
  protected ItemWakeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clWakeUp, TextView tvStart, TextView tvState, TextView tvTime,
      TextView tvWeek) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clWakeUp = clWakeUp;
    this.tvStart = tvStart;
    this.tvState = tvState;
    this.tvTime = tvTime;
    this.tvWeek = tvWeek;
  }

  @NonNull
  public static ItemWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component. When attachToRoot is true, the inflated root becomes a
    // child of root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWakeUpBinding>inflateInternal(inflater, R.layout.item_wake_up, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWakeUpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with null and false, so the caller adds the returned view to a parent.
    return ViewDataBinding.<ItemWakeUpBinding>inflateInternal(inflater, R.layout.item_wake_up, null, false, component);
  }

  @NonNull
  public static ItemWakeUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemWakeUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The layout id selects the binding, and the result is cast to this
    // type.
    return (ItemWakeUpBinding)bind(component, view, R.layout.item_wake_up);
  }
}
