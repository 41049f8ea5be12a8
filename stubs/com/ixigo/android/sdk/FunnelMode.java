// Stand-in for the ixigo travel SDK's funnel modes (com.ixigo.android.sdk): which search its screen opens with.
package com.ixigo.android.sdk;

public enum FunnelMode {
    HOTELS, TRAINS, FLIGHTS
}
