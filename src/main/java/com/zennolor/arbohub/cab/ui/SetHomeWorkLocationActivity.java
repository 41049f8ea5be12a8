/*
 * Lets the user set a home or work address, saves it into the user settings JSON, then returns it
 * to the caller. The "type" extra (HOME or WORK, case ignored) selects which slot of the shared
 * UserSettingsModel is written and which header and icon are shown. An address comes from a Places
 * autocomplete pick or from the current position; both paths build a LocationModel, pass the whole
 * model to updateSettings and finish with RESULT_OK carrying latitude, "logitude" and address.
 * onCreate calls setupViews before updateHeader, because setupViews reads the type and finds the
 * header views.
 */
package com.zennolor.arbohub.cab.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.AppCompatImageView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.location.places.ui.PlaceSelectionListener;
import com.google.android.gms.maps.model.LatLng;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.login.model.LocationModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

public class SetHomeWorkLocationActivity extends BaseActivity implements View.OnClickListener {

    private ImageView backArrow;
    private TextView headerText;
    private AppCompatImageView locationTypeIcon;
    private LinearLayout myLocationLayout;
    PlaceAutocompleteFragment placeAutocompleteFragment;
    AutocompleteFilter autocompleteFilter;
    /**
     * Empty until readLocationType runs; with any value other than HOME or WORK neither address
     * slot is written.
     */
    String locationType = "";

    double currentLatitude = 0, currentLongitude = 0;

    private void readLocationType() {
        if (getIntent().hasExtra("type")) {
            locationType = getIntent().getStringExtra("type");
        }
    }

    /**
     * Loaded once in setupViews and changed in place by both selection paths, so the other saved
     * address is kept when one is replaced.
     */
    private UserSettingsModel userSettings;

    private void setupViews() {
        String userSettingsString = AppPreferences.getInstance(SetHomeWorkLocationActivity.this)
                .getString2("user_settings_data");
        // Gson yields null for a null or empty string; a new model then takes its place so the
        // address fields can be assigned.
        userSettings = new Gson().fromJson(userSettingsString, UserSettingsModel.class);

        if (userSettings==null)
        {
            userSettings = new UserSettingsModel();
        }
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);

        backArrow.setOnClickListener(this);
        headerText = (TextView) findViewById(R.id.tv_header);

        locationTypeIcon = (AppCompatImageView) findViewById(R.id.iv_location_type);

        myLocationLayout = (LinearLayout) findViewById(R.id.ll_add_my_location);
        myLocationLayout.setOnClickListener(this);

        placeAutocompleteFragment = (PlaceAutocompleteFragment) getFragmentManager().findFragmentById(R.id.pfa_fragment_home_work);
        AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        builder.setCountry("IN");
        autocompleteFilter = builder.build();
        placeAutocompleteFragment.setFilter(autocompleteFilter);

