/*
 * Wraps a layout of a check box and a text view inside a RelativeLayout, mapping all three views
 * once and handing every one, root included, to CheckBoxItemBinding. The constructor ends with
 * invalidateAll, which marks the binding dirty and requests a rebind; executeBindings only zeroes
 * the flags, since nothing is bound to data.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class CategoryStoreItemBinding extends CheckBoxItemBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Only slots 1 and 2 are filled by id; slot 0 holds the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cb, 1);
        viewsWithIds.put(R.id.tv_name_cat_store, 2);
    }
    private long dirtyFlags = -1;

    public CategoryStoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Array of 3: the root plus two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
    }
    private CategoryStoreItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root from slot 0 goes to the superclass too, so this class keeps no root field;
        // arguments follow the superclass constructor order (1, 0, 2).
        super(bindingComponent, root, 0
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            );
        // rlItem is inherited, so it can only be used after super() returns.
        this.rlItem.setTag(null);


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

    /**
     * Sets one dirty bit and schedules the rebind that clears it.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
