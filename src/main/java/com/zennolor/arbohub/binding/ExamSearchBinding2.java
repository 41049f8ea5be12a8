/*
 * Binds the exam search layout, which has no variables. The public constructor maps the inflated
 * tree into a 7-slot array through viewsWithIds, and the private one casts the slots into
 * ExamSearchBaseBinding's parameters and keeps the root RelativeLayout from slot 0. invalidateAll,
 * executeBindings and hasPendingBindings share one long dirty flag under the binding's monitor.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;

public class ExamSearchBinding2 extends ExamSearchBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.toolbar, 1);
        viewsWithIds.put(R.id.cv_search, 2);
        viewsWithIds.put(R.id.iv_search, 3);
        viewsWithIds.put(R.id.et_search_exams, 4);
        viewsWithIds.put(R.id.rv_exams, 5);
        viewsWithIds.put(R.id.ad_view, 6);
    }

    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public ExamSearchBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 7, includes,
                        viewsWithIds));
    }

    private ExamSearchBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1, the toolbar, is cast only to View, so any view type with that id is accepted.
        // The other slots throw ClassCastException if the layout's view has a different type.
        super(bindingComponent, root, 0,
                (AdView) bindings[6],
                (CardView) bindings[2],
                (EditText) bindings[4],
                (ImageView) bindings[3],
                (RecyclerView) bindings[5],
                (View) bindings[1]);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);

        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // No local fields are observed (0 is passed to super), so there is nothing to react to.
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
        // Uses the same lock as executeBindings() and invalidateAll, so the long flag is never read half-written.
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
            // Any nonzero value marks pending work, and executeBindings resets it to 0 on the next
            // rebind.
            dirtyFlags = 2;
        }
        requestRebind();
    }

}
