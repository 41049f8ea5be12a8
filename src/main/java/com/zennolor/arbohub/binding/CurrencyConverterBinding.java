/*
 * Binds the currency converter layout, which declares no variables. The public constructor maps
 * the inflated views into an 11-slot array using viewsWithIds, and the private constructor casts
 * the slots into the base class fields. A long dirty flag guarded by the binding's monitor tracks
 * pending rebinds: invalidateAll sets it and requests a rebind, and executeBindings, run by that
 * rebind, just resets it to 0.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;

public class CurrencyConverterBinding extends CurrencyConverterBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 0 and 1 have no id entry; they hold the root FrameLayout and the inner LinearLayout
     * that the constructor casts below.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.et_base_value, 2);
        viewsWithIds.put(R.id.tv_curreny_info_base, 3);
        viewsWithIds.put(R.id.tv_base_key, 4);
        viewsWithIds.put(R.id.iv_swap_currency, 5);
        viewsWithIds.put(R.id.et_target_value, 6);
        viewsWithIds.put(R.id.tv_curreny_info_target, 7);
        viewsWithIds.put(R.id.tv_target_key, 8);
        viewsWithIds.put(R.id.btn_calculate, 9);
        viewsWithIds.put(R.id.ad_view, 10);
    }

    private final FrameLayout rootLayout;
    private final LinearLayout innerLayout;
    private long dirtyFlags = -1;

    public CurrencyConverterBinding(DataBindingComponent bindingComponent, View root) {
        // 11 is the top slot, 10 for ad_view, plus one.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 11, includes,
                        viewsWithIds));
    }

    private CurrencyConverterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base class takes the views in its own parameter order. That is why slot 10, the
        // AdView, goes first and slot 2, et_base_value, third.
        super(bindingComponent, root, 0,
                (AdView) bindings[10],
                (Button) bindings[9],
                (EditText) bindings[2],
                (EditText) bindings[6],
                (ImageView) bindings[5],
                (TextView) bindings[4],
                (TextView) bindings[3],
                (TextView) bindings[7],
                (TextView) bindings[8]);
        rootLayout = (FrameLayout) bindings[0];
        rootLayout.setTag(null);
        // Slot 1 is a second container with no field in the base class, so only this class keeps
        // it and clears its tag.
        innerLayout = (LinearLayout) bindings[1];
        innerLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // Always false, because with 0 observed local fields there is no observable change to act
        // on.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets 1, as BirthdayItemBinding does, where most others set 2. hasPendingBindings() only checks for
            // nonzero, so either value reads as dirty.
            dirtyFlags = 1;
        }
        requestRebind();
    }
}
