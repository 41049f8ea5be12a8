/*
 * Connects a category-choice layout to the view fields declared in ProfileDetailsBinding. The
 * public constructor has ViewDataBinding.mapBindings gather the layout's views into an array. The
 * private constructor then casts each slot to its widget type and hands it to the superclass. No
 * variables or expressions are bound, so the dirty flag only records whether a binding pass is
 * pending: invalidateAll raises it, executeBindings clears it and hasPendingBindings reads it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class CategoryChooserBinding extends ProfileDetailsBinding {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no include slots to
     * fill.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Gives each view ID its slot in the bindings array. Slot 0 is not listed because it holds the
     * root, which the private constructor reads as a RelativeLayout.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.rl_home, 1);
        VIEWS_WITH_IDS.put(R.id.iv_home, 2);
        VIEWS_WITH_IDS.put(R.id.tv_home, 3);
        VIEWS_WITH_IDS.put(R.id.tv_home2, 4);
        VIEWS_WITH_IDS.put(R.id.rl_office, 5);
        VIEWS_WITH_IDS.put(R.id.iv_office, 6);
        VIEWS_WITH_IDS.put(R.id.tv_work, 7);
        VIEWS_WITH_IDS.put(R.id.tv_work2, 8);
        VIEWS_WITH_IDS.put(R.id.rl_aniversary, 9);
        VIEWS_WITH_IDS.put(R.id.iv_aniversary, 10);
        VIEWS_WITH_IDS.put(R.id.tv_aniversary, 11);
        VIEWS_WITH_IDS.put(R.id.tv_aniversary2, 12);
        VIEWS_WITH_IDS.put(R.id.rl_cricket, 13);
        VIEWS_WITH_IDS.put(R.id.iv_cricket, 14);
        VIEWS_WITH_IDS.put(R.id.tv_cricket, 15);
        VIEWS_WITH_IDS.put(R.id.tv_cricket2, 16);
        VIEWS_WITH_IDS.put(R.id.rl_livetv, 17);
        VIEWS_WITH_IDS.put(R.id.iv_livetv, 18);
        VIEWS_WITH_IDS.put(R.id.tv_livetv, 19);
        VIEWS_WITH_IDS.put(R.id.tv_livetv2, 20);
        VIEWS_WITH_IDS.put(R.id.btn_done, 21);
    }

    /**
     * Starts at -1, with every bit set, so hasPendingBindings reports true until the first
     * executeBindings pass.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public CategoryChooserBinding(DataBindingComponent bindingComponent, View root) {
        // The array has 22 slots: index 0 for the root plus the IDs mapped to 1 through 21.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 22, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With nothing to push into views, a pass only clears the pending state.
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
            // Any nonzero value makes hasPendingBindings true until the scheduled pass resets the
            // flag to 0.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private CategoryChooserBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order; for
        // example slot 21 (btn_done) comes first. Changing either the ID table or this list
        // without the other puts the wrong view in a field or throws ClassCastException.
        super(bindingComponent, root, 0, (TextView) bindings[21],
                (AppCompatImageView) bindings[10], (AppCompatImageView) bindings[14],
                (AppCompatImageView) bindings[2], (AppCompatImageView) bindings[18],
                (AppCompatImageView) bindings[6], (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[13], (RelativeLayout) bindings[1],
                (RelativeLayout) bindings[17], (RelativeLayout) bindings[5],
                (TextView) bindings[11], (TextView) bindings[12], (TextView) bindings[15],
                (TextView) bindings[16], (TextView) bindings[3], (TextView) bindings[4],
                (TextView) bindings[19], (TextView) bindings[20], (TextView) bindings[7],
                (TextView) bindings[8]);
        mRootView = (RelativeLayout) bindings[0];
        // Clears the root's plain tag before setRootTag records this binding on the root view.
        mRootView.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules its first pass, so construction ends with a rebind
        // pending.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever requests a rebind.
        return false;
    }
}
