// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInOptions: what the sign-in asks for (kept, not used).
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {

    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

    public static final class Builder {
        public Builder(GoogleSignInOptions options) {
        }

        public Builder requestEmail() {
            return this;
        }

        public Builder requestProfile() {
            return this;
        }

        public Builder requestIdToken(String serverClientId) {
            return this;
        }

        public Builder requestServerAuthCode(String serverClientId, boolean forceCodeForRefreshToken) {
            return this;
        }

        /**
         * Returns empty options: nothing requested through the builder is recorded.
         */
        public GoogleSignInOptions build() {
            return new GoogleSignInOptions();
        }
    }
}
