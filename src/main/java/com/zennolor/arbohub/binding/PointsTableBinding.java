/*
 * Wraps a layout of a LinearLayout, a plain View, a RecyclerView and a TextView, passing those
 * four to RecyclerBinding and keeping the root RelativeLayout here. The constructor maps the views
 * once, tags the root with this binding and calls invalidateAll, which sets a dirty bit and
 * requests a rebind. executeBindings only zeroes the flags, so hasPendingBindings flips to false
 * after the first rebind.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class PointsTableBinding extends RecyclerBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Four ids in slots 1 to 4.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.ll_coloum_layout, 1);
        viewsWithIds.put(R.id.view, 2);
        viewsWithIds.put(R.id.rv_points_table, 3);
        viewsWithIds.put(R.id.tv_no_points, 4);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public PointsTableBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 5 = the root plus four ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, viewsWithIds));
    }
    private PointsTableBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: slots 1, 3, 4, 2; slot 2 is cast only to View, so any view type fits
        // there.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Schedules the first rebind; hasPendingBindings stays true until it runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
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
        // Accepts any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so this always reports no change.
        return false;
        }

    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks pending work; only that test is made.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
