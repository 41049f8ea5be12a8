/*
 * Binds a daily digest card layout (a card view, an image, a label and a count text) to its
 * superclass with no variables. The constructor maps five slots, passes the four id views in the
 * superclass's order and queues a rebind. Since there is nothing to bind, executeBindings just
 * clears mDirtyFlags.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class DailyDigestBindingImpl extends CardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids occupy slots 1 to 4 under the root at slot 0, hence five slots in mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cv_parent, 1);
        sViewsWithIds.put(R.id.iv_daily_digest, 2);
        sViewsWithIds.put(R.id.dd_lable, 3);
        sViewsWithIds.put(R.id.tv_dd_count, 4);
    }
    private final RelativeLayout rootLayout;

    public DailyDigestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DailyDigestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are reordered for the superclass: card (1), label text (3), image (2), count text
        // (4).
        super(bindingComponent, root, 0
            , (CardView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
            // Uses 0x2 rather than 0x1. Only whether the value is nonzero matters, since
            // executeBindings resets it to 0 whatever bits are set.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
