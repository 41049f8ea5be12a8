/*
 * Gives every screen a common parent that, in onCreate, sets shared static singletons for
 * preferences, analytics, a Firebase manager, weather and an encrypted preference file, and
 * records the new instance in sActivity and sContext. Most static helpers read those statics, so
 * at least one activity must have been created, and they act through whichever activity was
 * created last. Network helpers enqueue Retrofit calls whose callbacks fill AppState lists, back
 * them up as Gson JSON in preferences and restore from that backup on failure. The rest covers
 * dialogs, geocoding, topic subscriptions, launcher shortcuts, settings sync and permission
 * results.
 */
package com.zennolor.arbohub.common.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Icon;
import android.location.Address;
import android.location.Geocoder;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.maps.model.LatLng;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.torberix.app.TorbeRix;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.NewHoroscope.models.HoroscopeDataModel;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.model.UberTokenResponseModel;
import com.zennolor.arbohub.celebrations.ui.CelebrationsListingActivity;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.model.config.ModuleStatusModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.state.TopicConfig;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.CustomTabLauncher;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.common.util.WebviewFallbackLauncher;
import com.zennolor.arbohub.common.util.WeatherManager;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.currencyconverter.ui.activity.NewCurrencyConverterActivity;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.dailydigest.model.DataWrapper;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.deals360.model.Deal360ResponseModel;
import com.zennolor.arbohub.deals360.model.Deals360DataModel;
import com.zennolor.arbohub.editorji.EditorJiActivity;
import com.zennolor.arbohub.feedback.ui.HelpFeedbackActivity;
import com.zennolor.arbohub.gameloft.ui.activity.GameLoftListingActivity;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;
import com.zennolor.arbohub.gamezop.ui.activity.GamezopListActivity;
import com.zennolor.arbohub.gamezop.ui.model.GamezopGameModel;
import com.zennolor.arbohub.gamezop.ui.model.GamezopListModel;
import com.zennolor.arbohub.home.HomeFragment;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.horoscope.models.AstroCategoriesModel;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.login.ui.SignupThrough;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.ui.BillPayActivity;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.model.UserNewsModel;
import com.zennolor.arbohub.news.ui.NewsActivity;
import com.zennolor.arbohub.newsfeed.MainActivity;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;
import com.zennolor.arbohub.podcasts.ui.model.PodcastCommonResponseModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;
import com.zennolor.arbohub.settings.BookmarksNewActivity;
import com.zennolor.arbohub.topvideos.model.Thumbnails;
import com.zennolor.arbohub.topvideos.model.YoutubeRecommededDataModel;
import com.securepreferences.SecurePreferences;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Subclasses must implement retryNetwork, which the no-internet dialog calls. The static fields
 * below are shared by all subclasses. Each onCreate reassigns them, so they always reflect the
 * most recently created activity, not necessarily the one currently on screen.
 */
