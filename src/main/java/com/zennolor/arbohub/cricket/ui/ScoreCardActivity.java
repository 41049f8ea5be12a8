/*
 * Fills a match's score card from two listener callbacks. onCreate asks firebaseManager to load
 * the match by the "key" extra; then onMatchLoaded binds the header and onInningsLoaded adds each
 * innings as a tab. Innings gather in a sorted map and the pager is rebuilt on every arrival, so
 * tabs stay ordered whatever order innings arrive in. The stored match supplies team names for tab
 * titles.
 */
package com.zennolor.arbohub.cricket.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.MatchDetailBinding;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.cricket.callback.CricketDataListener;
import com.zennolor.arbohub.cricket.model.InningsModel;
import com.zennolor.arbohub.cricket.model.MatchModel;

import java.util.Map;
import java.util.TreeMap;

/**
 * Score card of one match: the header from cricket/match_details/{key} and one tab per innings
 * from cricket/innings. Opened from the match cards and the cricket notifications ("disable" =
 * "true" comes from the notification's action and unsubscribes its topic).
 */
public class ScoreCardActivity extends BaseActivity implements CricketDataListener {
    MatchDetailBinding binding;
    MatchModel match;
    /** Innings by tab key ("a_1", "b_1", ...); ordered by innings number, then batting side. */
    Map<String, InningsModel> innings = new TreeMap<>((k1, k2) -> {
        String[] p1 = k1.split("_"), p2 = k2.split("_");
        // Compares the part after the last underscore (the innings number) as text, then the full
        // key: a_1, b_1, a_2, b_2 sort in that order.
        int byInnings = p1[p1.length - 1].compareTo(p2[p2.length - 1]);
        return byInnings != 0 ? byInnings : k1.compareTo(k2);
    });

    @Override
    public void retryNetwork(String from) {
        refreshActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_score_card);
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);
        binding.shareIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
        // Unsubscribes only when the "disable" extra is exactly "true" and a topic is given.
        if ("true".equals(getIntent().getStringExtra("disable")) && getIntent().getStringExtra("topic") != null) {
            unSubscribe(getIntent().getStringExtra("topic"));
        }
        String key = getIntent().getStringExtra("key");
        // Without a key nothing is loaded and the tabs stay empty.
        if (key != null) {
            firebaseManager.loadMatchDetails(this, key);
        }
    }

    @Override
    public void onMatchLoaded(MatchModel matchModel, String matchId) {
        match = matchModel;
        binding.setMatch(matchModel);
    }

    @Override
    public void onInningsLoaded(InningsModel inningsModel, String inningsId) {
        // A repeated innings id replaces its entry, so an update refreshes a tab instead of adding
        // one.
        innings.put(inningsId, inningsModel);
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        for (Map.Entry<String, InningsModel> entry : innings.entrySet()) {
            String name = getTeamName(entry.getValue().bat_team) + " " + entry.getValue().innings;
            adapter.addFragment(new ScorecardFragment(name, this, entry.getValue()), name);
        }
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // The selected tab index is kept across the adapter swap, so a new innings doesn't jump
        // the user back to the first tab.
        int current = viewPager.getCurrentItem();
        viewPager.setAdapter(adapter);
        tabLayout.setupWithViewPager(viewPager);
        viewPager.setCurrentItem(current);
    }

    private String getTeamName(String side) {
        // Before onMatchLoaded has run, the raw side code ("a" or "b") is used in the tab title.
        if (match == null) {
            return side;
        }
        return "a".equalsIgnoreCase(side) ? match.team_a : "b".equalsIgnoreCase(side) ? match.team_b : side;
    }
}
