/*
 * Concrete data binding for a product row layout of 11 views, passed to the CouponBinding parent
 * by position. mapBindings places the title, bookmark, images, amount, discount, source, buy
 * button and offers views at indices 1 to 10. The root RelativeLayout at index 0 is kept
 * privately. No variables are bindable; the dirty-flag methods only record whether a rebind is
 * pending, and executeBindings clears them.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class ProductItemBinding extends CouponBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * -1 sets every bit, so a pending binding is reported from construction until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1;
    private final RelativeLayout mRootLayout;

    public ProductItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.tv_product_title, 1);
        sViewsWithIds.put(R.id.iv_bookmark, 2);
        sViewsWithIds.put(R.id.iv_prod_image, 3);
        sViewsWithIds.put(R.id.tv_amount, 4);
        sViewsWithIds.put(R.id.tv_discount, 5);
        sViewsWithIds.put(R.id.iv_source_logo, 6);
        sViewsWithIds.put(R.id.tv_source, 7);
        sViewsWithIds.put(R.id.btn_buy_now, 8);
        sViewsWithIds.put(R.id.view_offers, 9);
        sViewsWithIds.put(R.id.ll_offers_layout, 10);
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks the binding pending until executeBindings resets it to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private ProductItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts are positional. For example, bindings[8] (btn_buy_now) is the Button argument and
        // bindings[9] (view_offers) the plain View. Field count 0 means no observable fields.
        super(bindingComponent, root, 0, (Button) bindings[8], (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[6], (LinearLayout) bindings[10], (TextView) bindings[4], (TextView) bindings[5], (TextView) bindings[1], (TextView) bindings[7], (View) bindings[9]);
        this.mRootLayout = (RelativeLayout) bindings[0];
        // Slot 0 is the only view not placed through sViewsWithIds; its tag is reset to null after
        // mapping.
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is nothing to react to, so this reports no change.
        return false;
    }
}
