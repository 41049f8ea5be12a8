/*
 * Opens a single game in a WebView, titled with the name passed in the launching intent. onCreate
 * reads the GAME_NAME and GAME_URL extras and wires the back arrow, then configures the WebView
 * and loads the URL. Destroying the activity tears the WebView down and removes a cache database.
 */
package com.zennolor.arbohub.gamezop.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.WebViewBinding2;
import com.zennolor.arbohub.common.ui.BaseActivity;

public class GameZopWebivewActivity extends BaseActivity {
    private WebViewBinding2 binding;
    private Intent intent;
    /**
     * Both default to empty strings, so a missing extra gives a blank title and an empty URL
     * instead of null.
     */
    private String gameUrl = "";
    private String gameName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game_zop_webivew);
        this.binding = (WebViewBinding2) DataBindingUtil.setContentView(this, R.layout.activity_game_zop_webivew);
        readExtrasAndSetTitle();
        setupWebView();
    }

    @Override
    public void retryNetwork(String action) {
    }

    private void readExtrasAndSetTitle() {
        this.intent = getIntent();
        if (this.intent.hasExtra("GAME_NAME")) {
            this.gameName = this.intent.getStringExtra("GAME_NAME");
        }
        if (this.intent.hasExtra("GAME_URL")) {
            this.gameUrl = this.intent.getStringExtra("GAME_URL");
        }
        this.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public void onClick(View v) {
                GameZopWebivewActivity.this.onBackPressed();
            }
        });
        this.binding.titleView.setText(this.gameName);
    }

    private void setupWebView() {
        WebSettings settings = this.binding.webView.getSettings();
        // JavaScript and DOM storage are turned on, while every form of file access is turned off.
        settings.setJavaScriptEnabled(true);
        settings.setAllowFileAccess(false);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setDomStorageEnabled(true);
        this.binding.webView.setHapticFeedbackEnabled(false);
        WebView.setWebContentsDebuggingEnabled(true);
        this.binding.webView.loadUrl(this.gameUrl);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Frees the WebView after the base teardown, then deletes the named database file from the
        // app's storage.
        this.binding.webView.destroy();
        deleteDatabase("webviewCache.db");
    }
}
