/*
 * Binds a feedback form whose input fields are shown or hidden by a Boolean enabled variable.
 * setVariable routes variable id 4 to setEnabled, which stores the value, sets dirty bit 0x1,
 * notifies observers and requests a rebind; invalidateAll sets bit 0x2 instead. executeBindings
 * takes and clears the flags under the lock. If either bit is set, it unboxes enabled and applies
 * one visibility to all four input views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class FeedbackFormBinding extends FormInputBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id-mapped views start at slot 5 because slots 0 to 4 hold the root and four views that
     * mapBindings finds by their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.iv_back_arrow, 6);
        sViewsWithIds.put(R.id.tv_header, 7);
        sViewsWithIds.put(R.id.et_subject, 8);
        sViewsWithIds.put(R.id.et_message, 9);
        sViewsWithIds.put(R.id.tv_submit, 10);
    }

    private long mDirtyFlags = -1L;
    private final android.support.design.widget.TextInputLayout messageLayout;
    private final android.support.design.widget.TextInputLayout subjectLayout;

    public FeedbackFormBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 to 4 for the root and tagged views, 5 to 10 for the ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FeedbackFormBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.support.design.widget.TextInputEditText) bindings[2]
                , (android.support.design.widget.TextInputEditText) bindings[4]
                , (android.support.design.widget.TextInputEditText) bindings[9]
                , (android.support.design.widget.TextInputEditText) bindings[8]
                , (android.widget.ImageView) bindings[6]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the layout tags that mapBindings used to find these views, once each field is
        // assigned.
        this.firstNameInput.setTag(null);
        this.emailInput.setTag(null);
        // Kept private here because executeBindings is the only code that changes them.
        this.messageLayout = (android.support.design.widget.TextInputLayout) bindings[1];
        this.messageLayout.setTag(null);
        this.subjectLayout = (android.support.design.widget.TextInputLayout) bindings[3];
        this.subjectLayout.setTag(null);
        this.progressLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets bit 0x1 for a changed value. executeBindings acts on it, or on the 0x2 bit from
     * invalidateAll, through the 0x3 mask.
     */
    @Override
    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // 4 is the same id that setVariable matches, so observers of that property are notified.
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, leaving enabled unchanged.
        if (4 == variableId) {
            setEnabled((Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setEnabled call made during this pass
            // sets a fresh bit and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean enabled = this.enabled;

        int enabledViewVisibility = 0;
        boolean enabled1 = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // safeUnbox turns a null enabled into false, so a variable that was never set
                // hides the inputs.
                enabled1 = ViewDataBinding.safeUnbox(enabled);
            if((dirtyFlags & 0x3L) != 0) {
                if(enabled1) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
            // the input fields are only shown while enabled
            if(!enabled1) {
                // Example: when enabled is null or false, visibility becomes GONE; when it is
                // true, it stays 0, which is View.VISIBLE.
                enabledViewVisibility = View.GONE;
            }
        }
        // Views are touched only when enabled changed or everything was invalidated; a pass with
        // neither bit leaves visibility as it was.
        if ((dirtyFlags & 0x3L) != 0) {
            this.firstNameInput.setVisibility(enabledViewVisibility);
            this.emailInput.setVisibility(enabledViewVisibility);
            this.messageLayout.setVisibility(enabledViewVisibility);
            this.subjectLayout.setVisibility(enabledViewVisibility);
        }
    }
}
