/*
 * Shows Ola cab options for a source and destination held as coordinate strings, where the literal
 * "0.0" marks an unset value. onCreateView reads the four points from the arguments, and
 * setLocation replaces them later. Either one calls fetchRides only when the source is set, and
 * both need the layout binding that onCreateView creates. fetchRides requests availability, and
 * its callback joins the response's fare estimates to its categories by category key, sorts the
 * merged entries by minimum fare and hands them to an OlaCategoryAdapter with the same four
 * points. Each outcome switches among the list, the no-cabs layout and the server-down text, and
 * stops the swipe refresh held statically by LocationMapActivity.
 */
package com.zennolor.arbohub.cab.ui;

import android.content.Context;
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
import com.zennolor.arbohub.binding.CabsListBinding;
import com.zennolor.arbohub.cab.adapter.OlaCategoryAdapter;
import com.zennolor.arbohub.cab.model.OlaCategoryModel;
import com.zennolor.arbohub.cab.model.OlaRideAvailabilityModel;
import com.zennolor.arbohub.cab.model.OlaRideEstimateModel;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fragment listing the available Ola rides
 *
 */
public class OlaFragment extends Fragment {

    //Binding of fragment layout
    CabsListBinding binding;


    /**
     * All four coordinates stay strings, and the checks below compare them to the exact text
     * "0.0", so a value such as "0" or "0.00" counts as set.
     */
    private String srcLat = "0.0";
    private String srcLng = "0.0";
    private String destLat = "0.0";
    private String destLng = "0.0";


    /**
     * Constructor
     */
    public OlaFragment() {

        new HashMap<>();

        Log.e("TAG", "TEST");
    }

