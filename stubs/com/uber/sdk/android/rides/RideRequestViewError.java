// Stand-in for com.uber.sdk.android.rides.RideRequestViewError (Uber rides SDK).
package com.uber.sdk.android.rides;

public enum RideRequestViewError {
    CONNECTIVITY_ISSUE, UNKNOWN
}
