/*
 * Binds a screen with a toolbar, back and bookmark icons, a header text, a page indicator and a
 * ViewPager under a LinearLayout root. The public constructor lets mapBindings collect seven
 * views, six by id and the root by its tag. The private constructor casts each slot to its widget
 * type, hands six of them to the parent and keeps the root itself. There are no variables or
 * observed fields, so a rebind only resets the dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class DigestBinding extends PagerIndicatorBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back, 2);
    sViewsWithIds.put(R.id.tv_header, 3);
    sViewsWithIds.put(R.id.iv_bookmarks, 4);
    sViewsWithIds.put(R.id.ob_indicator, 5);
    sViewsWithIds.put(R.id.digest_viewPager, 6);
  }
  private long mDirtyFlags = -1L;
  // views
  private final LinearLayout rootLayout;

  public DigestBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private DigestBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order rather than slot order: the ViewPager in slot
    // 6 goes first and the toolbar in slot 1 goes fifth. If the layout's view types differ, a cast
    // throws ClassCastException.
    super(bindingComponent, root, 0
        , (android.support.v4.view.ViewPager) bindings[6]
        , (android.support.v7.widget.AppCompatImageView) bindings[2]
        , (android.support.v7.widget.AppCompatImageView) bindings[4]
        , (com.zennolor.arbohub.common.widgets.ViewPagerIndicator) bindings[5]
        , (android.support.v7.widget.Toolbar) bindings[1]
        , (android.widget.TextView) bindings[3]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Marks the binding dirty as soon as it exists, so one rebind is scheduled.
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
    return false;
  }
}
