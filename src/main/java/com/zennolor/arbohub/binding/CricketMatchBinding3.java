/*
 * Binds a layout of a card with status, title, venue, two team flag rows with names and two scores
 * each, and a time text, and it has no bound variables. The static id table tells
 * ViewDataBinding.mapBindings which slot of an array each view lands in. The private constructor
 * casts those slots into typed views for CardLayoutBinding. After that, invalidateAll sets a flag,
 * requestRebind schedules a pass, and executeBindings clears the flag without writing any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CricketMatchBinding3 extends CardLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array; slot 0 has no entry because that view
     * is found by its tag, and the largest slot (16) must stay below the array size 17 given to
     * mapBindings.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cardview_parent, 1);
        sViewsWithIds.put(R.id.tv_completed, 2);
        sViewsWithIds.put(R.id.tv_title, 3);
        sViewsWithIds.put(R.id.tv_venu, 4);
        sViewsWithIds.put(R.id.ll_team_one_flag_layout, 5);
        sViewsWithIds.put(R.id.iv_team_one_flag, 6);
        sViewsWithIds.put(R.id.tv_team_one_name, 7);
        sViewsWithIds.put(R.id.label_vs, 8);
        sViewsWithIds.put(R.id.tv_team_one_score_1, 9);
        sViewsWithIds.put(R.id.tv_team_one_score_2, 10);
        sViewsWithIds.put(R.id.ll_team_two_flag_layout, 11);
        sViewsWithIds.put(R.id.tv_team_two_name, 12);
        sViewsWithIds.put(R.id.iv_team_two_flag, 13);
        sViewsWithIds.put(R.id.tv_team_two_score_1, 14);
        sViewsWithIds.put(R.id.tv_team_two_score_2, 15);
        sViewsWithIds.put(R.id.tv_time, 16);
    }

    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1 before
     * construction ends; any nonzero value means a binding pass is still owed.
     */
    private long mDirtyFlags = -1L;

    public CricketMatchBinding3(DataBindingComponent bindingComponent, View root) {
        // Walks the view tree once to fill 17 slots, then hands the array to the private
        // constructor so it can be cast into typed arguments.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }

    private CricketMatchBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow CardLayoutBinding's parameter order, not slot order: slot 1 (the
        // CardView) comes first, while slot 0 (the RelativeLayout) is seventh.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[6]
                , (ImageView) bindings[13]
                , (TextView) bindings[8]
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[11]
                , (RelativeLayout) bindings[0]
                , (TextView) bindings[2]
                , (TextView) bindings[7]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[12]
                , (TextView) bindings[14]
                , (TextView) bindings[15]
                , (TextView) bindings[16]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
        );
        // Clears the tag on the slot-0 layout, then setRootTag records this binding on the root
        // view so it can be looked up from the view; invalidateAll last queues the first pass.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Writes under the same lock that hasPendingBindings and executeBindings use, so a rebind
        // request and a finishing pass cannot interleave on the flag.
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings run, since nothing else in
            // this class sets the flag.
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

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so no change can mark this binding
        // dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the pending flag; there are no expressions to evaluate, so the views keep
        // whatever the layout or other code set.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
