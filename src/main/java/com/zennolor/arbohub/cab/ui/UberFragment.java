/*
 * Shows Uber ride estimates with ETAs, plus an Uber ride request button, for a source and
 * destination where a coordinate of 0.0 marks an unset value. onCreateView reads the points and
 * addresses from the arguments, builds the button, and then calls fetchRides if the source is set;
 * setLocation does the same for new points and needs the binding from onCreateView. fetchRides
 * loads the estimates and indexes them by lowercased display name in estimatesByName. Only after
 * that does it call fetchEta, whose callback fills each indexed entry's ETA, sorts by low estimate
 * and installs a new UberRideAdapter. Results of the button's request activity come back through
 * onActivityResult under request code 1, where errors are only logged.
 */
package com.zennolor.arbohub.cab.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.model.LatLng;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.RecyclerListBaseBinding;
import com.zennolor.arbohub.cab.adapter.UberRideAdapter;
import com.zennolor.arbohub.cab.model.UberETAItemModel;
import com.zennolor.arbohub.cab.model.UberETAModel;
import com.zennolor.arbohub.cab.model.UberRideEstimateModel;
import com.zennolor.arbohub.cab.model.UberRidesAvailablityModel;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.uber.sdk.android.core.Deeplink;
import com.uber.sdk.android.core.UberSdk;
import com.uber.sdk.android.core.auth.AuthenticationError;
import com.uber.sdk.android.rides.RideParameters;
import com.uber.sdk.android.rides.RideRequestActivityBehavior;
import com.uber.sdk.android.rides.RideRequestButton;
import com.uber.sdk.android.rides.RideRequestButtonCallback;
import com.uber.sdk.android.rides.RideRequestViewError;
import com.uber.sdk.core.auth.Scope;
import com.uber.sdk.core.client.ServerTokenSession;
import com.uber.sdk.core.client.SessionConfiguration;
import com.uber.sdk.rides.client.error.ApiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * UberCab Class
 *
 */
public class UberFragment extends Fragment {

    /**
     * This fragment's most recently created button. Each setupRideWidget call replaces it.
     */
    public RideRequestButton rideWidget;
    /**
     * Both addresses come from the arguments and are only passed on to the adapter, so a missing
     * key leaves them null.
     */
    public String srcAddress="";
    public String destAddress="";
    //Binding of fragment layout
    RecyclerListBaseBinding binding;
    /**
     * Replaced by a new adapter on each non-empty ETA response.
     */
    UberRideAdapter adapter;
    /**
     * These are compared to 0.0 exactly, and only a source with both coordinates at 0.0 counts as
     * unset.
     */
    private double srcLat = 0.0;
    private double srcLng = 0.0;
    private double destLat = 0.0;
    private double destLng = 0.0;


    /**
     * Holds the rides response's estimate list after fetchRides, and is rebuilt from
     * estimatesByName and sorted in fetchEta before it goes to the adapter.
     */
    private List<UberRideEstimateModel> estimates=new ArrayList<>();
    /**
     * Keyed by lowercased display name and cleared on each non-empty rides response, so only
     * names from the latest response are listed with the new ETA data.
     */
    private HashMap<String,UberRideEstimateModel> estimatesByName=new HashMap<>();

    /**
     * Fetches eta information of the rides available
     */


