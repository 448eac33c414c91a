/*
 * Gives typed access to the search field and the RecyclerView of fragment_document_list, plus
 * static factories that return its binding. The overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_document_list to ViewDataBinding.inflateInternal or ViewDataBinding.bind. The
 * concrete subclass finds both views and hands them to the constructor once.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.textfield.TextInputEditText;

/** Binding for fragment_document_list: search field and document list. */
public abstract class FragmentDocumentListBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText edtSearch;

  /**
   * Only the view reference is held here; this class sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvDocumentList;

  protected FragmentDocumentListBinding(Object _bindingComponent, View _root, int _localFieldCount, TextInputEditText edtSearch, RecyclerView rvDocumentList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.edtSearch = edtSearch;
    this.rvDocumentList = rvDocumentList;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added; with
   * true, LayoutInflater adds it to root.
   */
  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentListBinding>inflateInternal(inflater, R.layout.fragment_document_list, null, false, component);
  }

  /**
   * Attaches to a view already inflated from fragment_document_list rather than inflating a new
   * one.
   */
  public static FragmentDocumentListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentListBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentListBinding)bind(component, view, R.layout.fragment_document_list);
  }
}
