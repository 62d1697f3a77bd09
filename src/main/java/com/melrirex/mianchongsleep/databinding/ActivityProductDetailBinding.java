/*
 * Gives typed access to the product detail screen's buy-now and title text views and its WebView,
 * plus a ProxyClick variable from ProductDetailActivity. The static inflate and bind methods
 * create or attach to the activity_product_detail layout through ViewDataBinding. A concrete
 * subclass fills the final fields and implements setClick, which callers use after inflating to
 * hand in the click handler.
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
import com.melrirex.mianchongsleep.module.select.ProductDetailActivity;

public abstract class ActivityProductDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvBuyNow;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final WebView wbProduct;

  /**
   * Returned by getClick; it stays null until a handler is stored.
   */
  @Bindable
  protected ProductDetailActivity.ProxyClick mClick;

  protected ActivityProductDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvBuyNow, TextView tvTitleName, WebView wbProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvBuyNow = tvBuyNow;
    this.tvTitleName = tvTitleName;
    this.wbProduct = wbProduct;
  }

  /**
   * Concrete bindings implement this. getClick only returns mClick, so it reflects whatever value
   * that implementation stores there.
   */
  public abstract void setClick(@Nullable ProductDetailActivity.ProxyClick click);

  @Nullable
  public ProductDetailActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing root with attachToRoot false lets the inflater apply the parent's layout parameters
    // without adding the view to it.
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityProductDetailBinding>inflateInternal(inflater, R.layout.activity_product_detail, null, false, component);
  }

  @NonNull
  public static ActivityProductDetailBinding bind(@NonNull View view) {
    // Uses DataBindingUtil's default component and delegates to the deprecated overload below.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityProductDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from activity_product_detail, the layout id
    // passed to bind.
    return (ActivityProductDetailBinding)bind(component, view, R.layout.activity_product_detail);
  }
}