        placeAutocompleteFragment.setOnPlaceSelectedListener(new PlaceSelectionListener() {

            @Override
            public void onPlaceSelected(Place place) {
                LatLng placeLatLng = place.getLatLng();
                // The address is looked up again from the coordinates through
                // getAddressFromLatLng, not taken from the Place.
                String address = getAddressFromLatLng(placeLatLng.latitude, placeLatLng.longitude);
                if (locationType.equalsIgnoreCase("HOME")) {
                    LocationModel model = new LocationModel();
                    model.lat = String.valueOf(placeLatLng.latitude);
                    model.lng = String.valueOf(placeLatLng.longitude);
                    model.address = address;
                    // Coordinates round-trip through strings: 12.97 becomes "12.97" and
                    // Double.valueOf gives back 12.97 for getCity.
                    model.city = getCity(Double.valueOf(model.lat), Double.valueOf(model.lng));
                    userSettings.homeAddress = model;
                    // updateSettings receives the whole model, including the other, untouched
                    // address.
                    updateSettings(userSettings);

                    Intent intent = new Intent();
                    intent.putExtra("latitude", placeLatLng.latitude);
                    intent.putExtra("logitude", placeLatLng.longitude);
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (locationType.equalsIgnoreCase("WORK")) {
                    LocationModel model = new LocationModel();
                    model.lat = String.valueOf(placeLatLng.latitude);
                    model.lng = String.valueOf(placeLatLng.longitude);
                    model.address = address;
                    model.city = getCity(Double.valueOf(model.lat), Double.valueOf(model.lng));
                    userSettings.workAddress = model;
                    updateSettings(userSettings);

                    Intent intent = new Intent();
                    intent.putExtra("latitude", placeLatLng.latitude);
                    intent.putExtra("logitude", placeLatLng.longitude);
                    intent.putExtra("address", address);
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }


            @Override
            public void onError(Status status) {
                Log.i("TAG", "An error occurred: " + status);
            }
        });
        // The type is read last in setupViews; it is needed only when a place is picked later and
        // in updateHeader, which onCreate calls afterwards.
        readLocationType();
    }

    private void updateHeader() {
        if (locationType.equalsIgnoreCase("HOME")) {
            headerText.setText(getResources().getString(R.string.add_home_tag));
            // setBackgroundDrawable puts the icon in the view's background, not its image.
            locationTypeIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_home_grey_24dp));
        } else if (locationType.equalsIgnoreCase("WORK")) {
            headerText.setText(getResources().getString(R.string.add_work_tag));
            locationTypeIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.ic_work_grey_24dp));
        }
    }

    /**
     * Returns an empty string after a toast when location is unavailable; otherwise it stores the
     * parsed current coordinates in the fields and returns their address. parseDouble throws on
     * stored text that is not numeric.
     */
    public String getCurrentAddress() {
        String address = "";
        LocationTracker tracker = new LocationTracker(SetHomeWorkLocationActivity.this);
        if (tracker.isLocationAvailable()) {
            getUserCurrentLatLong();
            String latitudeStr = sharedPrefManager.getString2("user_current_lattitude");
            String longitudeStr = sharedPrefManager.getString2("user_current_longitude");
            currentLatitude = Double.parseDouble(latitudeStr);
            currentLongitude = Double.parseDouble(longitudeStr);
            address = getAddressFromLatLng(currentLatitude, currentLongitude);
        } else {
            showToast(getResources().getString(R.string.error_enable_location_tag));
        }
        return address;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.ll_add_my_location:
                // Location is checked first so the code below runs only with location available;
                // getCurrentAddress checks it again.
                if (!new LocationTracker(SetHomeWorkLocationActivity.this).isLocationAvailable()) {
                    showToast(getResources().getString(R.string.error_enable_location_tag));
                    break;
                }
                // getCurrentAddress() refreshes the current coordinates, so it runs before they are stored
                if (locationType.equalsIgnoreCase("HOME")) {
                    LocationModel model = new LocationModel();
                    model.address = getCurrentAddress();
                    model.lat = String.valueOf(currentLatitude);
                    model.lng = String.valueOf(currentLongitude);
                    userSettings.homeAddress = model;
                } else if (locationType.equalsIgnoreCase("WORK")) {
                    LocationModel model = new LocationModel();
                    model.address = getCurrentAddress();
                    model.lat = String.valueOf(currentLatitude);
                    model.lng = String.valueOf(currentLongitude);
                    userSettings.workAddress = model;
                }
                // Runs for any type, so with an unknown type the settings are stored unchanged and
                // a result is still returned.
                updateSettings(userSettings);
                Intent intent = new Intent();
                intent.putExtra("latitude", currentLatitude);
                intent.putExtra("logitude", currentLongitude);
                // getCurrentAddress is called a second time here, repeating the check and lookup;
                // the result also carries type MYLOCATION.
                intent.putExtra("address", getCurrentAddress());
                intent.putExtra("type", "MYLOCATION");
                setResult(RESULT_OK, intent);
                finish();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_office_work_location);
        setupViews();
        updateHeader();
    }

    @Override
    public void retryNetwork(String tag) {

    }
}
