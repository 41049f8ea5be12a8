/*
 * Shows a map for choosing a cab pickup point, a picker for the drop point, and Ola and Uber tabs
 * that quote rides between the two. In onCreate, bindViews reads the intent extras and builds the
 * tabs, and then startLocationFlow either reads the device location and starts the map or asks the
 * user to turn on location settings. Once the map is ready, every camera move takes the map centre
 * as the new source, geocodes it, shows it and pushes all four coordinates into the cab fragments.
 * The four coordinate fields, cabProvider and origin are shared by every callback, and
 * AppState.selectedCategory and selectedRegion mirror the source and destination address text.
 * When started with "from" set to "preferences", the screen returns the chosen point as a result
 * instead of opening the booking screen.
 */
package com.zennolor.arbohub.homeofficelocation.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapFragment;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.adapter.TabPagerAdapter;
import com.zennolor.arbohub.cab.ui.BookCabActivity;
import com.zennolor.arbohub.cab.ui.CabSelectLocationActivity;
import com.zennolor.arbohub.cab.ui.OlaFragment;
import com.zennolor.arbohub.cab.ui.UberFragment;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.location.LocationTracker;

import java.util.List;
import java.util.Locale;

/**
 * Implements OnMapReadyCallback for the map fragment and OnClickListener for the back arrow, both
 * location fields, the my-location icon and the confirm button.
 */
