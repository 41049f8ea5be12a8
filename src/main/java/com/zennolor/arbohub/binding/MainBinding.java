/*
 * Binds the main screen layout, with its toolbar, menu, tabs and view pager, by looking each view
 * up once and passing it to HomeTabBinding. No variables or observed fields are bound, so the only
 * state is the dirty-flag word that invalidateAll sets and executeBindings clears. The id table
 * fills slots 1 to 10 of an eleven-slot array, and slot 0 holds the root RelativeLayout kept in
 * mRootLayout.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class MainBinding extends HomeTabBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Slot numbers here must match the array indexes that the private constructor casts; for
     * example, tabs at slot 9 becomes the TabLayout argument.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        MainBinding.sViewsWithIds.put(R.id.rl_toolbar, 1);
        MainBinding.sViewsWithIds.put(R.id.ll_menu, 2);
        MainBinding.sViewsWithIds.put(R.id.iv_menu, 3);
        MainBinding.sViewsWithIds.put(R.id.tv_settings_header, 4);
        MainBinding.sViewsWithIds.put(R.id.tv_appname, 5);
        MainBinding.sViewsWithIds.put(R.id.iv_arbo, 6);
        MainBinding.sViewsWithIds.put(R.id.iv_search, 7);
        MainBinding.sViewsWithIds.put(R.id.iv_refresh, 8);
        MainBinding.sViewsWithIds.put(R.id.tabs, 9);
        MainBinding.sViewsWithIds.put(R.id.viewpager, 10);
    }

    private long mDirtyFlags;
    /**
     * The root view is kept here because the superclass takes only the child views from slots 1 to
     * 10.
     */
    private final RelativeLayout mRootLayout;

    public MainBinding(final DataBindingComponent bindingComponent, final View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 11, MainBinding.sIncludes, MainBinding.sViewsWithIds));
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
            // Any nonzero value makes hasPendingBindings report true until the scheduled
            // executeBindings clears it.
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private MainBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        super(bindingComponent, view, 0, (ImageView)array[6], (ImageView)array[3], (ImageView)array[8], (ImageView)array[7], (LinearLayout)array[2], (RelativeLayout)array[1], (TabLayout)array[9], (TextView)array[5], (TextView)array[4], (ViewPager)array[10]);
        this.mDirtyFlags = -1L;
        (this.mRootLayout = (RelativeLayout)array[0]).setTag((Object)null);
        // The root's tag was cleared just above, which removes the marker that mapBindings looked
        // up; setRootTag then links the root view back to this binding before invalidateAll
        // requests the first pass.
        this.setRootTag(view);
        this.invalidateAll();
    }
}
