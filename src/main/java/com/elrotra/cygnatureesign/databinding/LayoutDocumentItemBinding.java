/*
 * Gives typed handles to four views of layout_document_item, a logo image and three text views,
 * plus one bindable variable that holds a DocumentEntity. Callers inflate or bind through the
 * static methods, which resolve through ViewDataBinding with R.layout.layout_document_item, and
 * then pass the entity to setDocument. Only the abstract setter is declared here, so storing the
 * value and refreshing the views belong to a subclass. getDocument reads back the mDocument field.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.elrotra.cygnatureesign.data.db.DocumentEntity;

public abstract class LayoutDocumentItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvDocumentName;

  @NonNull
  public final AppCompatTextView tvDueDate;

  @NonNull
  public final AppCompatTextView tvLastOpenedOn;

  @Bindable
  protected DocumentEntity mDocument;

  /**
   * Unlike the annotation bindings, this class exposes no root field; callers reach the top view
   * through getRoot.
   */
  protected LayoutDocumentItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivLogo, AppCompatTextView tvDocumentName, AppCompatTextView tvDueDate,
      AppCompatTextView tvLastOpenedOn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLogo = ivLogo;
    this.tvDocumentName = tvDocumentName;
    this.tvDueDate = tvDueDate;
    this.tvLastOpenedOn = tvLastOpenedOn;
  }

  /**
   * The annotation allows null; what the views show in that case is left to the subclass.
   */
  public abstract void setDocument(@Nullable DocumentEntity document);

  @Nullable
  public DocumentEntity getDocument() {
    return mDocument;
  }

  public static LayoutDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters for the new item view.
    return ViewDataBinding.<LayoutDocumentItemBinding>inflateInternal(inflater, R.layout.layout_document_item, root, attachToRoot, component);
  }

  public static LayoutDocumentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocumentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutDocumentItemBinding>inflateInternal(inflater, R.layout.layout_document_item, null, false, component);
  }

  public static LayoutDocumentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutDocumentItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id passed here selects the mapping, so view should be the root of
    // layout_document_item.
    return (LayoutDocumentItemBinding)bind(component, view, R.layout.layout_document_item);
  }
}
