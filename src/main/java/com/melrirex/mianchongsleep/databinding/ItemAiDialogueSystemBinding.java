/*
 * Declares the typed binding for the item_ai_dialogue_system layout, exposing its image view and
 * text view as public final fields set once by the constructor. It has no bindable variable. The
 * shorter inflate and bind overloads forward to versions that take the default binding component.
 * Those let the ViewDataBinding base inflate or bind this layout and cast the result to this type.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemAiDialogueSystemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLoadingAnalysis;

  @NonNull
  public final TextView tvDialogueSystem;

  protected ItemAiDialogueSystemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivLoadingAnalysis, TextView tvDialogueSystem) {
    // The local field count tells the base how many observable values a subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLoadingAnalysis = ivLoadingAnalysis;
    this.tvDialogueSystem = tvDialogueSystem;
  }

  @NonNull
  public static ItemAiDialogueSystemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Uses the default binding component, so callers need not supply one.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiDialogueSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent true, the inflated view is added to parent. With false, parent only
    // supplies layout parameters.
    return ViewDataBinding.<ItemAiDialogueSystemBinding>inflateInternal(inflater, R.layout.item_ai_dialogue_system, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAiDialogueSystemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiDialogueSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the returned root view is detached and gets no parent layout parameters.
    return ViewDataBinding.<ItemAiDialogueSystemBinding>inflateInternal(inflater, R.layout.item_ai_dialogue_system, null, false, component);
  }

  public static ItemAiDialogueSystemBinding bind(@NonNull View view) {
    // Binds a view tree that is already inflated, using the default binding component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiDialogueSystemBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the base result to this type for a view of the item_ai_dialogue_system layout.
    return (ItemAiDialogueSystemBinding) bind(component, view, R.layout.item_ai_dialogue_system);
  }
}
