/*
 * Wraps a layout with a toolbar row, a back image, header and clear texts, a label, a GridView and
 * an apply text, passing those seven views to GridBinding and keeping the root RelativeLayout
 * here. The constructor maps the views, tags the root and calls invalidateAll to request a rebind.
 * executeBindings binds nothing and just zeroes the dirty flags, after which hasPendingBindings
 * returns false until invalidateAll runs again.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class FilterBinding extends GridBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Seven ids fill slots 1 to 7; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_toolbar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_header, 3);
        viewsWithIds.put(R.id.tv_clear, 4);
        viewsWithIds.put(R.id.label_lang, 5);
        viewsWithIds.put(R.id.grid, 6);
        viewsWithIds.put(R.id.tv_apply, 7);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public FilterBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 8 = the root plus the seven ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includes, viewsWithIds));
    }
    private FilterBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is GridBinding's parameter order, with the grid (slot 6) first and the toolbar row
        // (slot 1) fourth, so editing one list means editing the other.
        super(bindingComponent, root, 0
            , (android.widget.GridView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The root is the only mapped view kept here rather than in the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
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
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    public void invalidateAll() {
        synchronized(this) {
            // Sets bit 0x2 where several sibling bindings use 0x1; only zero versus non-zero
            // matters to the code here.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
