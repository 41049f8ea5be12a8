/*
 * Binds a layout holding a list, a progress area and an empty-result area: three ids map to array
 * slots, the public constructor resolves them with the root in one pass, and the private one casts
 * them and hands them to the superclass. invalidateAll marks a rebind as pending and schedules it,
 * hasPendingBindings reads that mark, and executeBindings only clears it, because no variables or
 * observable fields are bound.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.R;

public class CricketUpcomingBindingImpl extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // Slot 0 is reserved for the root view, so mapped ids start at 1; that is why the array
        // size passed to mapBindings is 4.
        sViewsWithIds.put(R.id.rv_cricket_upcoming, 1);
        sViewsWithIds.put(R.id.rl_progress_layout, 2);
        sViewsWithIds.put(R.id.ll_no_matches_layout, 3);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public CricketUpcomingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CricketUpcomingBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 3
        // (ll_no_matches_layout) goes first and the list in slot 1 goes last.
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared, and setRootTag then attaches this binding to the root view so
        // it can be found from that view later.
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
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed above is 0, so no observable field is registered and this
        // never reports a change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
