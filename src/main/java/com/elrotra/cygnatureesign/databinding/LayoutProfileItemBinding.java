/*
 * Defines the abstract binding for a profile list item. It exposes a check-mark image, a logo
 * image and an email text view, plus nullable email and isSelected properties whose setters a
 * subclass supplies. isSelected is a boxed Boolean, so null is a possible value separate from
 * false. The inflate and bind methods forward to ViewDataBinding with
 * R.layout.layout_profile_item, and the short forms supply DataBindingUtil.getDefaultComponent().
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutProfileItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivIsChecked;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvEmail;

  @Bindable
  protected String mEmail;

  /**
   * The field is boxed so it can hold null; the subclass's binding pass treats null as false.
   */
  @Bindable
  protected Boolean mIsSelected;

  /**
   * The subclass supplies the three views after finding them in the inflated item layout.
   */
  protected LayoutProfileItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIsChecked, AppCompatImageView ivLogo, AppCompatTextView tvEmail) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIsChecked = ivIsChecked;
    this.ivLogo = ivLogo;
    this.tvEmail = tvEmail;
  }

  @Nullable
  public String getEmail() {
    return mEmail;
  }

  public abstract void setEmail(@Nullable String email);

  @Nullable
  public Boolean getIsSelected() {
    return mIsSelected;
  }

  /**
   * The setter is abstract so the subclass can flag the change and request a rebind along with
   * storing the value.
   */
  public abstract void setIsSelected(@Nullable Boolean isSelected);

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent and attachToParent reach inflateInternal unchanged, together with the default
    // component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LayoutProfileItemBinding>inflateInternal(inflater, R.layout.layout_profile_item, parent, attachToParent, component);
  }

  @NonNull
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProfileItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This form has no parent and attaches nothing, so the caller must add the returned root
    // itself.
    return ViewDataBinding.<LayoutProfileItemBinding>inflateInternal(inflater, R.layout.layout_profile_item, null, false, component);
  }

  public static LayoutProfileItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProfileItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited bind returns the base type, so the result is cast back to this binding.
    return (LayoutProfileItemBinding)bind(component, view, R.layout.layout_profile_item);
  }
}
