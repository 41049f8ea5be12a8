/*
 * Shows one list of featured deals, fetched once and kept in AppState.dealsItems. onCreateView
 * shows that shared list straight away when it has entries. Otherwise it shows shimmer and calls
 * loadFeaturedDeals, whose callback appends the results to AppState.dealsItems and passes them to
 * showDeals. There is no paging, search or filtering here.
 */
package com.zennolor.arbohub.deals.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ShimmerRecyclerBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.deals360.model.Deal360ResponseModel;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.deals.adapter.FeaturedDealsAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeaturedDealsFragment extends Fragment {

    private ShimmerRecyclerBinding binding;
    private FeaturedDealsAdapter adapter;
    private LinearLayoutManager layoutManager;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_deals_featured, container, false);

        // When AppState.dealsItems already has entries they are shown at once and no request is
        // sent.
        if (AppState.dealsItems.isEmpty()) {
            binding.shimmerLayout.setVisibility(View.VISIBLE);
            binding.shimmerLayout.startShimmerAnimation();
            binding.recyclerView.setVisibility(View.GONE);

            loadFeaturedDeals();
        } else {
            binding.shimmerLayout.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            showDeals(AppState.dealsItems);
        }

        return binding.getRoot();
    }

    /**
     * Builds a new layout manager and adapter on every call, so each call replaces the shown list
     * with the given one rather than adding to it.
     */
    public void showDeals(final List<Deals360DataModel> deals) {
        binding.recyclerView.setVisibility(View.VISIBLE);
        layoutManager = new LinearLayoutManager(getContext());
        adapter = new FeaturedDealsAdapter(getContext(), deals);
        binding.recyclerView.setHasFixedSize(true);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
    }

    public void loadFeaturedDeals() {
        // Requests page 1 only, through the createPriceeLegacyApi client, with no search or filter
        // arguments.
        ApiFactory.createPriceeLegacyApi(getContext()).getFeaturedDeals("deals", 1)
                .enqueue(new Callback<Deal360ResponseModel>() {
                    @Override
                    public void onResponse(Call<Deal360ResponseModel> call, Response<Deal360ResponseModel> response) {
                        // Shimmer is hidden before the body is read, so it goes away even if
                        // parsing throws.
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.stopShimmerAnimation();
                        binding.recyclerView.setVisibility(View.VISIBLE);

                        try {
                            // For an error status Retrofit leaves body() null; the exception is
                            // caught and printed, no adapter is set, and AppState.dealsItems stays
                            // unchanged.
                            List<Deals360DataModel> deals = response.body().getDeals360DataModelList();
                            // Results are appended to the shared list before display, so later
                            // views of this fragment reuse them without a request.
                            AppState.dealsItems.addAll(deals);

                            // With an empty result no adapter is set, so the list made visible
                            // above shows nothing.
                            if (deals.size() > 0) {
                                showDeals(deals);
                            }
                        } catch (Exception error) {
                            error.printStackTrace();
                        }
                    }

                    @Override
                    public void onFailure(Call<Deal360ResponseModel> call, Throwable t) {
                        // The list stays hidden and AppState.dealsItems stays empty, so the next
                        // view of this fragment sends the request again.
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.shimmerLayout.stopShimmerAnimation();
                        Log.e("tag", t.toString());
                    }
                });
    }
}
