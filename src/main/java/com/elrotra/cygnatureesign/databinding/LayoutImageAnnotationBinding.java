/*
 * Exposes the four views of the image annotation layout as final fields for callers to configure
 * directly: an image view, a label RelativeLayout, a label text view and the RelativeLayout root.
 * Instances come from the inflate overloads, which reach inflateInternal with
 * R.layout.layout_image_annotation, either detached or under a supplied parent. They can also come
 * from bind on a view that already exists. Forms without a component argument pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated forms.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public abstract class LayoutImageAnnotationBinding extends ViewDataBinding {
    public final AppCompatImageView ivImage;
    public final RelativeLayout rlLabelLayout;
    public final RelativeLayout rootView;
    public final AppCompatTextView tvLabel;

    /**
     * Assigned once from the subclass's bindings array, where rootView is slot 0, the layout root.
     */
    protected LayoutImageAnnotationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivImage, RelativeLayout rlLabelLayout, RelativeLayout rootView, AppCompatTextView tvLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivImage = ivImage;
        this.rlLabelLayout = rlLabelLayout;
        this.rootView = rootView;
        this.tvLabel = tvLabel;
    }

    @NonNull
    public static LayoutImageAnnotationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutImageAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the view detached for the caller to add.
        return ViewDataBinding.<LayoutImageAnnotationBinding>inflateInternal(inflater, R.layout.layout_image_annotation, null, false, component);
    }

    @NonNull
    public static LayoutImageAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutImageAnnotationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the inflated view is added to root right away; with false, root
        // only builds layout params.
        return ViewDataBinding.<LayoutImageAnnotationBinding>inflateInternal(inflater, R.layout.layout_image_annotation, root, attachToRoot, component);
    }

    public static LayoutImageAnnotationBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutImageAnnotationBinding bind(View view, Object component) {
        // The cast assumes the view came from layout_image_annotation.
        return (LayoutImageAnnotationBinding) bind(component, view, R.layout.layout_image_annotation);
    }
}
