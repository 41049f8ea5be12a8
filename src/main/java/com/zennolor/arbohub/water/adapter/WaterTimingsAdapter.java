/*
 * Adapts a list of water supply timings to a RecyclerView. onCreateViewHolder inflates the row
 * layout once per holder, and TimingViewHolder looks up its three text views once.
 * onBindViewHolder fills those views from the item at the bound position.
 */
package com.zennolor.arbohub.water.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.watertimings.model.WaterDayTagModel;
import com.zennolor.arbohub.watertimings.model.WaterTimingDataItemModel;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per supply: the locality and its area, the hours from and to, and the days it runs.
 */
public class WaterTimingsAdapter extends RecyclerView.Adapter<WaterTimingsAdapter.TimingViewHolder> {

    private List<WaterTimingDataItemModel> timingItems;

    public WaterTimingsAdapter(Context context, List<WaterTimingDataItemModel> items) {
        super();
        // Keeps the caller's list itself, and getItemCount reads it directly, so it must not be
        // null; the context argument is not kept.
        timingItems = items;
    }

    @Override
    public TimingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_water_timing, parent, false);
        return new TimingViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TimingViewHolder holder, int position) {
        WaterTimingDataItemModel item = timingItems.get(position);
        // Locality first, then location, e.g. "Sector 5" and "North" give "Sector 5, North".
        holder.locationText.setText(item.getLocality() + ", " + item.getLocation());
        // Joined with a spaced dash, e.g. "06:00" and "08:00" give "06:00 - 08:00".
        holder.timeText.setText(item.getTime_from() + " - " + item.getTime_to());
        List<String> days = new ArrayList<>();
        // Null day tags give an empty day text instead of failing; tags keep their list order,
        // e.g. "Mon" and "Thu" give "Mon, Thu".
        if (item.getDay_tags() != null) {
            for (WaterDayTagModel dayTag : item.getDay_tags()) {
                days.add(dayTag.getTag());
            }
        }
        holder.dayText.setText(TextUtils.join(", ", days));
    }

    @Override
    public int getItemCount() {
        return timingItems.size();
    }

    /**
     * Holds the three views so that binding does not search the row again.
     */
    public class TimingViewHolder extends RecyclerView.ViewHolder {
        private TextView locationText;
        private TextView timeText;
        private TextView dayText;

        public TimingViewHolder(View itemView) {
            super(itemView);
            locationText = itemView.findViewById(R.id.tv_location);
            timeText = itemView.findViewById(R.id.tv_time);
            dayText = itemView.findViewById(R.id.tv_day);
        }
    }
}
