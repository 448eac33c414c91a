/*
 * Fills the annotation binding from six slots: the root in slot 0 and five views found through the
 * id table. The layout declares no expressions, so executeBindings only reads and clears the dirty
 * flags, and no view is changed after construction.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

/**
 * Slots: 0 rootView, 1 rlSignatureLayout, 2 tvUserName, 3 tvSignatureType, 4 btnAddSignature, 5
 * ivSignature.
 */
public class LayoutAnnotationBindingImpl extends LayoutAnnotationBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Each id maps to a slot index that the constructor reads back. A change here needs a matching
    // change in the constructor's casts.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rlSignatureLayout, 1);
    sViewsWithIds.put(R.id.tvUserName, 2);
    sViewsWithIds.put(R.id.tvSignatureType, 3);
    sViewsWithIds.put(R.id.btnAddSignature, 4);
    sViewsWithIds.put(R.id.ivSignature, 5);
  }

  private long mDirtyFlags = -1L;

  public LayoutAnnotationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, one more than the largest index in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private LayoutAnnotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // bindings[4] comes first because btnAddSignature leads the parent's parameter list. Slot
    // order and parameter order differ throughout this call.
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.RelativeLayout) bindings[0]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
    this.rootView.setTag(null);
    setRootTag(root);
    // Sets the single full-refresh bit and requests a pass, so hasPendingBindings stays true until
    // that pass runs.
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
    // The flags are read and cleared under one lock, so a flag that another thread sets during a
    // pass is kept for the next pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
  }
}
