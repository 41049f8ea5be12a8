package com.zennolor.arbohub.cricket.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.v;
import android.view.View;

import com.google.android.gms.ads.AdRequest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.TabbedAdBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Each case still checks equals, so only the exact strings "Basic" and "Advance" give 0 or 1. Any
 * other name leaves -1 and falls to the default branch.
 */
public class CricketSeriesDetailsActivity extends BaseActivity {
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
        boolean isPointAvailable = intent.getBooleanExtra("IS_POINT_AVAILABLE", false);
        // Without a TITLE extra, the header keeps the layout's own text.
        if (intent.hasExtra("TITLE")) {
            this.binding.titleText.setText(intent.getStringExtra("TITLE"));
        }

        SeriesPagerAdapter adapter = new SeriesPagerAdapter(this.getSupportFragmentManager());
        adapter.addFragment(new CricketSeriesUpcomingFragment(), this.getResources().getString(R.string.upcoming_tag));
        adapter.addFragment(new ScheduleFragment(), this.getResources().getString(R.string.schedule_tag));
        // Tab order follows add order: upcoming, schedule, then the points table only when
        // IS_POINT_AVAILABLE is true, so the pager has two or three pages.
        if (isPointAvailable) {
            adapter.addFragment(new PointsTableFragment(), this.getResources().getString(R.string.points_table_tag));
        }

        this.binding.viewPager.setAdapter(adapter);
        // The tabs take their labels from getPageTitle of the adapter set just above.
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

    /** Pager adapter holding the series tabs and their titles. */
    public class SeriesPagerAdapter extends v {
        List<Fragment> fragments = new ArrayList<>();
        List<String> titles = new ArrayList<>();

        public SeriesPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return this.fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return this.fragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return this.titles.get(position);
        }

        /**
         * Fragments and titles are kept at the same index, and getPageTitle relies on the two
         * lists growing together.
         */
        public void addFragment(Fragment fragment, String title) {
            this.fragments.add(fragment);
            this.titles.add(title);
        }
    }
}
