/*
 * Declares typed view fields and two bindable variables, a SleepReportActivity.ProxyClick and a
 * SleepReportViewModel, for the activity_sleep_report layout. It also provides static factories
 * that inflate that layout or attach to a view already inflated from it. The constructor only
 * stores the views it receives; a subclass decides which view goes to each parameter and
 * implements both setters. Every factory ends in inflateInternal or bind with this layout's id and
 * casts the result to this type.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class ActivitySleepReportBinding extends ViewDataBinding {
    /**
     * The view fields are final because they are assigned once, when the binding is built from the
     * view tree.
     */
    @NonNull
    public final ConstraintLayout clContent;
    @NonNull
    public final ImageView imgRight;
    @NonNull
    public final ImageView ivDeviceManage;
    @NonNull
    public final NestedScrollView nsvContent;
    @NonNull
    public final RelativeLayout rlSelectTime;
    @NonNull
    public final RelativeLayout rlTitle;
    @NonNull
    public final TabLayout tabLayoutReport;
    @NonNull
    public final TextView tvDate;
    @NonNull
    public final TextView tvNoData;
    @NonNull
    public final TextView tvTitleName;
    @NonNull
    public final ViewPager2 viewPagerReport;
    /**
     * These are protected so subclass setters can write them. The getters below return the last
     * value stored, or null before any set.
     */
    @Bindable
    protected com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick mClick;
    @Bindable
    protected com.melrirex.mianchongsleep.module.report.SleepReportViewModel mViewmodel;

    /**
     * _localFieldCount tells the base class how many observable values the subclass may watch. The
     * views follow in the same order as the fields.
     */
    protected ActivitySleepReportBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout clContent, ImageView imgRight, ImageView ivDeviceManage,
        NestedScrollView nsvContent, RelativeLayout rlSelectTime, RelativeLayout rlTitle,
        TabLayout tabLayoutReport, TextView tvDate, TextView tvNoData, TextView tvTitleName,
        ViewPager2 viewPagerReport) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clContent = clContent;
        this.imgRight = imgRight;
        this.ivDeviceManage = ivDeviceManage;
        this.nsvContent = nsvContent;
        this.rlSelectTime = rlSelectTime;
        this.rlTitle = rlTitle;
        this.tabLayoutReport = tabLayoutReport;
        this.tvDate = tvDate;
        this.tvNoData = tvNoData;
        this.tvTitleName = tvTitleName;
        this.viewPagerReport = viewPagerReport;
    }

    public abstract void setClick(@Nullable com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick Click);

    @Nullable
    public com.melrirex.mianchongsleep.module.report.SleepReportActivity.ProxyClick getClick() {
        return mClick;
    }

    public abstract void setViewmodel(@Nullable com.melrirex.mianchongsleep.module.report.SleepReportViewModel viewmodel);

    @Nullable
    public com.melrirex.mianchongsleep.module.report.SleepReportViewModel getViewmodel() {
        return mViewmodel;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters.
     */
    @NonNull
    public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Each shorter overload passes DataBindingUtil.getDefaultComponent() as the component
     * argument.
     */
    @NonNull
    @Deprecated
    public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivitySleepReportBinding>inflateInternal(inflater, com.melrirex.mianchongsleep.R.layout.activity_sleep_report, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the returned root has no layout parameters until it is added to
     * a container.
     */
    @NonNull
    public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivitySleepReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySleepReportBinding>inflateInternal(inflater, com.melrirex.mianchongsleep.R.layout.activity_sleep_report, null, false, component);
    }
    /**
     * Expects a view that was inflated from activity_sleep_report, since the result is cast to
     * this binding type.
     */
    public static ActivitySleepReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivitySleepReportBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivitySleepReportBinding)bind(component, view, com.melrirex.mianchongsleep.R.layout.activity_sleep_report);
    }
}
