/*
 * Declares the user row binding: one text view field and one bindable user string, plus the
 * inflate and bind factories for layout_user_item. Reading goes through getUser. Writing goes
 * through the abstract setUser, which is left to a subclass. The factories without a component
 * argument use DataBindingUtil's default component.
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

/** Binding for layout_user_item: one row showing the bound user (an email). */
public abstract class LayoutUserItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Null until setUser is first called.
   */
  @Bindable
  protected String mUser;

  /**
   * tvUser is the only view passed up, and it is stored once in a final field.
   */
  protected LayoutUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatTextView tvUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvUser = tvUser;
  }

  @Nullable
  public String getUser() {
    return mUser;
  }

  /**
   * This method is abstract, so storing the value and any refresh of tvUser are left to the
   * subclass.
   */
  public abstract void setUser(@Nullable String user);

  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root. When it is false, root only supplies
    // layout params, as a list adapter usually needs.
    return ViewDataBinding.<LayoutUserItemBinding>inflateInternal(inflater, R.layout.layout_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the row comes back detached and has no parent layout params.
    return ViewDataBinding.<LayoutUserItemBinding>inflateInternal(inflater, R.layout.layout_user_item, null, false, component);
  }

  public static LayoutUserItemBinding bind(@NonNull View view) {
    // The view must be the root of an inflated layout_user_item, because the lookup keys on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutUserItemBinding)bind(component, view, R.layout.layout_user_item);
  }
}
