package com.zennolor.arbohub.newsfeed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.zennolor.arbohub.newsfeed.api.NewsFeedApi;

import java.util.List;

/**
 * Loads the list of channels by using a background loader.
 */

public class ChannelLoader extends AsyncTaskLoader<List<FeedChannel>> {

    /** Query URL */
    private String url;
    private final Context context;
    /**
     * Constructs a new {@link ChannelLoader }.
     *
     * @param context of the activity
     * @param url to load data from
     */
    public ChannelLoader(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onStartLoading() {
        // Forces a load on every start and caches nothing, so each start fetches again.
        forceLoad();
    }

    /**
     * This is on a background thread.
     */
    @Override
    public List<FeedChannel> loadInBackground() {
        // Returns null when there is no URL. An empty channel list is passed through unchanged,
        // and MainActivity treats only null as a failure.
        if (url == null) {
            return null;
        }

        // Fetch the list of channels from the URL.
        List<FeedChannel> feedChannels = NewsFeedApi.fetchChannels(url, context);
        return feedChannels;
    }
}
