/*
 * Builds the scorecard of one innings as a flat list of rows, shown in a RecyclerView through a
 * ScorecardAdapter. The innings comes from the three-argument constructor, which also stores it as
 * JSON in the arguments. When the system recreates the fragment through the empty constructor,
 * onCreateView parses it back from those arguments. Each onCreateView clears and rebuilds the row
 * list before attaching a new adapter.
 */
package com.zennolor.arbohub.cricket.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseFragment;
import com.zennolor.arbohub.cricket.model.BattingModel;
import com.zennolor.arbohub.cricket.model.BowlingModel;
import com.zennolor.arbohub.cricket.model.InningsModel;
import com.zennolor.arbohub.cricket.model.ScorecardModel;
import com.zennolor.arbohub.cricket.ui.adapters.ScorecardAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScorecardFragment extends BaseFragment {
    private Bundle savedState = null;
    /**
     * Persists across view recreations of the same fragment instance, which is why onCreateView
     * clears it before rebuilding.
     */
    private List<ScorecardModel> rows = new ArrayList<>();
    private Context context;
    private ScorecardAdapter adapter;
    private RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    private InningsModel innings;

    /**
     * Suppresses the lint check for fragments with constructor arguments. The innings is also kept
     * in the arguments, so a fragment the system recreates with the empty constructor has it too.
     */
    @SuppressLint("ValidFragment")
    public ScorecardFragment(String name, Context context, InningsModel innings) {
        this.context = context;
        this.innings = innings;
        Bundle arguments = new Bundle();
        arguments.putString("innings", new Gson().toJson(innings));
        setArguments(arguments);
    }

    public ScorecardFragment() {
    }

    // Batting rows, then extras, totals and the bowling header, then bowling rows
    private void buildRows(InningsModel inningsModel) {
        // A null innings yields an empty list instead of throwing.
        if (inningsModel != null) {
            for (BattingModel batting : inningsModel.battingList) {
                rows.add(new ScorecardModel(batting.name, batting.dismissal, batting.runs, batting.balls));
            }
            // Each of these three rows gets the whole innings with a distinct label. For example,
            // 11 batters and 5 bowlers give 11 + 3 + 5 = 19 rows.
            rows.add(new ScorecardModel("Extras", inningsModel));
            rows.add(new ScorecardModel("Total Runs", inningsModel));
            rows.add(new ScorecardModel("BOWLING", inningsModel));


            for (BowlingModel bowling : inningsModel.bowlingList) {
                rows.add(new ScorecardModel(bowling.name, bowling.overs, bowling.maidens, bowling.runs, bowling.wickets));
            }
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation through the empty constructor, innings and context are both null. The
        // innings is restored from the JSON argument, and the context is taken from the host
        // activity.
        if (innings == null) {
            innings = new Gson().fromJson(getArguments().getString("innings"), InningsModel.class);
            context = getActivity();
        }
        View v = inflater.inflate(R.layout.cricket_fragment, container, false);
        recyclerView = (RecyclerView) v.findViewById(R.id.recycler);
        // Without clearing, a second onCreateView on the same instance would append a duplicate
        // copy of every row.
        rows.clear();
        buildRows(this.innings);
        adapter = new ScorecardAdapter(context, rows);
        layoutManager = new LinearLayoutManager(context);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        if (savedInstanceState != null && savedState == null) {
            savedState = savedInstanceState.getBundle("frag");
        }
        savedState = null;
        return v;
    }


}
