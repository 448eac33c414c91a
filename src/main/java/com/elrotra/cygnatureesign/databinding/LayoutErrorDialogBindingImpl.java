/*
 * Error dialog binding that shows the message string in tvMessage. setMessage stores the string,
 * sets dirty bit 1, notifies property 6 and requests a rebind. invalidateAll sets bit 4.
 * executeBindings clears the flags under the lock and writes the text when either of those bits is
 * present. setButton stores its string in mButton.
 */
package com.elrotra.cygnatureesign.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrotra.cygnatureesign.R;
import com.google.android.material.button.MaterialButton;

public class LayoutErrorDialogBindingImpl extends LayoutErrorDialogBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bits: 1 marks the message as changed and 4 marks a full refresh; executeBindings tests mask
     * 5.
     */
    private long mDirtyFlags;
    private final ConstraintLayout mboundView0;

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 4;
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
        // Id 6 routes to setMessage and id 1 to setButton; any other id returns false.
        if (6 == variableId) {
            setMessage((String) variable);
        } else if (1 == variableId) {
            setButton((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setMessage(String Message) {
        this.mMessage = Message;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property id 6 matches the id that setVariable maps to setMessage.
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    @Override
    public void setButton(String Button) {
        this.mButton = Button;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String message;
        synchronized (this) {
            // Read and reset in one locked step, so a setMessage arriving afterwards sets a fresh
            // bit for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Mask 5 is the message bit 1 plus the refresh bit 4; right after construction the flags
        // equal 4, and 4 & 5 = 4, so the current message is written even if it is null.
        if ((dirtyFlags & 5) != 0) {
            message = this.mMessage;
        } else {
            message = null;
        }
        if ((dirtyFlags & 5) != 0) {
            // A null message passes through as null and blanks the text view.
            TextViewBindingAdapter.setText(this.tvMessage, message);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Only btnOkay is found by id, at slot 2; tvMessage at slot 1 and the root at 0 are found
        // by their tags.
        sViewsWithIds.put(R.id.btnOkay, 2);
    }

    public LayoutErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private LayoutErrorDialogBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order: the button from slot 2, then the message text
        // from slot 1.
        super(bindingComponent, root, 0, (MaterialButton) bindings[2], (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1;
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first pass writes tvMessage.
        invalidateAll();
    }
}
