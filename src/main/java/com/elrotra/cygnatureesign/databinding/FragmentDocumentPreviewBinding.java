/*
 * Gives typed access to the page image and the two RelativeLayouts of fragment_document_preview,
 * plus static factories that return its binding. The overloads without a component add
 * DataBindingUtil's default component and delegate to the deprecated overloads, which pass
 * R.layout.fragment_document_preview to ViewDataBinding.inflateInternal or ViewDataBinding.bind.
 * The concrete subclass finds the three views and passes them to the constructor, which sets the
 * final fields once.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;

/**
 * Binding for fragment_document_preview: a page image with the field views laid over it in
 * relativeLayout.
 */
public abstract class FragmentDocumentPreviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivDocPage;

  /**
   * This is a separate view from relativeLayout below, although both have the same type; the
   * implementation maps this one from slot 1 and relativeLayout from slot 3.
   */
  @NonNull
  public final RelativeLayout parentLayout;

  @NonNull
  public final RelativeLayout relativeLayout;

  /**
   * parentLayout and relativeLayout are both RelativeLayout, so swapping them in a caller compiles
   * and silently exchanges the two fields.
   */
  protected FragmentDocumentPreviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivDocPage, RelativeLayout parentLayout,
      RelativeLayout relativeLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocPage = ivDocPage;
    this.parentLayout = parentLayout;
    this.relativeLayout = relativeLayout;
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * No parent is involved, so the caller must add binding.getRoot() to a container itself.
   */
  @NonNull
  @Deprecated
  public static FragmentDocumentPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<FragmentDocumentPreviewBinding>inflateInternal(inflater, R.layout.fragment_document_preview, null, false, component);
  }

  public static FragmentDocumentPreviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDocumentPreviewBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentDocumentPreviewBinding)bind(component, view, R.layout.fragment_document_preview);
  }
}
