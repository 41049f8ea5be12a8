/*
 * Abstract binding base for a product list screen: a card, a search field, an add button, a
 * RecyclerView of products with a shimmer container, and empty and content layouts. The
 * constructor keeps seven of the nine views it receives; the two ImageViews, ivIcon and ivImage,
 * are accepted but not stored.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ProductListBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvProduct;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final RelativeLayout layoutEmpty;

  @NonNull
  public final RelativeLayout layoutContent;

  @NonNull
  public final RecyclerView rvProducts;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  protected ProductListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvProduct, EditText etSearch, FloatingActionButton fabAdd, ImageView ivIcon,
      ImageView ivImage, RelativeLayout layoutEmpty, RelativeLayout layoutContent,
      RecyclerView rvProducts, ShimmerFrameLayout shimmerViewContainer) {
    // Each kept field takes the parameter of the same name, so the argument order of the
    // subclass's super call decides which view lands in each field.
    super(_bindingComponent, _root, _localFieldCount);
    this.cvProduct = cvProduct;
    this.etSearch = etSearch;
    this.fabAdd = fabAdd;
    this.layoutEmpty = layoutEmpty;
    this.layoutContent = layoutContent;
    this.rvProducts = rvProducts;
    this.shimmerViewContainer = shimmerViewContainer;
  }
}
