/*
 * Binds an offers screen to ShimmerTabBinding: a toolbar with back arrow, tabs, a ViewPager and a
 * shimmer placeholder, all inside a LinearLayout under a RelativeLayout root. mapBindings collects
 * seven views, and the private constructor casts five of them into the superclass and keeps the
 * root and container. No data is bound; mDirtyFlags only tracks a pending pass.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.zennolor.arbohub.R;

public class GrabOnBinding extends ShimmerTabBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 2 to 6 by ID. Slot 1 (the container) is found from its binding tag and slot 0 is the
     * root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.iv_back_arrow, 3);
        VIEWS_WITH_IDS.put(R.id.tabs_grabon, 4);
        VIEWS_WITH_IDS.put(R.id.viewpager_grabon, 5);
        VIEWS_WITH_IDS.put(R.id.shimmer_view_container, 6);
    }

    /**
     * -1 means a pass is pending from the start.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    /**
     * Held only so its tag can be cleared; the superclass does not receive it.
     */
    private final LinearLayout mContainer;

    public GrabOnBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots for root, container and five ID-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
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
        // Always true; no variable is stored.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Setting bit 0x1 makes hasPendingBindings true until executeBindings runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private GrabOnBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 must be an AppCompatImageView and slot 6 a ShimmerFrameLayout to match the
        // superclass's parameter types.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3],
                (ShimmerFrameLayout) bindings[6], (TabLayout) bindings[4],
                (RelativeLayout) bindings[2], (ViewPager) bindings[5]);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        mContainer = (LinearLayout) bindings[1];
        // Tag is cleared once mapBindings has placed the container in slot 1.
        mContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
