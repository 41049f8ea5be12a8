/*
 * Connects a currency search layout (a search box, a recycler and a back button) to its binding
 * superclass, with no bound variables. The constructor fills a four-slot view array, hands the
 * three id-mapped views to the superclass and requests a rebind. executeBindings then only resets
 * the dirty flags.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class CurrencySearchBindingImpl extends SearchBinding2 {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root and the three ids take slots 1 to 3, so mapBindings is asked for 4
        // slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search_box, 1);
        sViewsWithIds.put(R.id.rv_currency, 2);
        sViewsWithIds.put(R.id.btn_go_back, 3);
    }
    private final LinearLayout rootLayout;

    public CurrencySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CurrencySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order is button, edit text, recycler, which is why slot 3 is passed
        // first.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (android.widget.EditText) bindings[1]
            , (android.support.v7.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x1, so hasPendingBindings returns true until the scheduled
        // executeBindings sets them back to 0.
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
