/*
 * Shows the feed's channels as swipeable tabs, with a banner ad along the edge. onCreate wires the
 * views and starts loader 2. That loader's onCreateLoader returns a ChannelLoader for the
 * channel-list URL, and onLoadFinished fills the ViewPager with a NewsPagerAdapter over the
 * channels. The TabLayout follows the pager, so tabs appear only once that adapter is set.
 */
package com.zennolor.arbohub.newsfeed;

import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.newsfeed.adapter.NewsPagerAdapter;

import java.util.List;

/**
 * Displays the news channels as tabs.
 */

public class MainActivity extends AppCompatActivity
        implements LoaderManager.LoaderCallbacks<List<FeedChannel>> {

    private static final String TAG = MainActivity.class.getName();

    /**
     * View pager to swipe views
     */
    private ViewPager viewPager;
    private ImageView backButton;
    private AdView adView;


    /**
     * initLoader reuses an existing loader with id 2 if one is present, for example after a
     * rotation. The finished result is then delivered again without a new fetch.
     */
    private void initLoader() {
        LoaderManager loaderManager = getSupportLoaderManager();
        loaderManager.initLoader(2, null, MainActivity.this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The views must be looked up before initLoader runs, because onLoadFinished reads viewPager
     * and the placeholder view.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_newsfeed);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        backButton = (ImageView) findViewById(R.id.iv_back);

        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.onBackPressed();
            }
        });

        /* Set tabs to the view pager */
        TabLayout tabLayout = (TabLayout) findViewById(R.id.sliding_tabs);
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        // The ad request is sent before the listener is attached; both listener callbacks only
        // defer to the defaults.
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.ad_view);
        // The placeholder stays hidden while the channel list loads and is shown only if the load
        // yields nothing.
        findViewById(R.id.placeholder).setVisibility(View.GONE);
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
            }
        });

        initLoader();
    }

    /**
     * Returns a ChannelLoader for the channel-list URI, which is also logged. The items URL built
     * here is not passed to the loader.
     */
    @Override
    public Loader<List<FeedChannel>> onCreateLoader(int id, Bundle bundle) {

        // Create a new loader for the channel list URL
        Uri.Builder uriBuilder = FeedUrls.buildChannelsUri(getApplicationContext());

        Log.e(TAG, uriBuilder.toString());
        String channelSlug = getString(R.string.entertainment);
        String url = FeedUrls.buildItemsUrl(getApplicationContext(), channelSlug);
        return new ChannelLoader(this, uriBuilder.toString());
    }

    /**
     * A null result, which ChannelLoader returns when it has no URL or nothing was fetched, shows
     * the placeholder. Any other list replaces the pager adapter, and with it the tabs.
     */
    @Override
    public void onLoadFinished(Loader<List<FeedChannel>> loader, List<FeedChannel> data) {

        if (data != null) {
            findViewById(R.id.placeholder).setVisibility(View.GONE);
            NewsPagerAdapter adapter = new NewsPagerAdapter(this, getSupportFragmentManager(), data);
            viewPager.setAdapter(adapter);
        } else {
            findViewById(R.id.placeholder).setVisibility(View.VISIBLE);

        }
    }

    @Override
    public void onLoaderReset(Loader<List<FeedChannel>> loader) {
    }
}
