/*
 * Binds the search results screen, whose only views are the results list and the no-matches
 * layout, and hands them to RecyclerContainerBinding. Nothing is data-bound, so invalidateAll only
 * sets a flag that executeBindings clears.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class SearchResultsBinding extends RecyclerContainerBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * rv_results gets slot 1 and ll_no_matches_layout gets slot 2; the private constructor reads
     * the same indexes.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        SearchResultsBinding.sViewsWithIds.put(R.id.rv_results, 1);
        SearchResultsBinding.sViewsWithIds.put(R.id.ll_no_matches_layout, 2);
    }

    private long mDirtyFlags;
    /**
     * The root RelativeLayout from slot 0 is kept here because the superclass takes only the two
     * child views.
     */
    private final RelativeLayout mRootLayout;

    public SearchResultsBinding(final DataBindingComponent bindingComponent, final View view) {
        // Three slots: the root plus the two ids.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, SearchResultsBinding.sIncludes, SearchResultsBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // A nonzero value keeps hasPendingBindings true until executeBindings runs.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private SearchResultsBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (LinearLayout)array[2], (RecyclerView)array[1]);
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (RelativeLayout)array[0]).setTag((Object)null);
        // The root's tag is cleared just above, and setRootTag then links the root view to this
        // binding before the first pass.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
