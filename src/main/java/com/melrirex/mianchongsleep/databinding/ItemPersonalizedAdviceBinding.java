/*
 * Exposes the single advice TextView of item_personalized_advice, together with factories that
 * inflate that layout or bind a view already built from it. The two-argument and one-argument
 * inflate overloads fill in DataBindingUtil.getDefaultComponent() and delegate to the deprecated
 * forms. Those forms call inflateInternal with the layout id, so the library builds the concrete
 * class.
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

public abstract class ItemPersonalizedAdviceBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAdvice;

  /**
   * Stores the view found by the subclass in a final field; the other arguments go straight to
   * ViewDataBinding.
   */
  protected ItemPersonalizedAdviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAdvice) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvAdvice = tvAdvice;
  }

  @NonNull
  public static ItemPersonalizedAdviceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalizedAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // When attachToParent is false, parent is used only for layout parameters and the caller must
    // add the root view.
    return ViewDataBinding.<ItemPersonalizedAdviceBinding>inflateInternal(inflater, R.layout.item_personalized_advice, parent, attachToParent, component);
  }

  @NonNull
  public static ItemPersonalizedAdviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPersonalizedAdviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false mean the root gets no parent layout parameters here.
    return ViewDataBinding.<ItemPersonalizedAdviceBinding>inflateInternal(inflater, R.layout.item_personalized_advice, null, false, component);
  }

  public static ItemPersonalizedAdviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPersonalizedAdviceBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type. The view is expected to have been inflated from
    // item_personalized_advice.
    return (ItemPersonalizedAdviceBinding) bind(component, view, R.layout.item_personalized_advice);
  }
}
