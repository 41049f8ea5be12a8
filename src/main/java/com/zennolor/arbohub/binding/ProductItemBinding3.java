/*
 * Binds a product row layout to LabelValueBinding: a LinearLayout root holding name, tag and
 * category texts. The root is passed to the superclass as containerLayout instead of being kept
 * here, so the class holds no root field. No data is bound; mDirtyFlags only records whether a
 * pass is pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class ProductItemBinding3 extends LabelValueBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 3 by ID; slot 0 is the root LinearLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.tv_prod_name, 1);
        VIEWS_WITH_IDS.put(R.id.tv_in_tag, 2);
        VIEWS_WITH_IDS.put(R.id.tv_prod_cat, 3);
    }

    /**
     * -1 makes a pass pending until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public ProductItemBinding3(DataBindingComponent bindingComponent, View root) {
        // Four slots: root plus three texts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables; every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 makes hasPendingBindings true.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private ProductItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 (the root) goes to the superclass first, followed by the tag, category and name
        // texts in that order.
        super(bindingComponent, root, 0, (LinearLayout) bindings[0],
                (TextView) bindings[2], (TextView) bindings[3], (TextView) bindings[1]);
        // The root's tag is cleared through the superclass field because this class keeps no root
        // field of its own.
        this.containerLayout.setTag(null);
        setRootTag(root);
        // Leaves a pass pending after construction.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
