/*
 * Gives typed access to the three views of the item_device_search layout, an ImageView and two
 * TextViews, and the static ways to create it. Overloads without a component pass
 * DataBindingUtil's default to deprecated overloads that call the library with this layout's
 * resource id, either by inflating the layout or by binding a view that is already inflated.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class ItemDeviceSearchBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivAddUser;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvUserName;

  /**
   * Parameters run ivAddUser, tvPhone, tvUserName; tvPhone and tvUserName share a type, so an
   * order mistake would not fail to compile.
   */
  protected ItemDeviceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAddUser, TextView tvPhone, TextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAddUser = ivAddUser;
    this.tvPhone = tvPhone;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component, then forwards.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the root to root; false only takes layout params from it.
    return ViewDataBinding.<ItemDeviceSearchBinding>inflateInternal(inflater, R.layout.item_device_search, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no container, so the root is not attached and gets no layout params from a
    // parent.
    return ViewDataBinding.<ItemDeviceSearchBinding>inflateInternal(inflater, R.layout.item_device_search, null, false, component);
  }

  @NonNull
  public static ItemDeviceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the library's binding for item_device_search to this type.
    return (ItemDeviceSearchBinding)bind(component, view, R.layout.item_device_search);
  }
}
