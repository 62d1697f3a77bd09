/*
 * Gives typed access to the main screen's views: a radio group, four DoubTapRadioButton tabs and a
 * NoScrollViewPager. The static inflate and bind methods load or attach to the activity_main
 * layout through ViewDataBinding, and a concrete subclass fills the final fields in the
 * constructor. The class declares no bindable variables, so callers only read the views.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lk.baselibrary.customview.DoubTapRadioButton;
import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.widget.NoScrollViewPager;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final RadioGroup mainRdGroup;

  @NonNull
  public final DoubTapRadioButton rbDevice;

  @NonNull
  public final DoubTapRadioButton rbMine;

  @NonNull
  public final DoubTapRadioButton rbReport;

  @NonNull
  public final DoubTapRadioButton rbSelect;

  @NonNull
  public final NoScrollViewPager viewPager;

  /**
   * _localFieldCount is passed unchanged to ViewDataBinding, which uses it to size its tracking of
   * observable fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RadioGroup mainRdGroup, DoubTapRadioButton rbDevice, DoubTapRadioButton rbMine,
      DoubTapRadioButton rbReport, DoubTapRadioButton rbSelect, NoScrollViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainRdGroup = mainRdGroup;
    this.rbDevice = rbDevice;
    this.rbMine = rbMine;
    this.rbReport = rbReport;
    this.rbSelect = rbSelect;
    this.viewPager = viewPager;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates using the default component from DataBindingUtil, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached view tree, which the caller must
    // add to a hierarchy or set as content.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from activity_main, the layout id passed to
    // bind.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
