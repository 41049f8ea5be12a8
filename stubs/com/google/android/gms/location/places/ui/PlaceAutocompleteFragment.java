// Stand-in for com.google.android.gms.location.places.ui.PlaceAutocompleteFragment: a plain search field; the text entered is looked up
// with Android's Geocoder (within the filter's country) and the first match is handed to the listener. No Places server is asked.
package com.google.android.gms.location.places.ui;

import android.app.Fragment;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.places.AutocompleteFilter;
import com.google.android.gms.location.places.Place;
import com.google.android.gms.maps.model.LatLng;

import java.util.List;

public class PlaceAutocompleteFragment extends Fragment {

    private AutocompleteFilter filter;
    private PlaceSelectionListener listener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        EditText input = new EditText(inflater.getContext());
        input.setHint("Search");
        input.setSingleLine(true);
        input.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        input.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                search(v.getText().toString());
                return true;
            }
        });
        return input;
    }

    public void setFilter(AutocompleteFilter filter) {
        this.filter = filter;
    }

    public void setOnPlaceSelectedListener(PlaceSelectionListener listener) {
        this.listener = listener;
    }

    void search(String text) {
        if (listener == null || text.trim().isEmpty()) return;
        try {
            List<Address> found = new Geocoder(getActivity()).getFromLocationName(text, 5);
            // Takes the first of up to five geocoder matches that has a latitude and, when the
            // filter names a country, that country code; the library instead lets the user pick
            // from suggestions.
            for (final Address a : found) {
                if (!a.hasLatitude() || (filter != null && filter.getCountry() != null
                        && !filter.getCountry().equalsIgnoreCase(a.getCountryCode()))) continue;
                listener.onPlaceSelected(new Place() {
                    @Override
                    public LatLng getLatLng() {
                        return new LatLng(a.getLatitude(), a.getLongitude());
                    }
                });
                return;
            }
            listener.onError(new Status(9012, "no place found for " + text, null));
        } catch (Exception e) {
            // Any exception from the lookup is reported as a network error carrying its message.
            listener.onError(new Status(CommonStatusCodes.NETWORK_ERROR, String.valueOf(e.getMessage()), null));
        }
    }
}
