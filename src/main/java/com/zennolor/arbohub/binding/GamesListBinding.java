/*
 * Binds a games list screen to LoadMoreListBinding: a header with icon, titles and refresh
 * controls, a RecyclerView of games, and a two-line footer. The public constructor maps 11 views
 * by ID plus the root, and the private constructor casts them into the superclass. With no
 * variables, executeBindings only resets the pending flag that invalidateAll sets.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class GamesListBinding extends LoadMoreListBinding {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * IDs for slots 1 to 11. Slot 0 holds the RelativeLayout root.
     */
    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();

    static {
        VIEWS_WITH_IDS.put(R.id.ll_parent, 1);
        VIEWS_WITH_IDS.put(R.id.rl_header, 2);
        VIEWS_WITH_IDS.put(R.id.iv_header, 3);
        VIEWS_WITH_IDS.put(R.id.tv_header, 4);
        VIEWS_WITH_IDS.put(R.id.tv_header2, 5);
        VIEWS_WITH_IDS.put(R.id.refresh_progressbar, 6);
        VIEWS_WITH_IDS.put(R.id.iv_refresh, 7);
        VIEWS_WITH_IDS.put(R.id.rv_games, 8);
        VIEWS_WITH_IDS.put(R.id.rl_footer, 9);
        VIEWS_WITH_IDS.put(R.id.tv_footer_one, 10);
        VIEWS_WITH_IDS.put(R.id.tv_footer_two, 11);
    }

    /**
     * Initialised to all bits so the first pass is pending.
     */
    private long mDirtyFlags = -1L;

    private final RelativeLayout mRootView;

    public GamesListBinding(DataBindingComponent bindingComponent, View root) {
        // 12 slots, one more than the highest mapped index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, INCLUDES, VIEWS_WITH_IDS));
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to views; the pass only marks the binding clean.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The binding has no variables, yet it reports any id as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x1 is the only bit this class sets.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    private GamesListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cast order follows the superclass parameters: the header and refresh ImageViews (slots 3
        // and 7) first, then layouts, the ProgressBar, the RecyclerView in slot 8, and the footer
        // and header texts.
        super(bindingComponent, root, 0, (ImageView) bindings[3], (ImageView) bindings[7],
                (LinearLayout) bindings[1], (ProgressBar) bindings[6],
                (RelativeLayout) bindings[9], (RelativeLayout) bindings[2],
                (RecyclerView) bindings[8], (TextView) bindings[10], (TextView) bindings[11],
                (TextView) bindings[4], (TextView) bindings[5]);
        mRootView = (RelativeLayout) bindings[0];
        mRootView.setTag(null);
        setRootTag(root);
        // Requests the first pass so hasPendingBindings stays true only until it runs.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
