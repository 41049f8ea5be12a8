package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

/**
 * Concrete binding for a series list rooted in a RelativeLayout. The root holds a content
 * LinearLayout with a shimmer container, a RecyclerView, a no-matches layout and a progress
 * layout. The public constructor maps the views into six slots. The private one casts slots 2 to 5
 * into the base fields and keeps slots 0 and 1 as private fields, then clears their tags, ties the
 * root to this binding and schedules a first pass. No variables are bound, so only one dirty bit
 * is kept.
 */
public class SeriesBindingImpl extends ShimmerListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 2 to 5. Slots 0 and 1, the root and the inner content layout, have no id
     * entry and are filled during mapping without one.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.shimmer_view_container, 2);
        sViewsWithIds.put(R.id.rv_series, 3);
        sViewsWithIds.put(R.id.ll_no_matches_layout, 4);
        sViewsWithIds.put(R.id.rl_progress_layout, 5);
    }
    private final android.widget.RelativeLayout rootLayout;
    private final android.widget.LinearLayout contentLayout2;

    public SeriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private SeriesBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base parameter order puts slot 4, the no-matches layout, first, and slot 2, the
        // shimmer container, last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        // Both layouts below are held only in this class. Their tags are cleared once they have
        // been mapped.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout2 = (android.widget.LinearLayout) bindings[1];
        this.contentLayout2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0 is the full-rebind flag, and any nonzero value counts as pending.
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
        // Nothing observable is bound, so no rebind follows a field change.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set, with nothing stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Clears the dirty state under the lock without touching any view.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
