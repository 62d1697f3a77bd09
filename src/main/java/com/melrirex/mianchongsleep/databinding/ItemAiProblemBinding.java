/*
 * Gives typed access to the one TextView of the item_ai_problem layout and the static entry points
 * that produce it. Inflate overloads without a component use DataBindingUtil's default one and
 * funnel into a deprecated overload that calls inflateInternal with this layout's id; bind does
 * the same for a view that is already inflated.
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

public abstract class ItemAiProblemBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvAiProblem;

  protected ItemAiProblemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvAiProblem) {
    super(_bindingComponent, _root, _localFieldCount);
    // Public and final, so callers read the view directly and it cannot be swapped after
    // construction.
    this.tvAiProblem = tvAiProblem;
  }

  @NonNull
  public static ItemAiProblemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Passing attachToParent true adds the root to parent as part of inflation.
    return ViewDataBinding.<ItemAiProblemBinding>inflateInternal(inflater, R.layout.item_ai_problem, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAiProblemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiProblemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Neither a parent nor attachment is used, so the root's layout params stay those declared in
    // the layout.
    return ViewDataBinding.<ItemAiProblemBinding>inflateInternal(inflater, R.layout.item_ai_problem, null, false, component);
  }

  public static ItemAiProblemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiProblemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to return a binding for item_ai_problem, the layout id passed
    // in.
    return (ItemAiProblemBinding) bind(component, view, R.layout.item_ai_problem);
  }
}
