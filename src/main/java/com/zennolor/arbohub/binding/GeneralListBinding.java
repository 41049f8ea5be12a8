/*
 * Binds a list layout made of a header row with an image and two texts, a RecyclerView and a
 * footer text, and it has no bound variables. The id table feeds mapBindings, and the private
 * constructor passes the typed views to ListLayoutBinding. The dirty-flag methods only record that
 * a rebind is pending until executeBindings clears it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class GeneralListBinding extends ListLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 6 come from view ids; slot 0 is left out because that view is found by its tag
     * rather than an id.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_header, 1);
        sViewsWithIds.put(R.id.iv_header, 2);
        sViewsWithIds.put(R.id.tv_header, 3);
        sViewsWithIds.put(R.id.tv_last_update_on, 4);
        sViewsWithIds.put(R.id.rv_general, 5);
        sViewsWithIds.put(R.id.tv_footer, 6);
    }

    private long mDirtyFlags = -1L;

    public GeneralListBinding(DataBindingComponent bindingComponent, View root) {
        // The count 7 must exceed the highest slot in sViewsWithIds, or mapBindings would index
        // past the array.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private GeneralListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ListLayoutBinding's parameter order: the slot-0 LinearLayout goes
        // second, after the header image from slot 2.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[0]
                , (RelativeLayout) bindings[1]
                , (RecyclerView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the tag used to locate this view, then setRootTag stores the binding on the root
        // and invalidateAll queues the first pass.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only nonzero value this class ever writes, so hasPendingBindings is just
            // a nonzero test.
            mDirtyFlags = 0x1L;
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
        // There is nothing to bind, so a pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
