// Stand-in for com.uber.sdk.android.core.UberSdk (Uber rides SDK): keeps the default session configuration.
package com.uber.sdk.android.core;

import com.uber.sdk.core.client.SessionConfiguration;

public class UberSdk {

    private static SessionConfiguration defaultConfiguration;

    public static synchronized void initialize(SessionConfiguration configuration) {
        defaultConfiguration = configuration;
    }

    public static synchronized SessionConfiguration getDefaultSessionConfiguration() {
        return defaultConfiguration;
    }
}
