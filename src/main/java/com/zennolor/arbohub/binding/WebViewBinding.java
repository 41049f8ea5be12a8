/*
 * Binding for the web page layout. The public constructor has mapBindings fill an eight-slot
 * array, and the private constructor forwards the slots to WebViewBaseBinding, clears the root's
 * tag, registers the root and schedules a pass. The layout has no variables or observed fields, so
 * invalidateAll, executeBindings and hasPendingBindings only set, clear and test one dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennolor.arbohub.R;

public class WebViewBinding extends WebViewBaseBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The initializer runs after super() and before the constructor body, so the flag is -1 only
     * until invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        (sViewsWithIds = new SparseIntArray()).put(R.id.toolbar, 1);
        WebViewBinding.sViewsWithIds.put(R.id.iv_back_arrow, 2);
        WebViewBinding.sViewsWithIds.put(R.id.tv_header, 3);
        WebViewBinding.sViewsWithIds.put(R.id.iv_bookmark, 4);
        WebViewBinding.sViewsWithIds.put(R.id.iv_share, 5);
        WebViewBinding.sViewsWithIds.put(R.id.progressBar, 6);
        WebViewBinding.sViewsWithIds.put(R.id.webview, 7);
    }

    public WebViewBinding(final DataBindingComponent bindingComponent, final View root) {
        // 8 entries hold the root and the seven id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, WebViewBinding.sIncludes, WebViewBinding.sViewsWithIds));
    }

    private WebViewBinding(final DataBindingComponent bindingComponent, final View root, final Object[] array) {
        // Slot 0, the root, is cast to LinearLayout and passed as toolbar, while slot 1, the view
        // with the toolbar id, is cast to RelativeLayout.
        super(bindingComponent, root, 0, (AppCompatImageView)array[2], (AppCompatImageView)array[4], (AppCompatImageView)array[5], (LinearLayout)array[0], (ProgressBar)array[6], (RelativeLayout)array[1], (TextView)array[3], (WebView)array[7]);
        // Because toolbar holds the root, this clears the root's binding tag; the class keeps no
        // separate root field.
        this.toolbar.setTag((Object)null);
        // Registers this binding on the root so DataBindingUtil.getBinding(root) can return it.
        setRootTag(root);
        // Leaves the flag at 1, so hasPendingBindings is true until the first binding pass.
        this.invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No views are written, the WebView included; the pass only resets the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag, including the initial -1, counts as pending.
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // The layout has no variables, yet every id is reported as accepted.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(final int n, final Object o, final int n2) {
        // 0 local fields were registered with the base, so no field change can request a rebind.
        return false;
    }

    // Flags every binding as dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            // hasPendingBindings checks only for nonzero, so this marks work pending until
            // executeBindings clears it.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }
}
