/*
 * Holds the two views of layout_text_field_annotation, the root RelativeLayout and its text view,
 * together with factories that inflate a new tree or bind one already inflated. The subclass
 * resolves both views and passes them to the constructor, which stores them in public final
 * fields. Every factory passes R.layout.layout_text_field_annotation to ViewDataBinding. The
 * factories without a component argument use DataBindingUtil's default.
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

/**
 * Binding for layout_text_field_annotation. rootView is the layout root.
 */
public abstract class LayoutTextFieldAnnotationBinding extends ViewDataBinding {
  /**
   * This is the same view as getRoot(), because the subclass passes slot 0, the root, here.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvTextField;

  /**
   * The root comes first, then the text view, and the subclass relies on this order.
   */
  protected LayoutTextFieldAnnotationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rootView, AppCompatTextView tvTextField) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.tvTextField = tvTextField;
  }

  @NonNull
  public static LayoutTextFieldAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextFieldAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutTextFieldAnnotationBinding>inflateInternal(inflater, R.layout.layout_text_field_annotation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTextFieldAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTextFieldAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the root is returned detached and has no parent layout params.
    return ViewDataBinding.<LayoutTextFieldAnnotationBinding>inflateInternal(inflater, R.layout.layout_text_field_annotation, null, false, component);
  }

  public static LayoutTextFieldAnnotationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_text_field_annotation.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTextFieldAnnotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTextFieldAnnotationBinding)bind(component, view, R.layout.layout_text_field_annotation);
  }
}
