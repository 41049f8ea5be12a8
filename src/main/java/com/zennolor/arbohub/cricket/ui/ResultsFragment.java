/*
 * Filters the in-memory AppState.cricketMatches down to those with status "completed" (any case)
 * when the view is created, and hands them to a new MatchListAdapter. When none match, it shows
 * the container layout instead. No request is made, so the tab shows AppState as it stood then.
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
import com.zennolor.arbohub.binding.RecyclerContainerBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.ui.adapters.MatchListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Results tab: the completed matches of AppState.cricketMatches, newest first (MatchListAdapter
 * sorts them), or the no-matches layout.
 */
public class ResultsFragment extends Fragment {
    RecyclerContainerBinding binding;

    private void showResults() {
        List<CricketModel> completedMatches = new ArrayList<>();
        for (CricketModel match : AppState.cricketMatches) {
            if (match.status.equalsIgnoreCase("completed")) {
                completedMatches.add(match);
            }
        }
        // An empty result swaps the list for containerLayout; the two are never visible together.
        if (completedMatches.isEmpty()) {
            binding.itemsList.setVisibility(View.GONE);
            binding.containerLayout.setVisibility(View.VISIBLE);
        } else {
            binding.containerLayout.setVisibility(View.GONE);
            binding.itemsList.setVisibility(View.VISIBLE);
            binding.itemsList.setLayoutManager(new LinearLayoutManager(getContext()));
            // A fresh layout manager and adapter are set each time showResults runs, so nothing
            // from a previous list is reused.
            binding.itemsList.setAdapter(new MatchListAdapter(getContext(), completedMatches));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_cricket_results, container, false);
        showResults();
        return binding.getRoot();
    }
}
