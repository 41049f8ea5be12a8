/*
 * Binding for a coupon card list item. mapBindings gathers thirteen views, the card root in slot 0
 * and twelve id-mapped views in slots 1 to 12, and the private constructor passes them to
 * ButtonItemBinding in its parameter order. With no variables or observed fields, the class only
 * tracks a dirty flag that invalidateAll raises and executeBindings clears.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CouponItemBinding extends ButtonItemBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    private final CardView couponCard;
    /**
     * The initializer runs after the superclass constructor and before this constructor's body, so
     * the flag is -1 until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        // Slot 0 is the root card and needs no entry; each id below claims one slot from 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_logo_layout, 1);
        sViewsWithIds.put(R.id.iv_source_logo, 2);
        sViewsWithIds.put(R.id.iv_bookmark, 3);
        sViewsWithIds.put(R.id.divider, 4);
        sViewsWithIds.put(R.id.tv_coupon_title, 5);
        sViewsWithIds.put(R.id.rl_date_layout, 6);
        sViewsWithIds.put(R.id.tv_validity_tag, 7);
        sViewsWithIds.put(R.id.tv_validity_value, 8);
        sViewsWithIds.put(R.id.tv_conditions_tag, 9);
        sViewsWithIds.put(R.id.tv_conditions_value, 10);
        sViewsWithIds.put(R.id.rl_button_layout, 11);
        sViewsWithIds.put(R.id.btn_get_coupon, 12);
    }

    public CouponItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // The array needs 13 entries, 0 through 12, to hold every slot listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }

    private CouponItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow the superclass's parameter types rather than slot order: the button
        // from slot 12 comes first, then the divider from 4 and the image views from 3 and 2.
        super(bindingComponent, root, 0, (Button)array[12], (View)array[4], (AppCompatImageView)array[3], (AppCompatImageView)array[2], (RelativeLayout)array[11], (RelativeLayout)array[6], (RelativeLayout)array[1], (TextView)array[9], (TextView)array[10], (TextView)array[5], (TextView)array[7], (TextView)array[8]);
        this.couponCard = (CardView)array[0];
        // The root is the only view located by its binding tag, so it is the only tag cleared.
        this.couponCard.setTag((Object)null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) finds it.
        setRootTag(root);
        // Sets the flag to 1, so hasPendingBindings is true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass writes nothing to views; it only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // No variables exist for this layout, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // With 0 local fields registered, no observed field change can request a rebind.
        return false;
    }

    // Flags every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
