/*
 * Lists Uber products for one trip in a RecyclerView, filling each item_uber row with the
 * product's display name, its price estimate and an ETA. Pickup and dropoff coordinates and
 * addresses are fixed at construction and shared by every row. A row tap logs a booking event,
 * then fires a VIEW intent for an m.uber.com link built from the product id and both ends of the
 * trip. Android picks whichever activity handles that link.
 */
package com.zennolor.arbohub.cab.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.SearchHeaderBinding;
import com.zennolor.arbohub.cab.model.UberRideEstimateModel;
import com.zennolor.arbohub.common.util.EventLogger;

import java.util.List;

/**
 * Uber products for one trip: name, price estimate and ETA. A tap opens Uber's ride link for the
 * product, pickup and dropoff (the app when installed, else the mobile site).
 */
public class UberRideAdapter extends RecyclerView.Adapter<UberRideAdapter.RideViewHolder> {
    private Context context;
    private List<UberRideEstimateModel> rides;
    /**
     * Kept as doubles and turned into text only when a row is tapped.
     */
    private double srcLat, srcLng, destLat, destLng;
    /**
     * Either may be null; the link then carries an empty formatted address rather than the text
     * null.
     */
    private String srcAddress, destAddress;

    public UberRideAdapter(Context context, List<UberRideEstimateModel> rides, double srcLat, double srcLng, double destLat, double destLng, String srcAddress, String destAddress) {
        this.context = context;
        this.rides = rides;
        this.srcLat = srcLat;
        this.srcLng = srcLng;
        this.destLat = destLat;
        this.destLng = destLng;
        this.srcAddress = srcAddress;
        this.destAddress = destAddress;
    }

    @Override
    public RideViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // item_uber is inflated into the SearchHeaderBinding type, whose subtitle, title, footer,
        // icon and container views hold one product.
        SearchHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_uber, parent, false);
        return new RideViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RideViewHolder holder, int position) {
        final UberRideEstimateModel ride = rides.get(position);
        holder.binding.subtitleText.setText(ride.getLocalized_display_name());
        holder.binding.titleText.setText(ride.getEstimate());
        // The ETA is a number of minutes, or the not-available text (UberFragment.fetchEta).
        String eta = ride.getEta();
        // Only an all-digit ETA gets a unit: "4" shows as "4 min", "4.5" or any other text shows
        // unchanged, and null leaves the footer empty.
        holder.binding.footerText.setText(eta != null && eta.matches("\\d+") ? eta + " min" : eta);
        holder.binding.iconImage.setImageResource(R.drawable.ic_default_placeholder);
        holder.binding.containerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logBookACab(context, "Uber");
                // appendQueryParameter percent-encodes keys and values, so pickup[latitude] is
                // sent as pickup%5Blatitude%5D and an address such as "Main St, 5" as
                // Main%20St%2C%205; a coordinate of 12.97 goes out as "12.97".
                Uri uri = Uri.parse("https://m.uber.com/ul/").buildUpon()
                        .appendQueryParameter("action", "setPickup")
                        .appendQueryParameter("product_id", ride.getProduct_id())
                        .appendQueryParameter("pickup[latitude]", String.valueOf(srcLat))
                        .appendQueryParameter("pickup[longitude]", String.valueOf(srcLng))
                        .appendQueryParameter("pickup[formatted_address]", srcAddress == null ? "" : srcAddress)
                        .appendQueryParameter("dropoff[latitude]", String.valueOf(destLat))
                        .appendQueryParameter("dropoff[longitude]", String.valueOf(destLng))
                        .appendQueryParameter("dropoff[formatted_address]", destAddress == null ? "" : destAddress)
                        .build();
                // An ActivityNotFoundException from this start is not caught here, unlike the
                // deep-link attempt in OlaCategoryAdapter.
                context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its size at each call sets the row count.
        return rides.size();
    }

    class RideViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so that onBindViewHolder reaches the row's views through the binding without
         * looking them up.
         */
        SearchHeaderBinding binding;

        RideViewHolder(SearchHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
