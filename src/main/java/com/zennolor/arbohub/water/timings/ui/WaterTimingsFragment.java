/*
 * A card that shows water timings near a saved place. onResolve sets the header and footer, reads
 * the last looked-up coordinates from AppPreferences and wires "view all" to WaterTimingsActivty.
 * It then either reuses the cached timingItems or requests them from the backend and caches the
 * answer. Without saved coordinates the list stays empty.
 */
package com.zennolor.arbohub.water.timings.ui;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.water.adapter.WaterTimingsAdapter;
import com.zennolor.arbohub.watertimings.model.WaterTimingDataItemModel;
import com.zennolor.arbohub.watertimings.ui.activity.WaterTimingsActivty;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Water timings card of the around-me screen (a PlaceHolderView card, not a Fragment). It lists the
 * timings near the place last looked up on the water timings screen, and "view all" opens that
 * screen there, or at the user's own position when no place was looked up yet.
 */
@Layout(R.layout.item_common_card_rv)
public class WaterTimingsFragment {

    private Context context;
    /**
     * Null until a successful response; once set, later resolves reuse it without a new request.
     */
    private List<WaterTimingDataItemModel> timingItems;

    @com.mindorks.placeholderview.annotations.View(R.id.iv_header)
    AppCompatImageView headerIcon;
    @com.mindorks.placeholderview.annotations.View(R.id.tv_header)
    TextView title;
    @com.mindorks.placeholderview.annotations.View(R.id.tv_footer)
    TextView footer;
    @com.mindorks.placeholderview.annotations.View(R.id.recycler_view)
    RecyclerView recyclerView;

    public WaterTimingsFragment(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        headerIcon.setImageResource(R.drawable.ic_water_timing);
        title.setText(R.string.water_timings_tag);
        footer.setText(R.string.view_all);

        // Saved by WaterTimingsActivty on every load.
        final String lat = AppPreferences.getInstance(context).getString2("last_water_lat");
        // Read once per resolve; the footer tap below uses these captured values.
        final String lng = AppPreferences.getInstance(context).getString2("last_water_long");

        footer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, WaterTimingsActivty.class);
                // If either value is empty, the regular flow starts at the user's position;
                // otherwise the searched flow carries both values under the keys "latitude" and
                // "logitude".
                if (lat.isEmpty() || lng.isEmpty()) {
                    intent.putExtra("from", "regular_flow");
                } else {
                    intent.putExtra("from", "searched_flow");
                    intent.putExtra("latitude", lat);
                    intent.putExtra("logitude", lng);
                }
                context.startActivity(intent);
            }
        });

        // The layout manager is set on every resolve, before any adapter.
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Cached items skip the request.
        if (timingItems != null) {
            recyclerView.setAdapter(new WaterTimingsAdapter(context, timingItems));
            return;
        }
        // With no saved place, no request is made and the card keeps an empty list.
        if (lat.isEmpty() || lng.isEmpty()) {
            return;
        }
        // The service takes longitude first, as WaterTimingsActivty sends it.
        ApiFactory.createBackendAuthApi(context).getWaterTimings(lng + "," + lat).enqueue(new Callback<CommonResponseModel>() {
            @Override
            public void onResponse(Call<CommonResponseModel> call, Response<CommonResponseModel> response) {
                // The list is set only when a body arrives and its status is true; otherwise
                // timingItems stays null, so the next resolve asks again.
                if (response.body() != null && response.body().getStatusModel().isStatus()) {
                    // Cached for later resolves of this card.
                    timingItems = response.body().getCommonDataModel().getWaterTimingDataItemModels();
                    recyclerView.setAdapter(new WaterTimingsAdapter(context, timingItems));
                }
            }

            @Override
            public void onFailure(Call<CommonResponseModel> call, Throwable t) {
            }
        });
    }
}
