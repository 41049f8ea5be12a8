/*
 * Binds a loading list layout with a header, refresh indicator, PlaceHolderView and footer, and no
 * variables. The public constructor maps the tree into a 12-slot array via viewsWithIds, and the
 * private one casts slots 1 to 11 into LoadingListBinding's parameters and keeps the root
 * RelativeLayout from slot 0. A long dirty flag under the binding's monitor tracks pending
 * rebinds.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class PlaceholderListBinding extends LoadingListBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.ll_parent, 1);
        viewsWithIds.put(R.id.rl_header, 2);
        viewsWithIds.put(R.id.iv_header, 3);
        viewsWithIds.put(R.id.tv_header, 4);
        viewsWithIds.put(R.id.tv_header2, 5);
        viewsWithIds.put(R.id.refresh_progressbar, 6);
        viewsWithIds.put(R.id.iv_refresh, 7);
        viewsWithIds.put(R.id.phv_main, 8);
        viewsWithIds.put(R.id.rl_footer, 9);
        viewsWithIds.put(R.id.tv_footer_one, 10);
        viewsWithIds.put(R.id.tv_footer_two, 11);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public PlaceholderListBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 12, includes,
                        viewsWithIds));
    }

    private PlaceholderListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow LoadingListBinding's parameter order: slots 3 and 7 (iv_header,
        // iv_refresh) come first, then slot 1 (ll_parent). The four TextViews at slots 10, 11, 4
        // and 5 share a type, so reordering them would still compile.
        super(bindingComponent, root, 0,
                (ImageView) bindings[3],
                (ImageView) bindings[7],
                (LinearLayout) bindings[1],
                (PlaceHolderView) bindings[8],
                (ProgressBar) bindings[6],
                (RelativeLayout) bindings[9],
                (RelativeLayout) bindings[2],
                (TextView) bindings[10],
                (TextView) bindings[11],
                (TextView) bindings[4],
                (TextView) bindings[5]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // Returns false for every change, since the binding observes no local fields.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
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

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the -1 set at construction; executeBindings later returns it to 0.
            dirtyFlags = 2;
        }
        requestRebind();
    }

}
