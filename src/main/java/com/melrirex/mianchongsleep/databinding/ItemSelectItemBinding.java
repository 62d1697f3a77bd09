/*
 * Exposes the product ImageView of layout item_select_item, with static factories that either
 * inflate that layout or wrap a view already inflated from it. The inflate overloads pass the
 * layout id to inflateInternal, and the bind overloads pass it to the base bind. Overloads without
 * a component use DataBindingUtil.getDefaultComponent(). The subclass supplies the located view
 * through the protected constructor, and the public final field keeps it.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemSelectItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivProductImage;

  /**
   * The local field count comes from the subclass and is passed straight to the base class. The
   * image view must already have been found in the root's tree.
   */
  protected ItemSelectItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivProductImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivProductImage = ivProductImage;
  }

  @NonNull
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSelectItemBinding>inflateInternal(inflater, R.layout.item_select_item, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends with a null parent and no attaching, so the caller places the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSelectItemBinding>inflateInternal(inflater, R.layout.item_select_item, null, false, component);
  }

  @NonNull
  public static ItemSelectItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSelectItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps an existing view. The view should come from item_select_item, because this layout id
    // is what the base class uses to pick the binding.
    return (ItemSelectItemBinding)bind(component, view, R.layout.item_select_item);
  }
}
