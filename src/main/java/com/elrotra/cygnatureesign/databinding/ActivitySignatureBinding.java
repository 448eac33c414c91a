/*
 * Exposes fifteen views of the activity_signature layout and one bindable string variable, name.
 * The views are the tabs, the three panels with their controls, and the action buttons. getName
 * reads the protected mName field directly, while setName is left to the subclass. The subclass
 * stores the value, flags it dirty and schedules the rebind that writes it into the text view. The
 * static inflate and bind overloads all resolve the layout through R.layout.activity_signature and
 * return the result cast to this abstract type.
 */
package com.elrotra.cygnatureesign.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.checkbox.MaterialCheckBox;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for activity_signature: the draw, type and upload panels of the signature screen. The
 * variable name is shown in typeTextView (binding_1).
 */
public abstract class ActivitySignatureBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btnClear;

  @NonNull
  public final MaterialButton btnSet;

  @NonNull
  public final MaterialButton btnUpload;

  @NonNull
  public final MaterialCheckBox cbRememberSignature;

  @NonNull
  public final LinearLayout drawLayout;

  @NonNull
  public final RadioGroup drawRadioGroup;

  @NonNull
  public final FrameLayout drawingPanelLayout;

  @NonNull
  public final AppCompatEditText edtName;

  @NonNull
  public final AppCompatImageView ivUndo;

  @NonNull
  public final AppCompatImageView ivUploadSignature;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final LinearLayout typeLayout;

  @NonNull
  public final RadioGroup typeRadioGroup;

  @NonNull
  public final AppCompatTextView typeTextView;

  @NonNull
  public final RelativeLayout uploadLayout;

  /**
   * setName in the subclass writes it; it is null until a value is set, and the Bindable mark lets
   * observers track it by property id.
   */
  @Bindable
  protected String mName;

  /**
   * Parameters follow field name order; the subclass maps its slot array onto them, so a view's
   * slot number and its position here differ. For example, btnClear is slot 14 but comes first.
   */
  protected ActivitySignatureBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btnClear, MaterialButton btnSet, MaterialButton btnUpload,
      MaterialCheckBox cbRememberSignature, LinearLayout drawLayout, RadioGroup drawRadioGroup,
      FrameLayout drawingPanelLayout, AppCompatEditText edtName, AppCompatImageView ivUndo,
      AppCompatImageView ivUploadSignature, TabLayout tabs, LinearLayout typeLayout,
      RadioGroup typeRadioGroup, AppCompatTextView typeTextView, RelativeLayout uploadLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnClear = btnClear;
    this.btnSet = btnSet;
    this.btnUpload = btnUpload;
    this.cbRememberSignature = cbRememberSignature;
    this.drawLayout = drawLayout;
    this.drawRadioGroup = drawRadioGroup;
    this.drawingPanelLayout = drawingPanelLayout;
    this.edtName = edtName;
    this.ivUndo = ivUndo;
    this.ivUploadSignature = ivUploadSignature;
    this.tabs = tabs;
    this.typeLayout = typeLayout;
    this.typeRadioGroup = typeRadioGroup;
    this.typeTextView = typeTextView;
    this.uploadLayout = uploadLayout;
  }

  @Nullable
  public String getName() {
    // Returns the last value passed to setName, or null before any.
    return mName;
  }

  /**
   * Implemented by the subclass, which also flags the change and requests a rebind, so
   * typeTextView shows the new text on a later frame rather than at once.
   */
  public abstract void setName(@Nullable String name);

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component from DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivitySignatureBinding>inflateInternal(inflater, R.layout.activity_signature, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignatureBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and unattached; the caller adds the root view to the hierarchy.
    return ViewDataBinding.<ActivitySignatureBinding>inflateInternal(inflater, R.layout.activity_signature, null, false, component);
  }

  public static ActivitySignatureBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignatureBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of an activity_signature inflation.
    return (ActivitySignatureBinding)bind(component, view, R.layout.activity_signature);
  }
}
