// Stand-in for com.uber.sdk.android.rides.RideRequestActivityBehavior (Uber rides SDK): kept by the button; the ride request opens as a deeplink.
package com.uber.sdk.android.rides;

import android.app.Activity;

import com.uber.sdk.core.client.SessionConfiguration;

public class RideRequestActivityBehavior implements RideRequestBehavior {

    public RideRequestActivityBehavior(Activity activity, int requestCode, SessionConfiguration configuration) {
    }
}
