/*
 * Wraps a screen whose root RelativeLayout and a LinearLayout are kept here as fields, while a
 * shimmer container, a RecyclerView, a no-matches layout and a progress layout go to
 * ShimmerListBinding. The constructor maps all six views in one pass, tags the root with this
 * binding and calls invalidateAll, which sets a dirty bit and requests a rebind. executeBindings
 * only clears the flags; hasPendingBindings reports true until it has run.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class LiveBinding extends ShimmerListBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 hold the root and body layout and have no id entry, so ids begin at 2.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.shimmer_view_container, 2);
        viewsWithIds.put(R.id.rv_live, 3);
        viewsWithIds.put(R.id.ll_no_matches_layout, 4);
        viewsWithIds.put(R.id.rl_progress_layout, 5);
    }
    private final RelativeLayout rootLayout;
    private final LinearLayout bodyLayout;
    private long dirtyFlags = -1;

    public LiveBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the two layouts found without ids plus ids in slots 2 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private LiveBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in ShimmerListBinding's parameter order: slots 4, 5, 3, 2.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is cast to LinearLayout; any other view type there throws ClassCastException
        // here.
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);


        setRootTag(root);
        // Last constructor step, after every field is set.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all a rebind does; the views keep whatever state other code gave
        // them.
        synchronized(this) {
                dirtyFlags = 0;
        }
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    public void invalidateAll() {
        synchronized(this) {
            // One non-zero bit is enough for hasPendingBindings to report pending work.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
