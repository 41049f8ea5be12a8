/*
 * Builds a tabbed screen of bookmark lists, one BookmarkListFragment per enabled module, along
 * with a banner ad and a shimmer placeholder. onCreate fills titles in a fixed order before
 * calling setupViewPager, which reads them by index, so the two must stay in step. The module
 * flags in AppState.moduleStatus.data decide which tabs exist, and the shimmer is hidden after a
 * fixed two seconds whatever the loading state. Any exception during tab setup is logged and
 * reported with an "Error" toast.
 */
package com.zennolor.arbohub.settings;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class BookmarksNewActivity extends BaseActivity {
    ShimmerFrameLayout shimmerView;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private ImageView backButton;
    /**
     * Tab labels at indexes 0 to 5: movies, cinemas, top videos, deals, coupons and news;
     * setupViewPager reads them by these positions.
     */
    private List<String> titles = new ArrayList<String>();
    private AdView adView;

    private void setupViewPager(BookmarksNewActivity activity, ViewPager viewPager) {

        PagerAdapter adapter = new PagerAdapter(getSupportFragmentManager(), BookmarksNewActivity.this);
        // Each enabled flag adds its tabs in a fixed order. For example, with only top_videos and
        // news enabled, the pager gets two tabs, topvideos then news. deals_360 on its own adds
        // both the featureddeals and coupons tabs.
        if (AppState.moduleStatus.data.book_my_show) {
            adapter.addFragment(new BookmarkListFragment("movies", BookmarksNewActivity.this), titles.get(0));
            adapter.addFragment(new BookmarkListFragment("cinemas", BookmarksNewActivity.this), titles.get(1));
        }
        if (AppState.moduleStatus.data.top_videos) {
            adapter.addFragment(new BookmarkListFragment("topvideos", BookmarksNewActivity.this), titles.get(2));
        }
        if (AppState.moduleStatus.data.deals_360) {
            adapter.addFragment(new BookmarkListFragment("featureddeals", BookmarksNewActivity.this), titles.get(3));
        }
        if (AppState.moduleStatus.data.deals_360) {
            adapter.addFragment(new BookmarkListFragment("coupons", BookmarksNewActivity.this), titles.get(4));
        }
        if (AppState.moduleStatus.data.news) {
            adapter.addFragment(new BookmarkListFragment("news", BookmarksNewActivity.this), titles.get(5));
        }

        viewPager.setAdapter(adapter);
        // Hides and stops the shimmer 2000 ms later through a Handler on the calling thread's
        // looper, whether or not the fragments have loaded.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                shimmerView.setVisibility(View.GONE);
                shimmerView.stopShimmerAnimation();
            }
        }, 2000);
    }

    @Override
    public void retryNetwork(String action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bookmarks_new);
        // Requests a banner ad as soon as the layout is set.
        final AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(adRequest);
        // Applies the slide-in-from-right transition for entering this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        shimmerView = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerView.setVisibility(View.VISIBLE);
        shimmerView.startShimmerAnimation();

        try {
            backButton = (ImageView) findViewById(R.id.iv_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            // Cleared before refilling so the list holds exactly the six labels that
            // setupViewPager indexes.
            titles.clear();
            titles.add(getResources().getString(R.string.movies));
            titles.add(getResources().getString(R.string.cinemas));
            titles.add(getResources().getString(R.string.top_videos));
            titles.add(getResources().getString(R.string.deals_tag));
            titles.add(getResources().getString(R.string.coupons_tag));
            titles.add(getResources().getString(R.string.news));

            viewPager = (ViewPager) findViewById(R.id.viewpager);


            setupViewPager(this, viewPager);

            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // Tab titles come from the pager's adapter, so setupViewPager must run before this
            // call.
            tabLayout.setupWithViewPager(viewPager);


            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener
                    () {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {

                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {

                }
            });
        } catch (Exception e) {
            Log.e("BookmarksNewActivity", "Failed to set up bookmark tabs", e);
            showToast("Error");
        }

    }

    /*------------------------PAGER ADAPTER -------------------------------*/

    private class PagerAdapter extends FragmentPagerAdapter {

        /**
         * Parallel lists: a fragment and its title share an index, so addFragment always adds to
         * both.
         */
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> fragmentTitles = new ArrayList<>();

        public PagerAdapter(FragmentManager fm, Context context) {
            // Only the FragmentManager is passed on to the superclass.
            super(fm);
        }

        @Override
        public int getCount() {
            // Zero when no module flag is enabled, which leaves the pager empty.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            fragmentTitles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return fragmentTitles.get(position);
        }


    }
}
