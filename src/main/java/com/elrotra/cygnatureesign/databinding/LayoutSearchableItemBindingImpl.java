/*
 * Copies the title into the root AppCompatTextView. setTitle, or setVariable with id 14, sets
 * dirty bit 0x1, and invalidateAll sets 0x2. executeBindings writes the text when either bit is
 * set. The root is the only slot, so no id table is needed.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Slots: 0 the root text view.
 */
public class LayoutSearchableItemBindingImpl extends LayoutSearchableItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final androidx.appcompat.widget.AppCompatTextView mboundView0;

  private long mDirtyFlags = -1L;

  public LayoutSearchableItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // One slot: the root text view, found without ids.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
  }

  private LayoutSearchableItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        );
    this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is the full-refresh bit, distinct from the 0x1 title bit; executeBindings tests both
      // with the same mask.
      mDirtyFlags = 0x2L;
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
    boolean variableSet = true;
    // 14 is the same id that setTitle reports. Any other id returns false.
    if (14 == variableId) {
      setTitle((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setTitle(@Nullable String title) {
    // The value is stored before the bit is set, so the pass that this call triggers reads it.
    this.mTitle = title;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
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
    // The title is read once, after the flags are cleared. A setTitle that comes after this read
    // sets 0x1 again and gets its own pass.
    String title = mTitle;
    // The constructor leaves 0x2. If setTitle runs before that first pass, the flags become 0x3,
    // and 0x3 & 0x3 is 3, so there is still only one setText. A later setTitle alone gives 0x1 &
    // 0x3 = 1.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.mboundView0, title);
    }
  }
}
