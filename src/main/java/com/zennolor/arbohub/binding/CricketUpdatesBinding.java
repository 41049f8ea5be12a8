/*
 * Concrete data binding for a cricket-updates layout with 24 mapped views and no bindable
 * variables. The public constructor runs mapBindings over the root, using sViewsWithIds to place
 * views with known ids at indices 1 to 23. The private constructor then casts that array into the
 * parent's positional arguments. The binding only tracks dirtiness: invalidateAll marks it dirty
 * and requests a rebind, and executeBindings clears the flag without touching any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CricketUpdatesBinding extends AbstractCricketUpdatesBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each layout view id to its slot in the bindings array. Index 0 is not listed; the
     * constructor reads the root CoordinatorLayout from that slot.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at -1, with every bit set, so hasPendingBindings is true from construction until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public CricketUpdatesBinding(DataBindingComponent bindingComponent, View root) {
        // 24 is the array size, one slot for each index from 0 to 23.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.tv_header, 2);
        sViewsWithIds.put(R.id.ll_parent, 3);
        sViewsWithIds.put(R.id.MatchDayUpdates, 4);
        sViewsWithIds.put(R.id.tv_match_updates, 5);
        sViewsWithIds.put(R.id.switch_compat, 6);
        sViewsWithIds.put(R.id.ll_switch_compat_layout, 7);
        sViewsWithIds.put(R.id.basic_updates_layout, 8);
        sViewsWithIds.put(R.id.basic_updates, 9);
        sViewsWithIds.put(R.id.basic_updates_hint, 10);
        sViewsWithIds.put(R.id.rb_basic, 11);
        sViewsWithIds.put(R.id.advanced_updates_layout, 12);
        sViewsWithIds.put(R.id.advanced_updates, 13);
        sViewsWithIds.put(R.id.advanced_updates_hint, 14);
        sViewsWithIds.put(R.id.rb_advance, 15);
        sViewsWithIds.put(R.id.text_details, 16);
        sViewsWithIds.put(R.id.tv_select_teams, 17);
        sViewsWithIds.put(R.id.international_cricket_layout, 18);
        sViewsWithIds.put(R.id.tv_intl_teams, 19);
        sViewsWithIds.put(R.id.international_selected_count, 20);
        sViewsWithIds.put(R.id.ipl_cricket_layout, 21);
        sViewsWithIds.put(R.id.tv_ipl_team_tag, 22);
        sViewsWithIds.put(R.id.iplTeams_selected_count, 23);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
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
            // Any nonzero value makes hasPendingBindings true; requestRebind then leads to
            // executeBindings, which resets the flags to 0.
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    private CricketUpdatesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must match the parent's parameter order. For example, bindings[0], the root, is
        // passed as the CoordinatorLayout and bindings[1] (iv_back) as the AppCompatImageView. A
        // wrong index would throw ClassCastException here. Field count 0 means no observable
        // fields are tracked.
        super(bindingComponent, root, 0, (LinearLayout) bindings[4], (TextView) bindings[13], (TextView) bindings[14], (RelativeLayout) bindings[12], (TextView) bindings[9], (TextView) bindings[10], (RelativeLayout) bindings[8], (CoordinatorLayout) bindings[0], (RelativeLayout) bindings[18], (TextView) bindings[20], (RelativeLayout) bindings[21], (TextView) bindings[23], (AppCompatImageView) bindings[1], (LinearLayout) bindings[3], (LinearLayout) bindings[7], (RadioButton) bindings[15], (RadioButton) bindings[11], (SwitchCompat) bindings[6], (RelativeLayout) bindings[16], (TextView) bindings[2], (TextView) bindings[19], (TextView) bindings[22], (TextView) bindings[5], (TextView) bindings[17]);
        // Slot 0 is the one view not placed through sViewsWithIds; its tag is reset to null once
        // mapping is done.
        this.coordinatorLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
