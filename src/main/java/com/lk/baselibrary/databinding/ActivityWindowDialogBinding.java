/*
 * Wraps the root of the activity_window_dialog layout, which has no child views bound, so the
 * binding holds only its LinearLayout root. Callers either inflate the layout through it or bind
 * an already inflated view, and both paths end in bind, which checks the view and casts it.
 */
package com.lk.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lk.baselibrary.R;

public final class ActivityWindowDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivityWindowDialogBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWindowDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWindowDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent without attaching lets the inflater build layout params from the parent,
    // and the view is added by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.activity_window_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWindowDialogBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivityWindowDialogBinding((LinearLayout) rootView);
  }
}
