// Stand-in for com.uber.sdk.android.core.Deeplink (Uber rides SDK): what opens when the Uber app is not installed.
package com.uber.sdk.android.core;

public interface Deeplink {
    enum Fallback {
        APP_INSTALL, MOBILE_WEB
    }
}
