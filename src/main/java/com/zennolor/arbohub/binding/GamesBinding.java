/*
 * Concrete data binding for the games layout, mapping 24 views and exposing no bindable variables.
 * mapBindings fills an array, using sViewsWithIds for indices 2 to 23. The private constructor
 * passes the section layouts, lists, pager, shimmer and ad view to the parent by position. It
 * keeps the root and header layouts from slots 0 and 1 as private fields. The dirty-flag methods
 * only record whether a rebind is pending, and executeBindings sets no view values.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.widgets.ViewPagerIndicator;

public class GamesBinding extends AbstractGamesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so hasPendingBindings reports true from construction until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1;
    /**
     * Kept here because the parent has no field for this view; it comes from bindings[1].
     */
    private final LinearLayout mHeaderLayout;
    private final RelativeLayout mRootLayout;

    public GamesBinding(DataBindingComponent bindingComponent, View root) {
        // 24 slots cover indices 0 to 23; 0 and 1 are filled without an sViewsWithIds entry.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.iv_back_arrow, 3);
        sViewsWithIds.put(R.id.tv_header, 4);
        sViewsWithIds.put(R.id.tv_header2, 5);
        sViewsWithIds.put(R.id.shimmer_view_container, 6);
        sViewsWithIds.put(R.id.ns_content, 7);
        sViewsWithIds.put(R.id.ll_content, 8);
        sViewsWithIds.put(R.id.viewpager_games, 9);
        sViewsWithIds.put(R.id.vieepager_indicator, 10);
        sViewsWithIds.put(R.id.ll_adventure, 11);
        sViewsWithIds.put(R.id.rv_adventure, 12);
        sViewsWithIds.put(R.id.ll_strategy, 13);
        sViewsWithIds.put(R.id.rv_strategy, 14);
        sViewsWithIds.put(R.id.ll_arcade, 15);
        sViewsWithIds.put(R.id.rv_arcade, 16);
        sViewsWithIds.put(R.id.ll_puzzle, 17);
        sViewsWithIds.put(R.id.rv_puzzle, 18);
        sViewsWithIds.put(R.id.ll_action, 19);
        sViewsWithIds.put(R.id.rv_action, 20);
        sViewsWithIds.put(R.id.ll_sports, 21);
        sViewsWithIds.put(R.id.rv_sports, 22);
        sViewsWithIds.put(R.id.ad_view, 23);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to evaluate, so a binding pass amounts to clearing the
            // dirty flags.
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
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
            // Any nonzero value marks the binding pending; requestRebind then leads to
            // executeBindings, which resets it to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    private GamesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each ll_ and rv_ pair lands on the matching section. For example, bindings[19] and
        // bindings[20] (ll_action, rv_action) fill the first LinearLayout and first RecyclerView
        // slots, which the parent stores as actionLayout and actionRecycler. bindings[3]
        // (iv_back_arrow) becomes backArrowImage.
        super(bindingComponent, root, 0, (AdView) bindings[23], (ImageView) bindings[3], (LinearLayout) bindings[19], (LinearLayout) bindings[11], (LinearLayout) bindings[15], (LinearLayout) bindings[8], (LinearLayout) bindings[17], (LinearLayout) bindings[21], (LinearLayout) bindings[13], (NestedScrollView) bindings[7], (RecyclerView) bindings[20], (RecyclerView) bindings[12], (RecyclerView) bindings[16], (RecyclerView) bindings[18], (RecyclerView) bindings[22], (RecyclerView) bindings[14], (ShimmerFrameLayout) bindings[6], (RelativeLayout) bindings[2], (TextView) bindings[4], (TextView) bindings[5], (ViewPagerIndicator) bindings[10], (ViewPager) bindings[9]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Slots 0 and 1 have no entries in sViewsWithIds; these two views get their tags reset to
        // null after mapping.
        this.mRootLayout.setTag(null);
        this.mHeaderLayout = (LinearLayout) bindings[1];
        this.mHeaderLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
