/*
 * Declares the progress dialog's two views and its one bindable value, a message string, plus the
 * factories that inflate or bind layout_progress_dialog. The getter reads the protected field
 * directly. Writing goes through the abstract setMessage, so the subclass can flag the change and
 * schedule the text view update. The factories pass the layout id to ViewDataBinding and use the
 * default component when none is given.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

/** Binding for layout_progress_dialog: a spinner and the bound message. */
public abstract class LayoutProgressDialogBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final AppCompatTextView tvMessage;

  @Bindable
  protected String mMessage;

  /**
   * The ProgressBar comes first, then the text view, and the subclass passes its slots in this
   * order.
   */
  protected LayoutProgressDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, ProgressBar progressBar, AppCompatTextView tvMessage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progressBar = progressBar;
    this.tvMessage = tvMessage;
  }

  /**
   * Returns the last value set, or null before any setMessage call.
   */
  @Nullable
  public String getMessage() {
    return mMessage;
  }

  /**
   * Implementations store the value, mark it dirty and ask for a rebind. The text view shows the
   * value only after the next binding pass.
   */
  public abstract void setMessage(@Nullable String message);

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only supplies
    // layout params.
    return ViewDataBinding.<LayoutProgressDialogBinding>inflateInternal(inflater, R.layout.layout_progress_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the root view is returned detached and has no parent layout params.
    return ViewDataBinding.<LayoutProgressDialogBinding>inflateInternal(inflater, R.layout.layout_progress_dialog, null, false, component);
  }

  public static LayoutProgressDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressDialogBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutProgressDialogBinding)bind(component, view, R.layout.layout_progress_dialog);
  }
}
