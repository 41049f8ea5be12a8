/*
 * Shows the news of one channel: the channel's slug is stored in the fragment arguments, and
 * onCreateLoader hands it to ArticleLoader in place of the parent's fixed URL.
 */
package com.zennolor.arbohub.newsfeed.fragments;

import android.os.Bundle;
import android.support.v4.content.Loader;

import com.zennolor.arbohub.newsfeed.ArticleLoader;
import com.zennolor.arbohub.newsfeed.FeedChannel;
import com.zennolor.arbohub.newsfeed.NewsItem;

import java.util.List;

public class CategoryNewsFeedFragment extends NewsFeedFragment {
    private FeedChannel channel = null;
    public CategoryNewsFeedFragment(FeedChannel channel) {
        super();
        this.channel = channel;
        // Kept in the arguments, so a fragment the system re-creates loads the same channel.
        Bundle args = new Bundle();
        args.putString("slug", channel.getSlug());
        setArguments(args);
    }

    /**
     * Used when the system re-creates the fragment; channel stays null here, so the slug comes
     * only from the restored arguments.
     */
    public CategoryNewsFeedFragment(){
        super();
    }

    @Override
    public Loader<List<NewsItem>> onCreateLoader(int i, Bundle bundle) {
        // getArguments() is null if neither constructor path set arguments, so this relies on the
        // slug being stored.
        return new ArticleLoader(getActivity(), getArguments().getString("slug"));
    }
}
