/*
 * Keeps tvMessage in step with the message field through dirty bits. setMessage, or setVariable
 * with id 6, sets bit 0x1, and invalidateAll sets 0x2; either bit makes executeBindings copy the
 * message into the text view. Slot 0 is the root LinearLayout and slot 2 is the ProgressBar looked
 * up by id. Slot 1 is the text view, which has no entry in the id table.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.elrotra.cygnatureesign.R;

/** Slots: 0 root, 1 tvMessage, 2 progressBar. */
public class LayoutProgressDialogBindingImpl extends LayoutProgressDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // tvMessage has no entry here, so mapBindings places it in slot 1 from its tag, which the
    // constructor clears afterwards.
    sViewsWithIds.put(R.id.progressBar, 2);
  }

  @NonNull
  private final LinearLayout mboundView0;

  // dirty bits: 0x1 message, 0x2 full refresh
  private long mDirtyFlags = -1L;

  public LayoutProgressDialogBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Three slots: the root, the message text and the progress bar.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }

  private LayoutProgressDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (ProgressBar) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the tag that located the text view, as is done for the root.
    this.tvMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // This is 0x2 rather than 0x1 because a full refresh has its own bit, although both bits
      // lead to the same setText.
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
    // 6 is the same id that setMessage reports through notifyPropertyChanged. Any other id returns
    // false and leaves the state unchanged.
    if (6 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setMessage(@Nullable String message) {
    // The field is written before the bit is set, so the pass that the rebind triggers reads the
    // new value.
    this.mMessage = message;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags;
    // The flags are read and cleared under one lock, so a setMessage that arrives during the pass
    // sets 0x1 again and gets its own pass.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // After setMessage alone, dirtyFlags is 0x1, and 0x1 & 0x3 is 1, so the text is set. After
    // invalidateAll it is 0x2, giving 2. A null message is passed to setText unchanged.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.tvMessage, mMessage);
    }
  }
}
