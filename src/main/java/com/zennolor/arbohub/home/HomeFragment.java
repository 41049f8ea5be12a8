/*
 * Builds the home screen: a weather header, a grid of menu shortcuts and a vertical list of cards
 * held in a PlaceHolderView. When the view is created, and once module status is known (it is
 * fetched first if absent), setupViews runs first because it creates the preferences and location
 * objects the later steps read. Then user settings, weather, shortcuts and the card chain load in
 * that order. Cards are added by methods linked through DataCallback, so each starts only after
 * the previous one reports back, and the last step hides the shimmer placeholders. Weather and
 * news results go into the static AppState fields and into AppPreferences, so later loads and
 * failed requests can reuse saved data. Pull-to-refresh updates the location, resets the weather
 * state, refetches pollution and recommended news, then clears and rebuilds every card.
 */
package com.zennolor.arbohub.home;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.accuweather.models.AccuCurrentCondtionsModel;
import com.zennolor.arbohub.accuweather.models.AccuHeadlineModel;
import com.zennolor.arbohub.accuweather.models.AccuWeatherForcastModel;
import com.zennolor.arbohub.accuweather.models.AccuweatherKeyModel;
import com.zennolor.arbohub.binding.ShimmerListLayoutBinding;
import com.zennolor.arbohub.cab.model.CabModel;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.common.util.WeatherHelper;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.dailydigest.card.DailyDigestCard;
import com.zennolor.arbohub.editorji.EditorJiCard;
import com.zennolor.arbohub.exams.home.ExamHomeCard;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;
import com.zennolor.arbohub.food.card.FoodCard;
import com.zennolor.arbohub.home.cards.CabHomeCard;
import com.zennolor.arbohub.home.cards.CelebrationsCard;
import com.zennolor.arbohub.home.cards.HomeCardHolder;
import com.zennolor.arbohub.home.cards.HoroscopeCard;
import com.zennolor.arbohub.home.cards.NewsFeedCard;
import com.zennolor.arbohub.home.cards.NewsInterestCard;
import com.zennolor.arbohub.home.cards.SectionCardHolder;
import com.zennolor.arbohub.hungama.model.HungamaFeedModel;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.adapter.MenuAdapter2;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.UserNewsModel;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;
import com.zennolor.arbohub.pollution.model.PollutionResponseModel;
import com.zennolor.arbohub.pollution.card.PollutionCardPresenter;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;
import com.zennolor.arbohub.topvideos.model.YoutubeModel;
import com.zennolor.arbohub.weather.adapter.WeatherDayAdapter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeFragment extends Fragment {
    /**
     * Assigned in setupViews from the binding and exposed statically, so it points at the card
     * list of the most recently set up view.
     */
    public static PlaceHolderView placeHolderView;
    /**
     * Only set in setupViews, so every method that reads preferences must run after setupViews,
     * which both branches of onCreateView ensure.
     */
    private AppPreferences prefs;
    /**
     * Created in setupViews and read by addCabCard to check that a location fix exists before a
     * cab suggestion is built.
     */
    private LocationTracker locationTracker;

    /**
     * Set to true only at the end of loadSecondaryCards, after every card step has reported;
     * nothing in this class sets it back to false.
     */
    public static boolean homeLoaded = false;
    /**
     * Filled by loadUserSettings from stored JSON and read by setupMenuShortcuts, which checks it
     * for null before use.
     */
    private UserSettingsModel userSettings;
    /**
     * Inflated in onCreateView; every view in the weather header, shortcut grid and card list is
     * reached through it.
     */
    private ShimmerListLayoutBinding binding;
    /**
     * Tracks whether the forecast row is open; setForecastExpanded keeps it in step with the
     * views, and the ivThird click reads it to choose the toggle direction.
     */
    boolean forecastExpanded = false;

    /**
     * Maps lower-cased condition text to a background image file name; populateWeatherIcons fills
     * it and setWeatherBackground looks it up.
     */
    private HashMap<String, String> weatherIconMap = new HashMap<>();

    /**
     * Fetches the trending video chart and, when items come back, adds one card of at most 20 of
     * them; every path, including failure and exceptions, reports back with 2 so the card chain in
     * loadCards keeps moving.
     */
    private void loadTrendingVideos(DataCallback dataCallback) {
        // The request asks for the most popular chart for region IN with up to 50 results, so at
        // most 50 items can arrive.
        ApiFactory.createDefaultApi(getContext()).trendingYoutubeVideos("https://www.googleapis.com/youtube/v3/videos?part=snippet&chart=mostPopular&regionCode=IN&maxResults=50&key=YOUR_YOUTUBE_API_KEY").enqueue(new Callback<YoutubeModel>() {
            @Override
            public void onFailure(Call<YoutubeModel> call, Throwable t) {
                t.toString();
                // A network failure still calls back, with "false", so later cards are not held up
                // by this request.
                dataCallback.handleData("false", 2);
            }

            @Override
            public void onResponse(Call<YoutubeModel> call, Response<YoutubeModel> response) {
                try {
                    if (response.body() != null) {
                        List items = response.body().items;


                        // An empty item list reports "false" and adds no card.
                        if (!items.isEmpty()) {

                            // Only the first 20 trending videos go on the home card.
                            List newList = new ArrayList<>();


                            // Copies min(20, size) items: with 50 results the first 20 are kept,
                            // with 7 results all 7 are kept.
                            for (int j = 0; j < Math.min(20, items.size()); j++) {
                                newList.add(items.get(j));
                            }


                            // The card is added only when the top_videos module is on, yet "true"
                            // is reported whenever items exist, whether or not the card was shown.
                            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.top_videos) {
                                HomeCardHolder homeCardHolder = new HomeCardHolder(getContext(), newList, "trendingtopvideos");

                                binding.placeHolderView.addView(homeCardHolder);
                            }
                            dataCallback.handleData("true", 2);

                        } else {
                            dataCallback.handleData("false", 2);
                        }
                    } else {
                        dataCallback.handleData("false", 2);
                    }
                } catch (Exception e) {
                    // Any exception while reading the body or building the card is logged and
                    // reported as "false".
                    e.printStackTrace();
                    dataCallback.handleData("false", 2);
                }
            }
        });
    }

    /**
     * Loads saved bookmarks of type "livetv", decodes each one's details JSON into a Channel and
     * adds one card listing them; reports "true" with 1 when bookmarks exist, "false" when the
     * list is empty.
     */
    private void loadLiveTvBookmarks(DataCallback dataCallback) {
        BookmarkRoom.getBookmarksOfType(MyApplication.appContext, "livetv", new DataCallback() {
            @Override
            public void handleData(Object callbackData, int message) {

                // The reply is handled only when the data is an ArrayList; any other type skips
                // both the card and the report to dataCallback.
                if (callbackData instanceof ArrayList) {
                    List<BookmarkRoom> bookmarksRoom = (ArrayList<BookmarkRoom>) callbackData;
                    List<Channel> items = new ArrayList<>();
                    if (bookmarksRoom.size() > 0) {

                        for (BookmarkRoom bookmarkRoom : bookmarksRoom) {

                            // Each bookmark stores its channel as a JSON string in details, which
                            // Gson turns back into a Channel.
                            items.add(new Gson().fromJson(bookmarkRoom.details, Channel.class));
                        }


                        // Channels are decoded even when the live_tv module is off; only adding
                        // the card depends on the flag.
                        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.live_tv) {
                            HomeCardHolder homeCardHolder = new HomeCardHolder(getContext(), items, "livetv");

                            binding.placeHolderView.addView(homeCardHolder);
                        }

                        dataCallback.handleData("true", 1);
                    } else {
                        dataCallback.handleData("false", 1);
                    }
                }

            }
        });
    }

    /**
     * Sets up the horizontal forecast list under the weather header and the arrow that opens and
     * closes it; runs only after showWeather has confirmed a non-empty forecast.
     */
    private void setupForecast() {
        LinearLayoutManager layoutManagerVertical = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        binding.rvSecond.setLayoutManager(layoutManagerVertical);
        binding.rvSecond.hasFixedSize();
        // The adapter is built over the shared AppState.accuDailyForecasts list that
        // loadWeatherForecast and loadWeather fill.
        WeatherDayAdapter adapter = new WeatherDayAdapter(getContext(), AppState.accuDailyForecasts);
        binding.rvSecond.setAdapter(adapter);
        // Each tap flips the forecast state and logs the new state together with the user's
        // locality.
        binding.ivThird.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (forecastExpanded) {
                    setForecastExpanded(false);
                    EventLogger.logWeatherExtended(getContext(), false, AppState.weather.userLocality);
                } else {
                    setForecastExpanded(true);
                    EventLogger.logWeatherExtended(getContext(), true, AppState.weather.userLocality);
                }
            }
        });
        // The card list is refreshed once the forecast row has been set up.
        binding.placeHolderView.refresh();
    }

    /**
     * The content layout goes up first. It is filled only when current conditions, the headline
     * and a non-empty forecast are all present.
     */
    private void showWeather() {
        showWeatherCard();

        // After refresh the forecast list is cleared and the models are replaced with empty ones,
        // so the content layout shows but stays unfilled until a fresh forecast arrives and
        // showWeather runs again.
        if (AppState.accuCurrentConditions == null || AppState.accuHeadline == null || AppState.accuDailyForecasts == null || AppState.accuDailyForecasts.isEmpty()) {
            return;
        } else {
            updateWeatherViews();
            setupForecast();
        }
    }

    /**
     * Keys are lower-cased when stored, and setWeatherBackground lower-cases its input too, so the
     * lookup ignores case; condition text not listed here has no entry. Calling this again only
     * rewrites the same keys.
     */
    private void populateWeatherIcons() {
        weatherIconMap.put("Sunny".toLowerCase(), "sunny.png");
        weatherIconMap.put("Mostly Sunny".toLowerCase(), "sunny.png");
        weatherIconMap.put("Partly Sunny".toLowerCase(), "sunny.png");
        weatherIconMap.put("Intermittent Clouds".toLowerCase(), "windy.png");
        weatherIconMap.put("Hazy Sunshine".toLowerCase(), "sunny.png");
        weatherIconMap.put("Mostly Cloudy".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Cloudy".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Dreary".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Overcast".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Fog".toLowerCase(), "foggy.png");
        weatherIconMap.put("Showers".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Partly Sunny w/ Showers".toLowerCase(), "lightrain.png");
        weatherIconMap.put("T-Storms".toLowerCase(), "heavyrain.png");
        weatherIconMap.put("Partly Sunny w/ T-Storms".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Rain".toLowerCase(), "heavyrain.png");
        weatherIconMap.put("Flurries".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Partly Sunny w/ Flurries".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Snow".toLowerCase(), "snowing.png");
        weatherIconMap.put("Mostly Cloudy w/ Snow".toLowerCase(), "snowing.png");
        weatherIconMap.put("Ice".toLowerCase(), "snowing.png");
        weatherIconMap.put("Freezing Rain".toLowerCase(), "heavyrain.png");
        weatherIconMap.put("Rain and Snow".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Hot".toLowerCase(), "sunny.png");
        weatherIconMap.put("Cold".toLowerCase(), "foggy.png");
        weatherIconMap.put("Windy".toLowerCase(), "windy.png");
        weatherIconMap.put("Clear".toLowerCase(), "pleasent.png");
        weatherIconMap.put("Mostly Clear".toLowerCase(), "pleasent.png");
        weatherIconMap.put("Partly Cloudy".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Hazy Moonlight".toLowerCase(), "cloudy.png");
        // This key already appears above with the same file, so the second put leaves the map
        // unchanged.
        weatherIconMap.put("Mostly Cloudy".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Partly Cloudy w/ Showers".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Mostly Cloudy w/ Showers".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Partly Cloudy w/ T-Storms".toLowerCase(), "lightrain.png");
        weatherIconMap.put("Mostly Cloudy w/ T-Storms".toLowerCase(), "heavyrain.png");
        weatherIconMap.put("Mostly Cloudy w/ Flurries".toLowerCase(), "cloudy.png");
        weatherIconMap.put("Sleet".toLowerCase(), "lightrain.png");
    }

    /**
     * The weather area has three layouts: rootLayout for loading, llSecond for content and llThird
     * for the error state. Each of these helpers leaves exactly one of them visible.
     */
    private void showWeatherLoading() {
        binding.rootLayout.setVisibility(View.VISIBLE);
        binding.llSecond.setVisibility(View.GONE);
        binding.llThird.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false; the inflated root is returned from this method and attached by
        // the fragment machinery.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_new_home, container, false);

        // Without module status the flags used by the card methods are unknown, so the status is
        // fetched first and the setup runs inside its callback; the root view is still returned at
        // once and filled in later.
        if (AppState.moduleStatus == null || AppState.moduleStatus.data == null) {
            BaseActivity.getModuleStatus(new DataCallback() {
                @Override
                public void handleData(Object o, int message) {
                    // Order matters here: setupViews creates prefs and locationTracker, which
                    // loadUserSettings, loadWeather and the card methods all read, and
                    // setupMenuShortcuts needs the userSettings that loadUserSettings fills.
                    setupViews();

                    loadUserSettings();
                    loadWeather();
                    setupMenuShortcuts();
                    loadCards();

                }
            });
        } else {
            // Same sequence as the callback branch, run straight away because module status is
            // already cached.
            setupViews();

            loadUserSettings();
            loadWeather();
            setupMenuShortcuts();
            loadCards();
        }


        // Returned before the asynchronous weather and card requests finish; they update the bound
        // views as their callbacks arrive.
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the existing cards are re-rendered without being
        // reloaded.
        binding.placeHolderView.refresh();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Marks the first bottom navigation item as checked whenever this view is created; relies
        // on the host's static bottomNav already being set.
        HomeActivity.bottomNav.getMenu().getItem(0).setChecked(true);
    }

    /**
     * Adds the exam card only when the exam module is on and at least one stored reminder falls
     * from today onward; it always reports "true" with 1.
     */
    private void addExamCard(DataCallback dataCallback) {

        // Because && short-circuits, the stored reminders are decoded only after all module checks
        // pass.
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.exam && !getExamReminders().isEmpty()) {
            binding.placeHolderView.addView(new ExamHomeCard(getContext()));
        }


        dataCallback.handleData("true", 1);
    }

    // Cards are added one after another so they keep their order on the page.
    private void loadCards() {
        // Each step ignores the data and number it receives and only uses the call itself as a
        // signal, so a step reporting "false" still moves the chain on; a step that never calls
        // back stops every later card and keeps the shimmers running.
        addCricketCard(new DataCallback() {
            @Override
            public void handleData(Object callbackData, int message) {
                addDailyDigestCard(new DataCallback() {
                    @Override
                    public void handleData(Object callbackData, int message) {
                        addFoodCard(new DataCallback() {
                            @Override
                            public void handleData(Object callbackData, int message) {

                                addPollutionCards(new DataCallback() {
                                    @Override
                                    public void handleData(Object callbackData, int message) {


                                        addCabCard(new DataCallback() {
                                            @Override
                                            public void handleData(Object callbackData, int message) {
                                                addExamCard(new DataCallback() {
                                                    @Override
                                                    public void handleData(Object callbackData, int message) {

                                                        addHungamaCard(new DataCallback() {
                                                            @Override
                                                            public void handleData(Object callbackData, int message) {
                                                                loadHungamaVideos(new DataCallback() {
                                                                    @Override
                                                                    public void handleData(Object callbackData, int message) {

                                                                        loadTrendingVideos(new DataCallback() {
                                                                            @Override
                                                                            public void handleData(Object callbackData, int message) {
                                                                                addRecommendedYoutubeCard(new DataCallback() {
                                                                                    @Override
                                                                                    public void handleData(Object callbackData, int message) {
                                                                                        addEditorjiCard(new DataCallback() {
                                                                                            @Override
                                                                                            public void handleData(Object callbackData, int message) {
                                                                                                addArticleCard(new DataCallback() {
                                                                                                    @Override
                                                                                                    public void handleData(Object callbackData, int message) {
                                                                                                        addNewsCard(new DataCallback() {
                                                                                                            @Override
                                                                                                            public void handleData(Object callbackData, int message) {

                                                                                                                addHoroscopeCard(new DataCallback() {
                                                                                                                    @Override
                                                                                                                    public void handleData(Object callbackData, int message) {
                                                                                                                        addCelebrationCard(new DataCallback() {
                                                                                                                            @Override
                                                                                                                            public void handleData(Object callbackData, int message) {

                                                                                                                                // Secondary cards run last: games, podcasts and live
                                                                                                                                // TV bookmarks, after which homeLoaded is set.
                                                                                                                                loadSecondaryCards(new DataCallback() {
                                                                                                                                    @Override
                                                                                                                                    public void handleData(Object callbackData, int message) {
                                                                                                                                        // Once every card step has reported, both shimmer
                                                                                                                                        // placeholders stop and the real card list and
                                                                                                                                        // shortcut card become visible.
                                                                                                                                        binding.shimmerSecond.setVisibility(View.GONE);
                                                                                                                                        binding.shimmerSecond.stopShimmerAnimation();
                                                                                                                                        binding.placeHolderView.setVisibility(View.VISIBLE);

                                                                                                                                        binding.shimmerFirst.setVisibility(View.GONE);
                                                                                                                                        binding.shimmerFirst.stopShimmerAnimation();
                                                                                                                                        binding.cardView.setVisibility(View.VISIBLE);
                                                                                                                                    }
                                                                                                                                });
                                                                                                                            }
                                                                                                                        });
                                                                                                                    }
                                                                                                                });

                                                                                                            }
                                                                                                        });

                                                                                                    }
                                                                                                });
                                                                                            }
                                                                                        });

                                                                                    }
                                                                                });

                                                                            }
                                                                        });

                                                                    }
                                                                });

                                                            }
                                                        });


                                                    }
                                                });

                                            }
                                        });

                                    }
                                });

                            }
                        });

                    }
                });
            }
        });
    }

    /**
     * Adds the games card only when the gamezop games list is non-empty and its module is on; the
     * card is built with null items, and the method always reports "true" with 9.
     */
    private void addGamezopCard(DataCallback dataCallback) {
        if (AppState.gamezopGames != null && !AppState.gamezopGames.isEmpty()) {

            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.games_gamezop) {

                SectionCardHolder card = new SectionCardHolder(getContext(), null, "gamezop", 0);
                binding.placeHolderView.addView(card);
            }

        }
        dataCallback.handleData("true", 9);
    }

    /**
     * Runs the gamezop, gameloft, podcast and live TV bookmark steps in sequence, then sets
     * homeLoaded and reports "true" with 13 to its caller.
     */
    private void loadSecondaryCards(DataCallback dataCallback) {
        addGamezopCard(new DataCallback() {
            @Override
            public void handleData(Object callbackData, int message) {
                addGameloftCard(new DataCallback() {
                    @Override
                    public void handleData(Object callbackData, int message) {
                        addPodcastCard(new DataCallback() {
                            @Override
                            public void handleData(Object callbackData, int message) {
                                loadLiveTvBookmarks(new DataCallback() {
                                    @Override
                                    public void handleData(Object callbackData, int message) {
                                        // Reached only after loadLiveTvBookmarks has reported,
                                        // which marks the whole home load as done.
                                        homeLoaded = true;
                                        dataCallback.handleData("true", 13);
                                    }
                                });
                            }
                        });
                    }
                });
            }
        });


    }

    /**
     * Adds the horoscope card when its module is on; always reports "true" with 7.
     */
    private void addHoroscopeCard(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.horoscope) {

            binding.placeHolderView.addView(new HoroscopeCard(getContext()));
        }
        dataCallback.handleData("true", 7);
    }

    /**
     * Builds a section card from the items already held in AppState.hungamaItems when the module
     * is on; always reports "true" with 13.
     */
    private void addHungamaCard(DataCallback dataCallback) {

        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.hungama) {

            binding.placeHolderView.addView(new SectionCardHolder(getContext(), AppState.hungamaItems, "hungama", 0));
        }

        dataCallback.handleData("true", 13);
    }


    /**
     * Adds the news interest card on the same news flag that addArticleCard checks, so the two
     * news cards appear together or not at all.
     */
    private void addNewsCard(DataCallback dataCallback) {

        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.news) {

            binding.placeHolderView.addView(new NewsInterestCard(getContext()));
        }

        dataCallback.handleData("true", 6);
    }

    /**
     * Adds the podcast card only when the stored podcast list is non-empty and its module is on;
     * always reports "true" with 11.
     */
    private void addPodcastCard(DataCallback dataCallback) {

        if (AppState.podcasts != null && !AppState.podcasts.isEmpty()) {

            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.podcast) {

                SectionCardHolder card = new SectionCardHolder(getContext(), null, "podcast", 0);
                binding.placeHolderView.addView(card);
            }

        }
        dataCallback.handleData("true", 11);
    }

    /**
     * Picks a cab prompt from stored settings, the stored current coordinates and the time of day,
     * returning a CabModel for "towork", "tohome" or "outstation", or null when none applies; any
     * exception, such as a stored coordinate that is not a number, is logged and null is returned.
     */
    private CabModel getCabSuggestion() {
        CabModel cabModel = null;
        try {
            // Settings and coordinates are read from preferences as strings and parsed here on
            // every call.
            UserSettingsModel currentUserSettings = new Gson().fromJson(prefs.getString2("user_settings_data"), UserSettingsModel.class);
            // The current city is resolved from the stored latitude and longitude.
            String currentCity = BaseActivity.getCity(Double.valueOf(prefs.getString2("user_current_lattitude")), Double.valueOf(prefs.getString2("user_current_longitude")));

            // Without a home city no suggestion is made at all, not even the out-of-town one.
            if (currentUserSettings.homeAddress == null || currentUserSettings.homeAddress.city == null) {
                return cabModel;
            }


            if (currentUserSettings != null) {
                // Same city as home: a work or home trip may be offered depending on the time
                // window; otherwise the user is treated as out of town.
                if (currentCity.equalsIgnoreCase(currentUserSettings.homeAddress.city)) {
                    // In the window checked by checkIfIts8AMTO11AM a work trip is offered first,
                    // but only if a work address is stored.
                    if (BaseActivity.checkIfIts8AMTO11AM() && currentUserSettings.workAddress != null) {
                        double distance2 = WeatherHelper.calculateDistance(Double.valueOf(currentUserSettings.workAddress.lat), Double.valueOf(currentUserSettings.workAddress.lng), Double.valueOf(prefs.getString2("user_current_lattitude")), Double.valueOf(prefs.getString2("user_current_longitude")));
                        // The distance threshold is 1 in the unit calculateDistance returns:
                        // standing farther than that from work gives "towork"; closer than that
                        // falls through to the evening check, which is false in the morning
                        // window, so null comes back.
                        if (distance2 > 1) {
                            return new CabModel(getString(R.string.would_you_like_to_book_cab_work), currentUserSettings, "towork");

                        }

                    }
                    // In the window checked by checkIfIts5PMTO10PM a home trip is offered when the
                    // user is farther than 1 from the home coordinates.
                    if (BaseActivity.checkIfIts5PMTO10PM() && currentUserSettings.homeAddress != null) {


                        double distance1 = WeatherHelper.calculateDistance(Double.valueOf(currentUserSettings.homeAddress.lat), Double.valueOf(currentUserSettings.homeAddress.lng), Double.valueOf(prefs.getString2("user_current_lattitude")), Double.valueOf(prefs.getString2("user_current_longitude")));
                        if (distance1 > 1) {

                            return new CabModel(getString(R.string.would_you_like_to_book_cab_home), currentUserSettings, "tohome");
                        }

                    }
                } else {
                    // In a different city the out-of-town prompt is built at any time of day, as
                    // long as a current city name was resolved.
                    try {
                        if (currentUserSettings != null && !currentCity.isEmpty()) {

                            cabModel = new CabModel(getString(R.string.would_you_like_to_book_cab_out_station), currentUserSettings, "outstation");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cabModel;
    }

    /**
     * Adds one food card when the food module is on and the time is in the lunch window or the
     * evening window; both branches add the same card, so at most one is added. Always reports
     * "true" with 6.
     */
    private void addFoodCard(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.food && DateTimeUtils.isLunchTime()) {
            binding.placeHolderView.addView(new FoodCard(getContext()));
        } else if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.food && DateTimeUtils.isEveningWindow()) {
            binding.placeHolderView.addView(new FoodCard(getContext()));
        }

        dataCallback.handleData("true", 6);
    }

    /**
     * Shows stored recommended videos when any exist and the module is on; reports "true" with 3
     * whenever recommendations exist, even if the card is hidden, and "false" otherwise.
     */
    private void addRecommendedYoutubeCard(DataCallback dataCallback) {
        if (AppState.youtubeRecommendations != null && AppState.youtubeRecommendations.size() > 0) {
            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.youtube_recommended_videos) {
                HomeCardHolder homeCardHolder = new HomeCardHolder(getContext(), AppState.youtubeRecommendations, "youtube_recommended_videos");

                binding.placeHolderView.addView(homeCardHolder);
            }

            dataCallback.handleData("true", 3);

        } else {
            dataCallback.handleData("false", 3);
        }
    }

    /**
     * Fills the weather header from AppState and preferences: background, greeting, locality,
     * icon, temperature, condition text, last update time and the tap target. Everything sits in
     * one try block, so the first exception skips all the updates after it.
     */
    private void updateWeatherViews() {
        try {


            // The icon map has to be filled before setWeatherBackground looks up the condition.
            populateWeatherIcons();


            if (AppState.accuCurrentConditions.getWeatherText() != null) {

                // Each time the header is filled the forecast row is collapsed again.
                setForecastExpanded(false);
                setWeatherBackground(AppState.accuCurrentConditions.getWeatherText());
            }

            // The greeting name comes from the stored user JSON; a missing user makes getName
            // throw, and the outer catch then skips the rest of the header.
            UserModel user = new Gson().fromJson(prefs.getString2("prefs_user_data"), UserModel.class);
            binding.tvSix.setText(getContext().getResources().getString(R.string.hi_tag) + " " + user.getName());
            binding.tvFive.setText(AppState.weather.userLocality);

            // Icon URLs are built from the configured weather base URL plus a fixed icon path.
            String iconBaseUrl = MyApplication.config.accuWeatherBaseUrl + "/developers/Media/Default/WeatherIcons/";
            if (AppState.accuCurrentConditions.getLocalObservationDateTime() != null) {

                // The cast truncates toward zero: 27.8 shows as 27 and -3.6 as -3.
                int tempInt = (int) AppState.accuCurrentConditions.getAccCurrentConditionTempModel().getAccuMetricModel().getValue();
                // Icon ids below 10 are zero-padded to two digits.
                String imgId;
                if (AppState.accuCurrentConditions.getWeatherIcon() < 10) {
                    imgId = "0" + AppState.accuCurrentConditions.getWeatherIcon();
                } else {
                    imgId = String.valueOf(AppState.accuCurrentConditions.getWeatherIcon());
                }
                // With icon 7 the URL ends in "07-s.png"; with icon 12 it ends in "12-s.png".
                ViewUtils.loadImageWithPlaceholder(MyApplication.getInstance().getApplicationContext(), binding.ivFirst, iconBaseUrl + imgId + "-s.png", null);

                // The degree sign is appended, so 27 is shown as "27°".
                binding.tvThree.setText(tempInt + "\u00B0");
                binding.tvTwo.setText(AppState.accuCurrentConditions.getWeatherText());
            }


            // The timestamp is stored as a string in milliseconds; if it was never saved, parsing
            // throws and the outer catch skips the last-update text and the click listener below.
            long timestamp = Long.parseLong(prefs.getString2("weather_last_updated_on"));


            binding.tvFour.setText(getContext().getResources().getString(R.string.last_update_on_tag) + " " + DateTimeUtils.formatRelativeTime(String.valueOf(timestamp)));

            // Tapping the header opens the headline's mobile link in the in-app web view with type
            // "weather".
            binding.llFirst.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        if (AppState.accuHeadline.getMobileLink() != null && !AppState.accuHeadline.getMobileLink().isEmpty()) {
                            Intent detailActivity = new Intent(getContext(), NewWebviewActivity.class);
                            detailActivity.putExtra("type", "weather");

                            detailActivity.putExtra("url", AppState.accuHeadline.getMobileLink());
                            startActivity(detailActivity);
                        }
                        // The detail click is logged even when there is no link to open.
                        EventLogger.logWeatherDetailsClick(getContext(), AppState.weather.userLocality);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Offers a cab card only to signed-in users (is_guest_user equal to "no", ignoring case) with
     * the book_cab module on and a location fix available; always reports "true" with 2.
     */
    private void addCabCard(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.book_cab && prefs.getString2("is_guest_user").equalsIgnoreCase("no")) {
            // getCabSuggestion reads coordinates from preferences, so it is only tried when the
            // tracker reports a location.
            if (locationTracker.isLocationAvailable()) {
                CabModel cabModel = getCabSuggestion();
                if (cabModel != null)
                    binding.placeHolderView.addView(new CabHomeCard(getContext(), cabModel));
            }
        }
        dataCallback.handleData("true", 2);
    }

    /**
     * Shows the celebrations card when either device calendar events or festival items exist and
     * the module is on; always reports "true" with 8.
     */
    private void addCelebrationCard(DataCallback dataCallback) {
        List<CalendarEvent> calendarevents = MyApplication.getCalendarEvents();

        List<FestivalDataItemModel> festivals = AppState.festivalItems;

        if (!calendarevents.isEmpty() || !festivals.isEmpty()) {

            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.celebrations) {
                binding.placeHolderView.addView(new CelebrationsCard(getContext()));
            }

        }
        dataCallback.handleData("true", 8);
    }

    /**
     * First step of the card chain, so the cricket card, when its module is on, sits at the top of
     * the list; always reports "true" with 4.
     */
    private void addCricketCard(DataCallback dataCallback) {

        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.cricket) {

            SectionCardHolder card = new SectionCardHolder(getContext(), null, "cricket", 0);
            binding.placeHolderView.addView(card);
        }
        dataCallback.handleData("true", 4);


    }

    /**
     * In the night window with the daily_digest module on, fetches the digest and adds the version
     * matching the stored language; outside that case it reports "false" at once without fetching.
     */
    private void addDailyDigestCard(DataCallback dataCallback) {
        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.daily_digest && DateTimeUtils.isNightWindow()) {

            HomeActivity.fetchDailyDigest(new DataCallback() {
                @Override
                public void handleData(Object callbackData, int message) {
                    // The stored language is compared, ignoring case, with the Hindi and English
                    // string resources; any other language, or a missing version for the chosen
                    // one, adds no card but still reports "true".
                    if (BaseActivity.sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(BaseActivity.sContext.getResources().getString(R.string.hindi)) && AppState.dailyDigestData.hi != null) {
                        binding.placeHolderView.addView(new DailyDigestCard(getContext(), AppState.dailyDigestData.hi));
                    } else if (BaseActivity.sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(BaseActivity.sContext.getResources().getString(R.string.english)) && AppState.dailyDigestData.en != null) {
                        binding.placeHolderView.addView(new DailyDigestCard(getContext(), AppState.dailyDigestData.en));
                    }

                    dataCallback.handleData("true", 1);
                }
            });
        } else {
            dataCallback.handleData("false", 1);
        }
    }

    /**
     * Adds the article feed card when the news module is on; always reports "true" with 6.
     */
    private void addArticleCard(DataCallback dataCallback) {

        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.news) {

            binding.placeHolderView.addView(new NewsFeedCard(getContext()));
        }
        dataCallback.handleData("true", 6);


    }


    /**
     * Adds the editorji card with no module check, so it appears on every load; reports "true"
     * with 6.
     */
    private void addEditorjiCard(DataCallback dataCallback) {

        binding.placeHolderView.addView(new EditorJiCard(getContext()));

        dataCallback.handleData("true", 6);


    }

    /**
     * Adds the gameloft games card only when that games list is non-empty and its module is on;
     * always reports "true" with 10.
     */
    private void addGameloftCard(DataCallback dataCallback) {
        if (AppState.gameLoftGames != null && !AppState.gameLoftGames.isEmpty()) {

            if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.moduleStatus.data.games_gameloft) {
                SectionCardHolder card = new SectionCardHolder(getContext(), null, "gameloft", 0);
                binding.placeHolderView.addView(card);
            }
        }
        dataCallback.handleData("true", 10);
    }

    /**
     * Starts the weather chain: the stored coordinates give a location key, the key gives current
     * conditions, then the forecast, then showWeather; each stage runs only from the previous
     * stage's success callback.
     */
    private void fetchWeatherLocationKey() {
        try {
            // Coordinates are joined as "lat,lng", for example "28.6,77.2".
            ApiFactory.createAccuWeatherLocationApi(getContext()).getAccuLocationKey(prefs.getString2("user_current_lattitude") + "," + prefs.getString2("user_current_longitude"), MyApplication.config.accuWeatherApiKey).enqueue(new Callback<List<AccuweatherKeyModel>>() {
                @Override
                public void onFailure(Call<List<AccuweatherKeyModel>> call, Throwable t) {
                    t.toString();

                    // Fall back to the last weather data that was saved.
                    if (!prefs.getString2("weather_current_data").isEmpty()) {
                        AppState.accuCurrentConditions = new Gson().fromJson(prefs.getString2("weather_current_data"), AccuCurrentCondtionsModel.class);
                        AppState.accuHeadline = new Gson().fromJson(prefs.getString2("weather_headline_data"), AccuHeadlineModel.class);

                        AccuWeatherForcastModel accuDailyForecast = new Gson().fromJson(prefs.getString2("weather_forcast_data"), AccuWeatherForcastModel.class);
                        // The saved forecast list replaces the shared list only when the stored
                        // JSON decodes to a model.
                        if (accuDailyForecast != null)
                            AppState.accuDailyForecasts = accuDailyForecast.getWeatherForcastList();

                        showWeather();
                    }
                }

                @Override
                public void onResponse(Call<List<AccuweatherKeyModel>> call, Response<List<AccuweatherKeyModel>> response) {
                    try {
                        // Only the first key in the response is used and saved; an empty list or
                        // missing body throws and lands in the catch below, which shows the error
                        // layout.
                        prefs.putString("accu_location_key", response.body().get(0).getKey());

                        loadCurrentWeather(response.body().get(0).getKey(), new DataCallback() {
                            @Override
                            public void handleData(Object callbackData, int message) {

                                // The update time is saved once current conditions arrive, before
                                // the forecast request, so "last update" reflects the conditions
                                // fetch.
                                long mTimestamp = System.currentTimeMillis();

                                prefs.putString("weather_last_updated_on", String.valueOf(mTimestamp));

                                // Marks weather as fetched for this process, so later loadWeather
                                // calls read saved data instead of fetching; refresh sets it back
                                // to false.
                                MyApplication.isSyncing = true;

                                // The forecast is requested with the same location key;
                                // showWeather runs only after it succeeds.
                                loadWeatherForecast(response.body().get(0).getKey(), new DataCallback() {
                                    @Override
                                    public void handleData(Object callbackData, int message) {
                                        showWeather();
                                    }
                                });
                            }
                        });

                    } catch (Exception e) {
                        // An unusable key response hides the loading and content layouts and shows
                        // the error layout.
                        binding.rootLayout.setVisibility(View.GONE);
                        binding.llSecond.setVisibility(View.GONE);
                        binding.llThird.setVisibility(View.VISIBLE);
                        e.printStackTrace();
                    }
                }
            });
        } catch (
                Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Prepares the screen before any data loads: starts both shimmers, hides the shortcut card,
     * scrolls to the top, publishes the card list statically, creates prefs and the location
     * tracker, and wires the toolbar colour and pull-to-refresh.
     */
    private void setupViews() {

        binding.shimmerSecond.setVisibility(View.VISIBLE);
        binding.shimmerSecond.startShimmerAnimation();

        binding.shimmerFirst.setVisibility(View.VISIBLE);
        binding.shimmerFirst.startShimmerAnimation();

        // The shortcut card stays hidden until the card chain finishes and loadCards shows it
        // again.
        binding.cardView.setVisibility(View.GONE);

        scrollToTop();

        NestedScrollView scrollView = binding.nestedScrollView;
        placeHolderView = binding.placeHolderView;


        // prefs and locationTracker are created here, which is why setupViews must run before the
        // other load steps.
        prefs = AppPreferences.getInstance(getContext());
        locationTracker = new LocationTracker(getContext());

        HomeActivity.toolbarLayout.setBackgroundColor(Color.TRANSPARENT);

        // Toolbar colour follows the scroll offset: at scrollY 30 it stays transparent, at scrollY
        // 60 it takes the solid colour, since the switch happens above 45 pixels.
        binding.nestedScrollView.getViewTreeObserver().addOnScrollChangedListener(
                new ViewTreeObserver.OnScrollChangedListener() {

                    @Override
                    public void onScrollChanged() {

                        int scrollY = binding.nestedScrollView.getScrollY(),
                                scrollX = binding.nestedScrollView.getScrollX();

                        if (scrollY > 45) {
                            HomeActivity.toolbarLayout.setBackgroundColor(Color.parseColor("#362195"));

                        } else {
                            HomeActivity.toolbarLayout.setBackgroundColor(Color.TRANSPARENT);
                        }

                    }
                });

        // The same colour is passed for all three spinner colours, so the refresh spinner shows a
        // single colour.
        binding.swipeRefresh.setColorSchemeColors(getResources().getColor(R.color.watermelon),
                getResources().getColor(R.color.watermelon),
                getResources().getColor(R.color.watermelon));

        // A pull first updates the stored location; refresh runs only when a location was
        // available, otherwise updateLocation stops the spinner.
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {

            @Override
            public void onRefresh() {
                updateLocation(new DataCallback() {
                    @Override
                    public void handleData(Object callbackData, int message) {
                        refresh();
                    }
                });
            }
        });
    }

    /**
     * Fetches up to 10 videos from the feed API, replaces the contents of AppState.hungamaFeeds
     * with the parsed items and adds a video card when any exist; every path reports "true" with
     * 21, so the chain always continues.
     */
    private void loadHungamaVideos(DataCallback dataCallback) {

        ApiFactory.createBollywoodHungamaApi(getContext()).getHungamaNewsContent("videos", 10, System.currentTimeMillis(), "en", "YOUR_HUNGAMA_PARTNER_ID").enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {

                    if (response.body() != null) {
                        // The body is read as a string in one go, then parsed by hand in
                        // parseHungamaFeed.
                        String feedResponse = response.body().string();

                        List<HungamaFeedModel> feeds = parseHungamaFeed(feedResponse);


                        // The shared list is cleared before filling; an empty body makes
                        // parseHungamaFeed return null, addAll then throws, and the catch still
                        // reports "true".
                        AppState.hungamaFeeds.clear();
                        AppState.hungamaFeeds.addAll(feeds);

                        if (AppState.moduleStatus != null && AppState.moduleStatus.data != null && AppState.hungamaFeeds != null && AppState.hungamaFeeds.size() > 0) {

                            binding.placeHolderView.addView(new HomeCardHolder(getContext(), AppState.hungamaFeeds, "hungama_videos"));
                        }
                    }
                    dataCallback.handleData("true", 21);
                } catch (Exception e) {
                    e.printStackTrace();
                    dataCallback.handleData("true", 21);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                dataCallback.handleData("true", 21);
            }
        });
    }

    /**
     * Maps the screen density to a folder prefix stored as image_resolution for the background
     * image URL; 480 dpi gives "xxhdpi/", and any density not listed, such as 420 dpi, also falls
     * to "xxhdpi/".
     */
    private void setImageResolution() {
        try {
            int density = getContext().getResources().getDisplayMetrics().densityDpi;
            switch (density) {
                case DisplayMetrics.DENSITY_LOW:
                    prefs.putEncodedString("image_resolution", "ldpi/", false);
                    break;
                case DisplayMetrics.DENSITY_MEDIUM:
                    prefs.putEncodedString("image_resolution", "mdpi/", false);
                    break;
                case DisplayMetrics.DENSITY_HIGH:
                    prefs.putEncodedString("image_resolution", "hdpi/", false);
                    break;
                case DisplayMetrics.DENSITY_XHIGH:
                    prefs.putEncodedString("image_resolution", "xhdpi/", false);
                    break;
                case DisplayMetrics.DENSITY_XXHIGH:
                    prefs.putEncodedString("image_resolution", "xxhdpi/", false);
                    break;
                case DisplayMetrics.DENSITY_XXXHIGH:
                    prefs.putEncodedString("image_resolution", "xxxhdpi/", false);
                    break;
                default:
                    prefs.putEncodedString("image_resolution", "xxhdpi/", false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Signed-in users (is_guest_user equal to "no", ignoring case) load settings from
     * user_settings_data, while guests use the local copy in user_settings_data_local.
     */
    private void loadUserSettings() {

        if (prefs.getString2("is_guest_user").equalsIgnoreCase("no")) {
            userSettings = new Gson().fromJson(prefs.getString2("user_settings_data"), UserSettingsModel.class);
        } else {
            userSettings = new Gson().fromJson(prefs.getString2("user_settings_data_local"), UserSettingsModel.class);
        }
    }

    /**
     * Builds the home shortcut list from the user's menu models; a non-empty list fills a
     * four-column grid and is registered as app shortcuts, while an empty list hides the grid and
     * shows the tvOne prompt. The host must be a BaseActivity, and a HomeActivity for the prompt's
     * click, because of the casts.
     */
    private void setupMenuShortcuts() {

        List<MenuModel> menuShortcutModels = new ArrayList<>();

        // SMS based menu entries are not offered as home shortcuts.
        if (userSettings != null && userSettings.getMenuModelList() != null) {
            for (MenuModel menuModel : userSettings.getMenuModelList().getMenuModels()) {
                if (!(menuModel.getKey().equalsIgnoreCase("movie_sms") || menuModel.getKey().equalsIgnoreCase("delivery_tracking_sms") || menuModel.getKey().equalsIgnoreCase("travel_sms") || menuModel.getKey().equalsIgnoreCase("finance_sms"))) {
                    menuShortcutModels.add(menuModel);
                }
            }
        }
        // The prompt text and the grid are shown in turn: the grid when shortcuts exist, tvOne
        // otherwise.
        if (!menuShortcutModels.isEmpty()) {
            binding.tvOne.setVisibility(View.GONE);

            // Four columns: six shortcuts lay out as one row of four and one of two.
            GridLayoutManager layoutManagerHorizontal = new GridLayoutManager(getContext(), 4);
            ((BaseActivity) getContext()).addAppShortCuts(menuShortcutModels);

            MenuAdapter2 adapter = new MenuAdapter2(getContext(), menuShortcutModels, new DataCallback() {
                @Override
                public void handleData(Object callbackData, int message) {
                    if (callbackData instanceof String) {

                    }
                }
            });
            binding.rvFirst.setLayoutManager(layoutManagerHorizontal);
            binding.rvFirst.setAdapter(adapter);
        } else {
            binding.rvFirst.setVisibility(View.GONE);
            binding.tvOne.setVisibility(View.VISIBLE);
        }
        // The prompt shrinks to 75% of its size while pressed.
        PressScaleAnimator cc = PressScaleAnimator.attach(binding.tvOne);
        cc.setPressedScale(0.75f);
        cc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the menu screen in "add_favs" mode, then finishes the home activity that
                // hosts this fragment.
                Intent i = new Intent(getContext(), MenuActivity.class);
                i.putExtra("from", "add_favs");
                startActivity(i);
                ((HomeActivity) getContext()).finish();
            }
        });
    }

    /**
     * Turns the feed JSON into models: null or empty input gives null, otherwise each item of the
     * "data" array gets a "thumbnail" field before Gson decodes it.
     */
    private List<HungamaFeedModel> parseHungamaFeed(String response) {

        if (TextUtils.isEmpty(response))
            return null;

        List<HungamaFeedModel> feeds = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(response);
            // A missing "data" array throws JSONException, which is swallowed, and an empty list
            // comes back.
            JSONArray pArray = jsonObject.getJSONArray("data");


            // Each feed item takes the first image url as its thumbnail.
            for (int i = 0; i < pArray.length(); i++) {
                JSONObject object = pArray.getJSONObject(i);
                // If the third item has no images, the exception ends the loop and the two feeds
                // already parsed are returned.
                object.put("thumbnail", object.getJSONArray("images").getJSONObject(0).get("url"));

                // getJSONObject returns the same object that was just changed, so the decoded
                // model includes the added thumbnail.
                HungamaFeedModel feed = new Gson().fromJson(pArray.getJSONObject(i).toString(), HungamaFeedModel.class);
                feeds.add(feed);

            }
        } catch (JSONException e) {

        }
        return feeds;
    }

    /**
     * Fetches the daily forecast for a location key, stores the headline, appends the days to
     * AppState.accuDailyForecasts and saves both as JSON for offline use; the callback runs only
     * when a body arrives.
     */
    private void loadWeatherForecast(String locationKey, DataCallback callback) {

        try {
            ApiFactory.createAccuWeatherApi(getContext()).getAccuLocationConditions(locationKey, MyApplication.config.accuWeatherApiKey).enqueue(new Callback<AccuWeatherForcastModel>() {
                @Override
                public void onFailure(Call<AccuWeatherForcastModel> call, Throwable t) {
                    t.toString();
                }

                @Override
                public void onResponse(Call<AccuWeatherForcastModel> call, Response<AccuWeatherForcastModel> response) {
                    if (response.body() == null) return;

                    AppState.accuHeadline = response.body().getAccuHeadlineModel();
                    // Days are appended, not set, so the shared list holds only this response when
                    // it was cleared beforehand, as refresh does.
                    AppState.accuDailyForecasts.addAll(response.body().getWeatherForcastList());

                    AccuWeatherForcastModel accuWeatherForcastModel = new AccuWeatherForcastModel();
                    // The saved forecast JSON is built from the whole shared list, so it matches
                    // what the adapter shows.
                    accuWeatherForcastModel.setWeatherForcastList(AppState.accuDailyForecasts);
                    String forecastDataJson = new Gson().toJson(accuWeatherForcastModel);

                    prefs.putString("weather_forcast_data", forecastDataJson);

                    String headlineJson = new Gson().toJson(AppState.accuHeadline);
                    prefs.putString("weather_headline_data", headlineJson);

                    callback.handleData("true", 1);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Posted to the scroll view so the scroll happens after layout, once swipeRefresh has a real
     * top position.
     */
    private final void scrollToTop() {
        binding.nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                binding.nestedScrollView.scrollTo(0, binding.swipeRefresh.getTop());
            }
        });
    }


    /**
     * Shows the loading layout, then fetches weather when nothing is saved or when this process
     * has not fetched yet; otherwise it rebuilds AppState from saved JSON and shows it at once.
     */
    private void loadWeather() {
        showWeatherLoading();

        // On first launch nothing is saved, so a fetch starts; after a fetch in the same process
        // isSyncing is true and the saved data is used instead.
        if (prefs.getString2("weather_current_data").isEmpty()) {
            fetchWeatherLocationKey();
        } else if (!MyApplication.isSyncing) {
            fetchWeatherLocationKey();

        } else {
            AppState.accuCurrentConditions = new Gson().fromJson(prefs.getString2("weather_current_data"), AccuCurrentCondtionsModel.class);
            AppState.accuHeadline = new Gson().fromJson(prefs.getString2("weather_headline_data"), AccuHeadlineModel.class);
            AccuWeatherForcastModel accuDailyForecast = new Gson().fromJson(prefs.getString2("weather_forcast_data"), AccuWeatherForcastModel.class);
            if (accuDailyForecast != null)
                AppState.accuDailyForecasts = accuDailyForecast.getWeatherForcastList();

            showWeather();
        }
    }

    /**
     * Decodes the stored reminders map, flattens every list in it and keeps the reminders whose
     * timestamp falls from today onward; with nothing stored the map decodes to null and an empty
     * list is returned.
     */
    private List<ExamDataItemModel> getExamReminders() {
        List<ExamDataItemModel> examRemindersList = new ArrayList<>();
        HashMap<String, List<ExamDataItemModel>> reminders = new HashMap<>();

        Type type = new TypeToken<HashMap<String, List<ExamDataItemModel>>>() {
        }.getType();
        reminders = new Gson().fromJson(prefs.getString2("exam_reminders"), type);

        List<ExamDataItemModel> remindersNew = new ArrayList<ExamDataItemModel>();


        if (reminders != null) {


            // The map keys are ignored; only the reminder lists are gathered.
            for (List<ExamDataItemModel> examRemindersToday : reminders.values()) {
                examRemindersList.addAll(examRemindersToday);
            }


            for (ExamDataItemModel codes : examRemindersList) {

                if (DateTimeUtils.isSinceToday(codes.getTimestamp())) {
                    remindersNew.add(codes);
                }
            }
        }
        return remindersNew;
    }

    private void showWeatherCard() {
        binding.rootLayout.setVisibility(View.GONE);
        binding.llSecond.setVisibility(View.VISIBLE);
        binding.llThird.setVisibility(View.GONE);
    }

    /**
     * Pull-to-refresh work: resets the sync flag and weather state, restarts the weather chain,
     * asks the host to refresh its data, then reloads pollution and recommended news before
     * rebuilding all cards and stopping the spinner.
     */
    public void refresh() {

        // Clearing isSyncing means a later loadWeather will fetch again instead of reading saved
        // data.
        MyApplication.isSyncing = false;
        AppState.accuCurrentConditions = new AccuCurrentCondtionsModel();
        AppState.accuHeadline = new AccuHeadlineModel();
        // The shared forecast list is cleared in place so loadWeatherForecast can append a fresh
        // set to it.
        AppState.accuDailyForecasts.clear();

        fetchWeatherLocationKey();
        HomeActivity.refreshHomeData();


        // Pollution coordinates use a semicolon: "28.6;77.2".
        String pollutionLatlng = prefs.getString2("user_current_lattitude") + ";" + prefs.getString2("user_current_longitude");

        loadPollution(new DataCallback() {
            @Override
            public void handleData(Object callbackData, int message) {
                loadRecommendedNews(new DataCallback() {
                    @Override
                    public void handleData(Object callbackData, int message) {

                        // Existing cards are removed first so loadCards does not add a second copy
                        // of each.
                        binding.placeHolderView.removeAllViews();

                        loadCards();
                        if (binding.swipeRefresh != null) binding.swipeRefresh.setRefreshing(false);
                    }
                });

            }
        }, pollutionLatlng);
    }

    /**
     * Requests up to 10 recommended articles for the stored user and language; on success it marks
     * bookmarked articles, replaces AppState.articles and caches them per language. The callback
     * data here is a Boolean, unlike the "true" strings used elsewhere; refresh ignores it.
     */
    private void loadRecommendedNews(DataCallback dataCallback) {
        AuthAPI authClient = ApiFactory.createBackendSessionApi(getContext());
        String selectedLangAbr = prefs.getString2("pref_lang_selected_abrivated");
        // The cache key uses the same language abbreviation read into selectedLangAbr, so saved
        // news matches the language asked for.
        Call<UserNewsModel> call = authClient.getUserRecommendedNews(prefs.getString2("user_model_data"), 10, prefs.getString2("pref_lang_selected_abrivated"));
        call.enqueue(new Callback<UserNewsModel>() {

            @Override
            public void onFailure(Call<UserNewsModel> call, Throwable t) {
                try {
                    Log.e("TAG", t.toString());

                    // Use the news saved for this language on the last success.
                    Type type = new TypeToken<ArrayList<Article>>() {
                    }.getType();
                    // Without a saved list the refresh still goes on, with no recommended news.
                    List<Article> savedArticles = new Gson().fromJson(prefs.getString2("recommended_news_" + selectedLangAbr), type);
                    // Saved news replaces the current list only when a saved copy exists.
                    if (savedArticles != null) {
                        AppState.articles = savedArticles;
                    }
                    // Reports true when the list in memory holds at least one article.
                    dataCallback.handleData(AppState.articles.size() > 0, 5);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onResponse(Call<UserNewsModel> call, Response<UserNewsModel> response) {

                try {
                    // Any status reports back, and so does an exception such as a null body.
                    if (response.body().getStatus().isStatus()) {
                        AppState.articles.clear();
                        for (Article article : response.body().getmNewsList()) {
                            // An article counts as bookmarked when its id is a key in the bookmark
                            // map held by BaseActivity.firebaseManager.
                            article.bookmarked = BaseActivity.firebaseManager.bookmarkedIds.containsKey(article.getId());
                            AppState.articles.add(article);
                        }
                        long mTimestamp = System.currentTimeMillis();

                        // For language "en" the list is saved under "recommended_news_en".
                        prefs.putString("recommended_news_" + selectedLangAbr, new Gson().toJson(AppState.articles));
                        dataCallback.handleData(true, 5);
                    } else {
                        // A response whose status is false leaves the current articles as they
                        // are.
                        dataCallback.handleData(true, 5);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    // Any exception, such as a missing body, is reported as false, so refresh
                    // still goes on.
                    dataCallback.handleData(false, 5);
                }
            }
        });
    }


    /**
     * Loads the header background for a condition: the URL is the configured image base plus
     * "Day/" or "Night/", the density folder and the mapped file, so "Mostly Cloudy" by day on an
     * xxhdpi screen ends in "Day/xxhdpi/cloudy.png".
     */
    private void setWeatherBackground(String weatherCondition) {

        String imageResolution = "";
        // The density folder is worked out and saved the first time it is needed, then read from
        // preferences.
        if (AppPreferences.getInstance(getContext()).getString2("image_resolution").isEmpty()) {
            setImageResolution();
            imageResolution = AppPreferences.getInstance(getContext()).getString2("image_resolution");
        } else {
            imageResolution = AppPreferences.getInstance(getContext()).getString2("image_resolution");
        }
        String weatherIcon = weatherIconMap.get(weatherCondition.toLowerCase());

        // On OutOfMemoryError the image is loaded again at a reduced size.
        if (DateTimeUtils.isDaytime(getContext())) {
            String imageUrl = MyApplication.config.weatherImageUrl + "Day/";
            try {
                // Width and height 0 load the image at its own size, with the day drawable as
                // placeholder and error image.
                ViewUtils.loadImageWithSize(MyApplication.getInstance().getApplicationContext(), binding.ivSecond, imageUrl + imageResolution + weatherIcon, getContext().getResources().getDrawable(R.drawable.pleasent_day), getContext().getResources().getDrawable(R.drawable.pleasent_day), 0, 0);
            } catch (OutOfMemoryError ex) {
                ViewUtils.loadImageWithSize(MyApplication.getInstance().getApplicationContext(), binding.ivSecond, imageUrl + imageResolution + weatherIcon, getContext().getResources().getDrawable(R.drawable.pleasent_day), getContext().getResources().getDrawable(R.drawable.pleasent_day), 1024, 576);
            } catch (Exception e) {
                e.printStackTrace();
            }


        } else {
            // Outside the day window the Night folder and the night drawable are used, with the
            // same retry at 1024 by 576 on OutOfMemoryError.
            String imageUrl = MyApplication.config.weatherImageUrl + "Night/";
            try {
                ViewUtils.loadImageWithSize(MyApplication.getInstance().getApplicationContext(), binding.ivSecond, imageUrl + imageResolution + weatherIcon, getContext().getResources().getDrawable(R.drawable.pleasent_night), getContext().getResources().getDrawable(R.drawable.pleasent_night), 0, 0);
            } catch (OutOfMemoryError ex) {
                ViewUtils.loadImageWithSize(MyApplication.getInstance().getApplicationContext(), binding.ivSecond, imageUrl + imageResolution + weatherIcon, getContext().getResources().getDrawable(R.drawable.pleasent_night), getContext().getResources().getDrawable(R.drawable.pleasent_night), 1024, 576);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

    }

    /**
     * Fetches current conditions for a location key, keeps the first entry in AppState and saves
     * it as JSON, which loadWeather later uses to decide whether saved data exists; the callback
     * runs only on success.
     */
    private void loadCurrentWeather(String locationKey, DataCallback callback) {
        ApiFactory.createAccuWeatherBaseApi(getContext()).getCurrentWeatherConditon(locationKey, MyApplication.config.accuWeatherApiKey).enqueue(new Callback<List<AccuCurrentCondtionsModel>>() {
            @Override
            public void onFailure(Call<List<AccuCurrentCondtionsModel>> call, Throwable t) {
                t.toString();
            }

            @Override
            public void onResponse(Call<List<AccuCurrentCondtionsModel>> call, Response<List<AccuCurrentCondtionsModel>> response) {

                try {
                    // An empty list or missing body throws here; the exception is logged and no
                    // callback is made.
                    AppState.accuCurrentConditions = response.body().get(0);

                    String condtionDataJson = new Gson().toJson(AppState.accuCurrentConditions);
                    prefs.putString("weather_current_data", condtionDataJson);

                    callback.handleData("true", 1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Switches the header between its two sizes: expanded sets the image height ratio to 13, shows
     * the forecast and an up arrow; collapsed uses ratio 8, hides the forecast and shows a down
     * arrow. The field is updated so the next tap goes the other way.
     */
    private void setForecastExpanded(boolean forecastExpanded) {
        if (forecastExpanded) {
            ViewUtils.setHeightByRatio(getContext(), binding.ivSecond, 13);
            binding.rvSecond.setVisibility(View.VISIBLE);
            binding.ivThird.setImageResource(R.drawable.ic_arrow_drop_up_white_24dp);
            this.forecastExpanded = true;
        } else {
            ViewUtils.setHeightByRatio(getContext(), binding.ivSecond, 8);
            binding.rvSecond.setVisibility(View.GONE);
            binding.ivThird.setImageResource(R.drawable.ic_drop_down_white_24dp);
            this.forecastExpanded = false;
        }
    }


    /**
     * Fetches air quality for "lat;lng" coordinates; on status "ok", compared ignoring case, it
     * saves the data and the fetch time, and every path reports "true" or "false" with 0.
     */
    public void loadPollution(DataCallback callback, String pollutionLatlng) {

        ApiFactory.createWaqiApi(getContext()).getPollutionData(pollutionLatlng, MyApplication.config.aqcin_pollution_token).enqueue(new Callback<PollutionResponseModel>() {
            @Override
            public void onFailure(Call<PollutionResponseModel> call, Throwable t) {
                t.toString();
                callback.handleData("false", 0);
            }

            @Override
            public void onResponse(Call<PollutionResponseModel> call, Response<PollutionResponseModel> response) {
                try {

                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        PollutionDataModel pollution = response.body().getPollutionDataModel();
                        String pollutionJson = new Gson().toJson(pollution);

                        // The pollution data is kept only in preferences; this method adds no card
                        // itself.
                        prefs.putString("pollution_data", pollutionJson);

                        long mTimestamp = System.currentTimeMillis();
                        prefs.putString("last_pollution_updated_on", String.valueOf(mTimestamp));

                        callback.handleData("true", 0);
                    } else {
                        callback.handleData("false", 0);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.handleData("false", 0);
                }
            }
        });
    }

    /**
     * Reads a fresh location fix; when one exists it stores the coordinates as strings, resolves
     * the address and reports back, otherwise it only stops the refresh spinner and the caller's
     * callback is not run.
     */
    public void updateLocation(DataCallback dataCallback) {

        try {

            LocationTracker locTracker = new LocationTracker(getContext());
            if (locTracker.isLocationAvailable()) {
                // Coordinates are written through BaseActivity.sharedPrefManager and later read
                // from prefs by getCabSuggestion, loadWeather's fetch path and refresh.
                BaseActivity.sharedPrefManager.putString("user_current_lattitude", String.valueOf(locTracker.getLatitude()));
                BaseActivity.sharedPrefManager.putString("user_current_longitude", String.valueOf(locTracker.getLongitude()));
                BaseActivity.getUserCurrentAddress(locTracker.getLatitude(), locTracker.getLongitude());

                dataCallback.handleData("true", 1);

            } else {
                if (binding.swipeRefresh != null) binding.swipeRefresh.setRefreshing(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
            if (binding.swipeRefresh != null) binding.swipeRefresh.setRefreshing(false);
        }
    }

    // The pollution card is shown at most once a day in the morning and once in the evening.
    private void addPollutionCards(DataCallback callback) {


        // Yesterday's morning timestamp fails isSinceToday, so this morning the card shows and the
        // time is saved; a second load this morning finds today's time and skips it.
        if (DateTimeUtils.isMorningWindow()) {

            // The first time ever, with no time stored, the card shows at once and the time is
            // recorded.
            if (prefs.getString2("morning_pollution_card_shown_timestamp").isEmpty()) {
                prefs.putString("morning_pollution_card_shown_timestamp", String.valueOf(System.currentTimeMillis()));

                binding.placeHolderView.addView(new PollutionCardPresenter(getContext()));

            } else {
                if (!DateTimeUtils.isSinceToday(Long.parseLong(prefs.getString2("morning_pollution_card_shown_timestamp")))) {
                    binding.placeHolderView.addView(new PollutionCardPresenter(getContext()));
                    prefs.putString("morning_pollution_card_shown_timestamp", String.valueOf(System.currentTimeMillis()));


                }
            }
        }

        // The evening window uses its own key, so the same day can show the card once in the
        // morning and once in the evening.
        if (DateTimeUtils.isEarlyEveningWindow()) {

            if (prefs.getString2("evening_pollution_card_shown_timestamp").isEmpty()) {

                binding.placeHolderView.addView(new PollutionCardPresenter(getContext()));
                prefs.putString("evening_pollution_card_shown_timestamp", String.valueOf(System.currentTimeMillis()));

            } else {

                if (!DateTimeUtils.isSinceToday(Long.parseLong(prefs.getString2("evening_pollution_card_shown_timestamp")))) {
                    binding.placeHolderView.addView(new PollutionCardPresenter(getContext()));
                    prefs.putString("evening_pollution_card_shown_timestamp", String.valueOf(System.currentTimeMillis()));


                }
            }
        }

        // Always reports "true" with 1, whether or not a card was added.
        callback.handleData("true", 1);
    }
}
