/*
 * Binds the cab booking layout by collecting its root and three id-marked views into a four-slot
 * array. It passes three of them to the parent and keeps the root LinearLayout privately. Nothing
 * is bound to data: the dirty flag only records that a rebind is due, and executeBindings just
 * clears it.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class CabBookLayoutBindingImpl extends CabBookLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids fill slots 1 to 3. Slot 0 is the root, which is found by its tag.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.tv_cab_book_title, 1);
    sViewsWithIds.put(R.id.ll_cab_card_parent_layout, 2);
    sViewsWithIds.put(R.id.rl_ola_layout, 3);
  }

  /**
   * All bits are set at the start, so a rebind counts as pending until the first pass.
   */
  private long mDirtyFlags = -1L;

  private final LinearLayout rootLayout;

  public CabBookLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // An array length of 4 covers the root plus the three ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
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
        // 0x2 is one nonzero bit. hasPendingBindings only checks for nonzero, so which bit is set
        // does not change the result here.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private CabBookLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is held here so its tag can be cleared below. The parent class keeps no
        // reference to it.
        this.rootLayout =  (android.widget.LinearLayout) bindings[0];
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
