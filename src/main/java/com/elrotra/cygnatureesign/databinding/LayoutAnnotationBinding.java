/*
 * Holds the six views of layout_annotation and the factories that inflate or bind that layout. The
 * concrete subclass resolves the views and passes them in constructor order; they fill public
 * final fields that stay fixed afterwards. Two parameters are RelativeLayouts and three are
 * AppCompatTextViews, so changing the argument order among views of the same type would not fail
 * any cast. The factories without a component argument use DataBindingUtil's default.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

/**
 * Binding for layout_annotation, a signature field. rootView is the layout root.
 */
public abstract class LayoutAnnotationBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView btnAddSignature;

  @NonNull
  public final AppCompatImageView ivSignature;

  @NonNull
  public final RelativeLayout rlSignatureLayout;

  /**
   * This is a field, not View.getRootView(). The subclass fills it from slot 0, so it is the same
   * view that getRoot() returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final AppCompatTextView tvSignatureType;

  @NonNull
  public final AppCompatTextView tvUserName;

  /**
   * The views arrive by position, and the subclass depends on this exact order. Any change must be
   * made on both sides.
   */
  protected LayoutAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView btnAddSignature, AppCompatImageView ivSignature,
      RelativeLayout rlSignatureLayout, RelativeLayout rootView, AppCompatTextView tvSignatureType,
      AppCompatTextView tvUserName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddSignature = btnAddSignature;
    this.ivSignature = ivSignature;
    this.rlSignatureLayout = rlSignatureLayout;
    this.rootView = rootView;
    this.tvSignatureType = tvSignatureType;
    this.tvUserName = tvUserName;
  }

  @NonNull
  public static LayoutAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutAnnotationBinding>inflateInternal(inflater, R.layout.layout_annotation, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent, so the root comes back detached and has no parent layout params.
    // Add it to a container before use.
    return ViewDataBinding.<LayoutAnnotationBinding>inflateInternal(inflater, R.layout.layout_annotation, null, false, component);
  }

  public static LayoutAnnotationBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_annotation, because the lookup keys on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnnotationBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutAnnotationBinding)bind(component, view, R.layout.layout_annotation);
  }
}
