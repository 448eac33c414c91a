/*
 * Exposes the views of the fragment_user_list layout as public final fields, with the same inflate
 * and bind factories as the other layout bindings here. A subclass resolves all six views and
 * hands them to the constructor in one call; after that the fields never change. The empty-state
 * views (groupNoUser, ivNoUser, tvNoUser) sit beside layoutUsers and rvUserList. Every factory
 * resolves R.layout.fragment_user_list through ViewDataBinding, and the overloads without a
 * component use DataBindingUtil's default.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elrotra.cygnatureesign.R;

/** Binding for fragment_user_list: the root layoutMain, the empty-state group and the user list. */
public abstract class FragmentUserListBinding extends ViewDataBinding {
  /**
   * This is a ConstraintLayout Group, so setting its visibility applies to the views it references
   * rather than to a container.
   */
  @NonNull
  public final Group groupNoUser;

  @NonNull
  public final AppCompatImageView ivNoUser;

  @NonNull
  public final ConstraintLayout layoutMain;

  @NonNull
  public final LinearLayout layoutUsers;

  @NonNull
  public final RecyclerView rvUserList;

  @NonNull
  public final AppCompatTextView tvNoUser;

  /**
   * The parameter order is fixed, and the subclass passes its slots in exactly this order. The two
   * must change together, or a cast in the subclass will fail at runtime.
   */
  protected FragmentUserListBinding(Object _bindingComponent, View _root, int _localFieldCount, Group groupNoUser, AppCompatImageView ivNoUser, ConstraintLayout layoutMain, LinearLayout layoutUsers, RecyclerView rvUserList, AppCompatTextView tvNoUser) {
    super(_bindingComponent, _root, _localFieldCount);
    this.groupNoUser = groupNoUser;
    this.ivNoUser = ivNoUser;
    this.layoutMain = layoutMain;
    this.layoutUsers = layoutUsers;
    this.rvUserList = rvUserList;
    this.tvNoUser = tvNoUser;
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the tree is added to root. When it is false, root only lends
    // layout params, and the returned root still has to be attached by the caller.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentUserListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // The parent is null and attachToRoot is false, so the root view is returned detached and has
    // no parent layout params.
    return ViewDataBinding.<FragmentUserListBinding>inflateInternal(inflater, R.layout.fragment_user_list, null, false, component);
  }

  public static FragmentUserListBinding bind(@NonNull View view) {
    // The view must be the root of an inflated fragment_user_list, because the lookup keys on that
    // layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUserListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentUserListBinding)bind(component, view, R.layout.fragment_user_list);
  }
}
