// Stand-in for the ixigo travel SDK's entry point (com.ixigo.android.sdk): initialised with the app's client id and
// API key, it opens the ixigo web page of the funnel mode (flights, trains, hotels) in the browser.
package com.ixigo.android.sdk;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import java.util.Locale;

public class IxigoSdk {

    private static IxigoSdk instance;

    /** Initialised only with a client id; without one the SDK stays uninitialised. */
    public static synchronized void init(String clientId, String apiKey) {
        instance = clientId == null || clientId.isEmpty() ? null : new IxigoSdk();
    }

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized IxigoSdk getInstance() {
        if (instance == null) throw new IllegalStateException("IxigoSdk is not initialized");
        return instance;
    }

    public void launchFlights(Activity activity, FunnelMode mode) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.ixigo.com/" + mode.name().toLowerCase(Locale.ROOT))));
    }
}
