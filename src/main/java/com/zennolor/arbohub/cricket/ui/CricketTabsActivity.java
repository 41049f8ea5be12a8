/*
 * Shows cricket content in four swipeable tabs (live scores, upcoming matches, results, series)
 * under a banner ad. onCreate binds the layout and calls setupViews, which loads the ad, wires the
 * back arrow and asks for homepage data with this activity as the callback. It then maps the "to"
 * intent extra to tabIndex. The pager is only built in handleData, when that callback arrives.
 * There the tab is chosen from tabIndex, or, without the extra, from whether any match in
 * AppState.cricketMatches has started.
 */
package com.zennolor.arbohub.cricket.ui;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AdTabBinding;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;

import java.util.ArrayList;
import java.util.List;

public class CricketTabsActivity extends BaseActivity implements DataHandler {

    private AdTabBinding binding;
    /**
     * Tab to open: 0 live, 1 upcoming, 2 results, 3 series. onCreate sets it from the "to" extra,
     * and a missing or unknown value gives 1.
     */
    public  int tabIndex;

    public CricketTabsActivity() {
        List<String> matchesList = new ArrayList<>();
    }


    /**
     * Stores this activity as the DataHandler, so the homepage load reports back through
     * handleData, which builds the tabs.
     */
    private void initFirebaseListener() {
        listener = this;
        firebaseManager.loadCricketHomepage(listener, 4);
    }


    /**
     * The tabs are not created here; they appear once the homepage request started by
     * initFirebaseListener calls handleData.
     */
    private void setupViews() {
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs_cricket);

        initFirebaseListener();

        binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

    }

    /**
     * True when at least one entry in AppState.cricketMatches has status "started", ignoring case. An
     * empty match list gives false.
     */
    public boolean hasStartedMatches() {

        List matchList=new ArrayList<>();

        for (int i = 0; i < AppState.cricketMatches.size(); i++) {

            if(AppState.cricketMatches.get(i).status.equalsIgnoreCase("started"))
            {
                matchList.add(AppState.cricketMatches.get(i));
            }
        }
        if(!matchList.isEmpty())
        {
return true;
        }
        else
            return false;
    }

    /**
     * Ignores both arguments and builds a new adapter on every call. Fragments are added in tab
     * order, so positions 0 to 3 match the tabIndex values.
     */
    @Override
    public void handleData(Object object, int res) {
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager());
        adapter.addFragment(new LiveScoresFragment(), getResources().getString(R.string.live_scores_tag));
        CricketUpcomingFragment cricketFragment = new CricketUpcomingFragment();
        Bundle bundle = new Bundle();
        bundle.putString("FROM", "CRICKETTAB");
        cricketFragment.setArguments(bundle);
        adapter.addFragment(cricketFragment, this.getResources().getString(R.string.upcoming_mathces_tag));
        adapter.addFragment(new ResultsFragment(), getResources().getString(R.string.results_tag));

        adapter.addFragment(new SeriesFragment(), getResources().getString(R.string.series_tag));
        binding.viewPager.setAdapter(adapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Without a "to" extra, the upcoming tab is selected unless some match is started. For
        // example, a match with status "Started" leaves the pager on tab 0 (live), while none
        // selects tab 1.
        if (getIntent().getStringExtra("to") == null) {
            // Show the upcoming tab when no match is live
            if(!hasStartedMatches())
            {
                binding.tabLayout.getTabAt(1).select();
            }

        } else
        {
            // A "to" value of "series" gives tabIndex 3 here.
            binding.tabLayout.getTabAt(tabIndex).select();
        }

    }


    /**
     * Keeps fragments and titles in two parallel lists. addFragment appends to both, so position i
     * gives the i-th fragment and its title.
     */
    public class TabsAdapter extends FragmentStatePagerAdapter {

        List<Fragment> fragments;
        List<String> titles;

        public TabsAdapter(FragmentManager supportFragmentManager, Context context) {
            super(supportFragmentManager);
            fragments = new ArrayList<>();
            titles = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }


        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }
    }

    /**
     * Handler passed to the homepage load; it is assigned this activity in initFirebaseListener.
     */
    DataHandler listener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_tabs);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cricket_tabs);
        setupViews();
        // Read after setupViews, so tabIndex is set once this method returns.
        String tab = getIntent().getStringExtra("to");
        if (tab != null) {

            switch (tab){
                case "live":
                    tabIndex =0 ;
                    break;
                case "upcoming":
                    tabIndex = 1;
                    break;
                case "results":
                    tabIndex = 2;
                    break;
                case "series":
                    tabIndex = 3;
                    break;
                default:
                    tabIndex = 1;

            }
        }
        else
            tabIndex = 1;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged each time the activity resumes, not just on first creation.
        EventLogger.logPageVisit(this, "Cricket_Page");
    }

    /**
     * Network retry reloads the whole activity.
     */
    @Override
    public void retryNetwork(String type) {
        refreshActivity();
    }
}
