/*
 * Lets the user pick a trip location and hands it back as a RESULT_OK intent carrying latitude,
 * the "logitude" key, an auto-detect flag and the "from" extra echoed as POLLUTION_TYPE. A
 * location can come from the saved home or work address in the user_settings_data preference JSON,
 * from the current position stored in preferences, or from a Places autocomplete pick limited to
 * one country. When home or work is not saved, tapping it opens SetHomeWorkLocationActivity with
 * request code 1 or 2, and onActivityResult shows the returned address. onCreate binds views
 * first, then fills saved addresses, then reads the extra, and the later steps use the views found
 * by bindViews.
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
import com.google.android.gms.location.places.ui.PlaceAutocompleteFragment;
import com.google.android.gms.maps.model.LatLng;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.location.LocationTracker;
import com.zennolor.arbohub.login.model.LocationModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

public class CabSelectLocationActivity extends BaseActivity implements View.OnClickListener {
    ImageView backArrow;
    LinearLayout addHomeLayout, addWorkLayout, addMyLocationLayout;
    TextView homeAddressText, workAddressText, homeTagText, workTagText;
    AppCompatImageView homeEditIcon, workEditIcon;
    PlaceAutocompleteFragment placeAutocompleteFragment;
    AutocompleteFilter autocompleteFilter;

    /**
     * Shared by every selection path: each path writes these two before calling returnResult,
     * which sends them back.
     */
    double latitude = 0, longitude = 0;
    /**
     * Stays empty unless the caller passes a "from" extra; apart from toggling the edit icons it
     * is only echoed back.
     */
    String sourceType = "";

    private void readFromExtra() {
        if (getIntent().hasExtra("from")) {
            sourceType = getIntent().getStringExtra("from");
            // readFromExtra runs after loadSavedAddresses, so it overrides the icon visibility set
            // there: a WATER caller (case ignored) hides both edit icons, and any other value
            // shows both, even for an address that is not saved.
            if (sourceType.equalsIgnoreCase("WATER")) {
                homeEditIcon.setVisibility(View.GONE);
                workEditIcon.setVisibility(View.GONE);
            } else {
                homeEditIcon.setVisibility(View.VISIBLE);
                workEditIcon.setVisibility(View.VISIBLE);
            }
        }
    }

    private void bindViews() {
        addHomeLayout = (LinearLayout) findViewById(R.id.ll_add_home);
        addWorkLayout = (LinearLayout) findViewById(R.id.ll_add_work);

        // Guest users get neither the home nor the work row; the comparison ignores case, so "YES"
        // counts too.
        if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            addHomeLayout.setVisibility(View.GONE);
            addWorkLayout.setVisibility(View.GONE);
        } else {
            addHomeLayout.setVisibility(View.VISIBLE);
            addWorkLayout.setVisibility(View.VISIBLE);
        }

        addMyLocationLayout = (LinearLayout) findViewById(R.id.ll_add_my_location);
        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);

        homeAddressText = (TextView) findViewById(R.id.tv_home_address_value);
        workAddressText = (TextView) findViewById(R.id.tv_work_address_value);

        homeEditIcon = (AppCompatImageView) findViewById(R.id.iv_home_address_edit);
        workEditIcon = (AppCompatImageView) findViewById(R.id.iv_work_address_edit);

        homeTagText = (TextView) findViewById(R.id.tv_add_home_tag);
        workTagText = (TextView) findViewById(R.id.tv_add_work_tag);

        ViewUtils.tintDrawable(homeEditIcon, R.color.greyish);
        ViewUtils.tintDrawable(workEditIcon, R.color.greyish);

        backArrow.setOnClickListener(this);
        addHomeLayout.setOnClickListener(this);
        addWorkLayout.setOnClickListener(this);
        addMyLocationLayout.setOnClickListener(this);
        homeEditIcon.setOnClickListener(this);
        workEditIcon.setOnClickListener(this);
    }

    private void loadSavedAddresses() {
        // Gson returns null for a null or empty JSON string, in which case the rows keep their
        // layout defaults.
        UserSettingsModel userSettings = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
        if (userSettings != null) {
            // A missing address switches the row to its "add" label and hides the address text and
            // edit icon; a saved one shows its label, address and edit icon.
            if (userSettings.homeAddress == null) {
                homeTagText.setText(getResources().getString(R.string.add_home_tag));
                homeAddressText.setVisibility(View.GONE);
                homeEditIcon.setVisibility(View.GONE);
            } else {
                homeTagText.setText(getResources().getString(R.string.home_tag));
                homeAddressText.setVisibility(View.VISIBLE);
                homeEditIcon.setVisibility(View.VISIBLE);
                homeAddressText.setText(userSettings.homeAddress.address);
            }
            if (userSettings.workAddress == null) {
                workTagText.setText(getResources().getString(R.string.add_work_tag));
                workAddressText.setVisibility(View.GONE);
                workEditIcon.setVisibility(View.GONE);
            } else {
                workTagText.setText(getResources().getString(R.string.office_tag));
                workAddressText.setVisibility(View.VISIBLE);
                workEditIcon.setVisibility(View.VISIBLE);
                workAddressText.setText(userSettings.workAddress.address);
            }
        }
    }

    /**
     * Sends the latitude and longitude fields back and closes the screen. Longitude travels under
     * the key "logitude", the same key the other activities here read and write.
     */
    public void returnResult(boolean isAutoDetectMyLocation) {
        Intent intent = new Intent();
        intent.putExtra("latitude", latitude);
        intent.putExtra("logitude", longitude);
        intent.putExtra("isAutoDetectMyLocation", isAutoDetectMyLocation);
        intent.putExtra("POLLUTION_TYPE", sourceType);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 is the home editor and 2 the work editor, as set in onClick. Returned coordinates
        // are stored in the fields but no result is sent; a cancelled editor changes nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("logitude", 0);
                String address = data.getStringExtra("address");
                // An empty address hides the text; the tag label and edit icon are not changed
                // here.
                if (!address.isEmpty()) {
                    homeAddressText.setVisibility(View.VISIBLE);
                    homeAddressText.setText(address);
                } else {
                    homeAddressText.setVisibility(View.GONE);
                }
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                latitude = data.getDoubleExtra("latitude", 0);
                longitude = data.getDoubleExtra("logitude", 0);
                String address = data.getStringExtra("address");
                if (!address.isEmpty()) {
                    workAddressText.setVisibility(View.VISIBLE);
                    workAddressText.setText(address);
                } else {
                    workAddressText.setVisibility(View.GONE);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.ll_add_home:
                // Settings are parsed again on each tap, so any change to the stored JSON since
                // onCreate is picked up.
                Gson gson = new Gson();
                UserSettingsModel userSettings = gson.fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                if (userSettings == null || userSettings.homeAddress == null) {
                    // With no saved home, the tap is forwarded to the edit icon so its handler
                    // opens the editor with request code 1.
                    homeEditIcon.performClick();
                } else {
                    // Saved coordinates are strings, e.g. "12.97" becomes 12.97; text that is not
                    // a number makes Double.valueOf throw NumberFormatException.
                    latitude = Double.valueOf(userSettings.homeAddress.lat);
                    longitude = Double.valueOf(userSettings.homeAddress.lng);
                    returnResult(false);
                }
                break;
            case R.id.ll_add_work:
                gson = new Gson();
                UserSettingsModel userSettings1 = gson.fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                if (userSettings1 == null || userSettings1.workAddress == null) {
                    workEditIcon.performClick();
                } else {
                    latitude = Double.valueOf(userSettings1.workAddress.lat);
                    longitude = Double.valueOf(userSettings1.workAddress.lng);
                    returnResult(false);
                }
                break;
            case R.id.ll_add_my_location:
                // Location must be available before the stored coordinates are read; otherwise
                // only a toast is shown and no result is returned.
                LocationTracker tracker = new LocationTracker(CabSelectLocationActivity.this);
                if (tracker.isLocationAvailable()) {
                    // getUserCurrentLatLong is called before the two preferences are read;
                    // parseDouble throws if the stored text is empty or not numeric. The result is
                    // flagged as auto-detected.
                    getUserCurrentLatLong();
                    String latitudeStr = sharedPrefManager.getString2("user_current_lattitude");
                    String longitudeStr = sharedPrefManager.getString2("user_current_longitude");
                    latitude = Double.parseDouble(latitudeStr);
                    longitude = Double.parseDouble(longitudeStr);
                    returnResult(true);
                } else {
                    showToast(getResources().getString(R.string.error_enable_location_tag));
                }
                break;
            case R.id.iv_home_address_edit:
                Intent i = new Intent(CabSelectLocationActivity.this, SetHomeWorkLocationActivity.class);
                i.putExtra("type", "HOME");
                // Request codes 1 and 2 tell onActivityResult which row to update.
                startActivityForResult(i, 1);
                break;
            case R.id.iv_work_address_edit:
                i = new Intent(CabSelectLocationActivity.this, SetHomeWorkLocationActivity.class);
                i.putExtra("type", "WORK");
                startActivityForResult(i, 2);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cab_select_location);

        bindViews();
        loadSavedAddresses();
        readFromExtra();

        // The autocomplete fragment is declared in the layout, so it can be found only after
        // setContentView.
        placeAutocompleteFragment = (PlaceAutocompleteFragment) getFragmentManager().findFragmentById(R.id.place_autocomplete_fragment);
        AutocompleteFilter.Builder builder = new AutocompleteFilter.Builder();
        // setCountry restricts suggestions to the given ISO country code.
        builder.setCountry("IN");
        autocompleteFilter = builder.build();
        placeAutocompleteFragment.setFilter(autocompleteFilter);
        placeAutocompleteFragment.setOnPlaceSelectedListener(new com.google.android.gms.location.places.ui.PlaceSelectionListener() {

            @Override
            public void onPlaceSelected(com.google.android.gms.location.places.Place place) {

                // A picked place is returned at once with the auto-detect flag false; only its
                // coordinates are sent, not its address.
                LatLng placeLatLng = place.getLatLng();
                latitude = placeLatLng.latitude;
                longitude = placeLatLng.longitude;
                returnResult(false);
            }


            @Override
            public void onError(Status status) {
                // Errors are only logged, and the screen stays open for another try.
                Log.i("TAG", "An error occurred: " + status);
            }
        });

    }

    @Override
    public void retryNetwork(String tag) {

    }
}
