/*
 * Concrete binding for the navigation menu layout. Fifteen view ids map to slots 1 to 15 of the
 * array mapBindings fills, slot 0 being the root FrameLayout, and the constructor casts every slot
 * into NavMenuBinding's parameter order so the parent can keep them. Nothing is bound to data; the
 * dirty flag only records that a rebind was requested, and executeBindings clears it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class NavMenuBindingImpl extends NavMenuBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.fl_menu_content, 1);
        sViewsWithIds.put(R.id.rl_toolbar_menu, 2);
        sViewsWithIds.put(R.id.iv_menu, 3);
        sViewsWithIds.put(R.id.ll_logout, 4);
        sViewsWithIds.put(R.id.ll_login, 5);
        sViewsWithIds.put(R.id.rl_user_profile_layout, 6);
        sViewsWithIds.put(R.id.iv_profileImage, 7);
        sViewsWithIds.put(R.id.tv_userName, 8);
        sViewsWithIds.put(R.id.ll_edit_profile, 9);
        sViewsWithIds.put(R.id.tv_Edit, 10);
        sViewsWithIds.put(R.id.tv_done, 11);
        sViewsWithIds.put(R.id.rv_favorites, 12);
        sViewsWithIds.put(R.id.tv_no_items, 13);
        sViewsWithIds.put(R.id.rv_moreMenuItems, 14);
        sViewsWithIds.put(R.id.settingsContainer, 15);
    }

    public NavMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 16 slots: the root at 0 plus the fifteen ids mapped to 1 through 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private NavMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot lands in a parent field by position, e.g. bindings[12], the view with id
        // rv_favorites, becomes rvFavoritesView and so favoritesList; bindings[0] becomes rootView
        // and so rootLayout.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (FrameLayout) bindings[1]
            , (ImageView) bindings[3]
            , (AppCompatImageView) bindings[7]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[5]
            , (LinearLayout) bindings[4]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[6]
            , (RecyclerView) bindings[12]
            , (RecyclerView) bindings[14]
            , (FrameLayout) bindings[15]
            , (TextView) bindings[11]
            , (TextView) bindings[10]
            , (TextView) bindings[13]
            , (TextView) bindings[8]
            );
        // Must follow the super call, since rootLayout is the parent's field and is only set
        // inside its constructor.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x1L here, where the other implementations use 0x2L; any nonzero value counts as
            // pending in hasPendingBindings.
            dirtyBits = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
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
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Only resets the flag; no view is written, so after this runs hasPendingBindings
            // reports false until invalidateAll runs again.
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = -1L;
}
