/*
 * Wires a cricket match layout, with a single-series block and a multiple-series block, into the
 * view fields of CricketMatchBindingBase. mapBindings collects 18 views by ID into an array, and
 * the private constructor casts them into the superclass. No data is bound. The only state is
 * mDirtyFlags, which invalidateAll sets to 0x1, executeBindings clears and hasPendingBindings
 * tests.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CricketMatchBinding2 extends CricketMatchBindingBase {

    /**
     * Null because this layout includes no nested layouts.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps view IDs to slots 1 to 17. Slot 0 is reserved for the root view, which is not looked up
     * by ID.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rl_parent, 1);
        VIEWS_WITH_IDS.put(R.id.rl_2_series_layout, 2);
        VIEWS_WITH_IDS.put(R.id.iv_1s_team_one_flag, 3);
        VIEWS_WITH_IDS.put(R.id.tv_1s_team_one_name, 4);
        VIEWS_WITH_IDS.put(R.id.ll_1s_team2_layout, 5);
        VIEWS_WITH_IDS.put(R.id.tv_1s_team_two_name, 6);
        VIEWS_WITH_IDS.put(R.id.iv_1s_team_two_flag, 7);
        VIEWS_WITH_IDS.put(R.id.ll_time_layout, 8);
        VIEWS_WITH_IDS.put(R.id.tv_1s_start_time, 9);
        VIEWS_WITH_IDS.put(R.id.tv_1s_end_time, 10);
        VIEWS_WITH_IDS.put(R.id.tv_1s_venu, 11);
        VIEWS_WITH_IDS.put(R.id.rl_multiple_series_layout, 12);
        VIEWS_WITH_IDS.put(R.id.tv_series_name, 13);
        VIEWS_WITH_IDS.put(R.id.tv_series_start_date, 14);
        VIEWS_WITH_IDS.put(R.id.tv_series_end_date, 15);
        VIEWS_WITH_IDS.put(R.id.tv_series_venu, 16);
        VIEWS_WITH_IDS.put(R.id.iv_series_icon, 17);
    }

    /**
     * Starts at -1 so a pass is pending from construction until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public CricketMatchBinding2(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at index 0 plus 17 mapped IDs.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing under the lock keeps this write from interleaving with invalidateAll on
            // another thread.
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
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 0x1; requestRebind then schedules the pass that clears it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private CricketMatchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are cast in the superclass's parameter order: slot 3 and slot 7 are plain
        // ImageViews, while slot 17 (iv_series_icon) must be an AppCompatImageView. A layout
        // widget of another type fails here with ClassCastException.
        super(bindingComponent, root, 0, (ImageView) bindings[3],
                (ImageView) bindings[7], (AppCompatImageView) bindings[17],
                (LinearLayout) bindings[5], (LinearLayout) bindings[8],
                (RelativeLayout) bindings[2], (RelativeLayout) bindings[12],
                (RelativeLayout) bindings[1], (TextView) bindings[10],
                (TextView) bindings[9], (TextView) bindings[4], (TextView) bindings[6],
                (TextView) bindings[11], (TextView) bindings[15],
                (TextView) bindings[13], (TextView) bindings[14],
                (TextView) bindings[16]);
        mRootView = (RelativeLayout) bindings[0];
        // Removes any tag on the root so setRootTag can attach this binding to it.
        mRootView.setTag(null);
        setRootTag(root);
        // Leaves the new binding with a rebind pending.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so every field change is ignored.
        return false;
    }
}
