/*
 * Fetches timing records for a location from the backend and lists them in a RecyclerView, or
 * shows an empty layout when none come back. The launch intent picks how the location is found:
 * the device position, after making sure location settings allow it, or coordinates passed in the
 * intent. Tapping the top layout opens a picker whose result replaces the location. Every path
 * ends in loadWaterTimings. The layout manager and the top-layout click listener are set up in
 * loadUserLocation or setLocationFromStrings, which both run before any fetch.
 */
package com.zennolor.arbohub.watertimings.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractRecyclerCardBinding;
import com.zennolor.arbohub.cab.ui.CabSelectLocationActivity;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.water.adapter.WaterTimingsAdapter;
import com.zennolor.arbohub.watertimings.model.WaterTimingDataItemModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registered as the click listener of binding.topLayout. onClick reacts only to the view with id
 * rl_location.
 */
public class WaterTimingsActivty extends BaseActivity implements View.OnClickListener {

    private AbstractRecyclerCardBinding binding;
    private ImageView backArrow;
    private TextView headerText;
    private LinearLayoutManager layoutManager;
    /**
     * Replaced wholesale by the list in each successful response and handed to a new adapter.
     */
    private List<WaterTimingDataItemModel> timingItems = new ArrayList<>();
    private Context appContext;
    private WaterTimingsAdapter timingsAdapter;
    /**
     * The latitude and longitude fields hold the position last loaded. They stay 0 until one of
     * the flows sets them.
     */
    private double latitude = 0;
    private double longitude = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        setContentView(R.layout.activity_water_timings_activty);

        binding = (AbstractRecyclerCardBinding) DataBindingUtil.setContentView(this, R.layout.activity_water_timings_activty);

        setupHeader();


