// Stand-in for com.uber.sdk.core.auth.Scope (Uber rides SDK).
package com.uber.sdk.core.auth;

public enum Scope {
    RIDE_WIDGETS, REQUEST
}
