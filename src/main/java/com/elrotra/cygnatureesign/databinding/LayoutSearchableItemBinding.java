/*
 * Declares the searchable row binding: one bindable title string and the factories that inflate or
 * bind layout_searchable_item. No view field is exposed; the subclass keeps the root text view
 * privately and is the only code that writes the title into it. Readers use getTitle. Writers use
 * the abstract setTitle, which has to store the value and schedule a rebind before the view
 * changes.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

/**
 * Binding for layout_searchable_item: one row of the searchable bottom sheet. The root text view
 * shows the variable title.
 */
public abstract class LayoutSearchableItemBinding extends ViewDataBinding {
  /**
   * Set only through setTitle, and null until the first call.
   */
  @Bindable
  protected String mTitle;

  /**
   * No views are passed up, because the only bound view is the root, which the subclass keeps to
   * itself.
   */
  protected LayoutSearchableItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The text view updates on the next binding pass, not during this call.
   */
  public abstract void setTitle(@Nullable String title);

  @NonNull
  public static LayoutSearchableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the row is added to root. When it is false, root only supplies
    // layout params, as a list adapter usually needs.
    return ViewDataBinding.<LayoutSearchableItemBinding>inflateInternal(inflater, R.layout.layout_searchable_item, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSearchableItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSearchableItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null, so the row comes back detached and has no parent layout params.
    return ViewDataBinding.<LayoutSearchableItemBinding>inflateInternal(inflater, R.layout.layout_searchable_item, null, false, component);
  }

  public static LayoutSearchableItemBinding bind(@NonNull View view) {
    // The view must be the root of layout_searchable_item, which the subclass casts to
    // AppCompatTextView.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSearchableItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSearchableItemBinding)bind(component, view, R.layout.layout_searchable_item);
  }
}
