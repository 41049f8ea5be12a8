/*
 * Shows a page in a full-screen WebView under a header reading the live_tv string, with the
 * bookmark and share icons hidden. onCreate sets the layout and header, then loads the "URL"
 * intent extra only when BaseActivity reports a connection. Otherwise it shows a snackbar whose
 * RETRY action checks the connection again. The WebView field stays null unless a page load
 * starts, so every lifecycle override checks it before pausing, resuming or destroying it.
 */
package com.zennolor.arbohub.home.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;

public class YuppTvWebviewActivity extends BaseActivity {
    private CoordinatorLayout coordinatorLayout;
    private WebView webView;
    private ProgressBar progressBar;
    /**
     * Replaced by the "URL" extra when it is present; if the extra is absent, nothing is loaded.
     */
    private String url = "";

    private AppCompatImageView backButton, bookmarkIcon, shareIcon;
    private TextView headerText;

    /**
     * Must run before loadWebPage or the snackbar, because it sets coordinatorLayout, which
     * showNoInternetSnackBar attaches to.
     */
    private void initViews() {
        coordinatorLayout = findViewById(R.id.coordinatorLayout);
        backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        headerText = findViewById(R.id.tv_header);

        bookmarkIcon = findViewById(R.id.iv_bookmark);
        bookmarkIcon.setVisibility(View.GONE);

        shareIcon = findViewById(R.id.iv_share);
        shareIcon.setVisibility(View.GONE);

        headerText.setText(getResources().getString(R.string.live_tv));
    }

    /**
     * With no "URL" extra the method returns without finding the WebView, leaving webView null and
     * the page empty. The open event is logged only when a URL is actually loaded.
     */
    private void loadWebPage() {
        Intent intent = getIntent();
        if(intent.hasExtra("URL")) {
            url = intent.getStringExtra("URL");

            EventLogger.noOp(this, "activity_opened", YuppTvWebviewActivity.class.getSimpleName());

            webView = findViewById(R.id.web_view);
            progressBar=findViewById(R.id.progressBar);
            progressBar.setMax(100);
            WebSettings webSettings = webView.getSettings();
            webSettings.setLoadsImagesAutomatically(true);
            webSettings.setJavaScriptEnabled(true);
            webSettings.setLoadWithOverviewMode(true);
            // Lets page media start playing without a user tap; DOM storage is enabled for pages
            // that need it.
            webSettings.setMediaPlaybackRequiresUserGesture(false);
            webSettings.setDomStorageEnabled(true);

            webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            webView.setFocusable(false);
            // The WebView and all its children are kept from taking focus.
            webView.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public Bitmap getDefaultVideoPoster() {
                    // Replaces the platform's default video placeholder with a blank 10x10 bitmap,
                    // so nothing is drawn before playback starts.
                    return Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888);
                }
            });
            webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
            webView.loadUrl(url);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);

        initViews();

        // The connection is checked once, at creation; later drops are not watched here.
        if (BaseActivity.isConnectingToInternet()) {
            loadWebPage();
        } else {
            showNoInternetSnackBar();
        }
    }

    @Override
    protected void onDestroy() {
        // webView is only set once a page was loaded
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        if (webView != null) {
            webView.onPause();
            // pauseTimers affects every WebView in the process, not just this one, so it is paired
            // with resumeTimers in onResume.
            webView.pauseTimers();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        // The WebView is resumed only after the activity's own onResume, the reverse of the order
        // used in onPause.
        super.onResume();
        if (webView != null) {
            webView.resumeTimers();
            webView.onResume();
        }
    }

    @Override
    public void retryNetwork(String retryAction) {
        //leave empty
    }

    public void showNoInternetSnackBar() {
        // Stays until its action is tapped. Each RETRY tap checks the connection again and either
        // refreshes the activity or shows a new snackbar.
        Snackbar snackbar = Snackbar.make(coordinatorLayout,
                "No internet connection.",
                Snackbar.LENGTH_INDEFINITE);

        snackbar.setAction("RETRY", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BaseActivity.isConnectingToInternet()) {
                    refreshActivity();
                } else {
                    showNoInternetSnackBar();
                }
            }
        });

        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        snackbar.setActionTextColor(Color.RED);

        TextView textView = snackbar.getView().findViewById(R.id.snackbar_text);
        textView.setTextColor(getResources().getColor(R.color.sky_blue));

        snackbar.show();
    }
}
