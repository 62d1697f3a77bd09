/*
 * Gives typed access to the bg_custom_round layout through static factories that either inflate
 * the layout or wrap a view that is already inflated. Every overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with the R.layout.bg_custom_round id.
 * The overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The
 * layout exposes no child views, so the class holds only its constructor and these factories.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class BgCustomRoundBinding extends ViewDataBinding {
  protected BgCustomRoundBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BgCustomRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Reads the default component at the moment of the call, so a component set later through
    // DataBindingUtil.setDefaultComponent affects only later calls.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgCustomRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BgCustomRoundBinding>inflateInternal(inflater, R.layout.bg_custom_round, root, attachToRoot, component);
  }

  @NonNull
  public static BgCustomRoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgCustomRoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the view comes back detached and the caller
    // must add it to a container itself.
    return ViewDataBinding.<BgCustomRoundBinding>inflateInternal(inflater, R.layout.bg_custom_round, null, false, component);
  }

  @NonNull
  public static BgCustomRoundBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BgCustomRoundBinding bind(@NonNull View view, @Nullable Object component) {
    return (BgCustomRoundBinding)bind(component, view, R.layout.bg_custom_round);
  }
}
