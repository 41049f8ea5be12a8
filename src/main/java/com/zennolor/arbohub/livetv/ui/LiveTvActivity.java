/*
 * Live TV screen that loads languages, then genres, then one channel list per genre, and shows the
 * genres as tabs. onCreate shows a shimmer and calls init, which requests languages. The languages
 * response turns the saved language-name preference into selectedLanguageIds and calls
 * fetchGenres. Each genre's channel response stores its list in channelsByGenre and increments
 * loadedCount. When the count equals the number of genres, setupTabs builds a pager of
 * ChannelListFragment for each non-empty genre. Returning from the LiveTvFilter screen with
 * request code 1001 reruns the genre and channel loading.
 */
package com.zennolor.arbohub.livetv.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.livetv.model.Genre;
import com.zennolor.arbohub.livetv.model.Genres;
import com.zennolor.arbohub.livetv.model.Language;
import com.zennolor.arbohub.livetv.model.Languages;
import com.zennolor.arbohub.login.io.AuthAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LiveTvActivity extends com.zennolor.arbohub.common.ui.BaseActivity {

    private ImageView backButton;
    private TextView headerText;
    private FloatingActionButton filterButton;
    /**
     * Static, so the value is shared by all instances and outlives the activity. Comma-separated
     * language ids sent as the languageId query parameter; an empty string means no saved language
     * matched.
     */
    public static String selectedLanguageIds = "";
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private AdView adView;
    private List<String> genreNames = new ArrayList<>();
    private ArrayList<String> languageNames = new ArrayList<>();
    /**
     * Maps a language name to its model so that saved names can be turned into ids.
     */
    private HashMap<String, Language> languagesByName = new HashMap<>();
    /**
     * Seeded in onCreate with six fixed names; fetchGenres then adds each genre's lowercased name
     * with its position.
     */
    private HashMap<String, Integer> genreIndexes = new HashMap<>();
    private AuthAPI authApi;
    private Genres genres;
    /**
     * Counts the channel responses, successes and failures alike, that have arrived in the current
     * round; it is compared with the number of genres.
     */
    private int loadedCount = 0;
    /**
     * Each genre name maps to its capped, bookmark-first channel list, or to an empty list when
     * nothing usable came back.
     */
    private HashMap<String, List<Channel>> channelsByGenre = new HashMap<>();
    ShimmerFrameLayout shimmerContainer;


    private void init() {
        adView =  (AdView) findViewById(R.id.ad_view);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        headerText = (TextView) findViewById(R.id.tv_header);

        backButton = (ImageView) findViewById(R.id.iv_back);
        headerText.setText(getString(R.string.live_tv));
        tabLayout = (TabLayout) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        filterButton = (FloatingActionButton)findViewById(R.id.floatingActionButton);

        filterButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(LiveTvActivity.this, LiveTvFilter.class);
                // Request code 1001 is the one onActivityResult checks.
                startActivityForResult(intent, 1001);

            }
        });

        AuthAPI authApi = ApiFactory.createCachedApi(LiveTvActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenantId", 3);
        authApi.getYupTvLanguages(params).enqueue(new Callback<Languages>() {
            @Override
            public void onResponse(Call<Languages> call, Response<Languages> response) {
                try {
                    if (response.body() != null) {
                        Languages languages = response.body();
                        languagesByName.clear();
                        // If the response has no list, this loop throws and the catch only logs
                        // it. Genres are then never requested, and the shimmer keeps running.
                        for (Language language : languages.languages) {
                            languagesByName.put(language.languagename, language);
                            languageNames.add(language.languagename);
                        }

                        Type listType = new TypeToken<ArrayList<String>>() {
                        }.getType();
                        // The saved preference is a JSON list of language names. Saved names that
                        // are not in the languages just received are skipped.
                        if (!sharedPrefManager.isValueEmpty("live_tv_pref")) {
                            Gson gson = new Gson();
                            List<String> preferedLanguages = gson.fromJson(sharedPrefManager.getString2("live_tv_pref"), listType);
                            preferedLanguages = AppUtils.removeDuplicates(preferedLanguages);

                            // Comma separated ids of the saved languages
                            selectedLanguageIds = "";
                            for (String language : preferedLanguages) {
                                Language savedLanguage = languagesByName.get(language);
                                if (savedLanguage != null) {
                                    // For example, saved names A and B with ids 3 and 7 build
                                    // "3,7,", which the trim below turns into "3,7".
                                    selectedLanguageIds += savedLanguage.languageid + ",";
                                }
                            }
                            // If no saved name matched, the string is empty and substring(0, -1)
                            // would throw, so the trim is skipped.
                            if (!selectedLanguageIds.isEmpty()) {
                                selectedLanguageIds = selectedLanguageIds.substring(0, selectedLanguageIds.length() - 1);
                            }
                        }

                        // Reached only with a non-null body. When no preference is saved,
                        // selectedLanguageIds keeps whatever static value it already had.
                        fetchGenres();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<Languages> call, Throwable t) {
                // Genres are not requested on this path.
                shimmerContainer.stopShimmerAnimation();
                shimmerContainer.setVisibility(View.GONE);
                showToast("LIVE TV:" + t.getMessage());
            }
        });


        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked, so any return from the filter screen reloads. This path does
        // not reread the saved preference; it sends whatever selectedLanguageIds holds now.
        if (requestCode == 1001) {
            fetchGenres();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live_tv);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        shimmerContainer = (ShimmerFrameLayout) findViewById(R.id.shimmer_view_container);
        shimmerContainer.setVisibility(View.VISIBLE);
        shimmerContainer.startShimmerAnimation();

        // The network callbacks of init run on the main thread only after onCreate returns, so the
        // fixed genreIndexes entries below are in place before fetchGenres adds its lowercased
        // ones.
        init();

        genreIndexes.put("All", 0);
        genreIndexes.put("Entertainment", 1);
        genreIndexes.put("Sports", 2);
        genreIndexes.put("NewsVideoCategory", 3);
        genreIndexes.put("Movies", 4);
        genreIndexes.put("Music", 5);
    }

    @Override
    protected void onResume() {
        super.onResume();

        EventLogger.logPageVisit(this, "News_Page");
    }


    @Override
    public void retryNetwork(String page) {
        refreshActivity();
    }

    /**
     * Keeps fragments and titles as two parallel lists that addFragment always extends together,
     * so index i in one matches index i in the other.
     */
    private class GenrePagerAdapter extends FragmentStatePagerAdapter {

        private final List<Fragment> fragments = new ArrayList<>();
        private final List<String> titles = new ArrayList<>();

        public GenrePagerAdapter(FragmentManager fragmentManager, Context context) {
            super(fragmentManager);
        }



        @Override
        public int getCount() {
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
     * Builds a new adapter on every call. Every genre already has a map entry here, because each
     * loadChannels callback stores a list, empty at least, before it reports. Genres whose list is
     * empty get no tab.
     */
    private void setupTabs() {
        GenrePagerAdapter adapter = new GenrePagerAdapter(getSupportFragmentManager(), LiveTvActivity.this);
        for (Genre genre : genres.genres) {
            channelsByGenre.get(genre.genrename);
            if (!channelsByGenre.get(genre.genrename).isEmpty()) {
                adapter.addFragment(new ChannelListFragment(channelsByGenre.get(genre.genrename)), genre.genrename);
            }
        }


        viewPager.setAdapter(adapter);
        // Creates one tab per page, titled by getPageTitle.
        tabLayout.setupWithViewPager(viewPager);
    }

    private void fetchGenres() {
        authApi = ApiFactory.createCachedApi(LiveTvActivity.this);
        HashMap<String, Object> params = new HashMap<>();
        params.put("tenantId", 3);
        authApi.getYupTvGenres(params).enqueue(new Callback<Genres>() {
            @Override
            public void onResponse(Call<Genres> call, Response<Genres> response) {
                try {
                    if (response.body() != null) {
                        // Replaces the previous genres, and genreNames is rebuilt from scratch so
                        // that reloads do not append duplicates.
                        genres = response.body();
                        genreNames.clear();
                        int index = 0;
                        for (Genre genre : genres.genres) {
                            genreNames.add(genre.genrename);
                            genreIndexes.put(genre.genrename.toLowerCase(), index);
                            index++;
                        }
                        loadAllGenres(LiveTvActivity.this, viewPager);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after any response, parsed or not.
                shimmerContainer.stopShimmerAnimation();
                shimmerContainer.setVisibility(View.GONE);


            }

            @Override
            public void onFailure(Call<Genres> call, Throwable t) {
                shimmerContainer.stopShimmerAnimation();
                shimmerContainer.setVisibility(View.GONE);
                showToast("LIVE TV:" + t.getMessage());
            }
        });
    }

    /**
     * Starts one channel request per genre in a single pass. Each callback compares the running
     * count with the genre count; with 3 genres the counts arrive as 1, 2 and 3, and the tabs are
     * built only on 3.
     */
    private void loadAllGenres(LiveTvActivity genreListActivity, ViewPager viewPager) {
        for (Genre genre : genres.genres) {
            loadChannels(genre, new DataCallback() {
                @Override
                public void handleData(Object size, int lastIndex) {
                    // Build the tabs once every genre has loaded
                    if ((int) size == genres.genres.size()) {

                        setupTabs();
                    }
                }
            });
        }
    }

    public void loadChannels(Genre genre, final DataCallback dataCallback) {
        // Reset before each genre's request is queued. All requests are queued in the loop before
        // any callback runs on the main thread, so the count starts from 0 for the round.
        loadedCount = 0;
        HashMap<String, Object> paramMap = new HashMap<String, Object>();
        // Sends an empty string when no languages are selected.
        paramMap.put("languageId", selectedLanguageIds);
        paramMap.put("genreId", genre.genreid);
        AuthAPI authAPI = ApiFactory.createCachedApi(this);
        authAPI.getListOfChannels(paramMap).enqueue(new Callback<List<Channel>>() {
            @Override
            public void onResponse(Call<List<Channel>> call, Response<List<Channel>> response) {
                try {
                    loadedCount++;
                    // An empty list is stored first, so the genre has an entry even when the body
                    // is null or processing throws.
                    channelsByGenre.put(genre.genrename, new ArrayList<Channel>());
                    if (response.body() != null) {

                        List<Channel> channelList = new ArrayList<>();

                        // Bookmarked channels are moved to the front before the cap, so they are
                        // the ones kept. For example, 70 channels with 5 bookmarked keep those 5
                        // plus the first 45 of the rest.
                        List<Channel> favChannels = prioritizeChannels(response.body());

                        // Keep at most 50 channels per genre
                        if (favChannels.size() > 50) {
                            for (int index = 0; index < 50; index++) {
                                channelList.add(favChannels.get(index));
                            }

                            channelsByGenre.put(genre.genrename, channelList);

                        } else {
                            channelsByGenre.put(genre.genrename, favChannels);
                        }


                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Called after success, a null body or a caught exception alike, so every genre
                // adds exactly one to the count. The second argument is always 1.
                dataCallback.handleData(loadedCount, 1);
            }

            @Override
            public void onFailure(Call<List<Channel>> call, Throwable t) {
                t.toString();
                loadedCount++;
                // A failed genre still counts toward the total and gets an empty list, so it gets
                // no tab.
                channelsByGenre.put(genre.genrename, new ArrayList<Channel>());
                dataCallback.handleData(loadedCount, 1);
            }
        });
    }

    // Bookmarked channels first, the rest after them in their original order
    private List<Channel> prioritizeChannels(List<Channel> channels) {
        List<Channel> sortedChannels = new ArrayList<>();
        List<Channel> nonFavoriteChannels = new ArrayList<>();
        for (Channel channel : channels) {
            // Membership is decided only by channelCode as a key in bookmarkRooms; the channel's
            // isfav flag is not consulted.
            if (AppState.bookmarkRooms.containsKey(channel.channelCode)) {
                sortedChannels.add(channel);
            } else {
                nonFavoriteChannels.add(channel);
            }

        }
        sortedChannels.addAll(nonFavoriteChannels);
        return sortedChannels;
    }

}
