// Stand-in for com.google.android.gms.location.LocationServices: the location API and its settings check.
package com.google.android.gms.location;

import com.google.android.gms.common.api.Api;

public class LocationServices {

    public static final Api<Object> API = new Api<>("LocationServices.API");
    public static final SettingsApi SettingsApi = new SettingsApi();
}
