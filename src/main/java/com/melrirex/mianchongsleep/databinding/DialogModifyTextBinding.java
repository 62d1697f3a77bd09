/*
 * Base binding for the modify-text dialog, holding an editable content field plus title, cancel
 * and save text views. The static inflate and bind methods target the dialog_modify_text layout.
 * The overloads without a component pass the default binding component on to the deprecated ones.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class DialogModifyTextBinding extends ViewDataBinding {
  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvTitle;

  /**
   * The views arrive already found and cast by the subclass, which passes 0 for _localFieldCount
   * since nothing is observed.
   */
  protected DialogModifyTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etContent, TextView tvCancel, TextView tvSave, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etContent = etContent;
    this.tvCancel = tvCancel;
    this.tvSave = tvSave;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static DialogModifyTextBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot go straight to the inflater. The layout id picks the binding class the
    // library builds.
    return ViewDataBinding.<DialogModifyTextBinding>inflateInternal(inflater, R.layout.dialog_modify_text, root, attachToRoot, component);
  }

  @NonNull
  public static DialogModifyTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and does not attach, so the caller adds the root view.
    return ViewDataBinding.<DialogModifyTextBinding>inflateInternal(inflater, R.layout.dialog_modify_text, null, false, component);
  }

  @NonNull
  public static DialogModifyTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogModifyTextBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for a view that is already inflated, by this layout's id, and casts it
    // to this type.
    return (DialogModifyTextBinding)bind(component, view, R.layout.dialog_modify_text);
  }
}
