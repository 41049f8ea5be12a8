/*
 * Shows a web page in a WebView, either a news article picked from a serialized article list in
 * the intent or a plain URL with a title. onCreate checks connectivity first. When offline, it
 * only shows a retry snackbar, and a successful retry restarts the activity through
 * refreshActivity. handleIntent chooses the URL and title and sets up one of two headers before
 * loadUrl runs. The news header toggles the current article's bookmark, updating the article flag,
 * the shared AppState bookmark list and the stored data together. Two inner clients drive the
 * progress bar from page events.
 */
package com.zennolor.arbohub.common.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.view.Menu;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.news.model.Article;

import java.util.ArrayList;
import java.util.List;

public class WebViewActivity extends BaseActivity {

    /**
     * Set by handleIntent before loadUrl; stays empty if handleIntent throws before assigning it.
     */
    private String url = "";
    private String headerTitle = "";
    private ProgressBar progressBar;
    private WebView webView;
    private TextView headerText;
    private ImageView backButton;
    private ImageView shareButton;
    private ImageView bookmarkButton;
    /**
     * Empty until news mode replaces it with the list from the intent; the header buttons and
     * shareNews index into it.
     */
    private List<Article> articles = new ArrayList<>();
    /**
     * Index into articles for the article being shown, defaulting to 0 when the extra is absent.
     */
    private int articlePosition;
    private Intent launchIntent;
    private CoordinatorLayout coordinatorLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        coordinatorLayout = (CoordinatorLayout) findViewById(R.id.coordinatorLayout);

