// Stand-in for com.uber.sdk.android.core.auth.AuthenticationError (Uber rides SDK).
package com.uber.sdk.android.core.auth;

public enum AuthenticationError {
    CANCELLED, INVALID_SCOPE, UNKNOWN
}
