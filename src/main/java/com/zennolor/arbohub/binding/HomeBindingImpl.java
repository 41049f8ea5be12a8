/*
 * Binds the home screen layout, with no bound variables: a toolbar row of image and text views, a
 * placeholder view and a shimmer layout. The constructor maps nine slots, casts them in the
 * superclass's parameter order and queues a rebind. executeBindings clears the dirty flags, and
 * hasPendingBindings reports whether a rebind is still pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class HomeBindingImpl extends ShimmerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 1 is absent here. It holds the ShimmerFrameLayout, which, like the root at slot 0,
        // has no id entry and has its tag cleared in the constructor. The id entries therefore
        // start at 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_toolbar, 2);
        sViewsWithIds.put(R.id.ll_menu, 3);
        sViewsWithIds.put(R.id.iv_menu, 4);
        sViewsWithIds.put(R.id.tv_appname, 5);
        sViewsWithIds.put(R.id.iv_arbo, 6);
        sViewsWithIds.put(R.id.iv_search, 7);
        sViewsWithIds.put(R.id.phv_around_me, 8);
    }
    private final RelativeLayout rootLayout;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order differs from slot order. For example, the search image at slot 7 is
        // passed third, and the shimmer layout at slot 1 is passed second to last.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (AppCompatImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (LinearLayout) bindings[3]
            , (PlaceHolderView) bindings[8]
            , (android.widget.RelativeLayout) bindings[2]
            , (ShimmerFrameLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        // shimmerLayout is the superclass field filled from slot 1. Its tag is cleared after
        // mapping, the same as the root's.
        this.shimmerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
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
    public void invalidateAll(){
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
