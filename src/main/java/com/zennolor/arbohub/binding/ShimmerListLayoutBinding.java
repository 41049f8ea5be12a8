/*
 * Gives typed access to a list screen built from a SwipeRefreshLayout, a NestedScrollView, two
 * ShimmerFrameLayouts, two RecyclerViews, a PlaceHolderView, a card with images and six numbered
 * text views. The constructor passes binding setup to ViewDataBinding and stores twenty-one of the
 * twenty-four views it receives as public final fields. It assigns by name, so field order and
 * parameter order need not match.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.mindorks.placeholderview.PlaceHolderView;

public abstract class ShimmerListLayoutBinding extends ViewDataBinding {
  public final CardView cardView;

  public final AppCompatImageView ivFirst;

  public final AppCompatImageView ivSecond;

  public final AppCompatImageView ivThird;

  public final LinearLayout llFirst;

  public final LinearLayout llSecond;

  public final LinearLayout llThird;

  public final NestedScrollView nestedScrollView;

  public final PlaceHolderView placeHolderView;

  public final RelativeLayout rootLayout;

  public final RecyclerView rvFirst;

  public final RecyclerView rvSecond;

  /**
   * ShimmerFrameLayout draws a shimmer animation over its children. Callers start and stop that
   * animation through these references.
   */
  public final ShimmerFrameLayout shimmerFirst;

  public final ShimmerFrameLayout shimmerSecond;

  /**
   * SwipeRefreshLayout shows a refresh indicator after the user's swipe gesture. Callers must end
   * that refreshing state themselves through this reference.
   */
  public final SwipeRefreshLayout swipeRefresh;

  public final TextView tvFive;

  public final TextView tvFour;

  public final TextView tvOne;

  public final TextView tvSix;

  public final TextView tvThree;

  public final TextView tvTwo;

  /**
   * Parameters run in layout order, with tvItem and tvSubItem placed between tvThree and tvFour. A
   * subclass must pass views in exactly this order. Many neighbouring parameters share a type, so
   * a shifted argument would put, for example, tvFour's view into tvFive's field without a cast
   * error.
   */
  protected ShimmerListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cardView, FrameLayout flContainer, AppCompatImageView ivFirst,
      AppCompatImageView ivSecond, AppCompatImageView ivThird, LinearLayout llFirst,
      LinearLayout llSecond, LinearLayout llThird, NestedScrollView nestedScrollView,
      PlaceHolderView placeHolderView, RelativeLayout rootLayout, RecyclerView rvFirst,
      RecyclerView rvSecond, ShimmerFrameLayout shimmerFirst, ShimmerFrameLayout shimmerSecond,
      SwipeRefreshLayout swipeRefresh, TextView tvOne, TextView tvTwo, TextView tvThree,
      TextView tvItem, TextView tvSubItem, TextView tvFour, TextView tvFive, TextView tvSix) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.llFirst = llFirst;
    this.llSecond = llSecond;
    this.llThird = llThird;
    this.nestedScrollView = nestedScrollView;
    this.placeHolderView = placeHolderView;
    this.rootLayout = rootLayout;
    this.rvFirst = rvFirst;
    this.rvSecond = rvSecond;
    this.shimmerFirst = shimmerFirst;
    this.shimmerSecond = shimmerSecond;
    this.swipeRefresh = swipeRefresh;
    this.tvOne = tvOne;
    this.tvTwo = tvTwo;
    this.tvThree = tvThree;
    this.tvFour = tvFour;
    this.tvFive = tvFive;
    this.tvSix = tvSix;
  }
}
