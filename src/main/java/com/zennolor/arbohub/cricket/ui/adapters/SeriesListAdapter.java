/*
 * Lists cricket series in a RecyclerView and opens a details screen when a row is tapped. The
 * constructor copies only the series that have at least one team and sorts them by start
 * timestamp. onBindViewHolder shows one of two layouts inside the same item_cricket_series card:
 * the two-team layout, with logos and labels, when a series has exactly two teams, and the title
 * layout otherwise. Dates come from formatTimestamp, which returns only weekday, day, month and
 * year. A tap saves the series as JSON in shared preferences and starts
 * CricketSeriesDetailsActivity.
 */
package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CricketMatchBindingBase;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.cricket.model.CricketSeriesModel;
import com.zennolor.arbohub.cricket.ui.CricketSeriesDetailsActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SeriesListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Holds the filtered and sorted copy; the caller's list is never modified because the
     * constructor builds a new list.
     */
    private List<CricketSeriesModel> seriesList = new ArrayList<>();
    /**
     * Used to start the details activity when a row is tapped.
     */
    private Context context;
    /**
     * Only the latest inflated card; each holder carries its own binding.
     */
    private CricketMatchBindingBase binding;
    private String imageBaseUrl = "";

    public SeriesListAdapter(Context context, List<CricketSeriesModel> SeriesList, String imageBaseUrl) {
        this.context = context;
        seriesList = new ArrayList<>();
        // A series with an empty team list is dropped, so neither bind method ever sees zero
        // teams; a null team list would throw NullPointerException here.
        for (CricketSeriesModel model : SeriesList) {
            if (model.getCricketTeamTypeModel().size() > 0) {
                this.seriesList.add(model);
            }
        }
        this.imageBaseUrl = imageBaseUrl;
        // Sorts by ascending start timestamp: comparing 200 with 100 gives 100, a positive value,
        // so the series at 100 comes first.
        Collections.sort(seriesList, new Comparator<CricketSeriesModel>() {
            @Override
            public int compare(CricketSeriesModel m1, CricketSeriesModel m2) {
                return (int) (m1.getTimestamp() - m2.getTimestamp());
            }
        });

    }

    @Override
    public int getItemCount() {
        return seriesList.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Exactly two teams selects the logo layout, while one team or three or more select the
        // title layout. Both layouts have their visibility set on every bind because a recycled
        // holder may have shown the other kind before.
        if (seriesList.get(position).getCricketTeamTypeModel().size() == 2) {
            SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
            seriesViewHolder.binding.twoTeamsLayout.setVisibility(View.VISIBLE);
            seriesViewHolder.binding.otherTeamsLayout.setVisibility(View.GONE);
            bindTwoTeams((SeriesViewHolder) holder, position);
        } else {
            SeriesViewHolder seriesViewHolder = (SeriesViewHolder) holder;
            seriesViewHolder.binding.twoTeamsLayout.setVisibility(View.GONE);
            seriesViewHolder.binding.otherTeamsLayout.setVisibility(View.VISIBLE);
            bindOtherTeams((SeriesViewHolder) holder, position);
        }

        ((SeriesViewHolder) holder).binding.rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CricketSeriesModel model = seriesList.get(position);
                // The whole series is stored as JSON under "selected_season_data" before the
                // activity starts; only the title and the points flag travel in the intent.
                BaseActivity.sharedPrefManager.putString("selected_season_data", (new Gson()).toJson(model));
                Intent intent = new Intent(context, CricketSeriesDetailsActivity.class);
                intent.putExtra("TITLE", model.getTitle());
                intent.putExtra("IS_POINT_AVAILABLE", seriesList.get(position).isPoints());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_cricket_series
                , viewGroup
                , false);
        return new SeriesViewHolder(binding);
    }

    private class SeriesViewHolder extends RecyclerView.ViewHolder {
        CricketMatchBindingBase binding;

        public SeriesViewHolder(CricketMatchBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Fills the two-team layout from team 0 and team 1: logos from imageBaseUrl + key + ".png",
     * labels from the upper-cased key, then the start and end dates and the venue. The loop body
     * reads the fixed indexes 0 and 1, not i, so every pass writes the same values.
     */
    private void bindTwoTeams(SeriesViewHolder seriesViewHolder, int position) {
        for (int i = 0; i < seriesList.get(position).getCricketTeamTypeModel().size(); i++) {
            String url1 = imageBaseUrl + seriesList.get(position).getCricketTeamTypeModel().get(0).getKey() + ".png";
            String url2 = imageBaseUrl + seriesList.get(position).getCricketTeamTypeModel().get(1).getKey() + ".png";

            Glide.with(MyApplication.getInstance().getApplicationContext())
                    .load(url1)
                    .into(seriesViewHolder.binding.ivFirstTeam);
            Glide.with(MyApplication.getInstance().getApplicationContext())
                    .load(url2)
                    .into(seriesViewHolder.binding.ivSecondTeam);

            seriesViewHolder.binding.tvFirstTeamName.setText(seriesList.get(position).getCricketTeamTypeModel().get(0).getKey().toUpperCase());
            seriesViewHolder.binding.tvSecondTeamName.setText(seriesList.get(position).getCricketTeamTypeModel().get(1).getKey().toUpperCase());
            // A trailing space goes after the start date here, and a leading space goes before the
            // end date on the next line.
            seriesViewHolder.binding.tvStartTime.setText(formatTimestamp(seriesList.get(position).getTimestamp()) + " ");
            seriesViewHolder.binding.tvEndTime.setText(" " + formatTimestamp(seriesList.get(position).getEndtamp()));
            seriesViewHolder.binding.tvVenue.setText(seriesList.get(position).getVenue());
        }
    }

    /**
     * Fills the title layout with the title, the start and end dates and the venue; unlike the
     * two-team layout, the end date gets no leading space.
     */
    private void bindOtherTeams(SeriesViewHolder seriesViewHolder, int position) {
        for (int i = 0; i < seriesList.get(position).getCricketTeamTypeModel().size(); i++) {
            seriesViewHolder.binding.tvTitle.setText(seriesList.get(position).getTitle());
            seriesViewHolder.binding.tvOtherStartTime.setText(formatTimestamp(seriesList.get(position).getTimestamp()) + " ");
            seriesViewHolder.binding.tvOtherEndTime.setText(formatTimestamp(seriesList.get(position).getEndtamp()));
            seriesViewHolder.binding.tvOtherVenue.setText(seriesList.get(position).getVenue());
        }
    }

    /**
     * Returns "DayName day Mon year" in the device's default time zone, for example "Thursday 1
     * Jan 1970" for 0 seconds with a UTC default. A null timestamp throws NullPointerException on
     * unboxing.
     */
    public String formatTimestamp(Long timestamp) {
        String endTime = "";
        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
        // Seconds become milliseconds; the whitespace split then puts "HH:mm" at index 1.
        String dateString = sdf.format(new Date(timestamp * 1000L));
        String[] dateArr = dateString.split("\\s+");
        String time = dateArr[1];
        // The formatted string is parsed back so the Calendar fields match the local date that was
        // just formatted.
        Date date = new Date(dateString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // the time of day is computed but not part of the returned text
        if (calendar.get(Calendar.AM_PM) == 0) {
            endTime = convertTo12Hour(time) + "AM";
        } else {
            endTime = convertTo12Hour(time) + "PM";
        }
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        String monthName = getMonthName(month);
        String dayName = getDayName(dayOfWeek);
        return dayName + " " + day + " " + monthName + " " + year;
    }

    /**
     * Uses K, which counts hours from 0 to 11, so "12:30" gives "0:30" and "13:05" gives "1:05". A
     * parse failure prints the error and returns "".
     */
    public String convertTo12Hour(String time24) {
        String time12 = "";
        try {
            SimpleDateFormat sdf24 = new SimpleDateFormat("H:mm", Locale.ENGLISH);
            Date dateObj24 = sdf24.parse(time24);

            SimpleDateFormat sdf12 = new SimpleDateFormat("K:mm", Locale.ENGLISH);
            time12 = sdf12.format(dateObj24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time12;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, SUNDAY as 1 through SATURDAY as 7, to English names;
     * anything else gives "".
     */
    public String getDayName(int day) {
        switch (day) {
            case Calendar.SUNDAY:
                return "Sunday";
            case Calendar.MONDAY:
                return "Monday";
            case Calendar.TUESDAY:
                return "Tuesday";
            case Calendar.WEDNESDAY:
                return "Wednesday";
            case Calendar.THURSDAY:
                return "Thursday";
            case Calendar.FRIDAY:
                return "Friday";
            case Calendar.SATURDAY:
                return "Saturday";
        }
        return "";
    }

    /**
     * Maps zero-based Calendar.MONTH values to short English names; values outside 0 to 11 give
     * "".
     */
    public String getMonthName(int month) {
        switch (month) {
            case Calendar.JANUARY:
                return "Jan";
            case Calendar.FEBRUARY:
                return "Feb";
            case Calendar.MARCH:
                return "Mar";
            case Calendar.APRIL:
                return "Apr";
            case Calendar.MAY:
                return "May";
            case Calendar.JUNE:
                return "Jun";
            case Calendar.JULY:
                return "Jul";
            case Calendar.AUGUST:
                return "Aug";
            case Calendar.SEPTEMBER:
                return "Sep";
            case Calendar.OCTOBER:
                return "Oct";
            case Calendar.NOVEMBER:
                return "Nov";
            case Calendar.DECEMBER:
                return "Dec";
        }
        return "";
    }
}
