/*
 * Defines the abstract binding for the message-dialog layout, exposing the OK button, the message
 * text view and one nullable message property whose setter a subclass supplies. The inflate
 * methods build R.layout.layout_message_dialog through ViewDataBinding.inflateInternal, and the
 * bind methods attach to a view that has already been inflated. The short forms forward with
 * DataBindingUtil.getDefaultComponent(). getMessage returns the protected field exactly as the
 * subclass setter last stored it.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutMessageDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnOkay;

  @NonNull
  public final AppCompatTextView tvMessage;

  @Bindable
  protected String mMessage;

  /**
   * The subclass finds both views in the inflated hierarchy and passes them in here.
   */
  protected LayoutMessageDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnOkay, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnOkay = btnOkay;
    this.tvMessage = tvMessage;
  }

  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * The setter is abstract so the subclass can flag the change and request a rebind as well as
   * storing the value.
   */
  public abstract void setMessage(@Nullable String message);

  @NonNull
  public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutMessageDialogBinding>inflateInternal(inflater, R.layout.layout_message_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMessageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent and attaches nothing, so the caller is responsible for placing the
    // root view.
    return ViewDataBinding.<LayoutMessageDialogBinding>inflateInternal(inflater, R.layout.layout_message_dialog, null, false, component);
  }

  public static LayoutMessageDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMessageDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast back to this binding.
    return (LayoutMessageDialogBinding)bind(component, view, R.layout.layout_message_dialog);
  }
}
