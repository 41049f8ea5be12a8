/*
 * Binds a cab list layout: seven ids map to slots 1 to 7 and the root to slot 0, all resolved
 * together from the root view and forwarded to the superclass cast to their widget types.
 * invalidateAll marks a rebind as pending and schedules it, hasPendingBindings reports the mark,
 * and executeBindings clears it without touching any view, because nothing is bound.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.zennolor.arbohub.R;

public class UberCabsBindingImpl extends RecyclerListBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // For example, iv_no_cabs is slot 4 yet is the first view argument below, because
        // arguments follow the superclass's parameter order.
        sViewsWithIds.put(R.id.rv_uber, 1);
        sViewsWithIds.put(R.id.tv_server_down, 2);
        sViewsWithIds.put(R.id.ll_no_cabs_layout, 3);
        sViewsWithIds.put(R.id.iv_no_cabs, 4);
        sViewsWithIds.put(R.id.ll_progress_layout, 5);
        sViewsWithIds.put(R.id.uber_progress_bar, 6);
        sViewsWithIds.put(R.id.rl_uber_btn_layout, 7);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public UberCabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Size 8 is the root slot plus the seven mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private UberCabsBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The progress bar in slot 6 is passed last and cast to ProgressBar; if the layout uses
        // another view type under that id, construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (android.support.v7.widget.AppCompatImageView) bindings[4]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.RelativeLayout) bindings[7]
                , (android.support.v7.widget.RecyclerView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (android.widget.ProgressBar) bindings[6]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The root's tag is cleared before setRootTag attaches this binding to the root view.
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
        // Returns true for any id and stores nothing, so no variable can be rejected.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Scheduling happens after the lock is released, so the request is not made while this
        // binding's monitor is held.
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, no change can reach this binding.
        return false;
    }
    // dirty flag
    private long mDirtyFlags = -1L;
}
