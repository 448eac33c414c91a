/*
 * Gives typed, non-null handles to seven views of layout_annotation_dialog: a title text view, a
 * close image, an edit text, a submit button and three containers, two of them for a validation
 * message. Every static inflate and bind overload ends in ViewDataBinding with
 * R.layout.layout_annotation_dialog. A concrete subclass finds the views and passes them to the
 * protected constructor. The fields are final, so they point at one inflated view tree for the
 * binding's whole life.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutAnnotationDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final ConstraintLayout clAnnotation;

  @NonNull
  public final ConstraintLayout clValidationMessage;

  @NonNull
  public final AppCompatEditText edtTextField;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final LinearLayoutCompat llValidationMessage;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * The view arguments come in alphabetical order of field name, not layout order, so a subclass
   * must put each view in its own slot; the types alone cannot tell the two ConstraintLayout
   * arguments apart.
   */
  protected LayoutAnnotationDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnSubmit, ConstraintLayout clAnnotation,
      ConstraintLayout clValidationMessage, AppCompatEditText edtTextField,
      AppCompatImageView ivClose, LinearLayoutCompat llValidationMessage,
      AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSubmit = btnSubmit;
    this.clAnnotation = clAnnotation;
    this.clValidationMessage = clValidationMessage;
    this.edtTextField = edtTextField;
    this.ivClose = ivClose;
    this.llValidationMessage = llValidationMessage;
    this.tvTitle = tvTitle;
  }

  public static LayoutAnnotationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnnotationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned tree is left
    // unattached.
    return ViewDataBinding.<LayoutAnnotationDialogBinding>inflateInternal(inflater, R.layout.layout_annotation_dialog, root, attachToRoot, component);
  }

  public static LayoutAnnotationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnnotationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent-derived layout parameters.
    return ViewDataBinding.<LayoutAnnotationDialogBinding>inflateInternal(inflater, R.layout.layout_annotation_dialog, null, false, component);
  }

  public static LayoutAnnotationDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAnnotationDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the mapping, so view should be the root of an inflated
    // layout_annotation_dialog.
    return (LayoutAnnotationDialogBinding)bind(component, view, R.layout.layout_annotation_dialog);
  }
}
