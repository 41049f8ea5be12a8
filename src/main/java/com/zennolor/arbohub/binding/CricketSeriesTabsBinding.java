/*
 * Binds a tabbed screen with a toolbar, back arrow, title, TabLayout, ViewPager and banner ad. It
 * locates each view by id and hands them to TabbedAdBinding in that class's parameter order. No
 * variables are bound, so the class only tracks whether a rebind is pending, through mDirtyFlags,
 * which invalidateAll sets and executeBindings clears.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class CricketSeriesTabsBinding extends TabbedAdBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slot 0 is the root RelativeLayout and the ids fill slots 1 to 6, which is why mapBindings is
     * given 7 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_toolbar, 1);
        sViewsWithIds.put(R.id.iv_back_arrow, 2);
        sViewsWithIds.put(R.id.tv_screen_title, 3);
        sViewsWithIds.put(R.id.tabs_cricket_series, 4);
        sViewsWithIds.put(R.id.viewpager_cricket_series, 5);
        sViewsWithIds.put(R.id.ad_view, 6);
    }

    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public CricketSeriesTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private CricketSeriesTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad in slot 6 goes first. The toolbar layout in slot 1 fills the parentLayout
        // parameter, which TabbedAdBinding does not store.
        super(bindingComponent, root, 0
                , (com.google.android.gms.ads.AdView) bindings[6]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.RelativeLayout) bindings[1]
                , (android.support.design.widget.TabLayout) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.support.v4.view.ViewPager) bindings[5]
        );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that mapBindings used, before setRootTag attaches this binding to
        // root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        // The lock guards mDirtyFlags, which executeBindings also writes.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Accepts any id without storing anything, since this layout declares no variables.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
