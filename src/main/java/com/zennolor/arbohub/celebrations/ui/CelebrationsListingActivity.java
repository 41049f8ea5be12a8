/*
 * Hosts three tabs (birthdays, anniversaries and important dates) in a ViewPager linked to a
 * TabLayout, under a header with a back button. onCreate sets the layout, fills the pager through
 * setupViewPager, attaches the tabs, and then wires the header. Each resume logs a page visit, and
 * a network retry refreshes the whole activity.
 */
package com.zennolor.arbohub.celebrations.ui;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.festival.fragment.FestivalsFragment;

import java.util.ArrayList;
import java.util.List;

public class CelebrationsListingActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;


    /**
     * The fully qualified name selects the adapter from the cab.adapter package. Inside this
     * class, the simple name TabPagerAdapter would resolve to the nested class declared below.
     */
    com.zennolor.arbohub.cab.adapter.TabPagerAdapter pagerAdapter;
    private ImageView backButton;
    private TextView headerText;

    /**
     * The tab order follows the order of the addFragment calls. Birthdays receives
     * MyApplication.monthBirthdays and anniversaries receives MyApplication.upcomingAnniversaries, read when
     * this method runs.
     */
    private void setupViewPager(ViewPager viewPager) {
        pagerAdapter = new com.zennolor.arbohub.cab.adapter.TabPagerAdapter(getSupportFragmentManager());
        pagerAdapter.addFragment(new BirthdaysFragment(MyApplication.monthBirthdays), this.getResources().getString(R.string.birthdays));
        pagerAdapter.addFragment(new AnniversariesFragment(MyApplication.upcomingAnniversaries), this.getResources().getString(R.string.anniversaries));
        pagerAdapter.addFragment(new FestivalsFragment(), this.getResources().getString(R.string.important_dates_tag));
        viewPager.setAdapter(pagerAdapter);
    }

    private void setupHeader() {
        backButton = (ImageView) findViewById(R.id.iv_back);
        headerText = (TextView) findViewById(R.id.tv_header);
        headerText.setText(this.getResources().getString(R.string.celebrations));
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header's back arrow behaves the same as the system back button.
                onBackPressed();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_celebrations_listing);

        EventLogger.noOp(this, "activity_opened", CelebrationsListingActivity.class.getSimpleName());

        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The adapter is attached before setupWithViewPager, so the TabLayout can build its tabs
        // from the adapter's page count and titles.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewPager);

        setupHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logPageVisit(this, "Celebrations_Page");
    }

    @Override
    public void retryNetwork(String level) {
        // The level argument is not used; any retry reloads the whole activity through
        // refreshActivity.
        refreshActivity();
    }

    /**
     * Holds fragments and titles as parallel lists. addFragment keeps them index-aligned, so
     * position i has fragment i and title i. Positions must be below getCount().
     */
    private class TabPagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public TabPagerAdapter(FragmentManager fm) {
            // FragmentStatePagerAdapter may destroy fragments that scroll out of reach and keep
            // only their saved state. getItem therefore hands back the stored instance again
            // whenever a position is revisited.
            super(fm);
        }

        // number of tabs
        @Override
        public int getCount() {
            return fragments.size();
        }

        // fragment shown in the tab at the given position
        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        // title of the tab at the given position
        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }


}
