/*
 * Shows a paged deals list that can be searched and filtered. Every load goes through fetchDeals:
 * from onCreateView, from the search box, from the filter screen's result and from the scroll
 * listener. Each response's callback updates the deals list the adapter shows, the page and
 * hasMorePages flags, and a copy in AppState.dealsRecent. Unlike CouponsFragment, a search keeps
 * the old items on screen until page 1 answers, and an empty first page clears the list and shows
 * emptyLayout. The scroll listener only asks for the next page while hasMorePages is true and
 * isLoadingPage is false.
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
import com.zennolor.arbohub.binding.AbstractSearchBinding;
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

public class DealsFragment extends Fragment {

    private AbstractSearchBinding binding;
    private DealsAdapter adapter;

    /**
     * Query of the most recent request; fetchDeals overwrites it on every call, so reloadDeals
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
     * Pages are 1-based. A new search or reloadDeals resets this to 1, and the scroll listener
     * asks for the next page, which is stored here once its request returns results.
     */
    private int page = 1;
    /**
     * Set true by any non-empty page and false by any empty one. onCreateView also sets it true
     * when it reshows held deals.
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
        // AppState.dealsRecent holds the deals shown after the last non-empty page received here. It decides whether the
        // list stays visible during the reload.
        if (AppState.dealsRecent.isEmpty()) {
            binding.cardView.setVisibility(View.GONE);
            binding.resultsRecyclerView.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmerAnimation();
        } else {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.resultsRecyclerView.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.GONE);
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
        fetchDeals(searchQuery, storeFilterTemp, catFilterTemp, page);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deals, container, false);

        //Search
        binding.searchEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    page = 1;
                    fetchDeals(v.getText().toString(), storeFilter, categoryFilter, page);
                    hideKeyboard();
                    binding.cardView.setVisibility(View.GONE);
                    binding.resultsRecyclerView.setVisibility(View.GONE);
                    binding.shimmerLayout.setVisibility(View.VISIBLE);
                    binding.shimmerLayout.startShimmerAnimation();
                    return true;
                }
                return false;
            }
        });

        //View list
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        // isAtEnd casts this layout manager to LinearLayoutManager, so it must stay one.
        binding.resultsRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.resultsRecyclerView.hasFixedSize();

        // "DEALS" is passed to the shared DealsAdapter, which CouponsFragment builds with
        // "COUPONS".
        adapter = new DealsAdapter(getContext(), deals, "DEALS");
        binding.resultsRecyclerView.getRecycledViewPool().clear();
        binding.resultsRecyclerView.setAdapter(adapter);

        // The first request is skipped when this instance already holds deals.
        if (deals.isEmpty()) {
            binding.cardView.setVisibility(View.GONE);
            binding.resultsRecyclerView.setVisibility(View.GONE);
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmerAnimation();

            fetchDeals(searchQuery, storeFilter, categoryFilter, page);
        } else {
            binding.cardView.setVisibility(View.VISIBLE);
            binding.resultsRecyclerView.setVisibility(View.VISIBLE);
            binding.shimmerLayout.setVisibility(View.GONE);

            // Reattaching to held deals redraws them and turns paging back on, even if an earlier
            // empty page had turned it off.
            binding.resultsRecyclerView.getRecycledViewPool().clear();
            adapter.notifyDataSetChanged();
            binding.emptyLayout.setVisibility(View.GONE);

            hasMorePages = true;
        }

        //Open filter activity
        binding.addButton.setOnClickListener(v -> {
            Intent startIntent = new Intent(getContext(), DealsFilterActivity.class);
            // Request code 4 must match the check in onActivityResult, or the filter result is
            // ignored.
            startActivityForResult(startIntent, 4);
        });

        //Lazy list
        binding.resultsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling comes to rest, so each stop causes one end-of-list
                // check.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Asks for page + 1 only at the bottom, while more pages are expected and
                    // isLoadingPage is false. Both callbacks clear isLoadingPage, so a failed
                    // request can be retried by the next scroll. contentLayout is shown while this
                    // page loads, and both callbacks hide it.
                    if (isAtEnd(binding.resultsRecyclerView) && hasMorePages && !isLoadingPage) {
                        binding.contentLayout.setVisibility(View.VISIBLE);
                        isLoadingPage = true;
                        fetchDeals(binding.searchEditText.getText().toString(), storeFilter, categoryFilter, page + 1);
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
        if (resultCode == Activity.RESULT_OK && requestCode == 4) {
            String result = data.getStringExtra("type");
            switch (result) {
                case "filter_apply":
                    reloadDeals();
                    break;
            }
        }
    }

    /**
     * Reports whether the last item is on screen, by checking if the first visible position plus
     * the visible child count reaches the item count. E.g. 20 items, first visible 15 and 5
     * children give 20 >= 20, true; with first visible 14 the sum is 19, false. With no items the
     * sum is -1 + 0, so the result is false.
     */
    public boolean isAtEnd(View view) {
        LinearLayoutManager layoutManager = (LinearLayoutManager) ((RecyclerView) view).getLayoutManager();

        visibleItemCount = layoutManager.getChildCount();
        totalItemCount = layoutManager.getItemCount();
        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();

        return (visibleItemCount + firstVisiblePosition) >= totalItemCount;
    }

    /**
     * Sends one deals request and applies its result in Retrofit's callback. The store and
     * category parameters shadow the fields, so the request uses exactly what the caller passed.
     * The query is recorded before sending, so it is kept even if the request fails. The page
     * field changes only when results arrive: if page is 2 and page 3 comes back empty, page stays
     * at 2.
     */
    private void fetchDeals(final String query, final String storeFilter, final String categoryFilter, final int page) {
        searchQuery = query;

        // Every argument other than query, filters and page is fixed. CouponsFragment sends 2
        // where this sends 1 and uses a different ApiFactory client.
        ApiFactory.createPriceeMainApi(getContext()).getDeals("deals", query, storeFilter, categoryFilter, 1, 10, "popularity_score", page, "asc")
                .enqueue(new Callback<Deal360ResponseModel>() {
                    @Override
                    public void onResponse(Call<Deal360ResponseModel> call, Response<Deal360ResponseModel> response) {
                        // The loading views are reset before the body is read, so they are hidden
                        // even when the parsing below throws.
                        binding.cardView.setVisibility(View.VISIBLE);
                        binding.resultsRecyclerView.setVisibility(View.VISIBLE);
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.stopShimmerAnimation();
                        binding.contentLayout.setVisibility(View.GONE);
                        isLoadingPage = false;

                        // For an error status Retrofit leaves body() null, so the size call throws
                        // and the catch only prints it. The list, page and hasMorePages then keep
                        // their values.
                        try {
                            // A non-empty first page replaces the list, a later one is appended,
                            // and paging stays on. An empty first page or an empty result with
                            // nothing held clears the list and shows emptyLayout. An empty later
                            // page keeps the list and stops paging.
                            if(response.body().getDeals360DataModelList().size() > 0) {
                                if (page == 1) {
                                    deals.clear();
                                }
                                DealsFragment.this.page = page;
                                deals.addAll(response.body().getDeals360DataModelList());

                                // Cleared before copying so it holds the whole current list, not
                                // only the newest page.
                                AppState.dealsRecent.clear();
                                AppState.dealsRecent.addAll(deals);

                                binding.resultsRecyclerView.getRecycledViewPool().clear();
                                adapter.notifyDataSetChanged();
                                binding.emptyLayout.setVisibility(View.GONE);

                                hasMorePages = true;
                            } else if (response.body().getDeals360DataModelList().size() == 0 && (page == 1 || deals.size() == 0)) {
                                deals.clear();
                                adapter.notifyDataSetChanged();
                                binding.resultsRecyclerView.setVisibility(View.GONE);
                                binding.emptyLayout.setVisibility(View.VISIBLE);

                                hasMorePages = false;
                            } else {
                                binding.resultsRecyclerView.setVisibility(View.VISIBLE);
                                binding.emptyLayout.setVisibility(View.GONE);

                                hasMorePages = false;
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Deal360ResponseModel> call, Throwable t) {
                        // Unlike a successful response, failure leaves the list contents, page and
                        // hasMorePages untouched and only resets the loading views.
                        binding.contentLayout.setVisibility(View.GONE);
                        isLoadingPage = false;
                        binding.cardView.setVisibility(View.VISIBLE);
                        binding.resultsRecyclerView.setVisibility(View.VISIBLE);
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.stopShimmerAnimation();
                        Log.e("tag", t.toString());
                    }
                });
    }
}
