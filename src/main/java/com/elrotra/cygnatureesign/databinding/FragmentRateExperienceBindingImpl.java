/*
 * Concrete binding for fragment_rate_experience, a layout with no variables or observable fields.
 * The public constructor lets mapBindings fill a 20-slot array from the view tree, and the private
 * one casts each slot into the matching base-class constructor argument. Afterwards a single dirty
 * flag is the only state: invalidateAll sets it and requests a rebind, and executeBindings clears
 * it without touching any view.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public class FragmentRateExperienceBindingImpl extends FragmentRateExperienceBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot in the mapBindings array, with slot 0 as the root. Slot order and
    // constructor argument order differ: btnSign is slot 14, yet it is the second argument, right
    // after btnBack from slot 1.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnBack, 1);
    sViewsWithIds.put(R.id.ivSuccess, 2);
    sViewsWithIds.put(R.id.lblCongratulations, 3);
    sViewsWithIds.put(R.id.lblSignedDocument, 4);
    sViewsWithIds.put(R.id.rateExperienceLayout, 5);
    sViewsWithIds.put(R.id.lblRateExperience, 6);
    sViewsWithIds.put(R.id.rateLayout, 7);
    sViewsWithIds.put(R.id.ivAngry, 8);
    sViewsWithIds.put(R.id.ivSad, 9);
    sViewsWithIds.put(R.id.ivMeh, 10);
    sViewsWithIds.put(R.id.ivHappy, 11);
    sViewsWithIds.put(R.id.ivVeryHappy, 12);
    sViewsWithIds.put(R.id.tvRateMessage, 13);
    sViewsWithIds.put(R.id.btnSign, 14);
    sViewsWithIds.put(R.id.lblNoAccount, 15);
    sViewsWithIds.put(R.id.txtSignUp, 16);
    sViewsWithIds.put(R.id.separator1, 17);
    sViewsWithIds.put(R.id.lblCygnature, 18);
    sViewsWithIds.put(R.id.ivLogo, 19);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentRateExperienceBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 20 slots: the root plus the 19 mapped ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
  }

  private FragmentRateExperienceBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observable fields are tracked, which is why onFieldChange can simply return
    // false.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[19]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[7]
        , (View) bindings[17]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    // Clears the root's plain tag once mapping is done. setRootTag then records this binding on
    // root so DataBindingUtil.getBinding can find it from the view.
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // True from construction until executeBindings has run after the latest invalidateAll.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Only resets the flag, under the same lock that invalidateAll uses; no view is updated
      // here.
      mDirtyFlags = 0;
    }
  }
}
