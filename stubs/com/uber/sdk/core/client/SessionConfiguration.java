// Stand-in for com.uber.sdk.core.client.SessionConfiguration (Uber rides SDK): the client id a ride request names (the credentials,
// scopes and environment are accepted; no Uber server is asked here).
package com.uber.sdk.core.client;

import com.uber.sdk.core.auth.Scope;

import java.util.Collection;

public class SessionConfiguration {

    public enum Environment {
        PRODUCTION, SANDBOX
    }

    private final String clientId;

    private SessionConfiguration(String clientId) {
        this.clientId = clientId;
    }

    public String getClientId() {
        return clientId;
    }

    public static class Builder {
        private String clientId;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setServerToken(String serverToken) {
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            return this;
        }

        public Builder setScopes(Collection<Scope> scopes) {
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            return this;
        }

        public SessionConfiguration build() {
            return new SessionConfiguration(clientId);
        }
    }
}
