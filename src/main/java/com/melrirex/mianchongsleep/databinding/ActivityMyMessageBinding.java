/*
 * Declares handles for the message list screen (a refresh layout, a RecyclerView and a title text)
 * along with two bindable variables, a click handler and a view model, and static factories for
 * the activity_my_message layout. The implementing subclass writes both variables through the
 * abstract setters, and the getters here return the stored fields unchanged. Inflating a new view
 * and wrapping an existing one both go through ViewDataBinding with the same layout id.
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
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.mine.MyMessageActivity;
import com.melrirex.mianchongsleep.module.mine.MyMessageViewModel;
import com.melrirex.mianchongsleep.widget.CustomSmartRefreshLayout;

public abstract class ActivityMyMessageBinding extends ViewDataBinding {
  @NonNull
  public final CustomSmartRefreshLayout ivRefresh;

  @NonNull
  public final RecyclerView rvMessage;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Observable property set through the abstract setClick and read back by getClick.
   */
  @Bindable
  protected MyMessageActivity.ProxyClick mClick;

  /**
   * Observable property set through setViewmodel; it is null until a view model is assigned.
   */
  @Bindable
  protected MyMessageViewModel mViewmodel;

  /**
   * _localFieldCount is how many observable fields the base class should watch. The three views
   * are kept as final public handles.
   */
  protected ActivityMyMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomSmartRefreshLayout ivRefresh, RecyclerView rvMessage, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivRefresh = ivRefresh;
    this.rvMessage = rvMessage;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable MyMessageActivity.ProxyClick click);

  @Nullable
  public MyMessageActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable MyMessageViewModel viewmodel);

  @Nullable
  public MyMessageViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent; the overload taking a component is deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the view is returned
    // unattached.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no container layout parameters.
    return ViewDataBinding.<ActivityMyMessageBinding>inflateInternal(inflater, R.layout.activity_my_message, null, false, component);
  }

  @NonNull
  public static ActivityMyMessageBinding bind(@NonNull View view) {
    // Wraps an already inflated view instead of inflating again.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMyMessageBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the base class pick the binding that matches this layout before the cast.
    return (ActivityMyMessageBinding)bind(component, view, R.layout.activity_my_message);
  }
}
