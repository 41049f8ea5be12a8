/*
 * Shows web content in a WebView, with the page and header picked from the launching intent's
 * extras. handleIntent reads the "type" extra and sends it to a loader, which sets the header and
 * the share or bookmark buttons and then calls loadPage. loadPage configures the WebView and
 * attaches PageClient and ChromeClient when the device is online, and shows a retry snackbar when
 * it is not. PageClient routes navigations and drives the progress bar. ChromeClient answers
 * geolocation prompts, keeping the pending origin and callback in geoOrigin and geoCallback until
 * onRequestPermissionsResult (request code 1) or onActivityResult (request code 2) answers them.
 * The lifecycle overrides pause, resume and destroy the WebView along with the activity.
 */
package com.zennolor.arbohub.common.ui;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.WebViewBaseBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.podcasts.ui.model.PodcastDataModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastEpisodeDataModel;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import java.io.Serializable;
import java.nio.charset.Charset;

/**
 * Handles only the back-arrow click as its own OnClickListener; the share and bookmark buttons get
 * anonymous listeners from the loaders.
 */
public class NewWebviewActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Assigned in onCreate before setupViews and handleIntent run; every loader and lifecycle
     * method reads views through it, so none of them may be called before onCreate.
     */
    private WebViewBaseBinding binding;

    /**
     * Left empty; the offline retry is handled by the snackbar action in showNoInternetSnackBar.
     */
    @Override
    public void retryNetwork(String url) {

    }

    /**
     * Decides where each navigation goes and shows or hides the progress bar around page loads; it
     * dereferences progressBar, so it is attached only after that field is set.
     */
    private class PageClient extends WebViewClient {


        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {


            // Play Store links are opened outside the WebView

            if (url.contains("market://details?id=")) {
                // Play Store links go to whatever app handles ACTION_VIEW; if none exists, the
                // exception is printed and the link is still consumed.
                Intent gplayIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                try {
                    startActivity(gplayIntent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // Returning true stops the WebView from also trying to load the market: scheme
                // itself.
                return true;
            }


            // Compares the current page's URL, not the target URL: while that page contains this
            // marker, every link leaves the app and opens in an external handler.
            if (view.getUrl().contains("editorji")) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                view.getContext().startActivity(browserIntent);
            } else {
                // Other links load in this same WebView, so the user stays in the activity; the
                // return of true below tells the WebView not to load the URL a second time.
                view.loadUrl(url);
            }

            return true;
        }


        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Hides the bar and fills it to 100 so that the next onPageStarted starts from a known
            // state.
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);


        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            // Shows the bar again and resets it to 0 for each new page, including redirects and
            // links followed in place.
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);


        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {

            super.onReceivedError(view, request, error);

        }
    }

    /**
     * Set by loadPage or loadPodcastEpisode right before the clients are attached; PageClient and
     * ChromeClient read it without a null check.
     */
    private ProgressBar progressBar;


    /**
     * Holds the geolocation request that is waiting for the permission or location-settings
     * answer; ChromeClient writes it, and onRequestPermissionsResult and onActivityResult read it.
     */
    private GeolocationPermissions.Callback geoCallback;
    private String geoOrigin;

    /**
     * Request code 2 comes from startResolutionForResult in requestLocationUpdates. When the user
     * accepts the settings change, the pending origin is granted without being retained.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 2) {
            if (resultCode == Activity.RESULT_OK) {
                if (geoCallback != null)
                    geoCallback.invoke(geoOrigin, true, false);
            }
        }
    }


    /**
     * Feeds load progress into the bar and handles the page's request for the device location.
     */
    private class ChromeClient extends WebChromeClient {


        @Override
        public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
            super.onGeolocationPermissionsShowPrompt(origin, callback);

            // Clears any earlier pending request, so a later permission result cannot answer a
            // stale origin.
            geoOrigin = null;
            geoCallback = null;
            if (ContextCompat.checkSelfPermission(NewWebviewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

                // True after the user has denied once; a dialog explains the request, and the
                // permission is asked for only when OK is tapped.
                if (ActivityCompat.shouldShowRequestPermissionRationale(NewWebviewActivity.this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(NewWebviewActivity.this);
                    builder.setMessage("Would like to use your Current Location ")
                            .setNeutralButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {

                                    geoOrigin = origin;
                                    geoCallback = callback;
                                    ActivityCompat.requestPermissions(NewWebviewActivity.this,
                                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                                            1);

                                }
                            }).show();

                } else {
                    // First request, or the rationale is not needed: the origin is stored and the
                    // system permission dialog opens with request code 1.
                    geoOrigin = origin;
                    geoCallback = callback;
                    ActivityCompat.requestPermissions(NewWebviewActivity.this,
                            new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                            1);
                }

            } else {
                // Permission already granted: the location settings are checked (which may open
                // the settings dialog) and the origin is granted at once, for this session only,
                // since the third argument is false.
                geoCallback = callback;
                geoOrigin = origin;
                requestLocationUpdates();
                callback.invoke(origin, true, false);
            }
        }


        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // newProgress runs from 0 to 100, which matches the setMax(100) call made where the
            // bar is looked up.
            progressBar.setProgress(newProgress);
        }

    }

    /**
     * Answers the geolocation request stored by ChromeClient. On a grant the origin is also
     * retained; a denial or a cancelled request (empty arrays) refuses the origin without
     * retaining it.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1: {

                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    if (geoCallback != null)
                        geoCallback.invoke(geoOrigin, true, true);
                } else if (geoCallback != null) {
                    geoCallback.invoke(geoOrigin, false, false);
                }
                return;
            }
        }
    }


    /**
     * Does not subscribe to location updates: it builds a one-off Play Services client only to
     * check whether the device's location settings meet a high-accuracy request, and asks the user
     * to change them if they do not.
     */
    private void requestLocationUpdates() {
        try {

            GoogleApiClient.Builder b = new GoogleApiClient.Builder(this);
            b.addApi(LocationServices.API);
            final GoogleApiClient googleApiClient = b.build();
             googleApiClient.connect();

            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            // Interval of 10000 ms with a fastest interval of 5000 ms; these values only describe
            // the request being checked.
            locationRequest.setInterval(10 * 1000);
            locationRequest.setFastestInterval(5 * 1000);


            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(locationRequest);
            // Always shows the dialog when a resolution is possible, rather than giving the user a
            // "never" choice.
            builder.setAlwaysShow(true);

            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());

            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    // The client exists only for this check, so it is disconnected as soon as the
                    // result arrives, whatever the status.
                    googleApiClient.disconnect();
                    final Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can initialize location
                            // requests here.
                            Log.i("TAG", "All location settings are satisfied.");

                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:

                            Log.i("TAG", "Location settings are not satisfied. Show the user a dialog to " +
                                    "upgrade location settings ");

                            try {
                                // The user's choice comes back through onActivityResult with
                                // request code 2.
                                status.startResolutionForResult(NewWebviewActivity.this, 2);
                            } catch (IntentSender.SendIntentException e) {
                                Log.i("TAG", "PendingIntent unable to execute request.");
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Log.i("TAG", "Location settings are inadequate, and cannot be fixed here. Dialog " +
                                    "not created.");
                            break;
                    }

                }
            });
        } catch (Exception e) {
            // Any failure while building or using the client is printed, and the geolocation grant
            // made by the caller still stands.
            e.printStackTrace();
        }
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        // Only the back arrow is routed here; setupViews registers this activity as its listener.
        if(view.getId()== R.id.iv_back_arrow)
        {
            NewWebviewActivity.this.onBackPressed();
        }
    }

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_webview);
        // The binding is created from the same layout, and its views are the ones that all later
        // code uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_webview);

        setupViews();
         // Views are prepared before handleIntent, because the loaders make the share and bookmark
         // buttons visible again.
         handleIntent();

        Intent intent = getIntent();
        // hasExtra is checked first, so equals is not called when there is no type extra. The
        // interstitial is shown only for the type value that also selects loadFood.
        if(intent.hasExtra("type")&&intent.getStringExtra("type").equals("swiggy"))
        {

                showInterstitialAd(getResources().getString(R.string.ADMOB_INTERSTITIAL_ID_FOOD));

        }


    }



    /**
     * Both action buttons start hidden; only the article loaders show them again.
     */
    private void setupViews() {
        binding.bookmarkView.setVisibility(View.GONE);
        binding.shareView.setVisibility(View.GONE);
        binding.backArrowView.setOnClickListener(this);
    }




    /**
     * Sends the intent to one loader according to the "type" extra. An unknown type, or a missing
     * type extra, loads nothing, and the WebView stays blank.
     */
    private void handleIntent() {
        Intent intent = getIntent();
        // Without a "url" extra the loaders receive an empty string.
        String url = "";
        if(intent.hasExtra("url"))
            url = intent.getStringExtra("url");


        if (intent.hasExtra("type")) {

            String str_type = intent.getStringExtra("type") ;
            switch (str_type) {

                case "weather":
                    loadWeather(url);
                    break;
                case "grabon":
                    loadCoupons(url);
                    break;
                case "ola":
                    openOla(url);
                    break;
                case "uber":
                    openUber(url);
                    break;
                case "hungama-video":
                    loadVideos(url);
                    break;
                case "hungama-gossip":
                    loadGossip(url);
                    break;
                case "news_videos":
                    loadNewsVideos(url);
                    break;
                case "swiggy":
                    loadFood(url);
                    break;
                case "hungama":
                    loadMusic(url);
                    break;
                case "news":
                    if (intent.hasExtra("article"))
                        loadNewsArticle(intent.getSerializableExtra("article"));
                    break;
                case "local_news":
                    if (intent.hasExtra("article"))
                        loadLocalNews(intent.getSerializableExtra("article"));
                    break;
                case "podcast":
                    // Both extras select the single-episode player; otherwise the extra is treated
                    // as a whole podcast and its page is loaded.
                    if (intent.hasExtra("PodcastDataModel")&&intent.hasExtra("is_podcast_inside")) {
                        String podcast_pos = "podcast_position = " + intent.getStringExtra("podcast_position");
                        loadPodcastEpisode(intent.getSerializableExtra("PodcastDataModel"),intent.getStringExtra("podcast_position"));
                    }
                    else {
                        loadPodcast(intent.getSerializableExtra("PodcastDataModel"));
                    }
                    break;
                case "gameloft":
                    if (intent.hasExtra("gameloftdatamodel"))
                        loadGameloft(intent.getSerializableExtra("gameloftdatamodel"));
                    break;
                case "privacy_policy":
                    // These two types set the header here and load the URL without a dedicated
                    // loader.
                    binding.headerText.setText(getResources().getString(R.string.privacy_policy));
                    loadPage(url);
                    break;

                case "terms_conditions":
                    binding.headerText.setText(getResources().getString(R.string.terms_and_conditions_tag));

                    loadPage(url);
                    break;

                case "exam":
                    loadExamPage(url);
                    break;
                case "news_notification":

                    if (intent.hasExtra("article"))
                        loadGrabOnArticle(intent.getSerializableExtra("article"));

                    break;
                case "news_notification_share":

                    if (intent.hasExtra("article"))
                        loadArticleAutoShare(intent.getSerializableExtra("article"));

                    break;
            }
        }
    }

    /**
     * Hands the URL to an external app instead of the WebView; only the header is set here. A
     * parse or launch failure is printed and the screen stays blank.
     */
    private void openOla(String url) {
        binding.headerText.setText(getResources().getString(R.string.ola_tag));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadCoupons(String url) {
        binding.headerText.setText(getResources().getString(R.string.coupons_tag));
        loadPage(url);
    }

    private void loadWeather(String url) {
        binding.headerText.setText(getResources().getString(R.string.weather_tag));
        loadPage(url);
    }

    /**
     * Same external handoff as openOla, with a different header.
     */
    private void openUber(String url) {
        binding.headerText.setText(getResources().getString(R.string.uber_tag));
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void loadVideos(String url) {
        binding.headerText.setText(getResources().getString(R.string.videos));
        loadPage(url);
    }

/**
 * Like loadGrabOnArticle, but it opens the share flow at once without waiting for a tap.
 */
private void loadArticleAutoShare(Serializable content) {
    final Article article = (Article) content;
    String gossipUrl = article.link;
    loadPage(gossipUrl);
    binding.headerText.setText(getResources().getString(R.string.news));
    binding.bookmarkView.setVisibility(View.GONE);
    binding.shareView.setVisibility(View.VISIBLE);
    binding.shareView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            shareNews(article);
        }
    });
    // Sends a programmatic click to the listener set just above, so shareNews runs while the page
    // is still loading.
    binding.shareView.performClick();
}

