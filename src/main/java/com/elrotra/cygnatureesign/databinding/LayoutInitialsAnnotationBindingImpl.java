/*
 * Concrete binding for the initials annotation layout, which binds no data. invalidateAll sets
 * dirty bit 1 and requests a rebind. executeBindings only clears that bit, so after the first pass
 * hasPendingBindings is false and the views keep whatever callers set on them.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public class LayoutInitialsAnnotationBindingImpl extends LayoutInitialsAnnotationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // tvInitials is found by resource id at slot 1; with the root at slot 0 that makes two
        // slots in all.
        sViewsWithIds.put(R.id.tvInitials, 1);
    }

    public LayoutInitialsAnnotationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private LayoutInitialsAnnotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RelativeLayout) bindings[0], (AppCompatTextView) bindings[1]);
        // Every bit is set briefly; invalidateAll then narrows it to 1.
        this.mDirtyFlags = -1;
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
