/*
 * Exposes the title TextView and the WebView of activity_web_view, plus a bindable ProxyClick
 * handler. Static factories inflate that layout or wrap a view already inflated from it. The
 * concrete subclass they return implements setClick, so the handler reaches the layout's click
 * wiring.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.mine.WebViewActivity;

public abstract class ActivityWebViewBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final WebView webView;

  /**
   * Handler that the layout's click expressions use. It stays null until setClick runs, and
   * getClick reflects that.
   */
  @Bindable
  protected WebViewActivity.ProxyClick mClick;

  /**
   * Takes the two views found by id in the inflated hierarchy; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ActivityWebViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvTitleName, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvTitleName = tvTitleName;
    this.webView = webView;
  }

  /**
   * The concrete subclass implements this; the base class only holds mClick.
   */
  public abstract void setClick(@Nullable WebViewActivity.ProxyClick click);

  @Nullable
  public WebViewActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component, which is null unless one was set for the whole application.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_web_view under the given parent and attaches to it only when attachToRoot is
   * true.
   */
  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller places the returned root view
   * itself.
   */
  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityWebViewBinding>inflateInternal(inflater, R.layout.activity_web_view, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_web_view, using the default component.
   */
  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWebViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid because the lookup uses this layout's id.
    return (ActivityWebViewBinding)bind(component, view, R.layout.activity_web_view);
  }
}
