/*
 * Declares the binding type for the fragment_select layout. It holds final references to seven
 * views and a bindable ProxyClick, and offers static inflate and bind factories. The concrete
 * subclass implements setClick. Each overload without a component argument delegates to its
 * deprecated twin, passing DataBindingUtil's default component.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.select.SelectFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class FragmentSelectBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout ivRefresh;

  @NonNull
  public final LinearLayout llIndicator;

  @NonNull
  public final NestedScrollView nsvSelect;

  @NonNull
  public final TabLayout tabLayoutProduct;

  @NonNull
  public final TextView tvSearchDevice;

  @NonNull
  public final ViewPager2 viewPagerBanner;

  @NonNull
  public final ViewPager2 viewPagerProduct;

  /**
   * Backing value for getClick; it stays null until a subclass stores one.
   */
  @Bindable
  protected SelectFragment.ProxyClick mClick;

  /**
   * The views arrive already found and are stored once. _localFieldCount is how many observed
   * fields the subclass tracks.
   */
  protected FragmentSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout ivRefresh, LinearLayout llIndicator, NestedScrollView nsvSelect,
      TabLayout tabLayoutProduct, TextView tvSearchDevice, ViewPager2 viewPagerBanner,
      ViewPager2 viewPagerProduct) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.llIndicator = llIndicator;
    this.nsvSelect = nsvSelect;
    this.tabLayoutProduct = tabLayoutProduct;
    this.tvSearchDevice = tvSearchDevice;
    this.viewPagerBanner = viewPagerBanner;
    this.viewPagerProduct = viewPagerProduct;
  }

  /**
   * Abstract, so the concrete binding decides how a new click object reaches its views.
   */
  public abstract void setClick(@Nullable SelectFragment.ProxyClick click);

  @Nullable
  public SelectFragment.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component, which is null unless one was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_select under root, attaching it only when attachToRoot is true, and
    // returns the binding for it.
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the root view to a parent.
    return ViewDataBinding.<FragmentSelectBinding>inflateInternal(inflater, R.layout.fragment_select, null, false, component);
  }

  @NonNull
  public static FragmentSelectBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectBinding bind(@NonNull View view, @Nullable Object component) {
    // Finds the binding for an already inflated view by the fragment_select layout id and casts it
    // to this type.
    return (FragmentSelectBinding)bind(component, view, R.layout.fragment_select);
  }
}
