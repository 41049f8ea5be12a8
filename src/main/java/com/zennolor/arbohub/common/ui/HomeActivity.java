/*
 * Hosts the app's main screen: a bottom-navigation shell that swaps Home, Explore, Around Me and
 * Extra fragments into one container and starts the data loads that fill them. onCreate sets the
 * locale, checks the maintenance, update and rating prompts, moves cricket topic subscriptions to
 * basic ones, checks location settings and wires the views; initHome then starts the module,
 * pollution, contact-event and Firebase loads. Loaders report back through handleData with an
 * integer id, which either shows the home fragment or refreshes the fragments' placeholder views.
 * Static fields such as homeInstance, AppState and the shared preference manager carry data
 * between the static loaders and the live activity. ContactEventsTask reads birthdays and
 * anniversaries from the contacts provider on a background thread and hands a sorted CalendarEvent
 * list to a callback.
 */
package com.zennolor.arbohub.common.ui;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.IntentSender;
import android.content.res.Configuration;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.design.widget.BottomNavigationView;
import android.support.design.widget.Snackbar;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.pollution.card.PollutionCardPresenter;
import com.zennolor.arbohub.binding.BottomNavLayoutBinding;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.celebrations.ui.CelebrationsListingActivity;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.model.config.ModuleStatusModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.state.TopicConfig;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.common.util.TapTargetTutorials;
import com.zennolor.arbohub.common.widgets.BottomNavStyler;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.cricket.model.CricketSubscripionModel;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.currencyconverter.ui.activity.NewCurrencyConverterActivity;
import com.zennolor.arbohub.dailydigest.model.DDDataModel;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.editorji.EditorJiActivity;
import com.zennolor.arbohub.feedback.ui.HelpFeedbackActivity;
import com.zennolor.arbohub.gamezop.ui.activity.GamezopListActivity;
import com.zennolor.arbohub.home.HomeFragment;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.hungama.model.HungamaResponseModel;
import com.zennolor.arbohub.livetv.ui.LiveTvActivity;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.ui.BillPayActivity;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.news.ui.NewsActivity;
import com.zennolor.arbohub.newsfeed.FeedUrls;
import com.zennolor.arbohub.newsfeed.NewsItem;
import com.zennolor.arbohub.newsfeed.api.NewsFeedApi;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;
import com.zennolor.arbohub.pollution.model.PollutionResponseModel;
import com.zennolor.arbohub.search.ui.SearchActivity;
import com.zennolor.arbohub.settings.BookmarksNewActivity;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;

import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements DataHandler so the Firebase and network loaders can call back into the activity with
 * a numeric id, and OnClickListener for the menu and search buttons wired in setupViews.
 */
public class HomeActivity extends BaseActivity implements View.OnClickListener, DataHandler {
    /**
     * Assigned in the shown code only by the pollution callback, just before it is passed to
     * showFragment; onBackPressed reads a local variable of the same name instead.
     */
    Fragment currentFragment;
    BottomNavLayoutBinding binding;
    Snackbar offlineSnackbar;
    /**
     * Gate for showFragment: set true in onCreate, onResume and before each handleData or
     * pollution fragment swap, and false in onStop, so fragment transactions requested while the
     * activity is stopped are dropped rather than committed. It is a boxed Boolean that starts as
     * null; the startup path sets it to true before showFragment first reads it.
     */
    private Boolean isVisible;
    private boolean showPollutionHome = false; // to indicate to show home fragment after response of pollution API
    private boolean showPollutionAroundMe = false; // to indicate to show aroundme fragment after response of pollution API
    /**
     * Holds the POLLUTION_TYPE extra from the last successful result for request code 3.
     */
    private String pollutionType = "";

    /**
     * Called from onResume so the offline snackbar reflects the network state each time the screen
     * comes back.
     */
    private void updateOfflineState() {
        boolean isNetworkAvailable = MyApplication.isNetworkAvailable();
        showOfflineSnackbar(isNetworkAvailable);
    }

