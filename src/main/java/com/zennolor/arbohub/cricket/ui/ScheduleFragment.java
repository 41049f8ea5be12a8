/*
 * On view creation, decodes the selected season from the JSON string stored under
 * "selected_season_data" and requests that season's upcoming matches from the backend by its id.
 * The answer fills the list. rootLayout is shown for the duration of the request and hidden in
 * both callbacks, while the list and the titleView text replace each other depending on whether a
 * schedule came back.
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
import com.zennolor.arbohub.binding.RecyclerBinding2;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.cricket.model.CricketResponseModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesDetailModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesModel;
import com.zennolor.arbohub.cricket.ui.adapters.SeriesDetailAdapter;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the schedule of the season stored as JSON under "selected_season_data", or the
 * no-matches text when it has none.
 */
public class ScheduleFragment extends Fragment {
    private RecyclerBinding2 binding;

    private void loadSchedule() {
        // Gson turns the stored string back into the season model; its id is the only field used
        // here.
        CricketSeriesModel cricketSeriesModel = new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("selected_season_data"), CricketSeriesModel.class);
        binding.rootLayout.setVisibility(View.VISIBLE);
        Call<CricketResponseModel> call = ApiFactory.createBackendSecureApi(getContext()).getSeriesUpcomingMatches(cricketSeriesModel.getId());
        call.enqueue(new Callback<CricketResponseModel>() {
            @Override
            public void onResponse(Call<CricketResponseModel> call, Response<CricketResponseModel> response) {
                binding.rootLayout.setVisibility(View.GONE);
                try {
                    // When status is false, neither the list nor titleView changes visibility, so
                    // both stay as inflated.
                    if (response.body().getStatusModel().isStatus()) {
                        List<CricketSeriesDetailModel> schedule = response.body().getCricketMatchesModels().getScheduleList();
                        if (schedule.isEmpty()) {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.titleView.setVisibility(View.VISIBLE);
                        } else {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.titleView.setVisibility(View.GONE);
                            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                            // The flag URL from the same answer goes to the adapter along with the
                            // schedule.
                            binding.recyclerView.setAdapter(new SeriesDetailAdapter(getContext(), schedule, response.body().getCricketMatchesModels().getFlag_url()));
                        }
                    }
                } catch (Exception e) {
                    // A null body, status or schedule list throws inside the try and ends here,
                    // which falls back to the no-matches text.
                    e.printStackTrace();
                    binding.recyclerView.setVisibility(View.GONE);
                    binding.titleView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFailure(Call<CricketResponseModel> call, Throwable t) {
                binding.rootLayout.setVisibility(View.GONE);
                // On a network failure only rootLayout is hidden; the list and text keep their
                // inflated state.
                Log.e("TAG", t.toString());
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cricket_series_schedule, container, false);
        loadSchedule();
        return binding.getRoot();
    }
}
