/*
 * Gives typed access to the one TextView of the item_ai_dialogue_user layout and static ways to
 * obtain it, either by inflating that layout or by attaching to an already inflated view. Each
 * shorter overload fills in DataBindingUtil's default component and forwards to a deprecated
 * overload that takes the component explicitly and calls the library with this layout's resource
 * id.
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

public abstract class ItemAiDialogueUserBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvDialogUser;

  /**
   * The subclass locates the views first; _localFieldCount goes straight to ViewDataBinding.
   */
  protected ItemAiDialogueUserBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvDialogUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvDialogUser = tvDialogUser;
  }

  @NonNull
  public static ItemAiDialogueUserBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiDialogueUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With attachToParent false the parent only supplies layout params; the root is not added to
    // it.
    return ViewDataBinding.<ItemAiDialogueUserBinding>inflateInternal(inflater, R.layout.item_ai_dialogue_user, parent, attachToParent, component);
  }

  @NonNull
  public static ItemAiDialogueUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAiDialogueUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root gets no layout params from a container and is attached
    // nowhere.
    return ViewDataBinding.<ItemAiDialogueUserBinding>inflateInternal(inflater, R.layout.item_ai_dialogue_user, null, false, component);
  }

  public static ItemAiDialogueUserBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAiDialogueUserBinding bind(@NonNull View view, @Nullable Object component) {
    // The library finds or creates the binding for this view and layout id; the result is cast to
    // this type.
    return (ItemAiDialogueUserBinding) bind(component, view, R.layout.item_ai_dialogue_user);
  }
}
