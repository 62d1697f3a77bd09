/*
 * Exposes the marker_view_line_chart layout as a binding whose only exposed view is the tvContent
 * text view. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or the base
 * bind, using that layout id. Overloads without a component argument pass DataBindingUtil's
 * default component. The concrete subclass supplies tvContent through the protected constructor.
 */
package com.melrirex.mianchongsleep.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melrirex.mianchongsleep.R;

public abstract class MarkerViewLineChartBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvContent;

  /**
   * _localFieldCount goes straight to the base class. tvContent is final and assigned once here,
   * so it must already be resolved from the inflated tree.
   */
  protected MarkerViewLineChartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvContent) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvContent = tvContent;
  }

  @NonNull
  public static MarkerViewLineChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // With attachToParent true, the inflated root is added to parent. With false, parent only
    // supplies layout params.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerViewLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // The layout id fixes which XML is inflated. Passing another layout's binding type here would
    // not match its view tree.
    return ViewDataBinding.<MarkerViewLineChartBinding>inflateInternal(inflater, R.layout.marker_view_line_chart, parent, attachToParent, component);
  }

  @NonNull
  public static MarkerViewLineChartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MarkerViewLineChartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and no attach, so the root gets no parent layout params.
    return ViewDataBinding.<MarkerViewLineChartBinding>inflateInternal(inflater, R.layout.marker_view_line_chart, null, false, component);
  }

  public static MarkerViewLineChartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MarkerViewLineChartBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind result is cast to this type, so view must be the root of
    // marker_view_line_chart.
    return (MarkerViewLineChartBinding) bind(component, view, R.layout.marker_view_line_chart);
  }
}
