/*
 * Wraps a screen of a RecyclerView, a no-results block with an image and a heading, and an ad
 * view, passing those five views to AdListBinding and keeping the root RelativeLayout here. Views
 * are found once in the constructor; invalidateAll then flags the binding dirty and asks for a
 * rebind. executeBindings only zeroes the flags, because no variable or observable is bound, so
 * each rebind leaves the views as they were.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class ImportantDatesBinding extends AdListBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Ids fill slots 1 to 5, leaving slot 0 for the root.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.rv_important_dates, 1);
        viewsWithIds.put(R.id.rl_no_results, 2);
        viewsWithIds.put(R.id.no_results_image, 3);
        viewsWithIds.put(R.id.tv_heading, 4);
        viewsWithIds.put(R.id.ad_view, 5);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ImportantDatesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Six slots: the root in slot 0 plus five ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }
    private ImportantDatesBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The ad view from slot 5 leads because the superclass constructor takes it first; the
        // list from slot 1 comes fourth.
        super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        // The root is the one mapped view not given to the superclass.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags.
        synchronized(this) {
            if (dirtyFlags != 0) {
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

    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is just a non-zero marker; no code here reads individual bits.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }
}
