/*
 * Defines the abstract binding for the name-annotation layout, which exposes the root
 * RelativeLayout and the name text view. It declares no bindable properties, so nothing in the
 * binding writes to tvName. The inflate methods build R.layout.layout_name_annotation through
 * ViewDataBinding.inflateInternal, and the bind methods wrap a view that already exists. Each
 * short form forwards with DataBindingUtil.getDefaultComponent().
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

public abstract class LayoutNameAnnotationBinding extends ViewDataBinding {
  /**
   * The subclass passes slot 0 of its mapped views here, so this field holds the same view as the
   * binding root.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvName;

  /**
   * Both views arrive from the subclass, which looks them up before calling this constructor.
   */
  protected LayoutNameAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rootView, AppCompatTextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvName = tvName;
  }

  @NonNull
  public static LayoutNameAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNameAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutNameAnnotationBinding>inflateInternal(inflater, R.layout.layout_name_annotation, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutNameAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutNameAnnotationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent and attaches nothing; the caller adds the returned root to a
    // hierarchy.
    return ViewDataBinding.<LayoutNameAnnotationBinding>inflateInternal(inflater, R.layout.layout_name_annotation, null, false, component);
  }

  public static LayoutNameAnnotationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutNameAnnotationBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast back to this binding.
    return (LayoutNameAnnotationBinding)bind(component, view, R.layout.layout_name_annotation);
  }
}
