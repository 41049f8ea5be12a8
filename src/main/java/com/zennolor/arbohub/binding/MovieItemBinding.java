/*
 * Binds an item layout with an image, a name, an info row of year, divider and language, and a
 * play button, and it has no bound variables. mapBindings fills 8 slots. Seven typed views go to
 * ButtonLayoutBinding, and the slot-0 RelativeLayout is kept here. invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear a pending flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class MovieItemBinding extends ButtonLayoutBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 7 come from ids, with slot 5 (the divider) later passed on as a plain View; slot
     * 0 has no id entry and is found by its tag.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_hungama_img, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.ll_info, 3);
        sViewsWithIds.put(R.id.tv_year, 4);
        sViewsWithIds.put(R.id.tv_div, 5);
        sViewsWithIds.put(R.id.tv_lang, 6);
        sViewsWithIds.put(R.id.play, 7);
    }

    private long mDirtyFlags = -1L;
    /**
     * The slot-0 layout is kept only so its tag can be cleared; the superclass constructor has no
     * parameter for it.
     */
    private final RelativeLayout rootContainer;

    public MovieItemBinding(DataBindingComponent bindingComponent, View root) {
        // The count 8 is one past the largest slot (7, the play button).
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MovieItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows ButtonLayoutBinding's parameters: slot 7 (the Button) is third and slot 5
        // (the divider View) fourth.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[1]
                , (LinearLayout) bindings[3]
                , (Button) bindings[7]
                , (View) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        this.rootContainer = (RelativeLayout) bindings[0];
        this.rootContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // A single bit 0x2 marks the binding dirty; requestRebind then schedules the pass that
            // clears it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected void executeBindings() {
        // No expressions to evaluate, so clearing the flag completes the pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
