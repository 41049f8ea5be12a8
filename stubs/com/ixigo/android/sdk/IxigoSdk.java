// Stand-in for the ixigo travel SDK's entry point (com.ixigo.android.sdk): nothing initialises it here, so it never launches.
package com.ixigo.android.sdk;

import android.app.Activity;

public class IxigoSdk {

    private static IxigoSdk instance;

    public static synchronized boolean isInitialized() {
        return instance != null;
    }

    public static synchronized IxigoSdk getInstance() {
        if (instance == null) throw new IllegalStateException("IxigoSdk is not initialized");
        return instance;
    }

    public void launchFlights(Activity activity, FunnelMode mode) {
    }
}
