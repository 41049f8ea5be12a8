/*
 * Wraps a LinearLayout that contains a header row with an image and a text, a RecyclerView and a
 * footer text; all six mapped views, root included, go to ListBinding. The constructor clears the
 * tag of the inherited llContainer view, tags the root with this binding and requests a rebind
 * through invalidateAll. executeBindings then only resets the dirty flags, since no data is bound.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class HeaderRecyclerBinding extends ListBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 1 to 5; the root takes slot 0.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_header, 1);
        viewsWithIds.put(R.id.iv_header, 2);
        viewsWithIds.put(R.id.tv_header, 3);
        viewsWithIds.put(R.id.recycler_view, 4);
        viewsWithIds.put(R.id.tv_footer, 5);
    }
    private long dirtyFlags = -1;

    public HeaderRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: root plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private HeaderRecyclerBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout from slot 0 is the second argument, so ListBinding holds it; the
        // rest follow that constructor's order (2, 0, 4, 1, 5, 3).
        super(bindingComponent, root, 0
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            , (android.support.v7.widget.RecyclerView) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // llContainer belongs to the superclass, so this is only reachable once super() has
        // returned.
        this.llContainer.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // There is no data to push into views; clearing the flags is the whole rebind.
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for every id while storing nothing.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
        }

    public void invalidateAll() {
        // A non-zero value is what makes the next hasPendingBindings call true.
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
