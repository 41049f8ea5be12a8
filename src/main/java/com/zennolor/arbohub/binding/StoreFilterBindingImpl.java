/*
 * Binds a store filter screen, with no variables: a toolbar, store and category recyclers, and a
 * bottom layout of text views. The constructor maps thirteen slots, passes the twelve id views in
 * the superclass's parameter order, stores the binding on the root and queues a rebind.
 * executeBindings only clears the flags, and hasPendingBindings reports whether they are nonzero.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class StoreFilterBindingImpl extends ProfileBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids fill slots 1 to 12, one per entry, under the root at slot 0, so mapBindings is asked
        // for 13 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.iv_back_arrow, 2);
        sViewsWithIds.put(R.id.tv_filter_tag, 3);
        sViewsWithIds.put(R.id.tv_clear_all, 4);
        sViewsWithIds.put(R.id.ll_store_layout, 5);
        sViewsWithIds.put(R.id.rv_store, 6);
        sViewsWithIds.put(R.id.ll_category_layout, 7);
        sViewsWithIds.put(R.id.rv_category, 8);
        sViewsWithIds.put(R.id.rl_bottom_layout, 9);
        sViewsWithIds.put(R.id.tv_close, 10);
        sViewsWithIds.put(R.id.divider, 11);
        sViewsWithIds.put(R.id.tv_apply, 12);
    }
    private final RelativeLayout rootLayout;

    public StoreFilterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private StoreFilterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order and superclass order differ. The divider at slot 11 is passed first as a
        // plain View, and the category recycler (slot 8) comes before the store recycler (slot 6).
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (AppCompatImageView) bindings[2]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[3]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Replaces the all-ones starting value with 0x1, so a rebind stays pending until
        // executeBindings runs.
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
        // Reads under the same lock the writers use, so it sees the latest flag value.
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
    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
