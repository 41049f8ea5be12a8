/*
 * Builds a cricket series screen with a banner ad, a back arrow, an optional title and a swipeable
 * tab strip. onCreate applies the slide transition, binds the layout and then calls setupViews,
 * which needs the binding to be set. setupViews reads the launching intent's extras to pick the
 * title and decide whether a third, points-table tab is added.
 */
package com.zennolor.arbohub.cricket.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TabbedAdBinding;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.common.ui.BaseActivity;

public class CricketSeriesDetailsActivity extends BaseActivity {
    /**
     * Holds the data-binding object created in onCreate; setupViews reads every view through it.
     */
    TabbedAdBinding binding;

    @Override
    public void retryNetwork(String message) {
    }

    private void setupViews() {
        AdRequest adRequest = new AdRequest.Builder().build();
        this.binding.adView.loadAd(adRequest);
        this.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CricketSeriesDetailsActivity.this.onBackPressed();
            }
        });
        Intent intent = this.getIntent();
        // A missing extra counts as false, so callers must pass true explicitly to get three tabs
        // instead of two.
        boolean isPointAvailable = intent.getBooleanExtra("IS_POINT_AVAILABLE", false);
        // Without a TITLE extra, the title view keeps whatever text the layout gives it.
        if (intent.hasExtra("TITLE")) {
            this.binding.titleText.setText(intent.getStringExtra("TITLE"));
        }

        TabPagerAdapter adapter = new TabPagerAdapter(this.getSupportFragmentManager());
        // Tabs appear in the order they are added: upcoming, then schedule, then the points table
        // when it is enabled.
        adapter.addFragment(new CricketSeriesUpcomingFragment(), this.getResources().getString(R.string.upcoming_tag));
        adapter.addFragment(new ScheduleFragment(), this.getResources().getString(R.string.schedule_tag));
        if (isPointAvailable) {
            adapter.addFragment(new PointsTableFragment(), this.getResources().getString(R.string.points_table_tag));
        }

        this.binding.viewPager.setAdapter(adapter);
        // The adapter is attached before the tab layout is linked, so the tabs are built from the
        // pages already added.
        this.binding.tabLayout.setupWithViewPager(this.binding.viewPager);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cricket_series_details);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        this.binding = (TabbedAdBinding) DataBindingUtil.setContentView(this, R.layout.activity_cricket_series_details);
        this.setupViews();
    }
}
