/*
 * Builds the sign document binding from an inflated tree. mapBindings fills an eleven-entry array,
 * with the root ConstraintLayout at index 0 and ten views that carry ids at 1 to 10. The
 * constructor passes those views to the superclass, tags the root with this binding and calls
 * invalidateAll to schedule a first pass. The class declares no expressions, so a pass changes no
 * views and only resets the dirty flag.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

public class FragmentSignDocumentBindingImpl extends FragmentSignDocumentBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.customAppBar, 1);
    sViewsWithIds.put(R.id.btnBack, 2);
    sViewsWithIds.put(R.id.cardView, 3);
    sViewsWithIds.put(R.id.edtCurrentPage, 4);
    sViewsWithIds.put(R.id.tvTotalPages, 5);
    sViewsWithIds.put(R.id.btnLocation, 6);
    sViewsWithIds.put(R.id.optionMenu, 7);
    sViewsWithIds.put(R.id.pagerCardView, 8);
    sViewsWithIds.put(R.id.pager, 9);
    sViewsWithIds.put(R.id.btnSubmit, 10);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentSignDocumentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // The count 11 is the highest index in the id table, 10, plus one; a new id needs its own
    // index, a cast below and a larger count.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private FragmentSignDocumentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are read in the alphabetical order of their ids: 2 (btnBack), 6 (btnLocation), 10
    // (btnSubmit), 3 (cardView), 1 (customAppBar), 4 (edtCurrentPage), 7 (optionMenu), 9 (pager),
    // 8 (pagerCardView), 5 (tvTotalPages).
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[10]
        , (com.google.android.material.card.MaterialCardView) bindings[3]
        , (com.google.android.material.appbar.AppBarLayout) bindings[1]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageButton) bindings[7]
        , (androidx.viewpager.widget.ViewPager) bindings[9]
        , (com.google.android.material.card.MaterialCardView) bindings[8]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    // requestRebind schedules executeBindings instead of running it now, so several invalidations
    // before the next frame lead to a single pass.
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
