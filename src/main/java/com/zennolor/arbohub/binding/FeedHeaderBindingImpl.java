/*
 * Concrete binding for a feed layout rooted in a RelativeLayout. It has a header (icon, two
 * titles, refresh icon and progress bar), a RecyclerView and a footer text. No variables or
 * observable fields are bound, so the binding cycle only tracks one dirty bit. The public
 * constructor collects the views once into nine slots. The private one casts them into the base
 * fields, keeps the root privately, ties the root to this binding and schedules a first pass.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class FeedHeaderBindingImpl extends RefreshRecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 1 to 8. Slot 0 is filled from the root view itself, so it has no
     * entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_header2, 4);
        sViewsWithIds.put(R.id.refresh_progressbar, 5);
        sViewsWithIds.put(R.id.iv_refresh, 6);
        sViewsWithIds.put(R.id.rv_one_feed, 7);
        sViewsWithIds.put(R.id.tv_footer_two, 8);
    }
    /**
     * Root RelativeLayout from slot 0, kept here rather than passed to the base constructor.
     */
    private final android.widget.RelativeLayout rootLayout;

    public FeedHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FeedHeaderBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base constructor's parameters, not slot order. Slot 6, the refresh
        // icon, is passed second, ahead of slot 5, the progress bar.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain view tag left from inflation. setRootTag then stores this
        // binding on the root so it can be fetched from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Here the full-rebind bit is 0x2. Any nonzero value keeps hasPendingBindings true
            // until executeBindings zeroes it, and requestRebind only schedules that pass.
            dirtyFlags = 0x2L;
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
        // No observable fields are bound, so change notifications never trigger a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Zeroes the dirty state under the lock and touches no view, because the layout has no
        // binding expressions.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
