/*
 * Binds a deal card. It locates sixteen views by id under a RelativeLayout root and passes them to
 * PromoBannerBinding in that class's parameter order rather than slot order. It binds no
 * variables, so its only state is mDirtyFlags. The constructor's invalidateAll sets it to 0x2 and
 * requests a rebind, executeBindings resets it to zero, and hasPendingBindings reports any nonzero
 * value as pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class DealItemBinding extends PromoBannerBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Ids map to slots 1 through 16; slot 0 is the root, which has no id entry.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_source_logo, 1);
        sViewsWithIds.put(R.id.iv_bookmark, 2);
        sViewsWithIds.put(R.id.divider, 3);
        sViewsWithIds.put(R.id.tv_deal_title, 4);
        sViewsWithIds.put(R.id.rl_date_layout, 5);
        sViewsWithIds.put(R.id.tv_start_date_tag, 6);
        sViewsWithIds.put(R.id.tv_start_date, 7);
        sViewsWithIds.put(R.id.divider2, 8);
        sViewsWithIds.put(R.id.tv_end_date_tag, 9);
        sViewsWithIds.put(R.id.tv_end_date, 10);
        sViewsWithIds.put(R.id.tv_key_specs, 11);
        sViewsWithIds.put(R.id.rl_button_layout, 12);
        sViewsWithIds.put(R.id.btn_get_deal, 13);
        sViewsWithIds.put(R.id.btn_get_coupon, 14);
        sViewsWithIds.put(R.id.ll_conditions_layout, 15);
        sViewsWithIds.put(R.id.ll_conditions_data_layout, 16);
    }

    /**
     * All bits are set until invalidateAll narrows the value to 0x2. hasPendingBindings tests only
     * for nonzero.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public DealItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 17 slots: the root at 0 plus the sixteen mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private DealItemBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters, not slot order. Both buttons come first
        // (coupon at 14, deal at 13), then the two dividers (3 and 8), the bookmark (2) and the
        // source logo (1).
        super(bindingComponent, root, 0
                , (android.widget.Button) bindings[14]
                , (android.widget.Button) bindings[13]
                , (View) bindings[3]
                , (View) bindings[8]
                , (android.support.v7.widget.AppCompatImageView) bindings[2]
                , (android.support.v7.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[16]
                , (android.widget.LinearLayout) bindings[15]
                , (android.widget.RelativeLayout) bindings[12]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[10]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (android.widget.TextView) bindings[6]
        );
        // The root layout is kept only here; the superclass receives no reference to it.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called last, so the rebind request is made only after every field is assigned.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Only the set bit differs from bindings that use 0x1. executeBindings tests no bits,
            // so any nonzero value simply means pending.
            mDirtyFlags = 0x2L;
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
        // Accepts any id without storing it, since no variables are declared.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
