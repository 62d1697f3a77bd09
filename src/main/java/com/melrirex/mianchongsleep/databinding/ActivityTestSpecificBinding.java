/*
 * Keeps typed references to the title bar, the data list, the clear text and the title text of the
 * test-specific layout, together with a bindable ProxyClick handler. Static factories inflate
 * activity_test_specific or wrap a view already inflated from it. The returned object is a
 * concrete subclass whose setClick lets the layout's click wiring reach the activity.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.TestSpecificActivity;

public abstract class ActivityTestSpecificBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvClear;

  @NonNull
  public final TextView tvTitleName;

  /**
   * Holds the handler that the layout's click expressions call. It is null until setClick runs,
   * and getClick then returns null.
   */
  @Bindable
  protected TestSpecificActivity.ProxyClick mClick;

  /**
   * Takes the four views found by id in the inflated hierarchy; _localFieldCount goes to the base
   * class unchanged.
   */
  protected ActivityTestSpecificBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlTitle, RecyclerView rvData, TextView tvClear, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlTitle = rlTitle;
    this.rvData = rvData;
    this.tvClear = tvClear;
    this.tvTitleName = tvTitleName;
  }

  /**
   * The concrete subclass implements this; the base class keeps only mClick.
   */
  public abstract void setClick(@Nullable TestSpecificActivity.ProxyClick click);

  @Nullable
  public TestSpecificActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component, which is null unless one was set for the whole application.
   */
  @NonNull
  public static ActivityTestSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates activity_test_specific under the given parent and attaches to it only when
   * attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static ActivityTestSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityTestSpecificBinding>inflateInternal(inflater, R.layout.activity_test_specific, root, attachToRoot, component);
  }

  /**
   * Uses a null parent and no attach, so the caller must place the returned root itself.
   */
  @NonNull
  public static ActivityTestSpecificBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestSpecificBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityTestSpecificBinding>inflateInternal(inflater, R.layout.activity_test_specific, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_test_specific.
   */
  @NonNull
  public static ActivityTestSpecificBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTestSpecificBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityTestSpecificBinding)bind(component, view, R.layout.activity_test_specific);
  }
}
