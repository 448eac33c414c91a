/*
 * Declares the typed binding for layout_validation_message, exposing its single text view as
 * tvMessage, and offers static factories that build it. Each inflate overload without a component
 * fills in DataBindingUtil's default component and delegates to the deprecated overload that takes
 * one. That overload hands the layout id to ViewDataBinding.inflateInternal. The inflater-only
 * form inflates with no parent and without attaching. bind wraps an already inflated view the same
 * way, casting the result of the base bind for this layout id.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

/**
 * Binding for layout_validation_message. The root is the message text view.
 */
public abstract class LayoutValidationMessageBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvMessage;

  protected LayoutValidationMessageBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static LayoutValidationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutValidationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated view is added to root, so root must then be non-null.
    return ViewDataBinding.<LayoutValidationMessageBinding>inflateInternal(inflater, R.layout.layout_validation_message, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutValidationMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutValidationMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<LayoutValidationMessageBinding>inflateInternal(inflater, R.layout.layout_validation_message, null, false, component);
  }

  public static LayoutValidationMessageBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutValidationMessageBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutValidationMessageBinding)bind(component, view, R.layout.layout_validation_message);
  }
}
