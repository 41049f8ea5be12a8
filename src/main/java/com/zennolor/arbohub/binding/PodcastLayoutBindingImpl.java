/*
 * Binds the podcast layout by collecting the root and six id-marked views into a seven-slot array.
 * It casts six of them into the parent constructor and keeps the root RelativeLayout privately. No
 * data is bound: the dirty flag only marks that a rebind was asked for, and executeBindings clears
 * it without updating any view.
 */
package com.zennolor.arbohub.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.zennolor.arbohub.R;

public class PodcastLayoutBindingImpl extends PodcastLayoutBinding {
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Ids map to slots 1 to 6. For example, R.id.phv_podcast goes to slot 5, which the private
   * constructor passes as podcastView.
   */
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    sViewsWithIds.put(R.id.toolbar, 1);
    sViewsWithIds.put(R.id.iv_back_arrow, 2);
    sViewsWithIds.put(R.id.tv_header, 3);
    sViewsWithIds.put(R.id.tv_header2, 4);
    sViewsWithIds.put(R.id.phv_podcast, 5);
    sViewsWithIds.put(R.id.ad_view, 6);
  }

  /**
   * All bits are set, so the binding reports pending work from the start.
   */
  private long mDirtyFlags = -1L;

  private final RelativeLayout rootLayout;

  public PodcastLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Seven slots: the root plus six ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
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
        // Any nonzero value marks work as pending. requestRebind then schedules executeBindings,
        // which resets the flag to 0.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  private PodcastLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
      super(bindingComponent, root, 0
            , (com.google.android.gms.ads.AdView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.mindorks.placeholderview.PlaceHolderView) bindings[5]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        // Slot 0 is the root itself, found by tag. Holding it lets its tag be cleared before
        // setRootTag marks the root as belonging to this binding.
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
