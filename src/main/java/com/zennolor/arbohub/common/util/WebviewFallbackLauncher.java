/*
 * Implements CustomTabLauncher's fallback callback by starting WebviewFallbackActivity from the
 * given activity, with the URI passed as a string extra under "extra.url".
 */
package com.zennolor.arbohub.common.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public class WebviewFallbackLauncher implements CustomTabLauncher.FallbackCallback {

    @Override
    public void onFallback(final Activity activity, final Uri uri) {
        final Intent intent = new Intent(activity, WebviewFallbackActivity.class);
        intent.putExtra("extra.url", uri.toString());
        activity.startActivity(intent);
    }

}