public class LocationMapActivity extends BaseActivity implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Stays null until onMapReady runs, so moveCamera does nothing before then.
     */
    private GoogleMap map;
    private TextView sourceLocation, destinationLocation  ;
    private Button confirmButton;
    private TabPagerAdapter tabsAdapter;
    private ViewPager viewPager;
    private ImageView backArrow;
    private TextView header;
    private ImageView myLocationButton;
    /**
     * Created in updateCurrentLocation, or on the first my-location click if that came first.
     */
    private LocationTracker gpsStatusChecker;
    /**
     * Stays "" unless a "from" extra is given; "preferences" changes both the back and the confirm
     * behaviour.
     */
    String origin = "";
    TabLayout tabLayout;
    /**
     * Zero stands for not set: readIntentExtras compares the latitudes with 0.0, and moveCamera in
     * onMapReady goes to (0, 0) if no location was read first.
     */
    private double sourceLat = 0, sourceLng = 0, destLat = 0, destLng = 0 ;
    /**
     * cabProvider comes from the "type" extra and decides which tab comes first.
     */
    private String sourceAddress = "", cabProvider = "";
    private TextView within3kmHint;
    /**
     * Static, so it holds the view from whichever instance last ran bindViews; refreshCabs turns
     * its spinner on.
     */
    public static SwipeRefreshLayout swipeRefreshLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Views must be bound and the tabs built before the location flow, because
        // updateCurrentLocation and onActivityResult write into those views and fragments.
        bindViews();
        startLocationFlow();
    }

    /**
     * When location is off, the map is not started here; updateCurrentLocation and initMap then
     * run only after the settings dialog returns RESULT_OK under request code 3.
     */
    private void startLocationFlow() {
        LocationTracker locationTracker = new LocationTracker(this);
        if (locationTracker.isLocationAvailable()) {
            updateCurrentLocation();
        } else {
            requestLocationSettings(this);
        }
    }

    /**
     * Handles three cases in order: a "from" extra, an "address" extra with a non-empty
     * "latitude", and otherwise just a "type" extra naming the cab provider.
     */
    private void readIntentExtras() {
        Intent intent = getIntent();
        if (intent.hasExtra("from")) {
            origin = intent.getStringExtra("from");
            if (origin.equalsIgnoreCase("preferences")) {
                destinationLocation.setVisibility(View.GONE);
                // In preferences mode any type other than "Home" is shown as a work location.
                if (intent.getStringExtra("type").equalsIgnoreCase("Home")) {
                    sourceLocation.setHint(getResources().getString(R.string.add_your_home_loc_tag));
                    header.setText(getResources().getString(R.string.add_your_home_loc_tag));
                } else {
                    sourceLocation.setHint(getResources().getString(R.string.add_your_work_loc_tag));
                    header.setText(getResources().getString(R.string.add_your_work_loc_tag));
                }
            }
            if (sourceLat != 0.0 && destLat != 0.0) {
                setupViewPager();
            }
        } else if (intent.hasExtra("address") && !intent.getStringExtra("latitude").isEmpty()) {
            if (intent.hasExtra("type"))
                cabProvider = intent.getStringExtra("type");
            destinationLocation.setText(intent.getStringExtra("address"));
            // Coordinates arrive as strings here, and the longitude key is spelled "logitude". An
            // empty address (no saved home or work) falls through to the "type" branch below.
            destLat = Double.parseDouble(intent.getStringExtra("latitude"));
            destLng = Double.parseDouble(intent.getStringExtra("logitude"));
        } else if (intent.hasExtra("type")) {
            cabProvider = intent.getStringExtra("type");
        }
    }

    /**
     * Builds a fresh adapter on every call, so each call replaces the tabs and their fragments.
     */
    private void setupViewPager() {

        tabsAdapter = new TabPagerAdapter(getSupportFragmentManager());

        viewPager = (ViewPager) findViewById(R.id.viewpager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);

        Fragment olaFragment = new OlaFragment();

        // One Bundle is shared by both fragments, with coordinates as strings; for example, an
        // unset 0 becomes "0.0" and 12.97 becomes "12.97".
        Bundle args = new Bundle();
        args.putString("user_src_lat", String.valueOf(sourceLat));
        args.putString("user_src_lng", String.valueOf(sourceLng));
        args.putString("user_dest_lat", String.valueOf(destLat));
        args.putString("user_dest_lng", String.valueOf(destLng));
        olaFragment.setArguments(args);
        Fragment uberFragment = new UberFragment();
        uberFragment.setArguments(args);

        // The chosen provider's tab comes first, Ola when none is chosen (refreshCabs relies on
        // this order).
        if (cabProvider != null && !cabProvider.isEmpty()) {
            if (cabProvider.equalsIgnoreCase("ola")) {
                tabsAdapter.addFragment(olaFragment, getResources().getString(R.string.ola_tag));
                tabsAdapter.addFragment(uberFragment, getResources().getString(R.string.uber_tag));
            } else {
                tabsAdapter.addFragment(uberFragment, getResources().getString(R.string.uber_tag));
                tabsAdapter.addFragment(olaFragment, getResources().getString(R.string.ola_tag));
            }
        } else {
           tabsAdapter.addFragment(olaFragment, getResources().getString(R.string.ola_tag));
           tabsAdapter.addFragment(uberFragment, getResources().getString(R.string.uber_tag));
        }

        // setupWithViewPager takes the tab titles from the adapter, in the order the fragments
        // were added.
        viewPager.setAdapter(tabsAdapter);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Clears the AppState address selections before the intent extras can fill them again.
     */
    private void bindViews() {
        AppState.selectedCategory = "";
        AppState.selectedRegion = "";
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.watermelon),
                getResources().getColor(R.color.watermelon), getResources().getColor(R.color.watermelon));
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshCabs();
            }
        });

        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        header = (TextView) findViewById(R.id.tv_header);
        within3kmHint = (TextView) findViewById(R.id.tv_for_3km);
        confirmButton = (Button) findViewById(R.id.btn_confirm);
        destinationLocation = (TextView) findViewById(R.id.tv_user_destination_location);
        destinationLocation.setOnClickListener(this);
        sourceLocation = (TextView) findViewById(R.id.tv_user_source_location);
        sourceLocation.setOnClickListener(this);
        myLocationButton = (ImageView) findViewById(R.id.iv_myLocation);
        myLocationButton.setOnClickListener(this);
        backArrow.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        header.setText(getResources().getString(R.string.book_cab_tag));
        // readIntentExtras needs the views bound above, and setupViewPager needs the cabProvider
        // and destination that it sets.
        readIntentExtras();
        setupViewPager();
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_cabs_layout);
    }

    /**
     * If the stored coordinates are missing or not numeric, parseDouble throws, and the catch
     * still starts the map, which then opens at the last values held in sourceLat and sourceLng.
     */
    private void updateCurrentLocation() {
        try {
            gpsStatusChecker = new LocationTracker(this);
            if (gpsStatusChecker.isLocationAvailable()) {
                BaseActivity.getUserCurrentLatLong();
                // The coordinates are read back from shared preferences as strings under these
                // keys, spelled as they stand.
                sourceLat = Double.parseDouble(sharedPrefManager.getString2("user_current_lattitude"));
                sourceLng = Double.parseDouble(sharedPrefManager.getString2("user_current_longitude"));
                sourceAddress = getAddressFromLatLng2(sourceLat, sourceLng);
            } else {
                showToast(getResources().getString(R.string.error_enable_location_tag));
            }
            initMap();
        } catch (Exception e) {
            e.printStackTrace();
            initMap();
        }
    }

    /**
     * MapFragment belongs to the framework fragment manager, not the support manager used for the
     * tabs; getMapAsync calls onMapReady once the map can be used.
     */
    public void initMap() {
        MapFragment mapFragment = (MapFragment) getFragmentManager().findFragmentById(R.id.map);
        mapFragment.getMapAsync(this);
    }

    /**
     * Finds each Ola or Uber fragment and updates the one at the list index that setupViewPager's
     * tab order gives it. For example, with cabProvider "uber", Uber is index 0 and Ola index 1;
     * with no provider, Ola is 0 and Uber is 1.
     */
    public void refreshCabs() {

        swipeRefreshLayout.setRefreshing(true);

        List<Fragment> fragments=getSupportFragmentManager().getFragments();
        for(Fragment fragment: fragments){
            if(fragment instanceof OlaFragment){
                if (cabProvider != null && !cabProvider.isEmpty()) {
                    if(cabProvider.equalsIgnoreCase("ola"))
                        ((OlaFragment) fragments.get(0)).setLocation(sourceLat, sourceLng,  destLat, destLng);
                    else
                        ((OlaFragment) fragments.get(1)).setLocation(sourceLat, sourceLng,  destLat, destLng);
                } else {
                        ((OlaFragment) fragments.get(0)).setLocation(sourceLat, sourceLng,  destLat, destLng);
                }
            }else if(fragment instanceof UberFragment){
                if (cabProvider != null && !cabProvider.isEmpty()) {
                    if(cabProvider.equalsIgnoreCase("uber"))
                        ((UberFragment) fragments.get(0)).setLocation(sourceLat, sourceLng,  destLat, destLng);
                    else
                        ((UberFragment) fragments.get(1)).setLocation(sourceLat, sourceLng,  destLat, destLng);
                } else {
                    ((UberFragment) fragments.get(1)).setLocation(sourceLat, sourceLng, destLat, destLng);
                }
            }
        }
    }

    /**
     * Request codes 1 and 2 come from the source and destination pickers started in onClick, and 3
     * comes from the settings dialog started in requestLocationSettings. Coordinates come back as
     * doubles under "latitude" and "logitude", and default to 0 when absent.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // Sets the source explicitly. The moveCamera below also fires the map's camera
                // listener once the map is ready, and that listener sets the source again from the
                // map centre.
                sourceLat = data.getDoubleExtra("latitude", 0D);
                sourceLng = data.getDoubleExtra("logitude", 0D);
                String address = getAddressFromLatLng2(sourceLat, sourceLng);
                sourceLocation.setText(address);
                // selectedCategory holds the source address text and selectedRegion the
                // destination text.
                AppState.selectedCategory = address;
                moveCamera(sourceLat, sourceLng, 15f);
                refreshCabs();
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                // When the picker reports auto-detect, the returned point becomes the source, and
                // the my-location click then rereads the device location and moves the camera. The
                // same extras also become the destination below.
                boolean myLocationClick = data.getBooleanExtra("isAutoDetectMyLocation", false);
                if (myLocationClick) {
                    sourceLat = data.getDoubleExtra("latitude", 0D);
                    sourceLng = data.getDoubleExtra("logitude", 0D);
                    myLocationButton.performClick();
                }
                destLat = data.getDoubleExtra("latitude", 0D);
                destLng = data.getDoubleExtra("logitude", 0D);
                String address = getAddressFromLatLng2(destLat, destLng);
                destinationLocation.setText(address);
                AppState.selectedRegion = address;
                refreshCabs();
                Log.e("TAG", "TAG");
            }
        } else if (requestCode == 3) {
            // Result of the location settings resolution dialog
            switch (resultCode) {
                case RESULT_OK:
                    {
                        // Settings are now on, so this reads the location and starts the map that
                        // startLocationFlow skipped.
                        updateCurrentLocation();
                        try {
                            // The Handler is created on the main thread, so 5000 ms later the
                            // click runs there, rereads the stored location and recentres the
                            // camera.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    myLocationButton.performClick();
                                }
                            }, 5000);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                    break;
                case RESULT_CANCELED:
                    Log.i("TAG", "User chose not to make required location settings changes.");
                    break;
            }
        }
    }

    /**
     * In preferences mode, back acts like confirm, so the caller receives RESULT_OK with the
     * current source instead of a cancel.
     */
    @Override
    public void onBackPressed() {
        if (origin.equalsIgnoreCase("preferences")) {
            confirmButton.performClick();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Opens at the current source at zoom 15. Because the camera listener fires for moves made in
     * code as well as by the user, every moveCamera call after this also resets the source to the
     * map centre, geocodes it and refreshes the cabs.
     */
    @Override
    public void onMapReady(GoogleMap googleMap) {
        map = googleMap ;
        moveCamera(sourceLat, sourceLng, 15f);
        map.setOnCameraChangeListener(new GoogleMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
                // The source is taken from the camera target, the point under the map centre, so
                // the text and coordinates follow whatever the map shows.
                sourceAddress = getAddressFromLatLng2(map.getCameraPosition().target.latitude, map.getCameraPosition().target.longitude);
                sourceLat = map.getCameraPosition().target.latitude;
                sourceLng = map.getCameraPosition().target.longitude;
                showSourceAddress(sourceAddress);
                refreshCabs();
            }
        });
    }

    /**
     * Does nothing while map is null; callers before onMapReady rely on onMapReady to centre the
     * map later.
     */
    public void moveCamera(double lat, double lng, float zoomLevel) {
        if (map != null) {
            LatLng latLng = new LatLng(lat, lng);
            map.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel));
        }
    }

    /**
     * Asks the Geocoder for at most one result and returns its first address line. Any failure,
     * including an empty result list where get(0) throws, is caught and gives back "".
     */
    public String getAddressFromLatLng2(double latitude, double longitude) {
        String addresstxt = "";

        try {
            Geocoder geocoder = new Geocoder(this, Locale.getDefault());

            List<Address> addresses = geocoder.getFromLocation(
                    latitude, longitude, 1);

            addresstxt = addresses.get(0).getAddressLine(0);

            String locality = addresses.get(0).getLocality();
            String adminArea = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalcode = addresses.get(0).getPostalCode();
            String knownname = addresses.get(0).getFeatureName();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return addresstxt;
    }

    /**
     * Keeps the visible source text and AppState.selectedCategory equal.
     */
    public void showSourceAddress(String address) {
        sourceLocation.setText(address);
        AppState.selectedCategory = address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.iv_back_arrow:
                onBackPressed();
                break;

            case R.id.tv_user_source_location:
                // The request code is sent both as an extra and to startActivityForResult, and it
                // must match the branches in onActivityResult.
                Intent sourceIntent = new Intent(this, CabSelectLocationActivity.class);
                sourceIntent.putExtra("REQUEST_CODE", 1);
                startActivityForResult(sourceIntent, 1);
                break;

            case R.id.tv_user_destination_location:
                Intent destinationIntent = new Intent(this, CabSelectLocationActivity.class);
                destinationIntent.putExtra("REQUEST_CODE", 2);
                startActivityForResult(destinationIntent, 2);
                break;

            // Rereads the device location and moves the camera, but sets no text here; once the
            // map is ready, the camera listener updates the source text and the cab tabs.
            case R.id.iv_myLocation:
                if (gpsStatusChecker == null) {
                    gpsStatusChecker = new LocationTracker(this);
                }
                if (gpsStatusChecker.isLocationAvailable()) {
                    BaseActivity.getUserCurrentLatLong();
                    sourceLat = Double.parseDouble(sharedPrefManager.getString2("user_current_lattitude"));
                    sourceLng = Double.parseDouble(sharedPrefManager.getString2("user_current_longitude"));
                    sourceAddress = getAddressFromLatLng2(sourceLat, sourceLng);
                    moveCamera(sourceLat, sourceLng, 15f);
                } else {
                    showToast(getResources().getString(R.string.error_enable_location_tag));
                }
                break;

            case R.id.btn_confirm:
                if (!origin.equalsIgnoreCase("preferences")) {
                    // For booking, coordinates are sent as strings. The source address is the last
                    // geocoded one, and the destination is whatever the field shows.
                    Intent intent = new Intent(this, BookCabActivity.class);
                    intent.putExtra("user_src_lat", String.valueOf(sourceLat));
                    intent.putExtra("user_src_lng", String.valueOf(sourceLng));
                    intent.putExtra("user_dest_lat", String.valueOf(destLat));
                    intent.putExtra("user_dest_lng", String.valueOf(destLng));
                    intent.putExtra("user_src_addr", sourceAddress);
                    intent.putExtra("user_dest_addr", destinationLocation.getText().toString());
                    startActivity(intent);
                } else {
                    // For preferences, the source is returned as doubles under the same "latitude"
                    // and "logitude" keys that onActivityResult reads from the pickers.
                    Intent intent = new Intent();
                    intent.putExtra("latitude", sourceLat);
                    intent.putExtra("logitude", sourceLng);
                    setResult(RESULT_OK, intent);
                    finish();
                }

        }
    }

    /**
     * Declared by the superclass; this screen takes no action on a network retry.
     */
    @Override
    public void retryNetwork(String retryType) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logPageVisit(this, "Cab_Page");
        // The hint shows only while the destination field is empty or whitespace, and it is
        // checked on each resume, so it updates after returning from the destination picker.
        if (!destinationLocation.getText().toString().trim().isEmpty() && !destinationLocation.getText().toString().trim().equalsIgnoreCase("")) {
            within3kmHint.setVisibility(View.GONE);
        } else {
            within3kmHint.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Checks the device settings against a high-accuracy request (priority 100) with a 10 s
     * interval and a 5 s fastest interval. setAlwaysShow(true) asks the system dialog to appear
     * even if the user declined it before.
     */
    private void requestLocationSettings(Context context) {
        try {
            final GoogleApiClient googleApiClient = new GoogleApiClient.Builder(context).addApi(LocationServices.API).build();

            googleApiClient.connect();

            LocationRequest mLocationRequest = LocationRequest.create();
            mLocationRequest.setPriority(100);
            mLocationRequest.setInterval(10000L);
            mLocationRequest.setFastestInterval(5000L);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder().addLocationRequest(mLocationRequest);
            builder.setAlwaysShow(true);
            PendingResult<LocationSettingsResult> result =
                    LocationServices.SettingsApi.checkLocationSettings(googleApiClient, builder.build());
            result.setResultCallback(new ResultCallback<LocationSettingsResult>() {
                @Override
                public void onResult(LocationSettingsResult locationSettingsResult) {
                    // The client is needed only for this one check, so it is disconnected as soon
                    // as the result arrives.
                    googleApiClient.disconnect();
                    final Status status = locationSettingsResult.getStatus();
                    switch (status.getStatusCode()) {
                        // When settings are already satisfied, this callback only logs and starts
                        // neither the map nor a location read.
                        case LocationSettingsStatusCodes.SUCCESS:
                            Log.i("TAG", "All location settings are satisfied.");
                            break;
                        case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                            Log.i("TAG", "Location settings are not satisfied. Show the user "
                                    + "a dialog to upgrade location settings ");

                            try {
                                // Show the dialog by calling startResolutionForResult(), and check the result
                                // in onActivityResult().
                                status.startResolutionForResult(LocationMapActivity.this, 3);
                            } catch (IntentSender.SendIntentException e) {
                                Log.i("TAG", "PendingIntent unable to execute request.");
                            }
                            break;
                        case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                            Log.i("TAG", "Location settings are inadequate, and cannot be "
                                    + "fixed here. Dialog not created.");
                            break;
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
