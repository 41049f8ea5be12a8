/*
 * Runs the product search screen: it shows the user's recent searches and fetches product
 * suggestions from the pricee API while the user types. onCreate binds the layout, then sets up
 * the back arrow, the text watcher and the recent list, in that order. setupSearchWatcher assigns
 * the context and layoutManager fields that the later steps rely on. Recent searches come from a
 * JSON list in shared preferences, and fetched suggestions take over the visible list. openResults
 * starts PriceeResultsActivity with the chosen product's name and category.
 */
package com.zennolor.arbohub.pricee.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.SearchLayoutBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.pricee.adapter.RecentSearchAdapter;
import com.zennolor.arbohub.pricee.adapter.SearchSuggestionAdapter;
import com.zennolor.arbohub.pricee.model.PriceeSearchDataModel;
import com.zennolor.arbohub.pricee.model.PriceeSearchSuggestionResponseModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceeSearchActivity extends BaseActivity implements View.OnClickListener {

    private Context context;
    private SearchLayoutBinding binding;
    private LinearLayoutManager layoutManager;
    private SearchSuggestionAdapter suggestionAdapter;

    private ImageView backArrow;

    /**
     * Besides adding the watcher, this stores the activity as context and creates the layout
     * manager later reused for the suggestion list. It therefore has to run before
     * loadRecentSearches, fetchSuggestions or openResults.
     */
    private void setupSearchWatcher() {
        context = this;
        layoutManager = new LinearLayoutManager(this);
        binding.etSearchProduct.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Suggestions are fetched once the field holds three or more characters.
                if (s.length() > 2) {
                    fetchSuggestions(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setupBackArrow(){
        backArrow = findViewById(R.id.iv_back_arrow);
        backArrow.setOnClickListener(this);
    }
    /**
     * Parses the JSON stored under last_five_pricee_search into search models and shows at most
     * five of them, newest first.
     */
    private void loadRecentSearches() {
        List<PriceeSearchDataModel> recentSearchList = new ArrayList<>();
        String spLastFiveResult = sharedPrefManager.getString2("last_five_pricee_search");

        java.lang.reflect.Type type = new TypeToken<List<PriceeSearchDataModel>>() {
        }.getType();
        List<PriceeSearchDataModel> pt = new Gson().fromJson(spLastFiveResult, type);
        // A null parse result only hides cvLastSearch; rvRecentSearch keeps whatever visibility
        // it had.
        if(pt != null) {
            if (pt.size() > 0) {
                // Recent entries use cvLastSearch/rvPriceSuggestions and hide rvRecentSearch.
                // Fetched suggestions use the opposite pair.
                binding.cvLastSearch.setVisibility(View.VISIBLE);
                binding.rvRecentSearch.setVisibility(View.GONE);
                RecentSearchAdapter adapter;
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                // Reversing first puts the most recently saved entries at the front, so
                // deduplication keeps the newest copy and the cap keeps the newest entries. For
                // example, eight stored entries with two duplicates leave six, of which the first
                // five are shown.
                Collections.reverse(pt);
                pt = removeDuplicates(pt);
                if(pt.size() > 5) {
                    for(int i =0;i<5;i++) {
                        recentSearchList.add(pt.get(i));
                    }
                    adapter = new RecentSearchAdapter(context, recentSearchList);
                }
                else{
                    adapter = new RecentSearchAdapter(context, pt);
                }
                // The recent list uses rvPriceSuggestions with its own local layout manager,
                // separate from the field used later for rvRecentSearch.
                binding.rvPriceSuggestions.setLayoutManager(layoutManager);
                binding.rvPriceSuggestions.hasFixedSize();
                binding.rvPriceSuggestions.setAdapter(adapter);
            } else {
                binding.cvLastSearch.setVisibility(View.GONE);
                binding.rvRecentSearch.setVisibility(View.VISIBLE);
            }
        }
        else{
            binding.cvLastSearch.setVisibility(View.GONE);
        }
    }


    @Override
    public void onClick(View v) {
        // Only the back arrow is handled; clicks from any other view have no effect.
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricee_search);
        binding = DataBindingUtil.setContentView(PriceeSearchActivity.this, R.layout.activity_pricee_search);
        setupBackArrow();
        setupSearchWatcher();
        loadRecentSearches();
    }

    @Override
    public void retryNetwork(String typeServiceCall) {

    }

    /**
     * Keeps the first occurrence of each product, comparing category and name without regard to
     * case, and preserves input order. For example, [Phone/TV, phone/tv, Phone/Radio] becomes
     * [Phone/TV, Phone/Radio]. Each item is checked against every item already kept, so the cost
     * grows with the square of the list length.
     */
    private List<PriceeSearchDataModel> removeDuplicates(List<PriceeSearchDataModel> pt) {
        List<PriceeSearchDataModel> tempList = new ArrayList<>();
        boolean contains = false;
        for (PriceeSearchDataModel item : pt) {
            for (PriceeSearchDataModel item2 : tempList) {
                if (item2.getmProdCat().equalsIgnoreCase(item.getmProdCat()) &&
                        item2.getmProdName().equalsIgnoreCase(item.getmProdName())) {
                    contains = true;
                }
            }
            if (!contains) {
                tempList.add(item);
            }
            // The flag is reset after every item, so one duplicate does not cause later items to
            // be skipped.
            contains = false;
        }
        return tempList;
    }

    public void openResults(PriceeSearchDataModel userAnswers) {
        // Relies on the context field set in setupSearchWatcher. The product name and category
        // travel as the prod_name and prod_cat extras.
        Intent intent = new Intent(context, PriceeResultsActivity.class);
        intent.putExtra("prod_name", userAnswers.getmProdName());
        intent.putExtra("prod_cat", userAnswers.getmProdCat());
        startActivity(intent);
    }

    /**
     * Sends the text as a suggestion query through Retrofit's asynchronous enqueue. The response
     * handler therefore runs later and may arrive after the user has typed more.
     */
    public void fetchSuggestions(String value) {
        final String query = value;

        Call<PriceeSearchSuggestionResponseModel> call = ApiFactory.createPriceeApiAlt(sContext).getPriceeSearchSuggestions(value);
        call.enqueue(new Callback<PriceeSearchSuggestionResponseModel>() {
            @Override
            public void onFailure(Call<PriceeSearchSuggestionResponseModel> call, Throwable t) {
                // A failed request is only logged, and whatever list is on screen stays as it is.
                Log.e("tag", t.toString());
            }

            @Override
            public void onResponse(Call<PriceeSearchSuggestionResponseModel> call, Response<PriceeSearchSuggestionResponseModel> response) {
                try {
                    if (!query.equals(binding.etSearchProduct.getText().toString())) {
                        return;
                    }
                    List<String> values = new ArrayList<>();
                    List<PriceeSearchDataModel> priceeSearchDataModelList = new ArrayList<>();
                    // Each suggestion arrives as a list of strings with the product name at index
                    // 0 and the category at index 1. A row with fewer entries, or a missing body,
                    // throws an exception that the catch below handles, so nothing is shown for
                    // that response.
                    List<List<String>> priceeSearchDataModels = response.body().getPriceeSearchDataModels();

                    for (int i = 0; i < priceeSearchDataModels.size(); i++) {
                        PriceeSearchDataModel model = new PriceeSearchDataModel();
                        model.setmProdName(priceeSearchDataModels.get(i).get(0));
                        model.setmProdCat(priceeSearchDataModels.get(i).get(1));
                        priceeSearchDataModelList.add(model);
                    }
                    // Showing suggestions hides the recent-searches card and reveals
                    // rvRecentSearch, which uses the layoutManager field created in
                    // setupSearchWatcher.
                    binding.cvLastSearch.setVisibility(View.GONE);
                    binding.rvRecentSearch.setVisibility(View.VISIBLE);
                    binding.rvRecentSearch.setLayoutManager(layoutManager);
                    binding.rvRecentSearch.hasFixedSize();
                    // A response is shown only if its query still matches the search field, so
                    // answers for outdated text are dropped.
                    suggestionAdapter = new SearchSuggestionAdapter(context, priceeSearchDataModelList);
                    binding.rvRecentSearch.setAdapter(suggestionAdapter);
                    Log.e("tag", response.toString());
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
