/*
 * Shows the terms and conditions page in a WebView, with the bookmark and share buttons hidden and
 * a back button that acts like system Back. The URL is read from the app-wide config when the
 * activity instance is constructed, so that config must already be loaded. The two inner clients
 * drive a single progress bar: a page start shows it at 0, progress events raise it, and the page
 * finish hides it.
 */
package com.zennolor.arbohub.intro.ui;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;

public class TermsConditionsWebViewActivity extends BaseActivity {
    private WebView webView;
    private ProgressBar progressBar;
    private ImageView bookmarkButton;
    private ImageView shareButton;
    private ImageView backButton;
    private TextView headerText;
    /**
     * The page loaded in onCreate: the terms URL from the loaded config.
     */
    public String startUrl = MyApplication.config.termsAndCondition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        bookmarkButton = (ImageView) findViewById(R.id.iv_bookmark);
        shareButton = (ImageView) findViewById(R.id.iv_share);
        bookmarkButton.setVisibility(View.GONE);
        shareButton.setVisibility(View.GONE);
        backButton = (ImageView) findViewById(R.id.iv_back);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        headerText = (TextView) findViewById(R.id.tv_header);
        headerText.setText(getResources().getString(R.string.terms_and_conditions_tag));
        webView = (WebView) findViewById(R.id.web_view);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        // Matches the 0 to 100 range that onProgressChanged reports.
        progressBar.setMax(100);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        // Both clients are set before loadUrl so that the first page's start and progress events
        // reach the bar.
        webView.setWebViewClient(new PageLoadClient());
        webView.setWebChromeClient(new ProgressChromeClient());
        webView.loadUrl(startUrl);
    }

    @Override
    public void retryNetwork(String api) {

    }

    private class PageLoadClient extends WebViewClient {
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
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loading the link in this same view and returning true keeps navigation inside this
            // screen instead of handing the link to another app.
            view.loadUrl(url);
            return true;
        }
    }

    private class ProgressChromeClient extends WebChromeClient {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Called repeatedly while a page loads; the bar stays visible between onPageStarted
            // and onPageFinished.
            progressBar.setProgress(newProgress);
        }
    }

}
