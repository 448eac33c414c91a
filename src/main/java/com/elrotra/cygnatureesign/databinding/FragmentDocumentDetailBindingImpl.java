/*
 * Constructs the document detail binding by mapping the inflated tree once. mapBindings fills a
 * thirteen-entry array, with the root ConstraintLayout at index 0 and the twelve views that carry
 * ids at 1 to 12. The constructor reorders those slots into the superclass's alphabetical
 * parameter list, tags the root with this binding and schedules a first pass. With no variables or
 * observed fields, every pass just clears the dirty flag.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Slots: 0 root, 1 clMain, 2 tvDocumentInvitedBy, 3 txtDocumentName, 4 txtDocumentDescription, 5 txtDocumentSentOn, 6 txtDocumentDueOn, 7 txtDocumentSignedBy, 8 txtDocumentYetToSign, 9 txtDocumentObserver, 10 locationLayout, 11 checkLocation, 12 btnSign. */
public class FragmentDocumentDetailBindingImpl extends FragmentDocumentDetailBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Adding a view here needs a new index, a matching cast in the constructor and a larger count
    // in mapBindings. That count is 13 because the highest index is 12.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.clMain, 1);
    sViewsWithIds.put(R.id.tvDocumentInvitedBy, 2);
    sViewsWithIds.put(R.id.txtDocumentName, 3);
    sViewsWithIds.put(R.id.txtDocumentDescription, 4);
    sViewsWithIds.put(R.id.txtDocumentSentOn, 5);
    sViewsWithIds.put(R.id.txtDocumentDueOn, 6);
    sViewsWithIds.put(R.id.txtDocumentSignedBy, 7);
    sViewsWithIds.put(R.id.txtDocumentYetToSign, 8);
    sViewsWithIds.put(R.id.txtDocumentObserver, 9);
    sViewsWithIds.put(R.id.locationLayout, 10);
    sViewsWithIds.put(R.id.checkLocation, 11);
    sViewsWithIds.put(R.id.btnSign, 12);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public FragmentDocumentDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
  }

  private FragmentDocumentDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Each argument is read from the slot of the field it fills. btnSign is first and comes from
    // slot 12, txtDocumentName is eighth and comes from slot 3, and txtDocumentYetToSign is last
    // and comes from slot 8.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[12]
        , (AppCompatTextView) bindings[11]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[10]
        , (AppCompatTextView) bindings[2]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[6]
        , (AppCompatTextView) bindings[3]
        , (AppCompatTextView) bindings[9]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[7]
        , (AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    // Clears the tag the layout put on the root now that mapBindings has read it; setRootTag then
    // stores this binding on the root.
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
