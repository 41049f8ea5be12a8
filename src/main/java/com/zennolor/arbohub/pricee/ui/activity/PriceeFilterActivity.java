/*
 * Lets the user pick sources and categories to narrow a search, then reports back to the caller.
 * Both lists are built from the "facet_data" JSON extra and kept in AppState.priceeFilters and
 * AppState.priceeFilterOptions, so checked states survive reopening the screen, and
 * PriceeResultsActivity reads them after an apply. onCreate binds the layout, wires the click
 * listeners, then loads sources before categories. Each loader parses the extra itself, and only
 * while its own AppState list is empty.
 */
package com.zennolor.arbohub.pricee.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ProfileBinding2;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.pricee.adapter.PriceeFilterAdapter;
import com.zennolor.arbohub.pricee.adapter.PriceeFilterListAdapter;
import com.zennolor.arbohub.pricee.model.PriceeFacetModel;
import com.zennolor.arbohub.pricee.model.PriceeFilterModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PriceeFilterActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled from the facet JSON before rows are built. HashMap iteration decides row order, so
     * rows need not follow the JSON order.
     */
    private HashMap<String, String> sourceMap = new HashMap<>();
    private HashMap<String, String> categoryMap = new HashMap<>();
    private PriceeFilterAdapter categoryAdapter;
    private PriceeFilterListAdapter sourceAdapter;
    /**
     * Set by whichever loader parses the extra. It stays null when the extra is absent.
     */
    private PriceeFacetModel facetModel;
    private LinearLayoutManager categoryLayoutManager, sourceLayoutManager;
    private ProfileBinding2 binding;

    private void loadFilters() {
        loadSourceFilters();
        loadCategoryFilters();
    }

    private void setupViews() {
        sourceLayoutManager = new LinearLayoutManager(PriceeFilterActivity.this);
        categoryLayoutManager = new LinearLayoutManager(PriceeFilterActivity.this);
        binding.subtitleText.setOnClickListener(PriceeFilterActivity.this);
        binding.titleText.setOnClickListener(PriceeFilterActivity.this);
        binding.footerText.setOnClickListener(PriceeFilterActivity.this);
        binding.headerImage.setOnClickListener(PriceeFilterActivity.this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pricee_filter);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pricee_filter);
        setupViews();
        loadFilters();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            // Empties both shared lists, so the next open rebuilds them unchecked from the facet
            // data. No result is set, so the caller sees RESULT_CANCELED and does not refetch.
            case R.id.tv_clear_all:
                AppState.priceeFilterOptions.clear();
                AppState.priceeFilters.clear();
                overridePendingTransition(R.anim.stay_activity, R.anim.slide_down_activity);
                finish();
                break;
            // The intent holds only the type; the selections travel through the AppState lists
            // handed to the adapters.
            case R.id.tv_apply:
                Intent intent = new Intent();
                intent.putExtra("type", "filter_apply");
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.tv_close:
                onBackPressed();
                break;
        }
    }

    @Override
    public void retryNetwork(String retry) {

    }

    public void loadCategoryFilters(){
        try {
            // Built only once per shared list; a list that already has rows is reused as is,
            // checked states included.
            if (AppState.priceeFilterOptions.size() == 0) {
                List<PriceeFilterModel> options = new ArrayList<>();
                Intent intent = getIntent();
                Gson gson = new Gson();

                if (intent.hasExtra("facet_data")) {
                    String facet_data = intent.getStringExtra("facet_data");
                    facetModel = gson.fromJson(facet_data, PriceeFacetModel.class);
                }

                // JSON values come back quoted, so the quotes are stripped
                for (Map.Entry<String, JsonElement> entry : facetModel.getPriceeCategoryModel().entrySet()) {
                    // Example: a string element 5 prints with surrounding quotes and is stored as
                    // 5, while a numeric element prints without quotes and is unchanged. Every
                    // quote character in the text is removed, not only the outer pair.
                    categoryMap.put(entry.getKey(), String.valueOf(entry.getValue()).replace("\"", ""));
                }

                for (HashMap.Entry<String, String> entry : categoryMap.entrySet()) {
                    String key = entry.getKey();
                    String value = entry.getValue();

                    PriceeFilterModel priceeFilterModel = new PriceeFilterModel();
                    priceeFilterModel.setKey(key);
                    priceeFilterModel.setValue(value);
                    // New rows start unchecked. applyFilters in PriceeResultsActivity sends only
                    // the keys of checked rows.
                    priceeFilterModel.setChecked(false);
                    options.add(priceeFilterModel);
                }

                // Replaces the shared list, so the adapter below and the results screen both work
                // on these same row objects.
                AppState.priceeFilterOptions = options;
            }

            binding.primaryRecyclerView.setLayoutManager(categoryLayoutManager);
            binding.primaryRecyclerView.hasFixedSize();

            // The adapter gets the shared list itself, not a copy, so any change it makes to a row
            // is visible through AppState.
            categoryAdapter = new PriceeFilterAdapter(PriceeFilterActivity.this, AppState.priceeFilterOptions);
            binding.primaryRecyclerView.setAdapter(categoryAdapter);
        } catch (Exception e) {
            // Reached when the extra was absent or held no category object, because the loop above
            // reads both directly. The header section is hidden and AppState.priceeFilterOptions
            // keeps its old contents.
            e.printStackTrace();
            binding.headerLayout.setVisibility(View.GONE);
        }
    }

    public void loadSourceFilters() {
        try {
            if (AppState.priceeFilters.size() == 0) {
                List<PriceeFilterModel> filters = new ArrayList<>();
                Intent intent = getIntent();
                Gson gson = new Gson();

                if (intent.hasExtra("facet_data")) {
                    String facet_data = intent.getStringExtra("facet_data");
                    facetModel = gson.fromJson(facet_data, PriceeFacetModel.class);
                }

                // With facetModel null nothing is built, and the still-empty shared list is shown
                // as an empty list.
                if (facetModel != null) {
                    for (Map.Entry<String, JsonElement> entry : facetModel.getPriceeSourceModel().entrySet()) {
                        sourceMap.put(entry.getKey(), String.valueOf(entry.getValue()).replace("\"", ""));
                    }

                    for (HashMap.Entry<String, String> entry : sourceMap.entrySet()) {
                        String key = entry.getKey();
                        String value = entry.getValue();

                        PriceeFilterModel priceeFilterModel = new PriceeFilterModel();
                        priceeFilterModel.setKey(key);
                        priceeFilterModel.setValue(value);
                        priceeFilterModel.setChecked(false);
                        filters.add(priceeFilterModel);
                    }

                    // Set only when facet data was found; otherwise the list stays empty and is
                    // tried again on the next open.
                    AppState.priceeFilters = filters;
                }
            }

            binding.secondaryRecyclerView.setLayoutManager(sourceLayoutManager);
            binding.secondaryRecyclerView.hasFixedSize();

            sourceAdapter = new PriceeFilterListAdapter(PriceeFilterActivity.this, AppState.priceeFilters);
            binding.secondaryRecyclerView.setAdapter(sourceAdapter);
        } catch (Exception e) {
            e.printStackTrace();
            // An exception here, such as a null source object in the facets, hides the footer
            // section.
            binding.footerLayout.setVisibility(View.GONE);
        }
    }
}