        // All WebView setup is gated on connectivity; when offline, webView and progressBar are
        // never looked up and stay null.
        if (isConnectingToInternet()) {
            EventLogger.noOp(this,
                    "activity_opened",
                    WebViewActivity.class.getSimpleName());

            webView = (WebView) findViewById(R.id.web_view);
            progressBar = (ProgressBar) findViewById(R.id.progressBar);
            // Matches the 0 to 100 range that WebChromeClient reports to ProgressChromeClient.
            progressBar.setMax(100);

            AppCompatImageView iv_share = (AppCompatImageView) findViewById(R.id.iv_share);
            AppCompatImageView iv_bookmark = (AppCompatImageView) findViewById(R.id.iv_bookmark);

            launchIntent = getIntent();
            // Must run before loadUrl below because it sets url and headerTitle.
            handleIntent(launchIntent);

            // When the "from" extra equals "notification" in any letter case, logs an opened event
            // carrying the notification_id extra.
            if (getIntent() != null && getIntent().getStringExtra("from") != null) {
                if (getIntent().getStringExtra("from").equalsIgnoreCase("notification")) {
                    EventLogger.logNotification(this, getIntent().getStringExtra("notification_id"), "", "notification_opened");
                }
            }

            webView.getSettings().setLoadsImagesAutomatically(true);
            // JavaScript and DOM storage are enabled so pages that depend on scripts or local
            // storage can render.
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setDomStorageEnabled(true);
            webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
            webView.setWebViewClient(new PageWebViewClient());
            webView.setWebChromeClient(new ProgressChromeClient());
            webView.loadUrl(url);


        } else {
            showNoInternetSnackBar();
        }
    }

    @Override
    public void refreshActivity() {
        finish();
        startActivity(getIntent());
    }

    @Override
    public void retryNetwork(String tag) {
        //Do nothing
    }

    /**
     * Header for plain-URL mode: there is no article, so bookmark and share are hidden and only
     * back and the title remain.
     */
    private void setupSimpleHeader() {
        headerText = (TextView) findViewById(R.id.tv_header);
        backButton = (ImageView) findViewById(R.id.iv_back);
        bookmarkButton = (ImageView) findViewById(R.id.iv_bookmark);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        bookmarkButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        headerText.setText(headerTitle);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });

    }

    private void setupNewsHeader() {

        headerText = (TextView) findViewById(R.id.tv_header);
        backButton = (ImageView) findViewById(R.id.iv_back);
        bookmarkButton = (ImageView) findViewById(R.id.iv_bookmark);
        shareButton = (ImageView) findViewById(R.id.iv_share);

        // The initial icon reflects the current article's bookmark flag: solid when bookmarked,
        // hollow when not.
        if (articles.get(articlePosition).isBookmarked()) {
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_solid));
        } else {
            bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_white_hollow));
        }

        headerText.setText(headerTitle);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();

            }
        });
        bookmarkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the bookmark. Removing clears the flag and drops the article from the
                // shared list. Adding changes state only if the shared list does not already
                // contain the article (by equals); in that branch the flag was false, so the
                // negation sets it to true. The icon, toast and log event change in both cases.
                Article articleSelected = articles.get(articlePosition);
                if (articleSelected.bookmarked) {
                    bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_white_hollow));
                    articleSelected.bookmarked = false;
                    firebaseManager.updateBookmark(articleSelected, false);
                    updateNewsData(articles.get(articlePosition), false);
                    AppState.bookmarks.bookMarkedArticles.remove(articles.get(articlePosition));
                    showToast(getResources().getString(R.string.bookmark_removed));
                    EventLogger.logBookmark(WebViewActivity.this, articles.get(articlePosition).
                            newsId, "news_feed", "bookmark_removed");

                } else {
                    bookmarkButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_bookmark_solid));

                    if (!AppState.bookmarks.bookMarkedArticles.contains(articles.get(articlePosition))) {
                        articleSelected.bookmarked = !articleSelected.bookmarked;
                        firebaseManager.updateBookmark(articleSelected, true);
                        updateNewsData(articles.get(articlePosition), true);
                        AppState.bookmarks.bookMarkedArticles.add(articles.get(articlePosition));
                    }

                    showToast(getResources().getString(R.string.bookmarked));
                    EventLogger.logBookmark(WebViewActivity.this, articles.get(articlePosition).
                            newsId, "news_feed", "bookmark_added");
                }

            }
        });

        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareNews();
            }
        });
    }

    /**
     * Builds the text "title link suffix" joined by single spaces and offers it through an
     * ACTION_SEND chooser as text/plain.
     */
    public void shareNews() {
        String shareData = articles.get(articlePosition).getTitle() + " " + articles.get(articlePosition).getLink() + " " + getString(R.string.share_via_arbohub);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareData);
        shareIntent.setType("text/plain");
        startActivity(Intent.createChooser(shareIntent,  getResources().getText(R.string.share_via_arbohub)));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Returns true without inflating any menu items.
        return true;
    }

    /**
     * The snackbar stays until dismissed. Tapping RETRY restarts the activity if a connection is
     * now available; otherwise it shows a fresh snackbar, so the prompt repeats until connectivity
     * returns.
     */
    public void showNoInternetSnackBar() {
        Snackbar snackbar = Snackbar.make(coordinatorLayout, "No internet connection.", Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isConnectingToInternet()) {
                            refreshActivity();

                        } else {
                            showNoInternetSnackBar();
                        }
                    }
                });
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.RED);
        View sbView = snackbar.getView();
        // snackbar_text is the message view inside the design library's snackbar layout,
        // recoloured here.
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.sky_blue));

        snackbar.show();
    }

    /**
     * News mode requires both article extras; otherwise the url, Mode and news_id extras are read.
     * Any exception, such as a failed cast or an out-of-range position, is caught and printed,
     * leaving url as far as it was set.
     */
    private void handleIntent(Intent launchIntent) {
        try {
            if (launchIntent.hasExtra("news_article_model")
                    && launchIntent.hasExtra("news_article_position")) {
                // Unchecked cast from the serializable extra to a list of articles.
                articles = (List<Article>) launchIntent.getSerializableExtra("news_article_model");
                articlePosition = launchIntent.getIntExtra("news_article_position",0);
                url = articles.get(articlePosition).link;
                headerTitle = articles.get(articlePosition).source.feed_name;
                String news_id = articles.get(articlePosition).newsId;
                setupNewsHeader();
            } else {
                url = launchIntent.getStringExtra("url");
                headerTitle = launchIntent.getStringExtra("Mode");
                String news_id = launchIntent.getStringExtra("news_id");
                setupSimpleHeader();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Internal class, used to load the pages in appropriate views
     */
    private class PageWebViewClient extends WebViewClient {
        /**
         * Hides the bar and fills it once a page finishes loading.
         */
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            progressBar.setVisibility(View.GONE);
            progressBar.setProgress(100);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            progressBar.setVisibility(View.VISIBLE);
            progressBar.setProgress(0);

        }

        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            super.onReceivedError(view, request, error);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("market://details?id=")) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                return true;
            } else
                view.loadUrl(url);
            return true;
        }
    }

    /**
     * Internal class, used to update the loading progress bar
     */
    private class ProgressChromeClient extends WebChromeClient {
        /**
         * Copies the reported 0 to 100 progress straight into the bar.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            progressBar.setProgress(newProgress);
        }
    }
}
