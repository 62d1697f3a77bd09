/*
 * Base binding for the activity_account_secure layout. It exposes four TextViews (the exit-login,
 * nickname, phone and title texts) and a bindable ProxyClick handler whose setter a subclass
 * supplies. All factories resolve to R.layout.activity_account_secure through
 * ViewDataBinding.inflateInternal or bind. They take DataBindingUtil's default component unless a
 * deprecated overload passes one.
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
import com.melrirex.mianchongsleep.module.mine.AccountSecureActivity;

public abstract class ActivityAccountSecureBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvExitLogin;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Null until a handler is set; getClick returns the latest value.
   */
  @Bindable
  protected AccountSecureActivity.ProxyClick mClick;

  protected ActivityAccountSecureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvExitLogin, TextView tvNickName, TextView tvPhone, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvExitLogin = tvExitLogin;
    this.tvNickName = tvNickName;
    this.tvPhone = tvPhone;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable AccountSecureActivity.ProxyClick click);

  @Nullable
  public AccountSecureActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root; false uses root only for layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecureBinding>inflateInternal(inflater, R.layout.activity_account_secure, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree stays detached without container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountSecureBinding>inflateInternal(inflater, R.layout.activity_account_secure, null, false, component);
  }

  @NonNull
  public static ActivityAccountSecureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountSecureBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_account_secure layout for this cast to hold.
    return (ActivityAccountSecureBinding)bind(component, view, R.layout.activity_account_secure);
  }
}
