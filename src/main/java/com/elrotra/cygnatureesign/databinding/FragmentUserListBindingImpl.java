/*
 * Builds the user-list binding by resolving six views into slots and passing them to the parent
 * constructor in its parameter order. Slot 0 is the root; slots 1 to 5 are found by view id
 * through sViewsWithIds. The layout binds no variables, so the dirty flag only tracks whether the
 * single empty pass has run.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elrotra.cygnatureesign.R;

/** Slots: 0 layoutMain (root), 1 groupNoUser, 2 ivNoUser, 3 tvNoUser, 4 layoutUsers, 5 rvUserList. */
public class FragmentUserListBindingImpl extends FragmentUserListBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Keys are view ids and values are slot indexes. The slot count given to mapBindings must be
    // greater than the largest index: here the largest is 5, so there are 6 slots.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.groupNoUser, 1);
    sViewsWithIds.put(R.id.ivNoUser, 2);
    sViewsWithIds.put(R.id.tvNoUser, 3);
    sViewsWithIds.put(R.id.layoutUsers, 4);
    sViewsWithIds.put(R.id.rvUserList, 5);
  }

  private long mDirtyFlags = -1L;

  public FragmentUserListBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots: 0 for the root plus the five ids mapped above.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private FragmentUserListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are not in parameter order. bindings[0] goes to layoutMain, the third parameter, and
    // bindings[3] goes to tvNoUser, the last one.
    super(bindingComponent, root, 0
        , (Group) bindings[1]
        , (AppCompatImageView) bindings[2]
        , (ConstraintLayout) bindings[0]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[5]
        , (AppCompatTextView) bindings[3]
        );
    // layoutMain is the root, so its marker tag is cleared before setRootTag stores this binding
    // on it.
    this.layoutMain.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // One bit stands for the whole pass, since there is no variable to track separately.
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
    // Nothing is bound, so a pass only clears the flags.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
}
