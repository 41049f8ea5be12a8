/*
 * Holds a parent LinearLayout, a RecyclerView and a ShimmerFrameLayout as public final fields so
 * code can reach them directly. The RelativeLayout argument between llParent and rvList is taken
 * by position but not exposed.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {
  public final LinearLayout llParent;

  public final RecyclerView rvList;

  public final ShimmerFrameLayout shimmerLayout;

  protected ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llParent, RelativeLayout rlContainer, RecyclerView rvList,
      ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llParent = llParent;
    this.rvList = rvList;
    this.shimmerLayout = shimmerLayout;
  }
}
