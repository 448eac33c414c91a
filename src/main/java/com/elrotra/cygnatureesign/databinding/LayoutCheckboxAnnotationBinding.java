/*
 * Gives typed handles to the two views of layout_checkbox_annotation: its ConstraintLayout root,
 * exposed as rootView, and the image view ivCheckBox. Every static inflate and bind overload
 * resolves through ViewDataBinding with R.layout.layout_checkbox_annotation, and a concrete
 * subclass passes the found views to the protected constructor.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutCheckboxAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivCheckBox;

  @NonNull
  public final ConstraintLayout rootView;

  /**
   * For rootView the subclass passes slot 0 of its mapped views, which is the layout root, so
   * rootView and the binding root are the same view.
   */
  protected LayoutCheckboxAnnotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivCheckBox, ConstraintLayout rootView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCheckBox = ivCheckBox;
    this.rootView = rootView;
  }

  public static LayoutCheckboxAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument form with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckboxAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutCheckboxAnnotationBinding>inflateInternal(inflater, R.layout.layout_checkbox_annotation, root, attachToRoot, component);
  }

  public static LayoutCheckboxAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckboxAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and no attachment, the root is created detached and without
    // parent-derived layout parameters.
    return ViewDataBinding.<LayoutCheckboxAnnotationBinding>inflateInternal(inflater, R.layout.layout_checkbox_annotation, null, false, component);
  }

  public static LayoutCheckboxAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutCheckboxAnnotationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when view is the root of an inflated layout_checkbox_annotation.
    return (LayoutCheckboxAnnotationBinding)bind(component, view, R.layout.layout_checkbox_annotation);
  }
}
