/*
 * Exposes the three views of the dropdown annotation layout as final fields: an image, the
 * ConstraintLayout root and a text view. It also offers static ways to get an instance. The
 * inflate overloads all end in inflateInternal with R.layout.layout_dropdown_annotation, either
 * detached or under a given parent. The bind overloads wrap a view that is already inflated.
 * Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to the
 * deprecated component-taking forms, which make the library call.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutDropdownAnnotationBinding extends ViewDataBinding {
    public final AppCompatImageView ivDropDown;
    public final ConstraintLayout rootView;
    public final AppCompatTextView tvDropDown;

    /**
     * Fields are set once here from the views that the concrete subclass pulls out of its bindings
     * array; _localFieldCount is the number of observable fields that subclass watches.
     */
    protected LayoutDropdownAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivDropDown, ConstraintLayout rootView, AppCompatTextView tvDropDown) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivDropDown = ivDropDown;
        this.rootView = rootView;
        this.tvDropDown = tvDropDown;
    }

    @NonNull
    public static LayoutDropdownAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDropdownAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false inflates the view detached, so the caller must add
        // the root to a container itself.
        return ViewDataBinding.<LayoutDropdownAnnotationBinding>inflateInternal(inflater, R.layout.layout_dropdown_annotation, null, false, component);
    }

    @NonNull
    public static LayoutDropdownAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutDropdownAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view is added to root at once; with false, root only supplies
        // layout params.
        return ViewDataBinding.<LayoutDropdownAnnotationBinding>inflateInternal(inflater, R.layout.layout_dropdown_annotation, root, attachToRoot, component);
    }

    public static LayoutDropdownAnnotationBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutDropdownAnnotationBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from layout_dropdown_annotation.
        return (LayoutDropdownAnnotationBinding) bind(component, view, R.layout.layout_dropdown_annotation);
    }
}
