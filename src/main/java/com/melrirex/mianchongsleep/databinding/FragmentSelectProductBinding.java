/*
 * Declares the typed binding for the fragment_select_product layout. It holds the recommendation
 * RecyclerView and a bindable SelectProductViewModel, and offers static inflate and bind entry
 * points. The shorter overloads forward to the deprecated ones, passing the default binding
 * component. Those ask the ViewDataBinding base to inflate or bind the layout and return this
 * type. Subclasses must implement setViewmodel to store the model and schedule a rebind.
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
import com.melrirex.mianchongsleep.module.select.SelectProductViewModel;

public abstract class FragmentSelectProductBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvSelectRecommend;

  /**
   * Written only by a subclass's setViewmodel; getViewmodel returns it as stored, so it is null
   * until a model is set.
   */
  @Bindable
  protected SelectProductViewModel mViewmodel;

  protected FragmentSelectProductBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView rvSelectRecommend) {
    // The local field count tells the base how many observable values the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.rvSelectRecommend = rvSelectRecommend;
  }

  public abstract void setViewmodel(@Nullable SelectProductViewModel viewmodel);

  @Nullable
  public SelectProductViewModel getViewmodel() {
    return mViewmodel;
  }

  @NonNull
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters and the view stays detached.
    return ViewDataBinding.<FragmentSelectProductBinding>inflateInternal(inflater, R.layout.fragment_select_product, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<FragmentSelectProductBinding>inflateInternal(inflater, R.layout.fragment_select_product, null, false, component);
  }

  @NonNull
  public static FragmentSelectProductBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSelectProductBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view tree that is already inflated instead of inflating a new one, casting the base
    // result to this type.
    return (FragmentSelectProductBinding)bind(component, view, R.layout.fragment_select_product);
  }
}
