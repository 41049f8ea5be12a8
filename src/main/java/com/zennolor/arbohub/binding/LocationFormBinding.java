/*
 * Binding for the location form layout. The public constructor has mapBindings fill an eight-slot
 * array, and the private constructor passes those views to LocationFormBaseBinding, clears the
 * root's tag, registers the root and schedules a pass. The layout has no variables or observed
 * fields, so invalidateAll, executeBindings and hasPendingBindings only set, clear and test one
 * dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class LocationFormBinding extends LocationFormBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * The initializer runs after super() and before the constructor body, so the flag is -1 only
     * until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        LocationFormBinding.sViewsWithIds.put(R.id.ll_cab_booking_layout, 2);
        LocationFormBinding.sViewsWithIds.put(R.id.et_source_location, 3);
        LocationFormBinding.sViewsWithIds.put(R.id.et_destination_location, 4);
        LocationFormBinding.sViewsWithIds.put(R.id.ll_set_home_office_layout, 5);
        LocationFormBinding.sViewsWithIds.put(R.id.et_set_home_office_location, 6);
        LocationFormBinding.sViewsWithIds.put(R.id.tv_confirm, 7);
    }

    public LocationFormBinding(final DataBindingComponent bindingComponent, final View root) {
        // 8 entries cover slot 0 through slot 7, the confirm text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, LocationFormBinding.sIncludes, LocationFormBinding.sViewsWithIds));
    }

    private LocationFormBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow the base's parameter order: the three EditTexts first, from slots 4, 6
        // and 3, then layouts 2 and 5, the toolbar from slot 1 passed as a plain View, and the
        // confirm text from 7.
        super(bindingComponent, root, 0, (EditText)array[4], (EditText)array[6], (EditText)array[3], (LinearLayout)array[2], (LinearLayout)array[5], (View)array[1], (TextView)array[7]);
        this.rootLayout = (RelativeLayout)array[0];
        // The root is located by its binding tag, which is cleared here once the view is captured.
        this.rootLayout.setTag((Object)null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until executeBindings runs.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the form's views; the pass only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, reports pending work.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // 0 local fields were registered with the base, so no field change can request a rebind.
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
