/*
 * Abstract binding base for the product search screen. It exposes the last-search card, the search
 * field and two RecyclerViews, one for recent searches and one for price suggestions. Of the ten
 * views the constructor receives, the search card, divider, back arrow, search icon, toolbar and
 * last-search text are not kept.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public abstract class SearchLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView cvLastSearch;

  @NonNull
  public final EditText etSearchProduct;

  @NonNull
  public final RecyclerView rvPriceSuggestions;

  @NonNull
  public final RecyclerView rvRecentSearch;

  protected SearchLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView cvLastSearch, CardView cvSearch, View divider, EditText etSearchProduct,
      AppCompatImageView ivBackArrow, ImageView ivSearch, RecyclerView rvPriceSuggestions,
      RecyclerView rvRecentSearch, RelativeLayout toolbar, TextView tvLastSearch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cvLastSearch = cvLastSearch;
    this.etSearchProduct = etSearchProduct;
    // SearchLayoutBindingImpl fills this from the view with id rv_pricee_suggestions.
    this.rvPriceSuggestions = rvPriceSuggestions;
    this.rvRecentSearch = rvRecentSearch;
  }
}
