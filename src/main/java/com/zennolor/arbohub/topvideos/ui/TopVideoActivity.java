/*
 * Builds the top-videos screen: a banner ad, a shimmer placeholder and a tabbed ViewPager whose
 * tabs come from both shared state and a backend call. onCreate fills tabTitles from
 * AppState.youtubeRecommendations, then setupViewPager starts loadTopVideos. Its asynchronous
 * callback builds the pager adapter: a Recommended tab when recommendations exist, a Trending tab,
 * and one list tab per category in the chosen language. The shimmer hides two seconds after the
 * adapter is set, or at once on a network failure.
 */
package com.zennolor.arbohub.topvideos.ui;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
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
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.topvideos.model.YoutubeVideo;
import com.zennolor.arbohub.topvideos.model.YoutubeVideoList;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class TopVideoActivity extends BaseActivity {

    private ViewPager viewPager;
    private TabLayout tabLayout;
    private AdView adView;
    private List<String> tabTitles = new ArrayList<>();
    private ImageView backButton;
    /**
     * Loading placeholder that onCreate starts; the network callbacks are what stop it.
     */
    ShimmerFrameLayout shimmerLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_top_video);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        adView = (AdView) findViewById(R.id.ad_view);
        // The banner ad loads on its own, independently of the top-videos request.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        //Shimmer
        shimmerLayout = findViewById(R.id.shimmer_view_container);
        shimmerLayout.setVisibility(View.VISIBLE);
        shimmerLayout.startShimmerAnimation();

        // Any exception while wiring the views or tabs is caught here and surfaces only as an
        // Error toast.
        try {
            backButton = (ImageView) findViewById(R.id.iv_back);
            backButton.setOnClickListener(new View.OnClickListener() {
                                              @Override
                                              public void onClick(View view) {
                                                  onBackPressed();
                                              }
                                          });
            //init tab titles
            tabTitles.clear();
            // Title order must match the order in which loadTopVideos adds fragments. With
            // recommendations, index 0 is Recommended and index 1 is Trending; otherwise Trending
            // alone sits at index 0.
            if (!AppState.youtubeRecommendations.isEmpty()) {
                tabTitles.add(getResources().getString(R.string.recommended_tag));
                tabTitles.add(getResources().getString(R.string.trending));
            } else {
                tabTitles.add(getResources().getString(R.string.trending));
            }


            viewPager = findViewById(R.id.viewpager);
            // Only starts the network load; the pager has no adapter until the response arrives.
            setupViewPager(this, viewPager);

            tabLayout = (TabLayout) findViewById(R.id.tabs);
            // setupWithViewPager also listens for an adapter set later, so the tabs appear when
            // the response callback sets one and take their text from getPageTitle.
            tabLayout.setupWithViewPager(viewPager);
            tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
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
        } catch (Exception ex) {
            showToast("Error");
        }
    }


    @Override
    public void retryNetwork(String flag) {

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Logs a visit every time the screen returns to the foreground, not only when it is first
        // created.
        EventLogger.logPageVisit(this, "Top_Videos_Page");
    }

    private void setupViewPager(Context context, ViewPager viewPager) {
        loadTopVideos();
    }

    /**
     * Pager adapter backed by parallel fragment and title lists; addFragment appends to both, so
     * position i always pairs a page with its title. As a FragmentStatePagerAdapter, it can
     * destroy off-screen fragments and recreate them from saved state later.
     */
    private class TopVideoPagerAdapter extends FragmentStatePagerAdapter {
        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();


        public TopVideoPagerAdapter(FragmentManager fm, Context context) {
            super(fm);

        }

        @Override
        public int getCount() {
            // The page count is the number of fragments added; every addition happens before the
            // adapter is handed to the pager.
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        public void addFragment(Fragment fragment, String title) {
            fragments.add(fragment);
            titles.add(title);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return titles.get(position);
        }
    }

    /**
     * Fetches the category groups from the backend and builds the whole pager in the callback.
     * Retrofit on Android delivers callbacks on the main thread, which is why the view calls
     * inside are allowed.
     */
    private void loadTopVideos() {
        ApiFactory.createBackendGuestApi(this).getTopVideos().enqueue(new retrofit2.Callback<YoutubeVideoList>() {
            @Override
            public void onResponse(Call<YoutubeVideoList> call, Response<YoutubeVideoList> response) {
                try {
                    if (response.body() != null) {
                        // The adapter is built fresh from each response and indexes tabTitles, so
                        // onCreate must have filled that list before this call was started.
                        TopVideoPagerAdapter adapter = new TopVideoPagerAdapter(getSupportFragmentManager(), TopVideoActivity.this);
                        // Re-reads the shared recommendations, so the fragment order here matches
                        // the titles chosen in onCreate.
                        if (!AppState.youtubeRecommendations.isEmpty()) {
                            adapter.addFragment(RecommendedFragment.newInstance("recommended"), tabTitles.get(0));
                            adapter.addFragment(TrendingFragment.newInstance("trending"), tabTitles.get(1));
                        } else {
                            adapter.addFragment(TrendingFragment.newInstance("trending"), tabTitles.get(0));
                        }
                        // Adds one tab per category group. The saved language preference is
                        // compared with the Hindi and English strings, ignoring case. Hindi uses
                        // subcategory_name_hi for the tab, English uses subCategoryName, and any
                        // other value adds no category tabs at all.
                        for (YoutubeVideo video : response.body().data.youtubeVideos) {
                            if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().
                                    getString(R.string.hindi))) {
                                adapter.addFragment(TopVideoListFragment.newInstance(video.subcategory_name_hi, video.youtubeItems), video.subcategory_name_hi);
                            } else if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().
                                    getString(R.string.english))) {
                                adapter.addFragment(TopVideoListFragment.newInstance(video.subCategoryName, video.youtubeItems), video.subCategoryName);
                            }
                        }

                        // Setting the adapter here is what makes the linked TabLayout create its
                        // tabs.
                        viewPager.setAdapter(adapter);
                        // Keeps up to two pages on each side of the current one alive. A page that
                        // is destroyed and recreated runs onCreateView again, which for
                        // TrendingFragment means a new network request.
                        viewPager.setOffscreenPageLimit(2);
                        //Shimmer
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                shimmerLayout.setVisibility(View.GONE);
                                shimmerLayout.stopShimmerAnimation();
                            }
                        }, 2000);
                    }
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<YoutubeVideoList> call, Throwable t) {
                // On a network failure the shimmer stops at once and an Error toast appears; the
                // pager keeps no adapter, so no tabs show.
                try {
                    shimmerLayout.stopShimmerAnimation();
                    shimmerLayout.setVisibility(View.GONE);
                    showToast("Error");
                    Log.e("TAG", t.getMessage());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        });
    }
}
