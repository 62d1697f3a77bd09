/*
 * Gives typed access to the common_dialog_layout: a LinearLayout root plus fourteen required
 * children, among them an EditText, an ImageView, a plain View and several LinearLayout and
 * TextView containers. inflate builds the view tree from the layout and hands it to bind, which
 * resolves every child by id in a fixed order. The constructor stores them in final fields, so
 * later access needs no lookups. If any child is missing, no binding is built and an exception
 * names that id.
 */
package com.lk.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lk.baselibrary.R;

public final class CommonDialogLayoutBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns it typed as LinearLayout rather than
   * as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every public field is final and assigned once in the constructor, and each refers to a view
   * inside the same tree as rootView.
   */
  @NonNull
  public final LinearLayout btnCommonDialogCancel;

  @NonNull
  public final LinearLayout btnCommonDialogPostive;

  @NonNull
  public final EditText commonDialogEdit;

  @NonNull
  public final TextView dialogCommonTitle;

  @NonNull
  public final ImageView ivCommonLoading;

  @NonNull
  public final LinearLayout llBtnRoot;

  @NonNull
  public final LinearLayout llCommonDialogEdit;

  @NonNull
  public final LinearLayout llCommonLoading;

  @NonNull
  public final TextView tvCommonDialogTint;

  @NonNull
  public final TextView tvCommonLoading;

  @NonNull
  public final TextView tvCountHint;

  @NonNull
  public final TextView tvDialogCancel;

  @NonNull
  public final TextView tvDialogPostive;

  @NonNull
  public final View viewSpanline;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private CommonDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnCommonDialogCancel, @NonNull LinearLayout btnCommonDialogPostive,
      @NonNull EditText commonDialogEdit, @NonNull TextView dialogCommonTitle,
      @NonNull ImageView ivCommonLoading, @NonNull LinearLayout llBtnRoot,
      @NonNull LinearLayout llCommonDialogEdit, @NonNull LinearLayout llCommonLoading,
      @NonNull TextView tvCommonDialogTint, @NonNull TextView tvCommonLoading,
      @NonNull TextView tvCountHint, @NonNull TextView tvDialogCancel,
      @NonNull TextView tvDialogPostive, @NonNull View viewSpanline) {
    this.rootView = rootView;
    this.btnCommonDialogCancel = btnCommonDialogCancel;
    this.btnCommonDialogPostive = btnCommonDialogPostive;
    this.commonDialogEdit = commonDialogEdit;
    this.dialogCommonTitle = dialogCommonTitle;
    this.ivCommonLoading = ivCommonLoading;
    this.llBtnRoot = llBtnRoot;
    this.llCommonDialogEdit = llCommonDialogEdit;
    this.llCommonLoading = llCommonLoading;
    this.tvCommonDialogTint = tvCommonDialogTint;
    this.tvCommonLoading = tvCommonLoading;
    this.tvCountHint = tvCountHint;
    this.tvDialogCancel = tvDialogCancel;
    this.tvDialogPostive = tvDialogPostive;
    this.viewSpanline = viewSpanline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommonDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even when the view is not attached here.
    // With attachToParent true the parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.common_dialog_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonDialogLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the error path,
    // with id left holding the id that was just tried and not found.
    missingId: {
      id = R.id.btn_common_dialog_cancel;
      // findChildViewById returns null when no view under rootView carries the id, and that null
      // is what triggers the break.
      LinearLayout btnCommonDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonDialogCancel == null) {
        break missingId;
      }

      id = R.id.btn_common_dialog_postive;
      LinearLayout btnCommonDialogPostive = ViewBindings.findChildViewById(rootView, id);
      if (btnCommonDialogPostive == null) {
        break missingId;
      }

      id = R.id.common_dialog_edit;
      EditText commonDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (commonDialogEdit == null) {
        break missingId;
      }

      id = R.id.dialog_common_title;
      TextView dialogCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (dialogCommonTitle == null) {
        break missingId;
      }

      id = R.id.iv_common_loading;
      ImageView ivCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (ivCommonLoading == null) {
        break missingId;
      }

      id = R.id.llBtnRoot;
      LinearLayout llBtnRoot = ViewBindings.findChildViewById(rootView, id);
      if (llBtnRoot == null) {
        break missingId;
      }

      id = R.id.ll_common_dialog_edit;
      LinearLayout llCommonDialogEdit = ViewBindings.findChildViewById(rootView, id);
      if (llCommonDialogEdit == null) {
        break missingId;
      }

      id = R.id.ll_common_loading;
      LinearLayout llCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (llCommonLoading == null) {
        break missingId;
      }

      id = R.id.tv_common_dialog_tint;
      TextView tvCommonDialogTint = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonDialogTint == null) {
        break missingId;
      }

      id = R.id.tv_common_loading;
      TextView tvCommonLoading = ViewBindings.findChildViewById(rootView, id);
      if (tvCommonLoading == null) {
        break missingId;
      }

      id = R.id.tv_count_hint;
      TextView tvCountHint = ViewBindings.findChildViewById(rootView, id);
      if (tvCountHint == null) {
        break missingId;
      }

      id = R.id.tv_dialog_cancel;
      TextView tvDialogCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogCancel == null) {
        break missingId;
      }

      id = R.id.tv_dialog_postive;
      TextView tvDialogPostive = ViewBindings.findChildViewById(rootView, id);
      if (tvDialogPostive == null) {
        break missingId;
      }

      id = R.id.view_spanline;
      View viewSpanline = ViewBindings.findChildViewById(rootView, id);
      if (viewSpanline == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeed. The cast requires the layout's top element
      // to be a LinearLayout.
      return new CommonDialogLayoutBinding((LinearLayout) rootView, btnCommonDialogCancel,
          btnCommonDialogPostive, commonDialogEdit, dialogCommonTitle, ivCommonLoading, llBtnRoot,
          llCommonDialogEdit, llCommonLoading, tvCommonDialogTint, tvCommonLoading, tvCountHint,
          tvDialogCancel, tvDialogPostive, viewSpanline);
    }
    // Example: if tv_count_hint is the first id not found, id still equals R.id.tv_count_hint, so
    // getResourceName yields a name ending in id/tv_count_hint and the message reads "Missing
    // required view with ID:" followed by that name. tv_dialog_cancel, tv_dialog_postive and
    // view_spanline are never checked in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
