/*
 * Implements the validation message layout, which has no variables: the root view itself is the
 * message text view and the only binding slot. The dirty flags follow the same lock-and-clear
 * pattern as the other bindings. executeBindings only takes and clears them and writes nothing, so
 * the text must be set directly on tvMessage. setVariable answers true for any id and stores
 * nothing.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class LayoutValidationMessageBindingImpl extends LayoutValidationMessageBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  /**
   * Starts with every bit set; the constructor's invalidateAll narrows it to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;

  public LayoutValidationMessageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutValidationMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
    this.tvMessage.setTag(null);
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
