// Stand-in for com.truecaller.android.sdk.TrueSdkScope (Truecaller SDK): the callback and consent screen options.
package com.truecaller.android.sdk;

import android.content.Context;

/**
 * Keeps only the callback; unlike the Truecaller SDK, which applies the consent mode, title option
 * and footer type to its consent screen, this stub's builder ignores them.
 */
public class TrueSdkScope {

    final ITrueCallback callback;

    private TrueSdkScope(ITrueCallback callback) {
        this.callback = callback;
    }

    public static class Builder {
        private final ITrueCallback callback;

        public Builder(Context context, ITrueCallback callback) {
            this.callback = callback;
        }

        public Builder consentMode(int mode) {
            return this;
        }

        public Builder consentTitleOption(int option) {
            return this;
        }

        public Builder footerType(int type) {
            return this;
        }

        public TrueSdkScope build() {
            return new TrueSdkScope(callback);
        }
    }
}
