/*
 * Binds a header-plus-list layout: six ids map to slots 1 to 6, the root takes slot 0, and the
 * resolved views reach the superclass cast to their widget types in its parameter order.
 * invalidateAll marks the binding dirty and schedules a rebind, and executeBindings only clears
 * that mark, because no variables are bound.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.R;

public class ListHeaderBindingImpl extends ContainerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // For example, recycler_view maps to slot 5, which is passed below as the second view
        // argument.
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_header2, 4);
        sViewsWithIds.put(R.id.recycler_view, 5);
        sViewsWithIds.put(R.id.tv_footer, 6);
    }

    public ListHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 7 is the root slot 0 plus the six mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ListHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root in slot 0 is passed fourth and cast to RelativeLayout, so a layout whose root
        // is another type throws ClassCastException here.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[5]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.RelativeLayout) bindings[0]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // container is assigned by the superclass constructor from the arguments above; its tag is
        // cleared and this binding is then attached to the root view.
        this.container.setTag(null);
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
        // Returns true for any id and value without storing either, so callers never learn of an
        // unknown variable.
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
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
