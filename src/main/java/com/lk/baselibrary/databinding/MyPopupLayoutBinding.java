/*
 * Gives typed access to the my_popup_layout: a RelativeLayout root holding a LinearLayout, a
 * RecyclerView, two TextViews and one plain View, all of them required. inflate builds the tree
 * and passes it to bind. bind resolves the five children by id in a fixed order and constructs the
 * binding only after every one is found, while the constructor just stores them.
 */
package com.lk.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lk.baselibrary.R;

public final class MyPopupLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout content;

  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final TextView sure;

  @NonNull
  public final TextView title;

  @NonNull
  public final View view;

  private MyPopupLayoutBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout content,
      @NonNull RecyclerView recyclerview, @NonNull TextView sure, @NonNull TextView title,
      @NonNull View view) {
    this.rootView = rootView;
    this.content = content;
    this.recyclerview = recyclerview;
    this.sure = sure;
    this.title = title;
    this.view = view;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPopupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation even when the view is not attached;
    // addView runs only on request.
    View root = inflater.inflate(R.layout.my_popup_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPopupLayoutBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each lookup records its id before searching, so on a break id names the view that was not
    // found.
    missingId: {
      id = R.id.content;
      LinearLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.recyclerview;
      // findChildViewById returns the view already typed as RecyclerView, and a null result means
      // no view under the root carries that id.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.sure;
      TextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.view;
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new MyPopupLayoutBinding((RelativeLayout) rootView, content, recyclerview, sure, title,
          view);
    }
    // Example: with content present but recyclerview absent, the block exits after the second
    // lookup and id is R.id.recyclerview, so the thrown message ends with that resource's name.
    // sure, title and view are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
