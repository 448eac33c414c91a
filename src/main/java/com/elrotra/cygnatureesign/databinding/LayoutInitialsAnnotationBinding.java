/*
 * Exposes the initials annotation layout's RelativeLayout root and its initials text view as final
 * fields. Callers get an instance by inflating R.layout.layout_initials_annotation through
 * inflateInternal, either detached or under a parent. They can also bind a view that already
 * exists. Overloads without a component argument forward DataBindingUtil.getDefaultComponent() to
 * the deprecated component-taking forms, which do the work.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutInitialsAnnotationBinding extends ViewDataBinding {
    public final RelativeLayout rootView;
    public final AppCompatTextView tvInitials;

    /**
     * Stores the two views handed in by the subclass after it maps the layout.
     */
    protected LayoutInitialsAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rootView, AppCompatTextView tvInitials) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tvInitials = tvInitials;
    }

    @NonNull
    public static LayoutInitialsAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutInitialsAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Detached inflation: a null parent with attachToRoot false, so the caller adds the view
        // later.
        return ViewDataBinding.<LayoutInitialsAnnotationBinding>inflateInternal(inflater, R.layout.layout_initials_annotation, null, false, component);
    }

    @NonNull
    public static LayoutInitialsAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutInitialsAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing attachToRoot true adds the view to root immediately; false only uses root for
        // layout params.
        return ViewDataBinding.<LayoutInitialsAnnotationBinding>inflateInternal(inflater, R.layout.layout_initials_annotation, root, attachToRoot, component);
    }

    public static LayoutInitialsAnnotationBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutInitialsAnnotationBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from layout_initials_annotation.
        return (LayoutInitialsAnnotationBinding) bind(component, view, R.layout.layout_initials_annotation);
    }
}
