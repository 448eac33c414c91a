/*
 * Drives the custom_mystate_view layout: mapBindings fills nine slots, eight of which become the
 * parent's view fields and slot 0 the root FrameLayout. Each of the three Boolean setters stores
 * its value, sets its own dirty bit, notifies observers and requests a rebind. executeBindings
 * then snapshots and clears the flags and updates only the groups whose own bit, or the
 * full-refresh bit, is set. A group is VISIBLE when its Boolean unboxes to true and GONE
 * otherwise, including when it is null.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

/** Slots: 0 root, 1 layoutEmpty, 2 layoutError, 3 layoutProgress, 4 tvEmptyMessage, 5 tvErrorMessage, 6 btnError, 7 progressBar, 8 tvProgressMessage. */
public class CustomMystateViewBindingImpl extends CustomMystateViewBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 3, the three groups, have no entry here: they carry visibility expressions, so
    // mapBindings finds them by binding tag.
    sViewsWithIds.put(R.id.tvEmptyMessage, 4);
    sViewsWithIds.put(R.id.tvErrorMessage, 5);
    sViewsWithIds.put(R.id.btnError, 6);
    sViewsWithIds.put(R.id.progressBar, 7);
    sViewsWithIds.put(R.id.tvProgressMessage, 8);
  }

  @NonNull
  private final FrameLayout mboundView0;

  // dirty bits: 0x1 showEmptyView, 0x2 showErrorView, 0x4 showProgressView, 0x8 full refresh
  private long mDirtyFlags = -1L;

  public CustomMystateViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Nine slots: the root, the three tagged groups and the five id-mapped views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private CustomMystateViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MaterialButton) bindings[6]
        , (LinearLayout) bindings[1]
        , (LinearLayout) bindings[2]
        , (LinearLayout) bindings[3]
        , (ProgressBar) bindings[7]
        , (AppCompatTextView) bindings[4]
        , (AppCompatTextView) bindings[5]
        , (AppCompatTextView) bindings[8]
        );
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Clears the binding tags on the three groups once mapping is done.
    this.layoutEmpty.setTag(null);
    this.layoutError.setTag(null);
    this.layoutProgress.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the full-refresh bit, so the next pass updates all three groups.
      mDirtyFlags = 0x8L;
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
    // 11, 12 and 13 are the ids this binding answers for showEmptyView, showErrorView and
    // showProgressView; other ids return false.
    if (11 == variableId) {
      setShowEmptyView((Boolean) variable);
    }
    else if (12 == variableId) {
      setShowErrorView((Boolean) variable);
    }
    else if (13 == variableId) {
      setShowProgressView((Boolean) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setShowEmptyView(@Nullable Boolean showEmptyView) {
    this.mShowEmptyView = showEmptyView;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(11);
    super.requestRebind();
  }

  @Override
  public void setShowErrorView(@Nullable Boolean showErrorView) {
    this.mShowErrorView = showErrorView;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(12);
    super.requestRebind();
  }

  @Override
  public void setShowProgressView(@Nullable Boolean showProgressView) {
    this.mShowProgressView = showProgressView;
    synchronized(this) {
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(13);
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
      // Clearing under the lock means a setter called mid-rebind sets a new bit and causes another
      // pass instead of being lost.
      mDirtyFlags = 0;
    }
    // Each mask is the variable's bit plus 0x8. After setShowErrorView(true) alone the flags are
    // 0x2, so only the 0xa test passes and only layoutError changes.
    if ((dirtyFlags & 0x9L) != 0) {
      // safeUnbox maps null to false, so an unset variable hides its group.
      this.layoutEmpty.setVisibility(ViewDataBinding.safeUnbox(mShowEmptyView) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xaL) != 0) {
      this.layoutError.setVisibility(ViewDataBinding.safeUnbox(mShowErrorView) ? View.VISIBLE : View.GONE);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      this.layoutProgress.setVisibility(ViewDataBinding.safeUnbox(mShowProgressView) ? View.VISIBLE : View.GONE);
    }
  }
}
