/*
 * Feeds a RecyclerView with one row per app, showing the app's icon, its name and a readable
 * foreground time. Each row view is inflated from item_phone_stats, and its three views are looked
 * up once in AppViewHolder. onBindViewHolder reads the model at that position and formats its
 * millisecond time as minutes, hours and minutes, or days.
 */
package com.zennolor.arbohub.phoneStats.ui.apps;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.phoneStats.ui.model.PhoneStatsAppModel;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class PhoneUsageAdapter extends RecyclerView.Adapter<PhoneUsageAdapter.AppViewHolder> {

    private List<PhoneStatsAppModel> appModels;

    public PhoneUsageAdapter(Context context, List<PhoneStatsAppModel> Items) {
        super();
        // Keeps the caller's list itself, not a copy. getItemCount reads its size on each call.
        appModels = Items;
    }

    @Override
    public PhoneUsageAdapter.AppViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phone_stats, parent, false);
        return new AppViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PhoneUsageAdapter.AppViewHolder holder, int position) {
        holder.appNameText.setText(appModels.get(position).getmAppName());
        // The model's foreground time is a boxed Long, so one left unset unboxes null here and
        // throws.
        holder.appTimeText.setText(formatForegroundTime(appModels.get(position).getmAppForegroundTime()));
        holder.appIconView.setImageDrawable(appModels.get(position).getmAppIcon());
    }

    @Override
    public int getItemCount() {
        return appModels.size();
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {
        private TextView appNameText;
        private TextView appTimeText;
        private ImageView appIconView;

        public AppViewHolder(View itemView) {
            super(itemView);
            appNameText = itemView.findViewById(R.id.tv_appName);
            appTimeText = itemView.findViewById(R.id.tv_appTime);
            appIconView = itemView.findViewById(R.id.iv_app_icon);
        }
    }

    /**
     * Chooses the unit by total minutes. For example, 5,400,000 ms is 90 minutes, which gives "1
     * hrs, 30 mins". 100,000,000 ms is 1,666 minutes, which gives "1 days", since the days are
     * floored. Anything under a minute gives "0 mins".
     */
    private String formatForegroundTime(long lastTimeUsed) {
        long hours, days;
        long minutes = TimeUnit.MILLISECONDS.toMinutes(lastTimeUsed);
        days = TimeUnit.MILLISECONDS.toDays(lastTimeUsed);
        hours = TimeUnit.MILLISECONDS.toHours(lastTimeUsed);

        if (minutes < 60) {
            return String.format("%d mins", minutes);
        } else if (minutes < 1440) {
            return String.format("%d hrs, %d mins", (minutes / 60), (minutes % 60));
        } else
            return String.format("%d days", (minutes / 1440));
    }
}
