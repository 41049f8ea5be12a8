/*
 * Requests the seasons from the backend when the view is created, with the shimmer running until
 * either callback hides it. An answer with status true and at least one season fills the list
 * through a new SeriesListAdapter, along with the flag URL. Any other outcome, including a failed
 * call or an exception while reading the answer, shows the llParent layout instead.
 */
package com.zennolor.arbohub.cricket.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ShimmerListBaseBinding;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.cricket.model.CricketResponseModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesModel;
import com.zennolor.arbohub.cricket.ui.adapters.SeriesListAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Series tab: the seasons from cricket/seasons. A tap on a season opens its details
 * (SeriesListAdapter).
 */
public class SeriesFragment extends Fragment {
    ShimmerListBaseBinding binding;

    private void loadSeries() {
        Call<CricketResponseModel> call = ApiFactory.createBackendSecureApi(getContext()).getSeriesMatches();
        call.enqueue(new Callback<CricketResponseModel>() {
            @Override
            public void onResponse(Call<CricketResponseModel> call, Response<CricketResponseModel> response) {
                hideShimmer();
                try {
                    // The list is read before the status check, so a null body or null list throws
                    // and lands in the catch.
                    List<CricketSeriesModel> seasons = response.body().getCricketMatchesModels().getCricketSeriesModel();
                    // For example, status true with an empty list still counts as no series.
                    if (response.body().getStatusModel().isStatus() && !seasons.isEmpty()) {
                        binding.llParent.setVisibility(View.GONE);
                        binding.rvList.setVisibility(View.VISIBLE);
                        binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
                        binding.rvList.setAdapter(new SeriesListAdapter(getContext(), seasons, response.body().getCricketMatchesModels().getFlag_url()));
                    } else {
                        showNoSeries();
                    }
                } catch (Exception e) {
                    showNoSeries();
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CricketResponseModel> call, Throwable t) {
                hideShimmer();
                showNoSeries();
                Log.e("TAG", t.toString());
            }
        });
    }

    /**
     * Hides rlHeader too, so it disappears together with the shimmer in every outcome.
     */
    private void hideShimmer() {
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(View.GONE);
        binding.rlHeader.setVisibility(View.GONE);
    }

    /**
     * Shared by the false-status, exception and failure paths.
     */
    private void showNoSeries() {
        binding.rvList.setVisibility(View.GONE);
        binding.llParent.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cricket_series, container, false);
        // Started before the request so it runs while the call is in flight.
        binding.shimmerLayout.startShimmerAnimation();
        loadSeries();
        return binding.getRoot();
    }
}
