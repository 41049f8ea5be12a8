/*
 * Wraps a menu screen made of a toolbar row with a back image and two header texts, a label, a
 * main LinearLayout, twelve RelativeLayout tiles each followed in slot order by an image view, and
 * an ad view. All 31 mapped views go to HomeGridBinding, while the root RelativeLayout stays here.
 * The constructor maps the views once, tags the root and calls invalidateAll to set a dirty bit
 * and request a rebind; executeBindings binds no data and only zeroes the flags.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class RechargeMenuBinding extends HomeGridBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Slots 1 to 31; the twelve tile layouts take odd slots 7 to 29 and their image views the even
     * slots 8 to 30.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rl_toolbar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_header, 3);
        viewsWithIds.put(R.id.tv_header2, 4);
        viewsWithIds.put(R.id.label, 5);
        viewsWithIds.put(R.id.ll_main, 6);
        viewsWithIds.put(R.id.rl_recharge, 7);
        viewsWithIds.put(R.id.iv_recharge, 8);
        viewsWithIds.put(R.id.rl_postpaid, 9);
        viewsWithIds.put(R.id.iv_prepaid, 10);
        viewsWithIds.put(R.id.rl_landline, 11);
        viewsWithIds.put(R.id.iv_landline, 12);
        viewsWithIds.put(R.id.rl_broadband, 13);
        viewsWithIds.put(R.id.iv_broadband, 14);
        viewsWithIds.put(R.id.rl_datacard, 15);
        viewsWithIds.put(R.id.iv_datacard, 16);
        viewsWithIds.put(R.id.rl_dth, 17);
        viewsWithIds.put(R.id.iv_dth, 18);
        viewsWithIds.put(R.id.rl_electricity, 19);
        viewsWithIds.put(R.id.iv_electricity, 20);
        viewsWithIds.put(R.id.rl_water, 21);
        viewsWithIds.put(R.id.iv_water, 22);
        viewsWithIds.put(R.id.rl_gas, 23);
        viewsWithIds.put(R.id.iv_gas, 24);
        viewsWithIds.put(R.id.rl_insurance, 25);
        viewsWithIds.put(R.id.iv_insurance, 26);
        viewsWithIds.put(R.id.rl_offers, 27);
        viewsWithIds.put(R.id.iv_offers, 28);
        viewsWithIds.put(R.id.rl_chalan, 29);
        viewsWithIds.put(R.id.iv_chalan, 30);
        viewsWithIds.put(R.id.ad_view, 31);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public RechargeMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 32 = the root plus 31 ids, the largest array among these bindings.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 32, includes, viewsWithIds));
    }
    private RechargeMenuBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is HomeGridBinding's: ad view (slot 31), back image (2), the twelve tile images
        // out of slot order (14, 30, 16, ...), label, main layout, the RelativeLayouts, and the
        // two header texts (3, 4) last. Some tile images are cast to AppCompatImageView and others
        // to plain ImageView; each cast must fit the view actually inflated in that slot, or
        // construction throws ClassCastException.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[31]
            , (android.widget.ImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[14]
            , (android.widget.ImageView) bindings[30]
            , (android.support.v7.widget.AppCompatImageView) bindings[16]
            , (android.widget.ImageView) bindings[18]
            , (android.support.v7.widget.AppCompatImageView) bindings[20]
            , (android.widget.ImageView) bindings[24]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[12]
            , (android.support.v7.widget.AppCompatImageView) bindings[28]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.widget.ImageView) bindings[8]
            , (android.support.v7.widget.AppCompatImageView) bindings[22]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.RelativeLayout) bindings[13]
            , (android.widget.RelativeLayout) bindings[29]
            , (android.widget.RelativeLayout) bindings[15]
            , (android.widget.RelativeLayout) bindings[17]
            , (android.widget.RelativeLayout) bindings[19]
            , (android.widget.RelativeLayout) bindings[23]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.RelativeLayout) bindings[11]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[21]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // The root is the only mapped view not handed to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Must follow every field assignment, since it schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // No data is bound, so a rebind is just clearing the flags under the object lock.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and stores nothing, so no variable can change what is shown or
        // schedule a rebind.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false, so no field change ever marks this binding dirty.
        return false;
        }

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is a non-zero marker; only zero versus non-zero is tested.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
