/*
 * Declares typed references to the product search layout's views: the search field, two lists, and
 * the cancel and clear texts. It also declares a bindable click handler and view model. Every
 * inflate and bind overload ends in the library's inflateInternal or bind with
 * R.layout.activity_search_product. The returned subclass implements setClick and setViewmodel,
 * which fill the protected fields the getters read.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.select.SearchProductActivity;
import com.melrirex.mianchongsleep.module.select.SearchProductViewModel;

public abstract class ActivitySearchProductBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearchDevice;

  @NonNull
  public final RecyclerView rvSearchHistory;

  @NonNull
  public final RecyclerView rvSearchRecommend;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvClear;

  /**
   * The handler that the subclass's tap callbacks call; setClick writes it and getClick returns
   * it.
   */
  @Bindable
  protected SearchProductActivity.ProxyClick mClick;

  /**
   * The view model whose hasHistorySearch LiveData the subclass observes; setViewmodel writes it.
   */
  @Bindable
  protected SearchProductViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the base class tracks; the views are stored
   * as passed.
   */
  protected ActivitySearchProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearchDevice, RecyclerView rvSearchHistory, RecyclerView rvSearchRecommend,
      TextView tvCancel, TextView tvClear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearchDevice = etSearchDevice;
    this.rvSearchHistory = rvSearchHistory;
    this.rvSearchRecommend = rvSearchRecommend;
    this.tvCancel = tvCancel;
    this.tvClear = tvClear;
  }

  public abstract void setClick(@Nullable SearchProductActivity.ProxyClick click);

  @Nullable
  public SearchProductActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable SearchProductViewModel viewmodel);

  @Nullable
  public SearchProductViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only provides layout parameters and the caller adds the
    // view.
    return ViewDataBinding.<ActivitySearchProductBinding>inflateInternal(inflater, R.layout.activity_search_product, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false return a detached view with no parent layout parameters.
    return ViewDataBinding.<ActivitySearchProductBinding>inflateInternal(inflater, R.layout.activity_search_product, null, false, component);
  }

  @NonNull
  public static ActivitySearchProductBinding bind(@NonNull View view) {
    // Binds a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchProductBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the view to be the root of activity_search_product.
    return (ActivitySearchProductBinding)bind(component, view, R.layout.activity_search_product);
  }
}
