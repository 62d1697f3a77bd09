/*
 * Gives typed access to the views of the activity_add_device_m30 layout and holds one bindable
 * click handler of type AddDeviceM30Activity.ProxyClick. The constructor takes each view from a
 * concrete subclass and stores it in a final field. Every static inflate and bind method ends in a
 * ViewDataBinding call that names R.layout.activity_add_device_m30, and the overloads without a
 * component pass DataBindingUtil.getDefaultComponent(). Subclasses must implement setClick, while
 * getClick reads the protected mClick they store.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.device.AddDeviceM30Activity;

public abstract class ActivityAddDeviceM30Binding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clStepOne;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final EditText etWifiName;

  @NonNull
  public final ImageView ivDeviceM30;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RecyclerView rvAddDevice;

  @NonNull
  public final NestedScrollView svStepThree;

  @NonNull
  public final ScrollView svStepTwo;

  @NonNull
  public final TextView tvClickBindDevice;

  @NonNull
  public final TextView tvDistributionNetworkSteps;

  @NonNull
  public final TextView tvInstructionsConnectDevice;

  @NonNull
  public final TextView tvNextStepOne;

  @NonNull
  public final TextView tvNextStepTwo;

  @NonNull
  public final TextView tvPleaseSelectWifi;

  @NonNull
  public final TextView tvRememberPassword;

  @NonNull
  public final TextView tvSearchingDevice;

  @NonNull
  public final TextView tvTitleName;

  @NonNull
  public final TextView tvWifiNoPassword;

  @NonNull
  public final ImageView viewPassword;

  /**
   * Handler that the subclass's click listeners call into; it is null until setClick runs and can
   * be set back to null.
   */
  @Bindable
  protected AddDeviceM30Activity.ProxyClick mClick;

  /**
   * Stores view references a subclass has already located in the layout, so each field is set once
   * here and never reassigned; the first three arguments go to ViewDataBinding unchanged.
   */
  protected ActivityAddDeviceM30Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clStepOne, EditText etPassword, EditText etWifiName, ImageView ivDeviceM30,
      RelativeLayout rlTitle, RecyclerView rvAddDevice, NestedScrollView svStepThree,
      ScrollView svStepTwo, TextView tvClickBindDevice, TextView tvDistributionNetworkSteps,
      TextView tvInstructionsConnectDevice, TextView tvNextStepOne, TextView tvNextStepTwo,
      TextView tvPleaseSelectWifi, TextView tvRememberPassword, TextView tvSearchingDevice,
      TextView tvTitleName, TextView tvWifiNoPassword, ImageView viewPassword) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clStepOne = clStepOne;
    this.etPassword = etPassword;
    this.etWifiName = etWifiName;
    this.ivDeviceM30 = ivDeviceM30;
    this.rlTitle = rlTitle;
    this.rvAddDevice = rvAddDevice;
    this.svStepThree = svStepThree;
    this.svStepTwo = svStepTwo;
    this.tvClickBindDevice = tvClickBindDevice;
    this.tvDistributionNetworkSteps = tvDistributionNetworkSteps;
    this.tvInstructionsConnectDevice = tvInstructionsConnectDevice;
    this.tvNextStepOne = tvNextStepOne;
    this.tvNextStepTwo = tvNextStepTwo;
    this.tvPleaseSelectWifi = tvPleaseSelectWifi;
    this.tvRememberPassword = tvRememberPassword;
    this.tvSearchingDevice = tvSearchingDevice;
    this.tvTitleName = tvTitleName;
    this.tvWifiNoPassword = tvWifiNoPassword;
    this.viewPassword = viewPassword;
  }

  /**
   * In ActivityAddDeviceM30BindingImpl this stores the handler in mClick, marks it dirty and
   * requests a rebind; null is accepted.
   */
  public abstract void setClick(@Nullable AddDeviceM30Activity.ProxyClick Click);

  /**
   * Returns the handler last stored by setClick, or null if none was set.
   */
  @Nullable
  public AddDeviceM30Activity.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Inflates the layout with the default component; when attachToRoot is false, root only supplies
   * layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static ActivityAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same inflation with an explicit component; inflateInternal's type argument gives the result
   * this binding's type.
   */
  @NonNull
  @Deprecated
  public static ActivityAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceM30Binding>inflateInternal(inflater, R.layout.activity_add_device_m30, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no attachment, leaving the caller to place the root view.
   */
  @NonNull
  public static ActivityAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and false, so the inflated view is never attached here.
   */
  @NonNull
  @Deprecated
  public static ActivityAddDeviceM30Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddDeviceM30Binding>inflateInternal(inflater, R.layout.activity_add_device_m30, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_add_device_m30, using the default component.
   */
  @NonNull
  public static ActivityAddDeviceM30Binding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast relies on the view coming from the layout id handed to ViewDataBinding.bind.
   */
  @NonNull
  @Deprecated
  public static ActivityAddDeviceM30Binding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddDeviceM30Binding)bind(component, view, R.layout.activity_add_device_m30);
  }
}
