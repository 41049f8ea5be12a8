/*
 * Binds a layout made of a toolbar with a back arrow and two headers, a shimmer container, a
 * scrolling area with a view pager and its indicator, a placeholder view and an ad view.
 * mapBindings fills a 12-slot array. Slots 2 to 11 are found by view id and go to the
 * HomeFragmentBinding superclass, while slots 0 and 1 stay here as the root and content layouts.
 * No variable is held, and executeBindings only clears the dirty flags, so the binding serves only
 * for view access.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class HomeBinding extends HomeFragmentBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Ids start at slot 2 because slots 0 and 1 hold the root and content layouts, which are
         * not looked up by id here.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.toolbar, 2);
            sViewsWithIds.put(R.id.iv_back_arrow, 3);
            sViewsWithIds.put(R.id.tv_header, 4);
            sViewsWithIds.put(R.id.tv_header2, 5);
            sViewsWithIds.put(R.id.shimmer_view_container, 6);
            sViewsWithIds.put(R.id.ns_content, 7);
            sViewsWithIds.put(R.id.viewpager_gameloft, 8);
            sViewsWithIds.put(R.id.viewpager_indicator, 9);
            sViewsWithIds.put(R.id.phv_categories, 10);
            sViewsWithIds.put(R.id.ad_view, 11);
        }
        // views
        private final android.widget.RelativeLayout rootLayout;
        private final android.widget.LinearLayout contentLayout;

        /**
         * Returns false: with 0 local fields there is nothing observable to react to.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    public HomeBinding(DataBindingComponent bindingComponent, View root) {
        // The count 12 covers slots 0 to 11. Adding a view needs both a new map entry and a larger
        // count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private HomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout and the superclass parameter order.
        // For example, slot 11 is passed first, as the AdView.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[11]
            , (android.widget.ImageView) bindings[3]
            , (android.support.v4.widget.NestedScrollView) bindings[7]
            , (com.mindorks.placeholderview.PlaceHolderView) bindings[10]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.support.v4.view.ViewPager) bindings[8]
            , (com.zennolor.arbohub.common.widgets.ViewPagerIndicator) bindings[9]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Like the root, contentLayout only has its tag cleared; nothing else in this class
        // touches it.
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value marks a pending bind, because hasPendingBindings only tests for
            // nonzero.
            mDirtyFlags = 2;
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
        boolean variableSet = true;
        return variableSet;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
