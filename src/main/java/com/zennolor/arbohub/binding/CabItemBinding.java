/*
 * Wraps an inflated layout whose root RelativeLayout sits around an image view, an inner
 * RelativeLayout and three text views, finding those views once and passing all but the root to
 * ItemBinding. The constructor maps the views, tags the root with this binding, then calls
 * invalidateAll, which sets a dirty bit and requests a rebind. executeBindings later just resets
 * the flags to zero because nothing is bound to data, so hasPendingBindings is true only from
 * construction until that rebind runs.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class CabItemBinding extends ItemBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each resource id to a slot in the array mapBindings fills; slot 0 is left for the root,
     * so the ids use slots 1 to 5.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_parent, 1);
        viewsWithIds.put(R.id.iv_cab_icon, 2);
        viewsWithIds.put(R.id.tv_cab_type, 3);
        viewsWithIds.put(R.id.tv_cab_price, 4);
        viewsWithIds.put(R.id.tv_eta, 5);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public CabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The array size 6 is the root in slot 0 plus the five mapped ids in slots 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private CabItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Views go in ItemBinding's constructor order, not slot order (2, 1, 4, 3, 5), so a wrong
        // index hands the wrong view to the superclass or fails its cast; 0 means no observed
        // local fields.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Slot 0 is the root view itself, the one mapped view not handed to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Comes last because it schedules the first executeBindings, and every view field must
        // already be set by then.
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
     * Any non-zero value makes hasPendingBindings true; requestRebind then schedules
     * executeBindings, which zeroes it.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
