/*
 * Shows paged product results for a name and category taken from the launching intent, fetched
 * through a Retrofit call built by ApiFactory. onCreate sets up the list and its scroll listener
 * before the first fetch of page 1, because the response callback writes into the adapter's list.
 * Coming to rest at the end of the list fetches page + 1, and that listener shares page,
 * hasMoreItems and isLoadingPage with the callback. The filter button hands the last facets to
 * PriceeFilterActivity under request code 3. An apply result rebuilds the query from the AppState
 * selections and starts again at page 1.
 */
package com.zennolor.arbohub.pricee.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.SearchResultsBinding2;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.pricee.adapter.PriceeItemAdapter;
import com.zennolor.arbohub.pricee.sort.SortDialogFragment;
import com.zennolor.arbohub.pricee.model.PriceeDataItemModel;
import com.zennolor.arbohub.pricee.model.PriceeFacetModel;
import com.zennolor.arbohub.pricee.model.PriceeFilterModel;
import com.zennolor.arbohub.pricee.model.PriceeResponseModel;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PriceeResultsActivity extends BaseActivity implements View.OnClickListener {
	private LinearLayoutManager layoutManager;
	private ImageView backArrow;
	private Context context;
	private SearchResultsBinding2 binding;
	/**
	 * Query state reused by the scroll listener. applyFilters replaces categoryFilter and
	 * productCategory, while sortField and sortOrder keep these initial values.
	 */
	private String productName = "", productCategory = "", categoryFilter = "", sortField = "source_price", sortOrder = "asc";
	private int pageSize = 10;
	private List<PriceeDataItemModel> dataItems = new ArrayList<>();
	private PriceeItemAdapter resultsAdapter;
	/**
	 * Starts empty and is replaced by the facets of each non-empty response. Before that, Gson
	 * writes it as an object without its null fields, so the filter screen finds no category or
	 * source data.
	 */
	private PriceeFacetModel facetModel = new PriceeFacetModel();
	/**
	 * Number of the last page that returned items, or 1 before any response.
	 */
	private int page = 1;
	/**
	 * Cleared once a page comes back empty, which stops the scroll listener until a later response
	 * with items sets it again.
	 */
	private boolean hasMoreItems = true;
	/**
	 * True while a page request started by the scroll listener is in flight.
	 */
	private boolean isLoadingPage = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pricee_results);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_pricee_results);
		initRecyclerView();
		initBackButton();
		loadInitialData();
	}

	private void loadInitialData() {
		Intent intent = getIntent();

		if (intent.hasExtra("prod_name")) {
			productName = intent.getStringExtra("prod_name");
		}
		if (intent.hasExtra("prod_cat")) {
			productCategory = intent.getStringExtra("prod_cat");
		}

		binding.resultsList.setVisibility(View.GONE);
		binding.container.setVisibility(View.GONE);
		binding.shimmerContainer.setVisibility(View.VISIBLE);
		binding.shimmerContainer.startShimmerAnimation();
		fetchResults(productName, productCategory, categoryFilter, pageSize, sortField, sortOrder, page);
	}

	private void initRecyclerView() {
		// context must be set first, because the layout manager, the adapter and the filter intent
		// all use it.
		context = this;
		layoutManager = new LinearLayoutManager(context);
		binding.cardView1.setOnClickListener(PriceeResultsActivity.this);
		binding.tvResultName.setOnClickListener(PriceeResultsActivity.this);
		binding.tvPrice.setOnClickListener(PriceeResultsActivity.this);

		binding.resultsList.hasFixedSize();
		binding.resultsList.setLayoutManager(layoutManager);
		// The adapter holds dataItems itself, so fetchResults changes what is shown by editing
		// that list and calling notifyDataSetChanged.
		resultsAdapter = new PriceeItemAdapter(context, dataItems);
		binding.resultsList.setAdapter(resultsAdapter);

		// Loads the next page once the list comes to rest at its last item
		binding.resultsList.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
				super.onScrollStateChanged(recyclerView, newState);

				// Example: with 10 items on page 1, coming to rest on the last one requests page
				// 2. Idle events that arrive before the reply are skipped because of
				// isLoadingPage.
				if (newState == RecyclerView.SCROLL_STATE_IDLE && isLastItemVisible(binding.resultsList) && hasMoreItems == true && !isLoadingPage) {
					binding.headerLayout.setVisibility(View.VISIBLE);
					// page is advanced only once the next page returns items, so a failed
					// request is asked for again.
					isLoadingPage = true;
					fetchResults(productName, productCategory, categoryFilter, pageSize, sortField, sortOrder, page + 1);
				}
			}

			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}
		});
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 3 is the one used to open PriceeFilterActivity. A cancelled or cleared
		// filter screen doesn't pass this check, and the results stay as they were.
		if (resultCode == Activity.RESULT_OK && requestCode == 3) {
			String filterType = data.getStringExtra("type");
			switch (filterType) {
				case "filter_apply":
					// Dropping the current items first lets the filtered page 1 start a fresh
					// list.
					dataItems.clear();
					page = 1;
					applyFilters();
					break;
			}
		}
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Only the source selections are reset here; category selections in
		// AppState.priceeFilterOptions carry over to the next filter screen.
		AppState.priceeFilters.clear();
	}

	@Override
	public void retryNetwork(String retry) {

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.tv_filter:
				Gson gson = new Gson();
				String facet_data = gson.toJson(facetModel);
				Intent filterIntent = new Intent(context, PriceeFilterActivity.class);
				filterIntent.putExtra("facet_data", facet_data);
				startActivityForResult(filterIntent, 3);
				overridePendingTransition(R.anim.slide_up, R.anim.stay_activity);
				break;
			case R.id.iv_search_close:
				finish();
				break;
			case R.id.iv_back_arrow:
				onBackPressed();
				break;
			case R.id.tv_sort_by:
				openSortDialog();
				break;
		}
	}

	private void initBackButton() {
		backArrow = findViewById(R.id.iv_back_arrow);
		backArrow.setOnClickListener(PriceeResultsActivity.this);
	}

	public void openSortDialog() {
		SortDialogFragment sort_by_dialog = new SortDialogFragment();
		sort_by_dialog.show(getSupportFragmentManager(), sort_by_dialog.getTag());
	}

	public void applyFilters() {
		String filterKey = "", categoryKey = "";

		// Checked keys are joined into comma-separated lists
		for (PriceeFilterModel options : AppState.priceeFilters) {
			if (options.isChecked()) {
				// Example: with entries a, b, c and a and c checked, this gives "a,c". No comma
				// follows the last checked entry.
				filterKey = filterKey.isEmpty() ? options.getKey() : filterKey + "," + options.getKey();
			}
		}

		for (PriceeFilterModel options : AppState.priceeFilterOptions) {
			if (options.isChecked()) {
				categoryKey = categoryKey.isEmpty() ? options.getKey() : categoryKey + "," + options.getKey();
			}
		}

		// This is the sort field last passed to fetchResults, which stores it in
		// AppState.currentSearch on every call; the scroll listener passes sortField instead.
		String sortBy = AppState.currentSearch;

		binding.resultsList.setVisibility(View.GONE);
		binding.container.setVisibility(View.GONE);
		binding.shimmerContainer.setVisibility(View.VISIBLE);
		binding.shimmerContainer.startShimmerAnimation();

		// Kept so later pages, fetched from the scroll listener, still carry the selection; a new
		// selection or sort starts again at page 1.
		categoryFilter = filterKey;
		productCategory = categoryKey;
		page = 1;

		// Source keys go in as the filters argument and category keys as the category, replacing
		// the intent's category. An empty selection sends an empty string.
		fetchResults(productName, categoryKey, filterKey, pageSize, sortBy, sortOrder, page);
	}

	public void fetchResults(String prodName, String prodCat, String filters, int page_size, String sortBy, String sortOrder, int page) {
		AppState.currentSearch = sortBy;

		// Example: name phone with an empty category gives the text "phone " with a trailing
		// space.
		binding.tvRating.setText(prodName + ' ' + prodCat);

		// The call runs asynchronously. On Android, Retrofit delivers both callbacks on the main
		// thread, so they can touch views directly.
		ApiFactory.createPriceeApi(sContext).getPriceeData(prodName, prodCat, filters, page_size, sortBy, sortOrder, page).enqueue(new Callback<PriceeResponseModel>() {
			@Override
			public void onResponse(Call<PriceeResponseModel> call, final Response<PriceeResponseModel> response) {
				binding.container.setVisibility(View.VISIBLE);
				binding.resultsList.setVisibility(View.VISIBLE);
				binding.shimmerContainer.setVisibility(View.GONE);
				binding.shimmerContainer.stopShimmerAnimation();
				binding.headerLayout.setVisibility(View.GONE);
				// Cleared before the body is read, so even a bad body leaves paging able to try
				// again.
				isLoadingPage = false;

				try {
					// A null body, as on an HTTP error status, throws here and ends in the catch,
					// which shows a toast.
					if (response.body().getDataItemModels().size() > 0) {
						// A non-empty first page replaces the shown items; later pages are
						// added to them.
						if (page == 1) {
							dataItems.clear();
						}
						// page is the value this request asked for, captured by the callback. For
						// example, a page 2 reply with items sets the field to 2.
						PriceeResultsActivity.this.page = page;
						dataItems.addAll(response.body().getDataItemModels());
						resultsAdapter.notifyDataSetChanged();
						binding.resultsList.setVisibility(View.VISIBLE);
						facetModel = response.body().getPriceeFacetModel();
						binding.container.setVisibility(View.VISIBLE);
						hasMoreItems = true;
					} else if (response.body().getDataItemModels().size() == 0 && dataItems.size() == 0) {
						binding.resultsList.setVisibility(View.GONE);
						binding.container.setVisibility(View.GONE);
						binding.loadMoreLayout.setVisibility(View.VISIBLE);
						hasMoreItems = false;
					} else {
						binding.loadMoreLayout.setVisibility(View.GONE);
						binding.resultsList.setVisibility(View.VISIBLE);
						hasMoreItems = false;
					}
				} catch (Exception e) {
					e.printStackTrace();
					showToast(getResources().getString(R.string.server_down_tag));
				}
			}

			@Override
			public void onFailure(Call<PriceeResponseModel> call, Throwable t) {
				// Paging state is reset the same way as after a response, so a later scroll
				// requests the same page again.
				binding.headerLayout.setVisibility(View.GONE);
				isLoadingPage = false;
				showToast(getResources().getString(R.string.server_down_tag));
				Log.e("tag", t.toString());
			}
		});
	}
}
