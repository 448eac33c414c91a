/*
 * Binds the activity_signature layout: mapBindings fills sixteen slots, fifteen of which become
 * the parent's view fields and slot 0 the root LinearLayout. Its one variable, name, flows from
 * setName or setVariable into mName, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then snapshots and clears the flags, and writes name into typeTextView when bit 0x1 or the
 * full-refresh bit 0x2 is set.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivitySignatureBindingImpl extends ActivitySignatureBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slot 1 has no entry: typeTextView carries an expression, so mapBindings finds it by its
    // binding tag instead of by id.
    sViewsWithIds.put(R.id.tabs, 2);
    sViewsWithIds.put(R.id.drawLayout, 3);
    sViewsWithIds.put(R.id.drawRadioGroup, 4);
    sViewsWithIds.put(R.id.drawingPanelLayout, 5);
    sViewsWithIds.put(R.id.ivUndo, 6);
    sViewsWithIds.put(R.id.typeLayout, 7);
    sViewsWithIds.put(R.id.edtName, 8);
    sViewsWithIds.put(R.id.typeRadioGroup, 9);
    sViewsWithIds.put(R.id.uploadLayout, 10);
    sViewsWithIds.put(R.id.ivUploadSignature, 11);
    sViewsWithIds.put(R.id.btnUpload, 12);
    sViewsWithIds.put(R.id.cbRememberSignature, 13);
    sViewsWithIds.put(R.id.btnClear, 14);
    sViewsWithIds.put(R.id.btnSet, 15);
  }

  @NonNull
  private final android.widget.LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivitySignatureBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 slots: the root at 0, the tagged typeTextView at 1, and the 14 id-mapped views at 2 to
    // 15.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private ActivitySignatureBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[14]
        , (com.google.android.material.button.MaterialButton) bindings[15]
        , (com.google.android.material.button.MaterialButton) bindings[12]
        , (com.google.android.material.checkbox.MaterialCheckBox) bindings[13]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.RadioGroup) bindings[4]
        , (android.widget.FrameLayout) bindings[5]
        , (androidx.appcompat.widget.AppCompatEditText) bindings[8]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
        , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
        , (com.google.android.material.tabs.TabLayout) bindings[2]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.RadioGroup) bindings[9]
        , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
        , (android.widget.RelativeLayout) bindings[10]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The view's binding tag is cleared after mapping, as the root's is.
    this.typeTextView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 marks a full refresh, so the next executeBindings sets the text even if setName was
      // never called.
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
    // 8 is the id this binding answers for name; any other id returns false and is left unset.
    if (8 == variableId) {
      setName((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setName(@Nullable String name) {
    this.mName = name;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Observers of the bindable name property hear of the change before the views are updated.
    notifyPropertyChanged(8);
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
      // Copying and clearing under the lock means a setName arriving during the rebind sets a
      // fresh bit and triggers another pass rather than being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String name = mName;
    // After construction and one setName call the flags are 0x3, so 0x3 & 0x3 is nonzero and the
    // text is set. A later setName alone gives 0x1, which is still nonzero.
    if ((dirtyFlags & 0x3L) != 0) {
      TextViewBindingAdapter.setText(this.typeTextView, name);
    }
  }
}
