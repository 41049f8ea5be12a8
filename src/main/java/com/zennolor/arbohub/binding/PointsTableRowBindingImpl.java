/*
 * Binds one row of a points table: seven text ids map to slots 1 to 7, the root layout takes slot
 * 0, and the public constructor resolves all eight in one pass before the private one hands the
 * texts to the superclass. A dirty flag, set by invalidateAll and cleared by executeBindings, is
 * the only state, and with no variables bound a rebind changes nothing on screen.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.R;

public class PointsTableRowBindingImpl extends TextGroupBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slots follow this table's order, not the order the superclass expects; tv_pos is slot 1
        // but is passed fifth.
        sViewsWithIds.put(R.id.tv_pos, 1);
        sViewsWithIds.put(R.id.tv_team, 2);
        sViewsWithIds.put(R.id.tv_played, 3);
        sViewsWithIds.put(R.id.tv_won, 4);
        sViewsWithIds.put(R.id.tv_lost, 5);
        sViewsWithIds.put(R.id.tv_points, 6);
        sViewsWithIds.put(R.id.tv_nnr, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public PointsTableRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root slot plus the seven text ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PointsTableRowBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // All seven arguments are TextViews, so a wrong slot index still compiles and runs but
        // hands the superclass the wrong view for that parameter; passing bindings[4] first, for
        // example, would put tv_won where tv_lost belongs.
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
