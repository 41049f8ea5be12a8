/*
 * Binds a tabbed screen under a RelativeLayout root: a toolbar with a back arrow and two header
 * texts, a TabLayout, a ViewPager, a floating action button and a shimmer container. mapBindings
 * fills nine slots, seven from sViewsWithIds and two from binding tags. The private constructor
 * passes eight of them to the parent in its parameter order. It then clears both tagged views'
 * tags, registers the binding on the root and schedules the first rebind, which only resets the
 * dirty flag.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class HomeTabsBinding extends FabTabsBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids start at slot 2 because slots 0 and 1 go to views found by their binding tags: the root
    // and the shimmer container.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.iv_back_arrow, 3);
    sViewsWithIds.put(R.id.tv_header, 4);
    sViewsWithIds.put(R.id.tv_header2, 5);
    sViewsWithIds.put(R.id.tabs, 6);
    sViewsWithIds.put(R.id.viewpager, 7);
    sViewsWithIds.put(R.id.floatingActionButton, 8);
  }
  private long mDirtyFlags = -1L;
  // views
  private final RelativeLayout rootLayout;

  public HomeTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private HomeTabsBinding(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.support.design.widget.FloatingActionButton) bindings[8]
        , (android.widget.ImageView) bindings[3]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[1]
        , (android.support.design.widget.TabLayout) bindings[6]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.support.v4.view.ViewPager) bindings[7]
        );
    this.rootLayout = (android.widget.RelativeLayout) bindings[0];
    this.rootLayout.setTag(null);
    // The shimmer container has no id entry; like the root it was found by its tag, so that tag is
    // cleared too.
    this.shimmerContainer.setTag(null);
    setRootTag(root);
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
