/*
 * Declares the binding for the activity_device_invite layout: ten public final view fields, one
 * bindable click handler, and static inflate and bind factories that all resolve to
 * R.layout.activity_device_invite. Unlike the AI sleep-manager binding, it holds no view model, so
 * setClick is its only abstract variable setter.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.DeviceInviteActivity;

public abstract class ActivityDeviceInviteBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInput;

  @NonNull
  public final ImageView ivEditDelete;

  @NonNull
  public final RelativeLayout rlEditRoleName;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvInvitationUser;

  @NonNull
  public final RecyclerView rvSearchUser;

  @NonNull
  public final TextView tvInvitationList;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchUser;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected DeviceInviteActivity.ProxyClick mClick;

  /**
   * _localFieldCount tells the base class how many observable slots to keep. The view fields are
   * assigned once here and never change.
   */
  protected ActivityDeviceInviteBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInput, ImageView ivEditDelete, RelativeLayout rlEditRoleName, RelativeLayout rlTitle,
      RecyclerView rvInvitationUser, RecyclerView rvSearchUser, TextView tvInvitationList,
      TextView tvSearch, TextView tvSearchUser, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etInput = etInput;
    this.ivEditDelete = ivEditDelete;
    this.rlEditRoleName = rlEditRoleName;
    this.rlTitle = rlTitle;
    this.rvInvitationUser = rvInvitationUser;
    this.rvSearchUser = rvSearchUser;
    this.tvInvitationList = tvInvitationList;
    this.tvSearch = tvSearch;
    this.tvSearchUser = tvSearchUser;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable DeviceInviteActivity.ProxyClick Click);

  @Nullable
  public DeviceInviteActivity.ProxyClick getClick() {
    return mClick;
  }

  @NonNull
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent from DataBindingUtil for callers that have no
    // custom component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters; with true, the inflated view
    // is added to root.
    return ViewDataBinding.<ActivityDeviceInviteBinding>inflateInternal(inflater, R.layout.activity_device_invite, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false gives a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityDeviceInviteBinding>inflateInternal(inflater, R.layout.activity_device_invite, null, false, component);
  }

  public static ActivityDeviceInviteBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceInviteBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an existing view. The cast assumes the view was
    // inflated from activity_device_invite.
    return (ActivityDeviceInviteBinding)bind(component, view, R.layout.activity_device_invite);
  }
}
