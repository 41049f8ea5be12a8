/*
 * Concrete binding for a feed layout rooted in a LinearLayout. It has a header (icon, two titles,
 * refresh icon, progress bar), a PlaceHolderView for content, and a footer with two texts. The
 * public constructor maps the views into eleven slots using the id table. The private one casts
 * them into the base fields in the base parameter order, then clears the root's tag, ties the root
 * to this binding and schedules a first pass. No variables are bound, so the binding cycle only
 * sets and clears one dirty bit.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class PlaceholderFeedBindingImpl extends PlaceholderBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 10. Slot 0 is the root, filled from the root view itself.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_header2, 4);
        sViewsWithIds.put(R.id.refresh_progressbar, 5);
        sViewsWithIds.put(R.id.iv_refresh, 6);
        sViewsWithIds.put(R.id.phv_main, 7);
        sViewsWithIds.put(R.id.rl_footer, 8);
        sViewsWithIds.put(R.id.tv_footer_one, 9);
        sViewsWithIds.put(R.id.tv_footer_two, 10);
    }

    public PlaceholderFeedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private PlaceholderFeedBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in slot order 2, 6, 0, 7, 5, 8, 1, 9, 10, 3, 4, matching the base
        // parameters. The root LinearLayout from slot 0 is the third argument and becomes
        // llParent.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.mindorks.placeholderview.PlaceHolderView) bindings[7]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the plain tag on the root left from inflation. setRootTag then stores this
        // binding on it.
        this.llParent.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the full-rebind flag. hasPendingBindings reports true while it is set.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is bound, so no field change leads to a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any variable id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Resets the dirty state under the lock. There are no expressions, so no view changes.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
