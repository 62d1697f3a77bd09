/*
 * Abstract view holder for the activity_firmware_upgrade layout. It exposes the layout's named
 * views, including a FirmwareProgressBar, as final fields, plus two bindable variables: a click
 * handler and a FirmwareUpgradeViewModel. The static inflate and bind factories all pass
 * R.layout.activity_firmware_upgrade to ViewDataBinding, and a concrete subclass fills the fields
 * and implements both setters. Callers set both variables after creating the binding; getClick and
 * getViewmodel return whatever the fields currently hold.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.FirmwareUpgradeActivity;
import com.melrirex.mianchongsleep.module.device.FirmwareUpgradeViewModel;
import com.melrirex.mianchongsleep.widget.FirmwareProgressBar;

/**
 * Fixes the view fields and the setter contract for this layout; the subclass decides how an
 * assignment leads to a rebind.
 */
public abstract class ActivityFirmwareUpgradeBinding extends ViewDataBinding {
  /**
   * Handler for the layout's clicks, assigned through the abstract setClick.
   */
  @Bindable
  protected FirmwareUpgradeActivity.ProxyClick mClick;

  /**
   * Second bindable variable; it is assigned through the abstract setViewmodel and read back by
   * getViewmodel.
   */
  @Bindable
  protected FirmwareUpgradeViewModel mViewmodel;

  public final ImageView ivDeviceImage;

  public final ImageView ivState;

  /**
   * Typed as the app's own progress widget, so the cast made when views are bound depends on that
   * view in the layout being a FirmwareProgressBar.
   */
  public final FirmwareProgressBar pbFirmware;

  public final RelativeLayout rlDeviceLayout;

  public final RelativeLayout rlTitle;

  public final TextView tvCurrent;

  public final TextView tvCurrentVersion;

  public final TextView tvDeviceName;

  public final TextView tvError;

  public final TextView tvLatest;

  public final TextView tvLatestVersion;

  public final TextView tvMac;

  public final TextView tvModel;

  public final TextView tvOperate;

  public final TextView tvProgress;

  public final TextView tvTitleName;

  public final TextView tvUpgradeContent;

  /**
   * Positional constructor: the subclass must pass views in exactly this order. Most parameters
   * share the TextView type, so a misordered call compiles yet binds the wrong views.
   */
  protected ActivityFirmwareUpgradeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDeviceImage, ImageView ivState,
      FirmwareProgressBar pbFirmware, RelativeLayout rlDeviceLayout, RelativeLayout rlTitle,
      TextView tvCurrent, TextView tvCurrentVersion, TextView tvDeviceName, TextView tvError,
      TextView tvLatest, TextView tvLatestVersion, TextView tvMac, TextView tvModel,
      TextView tvOperate, TextView tvProgress, TextView tvTitleName, TextView tvUpgradeContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDeviceImage = ivDeviceImage;
    this.ivState = ivState;
    this.pbFirmware = pbFirmware;
    this.rlDeviceLayout = rlDeviceLayout;
    this.rlTitle = rlTitle;
    this.tvCurrent = tvCurrent;
    this.tvCurrentVersion = tvCurrentVersion;
    this.tvDeviceName = tvDeviceName;
    this.tvError = tvError;
    this.tvLatest = tvLatest;
    this.tvLatestVersion = tvLatestVersion;
    this.tvMac = tvMac;
    this.tvModel = tvModel;
    this.tvOperate = tvOperate;
    this.tvProgress = tvProgress;
    this.tvTitleName = tvTitleName;
    this.tvUpgradeContent = tvUpgradeContent;
  }

  /**
   * Abstract because storing the handler also has to drive the subclass's dirty-flag and rebind
   * logic.
   */
  public abstract void setClick(FirmwareUpgradeActivity.ProxyClick click);

  public FirmwareUpgradeActivity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Abstract for the same reason as setClick; the field is written only through the subclass
   * implementation.
   */
  public abstract void setViewmodel(FirmwareUpgradeViewModel viewmodel);

  public FirmwareUpgradeViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default binding component and passes root and attachToRoot straight through to the
   * inflater.
   */
  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Delegates to ViewDataBinding with this layout's resource id; component may be null.
    return ViewDataBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firmware_upgrade, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityFirmwareUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view.
    return ViewDataBinding.<ActivityFirmwareUpgradeBinding>inflateInternal(inflater, R.layout.activity_firmware_upgrade, null, false, component);
  }

  /**
   * Wraps a root view of this layout that was already inflated, using the default component.
   */
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityFirmwareUpgradeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated root view; the cast relies on the layout id matching this binding
    // type.
    return (ActivityFirmwareUpgradeBinding)bind(component, view, R.layout.activity_firmware_upgrade);
  }
}
