/*
 * Binds a FrameLayout screen that holds three RecyclerViews, a no-matches text and a progress
 * layout. It finds them by id and passes them to CricketMatchesBinding. It binds no variables, so
 * its life cycle is just a dirty flag: construction and invalidateAll mark it pending and request
 * a rebind, executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.zennolor.arbohub.R;

public class CricketMatchesBinding2 extends CricketMatchesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot layout for mapBindings: 0 is the root FrameLayout and 1 to 5 are the ids below. The
     * constructor casts each slot to the view type it expects.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_cricket_live_completed, 1);
        sViewsWithIds.put(R.id.rv_cricket_upcoming, 2);
        sViewsWithIds.put(R.id.rv_cricket_series, 3);
        sViewsWithIds.put(R.id.tv_no_matches_tag, 4);
        sViewsWithIds.put(R.id.rl_progress_layout, 5);
    }

    /**
     * All bits are set so the binding counts as pending even before the constructor calls
     * invalidateAll.
     */
    private long mDirtyFlags = -1L;
    private final FrameLayout frameLayout;

    public CricketMatchesBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots cover the root plus the five mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private CricketMatchesBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass argument order differs from slot order. For example, the progress layout
        // in slot 5 goes first, and the series list in slot 3 precedes the upcoming list in slot
        // 2.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[5]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.support.v7.widget.RecyclerView) bindings[3]
                , (android.support.v7.widget.RecyclerView) bindings[2]
                , (android.widget.TextView) bindings[4]
        );
        this.frameLayout = (android.widget.FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        setRootTag(root);
        // Runs last, so the flag and the rebind request are set only after every view field has
        // been assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces the all-bits start value with a single bit. Any nonzero value counts as
            // pending.
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only clears the flag, because there are no binding expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