    private void fetchEta() {
        // ETAs are requested for the source point only, and the destination plays no part in this
        // call.
        ApiFactory.createUberApi(getContext())
                .getUberETA(srcLat,srcLng)
                .enqueue(new Callback<UberETAModel>() {
                    @Override
                    public void onResponse(Call<UberETAModel> call, Response<UberETAModel> response) {

                        // The refresh indicator is stopped here, at the second request of the
                        // chain, and not in the rides callbacks.
                        LocationMapActivity.swipeRefreshLayout.setRefreshing(false);

                        try {
                            if (!response.body().getUberETAModels().isEmpty()) {

                                List<UberRideEstimateModel> estimateModels = new ArrayList<>();

                                List<UberETAItemModel> etaModels = response.body().getUberETAModels();
                                HashMap<String, UberETAItemModel> etaModelByName = new HashMap<>();

                                for (UberETAItemModel e : etaModels) {
                                    // ETA items are keyed by lowercased localized display name to
                                    // line up with estimatesByName, and a repeated name keeps the
                                    // last item.
                                    etaModelByName.put(e.getLocalized_display_name().toLowerCase(), e);
                                }


                                // merging ride availability and eta
                                for (String key : estimatesByName.keySet()) {

                                    // Each indexed estimate gets the matching ETA item's estimate
                                    // divided by 60 with integer division, or the not-available
                                    // string when no item shares its name. Example: 330 becomes
                                    // "5" and 59 becomes "0". getContext is needed for that
                                    // string, so the fragment must still be attached.
                                    if (etaModelByName.containsKey(key)) {
                                        int etaSec = etaModelByName.get(key).getEstimate();
                                        int etaMin = etaSec / 60;
                                        estimatesByName.get(key).setEta(String.valueOf(etaMin));
                                    } else {
                                        estimatesByName.get(key).setEta(getContext().getString(R.string.not_available_tag));
                                    }

                                }


                                // The list is rebuilt from the map, so it holds one entry per
                                // distinct lowercased name from the latest rides response.
                                estimates.clear();

                                for (String key : estimatesByName.keySet()) {
                                    estimates.add(estimatesByName.get(key));
                                }

                                // sorting by price

                                Collections.sort(estimates, new Comparator<UberRideEstimateModel>() {
                                    @Override
                                    public int compare(UberRideEstimateModel lhs, UberRideEstimateModel rhs) {
                                        // Sorts ascending by low estimate through int subtraction,
                                        // so low estimates of 12 and 8 put the 8 ride first.
                                        return lhs.getLow_estimate() - rhs.getLow_estimate();
                                    }
                                });


                                // setting up recycler view
                                adapter = new UberRideAdapter(getContext(),estimates,srcLat,srcLng,destLat,destLng,srcAddress,destAddress);
                                // fetchRides already made the list visible and gave it a layout
                                // manager, so setting the adapter is enough to show the rows.
                                binding.listView.setAdapter(adapter);

                                binding.headerLayout.setVisibility(View.GONE);
                            } else {
                                // An empty ETA list hides the estimates and shows the header, the
                                // same view as an empty rides response.
                                binding.listView.setVisibility(View.GONE);
                                binding.headerLayout.setVisibility(View.VISIBLE);
                                binding.emptyText.setVisibility(View.GONE);
                            }
                            binding.footerLayout.setVisibility(View.GONE);
                        } catch (Exception e) {
                            // An exception such as a null body hides the list and shows the empty
                            // text, leaving the header as it was.
                            e.printStackTrace();
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UberETAModel> call, Throwable t) {
                        LocationMapActivity.swipeRefreshLayout.setRefreshing(false);
                        // A failed ETA request is logged and ends on the empty text, even though
                        // the rides request succeeded.
                        Log.e("FAILED",t.toString());

                        binding.footerLayout.setVisibility(View.GONE);
                        binding.listView.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Fetches the ride availability
     */
    private void fetchRides() {

        // The footer is shown while the rides request runs, and each path of its callbacks hides
        // it again.
        binding.footerLayout.setVisibility(View.VISIBLE);

        // Here either zero destination coordinate triggers the substitution, unlike a check on
        // latitude alone. The point comes from BaseActivity.getDestinationPoint with the arguments
        // 90 and 5 and is stored in the fields used by the request and the adapter. Both callers
        // run setupRideWidget before this, so the button keeps the destination it had then.
        if ((destLat == 0.0 || destLng == 0.0) && (srcLat != 0.0 || srcLng != 0.0)) {
            LatLng latLng0 = new LatLng(srcLat, srcLng);
            latLng0 = BaseActivity.getDestinationPoint(latLng0, 90, 5);
            destLat = latLng0.latitude;
            destLng = latLng0.longitude;
        }


        // The rides call is built by createUberApiAlt, while the ETA call uses createUberApi.
        ApiFactory.createUberApiAlt(getContext())
                .getUberRides(srcLat,srcLng,destLat,destLng)
                .enqueue(new Callback<UberRidesAvailablityModel>() {
                    @Override
                    public void onResponse(Call<UberRidesAvailablityModel> call, Response<UberRidesAvailablityModel> response) {
                        try {

                            binding.footerLayout.setVisibility(View.GONE);
                            // Status 200 with an empty list and status 422 both show the header,
                            // and any other status shows the empty text.
                            if (response.code() == 200) {
                                if (response.body().getUberRideEstimateModels().isEmpty()) {
                                    binding.emptyText.setVisibility(View.GONE);
                                    binding.listView.setVisibility(View.GONE);
                                    binding.headerLayout.setVisibility(View.VISIBLE);
                                } else {

                                    binding.emptyText.setVisibility(View.GONE);
                                    binding.headerLayout.setVisibility(View.GONE);
                                    binding.listView.setVisibility(View.VISIBLE);

                                    // setting up recycler view
                                    LinearLayoutManager lm = new LinearLayoutManager(getContext());
                                    binding.listView.setLayoutManager(lm);

                                    estimates = response.body().getUberRideEstimateModels();

                                    // The map is cleared so names from an earlier response are not
                                    // merged again, and a repeated lowercased name keeps the last
                                    // estimate. fetchEta is called only after the map is filled,
                                    // because its callback reads nothing but this map.
                                    estimatesByName.clear();
                                    for (int i = 0; i < estimates.size(); i++) {
                                        estimatesByName.put(estimates.get(i).getLocalized_display_name().toLowerCase(), estimates.get(i));
                                    }

                                    // Fetching eta of the rides available
                                    fetchEta();
                                }
                            } else if(response.code()==422){
                                binding.listView.setVisibility(View.GONE);
                                binding.emptyText.setVisibility(View.GONE);
                                binding.headerLayout.setVisibility(View.VISIBLE);
                            }
                            else {

                                binding.listView.setVisibility(View.GONE);
                                binding.emptyText.setVisibility(View.VISIBLE);
                                binding.headerLayout.setVisibility(View.GONE);

                            }
                        } catch (Exception e) {
                            // Any exception while handling the response, such as a null body with
                            // status 200, calls BaseActivity.updateUberToken before showing the
                            // empty text.
                            BaseActivity.updateUberToken();
                            e.printStackTrace();
                            binding.footerLayout.setVisibility(View.GONE);
                            binding.listView.setVisibility(View.GONE);
                            binding.emptyText.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onFailure(Call<UberRidesAvailablityModel> call, Throwable t) {
                        binding.footerLayout.setVisibility(View.GONE);
                        binding.listView.setVisibility(View.GONE);
                        binding.emptyText.setVisibility(View.VISIBLE);
                    }
                });
    }

    /**
     * Reads the location data stored in Bundle and initialize variables
     */
    private void readArguments() {
        // getting arguments
        Bundle bundle = getArguments();
        // Double.valueOf throws when a coordinate key is missing or not numeric, so all four keys
        // must hold parseable numbers and getArguments must be non-null.
        srcLat = Double.valueOf(bundle.getString("user_src_lat"));
        srcLng = Double.valueOf(bundle.getString("user_src_lng"));
        destLat = Double.valueOf(bundle.getString("user_dest_lat"));
        destLng = Double.valueOf(bundle.getString("user_dest_lng"));
        srcAddress=bundle.getString("user_src_addr");
        destAddress=bundle.getString("user_dest_addr");
    }

    /**
     * Sets up the Uber ride request widget
     */
    private void setupRideWidget(){
        // Each call initializes the SDK again and replaces the earlier button in loadingLayout.
        SessionConfiguration.Builder builder=new SessionConfiguration.Builder();
        // The configuration carries the client id, server token, redirect, the ride-widget and
        // request scopes, and the production environment. The same built config backs the
        // server-token session, UberSdk.initialize and the request behavior below.
        builder.setClientId("YOUR_UBER_CLIENT_ID");
        builder.setServerToken("YOUR_UBER_SERVER_TOKEN");
        builder.setRedirectUri("http://localhost:3000/callback");
        builder.setScopes(Arrays.asList(new Scope[]{Scope.RIDE_WIDGETS, Scope.REQUEST}));
        builder.setEnvironment(SessionConfiguration.Environment.PRODUCTION);

        SessionConfiguration config=builder.build();
        ServerTokenSession session=new ServerTokenSession(config);


        // Initialising the Uber SDK with the configuration
        UberSdk.initialize(config);





        //Defining ride request parameters
        RideParameters.Builder p= new RideParameters.Builder();
        // Pickup and dropoff take the fields as they are at this moment, with empty strings for
        // the two text arguments of each.
        p.setPickupLocation(srcLat, srcLng, "", "");
        p.setDropoffLocation(destLat, destLng, "", "");
        final RideParameters ep= p.build();


        //Instantiating a Ride Request Widget
        if (rideWidget != null) {
            // The earlier button is removed first, so repeated calls leave one button in
            // loadingLayout.
            binding.loadingLayout.removeView(rideWidget);
        }
        rideWidget=new RideRequestButton(getContext());

        // When the deeplink cannot be followed, the button uses the mobile-web fallback.
        rideWidget.setDeeplinkFallback(Deeplink.Fallback.MOBILE_WEB);

        binding.loadingLayout.addView(rideWidget);

        //Binding a RideParameters instance with the ride request widget
        rideWidget.setRideParameters(ep);
        //Binding the server token session with the ride request widget
        rideWidget.setSession(session);

        //ride request widget can display ride related metadata information, if provided
        rideWidget.setCallback(new RideRequestButtonCallback() {
            @Override
            public void onRideInformationLoaded() {

            }

            @Override
            public void onError(ApiError aerror) {
                Log.e("TAG","Error obtaining Metadata");

            }

            @Override
            public void onError(Throwable error) {
                Log.e("TAG","Error obtaining Metadata",error);
            }
        });

        // Asks the button to load its ride information; the callback above ignores success and
        // only logs either kind of error.
        rideWidget.loadRideInformation();


        // The request code 1 given here is the value that onActivityResult checks, and the
        // behavior is bound to the host activity.
        RideRequestActivityBehavior loginManager =
                new RideRequestActivityBehavior(
                        getActivity(),
                        1,
                        config
                );
        rideWidget.setRequestBehavior(loginManager);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            // A result code of 0 equals Activity.RESULT_CANCELED. The authentication error extra
            // is checked before the ride request error extra, and only the first one present is
            // logged, lowercased. Every other result is ignored.
            if (resultCode == 0 && data != null) {
                if (data.getSerializableExtra("authentication_error") != null) {
                    Log.e("ERROR_LOG_TAG", "Error occurred during authentication: " + ((AuthenticationError) data.getSerializableExtra("authentication_error")).toString().toLowerCase());
                } else if (data.getSerializableExtra("ride_request_error") != null) {
                    Log.e("ERROR_LOG_TAG", "Error occurred in the Ride Request Widget: " + ((RideRequestViewError) data.getSerializableExtra("ride_request_error")).toString().toLowerCase());
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_uber, container, false);


        // The footer is shown from the start, and the rides callbacks hide it.
        binding.footerLayout.setVisibility(View.VISIBLE);

        // getting arguments
        readArguments();

        // The button is built even when the source is 0.0, although no rides are fetched in that
        // case.
        setupRideWidget();


        // Fetching the ride availability using apis
        if (srcLat != 0.0 || srcLng != 0.0) {
            fetchRides();
        }


        return binding.getRoot();
    }

    // Updates the source and destination, sets up the widget and fetches the rides again
    public void setLocation(double src_lat, double src_lng, double dest_lat, double dest_lng) {
        // Unlike the string coordinates of the Ola list, these stay doubles, so the zero checks
        // compare numbers directly.
        this.srcLat = src_lat;
        this.srcLng = src_lng;
        this.destLat = dest_lat;
        this.destLng = dest_lng;

        // Replaces the ride button with one for the new points before fetching, and needs binding
        // from onCreateView.
        setupRideWidget();

        // Fetching the ride availability using apis
        if (this.srcLat != 0.0 || this.srcLng != 0.0) {
            fetchRides();
        }
    }
}
