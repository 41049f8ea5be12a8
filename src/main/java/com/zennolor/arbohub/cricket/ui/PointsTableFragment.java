/*
 * Shows the points table of the season stored under "selected_season_data" without any network
 * call. If the season's isPoints flag is set, rvList is filled by a PointsTableAdapter over the
 * season's points-table models; otherwise tvTitle is shown in its place. An analytics event is
 * logged each time the view is created.
 */
package com.zennolor.arbohub.cricket.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.RecyclerBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesModel;
import com.zennolor.arbohub.cricket.ui.adapters.PointsTableAdapter;

    public class PointsTableFragment extends Fragment {
        RecyclerBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pointstable, container, false);

        Gson gson = new Gson();
        // The season must be stored as JSON, since a null parse result makes the isPoints call
        // below throw.
        CricketSeriesModel cricketSeriesModel = gson.fromJson(BaseActivity.sharedPrefManager.getString2("selected_season_data"), CricketSeriesModel.class);

        // Exactly one of rvList and tvTitle ends up visible, chosen by the season's flag.
        if (cricketSeriesModel.isPoints()) {
            binding.rvList.setVisibility(View.VISIBLE);
            binding.tvTitle.setVisibility(View.GONE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            PointsTableAdapter pointsTableAdapter = new PointsTableAdapter(getContext(), cricketSeriesModel.getPointsTableModels());
            binding.rvList.setLayoutManager(layoutManager);
            binding.rvList.setAdapter(pointsTableAdapter);
        } else {
            binding.tvTitle.setVisibility(View.VISIBLE);
            binding.rvList.setVisibility(View.GONE);
        }
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Logged in onViewCreated, so it fires on every view creation rather than on visibility
        // changes.
        EventLogger.logCricketSeries(getContext(), "cricket_series_points", new CricketModel());

    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (binding != null) {
                TextView tvTitle = binding.tvTitle;
            }
        }
    }

}
