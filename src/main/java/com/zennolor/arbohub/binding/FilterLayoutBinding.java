/*
 * Abstract binding base for the filter screen: a search field, a back arrow, a results list with a
 * shimmer placeholder, and the apply, clear-all, close and store and category filter texts. The
 * constructor receives fifteen views in a fixed order and keeps nine as public final fields. The
 * divider, search row, bottom and clear-all layouts, toolbar and filter tag text are dropped.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class FilterLayoutBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFilterSearch;

  @NonNull
  public final AppCompatImageView ivBackArrow;

  @NonNull
  public final RecyclerView rvFilterContent;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvCategoriesFilter;

  @NonNull
  public final TextView tvClearAll;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvStoresFilter;

  /**
   * Arguments are positional and must match the order FilterLayoutBindingImpl passes its casts in;
   * for example, etFilterSearch comes second, from slot 10.
   */
  protected FilterLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View divider, EditText etFilterSearch, AppCompatImageView ivBackArrow,
      LinearLayout llFilterSearch, RelativeLayout rlBottomLayout,
      RelativeLayout rlFilterClearAllLayout, RecyclerView rvFilterContent,
      ShimmerFrameLayout shimmerViewContainer, RelativeLayout toolbar, TextView tvApply,
      TextView tvCategoriesFilter, TextView tvClearAll, TextView tvClose, TextView tvFilterTag,
      TextView tvStoresFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFilterSearch = etFilterSearch;
    this.ivBackArrow = ivBackArrow;
    this.rvFilterContent = rvFilterContent;
    this.shimmerViewContainer = shimmerViewContainer;
    this.tvApply = tvApply;
    this.tvCategoriesFilter = tvCategoriesFilter;
    this.tvClearAll = tvClearAll;
    this.tvClose = tvClose;
    this.tvStoresFilter = tvStoresFilter;
  }
}
