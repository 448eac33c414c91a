/*
 * Binds the input-dialog views by tracking which of four text properties changed in a bit mask,
 * then pushes only those properties onto the views when the binding runs. Each setter stores its
 * value, sets one bit under the object's lock, notifies listeners and requests a rebind.
 * executeBindings later takes and clears the mask under the same lock and updates each view group
 * whose mask matches. Null values fall back to defaults: the positive and negative buttons use
 * string resources, and the hint and message use empty strings. The constructor wires five mapped
 * views, clears their tags and starts with a full refresh.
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
import com.google.android.material.textfield.TextInputEditText;

public class LayoutInputDialogBindingImpl extends LayoutInputDialogBinding {

  /**
   * Both statics stay null, so mapBindings gets no included layouts and no views to find by id
   * alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = null;
  }

  @NonNull
  private final ConstraintLayout rootLayout;

  /**
   * The mask starts at -1, with every bit set, so work shows as pending until invalidateAll
   * narrows it. Bits 0x1, 0x2, 0x4 and 0x8 belong to the positive, negative, message and hint
   * setters, and 0x10 is a full refresh.
   */
  private long mDirtyFlags = -1L;
  public LayoutInputDialogBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // mapBindings is asked for 5 slots. The private constructor reads them as 0 for the root
    // ConstraintLayout, 1 for the message view, 2 for the input, 3 for the negative button and 4
    // for the positive button.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private LayoutInputDialogBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[3]
        , (MaterialButton) bindings[4]
        , (TextInputEditText) bindings[2]
        , (AppCompatTextView) bindings[1]
        );
    this.btnNegative.setTag(null);
    this.btnPositive.setTag(null);
    this.edtInput.setTag(null);
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.tvMessage.setTag(null);
    // setRootTag ties the root view back to this binding once every view has been captured.
    setRootTag(root);
    // This replaces the initial -1 with 0x10, so the first executeBindings fills every view and
    // uses the fallbacks for any property that is still null.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x10 is part of every mask below (0x11, 0x12, 0x14, 0x18), so a full refresh redraws all
        // four groups.
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Any set bit, including the initial -1, means a binding pass is still owed.
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    if (10 == variableId) {
      setPositiveButtonText((String) variable);
    }
    else if (9 == variableId) {
      setNegativeButtonText((String) variable);
    }
    else if (7 == variableId) {
      setMessageText((String) variable);
    }
    else if (4 == variableId) {
      setHintText((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * There is no equality check, so setting the same text again still flags bit 0x1 and requests a
   * rebind.
   */
  public void setPositiveButtonText(@Nullable String PositiveButtonText) {
    this.mPositiveButtonText = PositiveButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }
  public void setNegativeButtonText(@Nullable String NegativeButtonText) {
    this.mNegativeButtonText = NegativeButtonText;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }
  public void setMessageText(@Nullable String MessageText) {
    this.mMessageText = MessageText;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(7);
    super.requestRebind();
  }
  public void setHintText(@Nullable String HintText) {
    this.mHintText = HintText;
    synchronized(this) {
      mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // The mask is copied and reset under the lock. A setter called while the views are being
    // updated therefore sets a fresh bit and schedules another pass, and that change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String negativeButtonLabel = null;
    String positiveButtonLabel = null;
    // Each property is read once into a local, so every branch in this pass works from the same
    // values.
    String positiveButtonText = mPositiveButtonText;
    String messageText = mMessageText;
    String hintText = mHintText;
    String messageTextMessageTextEmpty = null;
    String hintTextHintTextEmpty = null;
    boolean hintTextIsNull = false;
    boolean positiveButtonTextIsNull = false;
    boolean messageTextIsNull = false;

    // Mask 0x11 selects the positive-button group, meaning its own bit 0x1 or the full-refresh bit
    // 0x10; masks 0x14 and 0x18 follow the same pattern for the message and the hint.
    if ((dirtyFlags & 0x11L) != 0) {

        // read positiveButtonText == null
        positiveButtonTextIsNull = (positiveButtonText) == (null);
        if((dirtyFlags & 0x11L) != 0) {
            if(positiveButtonTextIsNull) {
                    dirtyFlags |= 0x40L;
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x20L;
                    dirtyFlags |= 0x80L;
            }
        }
    }
    if ((dirtyFlags & 0x14L) != 0) {

        // read messageText == null
        messageTextIsNull = (messageText) == (null);
        if((dirtyFlags & 0x14L) != 0) {
            if(messageTextIsNull) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
        }
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // read hintText == null
        hintTextIsNull = (hintText) == (null);
        if((dirtyFlags & 0x18L) != 0) {
            if(hintTextIsNull) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
        }
    }

    // For example, with only setPositiveButtonText(null) called since the last pass, the mask is
    // 0x1. Mask 0x11 matches, so the button shows the label_submit string. Masks 0x12, 0x14 and
    // 0x18 miss, so the other views keep their current content.
    if ((dirtyFlags & 0x11L) != 0) {

            // read (positiveButtonText == null) ? label_submit : positiveButtonText
            positiveButtonLabel = positiveButtonTextIsNull ? btnPositive.getResources().getString(R.string.label_submit) : positiveButtonText;
    }
    // 0x12 means the negative text bit 0x2 or a full refresh 0x10.
    if ((dirtyFlags & 0x12L) != 0) {

            // the negative button falls back to cancel, otherwise shows negativeButtonText
            negativeButtonLabel = mNegativeButtonText == null ? btnNegative.getResources().getString(R.string.cancel) : mNegativeButtonText;
    }
    if ((dirtyFlags & 0x14L) != 0) {

            // read (messageText == null) ? "" : messageText
            messageTextMessageTextEmpty = messageTextIsNull ? "" : messageText;
    }
    if ((dirtyFlags & 0x18L) != 0) {

            // read (hintText == null) ? "" : hintText
            hintTextHintTextEmpty = hintTextIsNull ? "" : hintText;
    }
    // The views are written only after every value is worked out. Each write uses the same mask as
    // its value, so a view is touched only when its own property changed or a full refresh is
    // pending.
    if ((dirtyFlags & 0x12L) != 0) {

        TextViewBindingAdapter.setText(this.btnNegative, negativeButtonLabel);
    }
    if ((dirtyFlags & 0x11L) != 0) {

        TextViewBindingAdapter.setText(this.btnPositive, positiveButtonLabel);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        // The hint goes straight to the EditText's setHint rather than through the text adapter.
        this.edtInput.setHint(hintTextHintTextEmpty);
    }
    if ((dirtyFlags & 0x14L) != 0) {

        TextViewBindingAdapter.setText(this.tvMessage, messageTextMessageTextEmpty);
    }
  }
}
