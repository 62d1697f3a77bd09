/*
 * Gives typed access to nonet_dialog_layout: a LinearLayout root and thirteen required children,
 * including an EditText, a NumberPicker, an ImageView, two plain Views and several LinearLayout
 * and TextView containers. Callers either inflate the layout here or bind an existing tree. Either
 * way, bind looks up every child in a fixed order and builds the binding only when all are found;
 * otherwise it throws, naming the first missing id.
 */
package com.lk.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lk.baselibrary.R;

public final class NonetDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once, and each points into the same tree as rootView.
   */
  @NonNull
  public final LinearLayout dialogCancel;

  @NonNull
  public final LinearLayout dialogPostive;

  @NonNull
  public final TextView dialogTitleTv;

  @NonNull
  public final ImageView img;

  @NonNull
  public final View lineOk;

  @NonNull
  public final LinearLayout llDialogEdit;

  @NonNull
  public final TextView msgTint;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogOk;

  @NonNull
  public final TextView tvDialogPostive;

  @NonNull
  public final EditText txDialogEdit;

  @NonNull
  public final View viewSpanline;

  /**
   * Private, so instances come only from bind, after every reference has been checked for null.
   */
  private NonetDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout dialogCancel, @NonNull LinearLayout dialogPostive,
      @NonNull TextView dialogTitleTv, @NonNull ImageView img, @NonNull View lineOk,
      @NonNull LinearLayout llDialogEdit, @NonNull TextView msgTint,
      @NonNull NumberPicker numberPicker, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogOk, @NonNull TextView tvDialogPostive,
      @NonNull EditText txDialogEdit, @NonNull View viewSpanline) {
    this.rootView = rootView;
    this.dialogCancel = dialogCancel;
    this.dialogPostive = dialogPostive;
    this.dialogTitleTv = dialogTitleTv;
    this.img = img;
    this.lineOk = lineOk;
    this.llDialogEdit = llDialogEdit;
    this.msgTint = msgTint;
    this.numberPicker = numberPicker;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogOk = tvDialogOk;
    this.tvDialogPostive = tvDialogPostive;
    this.txDialogEdit = txDialogEdit;
    this.viewSpanline = viewSpanline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NonetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attachment, so the root gets no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NonetDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps attachment under this method's control.
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.nonet_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NonetDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id left at the id that failed.
    missingId: {
      id = R.id.dialog_cancel;
      LinearLayout dialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (dialogCancel == null) {
        break missingId;
      }

      id = R.id.dialog_postive;
      LinearLayout dialogPostive = ViewBindings.findChildViewById(rootView, id);
      if (dialogPostive == null) {
        break missingId;
      }

      id = R.id.dialog_title_tv;
      TextView dialogTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (dialogTitleTv == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      id = R.id.line_ok;
      View lineOk = ViewBindings.findChildViewById(rootView, id);
      if (lineOk == null) {
        break missingId;
      }

      id = R.id.ll_dialog_edit;
      LinearLayout llDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (llDialogEdit == null) {
        break missingId;
      }

      id = R.id.msg_tint;
      TextView msgTint = ViewBindings.findChildViewById(rootView, id);
      if (msgTint == null) {
        break missingId;
      }

      id = R.id.number_picker;
      // findChildViewById is generic, so the view is cast to NumberPicker at this assignment. A
      // view of another type under this id would fail with ClassCastException.
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_ok;
      TextView tvDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogOk == null) {
        break missingId;
      }

      id = R.id.tv_dialog_postive;
      TextView tvDialogPostive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPostive == null) {
        break missingId;
      }

      id = R.id.tx_dialog_edit;
      EditText txDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (txDialogEdit == null) {
        break missingId;
      }

      id = R.id.view_spanline;
      View viewSpanline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpanline == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The root cast requires the layout's top
      // element to be a LinearLayout.
      return new NonetDialogLayoutBinding((LinearLayout) rootView, dialogCancel, dialogPostive,
          dialogTitleTv, img, lineOk, llDialogEdit, msgTint, numberPicker, tvDialogCancel,
          tvDialogOk, tvDialogPostive, txDialogEdit, viewSpanline);
    }
    // Example: if img and msg_tint are both absent, the block exits at img, the fourth lookup, so
    // only its name appears in the message and msg_tint is never reached.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
