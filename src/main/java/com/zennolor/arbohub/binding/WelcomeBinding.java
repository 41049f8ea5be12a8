/*
 * Binds a welcome screen of two labels, a completion text and two buttons (btn_nolater and
 * btn_setprefs) to TextPairBinding, under a RelativeLayout root. The public constructor maps five
 * views by ID and the private one casts them into the superclass. With no bound data,
 * executeBindings only clears the pending flag set by invalidateAll.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class WelcomeBinding extends TextPairBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 5 by ID; slot 0 is the root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.label_welcome, 1);
        VIEWS_WITH_IDS.put(R.id.label_customize, 2);
        VIEWS_WITH_IDS.put(R.id.tv_complete, 3);
        VIEWS_WITH_IDS.put(R.id.btn_nolater, 4);
        VIEWS_WITH_IDS.put(R.id.btn_setprefs, 5);
    }

    /**
     * All bits set so a first pass is pending.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public WelcomeBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: root plus five views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, INCLUDES, VIEWS_WITH_IDS));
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
        // Returns true for every id without storing it.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 keeps hasPendingBindings true until the next pass.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private WelcomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The two buttons in slots 4 and 5 are passed first as TextViews, followed by the
        // customize, welcome and complete texts, in the superclass's parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[4], (TextView) bindings[5],
                (TextView) bindings[2], (TextView) bindings[1], (TextView) bindings[3]);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Schedules the first pass so the binding is marked clean once it runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
