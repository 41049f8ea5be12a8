/*
 * Binds a header card under a LinearLayout root: a header RelativeLayout with an image and two
 * texts, and a card holding a second image. mapBindings fills seven slots, the root from its tag
 * and six views from sViewsWithIds. The private constructor casts the six to the parent's
 * parameter types, and the parent keeps none of them, so afterwards they are reachable only
 * through the root. The class itself tracks only a dirty flag, which invalidateAll sets and
 * executeBindings clears.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class SwiggyHeaderBinding2 extends HeaderCardBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.rl_header, 1);
    sViewsWithIds.put(R.id.iv_header, 2);
    sViewsWithIds.put(R.id.tv_header, 3);
    sViewsWithIds.put(R.id.tv_header2, 4);
    sViewsWithIds.put(R.id.cv_parent, 5);
    sViewsWithIds.put(R.id.iv_swiggy, 6);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public SwiggyHeaderBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private SwiggyHeaderBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 5, the card, goes first and slot 6, the second image, goes third. If rl_header is not a
    // RelativeLayout, the cast of slot 1 throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.CardView) bindings[5]
        , (android.support.v7.widget.AppCompatImageView) bindings[2]
        , (android.support.v7.widget.AppCompatImageView) bindings[6]
        , (android.widget.RelativeLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Schedules the first rebind. hasPendingBindings returns true until executeBindings writes 0.
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
        mDirtyFlags = 0x2L;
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
    return false;
  }
}
