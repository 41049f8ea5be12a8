/*
 * Binding for a game list item. mapBindings collects six views, the RelativeLayout root in slot 0
 * and five id-mapped views in slots 1 to 5, and the private constructor forwards them to
 * CardItemBinding2 in its parameter order before registering the root and scheduling a pass. No
 * variables or fields are observed, so the class's own state is one dirty flag that invalidateAll
 * raises and executeBindings clears.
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

public class GameItemBinding extends CardItemBinding2 {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Assigned after the superclass constructor returns, so it is -1 only until invalidateAll in
     * the constructor body sets it to 2.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.cvParent, 1);
        GameItemBinding.sViewsWithIds.put(R.id.ll_parent, 2);
        GameItemBinding.sViewsWithIds.put(R.id.iv_image, 3);
        GameItemBinding.sViewsWithIds.put(R.id.tv_title, 4);
        GameItemBinding.sViewsWithIds.put(R.id.tv_game_desc, 5);
    }

    public GameItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // 6 entries hold slot 0 and the five ids, the highest being 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, GameItemBinding.sIncludes, GameItemBinding.sViewsWithIds));
    }

    private GameItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Arguments follow CardItemBinding2's parameter order: card from slot 1, image from 3,
        // layout from 2, then the description from 5 before the title from 4.
        super(bindingComponent, root, 0, (CardView)array[1], (AppCompatImageView)array[3], (LinearLayout)array[2], (TextView)array[5], (TextView)array[4]);
        this.rootLayout = (RelativeLayout)array[0];
        // The root is found by its binding tag, so that tag is cleared once the view is captured.
        this.rootLayout.setTag((Object)null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are written; the pass only resets the flag to clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first binding pass, since the flag is then 2.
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
        // With 0 local fields registered, no observed field change can ask for a rebind.
        return false;
    }

    // Flags every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending pass for hasPendingBindings.
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
}
