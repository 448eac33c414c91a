/*
 * Concrete binding for the annotation dialog layout; it finds its views once and has no variables
 * to push into them. The public constructor runs mapBindings over the view tree and fills an
 * eight-slot array: slot 0 is the root and slots 1 to 7 are the views keyed in sViewsWithIds. The
 * private constructor then hands those slots to the parent class. invalidateAll marks the binding
 * dirty and requests a rebind, and executeBindings clears the flag, so hasPendingBindings is true
 * only between those two steps.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public class LayoutAnnotationDialogBindingImpl extends LayoutAnnotationDialogBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Maps each view id to its slot in the bindings array; every slot number must stay below the
    // size 8 given to mapBindings.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvTitle, 1);
    sViewsWithIds.put(R.id.ivClose, 2);
    sViewsWithIds.put(R.id.clAnnotation, 3);
    sViewsWithIds.put(R.id.edtTextField, 4);
    sViewsWithIds.put(R.id.btnSubmit, 5);
    sViewsWithIds.put(R.id.clValidationMessage, 6);
    sViewsWithIds.put(R.id.llValidationMessage, 7);
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  public LayoutAnnotationDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }

  private LayoutAnnotationDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // 0 is the count of observed fields because this layout observes nothing; each index here must
    // match the slot given in sViewsWithIds.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[5]
        , (ConstraintLayout) bindings[3]
        , (ConstraintLayout) bindings[6]
        , (AppCompatEditText) bindings[4]
        , (AppCompatImageView) bindings[2]
        , (LinearLayoutCompat) bindings[7]
        , (AppCompatTextView) bindings[1]
        );
    this.rootLayout = (ConstraintLayout) bindings[0];
    // Clears the root's tag, then setRootTag records this binding on the root view so a later bind
    // from that view can find it.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
        // Only bit 0 is used. The field initializer's all-ones value is set after super returns,
        // and this call at the end of the constructor replaces it with 1.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Reports every id as accepted without storing a value.
      return variableSet;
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
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
