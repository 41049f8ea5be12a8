/*
 * Binds a search screen under a CoordinatorLayout: a toolbar with a back arrow, a search card with
 * an icon, query text and close icon, a results RecyclerView, a load-more area, a shimmer
 * container, sort and filter texts, and a no-results view. mapBindings fills sixteen slots:
 * fourteen from sViewsWithIds, plus the root and an outer LinearLayout from their binding tags.
 * The private constructor hands the fourteen id-mapped views to the parent in its parameter order.
 * It keeps the two tagged views itself and clears their tags before registering the binding on the
 * root.
 */
package com.zennolor.arbohub.binding;

import android.databinding.ViewDataBinding;
import android.support.design.widget.CoordinatorLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.zennolor.arbohub.R;

public class SearchLayoutBinding2 extends SearchResultsBinding2 {

  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds;

  static {
    // Ids use slots 2 to 15, matching the array size of 16 passed to mapBindings. Slots 0 and 1
    // belong to the tagged CoordinatorLayout and LinearLayout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.toolbar, 2);
    sViewsWithIds.put(R.id.iv_back_arrow, 3);
    sViewsWithIds.put(R.id.cv_search, 4);
    sViewsWithIds.put(R.id.iv_search, 5);
    sViewsWithIds.put(R.id.tv_searched_value, 6);
    sViewsWithIds.put(R.id.iv_search_close, 7);
    sViewsWithIds.put(R.id.rv_pricee_results, 8);
    sViewsWithIds.put(R.id.rl_load_more, 9);
    sViewsWithIds.put(R.id.shimmer_view_container, 10);
    sViewsWithIds.put(R.id.ll_filter_layout, 11);
    sViewsWithIds.put(R.id.tv_sort_by, 12);
    sViewsWithIds.put(R.id.tv_filter, 13);
    sViewsWithIds.put(R.id.rl_no_items, 14);
    sViewsWithIds.put(R.id.iv_no_results_image, 15);
  }
  private long mDirtyFlags = -1L;
  // views
  private final CoordinatorLayout coordinatorLayout;
  private final LinearLayout filterLayout;

  public SearchLayoutBinding2(android.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }

  private SearchLayoutBinding2(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots go to the parent by position, not by name. For example, slot 8 (rv_pricee_results)
    // fills rvRestaurantLists and becomes resultsList, slot 10 fills shimmerViewContainer, and
    // slot 15 (iv_no_results_image) fills ivFoodImage.
    super(bindingComponent, root, 0
        , (android.support.v7.widget.CardView) bindings[4]
        , (android.support.v7.widget.AppCompatImageView) bindings[3]
        , (android.widget.ImageView) bindings[15]
        , (android.widget.ImageView) bindings[5]
        , (android.support.v7.widget.AppCompatImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.RelativeLayout) bindings[9]
        , (android.widget.RelativeLayout) bindings[14]
        , (android.support.v7.widget.RecyclerView) bindings[8]
        , (com.facebook.shimmer.ShimmerFrameLayout) bindings[10]
        , (android.widget.RelativeLayout) bindings[2]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        );
    this.coordinatorLayout = (android.support.design.widget.CoordinatorLayout) bindings[0];
    this.coordinatorLayout.setTag(null);
    // This LinearLayout is found by its binding tag rather than by id, and it is kept here rather
    // than passed to the parent.
    this.filterLayout = (android.widget.LinearLayout) bindings[1];
    this.filterLayout.setTag(null);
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
