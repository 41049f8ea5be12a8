/*
 * Binds a settings screen made of a toolbar, a tab strip, a ViewPager and an ad banner to the
 * fields of AdTabBinding. The public constructor maps seven views and the private one casts them
 * into the superclass. No values are bound, and mDirtyFlags only tracks whether a pass is pending
 * between invalidateAll and executeBindings.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;

public class CricketSettingsBinding extends AdTabBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * View IDs for slots 1 to 6. The root occupies slot 0 and is read separately.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rl_toolbar, 1);
        VIEWS_WITH_IDS.put(R.id.iv_back_arrow, 2);
        VIEWS_WITH_IDS.put(R.id.tv_settings_header, 3);
        VIEWS_WITH_IDS.put(R.id.tabs_cricket, 4);
        VIEWS_WITH_IDS.put(R.id.viewpager_cricket, 5);
        VIEWS_WITH_IDS.put(R.id.ad_view, 6);
    }

    /**
     * -1 sets every bit, so a rebind counts as pending until executeBindings resets it.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public CricketSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // Seven slots: root plus six IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, INCLUDES, VIEWS_WITH_IDS));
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
        // No variables exist, so every id is reported as set.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 alone is enough for hasPendingBindings to return true.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CricketSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 (ad_view) must be a Google Mobile Ads AdView and slot 4 a TabLayout, because the
        // casts follow the superclass's parameter types.
        super(bindingComponent, root, 0, (AdView) bindings[6],
                (ImageView) bindings[2], (RelativeLayout) bindings[1],
                (TabLayout) bindings[4], (TextView) bindings[3],
                (ViewPager) bindings[5]);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass right after construction.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
