/*
 * Binds one exam row layout with a name label and a date label, and no variables. The public
 * constructor maps the tree into a 3-slot array, and the private one hands slot 0 to
 * TitleRowBinding as the container and slots 2 and 1 as the labels. A long dirty flag guarded by
 * the binding's monitor records whether a rebind is pending.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class ExamItemBinding extends TitleRowBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        viewsWithIds.put(R.id.tv_exam_name, 1);
        viewsWithIds.put(R.id.tv_exam_date, 2);
    }

    private long dirtyFlags = -1;


    public ExamItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 3, includes,
                        viewsWithIds));
    }

    private ExamItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (RelativeLayout) bindings[0],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // Clears the root container's tag before setRootTag attaches this binding to root.
        containerLayout.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int i, Object o, int i1) {
        // No local fields are observed (0 is passed to super), so no change ever leads to a
        // rebind.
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
        // Every id reports success, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the constructor's -1 with 2. hasPendingBindings() only checks for nonzero, so this still
            // reads as dirty.
            dirtyFlags = 2;
        }
        requestRebind();
    }

}
