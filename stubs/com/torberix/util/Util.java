// Stand-in for the com.torberix feed SDK's story opener (the SDK is not served by any registry):
// shows a story in a Custom Tab in the given toolbar colour; a story opened from a card or the feed
// is reported to the feed's server.
package com.torberix.util;

import android.app.Activity;
import android.net.Uri;
import android.support.customtabs.CustomTabsIntent;

import com.torberix.app.TorbeRix;
import com.torberix.job.PostUserTrackingJob;

public class Util {

    public static void showCustomTabBrowserByNotification(Activity activity, int color, String title, String url, String storyId) {
        open(activity, color, url);
    }

    public static void showCustomTabBrowserByCard(Activity activity, int color, String title, String url, String storyId, String action, boolean isStoryType) {
        TorbeRix.getInstance().getJobManager().addJobInBackground(
                new PostUserTrackingJob("Story Opened", isStoryType ? "OneFeed" : action, storyId));
        open(activity, color, url);
    }

    private static void open(Activity activity, int color, String url) {
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder().setShowTitle(true);
        if (color != 0) builder.setToolbarColor(color);
        builder.build().launchUrl(activity, Uri.parse(url));
    }
}
