/*
 * Binds a RelativeLayout row with a key text, a dash and an info text. mapBindings fills five
 * slots from sViewsWithIds and the root's tag. The parent receives slots 1 to 4 and this class
 * keeps slot 0. A rebind binds no data and only clears the dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class CurrencyInfoBinding extends StatusBarBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_parent, 1);
    sViewsWithIds.put(R.id.tv_currency_key, 2);
    sViewsWithIds.put(R.id.tv_dash, 3);
    sViewsWithIds.put(R.id.tv_currency_info, 4);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public CurrencyInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }

  private CurrencyInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the order 1, 4, 2, 3, so the info text (slot 4) reaches the parent
    // before the key text (slot 2).
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x1L;
    }
    // Schedules executeBindings. Until it runs and writes 0, hasPendingBindings returns true.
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
    // Nothing is observed because localFieldCount is 0, so this never asks for a rebind.
    return false;
  }
}
