/*
 * Reads a last known device location once, at construction, and serves its latitude and longitude.
 * updateLocation checks which providers are enabled and prefers the network provider, falling back
 * to GPS only when the network gave no fix. It unregisters its listener right after reading. The
 * getters return the cached coordinates, or 0.0 before any fix. Although the class extends
 * Service, it is built directly with a Context and uses that context's system LocationManager.
 */
package com.zennolor.arbohub.location;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.IBinder;

/**
 * Location Tracker Service class.
 */
public class LocationTracker extends Service implements LocationListener {
    boolean gpsEnabled = false;
    boolean networkEnabled = false;
    /**
     * Set true once either provider is enabled and never set back to false.
     */
    boolean hasProvider = false;
    Location location;
    double latitude;
    double longitude;
    private final Context context;
    protected LocationManager locationManager;

    /**
     * Reports whether a provider was enabled at the last update, not whether a fix was found.
     */
    public boolean isLocationAvailable() {
        return hasProvider;
    }

    public double getLatitude() {
        if (location != null) {
            latitude = location.getLatitude();
        }
        // return latitude
        return latitude;
    }

    /**
     * Any exception, such as a SecurityException when location permission is missing, is printed
     * and swallowed. The method then returns whatever location holds, which may be null.
     */
    public Location updateLocation() {
        try {
            locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);

            // getting GPS status
            gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

            // getting network status
            networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            // With neither provider enabled, all fields keep their previous values.
            if (!gpsEnabled && !networkEnabled) {
                //no network provider is enabled
            } else {
                hasProvider = true;
                if (networkEnabled) {
                    // Asks for updates at most every 60000 ms (1000 * 60) and after 10 metres of
                    // movement; the listener's callbacks do nothing with them.
                    locationManager.requestLocationUpdates(
                            LocationManager.NETWORK_PROVIDER,
                            1000 * 60, 10, this);
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                // if GPS Enabled get lat/long using GPS Services
                if (gpsEnabled && location == null) {
                    // Reached only when location is still null after the network lookup, so a
                    // network fix always wins over GPS.
                    locationManager.requestLocationUpdates(
                            LocationManager.GPS_PROVIDER,
                            1000 * 60, 10, this);
                    if (locationManager != null) {
                        location = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                        if (location != null) {
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                        }
                    }
                }

                // The listener keeps no state of its own, so it is unregistered once the last
                // known fix has been read.
                locationManager.removeUpdates(this);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return location;
    }


    public double getLongitude() {
        if (location != null) {
            longitude = location.getLongitude();
        }

        // return longitude
        return longitude;
    }

    /**
     * The context is stored before updateLocation runs because that call reads it to get the
     * system service.
     */
    public LocationTracker(Context context) {
        this.context = context;
        updateLocation();
    }

    @Override
    public void onLocationChanged(Location location) {
    }

    @Override
    public void onProviderDisabled(String provider) {
    }

    @Override
    public void onProviderEnabled(String provider) {
    }

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    /**
     * Returns null, so clients cannot bind to it.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
