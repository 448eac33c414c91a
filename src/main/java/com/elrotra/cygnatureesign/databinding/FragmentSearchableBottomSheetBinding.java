/*
 * Gives typed access to six views of fragment_searchable_bottom_sheet: a LinearLayoutCompat, a
 * title text view, a separator View, a TextInputLayout, a TextInputEditText and a RecyclerView.
 * Each is a final non-null field set once by the protected constructor after a subclass resolves
 * the views. inflate builds the tree via ViewDataBinding.inflateInternal, and bind wraps an
 * existing tree from this layout. Overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FragmentSearchableBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final TextInputEditText edtSearch;

  @NonNull
  public final LinearLayoutCompat llTitle;

  @NonNull
  public final RecyclerView rvData;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final TextInputLayout tilSearch;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Parameters run in alphabetical order of field name rather than layout order, and each must
   * receive the view of its own type and id.
   */
  protected FragmentSearchableBottomSheetBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText edtSearch, LinearLayoutCompat llTitle,
      RecyclerView rvData, View separator1, TextInputLayout tilSearch, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.llTitle = llTitle;
    this.rvData = rvData;
    this.separator1 = separator1;
    this.tilSearch = tilSearch;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSearchableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the tree is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<FragmentSearchableBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_searchable_bottom_sheet, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSearchableBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSearchableBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSearchableBottomSheetBinding>inflateInternal(inflater, R.layout.fragment_searchable_bottom_sheet, null, false, component);
  }

  public static FragmentSearchableBottomSheetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSearchableBottomSheetBinding bind(@NonNull View view,
      @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_searchable_bottom_sheet, since the
    // binding class is chosen by layout id before this cast.
    return (FragmentSearchableBottomSheetBinding)bind(component, view, R.layout.fragment_searchable_bottom_sheet);
  }
}
