/*
 * Builds the query URIs for the remote syndication feed: one for a channel's items and one for the
 * channel list. Both read the selected language code from BaseActivity's shared preference
 * manager, so that manager must exist before either method is called.
 */
package com.zennolor.arbohub.newsfeed;

import android.content.Context;
import android.net.Uri;

import com.zennolor.arbohub.common.ui.BaseActivity;

public final class FeedUrls {
    /**
     * Asks for the items of one channel slug, 5 per page, in the selected language.
     */
    public static Uri.Builder buildItemsUri(String channelSlug) {
        String url = "https://feed.dailyhunt.in/api/v2/syndication/items";
        Uri baseUri = Uri.parse(url);
        Uri.Builder uriBuilder = baseUri.buildUpon();
        String langPref = BaseActivity.sharedPrefManager.getString2("pref_lang_selected_abrivated");
        uriBuilder.appendQueryParameter("cid", channelSlug);
        uriBuilder.appendQueryParameter("langCode", langPref);
        uriBuilder.appendQueryParameter("pageSize", String.valueOf(5));
        uriBuilder.appendQueryParameter("partner", "YOUR_PARTNER_ID");
        return uriBuilder;
    }

    /**
     * Asks for up to 20 channels per page. The context argument is not read.
     */
    public static Uri.Builder buildChannelsUri(Context context) {
        String url = "https://feed.dailyhunt.in/api/v2/syndication/channels";
        Uri baseUri = Uri.parse(url);
        Uri.Builder uriBuilder = baseUri.buildUpon();
        uriBuilder.appendQueryParameter("pageSize", String.valueOf(20));
        uriBuilder.appendQueryParameter("langCode", BaseActivity.sharedPrefManager.getString2("pref_lang_selected_abrivated"));
        uriBuilder.appendQueryParameter("partner", "YOUR_PARTNER_ID");
        return uriBuilder;
    }

    public static String buildItemsUrl(Context context, String channelSlug) {
        return buildItemsUri(channelSlug).toString();
    }
}
