package com.zennolor.arbohub.newsfeed;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.zennolor.arbohub.newsfeed.api.NewsFeedApi;

import java.util.List;

/**
 * Loads a list of stories by using background loader.
 */

public class ArticleLoader extends AsyncTaskLoader<List<NewsItem>> {

    /** Query URL */
    private String url;
    private final Context context;
    /**
     * Constructs a new {@link ArticleLoader  }.
     *
     * @param context of the activity
     * @param url to load data from
     */
    public ArticleLoader(Context context, String url) {
        super(context);
        this.context = context;
        this.url = url;
    }

    @Override
    protected void onStartLoading() {
        // Forces a load on every start, so each start fetches again.
        forceLoad();
    }

    /**
     * This is on a background thread.
     */
    @Override
    public List<NewsItem> loadInBackground() {
        if (url == null) {
            return null;
        }

        // Fetch the list of news from the URL; an empty result counts as none.
        List<NewsItem> news = NewsFeedApi.fetchNews(url, context);
        // An empty result is turned into null, so callers need a single null check for "no news".
        if (news == null || news.size() == 0) {
            return null;
        }
        return news;
    }
}