public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Static singletons assigned in onCreate. Before the first onCreate they are null, so any
     * static helper that reads them would throw a NullPointerException.
     */
    public static FirebaseAnalytics mFirebaseAnalytics;
    public static AppPreferences sharedPrefManager;
    public static SharedPreferences securedPref;
    public static FirebaseManager firebaseManager;
    public static AuthAPI mAuthAPI;
    /**
     * sActivity and sContext both hold the latest instance that ran onCreate. onDestroy does not
     * reset them, so after that activity finishes they still refer to it until another activity is
     * created.
     */
    public static Activity sActivity;
    public static Context sContext;
    public static WeatherManager awarenessManager;
    public TextView mRetryInternetCheckBtn;
    public Dialog mNoInternetDialog;
    /**
     * Scratch values written by isLastItemVisible. They keep the numbers from the last call and
     * are not read anywhere else in this class.
     */
    int pastVisiblesItems, visibleItemCount, totalItemCount;
    public Gson gson;
    /**
     * Created lazily by getHelper and shared by every subclass. It is released and set back to
     * null in onDestroy.
     */
    private static DBHelper databaseHelper = null;
    /**
     * Last city found by getCity. A later lookup that fails returns this value again, and it
     * starts as an empty string.
     */
    private static String mCityVal = "";
    private InterstitialAd mInterstitialAd;

    /**
     * The progress dialog from the most recent showProgressBar or
     * showProgressBarWithLoadingMessage call. Each call replaces this reference, so
     * hideProgressBar can only reach the newest dialog.
     */
    Dialog dialog;


    /**
     * Called from onCreate after sharedPrefManager has been assigned. Both defaults are written
     * only when the type key is empty, so a stored type with no stored status leaves the status
     * unset.
     */
    private void init() {
        // Set the default cricket notification preferences when none is stored yet
        if (sharedPrefManager.isValueEmpty("cric_notification_type")) {
            sharedPrefManager.putString("cric_notification_type", "Basic");
            sharedPrefManager.putString("cric_notification_status", "on");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        firebaseManager = FirebaseManager.getInstance(this);
        sharedPrefManager = AppPreferences.getInstance(this);
        awarenessManager = WeatherManager.getInstance(this);
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
        // Opens the encrypted preference file configpref.xml. Every onCreate builds a new instance
        // and replaces the static reference.
        securedPref = new SecurePreferences(this, "YOUR_SECURE_PREF_PASSWORD", "configpref.xml");
        gson = new Gson();
        sActivity = this;
        sContext = this;
        init();
        setUpUserProperties();
    }

    /**
     * Called by the retry button of the no-internet dialog once connectivity is back. It receives
     * the same from tag that was passed to showNoInternerPopup, so an implementation can tell
     * which request to repeat.
     */
    public abstract void retryNetwork(String from);



    /**
     * Builds a new full-screen dialog on every call and points mNoInternetDialog at it. An earlier
     * dialog that is still showing cannot then be dismissed through dismissNoInternetPopup.
     */
    public void showNoInternerPopup(final String from) {
        mNoInternetDialog = new Dialog(this);
        // Android requires requestFeature before setContentView. Calling it after the content is
        // set throws.
        mNoInternetDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        mNoInternetDialog.setContentView(R.layout.no_network_layout);
        mNoInternetDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        mNoInternetDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mNoInternetDialog.setCancelable(true);
        mRetryInternetCheckBtn = (TextView) mNoInternetDialog.findViewById(R.id.tv_retry);
        mRetryInternetCheckBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Connectivity is checked again when the button is tapped. On success retryNetwork
                // runs first and the dialog is then dismissed. Otherwise the dialog stays open and
                // a toast is shown.
                if (isConnectingToInternet()) {
                    retryNetwork(from);
                    mNoInternetDialog.dismiss();
                } else {
                    showToast(getResources().getString(R.string.still_no_internet_text));
                }
            }
        });

        // Showing a dialog on an activity that is finishing can throw a window-token error, so in
        // that case the dialog is built but never shown.
        if (!((Activity) this).isFinishing()) {
            //show dialog
            mNoInternetDialog.show();
        }
    }

    /**
     * Sends an implicit broadcast with a fixed action string. Nothing in this method waits for a
     * reply or for any receiver to handle it.
     */
    public void sendLocationRequestBroadcast() {
        Intent intent = new Intent();
        intent.setAction("com.arbohub.askfor.location.to.turnon");
        sendBroadcast(intent);
    }

    /**
     * Requires showNoInternerPopup to have run earlier on this instance. Otherwise
     * mNoInternetDialog is null and this call throws.
     */
    public void dismissNoInternetPopup() {
        mNoInternetDialog.dismiss();
    }

    /**
     * Uses the static sContext, so onCreate must have run first. Returns true only when an active
     * network exists and reports itself connected. It does not test whether a remote host is
     * actually reachable.
     */
    public static boolean isConnectingToInternet() {
        ConnectivityManager connectivity = (ConnectivityManager) sContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivity.getActiveNetworkInfo();
        if (activeNetwork != null)
            if (activeNetwork.isConnected()) // connected to the internet
                return true;
        return false;
    }

    /**
     * Requests 10 recommended articles for the selected language. On success
     * AppState.articles is refilled, each article is flagged against
     * firebaseManager.bookmarkedIds, and the list is cached as "recommended_news_<lang>", for
     * example "recommended_news_en". A false status still reports true and leaves the list
     * unchanged. An exception in either callback means the handler is never called.
     */
    public static void getUserRecommendedNews(final DataHandler dataHandler, final int requestId) {
        // Builds a new API client on every call and stores it in the shared mAuthAPI field,
        // replacing whatever client was stored there before.
        mAuthAPI = ApiFactory.createBackendSessionApi(sContext);
        // The language is read once, before the request. The cache key used in the callbacks
        // therefore matches the language at request time, even if the preference changes while the
        // call is pending.
        final String lang = sharedPrefManager.getString2("pref_lang_selected_abrivated");
        // Sends the stored user data string, a count of 10 and the language abbreviation.
        mAuthAPI.getUserRecommendedNews(sharedPrefManager.getString2("user_model_data"), 10, sharedPrefManager.getString2("pref_lang_selected_abrivated")).enqueue(new Callback<UserNewsModel>() {
            @Override
            public void onFailure(Call<UserNewsModel> call, Throwable t) {
                try {
                    Log.e("TAG", t.toString());
                    Type type = new TypeToken<ArrayList<Article>>() {
                    }.getType();
                    // The cached copy is used only on failure. A missing cache keeps the list as
                    // it is, and the handler is called only if the list then holds at least one
                    // article. An unparsable cache ends in the catch with no callback.
                    List<Article> savedArticles = new Gson().fromJson(sharedPrefManager.getString2("recommended_news_" + lang), type);
                    if (savedArticles != null) {
                        AppState.articles = savedArticles;
                    }
                    if (AppState.articles.size() > 0) {
                        dataHandler.handleData(true, requestId);
                    }
                } catch (Exception exc) {
                    exc.printStackTrace();
                }

            }

            @Override
            public void onResponse(Call<UserNewsModel> call, Response<UserNewsModel> response) {
                try {
                    if (response.body().getStatus().isStatus()) {
                        AppState.articles.clear();
                        for (Article article : response.body().getmNewsList()) {
                            // Each article's bookmark flag comes from the keys of
                            // firebaseManager.bookmarkedIds at the moment the response arrives.
                            // Bookmarks added later are not reflected here.
                            article.bookmarked = firebaseManager.bookmarkedIds.containsKey(article.getId());
                            AppState.articles.add(article);
                        }
                        long currentTime = System.currentTimeMillis();
                        // The cache is written after the loop, so it holds the full refilled list
                        // with its bookmark flags already set.
                        sharedPrefManager.putString("recommended_news_" + lang, new Gson().toJson(AppState.articles));
                        dataHandler.handleData(true, requestId);
                    } else {
                        dataHandler.handleData(true, requestId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Finishes this instance and starts the same intent again. The new activity runs onCreate with
     * the same extras, which also reassigns all the static fields.
     */
    public void refreshActivity() {
        finish();
        startActivity(getIntent());
    }

    /**
     * The dialog cannot be cancelled, so the OK button is the only way out, and it ends the whole
     * process.
     */
    public void showUnderMaintenaceDialog() {
        Dialog dialog = new Dialog(BaseActivity.this, android.R.style.Theme_Light);
        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_under_maintaince);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button ok = dialog.findViewById(R.id.btn_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

                // System.exit stops the entire process, not just this activity, so no later
                // lifecycle callbacks such as onDestroy are guaranteed to run.
                System.exit(0);
            }
        });
        dialog.show();
    }

    /**
     * The dialog cannot be cancelled and the button does not dismiss it. After the user returns
     * from the store page, the dialog is still shown over the activity.
     */
    public void showNewUpdateAvailableDialog() {
        Dialog dialog = new Dialog(BaseActivity.this, android.R.style.Theme_Light);
        dialog.setCancelable(false);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_new_update_available);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final Button updateNow = (Button) dialog.findViewById(R.id.btn_update_now);
        updateNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Open the app's store page
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.zennolor.arbohub"));
                // Opens the app's store listing in whichever installed app handles the view intent
                // for that address.
                startActivity(intent);
            }
        });
        dialog.show();
    }


    /**
     * Shows the same plain spinner as showProgressBar() and shares its dialog field, so
     * hideProgressBar dismisses it.
     */
    public void showProgressBar(String message) {
        showProgressBar();
    }

    /**
     * Builds the same dialog as showProgressBar and additionally makes the text view visible with
     * the given message. It is stored in the same field, so hideProgressBar dismisses it too.
     * Nothing is shown while the activity is finishing.
     */
    public void showProgressBarWithLoadingMessage(String message) {
        if (!isFinishing()) {
            dialog = new Dialog(BaseActivity.this, android.R.style.Theme_Black);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_progress_bar);
            dialog.setCancelable(false);
            ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
            // Tints the indeterminate spinner drawable with the watermelon colour using PorterDuff
            // MULTIPLY.
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.watermelon), PorterDuff.Mode.MULTIPLY);
            TextView loadingText = dialog.findViewById(R.id.tv_progress_text);
            loadingText.setVisibility(View.VISIBLE);
            loadingText.setText(message);
            dialog.show();
        }
    }

    /**
     * Calling this twice before hiding replaces the dialog reference. The first dialog then stays
     * on screen, because hideProgressBar can no longer reach it.
     */
    public void showProgressBar() {

        if (!isFinishing()) {
            dialog = new Dialog(BaseActivity.this, android.R.style.Theme_Black);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.custom_progress_bar);
            dialog.setCancelable(false);
            ProgressBar mProgressBar = (ProgressBar) dialog.findViewById(R.id.progressBar);
            mProgressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.watermelon), PorterDuff.Mode.MULTIPLY);
            dialog.show();
        }
    }

    /**
     * The dismiss is posted on a Handler created for the calling thread's Looper, so this must be
     * called from a thread that has one, usually the main thread. Because the field is read when
     * the delay ends, a dialog shown in the meantime is the one dismissed. Example: show at 0 ms,
     * hide at 500 ms, show again at 1000 ms; at 1500 ms the second dialog is dismissed and the
     * first stays.
     */
    public void hideProgressBar() {
        // Dismiss the progress dialog after a delay of one second

        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    // The null check covers a hide before any show. Any exception during dismiss
                    // is caught, for example if the window is already gone.
                    if (dialog != null)
                        dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 1000);//1000 milsec (1sec)
    }

    /**
     * Writes to a private preference file named arbohubSP, which is separate from the
     * AppPreferences store used elsewhere. commit writes synchronously on the calling thread.
     */
    public void saveToSharedPref(String key, String value) {
        SharedPreferences appSharedPref = ((Activity) this).getSharedPreferences("arbohubSP", MODE_PRIVATE);
        SharedPreferences.Editor editor = appSharedPref.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Reads from the same arbohubSP file. A missing key returns an empty string, never null.
     */
    public String getFromSharedPref(String key) {
        SharedPreferences appSharedPref = ((Activity) this).getSharedPreferences("arbohubSP", MODE_PRIVATE);
        String valueFromPref = appSharedPref.getString(key, "");
        return valueFromPref;
    }

    public void hideKeyboard() {
        // Check if no view has focus:
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Snackbar.make needs the view to sit inside a layout it can attach to, so the view must
     * already be attached to the window.
     */
    public void showSnackBar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void shareNews(Article article) {
        try {
            String remarketingText = article.getTitle() + " " + article.getLink() + " " + sContext.getString(R.string.share_via_arbohub);
            Intent share = new Intent();
            share.setAction(Intent.ACTION_SEND);
            share.putExtra(Intent.EXTRA_TEXT, remarketingText);
            share.setType("text/plain");
            sContext.startActivity(Intent.createChooser(share, sContext.getResources().getText(R.string.share_via_arbohub)));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The cast assumes a RecyclerView with a LinearLayoutManager; anything else throws
     * ClassCastException. Example: 5 children shown, first visible position 15, 20 items in total,
     * so 15 + 5 = 20 >= 20 gives true. For an empty list the first position is -1 and the total is
     * 0, so 0 + (-1) >= 0 gives false.
     */
    public boolean isLastItemVisible(View view) {
        RecyclerView recyclerView = (RecyclerView) view;
        //check for scroll down
        {
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            visibleItemCount = layoutManager.getChildCount();
            totalItemCount = layoutManager.getItemCount();
            pastVisiblesItems = layoutManager.findFirstVisibleItemPosition();

            if ((visibleItemCount + pastVisiblesItems) >= totalItemCount) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Subscribes to every topic in TopicConfig.syncTopics through subscribe, so each subscription
     * is also recorded in preferences.
     */
    public void subscribeToMandatoryTopics() {
        for (String s : TopicConfig.syncTopics) {
            subscribe(s);
        }
    }

    /**
     * Covers only TopicConfig.generalTopics; the topics in syncTopics are not touched here.
     */
    public void subscribeToAll() {

        for (String s : TopicConfig.generalTopics) {
            subscribe(s);
        }
    }

    /**
     * Starts the asynchronous messaging subscription and records the topic in preferences straight
     * away. The record is written without waiting for the subscription result.
     */
    public void subscribe(String s) {
        FirebaseMessaging.getInstance().subscribeToTopic(s);
        sharedPrefManager.subscribe(this, s);
    }

    /**
     * Only generalTopics are removed, so subscriptions made by subscribeToMandatoryTopics stay in
     * place.
     */
    public void unSubscribeFromAll() {

        for (String s : TopicConfig.generalTopics) {
            unSubscribe(s);
        }
    }

    public void unSubscribe(String s) {
        FirebaseMessaging.getInstance().unsubscribeFromTopic(s);
        sharedPrefManager.unsubscribe(this, s);
    }


    /**
     * The list is cleared before the request is sent. It stays empty while the call is pending,
     * and it also stays empty after a failure or a false status. On success the response items are
     * appended to it.
     */
    public void getFestivals() {
        AppState.festivalItems.clear();
        String language = sharedPrefManager.getString2("pref_lang_selected_abrivated");
        ApiFactory.createBackendReviewApi(this).getFestivals(language).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                Log.e("TAG", t.toString());

            }

            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                try {
                    if (response.body().getStatusModel().isStatus()) {
                        AppState.festivalItems.addAll(response.body().getCommonDataModel().getFestivalDataItemModels());
                    } else {
                        Log.e("TAG", "Get festivals API failed");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Calls the helper once for each of today, tomorrow and yesterday, even though the argument is
     * named aries. If one of those calls throws, the map keeps only the days added before it, for
     * example only today.
     */
    private static Map<String, AstroCategoriesModel> generateAstroDaysMap(String aries) {
        Map<String, AstroCategoriesModel> aries_map = new HashMap<>();
        try {
            aries_map.put("today", UserDataHelper.getAstroDaysForSign(aries).today);
            aries_map.put("tomorrow", UserDataHelper.getAstroDaysForSign(aries).tomorrow);
            aries_map.put("yesterday", UserDataHelper.getAstroDaysForSign(aries).yesterday);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return aries_map;
    }

    /**
     * Builds one entry per sign, twelve in all. Failures inside a single sign are absorbed by
     * generateAstroDaysMap, so AppState.astroCategories is still replaced even when some day maps
     * are incomplete.
     */
    public static void generateAstroSignsMap() {
        try {
            Map<String, Map<String, AstroCategoriesModel>> categoriesMap = new HashMap<>();
            categoriesMap.put("aries", generateAstroDaysMap("aries"));
            categoriesMap.put("taurus", generateAstroDaysMap("taurus"));
            categoriesMap.put("gemini", generateAstroDaysMap("gemini"));
            categoriesMap.put("cancer", generateAstroDaysMap("cancer"));
            categoriesMap.put("virgo", generateAstroDaysMap("virgo"));
            categoriesMap.put("aquarius", generateAstroDaysMap("aquarius"));
            categoriesMap.put("pisces", generateAstroDaysMap("pisces"));
            categoriesMap.put("sagittarius", generateAstroDaysMap("sagittarius"));
            categoriesMap.put("scorpio", generateAstroDaysMap("scorpio"));
            categoriesMap.put("capricorn", generateAstroDaysMap("capricorn"));
            categoriesMap.put("leo", generateAstroDaysMap("leo"));
            categoriesMap.put("libra", generateAstroDaysMap("libra"));
            AppState.astroCategories = categoriesMap;
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Updates the bookmark flag on every cached article, in every group of AppState.articlesByKey,
     * whose link equals the given article's link. Articles with a null link are skipped. A null
     * link on the argument matches nothing, because equals(null) is false.
     */
    public static void updateNewsData(Article article, boolean isBookmarked) {
        for (Map.Entry<String, List<Article>> newsGroups : AppState.articlesByKey.entrySet()) {
            List<Article> articles = newsGroups.getValue();
            for (Article article1 : articles) {
                if (article1.link != null && article1.link.equals(article.link)) {
                    article1.bookmarked = isBookmarked;
                }
            }
        }

    }

    /**
     * Reads versionName from the package info of sContext. Returns an empty string when the
     * package lookup throws.
     */
    public static String getAppVersion() {
        String versionName = "";
        PackageManager manager = sContext.getPackageManager();
        try {
            PackageInfo info = manager.getPackageInfo(sContext.getPackageName(), 0);
            versionName = info.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * Returns Build.MODEL alone, the device model string.
     */
    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        return model;
    }

    /**
     * Delegates to the weather manager and logs any exception instead of passing it on.
     */
    public void getWeatherData() {
        try {
            awarenessManager.refreshWeather();
        } catch (Exception exc) {
            exc.printStackTrace();
        }

    }

    /**
     * Geocoder.getFromLocation blocks the calling thread, and it is asked for at most one result.
     * An empty result makes get(0) throw, as do I/O errors and a missing geocoding service. In all
     * these cases the previous mCityVal is returned, which is an empty string before the first
     * success.
     */
    public static String getCity(double lat, double lon) {
        try {
            Geocoder geocoder = new Geocoder(sContext, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            mCityVal = addresses.get(0).getLocality();
            String stateName = addresses.get(0).getAdminArea();
            String countryName = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            return mCityVal;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return mCityVal;
    }

    /**
     * Besides returning the first address line, this sets AppState.weather.userLocality and the
     * user_city preference. The address is assigned first, so an exception raised later, such as a
     * null city, still returns it. Any failure before that returns an empty string.
     */
    public static String getUserCurrentAddress(double lat, double lon) {
        String address = "";
        try {
            Geocoder geocoder = new Geocoder(sContext, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(lat, lon, 1);
            address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String stateName = addresses.get(0).getAdminArea();
            String countryName = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            String sublocality = addresses.get(0).getSubLocality();
            // With a sublocality the label becomes, for example, "Sector 5, Gurugram". Without one
            // it is just the city.
            if (sublocality != null && !sublocality.isEmpty()) {
                AppState.weather.userLocality = sublocality + ", " + city;
            } else {
                AppState.weather.userLocality = city;
            }
            // City names are compared in lower case and two are rewritten before storing: "Delhi"
            // becomes "north delhi" and "Gurugram" becomes "gurgaon". Any other city is stored
            // exactly as the geocoder returned it.
            if (city.toLowerCase().equals("delhi")) {
                sharedPrefManager.putString("user_city", "north delhi");
            } else if (city.toLowerCase().equals("gurugram")) {
                sharedPrefManager.putString("user_city", "gurgaon");
            } else {
                sharedPrefManager.putString("user_city", city);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * Stores both coordinates as strings and then geocodes the same point, which also sets
     * userLocality and user_city. If no location is available, nothing is written.
     */
    public static void getUserCurrentLatLong() {
        try {
            LocationTracker locationTracker = new LocationTracker(sContext);
            if (locationTracker.isLocationAvailable()) {
                sharedPrefManager.putString("user_current_lattitude", String.valueOf(locationTracker.getLatitude()));
                sharedPrefManager.putString("user_current_longitude", String.valueOf(locationTracker.getLongitude()));
                getUserCurrentAddress(locationTracker.getLatitude(), locationTracker.getLongitude());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A pure lookup: it returns the first address line, or an empty string on any failure, and
     * changes no shared state.
     */
    public static String getAddressFromLatLng(double lat, double lng) {
        String address = "";
        try {
            Geocoder geocoder;
            List<Address> addresses;
            geocoder = new Geocoder(sContext, Locale.getDefault());

            addresses = geocoder.getFromLocation(lat, lng, 1); // Here 1 represent max location result to returned

            address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            String sublocality = addresses.get(0).getSubLocality();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return address;
    }

    /**
     * When the network is unavailable, it reads the cache file written by writeToFile and returns
     * early on success. Articles are deduplicated by title: for titles A, B, A only one A remains,
     * the later one. The result follows HashMap iteration order, not the order of the response.
     */
    public static void getLocalNews() {
        String cityName = sharedPrefManager.getString2("user_city");
        String lang = sharedPrefManager.getString2("pref_lang_selected_abrivated");
        if (!MyApplication.isNetworkAvailable()) {
            try {
                File file = new File(sContext.getFilesDir(), "localcache" + "localnews");
                // The file length is cast to int and read with a single call into a buffer of that
                // size. A missing file throws and falls through to the network path.
                byte[] bytes = new byte[(int) file.length()];

                //read file into bytes[]
                FileInputStream fis = new FileInputStream(file);
                try {
                    fis.read(bytes);
                } finally {
                    fis.close();
                }
                String str = new String(bytes);
                // The parsed array is not used afterwards, but parsing text that is not a JSON
                // array throws here, which sends control to the catch before Gson runs.
                JSONArray jsonArray = new JSONArray(str);
                Gson gson = new Gson();
                Type type = new TypeToken<List<Article>>() {
                }.getType();
                List<Article> list = gson.fromJson(str, type);
                Map<String, Article> dupSource = new HashMap<>();
                List<Article> uniqueSource = new ArrayList<>();
                for (Article article : list) {
                    dupSource.put(article.title, article);
                }
                for (String key : dupSource.keySet()) {
                    uniqueSource.add(dupSource.get(key));
                }
                AppState.featuredArticles.clear();
                AppState.featuredArticles.addAll(uniqueSource);
                // Returning here skips the network request whenever the offline cache was read
                // successfully.
                return;
            } catch (Exception e) {
                // no usable cache, fall back to the network request
            }
        }
        // Online, the request is only made when a city is stored. Otherwise AppState.featuredArticles is
        // left as it was.
        if (!cityName.isEmpty()) {
            // This is reached when online, or when offline with an unusable cache; in the latter
            // case the request most likely fails and only its failure is logged.
            ApiFactory.createBackendSettingsApi(sContext).getLocalNews(lang, cityName).enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    Log.e("tag", t.toString());
                }

                @Override
                public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                    try {
                        if (response.body().getStatusModel().isStatus()) {
                            Gson gson = new Gson();
                            // The raw response list, duplicates included, is written to the cache
                            // before deduplication. The offline reader therefore deduplicates
                            // again.
                            writeToFile(sContext, gson.toJson(response.body().getCommonDataModel().getLocalNewsArticleList()).toString(), "localnews");
                            List<Article> list = response.body().getCommonDataModel().getLocalNewsArticleList();
                            List<Article> finalList = new ArrayList<>();
                            Map<String, Article> sourceMap = new HashMap<>();
                            for (Article article : list) {
                                sourceMap.put(article.title, article);
                            }
                            for (String key : sourceMap.keySet()) {
                                finalList.add(sourceMap.get(key));
                            }
                            AppState.featuredArticles.clear();
                            AppState.featuredArticles.addAll(finalList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Requests the games list with the configured id and the language fixed to "en". On failure
     * the list is replaced with whatever the games_backup preference parses to. On success it is
     * replaced by the response list, and the backup is rewritten only when that list is non-empty.
     */
    public static void getGameZopGames() {
        final Gson gson = new Gson();
        ApiFactory.createGamezopApi(sContext).getGames(MyApplication.config.gameZopId, "en").enqueue(new Callback<GamezopListModel>() {
            @Override
            public void onFailure(Call<GamezopListModel> call, Throwable t) {
                Type type = new TypeToken<ArrayList<GamezopGameModel>>() {
                }.getType();
                try {
                    AppState.gamezopGames = new Gson().fromJson(sharedPrefManager.getString2("games_backup"), type);
                } catch (Exception exc) {
                    Log.e("GAMETAG", "Failed to load from cache");
                }
            }

            @Override
            public void onResponse(Call<GamezopListModel> call, Response<GamezopListModel> response) {
                try {
                    // clear empties the old list object, which affects anyone still holding it,
                    // before the field is pointed at the new list.
                    AppState.gamezopGames.clear();
                    AppState.gamezopGames = response.body().getmGamesList();
                    if (AppState.gamezopGames.size() > 0) {
                        sharedPrefManager.putString("games_backup", gson.toJson(AppState.gamezopGames));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * The language is "hi" when the temp_pref_lang_selected preference equals the Hindi string
     * ignoring case, and "en" otherwise. On success the horoscope is stored only as JSON under
     * horoscope_data_backup; no AppState field is set. The handler is told false on failure, on a
     * false status and on an exception inside the response callback.
     */
    public static void callGetHoroscopeData(final DataHandler dataHandler, final int requestId) {
        String sunSign = sharedPrefManager.getString2("user_selected_sunsign");
        String language = sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi)) ? "hi" : "en";
        try {
            ApiFactory.createBackendGuestApi(sContext).getHoroscopeData(language, sunSign).enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    dataHandler.handleData(false, requestId);
                    Log.e("TAG", "Failed to fetch horoscope data from API");
                }

                @Override
                public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                    try {
                        if (response.body().getStatusModel().isStatus()) {
                            HoroscopeDataModel horoscope = response.body().getCommonDataModel().horoscope;
                            String horoscopeJson = new Gson().toJson(horoscope, HoroscopeDataModel.class);
                            sharedPrefManager.putString("horoscope_data_backup", horoscopeJson);
                            dataHandler.handleData(true, requestId);
                        } else {
                            dataHandler.handleData(false, requestId);
                            Log.e("TAG", "Failed to fetch horoscope data from API");
                        }
                    } catch (Exception e) {
                        dataHandler.handleData(false, requestId);
                        e.printStackTrace();
                        Log.e("TAG", "Exception during fetching horoscope data from API");
                    }
                }
            });
        } catch (Exception e) {
            // Catches exceptions thrown while building or enqueueing the call. No handler is
            // called in that case.
            e.printStackTrace();
        }
    }

    /**
     * On failure the cached list is reported with true; with none cached the list is left empty.
     * A false status calls no handler. The backup key keeps the spelling
     * "youtbe_recommended_backup", and only non-empty lists are stored.
     */
    public void getYoutubeRecommendedVideos(final DataHandler dataHandler, final int requestId) {
        try {
            // Sends the stored user data string. The result is delivered through
            // AppState.youtubeRecommendations and the handler, never as a return value.
            ApiFactory.createBackendGuestApi(this).getYoutubeRecommendedVideos(BaseActivity.sharedPrefManager.getString2("user_model_data")).enqueue(new Callback<CommonResponseModel>() {
                @Override
                public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                    try {
                        Type type = new TypeToken<ArrayList<YoutubeRecommededDataModel>>() {
                        }.getType();
                        AppState.youtubeRecommendations.clear();
                        List<YoutubeRecommededDataModel> savedVideos = new Gson().fromJson(sharedPrefManager.getString2("youtbe_recommended_backup"), type);
                        if (savedVideos != null) {
                            AppState.youtubeRecommendations = savedVideos;
                        }
                        dataHandler.handleData(true, requestId);
                    } catch (Exception e) {
                        dataHandler.handleData(false, requestId);
                        e.printStackTrace();
                    }

                }

                @Override
                public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                    try {
                        if (response.body().getStatusModel().isStatus()) {
                            AppState.youtubeRecommendations.clear();
                            // If the response field is null, addAll throws and the catch reports
                            // false with the list already cleared.
                            List<YoutubeRecommededDataModel> list = response.body().getCommonDataModel().youtube_recommendation;
                            AppState.youtubeRecommendations.addAll(list);
                            if (!AppState.youtubeRecommendations.isEmpty()) {
                                String txt = new Gson().toJson(AppState.youtubeRecommendations);
                                sharedPrefManager.putString("youtbe_recommended_backup", txt);

                            }
                            dataHandler.handleData(true, requestId);
                        }

                    } catch (Exception e) {
                        dataHandler.handleData(false, requestId);
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            dataHandler.handleData(false, requestId);
            e.printStackTrace();
        }
    }

    /**
     * Created lazily through OpenHelperManager, which counts each getHelper and releaseHelper
     * call. Because onDestroy of any subclass releases the helper and sets it to null, the next
     * call here obtains a fresh one.
     */
    public static DBHelper getHelper() {
        if (databaseHelper == null) {
            databaseHelper = OpenHelperManager.getHelper(sContext, DBHelper.class);
        }

        return databaseHelper;
    }

    /**
     * On success this stores the model, saves the token and the JSON under "module_status", then
     * calls back with ("true", 1). Failure and exceptions only reload the cache, when one is
     * stored, and call no callback. A false status does nothing.
     */
    public static void getModuleStatus(final DataCallback dataCallback) {
        ApiFactory.createBackendProfileApi(sContext).getModuleStatus().enqueue(new Callback<ModuleStatusModel>() {
            @Override
            public void onFailure(Call<ModuleStatusModel> call, Throwable t) {
                Log.e("TAG", t.toString());
                // Reloads the last stored module status only when the module_status key holds a
                // value. Otherwise AppState.moduleStatus keeps whatever it held before.
                if (!AppPreferences.getInstance(sContext).isValueEmpty("module_status"))
                    AppState.moduleStatus= new Gson().fromJson(AppPreferences.getInstance(sContext).getString2("module_status"),ModuleStatusModel.class);
            }

            @Override
            public void onResponse(Call<ModuleStatusModel> call, Response<ModuleStatusModel> response) {
                try {
                    if(response.body().getStatusModel().isStatus()){
                        AppState.moduleStatus= response.body();
                        // The token is stored under the same key that updateUberToken writes, so
                        // whichever response is handled last decides the stored value.
                        sharedPrefManager.putString("uber_bearer_token" , response.body().data.getUber_token());
                        AppPreferences.getInstance(sContext).putString("module_status",new Gson().toJson(response.body()));
                        dataCallback.handleData("true",1);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    if (!AppPreferences.getInstance(sContext).isValueEmpty("module_status"))
                        AppState.moduleStatus= new Gson().fromJson(AppPreferences.getInstance(sContext).getString2("module_status"),ModuleStatusModel.class);
                }

            }
        });
    }

    /**
     * Always requests the daily digest with "en" and then picks the Hindi or English part
     * according to the temp_pref_lang_selected preference. If that preference matches neither
     * string, nothing is assigned or cached. On failure the cached digest, if any, is restored and
     * the home placeholder view is refreshed.
     */
    public static void getDD() {
        ApiFactory.createBackendGuestApi(sContext).fetchDailyDigestData("en").enqueue(new Callback<DataWrapper>() {
            @Override
            public void onFailure(Call<DataWrapper> call, Throwable t) {
                Log.e("tag", t.toString());
                String ddFromPref = sharedPrefManager.getString2("daily_digest_pref");
                if (!ddFromPref.isEmpty()) {
                    AppState.dailyDigest = new Gson().fromJson(ddFromPref, DailyDigestModel.class);
                    HomeFragment.placeHolderView.refresh();
                }

            }

            @Override
            public void onResponse(Call<DataWrapper> call, Response<DataWrapper> response) {
                if (response.body() != null) {
                    if (response.body().data != null) {
                        if (response.body().data.digest != null) {
                            // Example: a stored "Hindi" that equals R.string.hindi ignoring case
                            // selects digest.hi. The view is refreshed before the new value is
                            // cached.
                            if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))) {
                                if (response.body().data.digest.hi != null) {
                                    AppState.dailyDigest = response.body().data.digest.hi;
                                    HomeFragment.placeHolderView.refresh();
                                    String data = new Gson().toJson(AppState.dailyDigest);
                                    sharedPrefManager.putString("daily_digest_pref", data);
                                }
                            } else if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.english))) {
                                if (response.body().data.digest.en != null) {
                                    AppState.dailyDigest = response.body().data.digest.en;
                                    HomeFragment.placeHolderView.refresh();
                                    String data = new Gson().toJson(AppState.dailyDigest);
                                    sharedPrefManager.putString("daily_digest_pref", data);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Always subscribes to the singleton's current topic. With no old topic recorded, it records
     * the current one. When the old topic differs ignoring case, it unsubscribes from the old one
     * and records the new one. When they match, nothing else happens.
     */
    public static void onefeedTopicSubscription() {
        FirebaseMessaging.getInstance().subscribeToTopic(TorbeRix.getInstance().getSubscribeTopic());
        if (TextUtils.isEmpty(TorbeRix.getInstance().getOldTopicSubscribe())) {
            TorbeRix.getInstance().setTopicSubscription();
        } else if (!TorbeRix.getInstance().getSubscribeTopic().equalsIgnoreCase(TorbeRix.getInstance().getOldTopicSubscribe())) {
            FirebaseMessaging.getInstance().unsubscribeFromTopic(TorbeRix.getInstance().getOldTopicSubscribe());
            TorbeRix.getInstance().setTopicSubscription();
        }

    }

    /**
     * Each value in the response object that is itself a JSON object becomes one game; other
     * values are skipped. For {"a":{...},"count":3} only "a" is parsed. A null body replaces the
     * list with an empty one. The backup is written only when the list is non-empty.
     */
    public void getGameloftGames() {
        final List<GameLoftDataModel> gameLoftDataModelList = new ArrayList<>();
        ApiFactory.createGameloftApi(this).getGameLoftGames().enqueue(new Callback<JsonObject>() {
            @Override
            public void onFailure(Call<JsonObject> call, Throwable t) {
                Log.e("TAG", t.toString());
                Type type = new TypeToken<ArrayList<GameLoftDataModel>>() {
                }.getType();
                try {
                    AppState.gameLoftGames = new Gson().fromJson(sharedPrefManager.getString2("gamesloft_backup"), type);
                } catch (Exception exc) {
                    Log.e("GAMETAG", "Failed to load from cache");
                }
            }

            @Override
            public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                try {
                    if (response.body() != null) {
                        String txt = String.valueOf(response.body());
                        // Turns the Gson JsonObject into text and parses it again with org.json,
                        // in order to iterate its keys.
                        JSONObject jsonObject = new JSONObject(txt.trim());


                        // Every value that is a JSON object describes one game
                        Iterator iterator = jsonObject.keys();
                        String key = null;
                        while (iterator.hasNext()) {
                            key = (String) iterator.next();
                            if (jsonObject.get(key) instanceof JSONObject) {
                                GameLoftDataModel dataModel = new Gson().fromJson(jsonObject.get(key).toString(), GameLoftDataModel.class);
                                gameLoftDataModelList.add(dataModel);
                            }
                        }
                    }
                    AppState.gameLoftGames.clear();
                    AppState.gameLoftGames = gameLoftDataModelList;
                    if (AppState.gameLoftGames.size() > 0) {
                        sharedPrefManager.putString("gamesloft_backup", gson.toJson(AppState.gameLoftGames));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", e.toString());
                    // The toast is shown from the network callback, so it needs this activity's
                    // context to still be usable.
                    showToast("Something went wrong ! Try later..");
                }
            }
        });
    }

    /**
     * Requests page 1 of "deals". On failure the list is cleared and refilled from the home backup
     * only when that backup is non-empty. On success the list is replaced and the backup is
     * rewritten, even when the new list is empty.
     */
    public void getFeaturedDeals() {
        ApiFactory.createPriceeLegacyApi(this).getFeaturedDeals("deals", 1).enqueue(new Callback<Deal360ResponseModel>() {
            @Override
            public void onFailure(Call<Deal360ResponseModel> call, Throwable t) {
                Log.e("tag", t.toString());
                AppState.dealsFeatured.clear();
                String exchangeResultJson = sharedPrefManager.getString2("featured_deals_data_home");
                if (!exchangeResultJson.isEmpty()) {
                    Type type = new TypeToken<List<Deals360DataModel>>() {
                    }.getType();
                    AppState.dealsFeatured = gson.fromJson(exchangeResultJson, type);
                }
            }

            @Override
            public void onResponse(Call<Deal360ResponseModel> call, Response<Deal360ResponseModel> response) {
                try {
                    AppState.dealsFeatured.clear();
                    List<Deals360DataModel> list = response.body().getDeals360DataModelList();
                    AppState.dealsFeatured.addAll(list);
                    String exchangeResultJson = new Gson().toJson(AppState.dealsFeatured);
                    sharedPrefManager.putString("featured_deals_data_home", exchangeResultJson);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Writes to a file named "localcache" plus the given name in the app's private files
     * directory. Any existing content is overwritten, and bytes are taken in the platform default
     * charset. I/O errors are only logged, so callers cannot tell whether the write succeeded.
     */
    private static void writeToFile(Context mContext, String data, String fileName) {
        try {
            File directory = new File(mContext.getFilesDir(), "localcache" + fileName);
            if (!directory.exists()) {
                directory.createNewFile();
            }
            FileOutputStream outputStreamWriter = new FileOutputStream(directory);
            try {
                outputStreamWriter.write(data.getBytes());
            } finally {
                outputStreamWriter.close();
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    /**
     * Always requests page 1. On failure the list is replaced with whatever the podcast_backup
     * preference parses to. On success the list and backup are replaced only when the response
     * list is non-empty, so an empty response keeps the old list.
     */
    public void getPodcastsList(final int page) {
        ApiFactory.createHubhopperAltApi(this).getPodcastsList(1).enqueue(new Callback<PodcastCommonResponseModel>() {
            @Override
            public void onFailure(Call<PodcastCommonResponseModel> call, Throwable t) {
                Log.e("TAG", t.toString());
                Type type = new TypeToken<ArrayList<PodcastDataModel>>() {
                }.getType();
                try {
                    AppState.podcasts = new Gson().fromJson(sharedPrefManager.getString2("podcast_backup"), type);
                } catch (Exception exc) {
                    Log.e("GAMETAG", "Failed to load from cache");
                }
            }

            @Override
            public void onResponse(Call<PodcastCommonResponseModel> call, Response<PodcastCommonResponseModel> response) {
                try {
                    if (response.body() != null) {
                        if (!response.body().podcastList.isEmpty()) {
                            AppState.podcasts.clear();
                            AppState.podcasts.addAll(response.body().podcastList);
                            if (AppState.podcasts.size() > 0) {
                                sharedPrefManager.putString("podcast_backup", gson.toJson(AppState.podcasts));
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", e.toString());
                }
            }
        });
    }

    /**
     * Fetches a bearer token and stores it under the same preference key that getModuleStatus
     * writes. Failures and false statuses only log and leave the stored token unchanged.
     */
    public static void updateUberToken() {
        ApiFactory.createBackendTokenApi(sContext).getUberToken().enqueue(new Callback<UberTokenResponseModel>() {
            @Override
            public void onFailure(Call<UberTokenResponseModel> call, Throwable t) {
                Log.e("TAG", t.toString());
            }

            @Override
            public void onResponse(Call<UberTokenResponseModel> call, Response<UberTokenResponseModel> response) {
                try {
                    if (response.body().getStatusModel().isStatus()) {
                        String key = response.body().getUberTokenDataModel().getUberTokenDataModel().getAccess_token();
                        sharedPrefManager.putString("uber_bearer_token", key);
                    } else {

                        Log.e("TAG", "Failed to get uber token from internal API");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Static variant of updateSettings that uses the application context, so no activity is
     * required. It does nothing when offline. On a response it re-serialises the returned settings
     * and stores both them and the horoscope sign. Failures are ignored.
     */
    public static void sUpdateSettings(final UserSettingsModel userSettingsModel) {
        if (isConnectingToInternet()) {
            String strUserSettingsModel = new Gson().toJson(userSettingsModel);
            mAuthAPI = ApiFactory.createBackendFeedApi(MyApplication.appContext);
            mAuthAPI.updateUserSettings(BaseActivity.sharedPrefManager.getString2("user_model_data"), strUserSettingsModel).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        UserSettingsModel userSettingsModelResponse = new Gson().fromJson(response.body().userModel.getUserSettings(), UserSettingsModel.class);
                        String strUerSettingsModelResp = new Gson().toJson(userSettingsModelResponse);
                        sharedPrefManager.putString("user_selected_sunsign", userSettingsModelResponse.getUserPreferenceSettingsModel().getHoroscope());
                        sharedPrefManager.putString("user_settings_data", strUerSettingsModelResp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {

                }
            });
        }
    }

    /**
     * Each call creates a new interstitial and replaces the field. The ad is shown only after it
     * finishes loading; a failed load does nothing.
     */
    protected void showInterstitialAd(String adId) {

        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(adId);
        mInterstitialAd.loadAd(new AdRequest.Builder().build());
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }


            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                mInterstitialAd.show();
            }
        });

    }

    /**
     * A null URL is ignored. The tab gets the app colour, a back-arrow close icon and slide
     * animations. Launching runs through CustomTabLauncher on the static sActivity, with a
     * WebviewFallbackLauncher passed in as the fallback.
     */
    public static void launchChromeCustomTab(String url) {
        if (url != null) {
            Uri uri = Uri.parse(url);
            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
            builder.setToolbarColor(sContext.getResources().getColor(R.color.denim_blue));
            builder.setCloseButtonIcon(BitmapFactory.decodeResource(sContext.getResources(), R.drawable.ic_arrow_back_chrome));
            builder.setShowTitle(true);
            builder.setStartAnimations(sContext, R.anim.slide_in_right, R.anim.slide_out_left);
            builder.setExitAnimations(sContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
            CustomTabsIntent customTabsIntent = builder.build();
            CustomTabLauncher.launchCustomTab(sActivity, customTabsIntent, uri, new WebviewFallbackLauncher());
        }
    }

    public static void showMandatoryLoginPopup() {
        Dialog dialog = new Dialog(sContext, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_manditory_login);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView ok = (TextView) dialog.findViewById(R.id.tv_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sContext.startActivity(new Intent(sContext, SignupThrough.class));
                dialog.dismiss();
                sActivity.finish();
            }
        });
        if (!((Activity) sContext).isFinishing()) {
            //show dialog
            dialog.show();
        }
    }

    /**
     * Each known menu key sets a label, an icon and an id. Unknown keys leave vId null and are
     * skipped. The intent built in the switch only decides whether a shortcut is added. Every
     * shortcut actually launches HomeActivity with action view_home and the target in the "to"
     * extra.
     */
    public void addAppShortCuts(List<MenuModel> menuList) {

        List<ShortcutInfo> shortcuts = new ArrayList<>();
        for (MenuModel menuModel : menuList) {
            String to = null;
            String vId = null;
            String s = null;
            String s1 = null;
            Intent intent = null;
            int drawable = 0;

            switch ((menuModel.getKey())) {
                case "home":
                    intent = new Intent(this, HomeActivity.class);
                    s = this.getString(R.string.home);
                    s1 = this.getString(R.string.home);
                    to = "view_home";
                    drawable = R.drawable.ic_home_new;
                    vId = "id_home";
                    break;
                case "news":
                    intent = new Intent(this, MainActivity.class);
                    s = this.getString(R.string.news);
                    s1 = this.getString(R.string.news);
                    to = "view_news";
                    drawable = R.drawable.ic_news_new;
                    vId = "id_news";
                    break;
                case "horoscope":
                    to = "view_horoscope";
                    s = this.getString(R.string.horoscope);
                    drawable = R.drawable.ic_horoscopes;
                    s1 = this.getString(R.string.horoscope);
                    vId = "id_horoscope";
                    intent = new Intent(this, HoroscopeSelectionActivity.class);
                    break;
                case "celebrations":
                    intent = new Intent(this, CelebrationsListingActivity.class);
                    s = this.getString(R.string.celebrations);
                    s1 = this.getString(R.string.celebrations);
                    to = "view_celebrations";
                    drawable = R.drawable.ic_celebration_new;
                    vId = "id_celebrations";
                    break;
                case "bookmarks":
                    intent = new Intent(this, BookmarksNewActivity.class);
                    s = this.getString(R.string.bookmarks);
                    s1 = this.getString(R.string.bookmarks);
                    to = "view_bookmarks";
                    drawable = R.drawable.ic_bookmark_new;
                    vId = "id_bookmarks";
                    break;
                case "settings":
                    intent = new Intent(this, MenuActivity.class);
                    intent.putExtra("from", "settings");
                    s = this.getString(R.string.settings);
                    s1 = this.getString(R.string.settings);
                    to = "view_settings";
                    drawable = R.drawable.ic_settings_new;
                    vId = "id_settings";
                    break;
                case "help_feedback":
                    intent = new Intent(this, HelpFeedbackActivity.class);
                    s = this.getString(R.string.help_and_feedback);
                    s1 = this.getString(R.string.help_and_feedback);
                    to = "view_help";
                    drawable = R.drawable.ic_help_new;
                    vId = "id_help";
                    break;
                case "cricket":
                    intent = new Intent(this, CricketTabsActivity.class);
                    s = this.getString(R.string.cricket);
                    s1 = this.getString(R.string.cricket);
                    to = "view_cricket";
                    drawable = R.drawable.ic_cricket_new;
                    vId = "id_cricket";
                    break;
                case "currency_converter":
                    intent = new Intent(this, NewCurrencyConverterActivity.class);
                    s = this.getString(R.string.currency_converter_header);
                    s1 = this.getString(R.string.currency_converter_header);
                    to = "view_currency";
                    drawable = R.drawable.ic_currency_conversion_new;
                    vId = "id_currency";
                    break;
                case "phone_stats":
                    intent = new Intent(this, NewPhoneStatsActivity.class);
                    s = this.getString(R.string.phone_stats_tag);
                    s1 = this.getString(R.string.phone_stats_tag);
                    to = "view_phone_stats";
                    drawable = R.drawable.ic_phone_stats_new;
                    vId = "id_phone_stats";
                    break;
                case "book_cab":
                    intent = new Intent(this, LocationMapActivity.class);
                    s = this.getString(R.string.cab_booking_tag);
                    s1 = this.getString(R.string.cab_booking_tag);
                    to = "view_cab";
                    drawable = R.drawable.ic_cab_new;
                    vId = "id_cab";
                    break;
                case "editor_ji":
                    intent = new Intent(this, EditorJiActivity.class);
                    s = this.getString(R.string.editorji_tag);
                    s1 = this.getString(R.string.editorji_tag);
                    to = "view_editorji";
                    drawable = R.drawable.ic_editorji;
                    vId = "id_editorji";
                    break;
                case "billpay":
                    intent = new Intent(this, BillPayActivity.class);
                    s = this.getString(R.string.bill_pay);
                    s1 = this.getString(R.string.bill_pay);
                    to = "view_billpay";
                    drawable = R.drawable.ic_billpay_new;
                    vId = "id_billpay";
                    break;
                case "games":
                    intent = new Intent(this, GamezopListActivity.class);
                    s = this.getString(R.string.games_tag);
                    s1 = this.getString(R.string.games_tag);
                    to = "view_games";
                    drawable = R.drawable.ic_game_new;
                    vId = "id_games";
                    break;

                case "live_tv":
                    intent = new Intent(this, GamezopListActivity.class);
                    s = this.getString(R.string.live_tv);
                    s1 = this.getString(R.string.live_tv);
                    to = "view_livetv";
                    drawable = R.drawable.ic_live_tv;
                    vId = "id_livetv";
                    break;

                case "top_videos":
                    intent = new Intent(this, GamezopListActivity.class);
                    s = this.getString(R.string.top_videos);
                    s1 = this.getString(R.string.top_videos);
                    to = "view_topvideos";
                    drawable = R.drawable.ic_top_videos;
                    vId = "id_top_videos";
                    break;

            }

            // ShortcutInfo and ShortcutManager exist only from API level 25. On older devices no
            // shortcut is built and nothing is published.
            if (Build.VERSION.SDK_INT >= 25) {
                if (vId != null && intent != null && s != null && s1 != null) {

                    // Shortcuts open the home screen, which forwards to the target passed in "to"
                    Intent intent1 = new Intent(this, HomeActivity.class);
                    intent1.setAction("view_home");
                    intent1.putExtra("to", to);
                    shortcuts.add(new ShortcutInfo.Builder(this, vId)
                            .setShortLabel(s)
                            .setLongLabel(s1)
                            .setIcon(Icon.createWithResource(this, drawable))
                            .setIntent(intent1)
                            .build());
                }
            }


        }

        // setDynamicShortcuts replaces every dynamic shortcut at once, and the platform rejects
        // lists longer than getMaxShortcutCountPerActivity(). An empty list is not passed, so any
        // existing shortcuts stay in place.
        if (Build.VERSION.SDK_INT >= 25) {
            ShortcutManager shortcutManager = getSystemService(ShortcutManager.class);

            if (shortcuts.size() > 0)
                shortcutManager.setDynamicShortcuts(shortcuts);
        }
    }

    /**
     * The card ids are reused from the games layout: cv_gamezop opens NewsActivity and cv_gameloft
     * opens MainActivity. Every option, close included, dismisses the dialog.
     */
    public static void showChooseNewsSourceDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_news_select);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final CardView gameloftCard = (CardView) dialog.findViewById(R.id.cv_gameloft);
        final CardView gamezopCard = (CardView) dialog.findViewById(R.id.cv_gamezop);
        final AppCompatImageView closeBtn = dialog.findViewById(R.id.aiv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        gamezopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, NewsActivity.class);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        gameloftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MainActivity.class);
                mContext.startActivity(intent);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The module flags are read when a card is tapped, not when the dialog opens, so
     * AppState.moduleStatus and its data must be set by then. A disabled module shows a toast. The
     * dialog is dismissed in both cases.
     */
    public static void showChooseGameDialog(Context mContext) {
        Dialog dialog = new Dialog(mContext, android.R.style.Theme_Light);
        dialog.setCancelable(true);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_game_select);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final CardView gameloftCard = (CardView) dialog.findViewById(R.id.cv_gameloft);
        final CardView gamezopCard = (CardView) dialog.findViewById(R.id.cv_gamezop);
        final AppCompatImageView closeBtn = dialog.findViewById(R.id.aiv_close);
        closeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        gamezopCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.moduleStatus.data.games_gamezop) {
                    Intent gamezopIntent = new Intent(mContext, GamezopListActivity.class);
                    mContext.startActivity(gamezopIntent);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        gameloftCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppState.moduleStatus.data.games_gameloft) {
                    Intent gameLoftIntent = new Intent(mContext, GameLoftListingActivity.class);
                    mContext.startActivity(gameLoftIntent);
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.feature_disabled), Toast.LENGTH_LONG).show();
                }
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * A size is used only when its object exists and its url is non-null and non-empty. Example:
     * maxres with an empty url and standard with a url gives standard. A null snippet, or no
     * usable size, returns an empty string.
     */
    public static String getOptimizedImageForYupptv(Thumbnails snippet) {
        // Pick the largest available thumbnail: maxres, standard, high, medium, then default
        if (snippet != null) {
            if (snippet.maxres != null)
                if (snippet.maxres.url != null && !snippet.maxres.url.isEmpty()) {
                    return snippet.maxres.url;
                }
        }

        if (snippet != null) {
            if (snippet.standard != null)
                if (snippet.standard.url != null && !snippet.standard.url.isEmpty()) {
                    return snippet.standard.url;
                }
        }
        if (snippet != null) {
            if (snippet.high != null)
                if (snippet.high.url != null && !snippet.high.url.isEmpty()) {
                    return snippet.high.url;
                }
        }
        if (snippet != null) {
            if (snippet.medium != null)
                if (snippet.medium.url != null && !snippet.medium.url.isEmpty()) {
                    return snippet.medium.url;
                }
        }
        if (snippet != null) {
            if (snippet._default != null)
                if (snippet._default.url != null && !snippet._default.url.isEmpty()) {
                    return snippet._default.url;
                }
        }

        return "";
    }

    //from latitude longitude calculate destination latitude(circle center) longitude, given bearing angle in degrees and distance
    public static LatLng getDestinationPoint(LatLng center, double angle, double radius) {
        // The distance is in kilometres because the Earth radius is given as 6371 km. The angle is
        // a bearing in degrees, and the result follows the spherical great-circle destination
        // formula.
        double radiusEarth = 6371;//kms
        double distRatio = radius / radiusEarth;
        double distRatioSine = Math.sin(distRatio);
        double distRatioCosine = Math.cos(distRatio);
        double bearingRadians = Math.toRadians(angle);

        double startLatitudeDegree = center.latitude;
        double startLongitudeDegree = center.longitude;
        double startLatitudeRadians = Math.toRadians(startLatitudeDegree);
        double startLongitudeRadians = Math.toRadians(startLongitudeDegree);

        // Example: centre (0, 0), bearing 90 and radius 111.19 km give a ratio of about 0.01745
        // rad, one degree. The latitude is asin(0 + 1 * sin(d) * cos 90°) = 0, and the longitude
        // is 0 + atan2(sin d, cos d) = d, so the result is (0, 1).
        double endLatitudeRadians = Math.asin(Math.sin(startLatitudeRadians) * distRatioCosine
                + Math.cos(startLatitudeRadians) * distRatioSine * Math.cos(bearingRadians));

        double endLongitudeRadians = startLongitudeRadians
                + Math.atan2(Math.sin(bearingRadians) * distRatioSine * Math.cos(startLatitudeRadians),
                distRatioCosine - Math.sin(startLatitudeRadians) * Math.sin(endLatitudeRadians));


        // Returns null when either coordinate is NaN, for example when the input angle or radius
        // is NaN.
        if (Double.isNaN(endLatitudeRadians) || Double.isNaN(endLongitudeRadians)) {
            return null;
        } else {
            return new LatLng(Math.toDegrees(endLatitudeRadians), Math.toDegrees(endLongitudeRadians));
        }
    }

    public void saveUserSettingsLocally(final UserSettingsModel userSettingsModel) {
        String strUserSettingsModel = new Gson().toJson(userSettingsModel);
        // A user counts as a guest when is_guest_user equals "yes" ignoring case. Guests get the
        // settings stored only under the local key and nothing is sent to the server. Other users
        // get them stored and then pushed through updateSettings.
        if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            sharedPrefManager.putString("user_settings_data_local", strUserSettingsModel);
        } else {
            sharedPrefManager.putString("user_settings_data", strUserSettingsModel);
            updateSettings(userSettingsModel);

        }
    }

    /**
     * Instance variant of sUpdateSettings. It does nothing offline, stores only the settings JSON
     * returned by the server, leaves the horoscope sign untouched and ignores failures.
     */
    public void updateSettings(final UserSettingsModel userSettingsModel) {
        if (isConnectingToInternet()) {
            String strUserSettingsModel = new Gson().toJson(userSettingsModel);
            mAuthAPI = ApiFactory.createBackendFeedApi(this);
            mAuthAPI.updateUserSettings(sharedPrefManager.getString2("user_model_data"), strUserSettingsModel).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        UserSettingsModel userSettingsModelResponse = new Gson().fromJson(response.body().userModel.getUserSettings(), UserSettingsModel.class);
                        String strUerSettingsModelResp = new Gson().toJson(userSettingsModelResponse);
                        sharedPrefManager.putString("user_settings_data", strUerSettingsModelResp);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {

                }
            });
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only code 940 is handled here. It must match the code used when the location permission
        // is requested. A denial re-requests with the same code, so this method runs again with
        // the new result, unless the user chose not to be asked again.
        switch (requestCode) {
            case 940: {
                // If request is cancelled, the result arrays are empty.
                try {
                    // Only the first entry is checked, which fits a request for a single
                    // permission. When it is granted, the weather is refreshed right away.
                    if (grantResults.length > 0
                            && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        awarenessManager.refreshWeather();
                    } else if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        // permission denied, ask for it again
                        ActivityCompat.requestPermissions(this,
                                new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                940);

                    }
                } catch (StackOverflowError e) {
                    showToast("An unexpected error occured, please close the app and reopen it again!");
                    e.printStackTrace();
                }
                break;

            }
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {

            if (resultCode == Activity.RESULT_OK) {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED
                        && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {
                    getWeatherData();

                } else {
                    ActivityCompat.requestPermissions(this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION,
                                    Manifest.permission.ACCESS_COARSE_LOCATION},
                            100);
                }
            }
        }


    }

    //check if current time is between 5pm to 10pm
    public static boolean checkIfIts5PMTO10PM() {
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // The time is encoded as hour * 100 + minute in the default time zone, for example 17:30
        // becomes 1730.
        int currentTime = calendar.get(Calendar.HOUR_OF_DAY)*100 + calendar.get(Calendar.MINUTE);

        // Both ends are inclusive: 17:00 (1700) and 22:00 (2200) return true, while 16:59 (1659)
        // and 22:01 (2201) return false.
        if (currentTime >= 1700 && currentTime <= 2200) {
           return true;
        }else{
            return false;
        }
    }

    //check if current time is between 8am to 11am
    public static boolean checkIfIts8AMTO11AM() {
        Date date = new Date();

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // Uses the same hour * 100 + minute encoding, for example 08:45 becomes 845.
        int currentTime = calendar.get(Calendar.HOUR_OF_DAY)*100 + calendar.get(Calendar.MINUTE);

        // Both ends are inclusive: 08:00 (800) and 11:00 (1100) return true, while 07:59 (759) and
        // 11:01 (1101) return false.
        if (currentTime >= 800 && currentTime <= 1100) {
            return true;
        }else{
            return false;
        }
    }
    /**
     * Builds fifteen entries keyed by language name, each with three fixed ids. putAll overwrites
     * entries with the same key and leaves any other entries in AppState.hungamaBuckets in place.
     */
    public static void saveHungamaBucketIds(){
        Map<String,HungamaBucketIdModel> hungamaBuckets = new HashMap<>();
        hungamaBuckets.put("Hindi",new HungamaBucketIdModel("Hindi",382,383,384));
        hungamaBuckets.put("Punjabi",new HungamaBucketIdModel("Punjabi",386,387,388));
        hungamaBuckets.put("Tamil",new HungamaBucketIdModel("Tamil",390,391,392));
        hungamaBuckets.put("Telugu",new HungamaBucketIdModel("Telugu",394,395,396));
        hungamaBuckets.put("Kannada",new HungamaBucketIdModel("Kannada",399,400,401));
        hungamaBuckets.put("Malayalam",new HungamaBucketIdModel("Malayalam",404,405,406));
        hungamaBuckets.put("Bhojpuri",new HungamaBucketIdModel("Bhojpuri",408,409,410));
        hungamaBuckets.put("Bengali",new HungamaBucketIdModel("Bengali",412,413,414));
        hungamaBuckets.put("Gujarati",new HungamaBucketIdModel("Gujarati",416,417,418));
        hungamaBuckets.put("Marathi",new HungamaBucketIdModel("Marathi",448,449,450));
        hungamaBuckets.put("Haryanvi",new HungamaBucketIdModel("Haryanvi",454,455,456));
        hungamaBuckets.put("Odia",new HungamaBucketIdModel("Odia",457,458,459));
        hungamaBuckets.put("Assamese",new HungamaBucketIdModel("Assamese",460,461,462));
        hungamaBuckets.put("Rajasthani",new HungamaBucketIdModel("Rajasthani",463,464,465));
        hungamaBuckets.put("English",new HungamaBucketIdModel("English",451,452,453));
        AppState.hungamaBuckets.putAll(hungamaBuckets);

    }

    /**
     * Sets five analytics user properties in order. If any step throws, for example because
     * AppState.userModel is null, the remaining properties are skipped, while those already set
     * are kept.
     */
    private void setUpUserProperties() {
        try {
            mFirebaseAnalytics.setUserProperty("user_id", AppState.userModel.getUserId());
            mFirebaseAnalytics.setUserProperty("user_name", AppState.userModel.getName());
            mFirebaseAnalytics.setUserProperty("userGender", AppState.userModel.getGender());
            mFirebaseAnalytics.setUserProperty("dob", AppState.userModel.getDateOfBirth());
            mFirebaseAnalytics.setUserProperty("match_update", sharedPrefManager.getString2("cric_notification_status"));
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void onDestroy() {
        try {
            if (databaseHelper != null) {
                OpenHelperManager.releaseHelper();
                databaseHelper = null;
            }
            super.onDestroy();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * recreate rebuilds this same instance's activity in place with its current intent, unlike
     * refreshActivity, which finishes it and starts a new one.
     */
    public void refresh() {
        recreate();
    }
}
