/*
 * Shows a list of daily forecast models as rows, one row per element, all inflated from one item
 * layout. onCreateViewHolder inflates a row, and the holder looks up its four views once.
 * onBindViewHolder then fills them from the day at that position: weekday, maximum and minimum
 * temperature, and an icon loaded from a URL built on the configured base URL. The list is the
 * caller's and is read again on every bind and count.
 */
package com.zennolor.arbohub.weather.adapter;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.accuweather.models.AccuWeatherDayDataModel;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.ViewUtils;

import java.util.List;

/**
 * The home weather card's forecast row: one day each, with its weekday, icon, and maximum and
 * minimum temperature.
 */
public class WeatherDayAdapter extends RecyclerView.Adapter<WeatherDayAdapter.DayViewHolder> {
    private Context context;
    private List<AccuWeatherDayDataModel> days;

    public WeatherDayAdapter(Context context, List<AccuWeatherDayDataModel> days) {
        this.context = context;
        this.days = days;
    }

    @Override
    public DayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row the parent's layout params and
        // lets RecyclerView attach the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_accu_weather, parent, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DayViewHolder holder, int position) {
        AccuWeatherDayDataModel day = days.get(position);
        // EpochDate is in seconds.
        holder.dayText.setText(DateTimeUtils.getDayOfWeekName(day.getEpochDate() * 1000L));
        // Each temperature is its value, a degree sign and its unit joined as they come, so a
        // value printed as 31 with unit C reads 31°C.
        holder.maxText.setText(day.getAccuWeatherTemperatureModel().getAccuTempMaxModel().getValue() + "\u00B0" + day.getAccuWeatherTemperatureModel().getAccuTempMaxModel().getUnit());
        holder.minText.setText(day.getAccuWeatherTemperatureModel().getAccuTempMinModel().getValue() + "\u00B0" + day.getAccuWeatherTemperatureModel().getAccuTempMinModel().getUnit());
        // With no day model, this bind sets neither the icon image nor its content description.
        if (day.getAccuDayModel() != null) {
            // Icon ids below 10 are zero-padded to two digits, as in the weather header.
            int iconId = day.getAccuDayModel().getIconId();
            // For example, icon 7 becomes "07" and icon 12 stays "12".
            String imgId = iconId < 10 ? "0" + iconId : String.valueOf(iconId);
            // For icon 7 the path ends in "/WeatherIcons/07-s.png". No placeholder is passed.
            ViewUtils.loadImageWithPlaceholder(context, holder.iconImage, MyApplication.config.accuWeatherBaseUrl + "/developers/Media/Default/WeatherIcons/" + imgId + "-s.png", null);
            holder.iconImage.setContentDescription(day.getAccuDayModel().getIconPhrase());
        }
    }

    @Override
    public int getItemCount() {
        // The count follows the list's current size, so an empty list shows no rows.
        return days.size();
    }

    class DayViewHolder extends RecyclerView.ViewHolder {
        TextView dayText;
        AppCompatImageView iconImage;
        TextView maxText;
        TextView minText;

        /**
         * The views are found here once, so each later bind only sets them.
         */
        DayViewHolder(View itemView) {
            super(itemView);
            dayText = itemView.findViewById(R.id.tv_day);
            iconImage = itemView.findViewById(R.id.iv_weather_icon);
            maxText = itemView.findViewById(R.id.tv_max_temp);
            minText = itemView.findViewById(R.id.tv_min_temp);
        }
    }
}
