/*
 * Binds one card item layout to CardInfoBinding: a CardView holding an image, name, language and
 * year texts, and a play button. mapBindings gathers seven ID-mapped views and the root, and the
 * private constructor passes all but the root to the superclass. No data is bound, so the dirty
 * flag only signals a pending pass until executeBindings clears it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class HungamaItemBinding extends CardInfoBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Slots 1 to 7 by ID; slot 0 is the RelativeLayout root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.cv_parent, 1);
        VIEWS_WITH_IDS.put(R.id.ll_parent, 2);
        VIEWS_WITH_IDS.put(R.id.iv_hungama_img, 3);
        VIEWS_WITH_IDS.put(R.id.tv_name, 4);
        VIEWS_WITH_IDS.put(R.id.tv_lang, 5);
        VIEWS_WITH_IDS.put(R.id.tv_year, 6);
        VIEWS_WITH_IDS.put(R.id.btn_play, 7);
    }

    /**
     * All bits set so the first pass is pending.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public HungamaItemBinding(DataBindingComponent bindingComponent, View root) {
        // Eight slots: root plus seven views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No expressions to evaluate; the pass only resets the flag.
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
        // Reports every id as set and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is enough to make a pass pending.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    private HungamaItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The play button in slot 7 is passed first as a TextView, so it must be a TextView or a
        // subclass of it. The other slots follow the superclass parameter order.
        super(bindingComponent, root, 0, (TextView) bindings[7], (CardView) bindings[1],
                (AppCompatImageView) bindings[3], (LinearLayout) bindings[2],
                (TextView) bindings[5], (TextView) bindings[4], (TextView) bindings[6]);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Ends construction with a rebind scheduled.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
