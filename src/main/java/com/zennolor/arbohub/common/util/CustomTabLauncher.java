/*
 * Opens a URI in a custom tab pinned to the package that PackageResolver returns for the activity,
 * or passes the activity and URI to the caller's fallback when that package is null.
 */
package com.zennolor.arbohub.common.util;

import android.app.Activity;
import android.net.Uri;

import com.zennolor.arbohub.common.callback.DataMarker;

public class CustomTabLauncher implements DataMarker {

    public static void launchCustomTab(Activity activity, android.support.customtabs.CustomTabsIntent customTabsIntent,
                                       Uri uri, FallbackCallback fallback) {


        String packageName = PackageResolver.resolvePackage(activity);
        if (packageName == null) {
            // With a null fallback and no resolved package, the URI is dropped without any signal.
            if (fallback != null) {
                fallback.onFallback(activity, uri);
            }
        } else {
            try{
                customTabsIntent.intent.setPackage(packageName);
                customTabsIntent.launchUrl(activity, uri);
            }catch(Exception e){
                e.printStackTrace();
            }

        }
    }

    public interface FallbackCallback {
        public void onFallback(Activity activity, Uri uri);
    }

}
