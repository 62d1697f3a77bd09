/*
 * Exposes the views of the fragment_mine layout as final fields and holds one bindable click
 * handler of type MineFragment.ProxyClick. Callers get an instance from the static inflate
 * methods, which inflate R.layout.fragment_mine, or from bind on a view already inflated from that
 * layout. A concrete subclass passes the views to the protected constructor and implements
 * setClick, which decides how a new handler reaches the views.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.mine.MineFragment;

public abstract class FragmentMineBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clAboutUp;

  @NonNull
  public final LinearLayout clCard;

  @NonNull
  public final ConstraintLayout clMyMessage;

  @NonNull
  public final ImageView ivAboutUp;

  @NonNull
  public final ImageView ivMyMessage;

  @NonNull
  public final ImageView ivNewMessage;

  @NonNull
  public final ImageView ivNewVersion;

  @NonNull
  public final TextView tvAboutUp;

  @NonNull
  public final TextView tvAccountSecure;

  @NonNull
  public final TextView tvDeviceCount;

  @NonNull
  public final TextView tvMyMessage;

  @NonNull
  public final TextView tvNickName;

  /**
   * getClick reads this field back, but only the subclass's setClick assigns it; until then it is
   * null.
   */
  @Bindable
  protected MineFragment.ProxyClick mClick;

  /**
   * Only stores the view references and hands the component, root and local field count to
   * ViewDataBinding. Several parameters share a type, such as the two ConstraintLayouts and five
   * TextViews, so a swapped argument would compile and silently point a field at the wrong view.
   */
  protected FragmentMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clAboutUp, LinearLayout clCard, ConstraintLayout clMyMessage,
      ImageView ivAboutUp, ImageView ivMyMessage, ImageView ivNewMessage, ImageView ivNewVersion,
      TextView tvAboutUp, TextView tvAccountSecure, TextView tvDeviceCount, TextView tvMyMessage,
      TextView tvNickName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clAboutUp = clAboutUp;
    this.clCard = clCard;
    this.clMyMessage = clMyMessage;
    this.ivAboutUp = ivAboutUp;
    this.ivMyMessage = ivMyMessage;
    this.ivNewMessage = ivNewMessage;
    this.ivNewVersion = ivNewVersion;
    this.tvAboutUp = tvAboutUp;
    this.tvAccountSecure = tvAccountSecure;
    this.tvDeviceCount = tvDeviceCount;
    this.tvMyMessage = tvMyMessage;
    this.tvNickName = tvNickName;
  }

  public abstract void setClick(@Nullable MineFragment.ProxyClick click);

  @Nullable
  public MineFragment.ProxyClick getClick() {
    return mClick;
  }

  /**
   * Uses the default component. When root is given it supplies layout parameters, and attachToRoot
   * decides whether the inflated view is also added to it.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Marked deprecated; passes the layout id and the caller's component straight to
   * inflateInternal.
   */
  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with a null parent and no attachment, so the caller must add getRoot() to a container
   * itself.
   */
  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMineBinding>inflateInternal(inflater, R.layout.fragment_mine, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_mine, using the default component, instead of
   * inflating a new one.
   */
  public static FragmentMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentMineBinding)bind(component, view, R.layout.fragment_mine);
  }
}
