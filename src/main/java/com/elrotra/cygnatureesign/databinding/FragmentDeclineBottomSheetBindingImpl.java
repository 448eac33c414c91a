/*
 * Creates the decline bottom sheet binding from an inflated tree. mapBindings fills a four-entry
 * array, with the root LinearLayout at index 0 and the views from the id table at 1 to 3. Those
 * views go to the superclass, the root is tagged with this binding, and invalidateAll schedules a
 * pass. With no variables or observed fields, that pass just clears the dirty flag.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Slots: 0 root, 1 tvMessage, 2 btnDecline, 3 btnCancel. */
public class FragmentDeclineBottomSheetBindingImpl extends FragmentDeclineBottomSheetBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvMessage, 1);
    sViewsWithIds.put(R.id.btnDecline, 2);
    sViewsWithIds.put(R.id.btnCancel, 3);
  }

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * invalidateAll sets this to 1 and executeBindings sets it back to 0; hasPendingBindings reports
   * any non-zero value as pending.
   */
  private long mDirtyFlags = -1L;

  public FragmentDeclineBottomSheetBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private FragmentDeclineBottomSheetBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The superclass wants cancel, decline and message in that order, so the slots are read as 3,
    // 2, 1. Either MaterialButton cast would accept the other's slot without error.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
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
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
