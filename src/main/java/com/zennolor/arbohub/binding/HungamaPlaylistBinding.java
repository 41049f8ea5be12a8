/*
 * Binds a playlist screen by finding a RecyclerView and a banner AdView under a RelativeLayout
 * root, then passing them to AdAlbumsBinding with the ad first. With no variables, its only state
 * is a dirty flag. invalidateAll sets it to 0x2 and requests a rebind, executeBindings zeroes it,
 * and hasPendingBindings reports any nonzero value as pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class HungamaPlaylistBinding extends AdAlbumsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * The list maps to slot 1 and the ad to slot 2; slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rv_hungama_playlist, 1);
        sViewsWithIds.put(R.id.ad_view, 2);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public HungamaPlaylistBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root plus the two mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private HungamaPlaylistBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2, the ad, precedes slot 1, the list, to match the superclass parameter order.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[2]
                , (android.support.v7.widget.RecyclerView) bindings[1]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used, before setRootTag attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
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
        // Accepts any id without storing it, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        // Only clears the flag, because no expressions are bound.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
