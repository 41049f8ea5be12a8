/*
 * Concrete binding for a search screen rooted in a CoordinatorLayout. It has a toolbar with a back
 * icon, a search EditText and a selected icon, a frame holding the results RecyclerView, a
 * load-more row, and a no-results layout with an image and text. The public constructor maps the
 * views into eleven slots. The private one casts them into the base fields, clears the root's tag,
 * ties the root to this binding and schedules a first pass. No variables are bound, so only a
 * dirty bit is kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class SearchActivityBindingImpl extends MainContentBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids to slots 1 to 10. Slot 0, the root CoordinatorLayout, is filled from the root view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.tv_search, 3);
        sViewsWithIds.put(R.id.iv_selected, 4);
        sViewsWithIds.put(R.id.rv_layout, 5);
        sViewsWithIds.put(R.id.rv_search, 6);
        sViewsWithIds.put(R.id.rl_load_more, 7);
        sViewsWithIds.put(R.id.ll_no_results_layout, 8);
        sViewsWithIds.put(R.id.iv_no_result_image, 9);
        sViewsWithIds.put(R.id.tv_no_results_found_text, 10);
    }

    public SearchActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SearchActivityBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the base parameter order. Slot 0 comes first and becomes rootLayout,
        // while slot 3, the search field, is cast to EditText and passed last.
        super(bindingComponent, root, 0
            , (android.support.design.widget.CoordinatorLayout) bindings[0]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.RelativeLayout) bindings[8]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.EditText) bindings[3]
            );
        // Clears the root's plain tag from inflation before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Here the full-rebind bit is 0x2. hasPendingBindings stays true until executeBindings
            // zeroes the flags.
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
        // No observable fields are bound, so changes never request a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Every variable id is reported as set; nothing is kept.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected void executeBindings() {
        // Only clears the dirty state, under the lock. No view is touched.
        synchronized(this) {
            dirtyFlags = 0;
        }
    }
    // dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
}
