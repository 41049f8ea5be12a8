/*
 * Connects a cab list layout that has no binding variables to CabsListBinding. The constructor
 * maps the inflated tree into a seven-slot view array, casts each slot to the type the superclass
 * expects and marks the binding dirty. Because nothing is bound, executeBindings only clears the
 * dirty flags, and hasPendingBindings reports whether that has happened since the last
 * invalidation.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class CabsListBindingImpl extends CabsListBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array returned by mapBindings. Slot 0 holds the root,
     * so ids start at 1, and the count passed to mapBindings (7) is one more than the highest
     * slot.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rv_ola, 1);
        sViewsWithIds.put(R.id.tv_server_down, 2);
        sViewsWithIds.put(R.id.ll_no_cabs_layout, 3);
        sViewsWithIds.put(R.id.iv_no_cabs, 4);
        sViewsWithIds.put(R.id.ll_progress_layout, 5);
        sViewsWithIds.put(R.id.uber_progress_bar, 6);
    }
    private final RelativeLayout rootLayout;

    public CabsListBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private CabsListBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own order, so slots are picked by number; for example,
        // the recycler at slot 1 goes fourth. localFieldCount is 0 because no observable objects
        // are tracked.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[5]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (ProgressBar) bindings[6]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag after mapping, then stores this binding on the root with
        // setRootTag so the view can be traced back to its binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Field initializers run after super(), so mDirtyFlags is all ones here. invalidateAll
        // replaces that with 0x1 and schedules a rebind.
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
