/*
 * Binds a list screen with a header (image, two titles, refresh progress bar and refresh icon), a
 * RecyclerView and a two-text footer, and it has no bound variables. The constructor has
 * mapBindings fill 11 slots. It then passes ten typed views to ProgressListLayoutBinding and keeps
 * the slot-0 LinearLayout itself. The dirty-flag methods only track whether a rebind is still
 * pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class HungamaBinding extends ProgressListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 10 come from ids; slot 0 has no entry, so the array size 11 is one past the
     * largest slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_header2, 4);
        sViewsWithIds.put(R.id.refresh_progressbar, 5);
        sViewsWithIds.put(R.id.iv_refresh, 6);
        sViewsWithIds.put(R.id.rv_hungama, 7);
        sViewsWithIds.put(R.id.rl_footer, 8);
        sViewsWithIds.put(R.id.tv_footer_one, 9);
        sViewsWithIds.put(R.id.tv_footer_two, 10);
    }

    private long mDirtyFlags = -1L;
    /**
     * Kept here because the superclass constructor takes no argument for slot 0; the shown code
     * uses it only to clear its tag.
     */
    private final LinearLayout rootContainer;

    public HungamaBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    private HungamaBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Ten views in ProgressListLayoutBinding's parameter order; slot 0 is held back for
        // rootContainer.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[6]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[8]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        this.rootContainer = (LinearLayout) bindings[0];
        // Clears the tag on the slot-0 layout, then setRootTag attaches this binding to root and
        // invalidateAll queues the first pass.
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Writes bit 0x2 rather than 0x1; since any nonzero value counts as pending, the bit
            // chosen has no other effect in this class.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resets the flags without touching any view; this is the only place they return to zero.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
