/*
 * Binds a RelativeLayout row with an icon, a cab type, a price and an ETA. mapBindings fills a
 * six-slot array, and the private constructor hands slots 1 to 5 to the parent while keeping slot
 * 0, the root. The binding has no variables and no observed fields, so a rebind only clears the
 * dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class CabPriceBinding extends SearchHeaderBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  /**
   * Maps each view id to an array slot from 1 to 5. Slot 0 is filled by the root, which
   * mapBindings finds by its binding tag.
   */
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_parent, 1);
    sViewsWithIds.put(R.id.iv_cab_icon, 2);
    sViewsWithIds.put(R.id.tv_cab_type, 3);
    sViewsWithIds.put(R.id.tv_cab_price, 4);
    sViewsWithIds.put(R.id.tv_eta, 5);
  }
  /**
   * Every bit is set at first. The constructor's invalidateAll narrows this to 0x1, and
   * executeBindings resets it to 0.
   */
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public CabPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private CabPriceBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.v7.widget.AppCompatImageView) bindings[2]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[5]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    // Clears the binding tag that mapBindings used to find the root view.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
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

  @Override
  protected void executeBindings() {
      synchronized (this) {
          mDirtyFlags = 0;
      }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Returns false because localFieldCount is 0 and nothing is observed, so no field change can
    // schedule a rebind.
    return false;
  }
}
