/*
 * Finds a browser package that handles web links and also offers a Custom Tabs service, preferring
 * the system's default link handler. Returns null when no browser qualifies.
 */
package com.zennolor.arbohub.common.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/**
 * Finds a browser that supports Custom Tabs: the default one when it does, else the first that
 * does, else null.
 */
public class PackageResolver {

    private static final String ACTION_CUSTOM_TABS_CONNECTION = "android.support.customtabs.action.CustomTabsService";

    public static String resolvePackage(Activity activity) {
        PackageManager pm = activity.getPackageManager();
        // Any http URL works here; it only selects the apps that handle web links.
        Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://www.example.com"));
        ResolveInfo defaultInfo = pm.resolveActivity(viewIntent, 0);
        String defaultPackage = defaultInfo != null && defaultInfo.activityInfo != null ? defaultInfo.activityInfo.packageName : null;
        String first = null;
        List<ResolveInfo> browsers = pm.queryIntentActivities(viewIntent, 0);
        for (ResolveInfo info : browsers) {
            // A browser qualifies only if it also answers the Custom Tabs service action.
            Intent serviceIntent = new Intent(ACTION_CUSTOM_TABS_CONNECTION).setPackage(info.activityInfo.packageName);
            if (pm.resolveService(serviceIntent, 0) != null) {
                // The default wins at once; otherwise the first qualifying package in query order
                // is kept.
                if (info.activityInfo.packageName.equals(defaultPackage)) return defaultPackage;
                if (first == null) first = info.activityInfo.packageName;
            }
        }
        return first;
    }
}
