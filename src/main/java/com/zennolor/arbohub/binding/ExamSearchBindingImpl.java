/*
 * Concrete binding for the exam search layout. A static table maps each view id to a slot in the
 * array that mapBindings fills from the root view, and the constructor casts those slots into the
 * order ExamSearchBinding expects. No variables or observable fields are bound: the dirty flag
 * only records that a rebind is pending, and executeBindings just clears it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class ExamSearchBindingImpl extends ExamSearchBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 8 come from this table; slot 0 is the root view, which the constructor casts to
     * RelativeLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ll_exam_name_layout, 2);
        sViewsWithIds.put(R.id.iv_exam_logo, 3);
        sViewsWithIds.put(R.id.tv_exam_name, 4);
        sViewsWithIds.put(R.id.cv_search, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.et_search_boards, 7);
        sViewsWithIds.put(R.id.rv_exams, 8);
    }
    // views
    private final RelativeLayout rootLayout;

    public ExamSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array size 9 covers slot 0 plus the highest mapped index, 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ExamSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's parameter order, not slot order: bindings[5], the view
        // with id cv_search, goes first as cardView4.
        super(bindingComponent, root, 0
            , (CardView) bindings[5]
            , (EditText) bindings[7]
            , (AppCompatImageView) bindings[3]
            , (ImageView) bindings[6]
            , (LinearLayout) bindings[2]
            , (RecyclerView) bindings[8]
            , (View) bindings[1]
            , (TextView) bindings[4]
            );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings resets
            // it to 0.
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
        // Accepts every variable id and reports it as set without storing the value.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered here, so any change notice is reported as not
        // handled.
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
