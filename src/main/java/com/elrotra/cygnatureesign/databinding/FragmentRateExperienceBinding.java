/*
 * Gives typed access to nineteen views of fragment_rate_experience: eight AppCompatImageViews,
 * seven AppCompatTextViews, a MaterialButton, a nested ConstraintLayout, a LinearLayout and a
 * plain View. Each is a final non-null field set once by the protected constructor, which a
 * concrete subclass calls after resolving the views. The static inflate overloads build the tree
 * through ViewDataBinding.inflateInternal, and bind wraps a tree already inflated from this
 * layout. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to
 * their deprecated twins.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public abstract class FragmentRateExperienceBinding extends ViewDataBinding {

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnSign;

  @NonNull
  public final AppCompatImageView ivAngry;

  @NonNull
  public final AppCompatImageView ivHappy;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatImageView ivMeh;

  @NonNull
  public final AppCompatImageView ivSad;

  @NonNull
  public final AppCompatImageView ivSuccess;

  @NonNull
  public final AppCompatImageView ivVeryHappy;

  @NonNull
  public final AppCompatTextView lblCongratulations;

  @NonNull
  public final AppCompatTextView lblCygnature;

  @NonNull
  public final AppCompatTextView lblNoAccount;

  @NonNull
  public final AppCompatTextView lblRateExperience;

  @NonNull
  public final AppCompatTextView lblSignedDocument;

  /**
   * A ConstraintLayout inside the tree, separate from the root; the root itself is reached through
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout rateExperienceLayout;

  @NonNull
  public final LinearLayout rateLayout;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separator1;

  @NonNull
  public final AppCompatTextView tvRateMessage;

  @NonNull
  public final AppCompatTextView txtSignUp;

  /**
   * Parameters follow the alphabetical order of the field names, not their order in the layout.
   * Eight of them share the type AppCompatImageView, so a subclass that swaps two of those still
   * compiles but binds the wrong views.
   */
  protected FragmentRateExperienceBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView btnBack, MaterialButton btnSign,
      AppCompatImageView ivAngry, AppCompatImageView ivHappy, AppCompatImageView ivLogo,
      AppCompatImageView ivMeh, AppCompatImageView ivSad, AppCompatImageView ivSuccess,
      AppCompatImageView ivVeryHappy, AppCompatTextView lblCongratulations,
      AppCompatTextView lblCygnature, AppCompatTextView lblNoAccount,
      AppCompatTextView lblRateExperience, AppCompatTextView lblSignedDocument,
      ConstraintLayout rateExperienceLayout, LinearLayout rateLayout, View separator1,
      AppCompatTextView tvRateMessage, AppCompatTextView txtSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnSign = btnSign;
    this.ivAngry = ivAngry;
    this.ivHappy = ivHappy;
    this.ivLogo = ivLogo;
    this.ivMeh = ivMeh;
    this.ivSad = ivSad;
    this.ivSuccess = ivSuccess;
    this.ivVeryHappy = ivVeryHappy;
    this.lblCongratulations = lblCongratulations;
    this.lblCygnature = lblCygnature;
    this.lblNoAccount = lblNoAccount;
    this.lblRateExperience = lblRateExperience;
    this.lblSignedDocument = lblSignedDocument;
    this.rateExperienceLayout = rateExperienceLayout;
    this.rateLayout = rateLayout;
    this.separator1 = separator1;
    this.tvRateMessage = tvRateMessage;
    this.txtSignUp = txtSignUp;
  }

  @NonNull
  public static FragmentRateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root; with false, root only supplies
    // layout parameters and the caller attaches the view.
    return ViewDataBinding.<FragmentRateExperienceBinding>inflateInternal(inflater, R.layout.fragment_rate_experience, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentRateExperienceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRateExperienceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attach, leaving the caller to place getRoot() in a hierarchy.
    return ViewDataBinding.<FragmentRateExperienceBinding>inflateInternal(inflater, R.layout.fragment_rate_experience, null, false, component);
  }

  public static FragmentRateExperienceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRateExperienceBinding bind(@NonNull View view, @Nullable Object component) {
    // view must be the root of a tree inflated from fragment_rate_experience, since the library
    // picks the binding class by layout id before this cast.
    return (FragmentRateExperienceBinding)bind(component, view, R.layout.fragment_rate_experience);
  }
}
