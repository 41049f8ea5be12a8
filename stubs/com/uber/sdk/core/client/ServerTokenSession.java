// Stand-in for com.uber.sdk.core.client.ServerTokenSession (Uber rides SDK).
package com.uber.sdk.core.client;

public class ServerTokenSession {

    private final SessionConfiguration configuration;

    public ServerTokenSession(SessionConfiguration configuration) {
        this.configuration = configuration;
    }

    /**
     * Returns the configuration itself, unlike the Uber SDK, where this gives an authenticator
     * that holds it.
     */
    public SessionConfiguration getAuthenticator() {
        return configuration;
    }
}
