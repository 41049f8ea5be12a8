/*
 * Binds the views of one birthday item layout, with no bound variables. The public constructor
 * maps the inflated tree into an array indexed by viewsWithIds, and the private one casts each
 * slot into a ProfileCardBinding parameter. A single long dirty flag records whether a rebind is
 * pending: invalidateAll marks it and asks the framework for a rebind, and executeBindings, run by
 * that rebind, only clears it. Every read and write of the flag takes the binding's own monitor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.widgets.RoundedImageView;

public class BirthdayItemBinding extends ProfileCardBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 has no entry and holds the root
     * LinearLayout, and every slot must stay below the array size passed to mapBindings.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.cv_calander, 1);
        viewsWithIds.put(R.id.iv_main, 2);
        viewsWithIds.put(R.id.iv_celebrations, 3);
        viewsWithIds.put(R.id.tv_name, 4);
        viewsWithIds.put(R.id.tv_birthday_day, 5);
        viewsWithIds.put(R.id.iv_photo, 6);
        viewsWithIds.put(R.id.iv_call, 7);
        viewsWithIds.put(R.id.iv_message, 8);
        viewsWithIds.put(R.id.iv_whatsapp, 9);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public BirthdayItemBinding(DataBindingComponent bindingComponent, View root) {
        // The size 10 is the highest slot, 9 for iv_whatsapp, plus one. Mapping a new id to slot
        // 10 would need this raised to 11.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 10, includes,
                        viewsWithIds));
    }

    private BirthdayItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ProfileCardBinding's parameter order, not slot order, so bindings[7]
        // (iv_call) comes second. A view whose type differs from its cast throws
        // ClassCastException here.
        super
                (bindingComponent,
                        root, 0,
                        (CardView) bindings[1],
                        (ImageView) bindings[7],
                        (ImageView) bindings[3],
                        (RelativeLayout) bindings[2],
                        (ImageView) bindings[8],
                        (RoundedImageView) bindings[6],
                        (ImageView) bindings[9],
                        (TextView) bindings[5],
                        (TextView) bindings[4]);
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root layout's tag once it has been mapped, before setRootTag attaches this
        // binding to root.
        rootLayout.setTag(null);
        setRootTag(root);

        // dirtyFlags starts at -1 and is overwritten with 1 here, so hasPendingBindings() reports true until executeBindings()
        // clears it.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // With 0 local fields passed to super, nothing is observed, so this always returns false
        // and no change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears under the same lock that hasPendingBindings() and invalidateAll use. A plain long write is not atomic
        // in Java, so every access takes the lock.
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
        // Reports every variable id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    /**
     * Overwrites all bits with 1, then calls requestRebind() after the lock is released.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

}
