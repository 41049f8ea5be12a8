/*
 * Concrete BannerCardBinding for a layout with three indexed views and no data to bind. The
 * constructor casts the array from mapBindings and passes the views to the superclass, and
 * executeBindings only clears the dirty flags because it has nothing to write.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class CardItemBindingImpl extends BannerCardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * cv_parent and iv_ixigo take slots 1 and 2. Slot 0 is not listed here and arrives as a
     * LinearLayout, so mapBindings is asked for three slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_parent, 1);
        sViewsWithIds.put(R.id.iv_ixigo, 2);
    }

    /**
     * Holds -1 until the constructor's invalidateAll sets 0x2; executeBindings then resets it to
     * 0.
     */
    private long mDirtyFlags = -1L;

    public CardItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CardItemBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed local fields, which is why onFieldChange() always returns false.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (LinearLayout) bindings[0]
                );
        this.layoutCard.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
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

    /**
     * Accepts every variable id without storing anything and returns true.
     */
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
