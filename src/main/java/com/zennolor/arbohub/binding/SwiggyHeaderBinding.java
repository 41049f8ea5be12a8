/*
 * Binds a header layout under a LinearLayout root: a header container with an image and two text
 * views, plus a card holding a second image, all passed to the HoroscopeHeaderBinding superclass.
 * mapBindings fills seven slots, and slot 0 is the root kept here. The class holds no variables
 * and executeBindings only clears flags, so it provides view access and nothing more.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class SwiggyHeaderBinding extends HoroscopeHeaderBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Slot numbers index the array built in the public constructor. They do not follow the
         * superclass parameter order, which starts with slot 5, the card.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.rl_header, 1);
            sViewsWithIds.put(R.id.iv_header, 2);
            sViewsWithIds.put(R.id.tv_header, 3);
            sViewsWithIds.put(R.id.tv_header2, 4);
            sViewsWithIds.put(R.id.cv_parent, 5);
            sViewsWithIds.put(R.id.iv_swiggy, 6);
        }
        // views
        private final android.widget.LinearLayout rootLayout;

        /**
         * Returns false: the constructor registers 0 local fields.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    public SwiggyHeaderBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private SwiggyHeaderBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order: the card, the header image, the second image, the header container, then
        // the two text views. Each cast must match the layout.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[5]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            // 2 is just a nonzero marker, because hasPendingBindings only tests for nonzero.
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
