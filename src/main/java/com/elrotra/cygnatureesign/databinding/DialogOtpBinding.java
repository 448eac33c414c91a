/*
 * Exposes the five named views of the dialog_otp layout as final fields and provides static
 * factories that inflate that layout or attach to a view already inflated from it. The layout
 * declares no variables, so the class has no getters or setters. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with R.layout.dialog_otp and every bind overload in
 * ViewDataBinding.bind with the same id.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Binding for dialog_otp: code details, code input, countdown, resend and verify buttons. */
public abstract class DialogOtpBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnResend;

  @NonNull
  public final MaterialButton btnVerifyOTP;

  /**
   * A plain text view, not an android.widget.Chronometer, so it does not tick on its own.
   */
  @NonNull
  public final AppCompatTextView chronometer;

  @NonNull
  public final AppCompatEditText edtOTP;

  @NonNull
  public final AppCompatTextView txtOTPDetails;

  /**
   * Parameters follow field name order; the subclass passes slots 4, 5, 3, 2 and 1 into them.
   */
  protected DialogOtpBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnResend, MaterialButton btnVerifyOTP, AppCompatTextView chronometer, AppCompatEditText edtOTP, AppCompatTextView txtOTPDetails) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnResend = btnResend;
    this.btnVerifyOTP = btnVerifyOTP;
    this.chronometer = chronometer;
    this.edtOTP = edtOTP;
    this.txtOTPDetails = txtOTPDetails;
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogOtpBinding>inflateInternal(inflater, R.layout.dialog_otp, root, attachToRoot, component);
  }

  @NonNull
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogOtpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached; the caller decides where getRoot() goes.
    return ViewDataBinding.<DialogOtpBinding>inflateInternal(inflater, R.layout.dialog_otp, null, false, component);
  }

  public static DialogOtpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogOtpBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for the root of a dialog_otp inflation.
    return (DialogOtpBinding)bind(component, view, R.layout.dialog_otp);
  }
}
