/*
 * Gives typed handles to three views of layout_custom_date_annotation: the ConstraintLayout root
 * as rootView, the text view tvCustomDate and the image view ivCalendar. The static inflate
 * overloads reach ViewDataBinding.inflateInternal with R.layout.layout_custom_date_annotation,
 * either directly or through the default binding component. bind returns the binding for a view
 * that is already inflated.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutCustomDateAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCalendar;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvCustomDate;

  /**
   * Arguments are ordered by field name. The subclass passes ivCalendar from slot 2, rootView from
   * slot 0 and tvCustomDate from slot 1, so reordering either side breaks the casts.
   */
  protected LayoutCustomDateAnnotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCalendar, ConstraintLayout rootView,
      AppCompatTextView tvCustomDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCalendar = ivCalendar;
    this.rootView = rootView;
    this.tvCustomDate = tvCustomDate;
  }

  public static LayoutCustomDateAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomDateAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCustomDateAnnotationBinding>inflateInternal(inflater, R.layout.layout_custom_date_annotation, root, attachToRoot, component);
  }

  public static LayoutCustomDateAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomDateAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and no attachment give a detached root.
    return ViewDataBinding.<LayoutCustomDateAnnotationBinding>inflateInternal(inflater, R.layout.layout_custom_date_annotation, null, false, component);
  }

  public static LayoutCustomDateAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCustomDateAnnotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds with this layout's id, so view should be the root of layout_custom_date_annotation.
    return (LayoutCustomDateAnnotationBinding)bind(component, view, R.layout.layout_custom_date_annotation);
  }
}
