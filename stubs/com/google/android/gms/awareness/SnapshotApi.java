// Stand-in for com.google.android.gms.awareness.SnapshotApi: the weather snapshot is never available (status NETWORK_ERROR, no weather).
package com.google.android.gms.awareness;

import com.google.android.gms.awareness.snapshot.WeatherResult;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

public class SnapshotApi {

    public PendingResult<WeatherResult> getWeather(GoogleApiClient client) {
        return new PendingResult<>(new WeatherResult(new Status(CommonStatusCodes.NETWORK_ERROR, "weather is not available", null), null));
    }
}
