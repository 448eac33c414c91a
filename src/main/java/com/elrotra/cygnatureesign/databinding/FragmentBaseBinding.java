/*
 * Holds typed references to the two views of fragment_base and offers static factories that return
 * a binding for that layout, either by inflating it or by attaching to a view already inflated
 * from it. The overloads without a component argument fill in DataBindingUtil's default component
 * and delegate to the deprecated overloads, which pass R.layout.fragment_base to
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind. The concrete subclass finds the views
 * in the tree and passes them to the constructor, which stores them in final fields set once.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.elrotra.cygnatureesign.widgets.MyStateView;

/** Binding for fragment_base: the content FrameLayout a screen is inflated into, and the state view. */
public abstract class FragmentBaseBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final MyStateView stateView;

  /**
   * _localFieldCount sizes the base class's table of observed fields. The views arrive already
   * located and cast by the subclass, in the order rootView then stateView.
   */
  protected FragmentBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout rootView, MyStateView stateView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootView = rootView;
    this.stateView = stateView;
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentBaseBinding>inflateInternal(inflater, R.layout.fragment_base, null, false, component);
  }

  public static FragmentBaseBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBaseBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentBaseBinding)bind(component, view, R.layout.fragment_base);
  }
}
