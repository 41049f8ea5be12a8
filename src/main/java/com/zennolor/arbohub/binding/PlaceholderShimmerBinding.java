/*
 * Base for a list screen built on a PlaceHolderView with a shimmer loading container. Of its eight
 * view arguments, the constructor keeps three as public fields and drops the rest, including the
 * empty-results, layout and header views.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mindorks.placeholderview.PlaceHolderView;

public abstract class PlaceholderShimmerBinding extends ViewDataBinding {

  public final AppCompatImageView flLoadMore;
  public final PlaceHolderView placeHolderView;
  public final ShimmerFrameLayout shimmerContainer;

protected PlaceholderShimmerBinding(Object bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.AppCompatImageView ivClear
      , android.support.v7.widget.AppCompatImageView ivLoadMore
      , android.support.v7.widget.AppCompatImageView ivemptyresults
      , android.widget.LinearLayout llLayout
      , com.mindorks.placeholderview.PlaceHolderView placeholderView
      , android.widget.RelativeLayout rlParent
      , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
      , android.widget.TextView tvHeader
      ) {
    super(bindingComponent, root, localFieldCount);
    // flLoadMore receives the first image argument, ivClear. The ivLoadMore argument is not stored
    // anywhere.
    this.flLoadMore = ivClear;
    this.placeHolderView = placeholderView;
    this.shimmerContainer = shimmerViewContainer;
  }
}
