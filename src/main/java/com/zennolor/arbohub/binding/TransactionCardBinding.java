/*
 * Wraps a card layout with a CardView, a main image and an overflow image, title and last-updated
 * texts, a plain View, three label and value text pairs and two more texts, passing those 14 views
 * to CardGridBinding and keeping the root RelativeLayout here. The constructor maps the views
 * once, tags the root with this binding and calls invalidateAll, which sets a dirty bit and
 * requests a rebind. executeBindings binds no data and only zeroes the flags, so
 * hasPendingBindings reports true just until that rebind.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class TransactionCardBinding extends CardGridBinding   {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    /**
     * Labels and values interleave: label_1 sits in slot 7 with tv_1 in 8, and so on up to slot
     * 12.
     */
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.cv_main, 1);
        viewsWithIds.put(R.id.iv_main, 2);
        viewsWithIds.put(R.id.tv_title, 3);
        viewsWithIds.put(R.id.tv_last_updated, 4);
        viewsWithIds.put(R.id.iv_overflow, 5);
        viewsWithIds.put(R.id.view_1, 6);
        viewsWithIds.put(R.id.label_1, 7);
        viewsWithIds.put(R.id.tv_1, 8);
        viewsWithIds.put(R.id.label_2, 9);
        viewsWithIds.put(R.id.tv_2, 10);
        viewsWithIds.put(R.id.label_3, 11);
        viewsWithIds.put(R.id.tv_3, 12);
        viewsWithIds.put(R.id.tv_view_transaction, 13);
        viewsWithIds.put(R.id.tv_paid, 14);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1;

    public TransactionCardBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // 15 = the root plus 14 ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, includes, viewsWithIds));
    }
    private TransactionCardBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order: card (1), images (2, 5), the three labels (7, 9, 11), then their
        // values (8, 10, 12), texts 4, 14, 3, 13, and the plain View (6) last.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.CardView) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[2]
            , (android.support.v7.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the only mapped view this class keeps for itself.
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);


        setRootTag(root);
        // Schedules the first rebind once every field is assigned.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
                // Clearing the flags is the whole rebind; no view is updated.
                dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any dirty bit is set, from construction until executeBindings.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Returns true for any id and keeps nothing.
        boolean variableSet = true;
        return variableSet;
    }
        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields, so no change notification marks this binding dirty.
        return false;
        }

    public void invalidateAll() {
        synchronized(this) {
            // 0x8 is another non-zero marker; nothing here reads single bits, so any non-zero
            // value gives the same result.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