/**
 * Loads the article link and offers sharing only; the bookmark button stays hidden.
 */
private void loadGrabOnArticle (Serializable content) {
    final Article article = (Article) content;
    String gossipUrl = article.link;
    loadPage(gossipUrl);
    binding.headerText.setText(getResources().getString(R.string.news));
    binding.bookmarkView.setVisibility(View.GONE);
    binding.shareView.setVisibility(View.VISIBLE);
    binding.shareView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            shareNews(article);
        }
    });

}

    private void loadGossip(String url) {
        binding.headerText.setText(getResources().getString(R.string.news));
        loadPage(url);
    }

    private void loadNewsVideos(String url) {
        binding.headerText.setText(getResources().getString(R.string.news_videos));
        loadPage(url);
    }

    /**
     * Geolocation is enabled only on this path, so ChromeClient's location prompt can fire only
     * for this type. The settings are applied before loadPage, and loadPage leaves them as they
     * are.
     */
    private void loadFood(String url) {
        binding.headerText.setText(getResources().getString(R.string.food_tag));
        binding.webView.getSettings().setGeolocationEnabled(true);
        binding.webView.getSettings().setDomStorageEnabled(true);
        binding.webView.getSettings().setAppCacheEnabled(false);
        loadPage(url);
    }

    private void loadMusic(String url) {
        binding.headerText.setText(getResources().getString(R.string.music));
        loadPage(url);
    }

    /**
     * Loads the podcast's own page, with its title as the header.
     */
    private void loadPodcast(Serializable podcast) {

        PodcastDataModel podcastDataModel = (PodcastDataModel) podcast;
        String podcastLog = "inside new webview activity podcast case serializable podcastDataModel.title = "+((PodcastDataModel) podcast).title ;
        binding.headerText.setText(podcastDataModel.title);
        binding.webView.getSettings().setDomStorageEnabled(true);
        loadPage(podcastDataModel.url);
    }

    /**
     * Builds an in-memory page with one audio player for the episode's play URL, with tracking
     * parameters added. The WebView is configured here directly, since loadPage is not called on
     * this path.
     */
    private void loadPodcastEpisode(Serializable podcastDataModel, String podcast_position) {

        PodcastEpisodeDataModel episodeDataModel = (PodcastEpisodeDataModel) podcastDataModel;
        binding.headerText.setText(episodeDataModel.title);
        binding.webView.getSettings().setDomStorageEnabled(true);

        String episodeUrlLog = "inside new webview activity podcast case handleInsidePodcast url = "+episodeDataModel.play.url ;

        String url = buildTrackingUrl(episodeDataModel.play.url, episodeDataModel.title,podcast_position);
        // The url is escaped so that it cannot break out of the src attribute
        String code = "<html><body><div style=\"position: fixed;"
                + "top: 50%;  left: 50%;  transform: translate(-50%, -50%);\""
                +">"
                + "<audio controls autoplay><source src=\""
                + TextUtils.htmlEncode(url) + "\"> </audio>"
                + "</div>"
                + "</body></html>";

        String htmlLog = "inside new webview activity podcast case handleInsidePodcast htmlcode = "+code ;
        // Must be set before the clients are attached, because PageClient and ChromeClient update
        // it on every page event.
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        progressBar.setMax(100);

        this.binding.webView.getSettings().setLoadsImagesAutomatically(true);
        this.binding.webView.getSettings().setJavaScriptEnabled(true);
        this.binding.webView.getSettings().setDomStorageEnabled(true);
        // Lets the autoplay attribute start the audio without the user tapping the player first.
        binding.webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        this.binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        this.binding.webView.setWebViewClient(new PageClient());
        this.binding.webView.setWebChromeClient(new ChromeClient());

        // The page is built in memory rather than fetched. The markup is passed as base64 so that
        // characters such as "#" and "%" reach the page intact.
        this.binding.webView.loadData(Base64.encodeToString(code.getBytes(Charset.forName("UTF-8")), Base64.NO_PADDING), "text/html; charset=utf-8", "base64");


    }

    /**
     * Joins the UTM parameters onto the episode url in a fixed order. For url "u", title "t" and
     * position "3" the result is
     * "u?utm_campaign=…&utm_medium=arbohub&utm_term=t&utm_content=u&utm_source=3". A "?" is added,
     * or "&" when the url already has a query; title and url values are percent-encoded.
     */
    private String buildTrackingUrl(String url, String title,String podcast_position) {

        // Appends the UTM tracking parameters to the episode url

        String source = podcast_position;
        // Fixed value sent as utm_medium.
        String medium = "arbohub";

        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(url);
        stringBuilder.append(url.contains("?") ? "&" : "?");
        stringBuilder.append("utm_campaign=");
        stringBuilder.append("panasonic");
        stringBuilder.append("&utm_medium=");
        stringBuilder.append(medium);
        stringBuilder.append("&utm_term=");
        // The title and the original URL are percent-encoded so that their "&", "?" and "=" cannot
        // split the query; with title "A&B" the term becomes "A%26B".
        stringBuilder.append(Uri.encode(title));
        stringBuilder.append("&utm_content=");
        stringBuilder.append(Uri.encode(url));
        stringBuilder.append("&utm_source=");
        // The position is appended as given, without encoding; a null position appends the text
        // "null".
        stringBuilder.append(source);

        String urlstr = stringBuilder.toString();
        String urlLog = "urlstr = "+urlstr ;

        return urlstr;

    }

    /**
     * The header comes from the model's nested name field and the page from its url.
     */
    private void loadGameloft(Serializable gameloft) {
        GameLoftDataModel gameLoftModel = (GameLoftDataModel) gameloft;
        binding.headerText.setText(gameLoftModel.gameloftNameModel.en);
        loadPage(gameLoftModel.url);
    }

    /**
     * Shows sharing but not bookmarking; the bookmark button keeps the hidden state from
     * setupViews.
     */
    private void loadLocalNews(Serializable localNews) {
        final Article article = (Article) localNews;
        loadPage(article.link);
        binding.headerText.setText(getResources().getString(R.string.local_news));
        binding.shareView.setVisibility(View.VISIBLE);
        binding.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareNews(article);
            }
        });
    }

    /**
     * The full article view: loads the link, shows both buttons, sets the bookmark icon from the
     * stored state, and lets the user toggle the bookmark.
     */
    private void loadNewsArticle(Serializable content) {
        final Article article = (Article) content;
        loadPage(article.link);
        binding.headerText.setText(getResources().getString(R.string.news));

        binding.bookmarkView.setVisibility(View.VISIBLE);
        binding.shareView.setVisibility(View.VISIBLE);

        DataCallback dataCallback = new DataCallback() {
            @Override
            public void handleData(Object data, int callerId) {
                // Only results tagged with caller id 2 update the icon; data is read as a Boolean
                // that says whether the article is already bookmarked.
                if (callerId == 2) {

                    if ((boolean) data) {
                        binding.bookmarkView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_solid));
                    } else {
                        binding.bookmarkView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_white_hollow));
                    }
                }
            }
        };
        // The lookup is keyed by the article id, and its answer arrives through dataCallback.
        BookmarkRoom.isBookmarked(NewWebviewActivity.this, article.id, dataCallback);
        binding.shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareNews(article);
            }
        });

        binding.bookmarkView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new record is built on each tap, with the whole article serialized as JSON in
                // details and a current-time timestamp.
                final BookmarkRoom bookmarkRoom = new BookmarkRoom();
                bookmarkRoom.featureType = "news";
                bookmarkRoom.featureId = article.id;
                bookmarkRoom.timestamp = DateTimeUtils.getCurrentTimeMillis();
                bookmarkRoom.details = new Gson().toJson(article);
                DataCallback addRemoveCallback = new DataCallback() {
                    @Override
                    public void handleData(Object data, int callerId) {
                        // true means the record was added; AppState.bookmarkRooms is updated under
                        // the same article id so the in-memory map matches the stored state.
                        if ((boolean) data) {
                            binding.bookmarkView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_solid));
                            AppState.bookmarkRooms.put(article.id, bookmarkRoom);
                            Toast.makeText(NewWebviewActivity.this, getResources().getString(R.string.bookmarked), Toast.LENGTH_SHORT).show();
                        } else {
                            binding.bookmarkView.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_white_hollow));
                            AppState.bookmarkRooms.remove(article.id);
                            Toast.makeText(NewWebviewActivity.this, getResources().getString(R.string.bookmark_removed), Toast.LENGTH_SHORT).show();
                        }
                    }
                };

                // Adds or removes the record, and the outcome is reported through
                // addRemoveCallback.
                BookmarkRoom.addRemoveBookmark(NewWebviewActivity.this, bookmarkRoom, addRemoveCallback);
            }
        });
    }

    private void loadExamPage(String url) {
        binding.headerText.setText(getResources().getString(R.string.exams_tag));
        loadPage(url);
    }

    /**
     * When online, it looks up the progress bar, enables images, JavaScript and DOM storage,
     * attaches new clients and loads the URL. When offline, it only shows the snackbar, so no
     * clients are attached.
     */
    public void loadPage(String url) {

        if (BaseActivity.isConnectingToInternet()) {

            EventLogger.noOp(NewWebviewActivity.this,
                    "activity_opened", NewWebviewActivity.class.getSimpleName());
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            progressBar.setMax(100);

            this.binding.webView.getSettings().setLoadsImagesAutomatically(true);
            this.binding.webView.getSettings().setJavaScriptEnabled(true);
            this.binding.webView.getSettings().setDomStorageEnabled(true);
            this.binding.webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            // New client instances are attached on every call, so calling it again replaces the
            // earlier ones.
            this.binding.webView.setWebViewClient(new PageClient());
            this.binding.webView.setWebChromeClient(new ChromeClient());
            this.binding.webView.loadUrl(url);
        } else {
            showNoInternetSnackBar();
        }



    }

    @Override
    public void onResume() {
        super.onResume();

        // Timers are resumed before the view because pauseTimers in onPause acts on every WebView
        // in the process, not only this one.
        binding.webView.resumeTimers();
        // Resume the WebView.
        binding.webView.onResume();
    }

    @Override
    public void onPause() {
        // The view is paused before its timers, and both happen before super.onPause.
        binding.webView.onPause();

        // Pause the WebView and its timers.
        binding.webView.pauseTimers();

        super.onPause();
    }

    @Override
    protected void onDestroy() {

        // Frees the WebView before the activity is torn down; no WebView call may follow this.
        binding.webView.destroy();

        super.onDestroy();
    }

    /**
     * The snackbar stays up until its action is tapped. It is anchored to the toolbar and styled
     * with a red action and sky-blue message text.
     */
    public void showNoInternetSnackBar() {
        Snackbar snackbar = Snackbar
                .make(binding.toolbar, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                        // Checks the connection again on each tap; if the device is still offline,
                        // a new snackbar replaces the one just dismissed.
                        if(isConnectingToInternet())
                        {
                            refreshActivity();
                        }
                        else {
                            showNoInternetSnackBar();
                        }
                    }
                });
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.RED);
        // The message view is found by the design library's snackbar_text id so its color can be
        // changed.
        TextView textView = (TextView) snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.sky_blue));
        snackbar.show();
    }
}
