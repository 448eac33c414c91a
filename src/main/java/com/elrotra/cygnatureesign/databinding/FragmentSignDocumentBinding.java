/*
 * Gives typed access to ten views of fragment_sign_document: an AppCompatImageView, two
 * AppCompatImageButtons, a MaterialButton, two MaterialCardViews, an AppBarLayout, two
 * AppCompatTextViews and a ViewPager. Each is a final non-null field that the protected
 * constructor sets once, from views a concrete subclass resolves. inflate builds the tree through
 * ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from this layout.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public abstract class FragmentSignDocumentBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final AppCompatImageButton btnLocation;

  @NonNull
  public final MaterialButton btnSubmit;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final AppBarLayout customAppBar;

  @NonNull
  public final AppCompatTextView edtCurrentPage;

  @NonNull
  public final AppCompatImageButton optionMenu;

  /**
   * This is the androidx.viewpager ViewPager, not ViewPager2, so it is driven by a PagerAdapter.
   */
  @NonNull
  public final ViewPager pager;

  @NonNull
  public final MaterialCardView pagerCardView;

  @NonNull
  public final AppCompatTextView tvTotalPages;

  /**
   * Parameters follow alphabetical field order. cardView and pagerCardView share a type, as do
   * btnLocation and optionMenu, so swapping either pair compiles but binds the wrong view.
   */
  protected FragmentSignDocumentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBack, AppCompatImageButton btnLocation,
      MaterialButton btnSubmit, MaterialCardView cardView, AppBarLayout customAppBar,
      AppCompatTextView edtCurrentPage, AppCompatImageButton optionMenu, ViewPager pager,
      MaterialCardView pagerCardView, AppCompatTextView tvTotalPages) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnLocation = btnLocation;
    this.btnSubmit = btnSubmit;
    this.cardView = cardView;
    this.customAppBar = customAppBar;
    this.edtCurrentPage = edtCurrentPage;
    this.optionMenu = optionMenu;
    this.pager = pager;
    this.pagerCardView = pagerCardView;
    this.tvTotalPages = tvTotalPages;
  }

  @NonNull
  public static FragmentSignDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentSignDocumentBinding>inflateInternal(inflater, R.layout.fragment_sign_document, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSignDocumentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSignDocumentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSignDocumentBinding>inflateInternal(inflater, R.layout.fragment_sign_document, null, false, component);
  }

  public static FragmentSignDocumentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSignDocumentBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_sign_document, since the library
    // picks the binding class by layout id before this cast.
    return (FragmentSignDocumentBinding)bind(component, view, R.layout.fragment_sign_document);
  }
}
