/*
 * Gives typed access to the view_titlebar layout: a RelativeLayout root and its ten required
 * children, which are three RelativeLayout buttons, three ImageViews, a LinearLayout and three
 * TextViews. inflate builds the tree and passes it to bind. bind resolves the children by id in
 * order, also records the root itself as rlTitlebar, and builds the binding only when nothing is
 * missing.
 */
package com.lk.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lk.baselibrary.R;

public final class ViewTitlebarBinding implements ViewBinding {
  /**
   * Same object as rlTitlebar; getRoot returns it typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout btnCloseSoon;

  @NonNull
  public final RelativeLayout btnTitlebarLeft;

  @NonNull
  public final RelativeLayout btnTitlebarRight;

  @NonNull
  public final ImageView imgTitlebarLeft;

  @NonNull
  public final ImageView imgTitlebarRight;

  @NonNull
  public final ImageView ivJumpNews;

  @NonNull
  public final LinearLayout llJumpNews;

  /**
   * Not a child: bind assigns the root view here, so this field and getRoot return the same
   * instance.
   */
  @NonNull
  public final RelativeLayout rlTitlebar;

  @NonNull
  public final TextView tvTitlebarLeft;

  @NonNull
  public final TextView tvTitlebarName;

  @NonNull
  public final TextView tvTitlebarRight;

  /**
   * Private, and bind is its only caller; bind passes the root twice, as rootView and as
   * rlTitlebar.
   */
  private ViewTitlebarBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout btnCloseSoon, @NonNull RelativeLayout btnTitlebarLeft,
      @NonNull RelativeLayout btnTitlebarRight, @NonNull ImageView imgTitlebarLeft,
      @NonNull ImageView imgTitlebarRight, @NonNull ImageView ivJumpNews,
      @NonNull LinearLayout llJumpNews, @NonNull RelativeLayout rlTitlebar,
      @NonNull TextView tvTitlebarLeft, @NonNull TextView tvTitlebarName,
      @NonNull TextView tvTitlebarRight) {
    this.rootView = rootView;
    this.btnCloseSoon = btnCloseSoon;
    this.btnTitlebarLeft = btnTitlebarLeft;
    this.btnTitlebarRight = btnTitlebarRight;
    this.imgTitlebarLeft = imgTitlebarLeft;
    this.imgTitlebarRight = imgTitlebarRight;
    this.ivJumpNews = ivJumpNews;
    this.llJumpNews = llJumpNews;
    this.rlTitlebar = rlTitlebar;
    this.tvTitlebarLeft = tvTitlebarLeft;
    this.tvTitlebarName = tvTitlebarName;
    this.tvTitlebarRight = tvTitlebarRight;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTitlebarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with the parent for layout params but left unattached. addView then
    // attaches it only when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.view_titlebar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTitlebarBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each step sets id before searching, so a break leaves id naming the missing view.
    missingId: {
      id = R.id.btn_close_soon;
      RelativeLayout btnCloseSoon = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseSoon == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_left;
      RelativeLayout btnTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.btn_titlebar_right;
      RelativeLayout btnTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (btnTitlebarRight == null) {
        break missingId;
      }

      id = R.id.img_titlebar_left;
      ImageView imgTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.img_titlebar_right;
      ImageView imgTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (imgTitlebarRight == null) {
        break missingId;
      }

      id = R.id.iv_jump_news;
      ImageView ivJumpNews = ViewBindings.findChildViewById(rootView, id);
      if (ivJumpNews == null) {
        break missingId;
      }

      id = R.id.ll_jump_news;
      LinearLayout llJumpNews = ViewBindings.findChildViewById(rootView, id);
      if (llJumpNews == null) {
        break missingId;
      }

      // The root is taken directly instead of being looked up, and id is not changed here, so any
      // later failure still reports one of the child ids.
      RelativeLayout rlTitlebar = (RelativeLayout) rootView;

      id = R.id.tv_titlebar_left;
      TextView tvTitlebarLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarLeft == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_name;
      TextView tvTitlebarName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarName == null) {
        break missingId;
      }

      id = R.id.tv_titlebar_right;
      TextView tvTitlebarRight = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlebarRight == null) {
        break missingId;
      }

      // Reached only after all ten child lookups pass, and both casts of rootView to
      // RelativeLayout must hold.
      return new ViewTitlebarBinding((RelativeLayout) rootView, btnCloseSoon, btnTitlebarLeft,
          btnTitlebarRight, imgTitlebarLeft, imgTitlebarRight, ivJumpNews, llJumpNews, rlTitlebar,
          tvTitlebarLeft, tvTitlebarName, tvTitlebarRight);
    }
    // Example: if btn_titlebar_right is missing, the block exits at the third lookup with id equal
    // to R.id.btn_titlebar_right, and the exception message ends with that entry's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
