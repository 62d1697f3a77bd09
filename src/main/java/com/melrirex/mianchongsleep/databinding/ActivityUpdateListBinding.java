/*
 * Exposes the update-list RecyclerView and a bindable ProxyClick handler for activity_update_list.
 * Static factories inflate that layout or wrap a view already inflated from it. The returned
 * concrete subclass implements setClick, which is how the activity's handler reaches the layout's
 * click wiring.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.mine.UpdateListActivity;

public abstract class ActivityUpdateListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvUpdateList;

  /**
   * Handler read when the layout's clickable views fire. It stays null until setClick runs, so
   * getClick may return null.
   */
  @Bindable
  protected UpdateListActivity.ProxyClick mClick;

  /**
   * Receives the list view found by id in the inflated hierarchy; _localFieldCount is passed to
   * the base class unchanged.
   */
  protected ActivityUpdateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvUpdateList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvUpdateList = rvUpdateList;
  }

  /**
   * The concrete subclass implements this; the base class only stores mClick so that getClick can
   * return it.
   */
  public abstract void setClick(@Nullable UpdateListActivity.ProxyClick click);

  @Nullable
  public UpdateListActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component from DataBindingUtil, which is null unless one was set for the
   * whole application.
   */
  @NonNull
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_update_list under the given parent and attaches to it only if attachToRoot
   * is true.
   */
  @NonNull
  @Deprecated
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateListBinding>inflateInternal(inflater, R.layout.activity_update_list, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attach, so the caller must add the returned root itself.
   */
  @NonNull
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityUpdateListBinding>inflateInternal(inflater, R.layout.activity_update_list, null, false, component);
  }

  /**
   * Wraps an existing view inflated from activity_update_list, using the default component.
   */
  @NonNull
  public static ActivityUpdateListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds because the lookup names this layout's id.
    return (ActivityUpdateListBinding)bind(component, view, R.layout.activity_update_list);
  }
}
