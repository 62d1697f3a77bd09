/*
 * Binds the my_pop_list_item layout, whose root is itself the single TextView, so no child lookups
 * are needed. inflate builds the view and passes it to bind, which checks it for null and wraps
 * it.
 */
package com.lk.baselibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lk.baselibrary.R;

public final class MyPopListItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvContext;

  private MyPopListItemBinding(@NonNull TextView rootView, @NonNull TextView tvContext) {
    this.rootView = rootView;
    this.tvContext = tvContext;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static MyPopListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyPopListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for layout params, and attaches the view only when asked, which
    // then needs a non-null parent.
    View root = inflater.inflate(R.layout.my_pop_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyPopListItemBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // tvContext is the root cast again, so it and rootView are the same object. A root that is not
    // a TextView fails here with ClassCastException.
    TextView tvContext = (TextView) rootView;

    return new MyPopListItemBinding((TextView) rootView, tvContext);
  }
}
