/*
 * Defines the abstract binding for the input-dialog layout. It holds the dialog's two buttons, its
 * text field and its message view, plus four nullable string properties whose setters a subclass
 * must supply. The static inflate methods build R.layout.layout_input_dialog through
 * ViewDataBinding.inflateInternal, and the bind methods attach to a view that has already been
 * inflated. Each shorter form forwards to the component-taking form, passing
 * DataBindingUtil.getDefaultComponent(). The getters return the protected fields directly, so they
 * only see a new value once a subclass setter has stored it there.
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
import com.google.android.material.textfield.TextInputEditText;

public abstract class LayoutInputDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnNegative;

  @NonNull
  public final MaterialButton btnPositive;

  @NonNull
  public final TextInputEditText edtInput;

  @NonNull
  public final AppCompatTextView tvMessage;

  @Bindable
  protected String mNegativeButtonText;

  @Bindable
  protected String mMessageText;

  @Bindable
  protected String mHintText;

  @Bindable
  protected String mPositiveButtonText;

  /**
   * Only subclasses call this. They locate the four views in the inflated hierarchy and pass them
   * in, and the local field count goes straight to ViewDataBinding.
   */
  protected LayoutInputDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnNegative, MaterialButton btnPositive, TextInputEditText edtInput,
      AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnNegative = btnNegative;
    this.btnPositive = btnPositive;
    this.edtInput = edtInput;
    this.tvMessage = tvMessage;
  }

  @Nullable
  public String getNegativeButtonText() {
    return mNegativeButtonText;
  }

  /**
   * The setter is abstract so the subclass can store the value, flag which property changed and
   * schedule a rebind. The three other setters follow the same pattern.
   */
  public abstract void setNegativeButtonText(@Nullable String negativeButtonText);

  @Nullable
  public String getMessageText() {
    return mMessageText;
  }

  public abstract void setMessageText(@Nullable String messageText);

  @Nullable
  public String getHintText() {
    return mHintText;
  }

  public abstract void setHintText(@Nullable String hintText);

  @Nullable
  public String getPositiveButtonText() {
    return mPositiveButtonText;
  }

  public abstract void setPositiveButtonText(@Nullable String positiveButtonText);

  /**
   * The parent and attachToParent arguments reach inflateInternal unchanged, together with the
   * default component.
   */
  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutInputDialogBinding>inflateInternal(inflater, R.layout.layout_input_dialog, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutInputDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent and attaches nothing, so the caller must place the returned root in
    // a hierarchy.
    return ViewDataBinding.<LayoutInputDialogBinding>inflateInternal(inflater, R.layout.layout_input_dialog, null, false, component);
  }

  public static LayoutInputDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutInputDialogBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base binding type, so the result is cast back to this type.
    return (LayoutInputDialogBinding)bind(component, view, R.layout.layout_input_dialog);
  }
}
