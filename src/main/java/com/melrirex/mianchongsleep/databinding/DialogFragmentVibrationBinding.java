/*
 * Base binding for the vibration dialog. It holds the three frequency option views and the click
 * handler variable, and offers static inflate and bind entry points that all resolve to the
 * dialog_fragment_vibration layout. Subclasses supply setClick, which stores the handler. getClick
 * returns whatever was last stored, which is null until a handler is set.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.widget.VibrationDialogFragment;

public abstract class DialogFragmentVibrationBinding extends ViewDataBinding {
  @NonNull
  public final TextView rbHigh;

  @NonNull
  public final TextView rbLow;

  @NonNull
  public final TextView rbMiddle;

  /**
   * The subclass reads this at tap time, not at bind time, so replacing it changes which handler
   * later taps reach.
   */
  @Bindable
  protected VibrationDialogFragment.ProxyClick mClick;

  protected DialogFragmentVibrationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView rbHigh, TextView rbLow, TextView rbMiddle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbHigh = rbHigh;
    this.rbLow = rbLow;
    this.rbMiddle = rbMiddle;
  }

  public abstract void setClick(@Nullable VibrationDialogFragment.ProxyClick click);

  @Nullable
  public VibrationDialogFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static DialogFragmentVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates into root, attaching when attachToRoot is true, with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which binding class the library builds, and the result comes back
    // typed as this class.
    return ViewDataBinding.<DialogFragmentVibrationBinding>inflateInternal(inflater, R.layout.dialog_fragment_vibration, root, attachToRoot, component);
  }

  @NonNull
  public static DialogFragmentVibrationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentVibrationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the inflated tree stays detached, so the caller must add the root view
    // itself.
    return ViewDataBinding.<DialogFragmentVibrationBinding>inflateInternal(inflater, R.layout.dialog_fragment_vibration, null, false, component);
  }

  @NonNull
  public static DialogFragmentVibrationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogFragmentVibrationBinding bind(@NonNull View view, @Nullable Object component) {
    // Asks the library for the binding of a view that is already inflated, passing this layout's
    // id, and casts the result to this type.
    return (DialogFragmentVibrationBinding)bind(component, view, R.layout.dialog_fragment_vibration);
  }
}
