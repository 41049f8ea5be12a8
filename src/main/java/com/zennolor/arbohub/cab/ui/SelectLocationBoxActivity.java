/*
 * Collects a source and a destination for a cab ride and opens BookCabActivity with them. The view
 * with id et_source_location opens LocationMapActivity with request code 1,
 * et_destination_location with code 2, and onActivityResult stores the returned coordinates in the
 * matching fields. On start the source coordinates come from the stored current position and are
 * reverse-geocoded. The confirm button is shown only when both text fields hold non-blank text,
 * checked in onCreate and again in onResume.
 */
package com.zennolor.arbohub.cab.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.LocationFormBaseBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;

import java.util.List;
import java.util.Locale;

public class SelectLocationBoxActivity extends BaseActivity implements View.OnClickListener {
    LocationFormBaseBinding binding;
    ImageView backArrow;
    TextView headerText;

    /**
     * All four start at 0 and are sent as "0.0" when nothing was picked.
     */
    double sourceLatitude = 0, sourceLongitude = 0, destLatitude = 0, destLongitude = 0;

    /**
     * Asks the platform Geocoder for at most one result and writes its first address line into
     * destinationEdit. An empty result list makes get(0) throw; that, like a Geocoder I/O failure,
     * is caught and printed, leaving the field unchanged.
     */
    public void updateAddressFromLatLng(double latitude, double longitude) {
        try {
            Geocoder geocoder = new Geocoder(SelectLocationBoxActivity.this, Locale.getDefault());
            List<Address> addresses = geocoder.getFromLocation(latitude, longitude, 1);
            String address = addresses.get(0).getAddressLine(0);
            String city = addresses.get(0).getLocality();
            String state = addresses.get(0).getAdminArea();
            String country = addresses.get(0).getCountryName();
            String postalCode = addresses.get(0).getPostalCode();
            String knownName = addresses.get(0).getFeatureName();
            binding.destinationEdit.setText(address);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 stores source coordinates and code 2 destination ones; the address text goes to
        // destinationEdit for code 1 and to sourceEdit for code 2. Results other than RESULT_OK
        // change nothing.
        if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                String address = data.getStringExtra("address");
                sourceLatitude = data.getDoubleExtra("latitude", 0);
                sourceLongitude = data.getDoubleExtra("logitude", 0);
                binding.destinationEdit.setText(address);
            }
        } else if (requestCode == 2) {
            if (resultCode == RESULT_OK) {
                String address = data.getStringExtra("address");
                destLatitude = data.getDoubleExtra("latitude", 0);
                destLongitude = data.getDoubleExtra("logitude", 0);
                binding.sourceEdit.setText(address);
            }
        }
    }

    public void openLocationMap(int requestCode) {
        Intent i = new Intent(SelectLocationBoxActivity.this, LocationMapActivity.class);
        // The request code is also put into the intent, so the map screen can read it.
        i.putExtra("REQUEST_CODE", requestCode);
        startActivityForResult(i, requestCode);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.et_source_location:
                openLocationMap(1);
                break;
            case R.id.et_destination_location:
                openLocationMap(2);
                break;
            case R.id.tv_confirm:
                // Only the four coordinates are forwarded, as strings, e.g. 12.5 becomes "12.5";
                // BookCabActivity then leaves both address fields empty.
                Intent i = new Intent(SelectLocationBoxActivity.this, BookCabActivity.class);
                i.putExtra("user_src_lat", String.valueOf(sourceLatitude));
                i.putExtra("user_src_lng", String.valueOf(sourceLongitude));
                i.putExtra("user_dest_lat", String.valueOf(destLatitude));
                i.putExtra("user_dest_lng", String.valueOf(destLongitude));
                startActivity(i);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_location_box);

        binding = DataBindingUtil.setContentView(SelectLocationBoxActivity.this, R.layout.activity_select_location_box);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        getUserCurrentLatLong();
        // The source starts at the stored current position. With none stored (location off) it
        // stays empty, to be picked on the map.
        if (!sharedPrefManager.getString2("user_current_lattitude").isEmpty()) {
            // Double.valueOf throws if the stored text is not numeric; the longitude preference is
            // read without its own empty check.
            sourceLatitude = Double.valueOf(sharedPrefManager.getString2("user_current_lattitude"));
            sourceLongitude = Double.valueOf(sharedPrefManager.getString2("user_current_longitude"));
            updateAddressFromLatLng(sourceLatitude, sourceLongitude);
        }

        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        headerText = (TextView) findViewById(R.id.tv_header);

        backArrow.setOnClickListener(this);
        headerText.setText(getResources().getString(R.string.cab_booking_tag));

        binding.sourceEdit.setOnClickListener(this);
        binding.destinationEdit.setOnClickListener(this);
        binding.confirmText.setOnClickListener(this);

        // trim makes whitespace-only text count as empty.
        if (!binding.destinationEdit.getText().toString().trim().isEmpty() && !binding.sourceEdit.getText().toString().trim().isEmpty()) {
            binding.confirmText.setVisibility(View.VISIBLE);
        } else {
            binding.confirmText.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // onActivityResult runs before onResume, so fields filled from the map screen reveal the
        // button as soon as the user comes back.
        if (!binding.destinationEdit.getText().toString().trim().isEmpty() && !binding.sourceEdit.getText().toString().trim().isEmpty()) {
            binding.confirmText.setVisibility(View.VISIBLE);
        } else {
            binding.confirmText.setVisibility(View.GONE);
        }
    }

    @Override
    public void retryNetwork(String tag) {

    }
}