        Intent receivedLaunchIntent = getIntent();
        if (receivedLaunchIntent.hasExtra("from")) {
            String launchCourse = receivedLaunchIntent.getStringExtra("from");
            // Only "regular_flow" and "searched_flow" start loading; a missing or other "from"
            // value leaves the screen empty.
            switch (launchCourse) {
                case "regular_flow":
                    startLocationFlow();
                    break;
                case "searched_flow":
                    String lat = "";
                    String lng = "";
                    if (receivedLaunchIntent.hasExtra("latitude")) {
                        lat = receivedLaunchIntent.getStringExtra("latitude");
                    }
                    // Longitude arrives under the key "logitude", so a sender must use that exact
                    // key; onActivityResult reads the same key.
                    if (receivedLaunchIntent.hasExtra("logitude")) {
                        lng = receivedLaunchIntent.getStringExtra("logitude");
                    }
                    // Both values must parse as numbers, because a missing extra stays "" and
                    // Double.valueOf then throws.
                    setLocationFromStrings(lat, lng);
                    break;
            }
        }

    }

    /**
     * Loads at once if a location is available. Otherwise it asks for a settings change, and
     * loading resumes from the settings callback or from onActivityResult.
     */
    private void startLocationFlow() {
        LocationTracker locationTrack = new LocationTracker(this);
        boolean available = locationTrack.isLocationAvailable();

        if (available) {
            loadUserLocation();
        } else {
            requestLocationSettings(this);
        }
    }

    private void setupHeader() {

        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        headerText = (TextView) findViewById(R.id.tv_header);
        headerText.setText(R.string.water_timings_tag);

        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });


    }


    /**
     * Stores the current position under "user_current_lattitude" and "user_current_longitude",
     * then reads it back. Both must hold parseable numbers, or Double.valueOf throws.
     */
    private void loadUserLocation() {
        appContext = this;

        layoutManager = new LinearLayoutManager(this);

        binding.topLayout.setOnClickListener(this);

        if (AppState.weather.userLocality!=null){
            binding.titleText.setText(AppState.weather.userLocality);
        }

        // Must run before the reads below so that the stored keys hold the current position.
        getUserCurrentLatLong();
        latitude = Double.valueOf(sharedPrefManager.getString2("user_current_lattitude"));
        longitude = Double.valueOf(sharedPrefManager.getString2("user_current_longitude"));
        loadWaterTimings(latitude, longitude);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code 1 is the location picker started in onClick. Its coordinates default to 0.0
        // when missing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                latitude = data.getDoubleExtra("latitude", 0.0);
                longitude = data.getDoubleExtra("logitude", 0.0);
                String locality = getLocalityName(latitude, longitude);
                binding.titleText.setText(locality);
                loadWaterTimings(latitude, longitude);
            }
        }
        // Request code 3 is the settings dialog opened in requestLocationSettings.
        if (requestCode == REQUEST_CHECK_SETTINGS) {
            switch (resultCode) {
                case RESULT_OK:
                    // All required changes were successfully made
                    loadUserLocation();
                    // After the dialog is accepted, loading runs now and again 5000 ms later. The
                    // second fetch uses whatever position is stored by then.
                    try {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            public void run() {
                                loadUserLocation();
                            }
                        }, 5000);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case RESULT_CANCELED:
                    Log.i("TAG", "User chose not to make required location settings changes.");
                    break;
            }
        }


    }

    @Override
    public void retryNetwork(String from) {

    }

    @Override
    public void onClick(View v) {
        // The picker is told it was opened from "WATER", and its result returns with request code
        // 1.
        if (v.getId() == R.id.rl_location) {
            Intent signInIntent = new Intent(this, CabSelectLocationActivity.class);
            signInIntent.putExtra("REQUEST_CODE", 1);
            signInIntent.putExtra("from", "WATER");
            startActivityForResult(signInIntent, 1);
        }
    }

    /**
     * Shows the progress bar, stores the coordinates as last_water_lat and last_water_long, and
     * queries the backend asynchronously. The progress bar is hidden in both callbacks.
     */
    public void loadWaterTimings(double latitude, double longitude) {
        showProgressBar();
        String lat = String.valueOf(latitude);
        String lng = String.valueOf(longitude);
        AuthAPI authApi = ApiFactory.createBackendAuthApi(this);

        sharedPrefManager.putString("last_water_lat", lat);
        sharedPrefManager.putString("last_water_long", lng);
        // The query is longitude first: latitude 12.5, longitude 77.25 gives "77.25,12.5".
        Call<CommonResponseModel> waterTimings = authApi.getWaterTimings(lng + "," + lat);
        waterTimings.enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                hideProgressBar();
                // Any exception while handling the response, such as a null body on an error
                // status, is printed and reported with a toast. The progress bar is already hidden
                // and the list is left as it was.
                try {
                    // The list is used only when the response status flag is true; a false flag
                    // shows the server-down toast.
                    if (response.body().getStatusModel().isStatus()) {
                        timingItems = response.body().getCommonDataModel().getWaterTimingDataItemModels();
                        // With one or more items, the list is shown and bottomLayout is hidden.
                        // With zero items, the else branch swaps them.
                        if (timingItems.size() > 0) {
                            binding.recyclerView.setVisibility(View.VISIBLE);
                            binding.bottomLayout.setVisibility(View.GONE);
                            binding.recyclerView.setLayoutManager(layoutManager);
                            // A new adapter is built on each response instead of updating the old
                            // one.
                            timingsAdapter = new WaterTimingsAdapter(appContext, timingItems);
                            binding.recyclerView.hasFixedSize();
                            binding.recyclerView.setAdapter(timingsAdapter);

                        } else {
                            binding.recyclerView.setVisibility(View.GONE);
                            binding.bottomLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        showToast(getResources().getString(R.string.server_down_tag));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showToast(getResources().getString(R.string.server_down_tag));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
                hideProgressBar();
                Log.e("TAG", t.toString());
                showToast(getResources().getString(R.string.server_down_tag));
            }
        });
    }

    /**
     * Builds the same state as loadUserLocation, but from the given strings, and names the place
     * through the geocoder before fetching.
     */
    private void setLocationFromStrings(String latitude, String longitude) {
        this.latitude = Double.valueOf(latitude);
        this.longitude = Double.valueOf(longitude);
        appContext = this;

        layoutManager = new LinearLayoutManager(this);

        binding.topLayout.setOnClickListener(this);

        String locality = getLocalityName(this.latitude, this.longitude);
        binding.titleText.setText(locality);
        loadWaterTimings(this.latitude, this.longitude);
    }


    /**
     * Kept distinct from the picker's request code 1 so that onActivityResult can tell the two
     * results apart.
     */
    final static int REQUEST_CHECK_SETTINGS = 3;

    //Requesting location settings
    private void requestLocationSettings(Context mContext) {
        // Checks whether the device settings meet a high-accuracy request, with a 10000 ms
        // interval and a 5000 ms fastest interval. Any exception while setting this up is printed,
        // and nothing loads.
        try {
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(mContext)
                    .addApi(LocationServices.API).build();
            googleApiClient.connect();
            LocationRequest locationRequest = LocationRequest.create();
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setInterval(10000);
            locationRequest.setFastestInterval(5000);
            // setAlwaysShow(true) asks Play services to show the settings dialog whenever a change
            // is needed.
            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                    .addLocationRequest(locationRequest)
                    .setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult result) {
                    // The client is needed only for this one check, so it is disconnected as soon
                    // as the result arrives.
                    googleApiClient.disconnect();
                    final Status status = result.getStatus();
                    switch (status.getStatusCode()) {
                        case LocationSettingsStatusCodes.SUCCESS:
                            // All location settings are satisfied. The client can
                            // initialize location requests here.
                            Log.i("TAG", "All location settings are satisfied.");
                            loadUserLocation();
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            // Location settings are not satisfied. But could be fixed by showing the user
                            // a dialog.
                            Log.i("TAG", "Location settings are not satisfied. Show the user a dialog to upgrade location settings ");
                            // The outcome of the dialog comes back through onActivityResult with
                            // REQUEST_CHECK_SETTINGS.
                            try {
                                // Show the dialog by calling startResolutionForResult(),
                                // and check the result in onActivityResult().
                                status.startResolutionForResult(WaterTimingsActivty.this, REQUEST_CHECK_SETTINGS);
                            } catch (IntentSender.SendIntentException e) {
                                // Ignore the error.
                                Log.i("TAG", "PendingIntent unable to execute request.");
                            }
                            break;
                        // In this case only a log line is written, so the screen stays without
                        // data.
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            // Location settings are not satisfied. However, we have no way to fix the
                            // settings so we won't show the dialog.
                            Log.i("TAG", "Location settings are inadequate, and cannot be fixed here. Dialog not created.");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Uses the first geocoder result for the point. With a sub-locality it returns "sub-locality ,
     * city", for example "North , Harbour". Otherwise it returns the first address line.
     */
    public String getLocalityName(double lat, double lng) {
        Geocoder gcd;
        String userLocality = "";
        try {
            gcd = new Geocoder(this, Locale.getDefault());
            // Any failure, such as an empty result list making get(0) throw or a geocoder I/O
            // error, is caught below. The method then returns "".
            List<Address> addresses = gcd.getFromLocation(lat, lng, 1);
            String city = addresses.get(0).getLocality();
            String ad = addresses.get(0).getAdminArea();
            String counName = addresses.get(0).getCountryName();
            String code = addresses.get(0).getPostalCode();
            String featureName = addresses.get(0).getFeatureName();
            String subLocality = addresses.get(0).getSubLocality();

            if (subLocality != null) {
                userLocality = subLocality + " , " + city;
            } else {
                userLocality = addresses.get(0).getAddressLine(0);
            }

        } catch (Exception exp) {
            exp.printStackTrace();
        }

        return userLocality;
    }

}
