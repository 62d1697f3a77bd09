/*
 * Base binding for the activity_account_password layout. It exposes ten views, from the username,
 * code and password inputs to the checkbox and the next-step text, plus a bindable ProxyClick
 * handler whose setter a subclass implements. The constructor stores each view as passed. The
 * inflate and bind factories all resolve to R.layout.activity_account_password, taking
 * DataBindingUtil's default component unless a deprecated overload supplies one.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lk.baselibrary.customview.CommonEditText;
import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.mine.AccountPasswordActivity;

public abstract class ActivityAccountPasswordBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etPassword;

  /**
   * etSendCode is the base library's CommonEditText rather than a platform EditText, so code
   * reading it works with that type.
   */
  @NonNull
  public final CommonEditText etSendCode;

  @NonNull
  public final EditText etUsername;

  /**
   * ivShowPassword and tvNextStep are the two public views the subclass wires for taps, alongside
   * the image in slot 1 that it keeps privately.
   */
  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final LinearLayout layoutPassword;

  @NonNull
  public final LinearLayout layoutUserService;

  @NonNull
  public final TextView tvNextStep;

  @NonNull
  public final TextView tvReadAgree;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Null until setClick assigns a handler; getClick returns the last one set.
   */
  @Bindable
  protected AccountPasswordActivity.ProxyClick mClick;

  protected ActivityAccountPasswordBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CheckBox checkBox, EditText etPassword, CommonEditText etSendCode,
      EditText etUsername, ImageView ivShowPassword, LinearLayout layoutPassword,
      LinearLayout layoutUserService, TextView tvNextStep, TextView tvReadAgree,
      TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.etPassword = etPassword;
    this.etSendCode = etSendCode;
    this.etUsername = etUsername;
    this.ivShowPassword = ivShowPassword;
    this.layoutPassword = layoutPassword;
    this.layoutUserService = layoutUserService;
    this.tvNextStep = tvNextStep;
    this.tvReadAgree = tvReadAgree;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable AccountPasswordActivity.ProxyClick click);

  @Nullable
  public AccountPasswordActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot decides whether the tree is added to root or root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountPasswordBinding>inflateInternal(inflater, R.layout.activity_account_password, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the tree stays detached and gets no container layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAccountPasswordBinding>inflateInternal(inflater, R.layout.activity_account_password, null, false, component);
  }

  @NonNull
  public static ActivityAccountPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAccountPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the shared bind result, so the view must be the root of an activity_account_password
    // layout.
    return (ActivityAccountPasswordBinding)bind(component, view, R.layout.activity_account_password);
  }
}
