/*
 * Binds the item card layout by finding its views once and handing them to GenreBinding. No
 * variables or observed fields feed it, so its only state is a dirty-flag word. mapBindings fills
 * a ten-slot array, with slot 0 for the root layout and slots 1 to 9 from the id table below, and
 * the private constructor casts each slot to its view type. executeBindings only clears the flags,
 * so a binding pass changes nothing on screen.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class ItemCardBinding extends GenreBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns; the slot numbers must
     * match the indexes that the private constructor reads.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        (sViewsWithIds = new SparseIntArray()).put(R.id.cv_parent, 1);
        ItemCardBinding.sViewsWithIds.put(R.id.rl_main, 2);
        ItemCardBinding.sViewsWithIds.put(R.id.iv_main, 3);
        ItemCardBinding.sViewsWithIds.put(R.id.tv_title, 4);
        ItemCardBinding.sViewsWithIds.put(R.id.tv_sensor, 5);
        ItemCardBinding.sViewsWithIds.put(R.id.phv_screen_types, 6);
        ItemCardBinding.sViewsWithIds.put(R.id.phv_genre, 7);
        ItemCardBinding.sViewsWithIds.put(R.id.tv_languages, 8);
        ItemCardBinding.sViewsWithIds.put(R.id.btn_booknow, 9);
    }

    private long mDirtyFlags;

    public ItemCardBinding(final DataBindingComponent bindingComponent, final View view) {
        // The count 10 sizes the array: one root slot plus the nine ids above.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 10, ItemCardBinding.sIncludes, ItemCardBinding.sViewsWithIds));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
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
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

    private ItemCardBinding(final DataBindingComponent bindingComponent, final View view, final Object[] array) {
        // The third argument, 0, tells the superclass there are no observed fields, so
        // onFieldChange has nothing to handle and returns false.
        super(bindingComponent, view, 0, (TextView)array[9], (CardView) array[1], (AppCompatImageView) array[3], (PlaceHolderView) array[7], (PlaceHolderView) array[6], (RelativeLayout) array[2], (RelativeLayout) array[0], (TextView)array[8], (TextView)array[5], (TextView)array[4]);
        this.mDirtyFlags = -1L;
        // Clearing the root's tag removes the marker that mapBindings searched for; invalidateAll
        // then replaces the -1 flags with 2 and schedules the first binding pass.
        this.contentLayout.setTag((Object)null);
        this.setRootTag(view);
        this.invalidateAll();
    }
}
