/*
 * Binds a profile list item, showing the check-mark image only when isSelected is true and writing
 * the email into its text view. Each setter stores its value and sets a bit under the lock, 0x1
 * for isSelected and 0x2 for email, then notifies listeners and requests a rebind; bit 0x4 means a
 * full refresh. executeBindings takes and clears the mask, updates the check mark when mask 0x5
 * matches and updates the email when mask 0x6 matches. The constructor maps four views, finding
 * the logo by its id.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.card.MaterialCardView;

public class LayoutProfileItemBindingImpl extends LayoutProfileItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // ivLogo is found by id and goes to slot 3. Unlike the other views, its tag is not reset
    // below.
    sViewsWithIds.put(R.id.ivLogo, 3);
  }

  @NonNull
  private final MaterialCardView rootCard;

  /**
   * The mask stays at -1, so everything counts as pending, until invalidateAll sets the
   * full-refresh bit 0x4.
   */
  private long mDirtyFlags = -1L;
  public LayoutProfileItemBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private LayoutProfileItemBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppCompatImageView) bindings[2]
        , (AppCompatImageView) bindings[3]
        , (AppCompatTextView) bindings[1]
        );
    this.ivIsChecked.setTag(null);
    this.rootCard = (MaterialCardView) bindings[0];
    this.rootCard.setTag(null);
    this.tvEmail.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x4L;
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
    // Ids 5 and 3 are the only ones handled, and any other id returns false. A value of the wrong
    // type for either id fails at its cast.
    if (5 == variableId) {
      setIsSelected((Boolean) variable);
    }
    else if (3 == variableId) {
      setEmail((String) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * There is no equality check, so setting the same value again still flags bit 0x1 and requests a
   * rebind.
   */
  public void setIsSelected(@Nullable Boolean IsSelected) {
    this.mIsSelected = IsSelected;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }
  public void setEmail(@Nullable String Email) {
    this.mEmail = Email;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(3);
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
    Boolean isSelected = mIsSelected;
    String email = mEmail;
    int isSelectedTrueVISIBLEGONE = 0;
    boolean androidDatabindingSafeUnboxIsSelected = false;

    // For example, after setIsSelected(null) the mask is 0x1, so mask 0x5 matches. safeUnbox turns
    // null into false, and the check mark is set to GONE. The email view is skipped because mask
    // 0x6 misses.
    if ((dirtyFlags & 0x5L) != 0) {

        // read isSelected, null counts as false
        androidDatabindingSafeUnboxIsSelected = ViewDataBinding.safeUnbox(isSelected);
        if((dirtyFlags & 0x5L) != 0) {
            if(androidDatabindingSafeUnboxIsSelected) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
        }

        // read isSelected ? VISIBLE : GONE
        isSelectedTrueVISIBLEGONE = ((androidDatabindingSafeUnboxIsSelected) ? (View.VISIBLE) : (View.GONE));
    }
    if ((dirtyFlags & 0x5L) != 0) {

        this.ivIsChecked.setVisibility(isSelectedTrueVISIBLEGONE);
    }
    // Mask 0x6 matches an email change (0x2) or a full refresh (0x4), and a null email goes to the
    // adapter unchanged.
    if ((dirtyFlags & 0x6L) != 0) {

        TextViewBindingAdapter.setText(this.tvEmail, email);
    }
  }
}
