/*
 * Binds a layout holding a list and an ad banner: two ids map to slots 1 and 2, the public
 * constructor resolves them and the root into a three-entry array, and the private one casts and
 * forwards them to the superclass. One dirty flag is the only binding state: invalidateAll sets it
 * and schedules a rebind, and executeBindings clears it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.R;

public class HungamaAlbumsBindingImpl extends AdRecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_hungama_albums, 1);
        sViewsWithIds.put(R.id.ad_view, 2);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public HungamaAlbumsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 3 is the root slot 0 plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HungamaAlbumsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad view in slot 2 comes before the list in slot 1 because arguments follow the
        // superclass parameter order.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is nonzero, so hasPendingBindings returns true until executeBindings clears the
            // flag.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observable is registered, so this never reports a change.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
