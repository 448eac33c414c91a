/*
 * Holds the views and bindable state of the error dialog layout: an okay MaterialButton, a message
 * text view, and the message and button strings. Subclasses implement setMessage and setButton,
 * which store into mMessage and mButton. getMessage and getButton read those fields back, and the
 * @Bindable marks let the library treat them as observable properties. Instances come from the
 * inflate overloads, which all reach inflateInternal with R.layout.layout_error_dialog, or from
 * bind on a view that is already inflated. Overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public abstract class LayoutErrorDialogBinding extends ViewDataBinding {
    public final MaterialButton btnOkay;
    /**
     * Button string last passed to setButton; it is null until set.
     */
    @Bindable
    protected String mButton;
    /**
     * Message last passed to setMessage; the subclass copies it into tvMessage when bindings run.
     */
    @Bindable
    protected String mMessage;
    public final AppCompatTextView tvMessage;

    public abstract void setButton(String button);

    public abstract void setMessage(String message);

    /**
     * Fields are assigned once from the views that the subclass maps out of the layout.
     */
    protected LayoutErrorDialogBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialButton btnOkay, AppCompatTextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnOkay = btnOkay;
        this.tvMessage = tvMessage;
    }

    public String getMessage() {
        return this.mMessage;
    }

    public String getButton() {
        return this.mButton;
    }

    @NonNull
    public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and no attach, so the caller must place the root view
        // itself.
        return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, null, false, component);
    }

    @NonNull
    public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static LayoutErrorDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With attachToRoot true the view joins root immediately; with false, root only shapes
        // layout params.
        return ViewDataBinding.<LayoutErrorDialogBinding>inflateInternal(inflater, R.layout.layout_error_dialog, root, attachToRoot, component);
    }

    public static LayoutErrorDialogBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static LayoutErrorDialogBinding bind(View view, Object component) {
        // The cast assumes the view was inflated from layout_error_dialog.
        return (LayoutErrorDialogBinding) bind(component, view, R.layout.layout_error_dialog);
    }
}
