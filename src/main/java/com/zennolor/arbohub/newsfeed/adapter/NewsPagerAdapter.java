/*
 * Turns each feed channel into one pager page holding a CategoryNewsFeedFragment. The channel's
 * label is the tab title.
 */
package com.zennolor.arbohub.newsfeed.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zennolor.arbohub.newsfeed.FeedChannel;
import com.zennolor.arbohub.newsfeed.fragments.CategoryNewsFeedFragment;

import java.util.ArrayList;
import java.util.List;

public class NewsPagerAdapter extends FragmentPagerAdapter {

    private List<FeedChannel> items = new ArrayList<>();

    public NewsPagerAdapter(Context context, FragmentManager fm, List<FeedChannel> item) {
        super(fm);
        this.items = item;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Fragment getItem(int position) {
        // An empty list gives null, though getCount is then 0, so no page is requested.
        if (items.size() > 0)
            return new CategoryNewsFeedFragment(items.get(position));
        return null;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return items.get(position).getLabel();
    }
}
