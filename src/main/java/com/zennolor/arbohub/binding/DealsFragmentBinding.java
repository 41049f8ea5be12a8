/*
 * Wraps a screen layout with a toolbar, a back image, a tab layout, a view pager and a shimmer
 * container, mapping them once and passing those five to TabbedPagerBinding. The root
 * RelativeLayout and an inner LinearLayout are kept as fields here instead. The constructor ends
 * with invalidateAll, which flags the binding dirty and requests a rebind; executeBindings then
 * only resets the flags because nothing here binds data.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class DealsFragmentBinding extends TabbedPagerBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids start at slot 2 because slots 0 and 1 hold the root and the body LinearLayout, which
     * have no entry here.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.toolbar, 2);
        viewsWithIds.put(R.id.iv_back_arrow, 3);
        viewsWithIds.put(R.id.tabs_deals, 4);
        viewsWithIds.put(R.id.viewpager_deals, 5);
        viewsWithIds.put(R.id.shimmer_view_container, 6);
    }
    private final RelativeLayout rootLayout;
    private final LinearLayout bodyLayout;
    private long dirtyFlags = -1;

    public DealsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 slots: root, body layout and the five ids in slots 2 to 6.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, includes, viewsWithIds));
    }
    private DealsFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows TabbedPagerBinding's constructor: slots 3, 6, 4, 2, 5.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[3]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[6]
            , (android.support.design.widget.TabLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v4.view.ViewPager) bindings[5]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 is filled by mapBindings without an id entry; anything other than a LinearLayout
        // there makes this cast throw ClassCastException.
        this.bodyLayout = (android.widget.LinearLayout) bindings[1];
        this.bodyLayout.setTag(null);


        setRootTag(root);
        // Runs after every field is set, since it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until executeBindings has run once after construction.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing, so setting a variable never schedules a
        // rebind.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    /**
     * 0x1 is a single non-zero bit; nothing here tests which bit is set.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