    /**
     * Hides the offline snackbar when connectivity returns and shows it again when the network
     * drops; it is registered on the application context in onResume and unregistered in
     * onDestroy.
     */
    private BroadcastReceiver connectivityReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The receiver is registered only for CONNECTIVITY_ACTION, so this check filters
            // nothing else in the shown code.
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (MyApplication.isNetworkAvailable()) {
                    if (offlineSnackbar != null)
                        offlineSnackbar.dismiss();
                } else {
                    showOfflineSnackbar(false);
                }
            }
        }
    };

    /**
     * Published statically in setupViews so other screens can reach the toolbar without a
     * reference to this activity.
     */
    public static RelativeLayout toolbarLayout;

    /**
     * Set to the running activity in initHome; the static loaders (refreshHomeData, resetHomeData)
     * pass it to FirebaseManager as the callback target, so they need initHome to have run first.
     */
    public static DataHandler homeInstance;
    public static BottomNavigationView bottomNav;
    public static String userLocation;

    /**
     * Takes the current position directly when the tracker reports a location is available;
     * otherwise it asks Play services whether location settings need changing, which may end in
     * onActivityResult with request code 2.
     */
    private void requestLocation() {
        LocationTracker locationTracker = new LocationTracker(this);
        if (locationTracker.isLocationAvailable()) {
            getUserCurrentLatLong();
        } else {
            requestLocationUpdates(this);
        }
    }

    /**
     * Clears every notification this app has posted; any exception from the system service is
     * printed and ignored so a reset is never aborted here.
     */
    private static void cancelNotifications() {
        try {
            NotificationManager manager = (NotificationManager) sContext.getSystemService(Context.NOTIFICATION_SERVICE);
            manager.cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Static so it can be triggered from outside the activity; it reaches the screen only through
     * homeInstance, so calling it before initHome has stored an instance makes the
     * handleData(true, 1001) call throw a NullPointerException.
     */
    public static void refreshHomeData() {
        firebaseManager = FirebaseManager.getInstance(sContext);
        firebaseManager.addAuthListener();
        firebaseManager.signInAnonymously();

        // An empty or missing digest is replaced by a fresh model so later null checks on
        // AppState.dailyDigest do not fail; the same emptiness test decides below whether the
        // digest is reloaded.
        DailyDigestModel data = AppState.dailyDigest;
        setLanguage();
        if (data == null || data.getArticleList() == null || AppState.dailyDigest.getArticleList().size() == 0) {
            AppState.dailyDigest = new DailyDigestModel();
        }
        firebaseManager.loadOrders();
        firebaseManager.loadZodiacSign();
        // Id 1001 makes handleData show the home fragment the first time, or refresh its
        // placeholder if a fragment tagged HOME already exists.
        homeInstance.handleData(true, 1001);

        //added to fetch news
        AsyncTask<Void, Void, List<NewsItem>> job = new AsyncTask<Void, Void, List<NewsItem>>() {
            @Override
            protected List<NewsItem> doInBackground(Void... params) {
                // Runs off the main thread; the result is stored in AppState before returning so
                // onPostExecute and any other reader see the same list.
                List<NewsItem> items = NewsFeedApi.fetchNews(FeedUrls.buildItemsUri("3").toString(), sContext);
                AppState.newsFeedItems = items;
                return items;
            }

            @Override
            protected void onPostExecute(List<NewsItem> newsItems) {
                super.onPostExecute(newsItems);
                // Reports with id 3, which in handleData sends the news_refresh broadcast and then
                // refreshes the home fragments.
                if (homeInstance != null) {
                    homeInstance.handleData(AppState.newsFeedItems, 3);
                }
            }
        };
        job.execute();


        // Once config has loaded, reloads are issued only for caches that are still empty, so a
        // warm start with digest, cricket or feed data already held skips those calls; the cricket
        // homepage is reloaded every time.
        firebaseManager.loadConfig(new DataHandler() {
            @Override
            public void handleData(Object data, int id) {
                DailyDigestModel model = AppState.dailyDigest;
                if (model == null || model.getArticleList() == null || AppState.dailyDigest.getArticleList().size() == 0) {
                    firebaseManager.onNewsDigestSaved(homeInstance, 2);
                }
                firebaseManager.loadCricketHomepage(homeInstance, 4);

                // The callback id 1 routes the result to the branch of handleData that refreshes
                // both Home and Explore placeholders.
                if (AppState.astroCategories.size() == 0)
                    firebaseManager.onCricketSaved(homeInstance, 1);

                if (AppState.articlesByKey.size() == 0) {
                    firebaseManager.loadNewsFeeds(homeInstance, 3);
                }
            }
        }, 0);
    }

    /**
     * Loads the banner ad, inflates the bottom menu and attaches press-scale animators that shrink
     * the menu and search buttons to 75% while pressed and forward clicks to onClick.
     */
    private void setupViews() {
        AdRequest adRequest = new AdRequest.Builder().build();
        binding.adView.loadAd(adRequest);

        binding.bottomNavigation.inflateMenu(R.menu.bottom_nav_items);
        toolbarLayout = findViewById(R.id.rl_toolbar);
        bottomNav = binding.bottomNavigation;

        PressScaleAnimator menuAnimator = PressScaleAnimator.attach(binding.llMenu);
        menuAnimator.setPressedScale(0.75f);
        menuAnimator.setOnClickListener(this);

        PressScaleAnimator searchAnimator = PressScaleAnimator.attach(binding.ivSearch);
        searchAnimator.setPressedScale(0.75f);
        searchAnimator.setOnClickListener(this);

        // The tutorial shows only while the stored flag reads true and the flag is then written as
        // false, so it appears once until something sets it back.
        if (sharedPrefManager.getString2("tapViewViewer").equals("true")) {
            TapTargetTutorials.showHomeNavTutorial(this, binding, R.color.watermelon, 20);
            sharedPrefManager.putString("tapViewViewer", "false");
        }
        // The Arbo button stays hidden, so the iv_arbo branch in onClick only runs if the view is
        // made visible elsewhere.
        binding.ivArbo.setVisibility(View.GONE);
    }

    /**
     * Maps the stored language name to a locale: the Hindi label gives hi, the English label gives
     * en_US, and anything else, such as a value not yet stored, falls back to English and writes
     * both language preferences so later checks match the English branch.
     */
    public static void setLanguage() {
        if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))) {
            setLocale("hi");
        } else if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.english))) {
            setLocale("en_US");
        } else {
            setLocale("en_US");
            sharedPrefManager.putString("temp_pref_lang_selected", sContext.getResources().getString(R.string.english));
            sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        }
    }

    /**
     * Requires AppState.moduleStatus and its data to be non-null; initHome and fetchModuleStatus
     * call it only once a status is available. Each enabled module flag starts its own load.
     */
    private void loadModuleContent() {
        if (AppState.moduleStatus.data.horoscope && !sharedPrefManager.getString2("user_selected_sunsign").isEmpty())
            BaseActivity.callGetHoroscopeData(new DataHandler() {
                @Override
                public void handleData(Object data, int id) {
                }
            }, 1);
        if (AppState.moduleStatus.data.hungama) {
            if (sharedPrefManager.getString2("hungama_bucket_id").isEmpty()) {
                // Without a stored bucket choice the Hindi entry from AppState.hungamaBuckets is
                // used; a stored choice is a JSON HungamaBucketIdModel parsed back with Gson.
                fetchHungamaMusic(AppState.hungamaBuckets.get("Hindi").songBucketId);
            } else {
                HungamaBucketIdModel hungamaBucketIdModel = new Gson().fromJson(sharedPrefManager.getString2("hungama_bucket_id"), HungamaBucketIdModel.class);
                fetchHungamaMusic(hungamaBucketIdModel.songBucketId);
            }
        }
        if (AppState.moduleStatus.data.local_news) {
            BaseActivity.getLocalNews();
        }

        if (AppState.moduleStatus.data.deals_360) {
            getFeaturedDeals();
        }
        if (AppState.moduleStatus.data.games_gamezop) {
            BaseActivity.getGameZopGames();
        }

        if (AppState.moduleStatus.data.games_gameloft) {
            getGameloftGames();
        }
        if (AppState.moduleStatus.data.podcast) {
            getPodcastsList(1);
        }
        // Recommended videos are requested only for signed-in users, that is when is_guest_user
        // reads no.
        if (AppState.moduleStatus.data.youtube_recommended_videos && sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
            getYoutubeRecommendedVideos(new DataHandler() {
                @Override
                public void handleData(Object data, int id) {
                }
            }, 8);
        }
        // Festivals load regardless of any module flag.
        getFestivals();
    }

    /**
     * Static full reset: clears cached digest, articles and categories, deletes every stored news
     * article row, then reissues all Firebase loads with homeInstance as the callback.
     */
    public static void resetHomeData() {
        try {
            cancelNotifications();
            setLanguage();
            AppState.dailyDigest = new DailyDigestModel();
            AppState.articlesByKey.clear();
            AppState.articles.clear();
            AppState.categories.clear();
            // The database delete has its own try so a storage failure does not stop the Firebase
            // reloads that follow.
            try {
                DBHelper dbHelper = new DBHelper(sContext);
                dbHelper.getNewsArticleDao().deleteBuilder().delete();
            } catch (Exception e) {
                e.printStackTrace();
            }
            firebaseManager = FirebaseManager.getInstance(sContext);
            firebaseManager.addAuthListener();
            firebaseManager.signInAnonymously();
            firebaseManager.loadCricketHomepage(homeInstance, 4);
            firebaseManager.loadOrders();
            firebaseManager.loadZodiacSign();
            // Id 0 has no case in handleData, so this config callback produces no screen update by
            // itself.
            firebaseManager.loadConfig(homeInstance, 0);
            firebaseManager.onCricketSaved(homeInstance, 1);
            firebaseManager.loadNewsFeeds(homeInstance, 3);
            firebaseManager.onNewsDigestSaved(homeInstance, 2);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Maintenance takes precedence over a forced update, which takes precedence over the rating
     * prompt; exceptions such as a non-numeric version code are printed and no dialog is shown.
     */
    public void checkAppStatus() {
        try {

            int newCount = sharedPrefManager.getInt2("app_launch_count_temp");

            Log.e("COUNT", "HOMENewCount-" + newCount);
            if (AppState.config.firebase_maintainence || MyApplication.config.maintenanceFlag.equals("true")) {
                showUnderMaintenaceDialog();
            } else {
                // A forced update is shown only when the flag is the string true and the
                // configured version code parses to a number above 84; with 90 the update dialog
                // shows, with 84 it does not.
                if (MyApplication.config.forceUpdateFlag.equals("true") && 84 < Integer.parseInt(MyApplication.config.currentAppVersionCode)) {
                    showNewUpdateAvailableDialog();
                } else {
                    // The rating prompt appears only on launch counts 5 and 15, and never once the
                    // user has chosen to rate; with a count of 6 nothing is shown.
                    if ((newCount == 5 || newCount == 15)
                            && !sharedPrefManager.getString2("is_user_rated").equalsIgnoreCase("yes"))
                        showRateDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Dispatches loader callbacks by id: when no fragment is tagged HOME the home fragment is
     * created, otherwise existing placeholder views are refreshed. Ids without a case, such as 0,
     * do nothing.
     */
    @Override
    public void handleData(Object data, int id) {
        switch (id) {
            case 1001:
                if (getSupportFragmentManager().findFragmentByTag("HOME") == null) {
                    isVisible = true;
                    showFragment(new HomeFragment(), "HOME");
                } else {
                    if (HomeFragment.placeHolderView != null)
                        HomeFragment.placeHolderView.refresh();
                }
                break;
            // Cricket and digest results refresh both Home and Explore placeholders when a
            // home-tagged fragment exists.
            case 1:
            case 2:
                if (getSupportFragmentManager().findFragmentByTag("HOME") == null) {
                    isVisible = true;
                    showFragment(new HomeFragment(), "HOME");
                } else {
                    if (HomeFragment.placeHolderView != null)
                        HomeFragment.placeHolderView.refresh();
                    if (ExploreFragment.placeHolderView != null)
                        ExploreFragment.placeHolderView.refresh();
                }
                break;
            // After broadcasting news_refresh there is no break, so execution continues into the
            // case 4 and 7 handling and also refreshes the fragments.
            case 3:
                Intent intent = new Intent();
                intent.setAction("news_refresh");
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                HomeActivity.this.sendBroadcast(intent);
            case 4:
            case 7:
                if (getSupportFragmentManager().findFragmentByTag("HOME") == null) {
                    isVisible = true;
                    showFragment(new HomeFragment(), "HOME");
                } else {
                    if (HomeFragment.placeHolderView != null)
                        HomeFragment.placeHolderView.refresh();
                    if (ExploreFragment.placeHolderView != null)
                        ExploreFragment.placeHolderView.refresh();
                }
                break;
        }

    }

    @Override
    public void retryNetwork(String reqId) {

    }

    /**
     * Armed by the first back press and cleared 2 seconds later; a second press while armed leaves
     * the app.
     */
    boolean doubleBackToExitPressedOnce = false;

    /**
     * Two-press exit: a press at 0 ms arms the flag and shows a toast; a press at 1500 ms sends
     * the user to the launcher; a press at 2500 ms arrives after the reset and arms it again.
     */
    public void exitOnBackPress() {

        Log.i("EditorJiActivity", "nothing on backstack, calling super");

        if (doubleBackToExitPressedOnce) {
            // Starts the launcher home screen rather than finishing, so this activity stays in its
            // task.
            Intent intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_HOME);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            return;
        }

        doubleBackToExitPressedOnce = true;
        Toast.makeText(this, "Please click BACK again to leave", Toast.LENGTH_SHORT).show();

        // The delayed reset is posted on a Handler bound to the main looper, so the flag is only
        // touched on the UI thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * On a true status, the result is cached under module_status and module content loads. A false
     * status changes nothing. On failure or exception, the cached copy, when one is stored, is
     * restored, but loadModuleContent is not called.
     */
    public void fetchModuleStatus() {
        // The status response decides which modules loadModuleContent fetches; the cached copy
        // lets a later failed fetch fall back to the last good status.
        Call<ModuleStatusModel> call = ApiFactory.createBackendProfileApi(sContext).getModuleStatus();
        call.enqueue(new Callback<ModuleStatusModel>() {
            @Override
            public void onResponse(Call<ModuleStatusModel> call, Response<ModuleStatusModel> response) {
                try {
                    // A null body or status model throws here and lands in the catch, which
                    // restores the cached status.
                    if (response.body().getStatusModel().isStatus()) {
                        AppState.moduleStatus = response.body();
                        AppPreferences appPreferences = AppPreferences.getInstance(sContext);
                        appPreferences.putString("module_status", new Gson().toJson(response.body()));
                        loadModuleContent();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    AppPreferences appPreferences = AppPreferences.getInstance(sContext);
                    if (!appPreferences.isValueEmpty("module_status"))
                        AppState.moduleStatus = new Gson().fromJson(appPreferences.getString2("module_status"), ModuleStatusModel.class);
                }
            }

            @Override
            public void onFailure(Call<ModuleStatusModel> call, Throwable t) {
                Log.e("TAG", t.toString());
                AppPreferences appPreferences = AppPreferences.getInstance(sContext);
                if (!appPreferences.isValueEmpty("module_status"))
                    AppState.moduleStatus = new Gson().fromJson(appPreferences.getString2("module_status"), ModuleStatusModel.class);
            }
        });
    }

    /**
     * Opens this app's store page through a market URI; when no installed app handles that scheme
     * the ActivityNotFoundException is caught and a toast is shown.
     */
    public void openPlayStore() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(intent);
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Startup loader sequence run once from onCreate: contact events, module content, recommended
     * news, pollution, the Firebase refresh, then any deep link in the launching intent.
     */
    public void initHome() {
        // The handler is empty, so the id 7 results of the 1-day tasks are only stored in
        // MyApplication at startup.
        loadCalendarEvents(new DataHandler() {
            @Override
            public void handleData(Object data, int id) {

            }
        });
        // Must be set before refreshHomeData, which calls homeInstance.handleData directly.
        homeInstance = this;
        // A status already in AppState is reused; otherwise the network fetch loads module content
        // once it returns true.
        if (AppState.moduleStatus == null || AppState.moduleStatus.data == null) {
            fetchModuleStatus();
        } else {
            loadModuleContent();
        }

        // Recommended news needs both a stored secure token and stored user data, so guest
        // sessions skip it.
        if (!sharedPrefManager.isSecureValueEmpty("token") && !sharedPrefManager.isValueEmpty("user_model_data")) {
            getUserRecommendedNews(homeInstance, 3);
        }
        // pollution data call on app start
        fetchPollutionData(sharedPrefManager.getString2("user_current_lattitude") + ";" + sharedPrefManager.getString2("user_current_longitude"));

        // With homeInstance set and isVisible still null, handleData id 1001 sets isVisible to
        // true before showing the home fragment.
        refreshHomeData();
        // Deep links are handled after the home loads have started, so the target activity opens
        // over an already initialised home screen.
        handleDeepLink(getIntent());
    }

    /**
     * Shows a full-screen, title-less rating dialog that can be cancelled with back.
     */
    public void showRateDialog() {

        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Window features must be requested before setContentView, so this call has to stay above
        // it.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_app_rate);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        Button mBtnNow = dialog.findViewById(R.id.btn_now);
        Button mBtnLater = dialog.findViewById(R.id.btn_later);
        mBtnNow.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Marking the user as rated stops checkAppStatus from prompting again.
                openPlayStore();
                sharedPrefManager.putString("is_user_rated", "yes");
                dialog.dismiss();
            }
        });
        mBtnLater.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Later only dismisses, so the prompt returns on the next qualifying launch count.
                dialog.dismiss();
            }
        });

        dialog.show();

    }

    /**
     * Runs once per device for signed-in users: moves IPL and team cricket subscriptions from
     * advanced to basic topics, saves the adjusted settings and writes subscribe_all_ipl so it
     * does not run again. For guests nothing changes and the flag stays empty, so the check
     * repeats on later launches.
     */
    public void subscribeIplTopics() {
        if (sharedPrefManager.getString2("subscribe_all_ipl").isEmpty()) {
            UserSettingsModel settingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
            if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
                for (String topic : TopicConfig.iplBasicTopics) {
                    subscribe(topic);
                }
                for (String topic : TopicConfig.iplAdvancedTopics) {
                    unSubscribe(topic);
                }
                List<String> basicTopics = new ArrayList<>();
                CricketSubscripionModel model = new CricketSubscripionModel();
                // Each currently subscribed team topic is swapped for its basic counterpart by
                // text replacement, so a topic named x_advanced becomes x_basic.
                for (String topic : model.getAllSubscribedCricketTopics(this, true)) {
                    model.unSubscribeFromATeam(topic, this);
                    model.subscribeToTeam(topic.replace("advanced", "basic"), this);
                }
                basicTopics.clear();
                // The stored settings may be missing; the settings object's cricket lists and
                // flags are rewritten only when both it and its preference model exist.
                if (settingsModel != null) {
                    if (settingsModel.getUserPreferenceSettingsModel() != null) {
                        for (String topic : settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList()) {
                            model.unSubscribeFromATeam(topic, this);
                            model.subscribeToTeam(topic.replace("advanced", "basic"), this);
                            basicTopics.add(topic.replace("advanced", "basic"));
                        }
                        settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setCricketSubscripionList(basicTopics);
                        settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setIplCricketListList(TopicConfig.iplBasicTopics);
                        settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setMatchUpdatesOn(true);
                        settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setBasicUpdatesOn(true);
                        settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setAdvancedUpdatesOn(false);
                    }
                }
                // Settings are pushed through updateSettings before the one-time flag is written.
                updateSettings(settingsModel);
                sharedPrefManager.putString("subscribe_all_ipl", "yes");
            }
        }

    }

    /**
     * Request code 2 is the location-settings resolution started in requestLocationUpdates;
     * request code 3 carries a chosen pollution location and type.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // On acceptance the position is read again now that location settings allow it; a
            // refusal is only logged.
            case 2:
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        Log.i("TAG", "User agreed to make required location settings changes.");
                        getUserCurrentLatLong();
                        break;
                    case Activity.RESULT_CANCELED:
                        Log.i("TAG", "User chose not to make required location settings changes.");
                        break;
                }
                break;

            // The extra decides which fragment the pollution callback shows once data arrives;
            // both flags are cleared first so a result without a recognised type shows nothing
            // new.
            case 3:
                if (resultCode == Activity.RESULT_OK) {
                    //check if the pollution type is HOME or AROUNDME
                    showPollutionHome = false;
                    showPollutionAroundMe = false;
                    if (data.hasExtra("POLLUTION_TYPE")) {
                        pollutionType = data.getStringExtra("POLLUTION_TYPE");
                        if (pollutionType.equalsIgnoreCase("POLLUTION_HOME")) {
                            showPollutionHome = true;
                        } else if (pollutionType.equalsIgnoreCase("POLLUTION_AROUNDME")) {
                            showPollutionAroundMe = true;
                        }
                    }
                    // Missing coordinates default to 0, which would query pollution for latitude
                    // 0, longitude 0.
                    Double latitude = data.getDoubleExtra("latitude", 0);
                    Double logitude = data.getDoubleExtra("logitude", 0);
                    String address = getUserCurrentAddress(latitude, logitude);
                    // Coordinates join with a semicolon as the API path expects, so latitude 28.6
                    // and longitude 77.2 give 28.6;77.2.
                    String lattLong = latitude + ";" + logitude;
                    EventLogger.logPollutionSearch(this, address);
                    fetchPollutionData(lattLong);
                }
                break;
        }
    }

    /**
     * Exceptions from the fragment manager are printed and the press is ignored.
     */
    @Override
    public void onBackPressed() {
        try {
            FragmentManager fragmentManager = getSupportFragmentManager();
            // showFragment adds every fragment to the back stack, so a count of 1 means only the
            // first screen is present and back goes to the exit logic; with more entries, Home
            // still exits while other fragments pop.
            if (fragmentManager.getBackStackEntryCount() > 1) {
                Fragment currentFragment = fragmentManager.findFragmentById(R.id.frame_container);
                if (currentFragment instanceof HomeFragment) {
                    exitOnBackPress();
                } else {
                    fragmentManager.popBackStack();
                }
            } else {
                exitOnBackPress();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Menu opens MenuActivity and finishes this one; search opens SearchActivity on top.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu:
                Intent intent = new Intent(this, MenuActivity.class);
                startActivity(intent);
                // Finishing means returning from the menu needs a fresh HomeActivity, which reruns
                // onCreate and all startup loads.
                finish();
                break;
            case R.id.iv_arbo:
                EventLogger.logClick(this, "Arbo button clicked", HomeActivity.class.getSimpleName());
                // Looks up another app's launch intent; guests are shown the login popup instead,
                // and a missing app gives a toast.
                Intent launchIntent = getPackageManager().getLaunchIntentForPackage("com.harman.panasonicaicollection");
                if (launchIntent != null) {
                    launchIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
                        showMandatoryLoginPopup();
                    } else {
                        startActivity(launchIntent);
                    }
                } else {
                    showToast("Arbo not installed!");
                }
                break;
            case R.id.iv_search:
                startActivity(new Intent(this, SearchActivity.class));
                break;
        }
    }

    /**
     * Startup order: the language is set before any dialog or view text is shown, and setupViews
     * runs before initHome so bottomNav and the toolbar statics exist when loaders start
     * refreshing screens.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_home);
        setLanguage();
        checkAppStatus();
        subscribeIplTopics();
        requestLocation();
        setupViews();
        initHome();
        isVisible = true;
        BottomNavStyler.apply(binding.bottomNavigation);
        binding.bottomNavigation.setItemIconTintList(null);
        // Each tab tap builds a new fragment and adds it to the back stack; Around Me, Explore,
        // Extra and Home use the tags AROUNDME, EXPLORE, EXTRA and HOME.
        binding.bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.nav_aroundMe:
                        Fragment aroundMeFragment = new AroundMeFragment();
                        HomeActivity.this.showFragment(aroundMeFragment, "AROUNDME");
                        EventLogger.logBottomNavigation(HomeActivity.this, "aroundme_page");
                        return true;
                    case R.id.nav_explore:
                        Fragment exploreFragment = new ExploreFragment();
                        HomeActivity.this.showFragment(exploreFragment, "EXPLORE");
                        EventLogger.logBottomNavigation(HomeActivity.this, "explore_page");
                        return true;
                    case R.id.nav_extra:
                        Fragment extraFragment = new ExtraFragment();
                        HomeActivity.this.showFragment(extraFragment, "EXTRA");
                        EventLogger.logBottomNavigation(HomeActivity.this, "more_page");
                        return true;
                    case R.id.nav_feeds:
                        Fragment homeFragment = new HomeFragment();
                        HomeActivity.this.showFragment(homeFragment, "HOME");
                        EventLogger.logBottomNavigation(HomeActivity.this, "feed_page");
                        return true;
                }
                // Returning false for an unknown item leaves the bottom navigation selection
                // unchanged.
                return false;
            }
        });
    }

    /**
     * Unregisters the connectivity receiver from the application context it was registered on; any
     * exception, such as for a receiver that was never registered, is swallowed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (connectivityReceiver != null) {
                getApplicationContext().unregisterReceiver(connectivityReceiver);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Reapplies the language in case it changed on another screen, reopens the fragment gate and
     * shows the offline snackbar if the network is down.
     */
    @Override
    protected void onResume() {
        super.onResume();
        setLanguage();
        isVisible = true;
        updateOfflineState();
        EventLogger.logPageVisit(this, "Home_Page");
        getApplicationContext().registerReceiver(connectivityReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
    }

    @Override
    protected void onStop() {
        // Closes the fragment gate before the activity stops so asynchronous callbacks that arrive
        // later skip their fragment transactions.
        isVisible = false;
        super.onStop();
    }

    /**
     * Replaces the default locale and the application resources' configuration; because a new
     * Configuration is built, only its locale is set from here.
     */
    public static void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        sContext.getResources().updateConfiguration(config, null);
    }

    /**
     * Acts only for intents whose action is view_home; the to extra picks the screen to open on
     * top, view_home opens nothing, and values not listed are ignored.
     */
    private void handleDeepLink(Intent intent) {
        if (intent != null && intent.getAction() != null && intent.getAction().equals("view_home")) {
            String to = intent.getStringExtra("to");
            switch (to) {
                case "view_home":
                    break;
                case "view_news":
                    startActivity(new Intent(this, NewsActivity.class));
                    break;
                case "view_horoscope":
                    startActivity(new Intent(this, HoroscopeSelectionActivity.class));
                    break;
                case "view_editorji":
                    startActivity(new Intent(this, EditorJiActivity.class));
                    break;
                case "view_celebrations":
                    startActivity(new Intent(this, CelebrationsListingActivity.class));
                    break;
                case "view_bookmarks":
                    startActivity(new Intent(this, BookmarksNewActivity.class));
                    break;
                case "view_settings":
                    Intent menuIntent = new Intent(this, MenuActivity.class);
                    menuIntent.putExtra("from", "settings");
                    startActivity(menuIntent);
                    // Settings goes through MenuActivity with from set to settings, and this
                    // activity finishes like the menu button does.
                    finish();
                    break;
                case "view_help":
                    startActivity(new Intent(this, HelpFeedbackActivity.class));
                    break;
                case "view_cricket":
                    startActivity(new Intent(this, CricketTabsActivity.class));
                    break;
                case "view_currency":
                    startActivity(new Intent(this, NewCurrencyConverterActivity.class));
                    break;
                case "view_phone_stats":
                    startActivity(new Intent(this, NewPhoneStatsActivity.class));
                    break;
                case "view_cab":
                    startActivity(new Intent(this, LocationMapActivity.class));
                    break;
                case "view_games":
                    startActivity(new Intent(this, GamezopListActivity.class));
                    break;
                case "view_billpay":
                    startActivity(new Intent(this, BillPayActivity.class));
                    break;
                case "view_livetv":
                    startActivity(new Intent(this, LiveTvActivity.class));
                    break;
                case "view_topvideos":
                    startActivity(new Intent(this, TopVideoActivity.class));
                    break;
            }
        }
    }

    /**
     * Builds a Play services client and asks whether the location settings meet a request for
     * frequent updates; the result arrives in the callback, which disconnects the client.
     */
    private void requestLocationUpdates(Context context) {
        try {
            GoogleApiClient.Builder clientBuilder = new GoogleApiClient.Builder(context);
            clientBuilder.addApi(LocationServices.API);
            final GoogleApiClient gac = clientBuilder.build();
            gac.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(100);
            // Updates are requested every 10000 ms and accepted no faster than every 5000 ms.
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            // Asks for the settings dialog to be shown without the never-ask-again option.
            builder.setAlwaysShow(true);
            LocationServices.SettingsApi.checkLocationSettings(gac, builder.build()).setResultCallback(new ResultCallback<LocationSettingsResult>() {

                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    // The client is disconnected as soon as the single settings result arrives,
                    // since it is not used afterwards.
                    gac.disconnect();
                    final Status status = locationSettingsResult.getStatus();
                    // 0: settings satisfied, 6: resolution required, 8502: settings change unavailable
                    switch (status.getStatusCode()) {
                        case 0:
                            Log.i("TAG", "All location settings are satisfied.");
                            break;
                        case 6:
                            Log.i("TAG", "Location settings are not satisfied. Show the user a dialog to " +
                                    "upgrade location settings ");

                            // The resolution dialog's outcome comes back to onActivityResult under
                            // request code 2, which reads the position again on RESULT_OK.
                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the result
                                // in onActivityResult().
                                status.startResolutionForResult(HomeActivity.this, 2);
                            } catch (IntentSender.SendIntentException e) {
                                Log.i("TAG", "PendingIntent unable to execute request.");
                            }
                            break;
                        case 8502:
                            Log.i("TAG", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches air quality for a semicolon-joined latitude and longitude, stores the result and its
     * fetch time in preferences, and swaps in the Home or Around Me fragment when a location
     * result asked for it. From initHome the coordinates come from stored preferences.
     */
    public void fetchPollutionData(String lattLong) {

        // The progress overlay lives in the pollution card presenter and is shown only for the
        // Around Me flow, where each outcome below hides it again.
        if (showPollutionAroundMe) {
            if (PollutionCardPresenter.progressLayout != null) {
                PollutionCardPresenter.progressLayout.setVisibility(View.VISIBLE);
            }
        }

        // The API token comes from the remote MyApplication.config, so the config must be loaded
        // before this call.
        Call<PollutionResponseModel> call = ApiFactory.createWaqiApi(this).getPollutionData(lattLong, MyApplication.config.aqcin_pollution_token);
        call.enqueue(new Callback<PollutionResponseModel>() {
            @Override
            public void onResponse(Call<PollutionResponseModel> call, Response<PollutionResponseModel> response) {
                try {
                    // A missing body makes this line throw, and the catch hides the progress
                    // overlay just like a non-ok status does.
                    if (response.body().getStatus().equalsIgnoreCase("ok")) {
                        PollutionDataModel pollutionModel = response.body().getPollutionDataModel();
                        String pollutionRespones = new Gson().toJson(pollutionModel);// converted model to string
                        sharedPrefManager.putString("pollution_data", pollutionRespones);// saving pollution data
                        Log.e("tag", "Success, Got pollution data");
                        sharedPrefManager.putString("last_pollution_updated_on", String.valueOf(System.currentTimeMillis()));

                        // Replaces the container with a new HomeFragment once fresh data is
                        // stored, so the card reads the updated pollution_data preference.
                        if (showPollutionHome) {
                            HomeActivity.this.isVisible = true;
                            HomeActivity.this.currentFragment = new HomeFragment();
                            HomeActivity.this.showFragment(currentFragment, "HOME");
                            EventLogger.logBottomNavigation(HomeActivity.this, "home_page");
                        }
                        // The Around Me fragment is added under the HOME tag, so later handleData
                        // calls find a fragment under that tag and refresh placeholders instead of
                        // replacing it.
                        if (showPollutionAroundMe) {
                            isVisible = true;
                            PollutionCardPresenter.progressLayout.setVisibility(View.GONE);
                            HomeActivity.this.currentFragment = new AroundMeFragment();
                            HomeActivity.this.showFragment(currentFragment, "HOME");
                            EventLogger.logBottomNavigation(HomeActivity.this, "aroundme_page");
                        }
                    } else {
                        if (showPollutionAroundMe) {
                            PollutionCardPresenter.progressLayout.setVisibility(View.GONE);
                        }
                        Log.e("tag", "Get pollution data API failed");
                    }
                } catch (Exception e) {
                    if (showPollutionAroundMe) {
                        PollutionCardPresenter.progressLayout.setVisibility(View.GONE);
                    }
                    e.printStackTrace();
                    Log.e("tag", e.toString());
                }
            }

            @Override
            public void onFailure(Call<PollutionResponseModel> call, Throwable t) {
                if (showPollutionAroundMe) {
                    PollutionCardPresenter.progressLayout.setVisibility(View.GONE);
                }
                Log.e("tag", t.toString());
            }
        });
    }

    /**
     * Starts four contact-event tasks: birthdays and anniversaries for a 1-day window and for a
     * 30-day window. The 1-day results go to upcomingBirthdays and upcomingAnniversaries and
     * notify mHandler with id 7; the 30-day results only update monthBirthdays and
     * recurringEvents.
     */
    public void loadCalendarEvents(DataHandler mHandler) {

        String startDate = new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(new Date());

        // Worked through for 28 March: startDate is "03-28", tomorrow becomes "03-29" and
        // monthAhead becomes "04-27", 30 days ahead. The 1-day tasks query 03-28 to 03-29; the 30-day
        // tasks query 03-28 to 04-27.
        Date monthAhead = new Date();
        Date tomorrow = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(monthAhead);
        calendar.add(Calendar.DATE, 30);
        monthAhead = calendar.getTime();
        Calendar nextDay = Calendar.getInstance();
        nextDay.setTime(tomorrow);
        nextDay.add(Calendar.DATE, 1);
        tomorrow = nextDay.getTime();

        ContactEventsTask contactEventsTask = new ContactEventsTask(this, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY, startDate,
                new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(tomorrow), 1, new DataCallback() {
            @Override
            public void handleData(Object data, int callbackId) {
                // Any ArrayList result replaces the cached list, and an empty one is replaced by a
                // new empty list before handleData is called with id 7.
                if (data instanceof ArrayList<?>) {
                    MyApplication.upcomingBirthdays = (List<CalendarEvent>) data;
                    if (MyApplication.upcomingBirthdays == null || MyApplication.upcomingBirthdays.size() == 0)
                        MyApplication.upcomingBirthdays = new ArrayList<>();
                    mHandler.handleData(true, 7);
                }
            }
        });
        contactEventsTask.execute();

        ContactEventsTask contactEventsTaskA = new ContactEventsTask(this, ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY, startDate,
                new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(monthAhead), 30, new DataCallback() {
            @Override
            public void handleData(Object data, int callbackId) {
                if (data instanceof ArrayList<?>) {
                    // The 30-day result is stored without notifying mHandler, so screens read it
                    // on their next refresh.
                    MyApplication.monthBirthdays = (List<CalendarEvent>) data;
                    if (MyApplication.monthBirthdays == null)
                        MyApplication.monthBirthdays = new ArrayList<>();
                }
            }
        });
        contactEventsTaskA.execute();

        ContactEventsTask contactEventsTask2 = new ContactEventsTask(this, ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY, startDate,
                new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(tomorrow), 1, new DataCallback() {
            @Override
            public void handleData(Object data, int callbackId) {
                if (data instanceof ArrayList<?>) {
                    MyApplication.upcomingAnniversaries = (List<CalendarEvent>) data;
                    if (MyApplication.upcomingAnniversaries == null || MyApplication.upcomingAnniversaries.size() == 0)
                        MyApplication.upcomingAnniversaries = new ArrayList<>();
                    mHandler.handleData(true, 7);

                }

            }
        });
        contactEventsTask2.execute();

        ContactEventsTask contactEventsTaskB = new ContactEventsTask(this, ContactsContract.CommonDataKinds.Event.TYPE_ANNIVERSARY, startDate,
                new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(monthAhead), 30, new DataCallback() {
            @Override
            public void handleData(Object data, int callbackId) {
                if (data instanceof ArrayList<?>) {
                    // The 30-day anniversary list is stored in MyApplication.recurringEvents.
                    MyApplication.recurringEvents = (List<CalendarEvent>) data;
                    if (MyApplication.recurringEvents == null)
                        MyApplication.recurringEvents = new ArrayList<>();
                }
            }
        });
        contactEventsTaskB.execute();
    }

    /**
     * Replaces the single frame container and records the change on the back stack under the
     * fragment's tag, so repeated tab taps stack up entries that onBackPressed pops one by one.
     */
    private void showFragment(Fragment fragment, String tag) {
        if (isVisible) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.addToBackStack(tag);
            fragmentTransaction
                    .replace(R.id.frame_container, fragment, tag);
            fragmentTransaction.commit();
        }
    }

    /**
     * Shows an indefinite offline snackbar anchored on the fab view unless the network is up or
     * MyApplication.isAuthInProgress is set.
     */
    private void showOfflineSnackbar(boolean isNetworkAvailable) {
        if (!isNetworkAvailable && !MyApplication.isAuthInProgress) {
            offlineSnackbar = Snackbar.make(findViewById(R.id.fab), "You are offline", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Dismiss", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            offlineSnackbar.dismiss();
                            // Setting isAuthInProgress on dismiss makes showOfflineSnackbar skip
                            // every later offline notice.
                            MyApplication.isAuthInProgress = true;
                        }
                    });
            offlineSnackbar.setActionTextColor(Color.RED);
            View sbView = offlineSnackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            offlineSnackbar.show();

        }
    }

    /**
     * Queries the contacts provider for one event type inside an MM-dd window, then adds year-less
     * recurring dates, sorts by timestamp and delivers the list to the callback with id 1.
     */
    public static class ContactEventsTask extends AsyncTask<Void, Void, List<CalendarEvent>> {
        Context context;
        /**
         * A contacts Event type such as TYPE_BIRTHDAY or TYPE_ANNIVERSARY, used both in the
         * queries and to choose the event title.
         */
        int evenType;
        DataCallback callback;
        String startDate, endDate;
        /**
         * Selects the matching rule for year-less dates in the second pass: 1 means today or
         * tomorrow, 30 means DateTimeUtils.isDateInWindow; other values add no year-less dates.
         */
        int daysRange;

        public ContactEventsTask(Context context, int eventType, String startDate, String endDate, int daysRange, DataCallback handler) {
            this.context = context;
            this.evenType = eventType;
            this.startDate = startDate;
            this.endDate = endDate;
            this.daysRange = daysRange;
            this.callback = handler;
        }

        /**
         * Returns the event date of the given type for one contact, or an empty string when none
         * exists; when a contact has several rows, the last one in display-name order wins.
         */
        private String getContactDate(int type, String id) {
            String eventDate = "";
            ContentResolver contentResolver = context.getContentResolver();
            String[] fields = {
                    ContactsContract.Data.DATA1,
                    ContactsContract.Data.DATA2,
                    ContactsContract.Data.MIMETYPE
            };
            String where = ContactsContract.Data.DATA2 + "=" + type
                    + " and " + ContactsContract.Data.MIMETYPE + " = '" + ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE
                    + "' and " + ContactsContract.Data.CONTACT_ID + " = " + id;
            Cursor cur1 = contentResolver.query(ContactsContract.Data.CONTENT_URI, fields, where, null,
                    ContactsContract.Data.DISPLAY_NAME);

            if (cur1.getCount() > 0) {
                while (cur1.moveToNext()) {
                    eventDate = cur1.getString(cur1.getColumnIndex(ContactsContract.Data.DATA1));
                }
            }
            cur1.close();
            return eventDate;
        }

        /**
         * Returns the first phone number stored for the contact, or an empty string when it has
         * none.
         */
        private String getContactPhone(String id) {
            String contactNumber = "";
            String phoneNumber = ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                    + " = " + id;

            ContentResolver contentResolver = context.getContentResolver();
            Cursor cursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, phoneNumber, null, null);

            while (cursor.moveToNext()) {
                contactNumber = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                break;
            }
            cursor.close();
            return contactNumber;
        }

        /**
         * Runs on a background thread; any exception is printed and whatever events were collected
         * up to that point are still returned.
         */
        @Override
        protected List<CalendarEvent> doInBackground(Void... params) {
            List<CalendarEvent> events = new ArrayList<>();
            try {
                //Contacts with events of the requested type inside the date range
                String[] projection = new String[]{
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Data.CONTACT_ID,
                        ContactsContract.Data.DATA1,
                        ContactsContract.Data.DATA1
                };

                // substr(DATA1, 6) turns a yyyy-MM-dd date into MM-dd, so 1990-03-28 compares as
                // 03-28. When the window crosses the new year the start sorts after the end and OR
                // is used: start 12-20 and end 01-19 match 12-20 to 12-31 and 01-01 to 01-19,
                // while 03-28 to 04-27 uses AND.
                String where = ContactsContract.Data.MIMETYPE + "= ? AND " +
                        ContactsContract.Data.DATA2 + "=" + evenType + " AND (" +
                        "substr(" + ContactsContract.Data.DATA1 + ",6)" + " >= ?" + (startDate.compareTo(endDate) > 0 ? " OR " : " AND ") +
                        "substr(" + ContactsContract.Data.DATA1 + ",6)" + " <= ?)";
                // The MIME type and both bounds are bound as arguments; only the event type is
                // inlined into the selection text.
                String[] params1 = new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE, startDate, endDate};
                // Sorting by MM-dd orders the first pass by month and day regardless of birth
                // year.
                String sortOrder = "substr(" + ContactsContract.Data.DATA1 + ",6)";

                Cursor mCursor = context.getContentResolver().query
                        (ContactsContract.Data.CONTENT_URI, projection, where, params1, sortOrder);

                while (mCursor.moveToNext()) {
                    // Column 1 is the contact id, used for the date, phone and photo lookups, each
                    // an extra provider query per row.
                    String val = getContactDate(evenType, mCursor.getString(1));
                    // First-pass dates are parsed as yyyy-MM-dd before being turned into display
                    // text and the title.
                    String date = DateTimeUtils.reformatDate(val, "yyyy-MM-dd");

                    CalendarEvent event = new CalendarEvent(mCursor.getString(0), getContactPhone(mCursor.getString(1)), date,
                            loadContactPhoto(Integer.parseInt(mCursor.getString(1))), evenType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY, getEventTitle(evenType, date), false);
                    events.add(event);
                }

                mCursor.close();

                /**Load contacts for dates have recurring
                 * contacts with recurring dates are selected
                 */
                String andSelection = ContactsContract.Data.MIMETYPE + "= ? AND " + ContactsContract.Data.DATA2 + "=" + evenType;
                // The second pass reads every event of this type and keeps only dates stored
                // without a year.
                String[] andSelectionArgs = new String[]{ContactsContract.CommonDataKinds.Event.CONTENT_ITEM_TYPE};

                sortOrder = ContactsContract.Data.DATA1;

                Cursor allEventsCursor = context.getContentResolver().query(
                        ContactsContract.Data.CONTENT_URI,
                        projection,
                        andSelection,
                        andSelectionArgs, sortOrder);
                // Each row is checked against the window in code rather than in SQL, because
                // year-less dates do not fit the substr comparison used above.
                while (allEventsCursor.moveToNext()) {

                    // The projection lists DATA1 twice, so column 3 is the event date as well.
                    String val = allEventsCursor.getString(3);
                    // Only the --MM-dd form passes, for example --03-28; full dates such as
                    // 1990-03-28 become empty and are skipped because the first pass already
                    // covered them.
                    val = val.matches("--\\d{2}-\\d{2}") == true ? val : "";

                    if (!val.isEmpty()) {
                        val = getContactDate(evenType, allEventsCursor.getString(1));
                        String date = DateTimeUtils.reformatDate(val, "--MM-dd");

                        // For the 1-day window the reformatted date must equal today's or
                        // tomorrow's text in the dd MMMM form.
                        if (daysRange == 1) {
                            if (date.equals(DateTimeUtils.formatDateWithOffset("dd MMMM", 0)) ||
                                    date.equals(DateTimeUtils.formatDateWithOffset("dd MMMM", 1))) {
                                CalendarEvent event = new CalendarEvent(allEventsCursor.getString(0), getContactPhone(allEventsCursor.getString(1)), date,
                                        loadContactPhoto(Integer.parseInt(allEventsCursor.getString(1))), evenType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY, getEventTitle(evenType, date), false);
                                events.add(event);
                            }
                        } else if (daysRange == 30) {
                            // For the 30-day window the decision is delegated to
                            // DateTimeUtils.isDateInWindow with a dd MMMM yyyy pattern.
                            if (DateTimeUtils.isDateInWindow("dd MMMM yyyy", date)) {
                                CalendarEvent event = new CalendarEvent(allEventsCursor.getString(0), getContactPhone(allEventsCursor.getString(1)), date,
                                        loadContactPhoto(Integer.parseInt(allEventsCursor.getString(1))), evenType == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY, getEventTitle(evenType, date), false);
                                events.add(event);
                            }
                        }
                    }
                }
                allEventsCursor.close();
                /**
                 * Sorting is required beacause queries values are appeared as groups
                 */
                Collections.sort(events, new Comparator<CalendarEvent>() {
                    @Override
                    public int compare(CalendarEvent o1, CalendarEvent o2) {
                        // Orders events by ascending timestamp so first-pass and second-pass
                        // entries interleave by date.
                        return (int) (o1.timestamp - o2.timestamp);
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
            return events;

        }

        /**
         * Compares against tomorrow's date in the English dd MMMM form, so on 28 March only the
         * text 29 March matches.
         */
        public boolean isTomorrow(String date) {

            Calendar calendar = Calendar.getInstance();
            calendar.add(Calendar.DAY_OF_YEAR, 1);

            Date tomorrow = calendar.getTime();
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
            String tomorrowStr = sdf.format(tomorrow);

            if (date.equals(tomorrowStr))
                return true;
            return false;
        }

        /**
         * Runs on the main thread, so callbacks may update MyApplication lists and call UI
         * handlers directly.
         */
        @Override
        protected void onPostExecute(List<CalendarEvent> calendarEvents) {
            super.onPostExecute(calendarEvents);
            callback.handleData(calendarEvents, 1);
        }

        /**
         * Returns the contact's photo decoded as a bitmap, or null when the contact has no photo
         * or reading it fails.
         */
        private Bitmap loadContactPhoto(int contactId) {
            try {
                InputStream is = ContactsContract.Contacts.openContactPhotoInputStream(
                        context.getContentResolver(),
                        ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactId));
                if (is != null) {
                    Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    return bitmap;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Builds the card title from the event type: a date equal to today's dd MMMM text gives
         * Today, tomorrow's gives Tomorrow, and any other date is appended after a dash.
         */
        public String getEventTitle(int type, String date) {
            if (type == ContactsContract.CommonDataKinds.Event.TYPE_BIRTHDAY) {
                return isToday(date) ? "Birthday Today" : isTomorrow(date) ? "Birthday Tomorrow" : "Birthday - " + date;
            }
            return isToday(date) ? "Anniversary Today" : isTomorrow(date) ? "Anniversary Tomorrow" : "Anniversary - " + date;
        }

        /**
         * Matches only when the date text equals today's date in the English dd MMMM form.
         */
        public boolean isToday(String date) {
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMMM", Locale.ENGLISH);
            Date now = new Date();
            String nowStr = sdf.format(now);

            if (date.equals(nowStr)) return true;
            return false;
        }

    }

    /**
     * Fetches the daily digest in the stored language and reports the outcome to the callback as
     * the string true or false with id 1; a successful result is also saved as a JSON backup.
     */
    public static void fetchDailyDigest(DataCallback callback) {
        String lang = "";
        if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))) {
            lang = "hi";
        } else if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.english))) {
            lang = "en";
        }
        // When the stored language matches neither label the language parameter is sent as an
        // empty string.
        Call<CommonResponseModel> call = ApiFactory.createBackendGuestApi(sContext).getDailyDigest(lang);
        call.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    if (response.body().getStatusModel().isStatus()) {
                        AppState.dailyDigestData = response.body().getCommonDataModel().ddDataModel;
                        String jsonResponse = new Gson().toJson(AppState.dailyDigestData);
                        sharedPrefManager.putString("daily_digest_backup", jsonResponse);
                        callback.handleData("true", 1);
                    } else {
                        callback.handleData("false", 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    callback.handleData("false", 1);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                // On a network failure the last saved backup, when present, is restored into
                // AppState before reporting false; an exception inside onResponse reports false
                // without restoring it.
                t.toString();
                String backup = sharedPrefManager.getString2("daily_digest_backup");
                if (!backup.isEmpty()) {
                    AppState.dailyDigestData = new Gson().fromJson(backup, DDDataModel.class);
                }
                callback.handleData("false", 1);
            }
        });
    }

    /**
     * Requests page 1 of the music list for the given bucket and refreshes the home placeholder
     * when songs arrive.
     */
    public void fetchHungamaMusic(int bucketId) {
        Call<HungamaResponseModel> call = ApiFactory.createHungamaApi(this).getHungamaMusicList("HUNGAMA_PARTNER_ID_PLACEHOLDER", 1, bucketId);
        call.enqueue(new Callback<HungamaResponseModel>() {
            @Override
            public void onResponse(Call<HungamaResponseModel> call, Response<HungamaResponseModel> response) {

                try {
                    if (response.body() != null && response.body().status_code == 200 && !response.body().node.dataModelList.isEmpty()) {
                        // Results are appended to AppState.hungamaItems, so each repeated call
                        // adds to the list already held.
                        AppState.hungamaItems.addAll(response.body().node.dataModelList);
                        if (HomeFragment.placeHolderView != null) {
                            HomeFragment.placeHolderView.refresh();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<HungamaResponseModel> call, Throwable t) {
                Log.e("TAG", t.toString());
            }
        });
    }
}
