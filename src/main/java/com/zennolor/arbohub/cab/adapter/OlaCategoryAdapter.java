package com.zennolor.arbohub.cab.adapter;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ItemBinding;
import com.zennolor.arbohub.cab.model.OlaCategoryModel;
import com.zennolor.arbohub.common.util.EventLogger;

import java.util.List;

/**
 * Ola ride categories for one trip: name, fare range and ETA. A tap books the category in the Ola
 * app, or on Ola's booking page when the app is missing.
 */
public class OlaCategoryAdapter extends RecyclerView.Adapter<OlaCategoryAdapter.CategoryViewHolder> {
    private Context context;
    private List<OlaCategoryModel> categories;
    /**
     * Put into the query text exactly as given, so callers pass plain decimal text such as
     * 12.9716.
     */
    private String srcLat, srcLng, destLat, destLng;

    public OlaCategoryAdapter(Context context, List<OlaCategoryModel> categories, String srcLat, String srcLng, String destLat, String destLng) {
        this.context = context;
        this.categories = categories;
        this.srcLat = srcLat;
        this.srcLng = srcLng;
        this.destLat = destLat;
        this.destLng = destLng;
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row reuses the ItemBinding type for item_ola; the fields below are that binding's
        // views.
        ItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_ola, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        final OlaCategoryModel category = categories.get(position);
        holder.binding.tvSecond.setText(category.getDisplayName());
        holder.binding.tvFirst.setText("\u20B9" + category.getAmount_min() + " - \u20B9" + category.getAmount_max());
        holder.binding.tvThird.setText(category.getEta() + " min");
        // Every row shows the same placeholder drawable; the category carries no icon here.
        holder.binding.ivIcon.setImageResource(R.drawable.ic_default_placeholder);
        holder.binding.rlItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventLogger.logBookACab(context, "Ola");
                // For pickup 12.9/77.6, category c1 and drop 13.0/77.7 this gives
                // lat=12.9&lng=77.6&category=c1&drop_lat=13.0&drop_lng=77.7.
                String query = "lat=" + srcLat + "&lng=" + srcLng + "&category=" + category.getId()
                        + "&drop_lat=" + destLat + "&drop_lng=" + destLng;
                try {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("olacabs://app/launch?landing_page=bk&" + query)));
                } catch (ActivityNotFoundException e) {
                    context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://book.olacabs.com/?" + query)));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; its current size decides how many rows the RecyclerView asks
        // for.
        return categories.size();
    }

    class CategoryViewHolder extends RecyclerView.ViewHolder {
        ItemBinding binding;

        CategoryViewHolder(ItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
