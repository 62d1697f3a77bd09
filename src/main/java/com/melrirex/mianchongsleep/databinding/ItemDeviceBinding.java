/*
 * Gives typed access to the thirteen views of the item_device layout, whose root is a
 * SwipeRevealLayout holding a ConstraintLayout, five ImageViews, two LinearLayouts and four
 * TextViews. The constructor only stores views that a subclass has already located; nothing here
 * reads or changes them. Static inflate overloads without a component use DataBindingUtil's
 * default one and forward to deprecated overloads that call inflateInternal with this layout's id,
 * and bind attaches to a view that is already inflated.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import com.melrirex.mianchongsleep.R;

public abstract class ItemDeviceBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clDevice;

  @NonNull
  public final ImageView ivDevicePic;

  @NonNull
  public final ImageView ivDeviceReport;

  @NonNull
  public final ImageView ivDeviceState;

  @NonNull
  public final ImageView ivSyncState;

  @NonNull
  public final ImageView ivUpdateState;

  @NonNull
  public final LinearLayout llDeviceDelete;

  @NonNull
  public final LinearLayout llDeviceRename;

  /**
   * The layout's root view; the implementation fills it from slot 0.
   */
  @NonNull
  public final SwipeRevealLayout srlDevice;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceSeries;

  @NonNull
  public final TextView tvSyncData;

  @NonNull
  public final TextView tvUpdateState;

  /**
   * Parameters follow alphabetical order of the field names, not their order in the layout. Five
   * are ImageViews and four are TextViews, so a caller that swaps two of the same type still
   * compiles but wires the wrong view to a field.
   */
  protected ItemDeviceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clDevice, ImageView ivDevicePic, ImageView ivDeviceReport,
      ImageView ivDeviceState, ImageView ivSyncState, ImageView ivUpdateState,
      LinearLayout llDeviceDelete, LinearLayout llDeviceRename, SwipeRevealLayout srlDevice,
      TextView tvDeviceName, TextView tvDeviceSeries, TextView tvSyncData, TextView tvUpdateState) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clDevice = clDevice;
    this.ivDevicePic = ivDevicePic;
    this.ivDeviceReport = ivDeviceReport;
    this.ivDeviceState = ivDeviceState;
    this.ivSyncState = ivSyncState;
    this.ivUpdateState = ivUpdateState;
    this.llDeviceDelete = llDeviceDelete;
    this.llDeviceRename = llDeviceRename;
    // Stored like the others, though it is also the root passed as _root.
    this.srlDevice = srlDevice;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceSeries = tvDeviceSeries;
    this.tvSyncData = tvSyncData;
    this.tvUpdateState = tvUpdateState;
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component and forwards to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the swipe layout is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No container, so the root is neither attached nor given layout params from a parent.
    return ViewDataBinding.<ItemDeviceBinding>inflateInternal(inflater, R.layout.item_device, null, false, component);
  }

  @NonNull
  public static ItemDeviceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceBinding bind(@NonNull View view, @Nullable Object component) {
    // The library returns the binding for this view and layout id; it is cast to
    // ItemDeviceBinding.
    return (ItemDeviceBinding)bind(component, view, R.layout.item_device);
  }
}
