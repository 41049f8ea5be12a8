/*
 * Concrete binding built on PlaceHolderBinding for a layout with a card, an image, title, sensor
 * and language texts, two PlaceHolderView lists and a book-now button. Ten view ids map to slots 1
 * to 10 of the array mapBindings fills, slot 0 being the root RelativeLayout. The constructor
 * casts the slots into the parent's parameter order, and the dirty flag only marks a pending
 * rebind; executeBindings binds nothing.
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

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class ScreenBindingImpl extends PlaceHolderBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.cv_parent, 1);
        sViewsWithIds.put(R.id.rl_main, 2);
        sViewsWithIds.put(R.id.iv_main, 3);
        sViewsWithIds.put(R.id.tv_title, 4);
        sViewsWithIds.put(R.id.ll_screen_type, 5);
        sViewsWithIds.put(R.id.tv_sensor, 6);
        sViewsWithIds.put(R.id.phv_screen_types, 7);
        sViewsWithIds.put(R.id.phv_genre, 8);
        sViewsWithIds.put(R.id.tv_languages, 9);
        sViewsWithIds.put(R.id.btn_booknow, 10);
    }

    public ScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 11 slots: the root at 0 plus the ten mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order follows the parent's constructor, not the slots: bindings[10], the view
        // with id btn_booknow, goes first cast to TextView, and bindings[0], the root, is passed
        // eighth.
        super(bindingComponent, root, 0
            , (TextView) bindings[10]
            , (CardView) bindings[1]
            , (AppCompatImageView) bindings[3]
            , (LinearLayout) bindings[5]
            , (PlaceHolderView) bindings[8]
            , (PlaceHolderView) bindings[7]
            , (RelativeLayout) bindings[2]
            , (RelativeLayout) bindings[0]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[4]
            );
        // Clears the tag of the inherited rlContainer view before setRootTag registers this
        // binding on root.
        this.rlContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyBits = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyBits != 0) {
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
        synchronized(this) {
            dirtyBits = 0;
        }
    }
    // dirty flag
    private  long dirtyBits = -1L;
}
