/*
 * Concrete binding for the image annotation layout, which has no variables or expressions to
 * evaluate. The constructor maps four views, clears the root's tag and calls invalidateAll, which
 * sets bit 1 and requests a rebind. executeBindings only clears that bit, after which
 * hasPendingBindings reports false.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.elrotra.cygnatureesign.R;

public class LayoutImageAnnotationBindingImpl extends LayoutImageAnnotationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Holds 1 between invalidateAll and the next executeBindings and is otherwise 0; it is guarded
     * by synchronized(this).
     */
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
        // Returns true for every id and ignores the value.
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
        // All three child views are located by id, at slots 1 (label layout), 2 (label text) and 3
        // (image); the root sits at 0.
        sViewsWithIds.put(R.id.rlLabelLayout, 1);
        sViewsWithIds.put(R.id.tvLabel, 2);
        sViewsWithIds.put(R.id.ivImage, 3);
    }

    public LayoutImageAnnotationBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private LayoutImageAnnotationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (RelativeLayout) bindings[1], (RelativeLayout) bindings[0], (AppCompatTextView) bindings[2]);
        // Every bit is set here, then replaced by 1 in invalidateAll below.
        this.mDirtyFlags = -1;
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
