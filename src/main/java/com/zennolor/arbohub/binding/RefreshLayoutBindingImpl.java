/*
 * Binds the refresh layout. mapBindings walks the inflated tree into a twelve-slot array, with the
 * root at slot 0 and eleven views by id in slots 1 to 11. The private constructor casts slots 1 to
 * 11 into the parent call and keeps the root privately. No variables or observed fields exist, so
 * the dirty flag only tracks whether a rebind was requested, and executeBindings resets it without
 * touching any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class RefreshLayoutBindingImpl extends RefreshLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Example: R.id.rv_deals maps to 8, and the private constructor passes bindings[8] as the
   * RecyclerView argument.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.ll_parent, 1);
    sViewsWithIds.put(R.id.rl_header, 2);
    sViewsWithIds.put(R.id.iv_header, 3);
    sViewsWithIds.put(R.id.tv_header, 4);
    sViewsWithIds.put(R.id.tv_header2, 5);
    sViewsWithIds.put(R.id.refresh_progressbar, 6);
    sViewsWithIds.put(R.id.iv_refresh, 7);
    sViewsWithIds.put(R.id.rv_deals, 8);
    sViewsWithIds.put(R.id.rl_footer, 9);
    sViewsWithIds.put(R.id.tv_footer_one, 10);
    sViewsWithIds.put(R.id.tv_footer_two, 11);
  }

  /**
   * -1 sets every bit, so hasPendingBindings is true from the start.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public RefreshLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 12 is the root plus the eleven ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // Uses the same lock as hasPendingBindings and invalidateAll, so a concurrent invalidate is
    // either seen or cleared as a whole.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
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
    synchronized(this) {
        // Only a nonzero value matters to hasPendingBindings. requestRebind then schedules the
        // pass that clears the flag.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private RefreshLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Argument order differs from slot order. The parent takes ivHeader (slot 3), then ivRefresh
      // (slot 7), then llParent (slot 1), so each cast picks the slot for its parameter.
      super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // The root is held so its tag can be cleared. setRootTag then marks it as belonging to
        // this binding.
        this.rootLayout =  (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
    // rebind dirty flag
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
