/*
 * Base for search result layouts. The constructor receives fourteen views and keeps nine as public
 * fields, several under names that differ from their parameters, such as resultsList for
 * rvRestaurantLists and container for llResultLayout. The cardView, ivFoodImage, ivRating and
 * tvEmptyMsg arguments are not stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class SearchResultsBinding2 extends ViewDataBinding {

  public final AppCompatImageView cardView1;
  public final LinearLayout container;
  public final RelativeLayout headerLayout;
  public final RelativeLayout loadMoreLayout;
  public final RecyclerView resultsList;
  public final ShimmerFrameLayout shimmerContainer;
  public final TextView tvPrice;
  public final TextView tvRating;
  public final TextView tvResultName;

protected SearchResultsBinding2(Object bindingComponent, View root, int localFieldCount
      , android.support.v7.widget.CardView cardView
      , android.support.v7.widget.AppCompatImageView cardView1
      , android.widget.ImageView ivFoodImage
      , android.widget.ImageView ivRating
      , android.support.v7.widget.AppCompatImageView ivResultImage
      , android.widget.LinearLayout llResultLayout
      , android.widget.RelativeLayout rlHeaderLayout
      , android.widget.RelativeLayout rlLoadMore
      , android.support.v7.widget.RecyclerView rvRestaurantLists
      , com.facebook.shimmer.ShimmerFrameLayout shimmerViewContainer
      , android.widget.RelativeLayout tvEmptyMsg
      , android.widget.TextView tvPrice
      , android.widget.TextView tvRating
      , android.widget.TextView tvResultName
      ) {
    super(bindingComponent, root, localFieldCount);
    // The cardView1 field takes the fifth argument, ivResultImage; the second argument, also named
    // cardView1, is not stored. In SearchLayoutBinding2 that fifth argument is slot 7, the
    // iv_search_close view.
    this.cardView1 = ivResultImage;
    this.container = llResultLayout;
    this.headerLayout = rlHeaderLayout;
    this.loadMoreLayout = rlLoadMore;
    this.resultsList = rvRestaurantLists;
    this.shimmerContainer = shimmerViewContainer;
    this.tvPrice = tvPrice;
    this.tvRating = tvRating;
    this.tvResultName = tvResultName;
  }
}
