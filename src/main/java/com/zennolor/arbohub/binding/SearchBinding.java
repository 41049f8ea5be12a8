/*
 * Binds a search layout with a toolbar, back icon, header, search box and PlaceHolderView, and no
 * variables. The public constructor maps the tree into a 6-slot array using viewsWithIds, and the
 * private one casts slots 1 to 5 into BaseSearchBinding's parameters and keeps the root
 * LinearLayout from slot 0. A long dirty flag under the binding's monitor says whether a rebind is
 * pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.R;

public class SearchBinding extends BaseSearchBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.iv_back, 2);
        viewsWithIds.put(R.id.tv_header, 3);
        viewsWithIds.put(R.id.et_search_box, 4);
        viewsWithIds.put(R.id.phv, 5);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public SearchBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 6, includes,
                        viewsWithIds));
    }

    private SearchBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 4 (et_search_box) goes first because BaseSearchBinding takes the EditText first. A
        // view whose type differs from its cast throws ClassCastException.
        super(bindingComponent, root, 0,
                (EditText) bindings[4],
                (ImageView) bindings[2],
                (PlaceHolderView) bindings[5],
                (RelativeLayout) bindings[1],
                (TextView) bindings[3]);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // Returns false for every change, since no local fields are observed.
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
        // Every id is reported as set, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with 2, and hasPendingBindings() stays true until executeBindings() clears it.
            dirtyFlags = 2;
        }
        requestRebind();
    }

}
