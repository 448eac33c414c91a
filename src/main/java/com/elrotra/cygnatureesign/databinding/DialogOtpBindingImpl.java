/*
 * Builds the dialog_otp binding: mapBindings fills six slots from the inflated tree, and slots 1
 * to 5 go to the parent's fields. Slot 0, the root LinearLayout, is kept privately with its tag
 * cleared. With no variables or expressions, the dirty flag is the only state, set to 0x1 by
 * invalidateAll and cleared by executeBindings.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Slots: 0 root, 1 txtOTPDetails, 2 edtOTP, 3 chronometer, 4 btnResend, 5 btnVerifyOTP. */
public class DialogOtpBindingImpl extends DialogOtpBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.txtOTPDetails, 1);
    sViewsWithIds.put(R.id.edtOTP, 2);
    sViewsWithIds.put(R.id.chronometer, 3);
    sViewsWithIds.put(R.id.btnResend, 4);
    sViewsWithIds.put(R.id.btnVerifyOTP, 5);
  }

  @NonNull
  private final LinearLayout mboundView0;

  private long mDirtyFlags = -1L;

  public DialogOtpBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: the root plus the five ids listed above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private DialogOtpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot order differs from argument order: bindings[4] is btnResend, the first parameter.
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[4]
        , (MaterialButton) bindings[5]
        , (AppCompatTextView) bindings[3]
        , (AppCompatEditText) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Marks the binding dirty and schedules its first rebind, which does nothing but clear the
    // flag.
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
      // True from construction until the first executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // This binding has no variables, so every id is refused.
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
