/*
 * Binds the bottom navigation layout. The public constructor walks the inflated tree once with
 * mapBindings, collecting the root plus ten id-marked views into an 11-slot array, and the private
 * constructor casts each slot into the parent's fields. No variables or observable fields are
 * bound, so the dirty flag only records that a rebind was requested, and executeBindings clears it
 * without touching any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.zennolor.arbohub.R;

public class BottomNavLayoutBindingImpl extends BottomNavLayoutBinding {
  /**
   * A null value means the layout includes no other binding layouts for mapBindings to resolve.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps a view id to its slot in the bindings array. Slot 0 is left for the root, which
   * mapBindings finds by its tag rather than by id.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.frame_container, 1);
    sViewsWithIds.put(R.id.rl_toolbar, 2);
    sViewsWithIds.put(R.id.ll_menu, 3);
    sViewsWithIds.put(R.id.iv_menu, 4);
    sViewsWithIds.put(R.id.tv_appname, 5);
    sViewsWithIds.put(R.id.iv_arbo, 6);
    sViewsWithIds.put(R.id.iv_search, 7);
    sViewsWithIds.put(R.id.ad_view, 8);
    sViewsWithIds.put(R.id.bottom_navigation, 9);
    sViewsWithIds.put(R.id.fab, 10);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports true from construction until the
   * first executeBindings.
   */
  private long mDirtyFlags = -1L;

  public BottomNavLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 11 is the array length: the root at index 0 plus the ten ids mapped above, for example
    // R.id.fab lands at index 10.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  @Override
  protected void executeBindings() {
    // The flag is cleared under the same lock that invalidateAll and hasPendingBindings use, so a
    // flag set from another thread is seen or cleared as a whole.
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
        // Sets a single bit rather than all of them. Any nonzero value makes hasPendingBindings
        // true, and requestRebind schedules the pass that clears it.
        mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  private BottomNavLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      // Slot order follows sViewsWithIds: bindings[8] is the view with R.id.ad_view, and
      // bindings[0] is the root, passed in as rootLayout.
      super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[8]
            , (android.support.design.widget.BottomNavigationView) bindings[9]
            , (android.support.design.widget.FloatingActionButton) bindings[10]
            , (android.widget.FrameLayout) bindings[1]
            , (android.support.v7.widget.AppCompatImageView) bindings[6]
            , (android.support.v7.widget.AppCompatImageView) bindings[4]
            , (android.support.v7.widget.AppCompatImageView) bindings[7]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the root's tag once mapBindings has read it, then setRootTag marks the root view
        // as owned by this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
    // rebind dirty flag
    invalidateAll();
  }

  /**
   * No observable fields are tracked (the local field count is 0), so a field change never
   * triggers a rebind.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }
}
