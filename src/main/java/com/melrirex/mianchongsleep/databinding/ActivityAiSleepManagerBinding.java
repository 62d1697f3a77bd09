/*
 * Declares the binding for the activity_ai_sleep_manager layout. Public final fields expose its
 * thirteen views, mClick and mViewmodel hold the two layout variables, and static inflate and bind
 * methods create an instance. The abstract setters are implemented by
 * ActivityAiSleepManagerBindingImpl, which also schedules the view updates; the getters just
 * return the stored fields.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melrirex.mianchongsleep.R;
import com.melrirex.mianchongsleep.module.report.AiSleepManagerActivity;
import com.melrirex.mianchongsleep.module.report.AiSleepManagerViewModel;

public abstract class ActivityAiSleepManagerBinding extends ViewDataBinding {
  @NonNull
  public final EditText etAiDialogue;

  @NonNull
  public final ImageView ivLoadingReport;

  @NonNull
  public final TextView ivOpportunityExhausted;

  @NonNull
  public final ImageView ivRobot;

  @NonNull
  public final LinearLayout llRoot;

  @NonNull
  public final LinearLayout llSend;

  @NonNull
  public final RecyclerView rvAiDialogue;

  @NonNull
  public final RecyclerView rvAiProblem;

  @NonNull
  public final NestedScrollView scvDialogue;

  @NonNull
  public final TextView tvDeepThink;

  @NonNull
  public final TextView tvReportResult;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final TextView tvTitleName;

  @Bindable
  protected AiSleepManagerActivity.ProxyClick mClick;

  /**
   * Reported as id 2 when set, and read during a binding pass to reach the isOpportunityExhausted
   * LiveData.
   */
  @Bindable
  protected AiSleepManagerViewModel mViewmodel;

  /**
   * _localFieldCount is the number of observable slots the base class keeps, and the subclass
   * passes 1. The views arrive already located, so these fields never change after construction.
   */
  protected ActivityAiSleepManagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etAiDialogue, ImageView ivLoadingReport, TextView ivOpportunityExhausted,
      ImageView ivRobot, LinearLayout llRoot, LinearLayout llSend, RecyclerView rvAiDialogue,
      RecyclerView rvAiProblem, NestedScrollView scvDialogue, TextView tvDeepThink,
      TextView tvReportResult, TextView tvSend, TextView tvTitleName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etAiDialogue = etAiDialogue;
    this.ivLoadingReport = ivLoadingReport;
    this.ivOpportunityExhausted = ivOpportunityExhausted;
    this.ivRobot = ivRobot;
    this.llRoot = llRoot;
    this.llSend = llSend;
    this.rvAiDialogue = rvAiDialogue;
    this.rvAiProblem = rvAiProblem;
    this.scvDialogue = scvDialogue;
    this.tvDeepThink = tvDeepThink;
    this.tvReportResult = tvReportResult;
    this.tvSend = tvSend;
    this.tvTitleName = tvTitleName;
  }

  public abstract void setClick(@Nullable AiSleepManagerActivity.ProxyClick Click);

  @Nullable
  public AiSleepManagerActivity.ProxyClick getClick() {
    return mClick;
  }

  public abstract void setViewmodel(@Nullable AiSleepManagerViewModel Viewmodel);

  @Nullable
  public AiSleepManagerViewModel getViewmodel() {
    return mViewmodel;
  }

  /**
   * Uses the default DataBindingComponent held by DataBindingUtil, so callers without custom
   * binding adapters can omit the component.
   */
  @NonNull
  public static ActivityAiSleepManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSleepManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its id and returns its binding. With attachToRoot
    // false, root only supplies layout parameters and the view is not added to it.
    return ViewDataBinding.<ActivityAiSleepManagerBinding>inflateInternal(inflater, R.layout.activity_ai_sleep_manager, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiSleepManagerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAiSleepManagerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<ActivityAiSleepManagerBinding>inflateInternal(inflater, R.layout.activity_ai_sleep_manager, null, false, component);
  }

  public static ActivityAiSleepManagerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAiSleepManagerBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up the binding for this layout id on an already inflated view. The cast assumes the
    // view came from activity_ai_sleep_manager.
    return (ActivityAiSleepManagerBinding)bind(component, view, R.layout.activity_ai_sleep_manager);
  }
}
