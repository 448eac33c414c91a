/*
 * Gives typed access to the message text and the two buttons of fragment_decline_bottom_sheet,
 * plus static factories that return its binding. The inflate and bind overloads without a
 * component add DataBindingUtil's default component and delegate to the deprecated ones, which
 * call ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.fragment_decline_bottom_sheet. The concrete subclass locates the views and passes them
 * to the constructor once.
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
import com.google.android.material.button.MaterialButton;

/** Binding for fragment_decline_bottom_sheet: a message with decline and cancel buttons. */
public abstract class FragmentDeclineBottomSheetBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnCancel;

  @NonNull
  public final MaterialButton btnDecline;

  @NonNull
  public final AppCompatTextView tvMessage;

  /**
   * Parameters run btnCancel, btnDecline, tvMessage. Both buttons are MaterialButton, so a caller
   * that swaps them still compiles, and the cancel and decline fields then point at each other's
   * views.
   */
  protected FragmentDeclineBottomSheetBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnCancel, MaterialButton btnDecline, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnDecline = btnDecline;
    this.tvMessage = tvMessage;
  }

  @NonNull
  public static FragmentDeclineBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeclineBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeclineBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_decline_bottom_sheet, root, attachToRoot, component);
  }

  /**
   * With no parent given, the inflated root is not attached to anything; the caller adds
   * binding.getRoot() to its own container.
   */
  @NonNull
  public static FragmentDeclineBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDeclineBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDeclineBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_decline_bottom_sheet, null, false, component);
  }

  public static FragmentDeclineBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDeclineBottomSheetBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDeclineBottomSheetBinding)bind(component, view, R.layout.fragment_decline_bottom_sheet);
  }
}
