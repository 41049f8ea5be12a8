/*
 * Shows a screen where the user ticks deal stores and categories, keeping both option lists in
 * AppState, which outlives the screen. onCreate sets up the views, then either fetches the lists
 * through loadFilters or reuses AppState, and both paths simulate a tap on the stores tab to build
 * the first adapter. onClick switches tabs by building a fresh adapter over the matching AppState
 * list, and the search box feeds filterItems, which narrows whichever list filterType names. Apply
 * and Clear All finish with a filter_apply result, while the back arrow and close only go back.
 */
package com.zennolor.arbohub.deals360.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.deals360.model.Deals360FilterCatModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterResponseModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterStoresModel;
import com.zennolor.arbohub.binding.FilterLayoutBinding;
import com.zennolor.arbohub.deals.adapter.FilterCategoryAdapter;
import com.zennolor.arbohub.deals.adapter.FilterStoresAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DealsFilterActivity extends BaseActivity implements View.OnClickListener {
    private Context context;
    private FilterLayoutBinding binding;
    private LinearLayoutManager layoutManager;
    /**
     * After a fetch, these are the same list objects that AppState holds, not copies.
     */
    private List<Deals360FilterCatModel> catModels = new ArrayList<>();
    private List<Deals360FilterStoresModel> storeModels = new ArrayList<>();
    /**
     * Selects which list filterItems searches. It is empty until a tab is chosen, so typing before
     * then changes nothing.
     */
    private String filterType = "";
    /**
     * Rebuilt on every tab press. filterItems pushes search results into whichever adapter matches
     * filterType.
     */
    private FilterCategoryAdapter catAdapter;
    private FilterStoresAdapter storesAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deals_filter);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_deals_filter);
        // Shows the shimmer placeholder and hides the list until data is ready.
        binding.shimmerViewContainer.setVisibility(View.VISIBLE);
        binding.shimmerViewContainer.startShimmerAnimation();
        binding.rvFilterContent.setVisibility(View.GONE);
        // Must run before loadFilters or performClick, because it registers the click listener
        // that performClick triggers.
        initViews();
        // Fetch when either cached list is empty; a fetch refills only the empty one, so earlier ticks
        // survive reopening the screen.
        if (AppState.dealsCategoryFilters.isEmpty() || AppState.dealsStoreFilters.isEmpty()) {
            loadFilters();
        } else {
            binding.shimmerViewContainer.setVisibility(View.GONE);
            binding.shimmerViewContainer.stopShimmerAnimation();
            binding.rvFilterContent.setVisibility(View.VISIBLE);
            // Runs onClick as a tap on tvStoresFilter would, which builds the first list's adapter.
            binding.tvStoresFilter.performClick();
        }
    }

    /**
     * Fetches both option lists once and fills only the AppState list that is still empty, then
     * shows the stores tab.
     */
    private void loadFilters() {
        // Requests the combined store and category lists with the argument all. enqueue runs the
        // call off the main thread, and Retrofit on Android delivers the callback on the main
        // thread, so views can be changed there.
        Call<Deals360FilterResponseModel> call = ApiFactory.createPriceeFallbackApi(this).getDealsCatStoreList("all");
        call.enqueue(new Callback<Deals360FilterResponseModel>() {
            @Override
            public void onResponse(Call<Deals360FilterResponseModel> call, Response<Deals360FilterResponseModel> response) {

                // Hides the placeholder before the body is read, so an empty or broken reply still
                // reveals the list view.
                binding.shimmerViewContainer.setVisibility(View.GONE);
                binding.shimmerViewContainer.stopShimmerAnimation();
                binding.rvFilterContent.setVisibility(View.VISIBLE);
                // A null body or null data throws inside this block. The catch prints the error
                // and leaves the AppState lists as they were.
                try {
                    if (AppState.dealsStoreFilters.size() == 0) {
                        // Each fresh store is unticked, then the list object itself goes into
                        // AppState. Later ticks on these models are therefore what the caller
                        // reads after Apply.
                        storeModels = response.body().getDealsFilterDataModel().getDelas360FilterStoresModels();
                        for (int i = 0; i < storeModels.size(); i++) {
                            storeModels.get(i).setChecked(false);
                        }
                        AppState.dealsStoreFilters = storeModels;
                        // Builds the stores adapter from AppState, which now holds the fresh list.
                        binding.tvStoresFilter.performClick();
                    } else {
                        binding.tvStoresFilter.performClick();
                    }
                    // Categories are stored after the stores tab is built. They appear only when
                    // the categories tab is pressed, and its onClick reads AppState at that
                    // moment.
                    if (AppState.dealsCategoryFilters.size() == 0) {
                        catModels = response.body().getDealsFilterDataModel().getDeals360FilterCatModels();
                        for (int i = 0; i < catModels.size(); i++) {
                            catModels.get(i).setChecked(false);
                        }
                        AppState.dealsCategoryFilters = catModels;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            // On failure the placeholder is removed and whatever list is in AppState, possibly
            // empty, is left in view. No new request is made here, and retryNetwork below does
            // nothing.
            @Override
            public void onFailure(Call<Deals360FilterResponseModel> call, Throwable t) {

                binding.shimmerViewContainer.setVisibility(View.GONE);
                binding.shimmerViewContainer.stopShimmerAnimation();
                binding.rvFilterContent.setVisibility(View.VISIBLE);

                Log.e("tag", t.toString());
            }
        });
    }

    @Override
    public void retryNetwork(String method) {

    }

    /**
     * Wires every button to onClick and the search box to filterItems. The single layoutManager is
     * shared by both tabs' adapters on the same RecyclerView.
     */
    private void initViews() {
        context = this;
        layoutManager = new LinearLayoutManager(context);
        binding.tvStoresFilter.setOnClickListener(this);
        binding.tvCategoriesFilter.setOnClickListener(this);
        binding.tvClearAll.setOnClickListener(this);
        binding.tvClose.setOnClickListener(this);
        binding.tvApply.setOnClickListener(this);
        binding.ivBackArrow.setOnClickListener(this);
        binding.etFilterSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Runs after each edit, so every keystroke rescans the whole AppState list for the
                // current tab.
                filterItems(editable.toString());
            }
        });
    }


    @Override
    public void onClick(View v) {
        // Only the Clear All and Apply branches put this intent to use.
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.tv_stores_filter:
                filterType = "STORE";
                binding.tvStoresFilter.setTextColor(ContextCompat.getColor(this, R.color.watermelon));
                binding.tvStoresFilter.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                binding.tvCategoriesFilter.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                binding.tvCategoriesFilter.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.etFilterSearch.setHint(getResources().getString(R.string.search_stores_tag));
                // A new adapter over the full AppState list replaces any search-narrowed one, even
                // though the search box keeps its text.
                storesAdapter = new FilterStoresAdapter(this, AppState.dealsStoreFilters);
                binding.rvFilterContent.setLayoutManager(layoutManager);
                binding.rvFilterContent.setAdapter(storesAdapter);
                binding.rvFilterContent.hasFixedSize();
                break;
            case R.id.tv_categories_filter:
                filterType = "CATEGORY";
                binding.tvCategoriesFilter.setTextColor(ContextCompat.getColor(this, R.color.watermelon));
                binding.tvCategoriesFilter.setBackgroundColor(ContextCompat.getColor(this, R.color.white));
                binding.tvStoresFilter.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.tvStoresFilter.setBackgroundColor(ContextCompat.getColor(this, R.color.transparent));
                binding.etFilterSearch.setHint(getResources().getString(R.string.search_cat_tag));
                catAdapter = new FilterCategoryAdapter(this, AppState.dealsCategoryFilters);
                binding.rvFilterContent.setLayoutManager(layoutManager);
                binding.rvFilterContent.setAdapter(catAdapter);
                binding.rvFilterContent.hasFixedSize();
                break;
            // Unticks both lists in place, then returns the same filter_apply result as Apply, so
            // the caller sees a selection with nothing ticked.
            case R.id.tv_clear_all:
                for (Deals360FilterStoresModel model : AppState.dealsStoreFilters) {
                    model.setChecked(false);
                }
                for (Deals360FilterCatModel model : AppState.dealsCategoryFilters) {
                    model.setChecked(false);
                }
                intent.putExtra("type", "filter_apply");
                setResult(RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_apply:
                // The intent carries only the type extra. The chosen filters are read from the
                // isChecked flags in the AppState lists.
                intent.putExtra("type", "filter_apply");
                setResult(RESULT_OK, intent);
                finish();
                break;
            // The back arrow and close never call setResult, so the caller receives the default
            // RESULT_CANCELED.
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_close:
                onBackPressed();
                break;
        }

    }

    /**
     * Keeps items whose name contains the search text, ignoring case; for example, "HO" matches
     * "Shoes". An empty search matches every name and so restores the full list. When nothing
     * matches, the adapter keeps showing its previous items. The narrowed list holds the same
     * model objects, so ticking one still changes the AppState entry.
     */
    void filterItems(String search) {
        if (filterType.equalsIgnoreCase("STORE")) {
            List<Deals360FilterStoresModel> filterStoresModels = new ArrayList<>();
            for (Deals360FilterStoresModel model : AppState.dealsStoreFilters) {
                if (model.getName().toLowerCase().contains(search.toLowerCase())) {
                    filterStoresModels.add(model);
                }
            }
            if (filterStoresModels.size() != 0) {
                storesAdapter.setStores(filterStoresModels);
            }
        } else if (filterType.equalsIgnoreCase("CATEGORY")) {
            List<Deals360FilterCatModel> filterCatModels = new ArrayList<>();
            for (Deals360FilterCatModel model : AppState.dealsCategoryFilters) {
                if (model.getName().toLowerCase().contains(search.toLowerCase())) {
                    filterCatModels.add(model);
                }
            }
            if (filterCatModels.size() != 0) {
                catAdapter.setCategories(filterCatModels);

            }
        }
    }
}
