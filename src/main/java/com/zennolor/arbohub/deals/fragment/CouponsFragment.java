/*
 * Shows a paged list of coupon deals that a search box and a filter screen can narrow down.
 * onCreateView wires the views and starts the first request. Every later load also goes through
 * fetchCoupons: from a search, from the filter screen's result via onActivityResult and
 * reloadDeals, or from the scroll listener reaching the end of the list. The fetchCoupons callback
 * appends to the deals list the adapter shows, updates page and hasMorePages, and copies the list
 * into AppState.dealsFeatured. The scroll listener only asks for another page while hasMorePages
 * is true and isLoadingPage is false.
 */
package com.zennolor.arbohub.deals.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ProductListBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.deals360.model.Deal360ResponseModel;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterCatModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterStoresModel;
import com.zennolor.arbohub.deals360.ui.activity.DealsFilterActivity;
import com.zennolor.arbohub.deals.adapter.DealsAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CouponsFragment extends Fragment {
    private ProductListBinding binding;
    private LinearLayoutManager layoutManager;
    private DealsAdapter adapter;

    /**
     * Query of the most recent request; fetchCoupons overwrites it on every call, so reloadDeals
     * repeats the current search with the new filters.
     */
    private String searchQuery = "";
    /**
     * Comma-joined names of the checked stores, rebuilt by reloadDeals and reused by the search
     * box and the scroll listener; empty when nothing is checked.
     */
    private String storeFilter = "";
    private String categoryFilter = "";
    /**
     * Passed to DealsAdapter; the code here changes it in place and then calls
     * notifyDataSetChanged.
     */
    List<Deals360DataModel> deals = new ArrayList<>();

    /**
     * Scratch values that isAtEnd overwrites on each call.
     */
    int visibleItemCount, totalItemCount, firstVisiblePosition;
    /**
     * Pages are 1-based. reloadDeals resets this to 1, and the scroll listener asks for the next
     * page, which is stored here once its request returns results.
     */
    private int page = 1;
    /**
     * Set true by any non-empty page and false by any empty one; only a later non-empty response
     * turns paging back on.
     */
    private boolean hasMorePages = true;
    /**
     * True while a page request started by the scroll listener is in flight.
     */
    private boolean isLoadingPage = false;

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Hides the keyboard from the view that has focus in the host activity, so it needs the
     * fragment attached and some view focused.
     */
    public void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Rebuilds the store and category filter strings from the checked entries in AppState, then
     * restarts from page 1 with the last search query. Called after the filter screen returns
     * filter_apply.
     */
    private void reloadDeals() {
        // AppState.dealsFeatured holds the deals listed after the last non-empty page. It decides
        // whether there is anything to keep on screen while reloading.
        if (AppState.dealsFeatured.isEmpty()) {
            binding.layoutContent.setVisibility(View.GONE);
            binding.cvProduct.setVisibility(View.GONE);
            binding.rvProducts.setVisibility(View.GONE);
            binding.shimmerViewContainer.setVisibility(View.VISIBLE);
            binding.shimmerViewContainer.startShimmerAnimation();
        } else {
            binding.layoutContent.setVisibility(View.GONE);
            binding.cvProduct.setVisibility(View.VISIBLE);
            binding.rvProducts.setVisibility(View.VISIBLE);
            binding.shimmerViewContainer.setVisibility(View.GONE);
            binding.shimmerViewContainer.startShimmerAnimation();
        }

        //Store filter settings
        String storeFilterTemp = "";
        for (Deals360FilterStoresModel model : AppState.dealsStoreFilters) {
            if (model.isChecked()) {
                if (!storeFilterTemp.isEmpty()) {
                   storeFilterTemp += "," + model.getName();
                } else {
                    storeFilterTemp += model.getName();
                }
                model.getName();
            }
        }
        storeFilter = storeFilterTemp;

        //Category filter settings
        String catFilterTemp = "";
        for (Deals360FilterCatModel model : AppState.dealsCategoryFilters) {
            if (model.isChecked()) {
                if (!catFilterTemp.isEmpty()) {
                    catFilterTemp += "," + model.getName();
                } else {
                    catFilterTemp += model.getName();
                }
                model.getName();
            }
        }
        categoryFilter = catFilterTemp;

        //Reload deals
        deals.clear();
        adapter.notifyDataSetChanged();
        page = 1;
        fetchCoupons(searchQuery, storeFilterTemp, catFilterTemp, page);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_coupons, container, false);

        //Search
        binding.etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    page = 1;
                    deals.clear();
                    adapter.notifyDataSetChanged();
                    fetchCoupons(v.getText().toString(), storeFilter, categoryFilter, page);
                    hideKeyboard();
                    binding.cvProduct.setVisibility(View.GONE);
                    binding.rvProducts.setVisibility(View.GONE);
                    binding.shimmerViewContainer.setVisibility(View.VISIBLE);
                    binding.shimmerViewContainer.startShimmerAnimation();
                    return true;
                }
                return false;
            }
        });

        //View list
        layoutManager = new LinearLayoutManager(getContext());
        // "COUPONS" is passed to the shared DealsAdapter, which DealsFragment builds with "DEALS".
        adapter = new DealsAdapter(getContext(), deals, "COUPONS");
        binding.rvProducts.setLayoutManager(layoutManager);
        binding.rvProducts.hasFixedSize();
        binding.rvProducts.getRecycledViewPool().clear();
        binding.rvProducts.setAdapter(adapter);

        // A fresh instance starts empty and fetches page 1; an instance that already holds deals
        // from an earlier view shows them without a new request.
        if (deals.isEmpty()) {
            binding.shimmerViewContainer.setVisibility(View.VISIBLE);
            binding.shimmerViewContainer.startShimmerAnimation();
            binding.rvProducts.setVisibility(View.GONE);

            fetchCoupons(searchQuery, storeFilter, categoryFilter, page);
        } else {
            binding.shimmerViewContainer.setVisibility(View.GONE);
            binding.rvProducts.setVisibility(View.VISIBLE);
        }

        //Open filter activity
        binding.fabAdd.setOnClickListener(v -> {
            Intent startIntent = new Intent(getContext(), DealsFilterActivity.class);
            // Request code 5 must match the check in onActivityResult, or the filter result is
            // ignored.
            startActivityForResult(startIntent, 5);
        });

        //Lazy list
        binding.rvProducts.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling comes to rest, so each stop causes one end-of-list
                // check rather than one per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Asks for page + 1 only at the bottom, while more pages are expected and
                    // isLoadingPage is false. Both callbacks clear isLoadingPage, so after a
                    // failed request the next scroll can retry. layoutEmpty is shown while this
                    // page loads, and both callbacks hide it.
                    if (isAtEnd(binding.rvProducts) && hasMorePages && !isLoadingPage) {
                        binding.layoutEmpty.setVisibility(View.VISIBLE);
                        isLoadingPage = true;
                        fetchCoupons(binding.etSearch.getText().toString(), storeFilter, categoryFilter, page + 1);
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful result from the filter screen started above is handled, and only its
        // filter_apply type reloads; any other type does nothing.
        if (resultCode == Activity.RESULT_OK && requestCode == 5) {
            String result = data.getStringExtra("type");
            switch (result) {
                case "filter_apply":
                    reloadDeals();
                    break;
            }
        }
    }

    /**
     * Sends one deals request and applies its result in Retrofit's callback. The store and
     * category parameters shadow the fields of the same name, so the request uses exactly what the
     * caller passed. The query is recorded before sending, so it is kept even if the request
     * fails. The page field changes only when results arrive: if page is 3 and page 4 comes back
     * empty, page stays at 3.
     */
    private void fetchCoupons(final String query, final String storeFilter, final String categoryFilter, final int page) {
        searchQuery = query;
        // Every argument other than query, filters and page is fixed. DealsFragment sends 1 where
        // this sends 2 and uses a different ApiFactory client.
        ApiFactory.createPriceeBaseApi(getContext()).getDeals("deals", query, storeFilter, categoryFilter, 2, 10, "popularity_score", page, "asc")
                .enqueue(new Callback<Deal360ResponseModel>() {
                    @Override
                    public void onResponse(Call<Deal360ResponseModel> call, Response<Deal360ResponseModel> response) {
                        // The loading views are reset before the body is read, so they are hidden
                        // even when the parsing below throws.
                        binding.cvProduct.setVisibility(View.VISIBLE);
                        binding.rvProducts.setVisibility(View.VISIBLE);
                        binding.shimmerViewContainer.setVisibility(View.GONE);
                        binding.shimmerViewContainer.stopShimmerAnimation();
                        binding.layoutEmpty.setVisibility(View.GONE);
                        isLoadingPage = false;

                        // For an error status Retrofit leaves body() null, so the size call throws
                        // and the catch only prints it. The list, page and hasMorePages then keep
                        // their values.
                        try {
                            // There are three outcomes. A non-empty page is appended to the list,
                            // which page 1 clears first, and keeps paging on. An empty result with
                            // nothing held shows
                            // layoutContent instead of the list. An empty later page keeps the
                            // list and stops paging.
                            if(response.body().getDeals360DataModelList().size() > 0) {
                                if (page == 1) {
                                    deals.clear();
                                }
                                CouponsFragment.this.page = page;
                                binding.rvProducts.setVisibility(View.VISIBLE);
                                binding.layoutContent.setVisibility(View.GONE);

                                deals.addAll(response.body().getDeals360DataModelList());

                                // Cleared before copying so it holds the whole current list, not
                                // only the newest page.
                                AppState.dealsFeatured.clear();
                                AppState.dealsFeatured.addAll(deals);
                                binding.rvProducts.getRecycledViewPool().clear();
                                adapter.notifyDataSetChanged();

                                hasMorePages = true;
                            } else if (response.body().getDeals360DataModelList().size() == 0 && deals.size() == 0) {
                                binding.rvProducts.setVisibility(View.GONE);
                                binding.layoutContent.setVisibility(View.VISIBLE);

                                hasMorePages = false;
                            } else {
                                binding.rvProducts.setVisibility(View.VISIBLE);
                                binding.layoutContent.setVisibility(View.GONE);

                                hasMorePages = false;
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Deal360ResponseModel> call, Throwable t) {
                        binding.layoutEmpty.setVisibility(View.GONE);
                        isLoadingPage = false;
                        binding.cvProduct.setVisibility(View.VISIBLE);
                        binding.rvProducts.setVisibility(View.VISIBLE);
                        binding.shimmerViewContainer.setVisibility(View.GONE);
                        binding.shimmerViewContainer.stopShimmerAnimation();
                        Log.e("tag", t.toString());
                    }
                });
    }

    /**
     * Reports whether the last item is on screen, by checking if the first visible position plus
     * the visible child count reaches the item count. E.g. 10 items, first visible 6 and 4
     * children give 10 >= 10, true; with first visible 5 the sum is 9, false. With no items the
     * first position is -1, so -1 >= 0 is false. The casts need a RecyclerView with a
     * LinearLayoutManager.
     */
    public boolean isAtEnd(View view) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) view).getLayoutManager();

        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        return (visibleItemCount + firstVisiblePosition) >= totalItemCount;
    }
}
