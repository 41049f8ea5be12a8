// Stand-in for com.google.android.gms.awareness.Awareness: the snapshot API; no weather service is reached.
package com.google.android.gms.awareness;

import com.google.android.gms.common.api.Api;

public final class Awareness {

    public static final Api<Object> API = new Api<>("Awareness.API");
    public static final SnapshotApi SnapshotApi = new SnapshotApi();

    private Awareness() {
    }
}
