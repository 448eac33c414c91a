/*
 * Gives typed access to the RecyclerView and the title text view of
 * fragment_profile_selection_bottom_sheet as final fields. inflate creates the view tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from that layout. Either
 * way, a subclass constructor supplies the views. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the deprecated ones.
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
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.cygnatureesign.R;

public abstract class FragmentProfileSelectionBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView rvProfileList;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Subclasses call this once the views are resolved. _localFieldCount tells the base class how
   * many observable fields to track, and both view references stay fixed for the life of the
   * binding.
   */
  protected FragmentProfileSelectionBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView rvProfileList, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvProfileList = rvProfileList;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentProfileSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentProfileSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_profile_selection_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentProfileSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentProfileSelectionBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent is given and nothing is attached, so the caller must add getRoot() to a hierarchy
    // itself.
    return ViewDataBinding.<FragmentProfileSelectionBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_profile_selection_bottom_sheet, null, false, component);
  }

  public static FragmentProfileSelectionBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentProfileSelectionBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_profile_selection_bottom_sheet,
    // because the library picks the binding class by that layout id before the result is cast to
    // this type.
    return (FragmentProfileSelectionBottomSheetBinding)bind(component, view, R.layout.fragment_profile_selection_bottom_sheet);
  }
}
