/*
 * Builds the activity_main binding. mapBindings fills a five-slot array from the inflated tree,
 * and the constructor hands slots 1 to 4 to the parent's fields in the parent's parameter order.
 * It keeps slot 0, the root ConstraintLayout, privately. The layout binds no data, so the dirty
 * flag is its only state and executeBindings just clears it.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.elrotra.cygnatureesign.widgets.MyStateView;
import com.google.android.material.appbar.AppBarLayout;

/** Slots: 0 root, 1 appBar, 2 toolbar, 3 rootView, 4 stateView. */
public class ActivityMainBindingImpl extends ActivityMainBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.rootView, 3);
    sViewsWithIds.put(R.id.stateView, 4);
  }

  @NonNull
  private final ConstraintLayout mboundView0;

  private long mDirtyFlags = -1L;

  public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots: the root plus the four ids above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are reordered here: bindings[3] feeds rootView and bindings[2] feeds toolbar, matching
    // the parent's parameter order rather than slot order.
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[1]
        , (FrameLayout) bindings[3]
        , (MyStateView) bindings[4]
        , (Toolbar) bindings[2]
        );
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves mDirtyFlags at 0x1 and schedules the first rebind.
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
      // Stays true until the first executeBindings after construction or after invalidateAll.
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
