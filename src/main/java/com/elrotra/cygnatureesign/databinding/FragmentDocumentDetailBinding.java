/*
 * Gives typed access to twelve views of fragment_document_detail: nine text views, two linear
 * layouts and the sign button. Static factories return the binding either by inflating that layout
 * or by attaching to an existing view from it. The overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which call
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with R.layout.fragment_document_detail.
 * The concrete subclass locates every view and passes all twelve to the constructor, which sets
 * the final fields once.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Binding for fragment_document_detail: document facts, location row and sign button. */
public abstract class FragmentDocumentDetailBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final AppCompatTextView checkLocation;

  /**
   * This is a LinearLayout inside the layout, not its root; the root is a ConstraintLayout that
   * only the implementation class keeps.
   */
  @NonNull
  public final LinearLayout clMain;

  @NonNull
  public final LinearLayout locationLayout;

  @NonNull
  public final AppCompatTextView tvDocumentInvitedBy;

  @NonNull
  public final AppCompatTextView txtDocumentDescription;

  @NonNull
  public final AppCompatTextView txtDocumentDueOn;

  @NonNull
  public final AppCompatTextView txtDocumentName;

  @NonNull
  public final AppCompatTextView txtDocumentObserver;

  @NonNull
  public final AppCompatTextView txtDocumentSentOn;

  @NonNull
  public final AppCompatTextView txtDocumentSignedBy;

  @NonNull
  public final AppCompatTextView txtDocumentYetToSign;

  /**
   * Parameters follow the field names alphabetically, not their place in the layout. Nine of them
   * are AppCompatTextView, so passing two in the wrong order still compiles and leaves, for
   * example, txtDocumentDueOn pointing at the sent-on view.
   */
  protected FragmentDocumentDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnSign, AppCompatTextView checkLocation, LinearLayout clMain, LinearLayout locationLayout, AppCompatTextView tvDocumentInvitedBy, AppCompatTextView txtDocumentDescription, AppCompatTextView txtDocumentDueOn, AppCompatTextView txtDocumentName, AppCompatTextView txtDocumentObserver, AppCompatTextView txtDocumentSentOn, AppCompatTextView txtDocumentSignedBy, AppCompatTextView txtDocumentYetToSign) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnSign = btnSign;
    this.checkLocation = checkLocation;
    this.clMain = clMain;
    this.locationLayout = locationLayout;
    this.tvDocumentInvitedBy = tvDocumentInvitedBy;
    this.txtDocumentDescription = txtDocumentDescription;
    this.txtDocumentDueOn = txtDocumentDueOn;
    this.txtDocumentName = txtDocumentName;
    this.txtDocumentObserver = txtDocumentObserver;
    this.txtDocumentSentOn = txtDocumentSentOn;
    this.txtDocumentSignedBy = txtDocumentSignedBy;
    this.txtDocumentYetToSign = txtDocumentYetToSign;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view stays detached;
   * with true, LayoutInflater adds it to root.
   */
  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_document_detail, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentDetailBinding>inflateInternal(inflater, R.layout.fragment_document_detail, null, false, component);
  }

  /**
   * Wraps a view already inflated from fragment_document_detail instead of creating new views.
   */
  public static FragmentDocumentDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentDetailBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentDetailBinding)bind(component, view, R.layout.fragment_document_detail);
  }
}
