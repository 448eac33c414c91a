/*
 * Copies one message string into the dialog's text view, using one dirty bit for the message and
 * another for a full refresh. setMessage stores the value, sets bit 0x1 under the lock, notifies
 * listeners and requests a rebind. executeBindings then takes and clears the mask under the same
 * lock. The constructor maps three views, finding the OK button by its id rather than from the
 * tag-based mapping.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public class LayoutMessageDialogBindingImpl extends LayoutMessageDialogBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // btnOkay is found by its id and goes to slot 2, which matches the cast in the private
    // constructor below.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btnOkay, 2);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The mask stays at -1, so everything counts as pending, until invalidateAll narrows it to the
   * full-refresh bit 0x2.
   */
  private long mDirtyFlags = -1L;
  public LayoutMessageDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private LayoutMessageDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Only the root and the message view have their tags reset; the OK button was found by id.
    this.tvMessage.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Id 6 is the only id handled; any other id returns false, and a non-String value for id 6
    // fails at the cast.
    if (6 == variableId) {
      setMessage((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setMessage(@Nullable String Message) {
    this.mMessage = Message;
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
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String message = mMessage;
    // Mask 0x3 matches a message change (0x1) or a full refresh (0x2). Unlike the input dialog's
    // empty-string fallback, a null message is passed to the adapter unchanged.
    if ((dirtyFlags & 0x3L) != 0) {

        TextViewBindingAdapter.setText(this.tvMessage, message);
    }
  }
}
