// Stand-in for com.uber.sdk.core.client.SessionConfiguration (Uber rides SDK): the client id and credentials a session uses.
package com.uber.sdk.core.client;

import com.uber.sdk.core.auth.Scope;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class SessionConfiguration {

    public enum Environment {
        PRODUCTION, SANDBOX
    }

    private final String clientId, serverToken, redirectUri;
    private final List<Scope> scopes;
    private final Environment environment;

    private SessionConfiguration(Builder b) {
        clientId = b.clientId;
        serverToken = b.serverToken;
        redirectUri = b.redirectUri;
        scopes = b.scopes;
        environment = b.environment;
    }

    public String getClientId() {
        return clientId;
    }

    public String getServerToken() {
        return serverToken;
    }

    public String getRedirectUri() {
        return redirectUri;
    }

    public List<Scope> getScopes() {
        return scopes;
    }

    public Environment getEnvironment() {
        return environment;
    }

    public static class Builder {
        private String clientId, serverToken, redirectUri;
        private List<Scope> scopes = new ArrayList<>();
        private Environment environment = Environment.PRODUCTION;

        public Builder setClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        public Builder setServerToken(String serverToken) {
            this.serverToken = serverToken;
            return this;
        }

        public Builder setRedirectUri(String redirectUri) {
            this.redirectUri = redirectUri;
            return this;
        }

        public Builder setScopes(Collection<Scope> scopes) {
            this.scopes = new ArrayList<>(scopes);
            return this;
        }

        public Builder setEnvironment(Environment environment) {
            this.environment = environment;
            return this;
        }

        public SessionConfiguration build() {
            return new SessionConfiguration(this);
        }
    }
}
