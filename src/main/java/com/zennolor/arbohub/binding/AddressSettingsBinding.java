/*
 * Binds a layout made of a back arrow, a my-location row, and home and work rows that each have a
 * tag, an address text and an edit icon, so those views can be reached as fields; it writes no
 * data into them. The public constructor has mapBindings fill an 11-slot array. The private
 * constructor casts slots 1 to 10 into the PollutionCardBinding superclass and keeps slot 0 as the
 * root. No variable is stored, and executeBindings only clears the dirty flags, so a rebind
 * changes nothing on screen.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class AddressSettingsBinding extends PollutionCardBinding {
        private static final ViewDataBinding.IncludedLayouts sIncludes = null;
        /**
         * Maps each view id to its slot in the bindings array. Slot 0, the root, is not listed
         * here and is filled by mapBindings from the root view itself.
         */
        private static final SparseIntArray sViewsWithIds = new SparseIntArray();
        static {
            sViewsWithIds.put(R.id.iv_back_arrow, 1);
            sViewsWithIds.put(R.id.ll_add_my_location, 2);
            sViewsWithIds.put(R.id.ll_add_home, 3);
            sViewsWithIds.put(R.id.tv_add_home_tag, 4);
            sViewsWithIds.put(R.id.tv_home_address_value, 5);
            sViewsWithIds.put(R.id.iv_home_address_edit, 6);
            sViewsWithIds.put(R.id.ll_add_work, 7);
            sViewsWithIds.put(R.id.tv_add_work_tag, 8);
            sViewsWithIds.put(R.id.tv_work_address_value, 9);
            sViewsWithIds.put(R.id.iv_work_address_edit, 10);
        }
        // views
        private final android.widget.LinearLayout rootLayout;

        /**
         * The constructor passes 0 as the local field count, so nothing observable is tracked and
         * no change is ever reported.
         */
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

    public AddressSettingsBinding(DataBindingComponent bindingComponent, View root) {
        // The count 11 must be one more than the highest slot in sViewsWithIds, or slot 10 has no
        // place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AddressSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view's class in the layout, or construction throws
        // ClassCastException. Slots are passed in the superclass parameter order, not in slot
        // order.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[10]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[9]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Stores this binding on the root view so it can be retrieved from that view later.
        setRootTag(root);
        // Runs last, after every field is set, so the requested rebind sees a complete object.
        invalidateAll();
    }
    private long mDirtyFlags = -1;
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1;
        }
        requestRebind();
    }

    /**
     * True from invalidateAll until executeBindings has cleared the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
