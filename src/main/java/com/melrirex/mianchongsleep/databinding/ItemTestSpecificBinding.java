/*
 * Holds the one data TextView of layout item_test_specific and offers static ways to inflate that
 * layout or wrap an existing view of it. The inflate paths finish in inflateInternal with this
 * layout id, and the bind paths finish in the base bind with the same id. Calls without a
 * component use DataBindingUtil.getDefaultComponent(). The concrete subclass finds the text view
 * and passes it to the protected constructor.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemTestSpecificBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvData;

  /**
   * The view must be found in the root's tree before this runs. The final field then keeps it for
   * the life of the binding.
   */
  protected ItemTestSpecificBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvData) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvData = tvData;
  }

  @NonNull
  public static ItemTestSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The component-free form. With attachToRoot false, the root is only used for layout
    // parameters, and the caller adds the view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemTestSpecificBinding>inflateInternal(inflater, R.layout.item_test_specific, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTestSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with null and false, so the returned root has no parent until the caller adds it.
    return ViewDataBinding.<ItemTestSpecificBinding>inflateInternal(inflater, R.layout.item_test_specific, null, false, component);
  }

  @NonNull
  public static ItemTestSpecificBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTestSpecificBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding for the view, and the cast expects this type back.
    return (ItemTestSpecificBinding)bind(component, view, R.layout.item_test_specific);
  }
}
