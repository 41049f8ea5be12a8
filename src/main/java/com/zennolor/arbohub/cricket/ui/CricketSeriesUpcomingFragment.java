/*
 * Shows the upcoming matches of the season stored as JSON under "selected_season_data", fetched
 * from the backend. onCreateView inflates the binding and starts the request. The callback hides
 * the loading view (emptyLayout). It then either fills recyclerView with a SeriesDetailAdapter or
 * shows contentLayout when the list is empty or handling the response throws. The binding must
 * exist before loadUpcomingSeries runs, since showProgress and both callbacks touch it.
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

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.RecyclerBaseBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.cricket.model.CricketResponseModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesDetailModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesModel;
import com.zennolor.arbohub.cricket.ui.adapters.SeriesDetailAdapter;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

    public class CricketSeriesUpcomingFragment extends Fragment {
        /**
         * Starts empty and is replaced wholesale by the list from each successful response.
         */
        List<CricketSeriesDetailModel> matches = new ArrayList<>();
        private RecyclerBaseBinding binding;

    private void loadUpcomingSeries() {

        Gson gson = new Gson();
        // A season must already be stored. When Gson parses the stored value to null, the getId
        // call below throws before any request is sent.
        CricketSeriesModel cricketSeriesModel = gson.fromJson(BaseActivity.sharedPrefManager.getString2("selected_season_data"), CricketSeriesModel.class);
        showProgress();
        // enqueue runs the request asynchronously. On Android, Retrofit delivers the callback on
        // the main thread, so the views can be changed directly inside it.
        Call<CricketResponseModel> call = ApiFactory.createBackendSecureApi(getContext()).getSeriesUpcomingMatches(cricketSeriesModel.getId());
        call.enqueue(new Callback<CricketResponseModel>() {
            @Override
            public void onResponse(Call<CricketResponseModel> call, Response<CricketResponseModel> response) {
                try {
                    hideProgress();
                    // A null body or nested model throws here and lands in the catch, which shows
                    // contentLayout. A false status only hides the loader and logs.
                    if (response.body().getStatusModel().isStatus()) {
                        matches = response.body().getCricketMatchesModels().getUpcommingList();
                        if (matches.isEmpty()) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.contentLayout.setVisibility(View.VISIBLE);

                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.contentLayout.setVisibility(View.GONE);
                            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                            // The adapter receives the flag URL from the same response together
                            // with the match list.
                            SeriesDetailAdapter upcomingMatchAdapter = new SeriesDetailAdapter(getContext(), matches,response.body().getCricketMatchesModels().getFlag_url());
                            binding.recyclerView.setLayoutManager(layoutManager);
                            binding.recyclerView.setAdapter(upcomingMatchAdapter);

                        }
                    } else {
                        hideProgress();
                        Log.e("TAG", "TAG");
                    }

                } catch (Exception e) {
                    hideProgress();
                    e.printStackTrace();
                    // Any exception while reading the response or binding the list falls back to
                    // the same empty state as an empty list.
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.contentLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CricketResponseModel> call, Throwable t) {
                hideProgress();
                Log.e("TAG", t.toString());
            }

        });


    }

    /**
     * emptyLayout is the view these two methods toggle while the request is in flight.
     */
    public void hideProgress() {
        binding.emptyLayout.setVisibility(View.GONE);
    }

    public void showProgress() {
        binding.emptyLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is assigned before loading starts, because showProgress and the callbacks
        // dereference it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cricket_series_upcoming, container, false);
        loadUpcomingSeries();
        return binding.getRoot();
    }
}
