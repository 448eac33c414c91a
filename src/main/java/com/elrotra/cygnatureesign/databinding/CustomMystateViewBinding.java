/*
 * Exposes the named views of the custom_mystate_view layout and three nullable Boolean variables
 * that decide which of its three message groups is visible. The getters return the protected
 * fields as stored, while the setters are abstract. The subclass stores each value, flags it dirty
 * and schedules a rebind that turns the matching group VISIBLE or GONE. The inflate and bind
 * overloads all resolve the layout through R.layout.custom_mystate_view.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Binding for custom_mystate_view: empty, error and progress groups, each shown by its Boolean variable. */
public abstract class CustomMystateViewBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnError;

  @NonNull
  public final LinearLayout layoutEmpty;

  @NonNull
  public final LinearLayout layoutError;

  @NonNull
  public final LinearLayout layoutProgress;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvEmptyMessage;

  @NonNull
  public final AppCompatTextView tvErrorMessage;

  @NonNull
  public final AppCompatTextView tvProgressMessage;

  /**
   * Null until set; the subclass treats null like false, hiding layoutEmpty.
   */
  @Bindable
  protected Boolean mShowEmptyView;

  /**
   * The same rule applies to layoutError: null or false hides it.
   */
  @Bindable
  protected Boolean mShowErrorView;

  /**
   * The same rule applies to layoutProgress.
   */
  @Bindable
  protected Boolean mShowProgressView;

  /**
   * Parameters come in field name order and the subclass maps its slots onto them; for example,
   * btnError is slot 6 but the first argument.
   */
  protected CustomMystateViewBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnError, LinearLayout layoutEmpty, LinearLayout layoutError, LinearLayout layoutProgress, ProgressBar progressBar, AppCompatTextView tvEmptyMessage, AppCompatTextView tvErrorMessage, AppCompatTextView tvProgressMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnError = btnError;
    this.layoutEmpty = layoutEmpty;
    this.layoutError = layoutError;
    this.layoutProgress = layoutProgress;
    this.progressBar = progressBar;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvErrorMessage = tvErrorMessage;
    this.tvProgressMessage = tvProgressMessage;
  }

  @Nullable
  public Boolean getShowEmptyView() {
    // Returns the stored Boolean as is, so callers see null, not false, before any set.
    return mShowEmptyView;
  }

  /**
   * Setting a value shows or hides nothing at once; the change reaches layoutEmpty on the next
   * scheduled rebind.
   */
  public abstract void setShowEmptyView(@Nullable Boolean showEmptyView);

  @Nullable
  public Boolean getShowErrorView() {
    return mShowErrorView;
  }

  public abstract void setShowErrorView(@Nullable Boolean showErrorView);

  @Nullable
  public Boolean getShowProgressView() {
    return mShowProgressView;
  }

  public abstract void setShowProgressView(@Nullable Boolean showProgressView);

  @NonNull
  public static CustomMystateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMystateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CustomMystateViewBinding>inflateInternal(inflater, R.layout.custom_mystate_view, root, attachToRoot, component);
  }

  @NonNull
  public static CustomMystateViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CustomMystateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates unattached with no parent; the caller places the root in its own container.
    return ViewDataBinding.<CustomMystateViewBinding>inflateInternal(inflater, R.layout.custom_mystate_view, null, false, component);
  }

  public static CustomMystateViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CustomMystateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a custom_mystate_view inflation.
    return (CustomMystateViewBinding)bind(component, view, R.layout.custom_mystate_view);
  }
}
