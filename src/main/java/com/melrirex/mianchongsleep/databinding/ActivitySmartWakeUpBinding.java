/*
 * Declares typed view fields and two bindable variables, a SmartWakeUpActivity.ProxyClick and a
 * WakeUpViewModel, for the activity_smart_wake_up layout. It also provides static factories that
 * inflate that layout or attach to an existing view from it. The constructor only stores the views
 * it receives, and a subclass implements both setters. Every factory ends in inflateInternal or
 * bind with this layout's id and casts the result to this type.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public abstract class ActivitySmartWakeUpBinding extends ViewDataBinding {
    /**
     * Views are assigned once, from the inflated tree, and the refresh layout, title bar, list and
     * empty-list message are exposed for the activity to use directly.
     */
    @NonNull
    public final SmartRefreshLayout ivRefresh;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final RecyclerView rvWakeUp;
    @NonNull
    public final TextView tvNoWakeUp;
    @NonNull
    public final TextView tvTitleName;
    /**
     * Protected so subclass setters can store into these fields. The getters return whatever was
     * last set, or null before any set.
     */
    @Bindable
    protected com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick mClick;
    @Bindable
    protected com.melrirex.mianchongsleep.module.device.WakeUpViewModel mViewmodel;

    /**
     * _localFieldCount sizes the base class's table of observed values. The views follow in field
     * order.
     */
    protected ActivitySmartWakeUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
        SmartRefreshLayout ivRefresh, RelativeLayout rlTitle, RecyclerView rvWakeUp,
        TextView tvNoWakeUp, TextView tvTitleName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivRefresh = ivRefresh;
        this.rlTitle = rlTitle;
        this.rvWakeUp = rvWakeUp;
        this.tvNoWakeUp = tvNoWakeUp;
        this.tvTitleName = tvTitleName;
    }

    public abstract void setClick(@Nullable com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick Click);

    @Nullable
    public com.melrirex.mianchongsleep.module.device.SmartWakeUpActivity.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.device.WakeUpViewModel viewmodel);

    @Nullable
    public com.melrirex.mianchongsleep.module.device.WakeUpViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivitySmartWakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmartWakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmartWakeUpBinding>inflateInternal(inflater, com.melrirex.mianchongsleep.R.layout.activity_smart_wake_up, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the root gets no layout parameters from a container.
     */
    @NonNull
    public static ActivitySmartWakeUpBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySmartWakeUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySmartWakeUpBinding>inflateInternal(inflater, com.melrirex.mianchongsleep.R.layout.activity_smart_wake_up, null, false, component);
    }
    /**
     * The result is cast to this type, so the view must come from activity_smart_wake_up.
     */
    public static ActivitySmartWakeUpBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySmartWakeUpBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySmartWakeUpBinding)bind(component, view, com.melrirex.mianchongsleep.R.layout.activity_smart_wake_up);
    }
}
