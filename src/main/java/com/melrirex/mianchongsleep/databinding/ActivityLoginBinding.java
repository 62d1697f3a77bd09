/*
 * Gives typed access to the login screen's views and to its click-handler variable. The static
 * inflate and bind methods create or attach to the activity_login layout through ViewDataBinding,
 * which returns a concrete subclass that fills the final view fields and implements setClick.
 * Callers inflate or bind first, then call setClick so that clicks on the bound views can reach
 * LoginActivity.ProxyClick.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.mine.LoginActivity;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etUsername;

  @NonNull
  public final ImageView ivShowPassword;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final TextView tvReadAgree;

  /**
   * Holds the handler passed to setClick and returned by getClick; it stays null until a handler
   * is set.
   */
  @Bindable
  protected LoginActivity.ProxyClick mClick;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox checkBox, EditText etPassword, EditText etUsername, ImageView ivShowPassword,
      TextView tvLogin, TextView tvReadAgree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBox = checkBox;
    this.etPassword = etPassword;
    this.etUsername = etUsername;
    this.ivShowPassword = ivShowPassword;
    this.tvLogin = tvLogin;
    this.tvReadAgree = tvReadAgree;
  }

  /**
   * Concrete bindings implement this. Passing null leaves clicks with no target, because each
   * click checks for a handler before calling it.
   */
  public abstract void setClick(@Nullable LoginActivity.ProxyClick click);

  @Nullable
  public LoginActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, so callers need not pass one, and delegates
    // to the deprecated overload below.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root to
    // a view hierarchy or set it as content.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that was already inflated. The cast relies on that view coming from
    // activity_login, the layout id passed to bind.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
