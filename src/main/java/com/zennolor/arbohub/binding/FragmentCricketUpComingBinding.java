/*
 * Data binding for the upcoming matches fragment. mapBindings fills a five-slot array, slots 1 to
 * 4 are cast and passed to ShimmerListBinding3, and slot 0, the root RelativeLayout, is kept. No
 * expressions are bound, so a rebind only clears the one dirty bit.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

/**
 * Binds fragment_cricket_up_coming: the upcoming matches list, its "no matches" layout, the
 * progress layout (rootLayout) and the shimmer. No variables are bound.
 */
public class FragmentCricketUpComingBinding extends ShimmerListBinding3 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot indexes must line up with the casts below: slot 1 is a LinearLayout, slot 2 a
        // RelativeLayout, slot 3 the RecyclerView and slot 4 the ShimmerFrameLayout.
        sViewsWithIds.put(R.id.ll_no_matches_layout, 1);
        sViewsWithIds.put(R.id.rl_progress_layout, 2);
        sViewsWithIds.put(R.id.rv_cricket_upcoming, 3);
        sViewsWithIds.put(R.id.shimmer_view_container, 4);
    }
    // views
    private final android.widget.RelativeLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = -1L;

    public FragmentCricketUpComingBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the four ids plus the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private FragmentCricketUpComingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[4]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Removes the root's layout tag so setRootTag can place this binding there.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // There are no variables, so every id counts as set and its value is dropped.
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero local fields are tracked, so no observable can mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
