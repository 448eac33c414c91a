/*
 * Binds a DocumentEntity to a card, filling two text views from getDocumentName and
 * getLastOpenedDateTime. setDocument and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind: bit 1 means the document changed and bit 2 means refresh everything. executeBindings
 * later reads and clears those bits under the lock, and pushes text only when one of them was set.
 * The constructor maps the inflated views into a five-slot array, clears their mapping tags, and
 * ends with invalidateAll so the first pass always writes both text views.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrotra.cygnatureesign.R;
import com.elrotra.cygnatureesign.data.db.DocumentEntity;
import com.google.android.material.card.MaterialCardView;

public class LayoutDocumentItemBindingImpl extends LayoutDocumentItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views found only by resource id, each mapped to its slot in the bindings array: ivLogo goes
     * to 3 and tvLastOpenedOn to 4, while slots 1 and 2 hold the tagged text views.
     */
    private static final SparseIntArray sViewsWithIds;
    private final MaterialCardView mboundView0;
    /**
     * Bit set of pending changes, with 1 for document changed and 2 for full refresh; it is read
     * and written only inside synchronized(this) blocks.
     */
    private long mDirtyFlags;

    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so a pending document bit is replaced, yet
            // executeBindings tests mask 3, which covers both bits, so the text is still written.
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        // Only id 2 is accepted; any other id returns false so the caller knows the value was not
        // applied.
        if (2 == variableId) {
            setDocument((DocumentEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDocument(DocumentEntity Document) {
        this.mDocument = Document;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Notifies property 2, the same id setVariable routes here, before scheduling the rebind.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String documentDate;
        String documentName;
        synchronized (this) {
            // Snapshot and clear under the lock, so that a setter running after this point marks
            // new work instead of having it wiped.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DocumentEntity documentEntity = this.mDocument;
        // Mask 3 joins the document bit (1) and the refresh bit (2); after construction the flags
        // equal 2, and 2 & 3 = 2, so the texts are written even with no document set.
        long documentDirtyFlags = dirtyFlags & 3;
        // A null document yields null strings, which then blank both text views instead of leaving
        // stale text.
        if (documentDirtyFlags == 0 || documentEntity == null) {
            documentName = null;
            documentDate = null;
        } else {
            documentName = documentEntity.getDocumentName();
            documentDate = documentEntity.getLastOpenedDateTime();
        }
        if (documentDirtyFlags != 0) {
            TextViewBindingAdapter.setText(this.tvDocumentName, documentName);
            TextViewBindingAdapter.setText(this.tvDueDate, documentDate);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivLogo, 3);
        sViewsWithIds.put(R.id.tvLastOpenedOn, 4);
    }

    public LayoutDocumentItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: the root card at 0, tvDocumentName and tvDueDate at 1 and 2, and ivLogo and
        // tvLastOpenedOn at 3 and 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private LayoutDocumentItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields, so onFieldChange is never handed anything to track.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (MaterialCardView) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.tvDocumentName.setTag(null);
        this.tvDueDate.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings writes both text views.
        invalidateAll();
    }
}
