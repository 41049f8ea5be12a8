/*
 * Concrete binding for the filter screen, built on ShimmerListBinding2. A static table assigns
 * view ids to slots 2 to 10 of the array mapBindings fills; the constructor casts those slots into
 * the parent's parameter order and keeps the root and an unmapped container itself, since the
 * parent stores none of its views. Nothing is bound to data: the dirty flag only marks a pending
 * rebind.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.R;

public class FilterBindingImpl extends ShimmerListBinding2  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_arrow, 3);
        sViewsWithIds.put(R.id.rl_filter_clear_all_layout, 4);
        sViewsWithIds.put(R.id.tv_filter_tag, 5);
        sViewsWithIds.put(R.id.tv_clear_all, 6);
        sViewsWithIds.put(R.id.label, 7);
        sViewsWithIds.put(R.id.rv_filter_content, 8);
        sViewsWithIds.put(R.id.shimmer_view_container, 9);
        sViewsWithIds.put(R.id.tv_apply, 10);
    }
    // views
    private final RelativeLayout rootLayout;
    private final LinearLayout filterContainer;

    public FilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: 0 is the root, 1 is read as the LinearLayout kept in filterContainer although
        // it has no entry in sViewsWithIds, and 2 to 10 come from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // ShimmerListBinding2 stores none of these nine views and this class keeps only slots 0
        // and 1, so views such as bindings[9], the ShimmerFrameLayout, are not reachable through
        // the binding.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (TextView) bindings[7]
            , (RelativeLayout) bindings[4]
            , (RecyclerView) bindings[8]
            , (ShimmerFrameLayout) bindings[9]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[10]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.filterContainer = (LinearLayout) bindings[1];
        this.filterContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Sets the pending flag before requestRebind schedules executeBindings, so
            // hasPendingBindings reports true in between.
            dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = -1L;
}
