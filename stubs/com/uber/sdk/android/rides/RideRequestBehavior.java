// Stand-in for com.uber.sdk.android.rides.RideRequestBehavior (Uber rides SDK).
package com.uber.sdk.android.rides;

public interface RideRequestBehavior {
}
