/*
 * Holds a feature list layout: a FrameLayout root wrapping a LinearLayout, which contains a
 * shimmer placeholder and a RecyclerView passed to ShimmerRecyclerBinding. No data is bound;
 * mDirtyFlags just tracks whether a pass is pending between invalidateAll and executeBindings.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.R;

public class FeaturedBinding extends ShimmerRecyclerBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Only slots 2 and 3 have IDs. Slot 1, the inner LinearLayout, is found by its binding tag,
     * and slot 0 is the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.shimmer_view_container, 2);
        VIEWS_WITH_IDS.put(R.id.rv_featured, 3);
    }

    /**
     * -1 keeps a pass pending until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    private final FrameLayout mRootView;

    /**
     * The inner container is kept only to clear its tag; it is not passed to the superclass.
     */
    private final LinearLayout mContainer;

    public FeaturedBinding(DataBindingComponent bindingComponent, View root) {
        // Four slots: root, container, shimmer and list.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Returns true for any id without storing anything.
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x2 and schedules a pass to clear it.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private FeaturedBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (RecyclerView) bindings[3],
                (ShimmerFrameLayout) bindings[2]);
        mRootView = (FrameLayout) bindings[0];
        mRootView.setTag(null);
        mContainer = (LinearLayout) bindings[1];
        // Clears the container's tag after mapBindings has used it to place the view in slot 1.
        mContainer.setTag(null);
        setRootTag(root);
        // Ends construction with a rebind pending.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
