/*
 * Gives typed handles to the two views of layout_date_annotation: a RelativeLayout root exposed as
 * rootView and the text view tvDate. Every inflate and bind overload ends in ViewDataBinding with
 * R.layout.layout_date_annotation. A concrete subclass hands the found views to the protected
 * constructor, after which the final fields stay fixed.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutDateAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvDate;

  /**
   * The root here is a RelativeLayout, unlike the ConstraintLayout roots of the checkbox and
   * custom date layouts, so the subclass casts slot 0 to that type.
   */
  protected LayoutDateAnnotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView, AppCompatTextView tvDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvDate = tvDate;
  }

  public static LayoutDateAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated tree is added to root or root only supplies layout
    // parameters.
    return ViewDataBinding.<LayoutDateAnnotationBinding>inflateInternal(inflater, R.layout.layout_date_annotation, root, attachToRoot, component);
  }

  public static LayoutDateAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDateAnnotationBinding>inflateInternal(inflater, R.layout.layout_date_annotation, null, false, component);
  }

  public static LayoutDateAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDateAnnotationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the mapping, so view should be the root of
    // layout_date_annotation.
    return (LayoutDateAnnotationBinding)bind(component, view, R.layout.layout_date_annotation);
  }
}
