/*
 * Builds the live list synchronously from the in-memory AppState.cricketMatches when the view is
 * created. It stops the shimmer, keeps the matches whose status is "started", and shows either the
 * list or the empty layout. Nothing is fetched here, so the list reflects AppState as it was at
 * that moment.
 */
package com.zennolor.arbohub.cricket.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ShimmerListBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.ui.adapters.MatchListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Live tab: the started matches of AppState.cricketMatches, or the no-matches layout when none is
 * live.
 */
public class LiveScoresFragment extends Fragment {
    ShimmerListBinding binding;

    private void showLiveMatches() {
        // The data is already in memory, so the loading shimmer is dismissed before filtering.
        binding.shimmerLayout.stopShimmerAnimation();
        binding.shimmerLayout.setVisibility(View.GONE);
        List<CricketModel> liveMatches = new ArrayList<>();
        for (CricketModel match : AppState.cricketMatches) {
            // Case-insensitive, so "Started" or "STARTED" also count as live.
            if (match.status.equalsIgnoreCase("started")) {
                liveMatches.add(match);
            }
        }
        // Only one of the list and the no-matches layout is visible at a time.
        if (liveMatches.isEmpty()) {
            binding.rvList.setVisibility(View.GONE);
            binding.llParent.setVisibility(View.VISIBLE);
        } else {
            binding.llParent.setVisibility(View.GONE);
            binding.rvList.setVisibility(View.VISIBLE);
            binding.rvList.setLayoutManager(new LinearLayoutManager(getContext()));
            binding.rvList.setAdapter(new MatchListAdapter(getContext(), liveMatches));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cricket_live, container, false);
        showLiveMatches();
        return binding.getRoot();
    }
}