    /**
     * Fetches the ride availability
     */
    private void fetchRides() {

        // Progress is shown before the request, and both callbacks hide it again.
        binding.progressLayout.setVisibility(View.VISIBLE);

        // Only destLat is tested for the unset marker, while the source counts as set if either of
        // its coordinates differs from "0.0". The derived point comes from
        // BaseActivity.getDestinationPoint with the arguments 90 and 5. It is written back into
        // the fields, so the adapter receives it and a later call reuses it. Example: srcLat
        // "12.9", srcLng "77.6" and destLat "0.0" derive a destination, while a source of
        // "0.0","0.0" leaves the destination unchanged. Double.parseDouble throws if a source
        // string is not numeric.
        if (destLat.equalsIgnoreCase("0.0") && (!srcLat.equalsIgnoreCase("0.0") || !srcLng.equalsIgnoreCase("0.0"))) {
            LatLng latLng0 = new LatLng(Double.parseDouble(srcLat), Double.parseDouble(srcLng));
            latLng0 = BaseActivity.getDestinationPoint(latLng0, 90, 5);

            destLat = String.valueOf(latLng0.latitude);
            destLng = String.valueOf(latLng0.longitude);
        }

        ApiFactory.createOlaApi(getContext())
                .getOlaRides(srcLat, srcLng, destLat, destLng)
                .enqueue(new Callback<OlaRideAvailabilityModel>() {
                    @Override
                    public void onResponse(Call<OlaRideAvailabilityModel> call, Response<OlaRideAvailabilityModel> response) {
                        binding.progressLayout.setVisibility(View.GONE);
                        // The refresh layout is a static field of LocationMapActivity, so that
                        // activity must have set it before a response arrives; this line runs
                        // outside the try block.
                        LocationMapActivity.swipeRefreshLayout.setRefreshing(false);

                        try {

                            // A single category whose display name is "Outstation", ignoring case,
                            // is shown as no cabs. A null body or category list throws here and is
                            // handled by the catch below.
                            if (response.body().getCategoryModelList().size() == 1 && response.body().getCategoryModelList().get(0).getDisplayName().equalsIgnoreCase("Outstation")) {
                                binding.cabsRecycler.setVisibility(View.GONE);
                                binding.noCabsLayout.setVisibility(View.VISIBLE);
                            }
                            else if (!response.body().getCategoryModelList().isEmpty()) {
                                binding.serverDownText.setVisibility(View.GONE);

                                binding.cabsRecycler.setVisibility(View.VISIBLE);
                                binding.noCabsLayout.setVisibility(View.GONE);

                                List<OlaRideEstimateModel> el = response.body().getEstimateModelList();
                                List<OlaCategoryModel> cl = response.body().getCategoryModelList();

                                List<OlaCategoryModel> lrideModels = new ArrayList<>();

                                HashMap<String, OlaRideEstimateModel> elmap=new HashMap<>();
                                HashMap<String,OlaCategoryModel > clmap=new HashMap<>();

                                for (OlaRideEstimateModel e : el) {
                                    // An estimate is dropped only when its minimum and maximum are
                                    // both zero and it has no ETA. The rest are keyed by their raw
                                    // category string, and a later estimate with the same category
                                    // replaces an earlier one.
                                    if (e.getAmount_min() != 0 || e.getAmount_max() != 0 || e.getEta() != null)
                                        elmap.put(e.getCategory(), e);
                                }

                                for(OlaCategoryModel e: cl){
                                    // Category ids are lowercased but estimate categories are not,
                                    // so an estimate joins a category only when its category
                                    // string equals the lowercased id. For example, id "Mini"
                                    // matches category "mini" but not "Mini".
                                    clmap.put(e.getId().toLowerCase(),e);
                                }



                                // Each match becomes a new model that takes its ETA, display name
                                // and id from the category and its fare range from the estimate.
                                // Estimates without a matching category are left out. Example:
                                // category "Mini" with some ETA, plus estimate "mini" at 100 to
                                // 150, yields Mini with that ETA and a range of 100 to 150.
                                for (String key : elmap.keySet()){

                                    if(clmap.containsKey(key)){

                                        OlaCategoryModel t=new OlaCategoryModel();
                                        t.setEta(clmap.get(key).getEta());
                                        t.setAmount_min(elmap.get(key).getAmount_min());
                                        t.setAmount_max(elmap.get(key).getAmount_max());
                                        t.setDisplayName(clmap.get(key).getDisplayName());
                                        t.setId(clmap.get(key).getId());
                                        lrideModels.add(t);
                                    }


                                }

                                Collections.sort(lrideModels, new Comparator<OlaCategoryModel>() {
                                    @Override
                                    public int compare(OlaCategoryModel lhs, OlaCategoryModel rhs) {
                                        // Sorts ascending by minimum fare through int subtraction,
                                        // so entries at 150 and 100 end up as 100 then 150. Ties
                                        // keep the HashMap iteration order, which is unspecified.
                                        return lhs.getAmount_min() - rhs.getAmount_min();
                                    }
                                });

                                // Copying through a LinkedHashSet drops entries that
                                // OlaCategoryModel's equals treats as duplicates and keeps the
                                // sorted order of the first occurrences.
                                LinkedHashSet<OlaCategoryModel> uniqueData = new LinkedHashSet<OlaCategoryModel>(lrideModels);
                                lrideModels.clear();
                                lrideModels.addAll(uniqueData);

                                // A new adapter is built on every response and carries the points
                                // used for this request, including any derived destination.
                                OlaCategoryAdapter adapter = new OlaCategoryAdapter(getContext(),lrideModels,srcLat,srcLng,destLat,destLng);

                                LinearLayoutManager lm = new LinearLayoutManager(getContext());


                                // setting up recycler view
                                binding.cabsRecycler.setLayoutManager(lm);
                                binding.cabsRecycler.setAdapter(adapter);
                            } else {
                                // An empty category list shows the no-cabs layout, while the list
                                // and the server-down text keep whatever visibility they already
                                // had.
                                binding.noCabsLayout.setVisibility(View.VISIBLE);
                            }




                        } catch (Exception e) {
                            e.printStackTrace();

                            // After any exception above, a null category list is shown as no cabs
                            // and an existing list as a server problem. If the body itself is
                            // null, this check throws and the inner catch shows the server-down
                            // text.
                            try {
                                if (response.body().getCategoryModelList() == null) {
                                    binding.cabsRecycler.setVisibility(View.GONE);
                                    binding.noCabsLayout.setVisibility(View.VISIBLE);
                                    binding.serverDownText.setVisibility(View.GONE);
                                } else {
                                    binding.noCabsLayout.setVisibility(View.GONE);
                                    binding.cabsRecycler.setVisibility(View.GONE);
                                    binding.serverDownText.setVisibility(View.VISIBLE);
                                }
                            }catch (Exception ex){
                                binding.noCabsLayout.setVisibility(View.GONE);
                                binding.cabsRecycler.setVisibility(View.GONE);
                                binding.serverDownText.setVisibility(View.VISIBLE);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<OlaRideAvailabilityModel> call, Throwable t) {
                        // A network or conversion failure hides progress and the list and shows
                        // the server-down text, leaving the no-cabs layout as it was.
                        LocationMapActivity.swipeRefreshLayout.setRefreshing(false);

                        binding.progressLayout.setVisibility(View.GONE);
                        binding.cabsRecycler.setVisibility(View.GONE);
                        binding.serverDownText.setVisibility(View.VISIBLE);
                    }

                });

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ola, container, false);


        // getting arguments
        Bundle bundle = getArguments();
        // getArguments must be non-null. A missing source key makes the check below throw, and a
        // missing destination key makes fetchRides throw once it runs.
        srcLat = bundle.getString("user_src_lat");
        srcLng = bundle.getString("user_src_lng");
        destLat = bundle.getString("user_dest_lat");
        destLng = bundle.getString("user_dest_lng");


        // Fetching the ride availability using apis
        if (!srcLat.equalsIgnoreCase("0.0") || !srcLng.equalsIgnoreCase("0.0")) {
            // No request is made when both source coordinates are "0.0", so the layout stays as
            // inflated.
            fetchRides();
        }


        return binding.getRoot();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    // Updates the source and destination and fetches the rides again
    public void setLocation(double src_lat, double src_lng, double dest_lat, double dest_lng) {
        // String.valueOf turns 0 into "0.0", which matches the unset marker. So setLocation(0, 0,
        // ...) makes no request, and a destination latitude of 0 is replaced in fetchRides.
        this.srcLat = String.valueOf(src_lat);
        this.srcLng = String.valueOf(src_lng);
        this.destLat = String.valueOf(dest_lat);
        this.destLng = String.valueOf(dest_lng);

        // Fetching the ride availability using apis

        if (!srcLat.equalsIgnoreCase("0.0") || !srcLng.equalsIgnoreCase("0.0")) {
            // fetchRides touches binding at once, so setLocation must not be called before
            // onCreateView.
            fetchRides();
        }
    }
}
