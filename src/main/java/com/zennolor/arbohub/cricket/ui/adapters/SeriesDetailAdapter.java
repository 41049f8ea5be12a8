/*
 * Shows one card per match of a series in a RecyclerView, using the item_cricket_upcoming layout
 * through CardLayoutBinding. onCreateViewHolder inflates a card and wraps it in a
 * DetailViewHolder. onBindViewHolder then fills that card from the list entry at its position. It
 * chooses between an upcoming view, with the start time and the innings hidden, and a completed
 * view, with the result and each non-empty innings shown. Times come from formatTimestamp, which
 * relies on convertTo12Hour, getDayName and getMonthName to build text such as "Thursday 1 Jan
 * 1970 12:00AM", and team logos load through Glide from imageBaseUrl plus the team key and ".png".
 */
package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CardLayoutBinding;
import com.zennolor.arbohub.cricket.model.CricketMatchTeamModel;
import com.zennolor.arbohub.cricket.model.CricketSeriesDetailModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class SeriesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The caller's list is kept as given, without copying; getItemCount and onBindViewHolder both
     * read it directly.
     */
    private List<CricketSeriesDetailModel> details;
    /**
     * Holds only the most recently inflated card; each holder keeps its own binding, and
     * onBindViewHolder reads the holder's binding, not this field.
     */
    private CardLayoutBinding binding;
    /**
     * Prefix placed before a team key to form a logo address; the constructor replaces the empty
     * default.
     */
    private String imageBaseUrl = "";

    public SeriesDetailAdapter(Context context, List<CricketSeriesDetailModel> matches, String imageBaseUrl) {
        details = matches;
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Turns a time in seconds since the epoch into "DayName day Mon year h:mmAM/PM" in the
     * device's default time zone. A null timestamp throws NullPointerException when it is unboxed.
     */
    public String formatTimestamp(Long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);

        // Seconds are scaled to milliseconds; with a UTC default zone, 0 formats as "01/01/1970
        // 00:00".
        String dateString = sdf.format(new Date(timestamp * 1000L));
        // Splitting on whitespace leaves the date at index 0 and the 24-hour "HH:mm" at index 1,
        // which is what convertTo12Hour expects.
        String[] dateArr = dateString.split("\\s+");
        String time = dateArr[1];
        // The formatted text is parsed back into a Date so the Calendar supplies weekday, day,
        // month and AM/PM for the same local time that was formatted.
        Date date = new Date(dateString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // AM_PM 0 is AM. h-based hours show noon as "12:mmPM".
        String endTime = calendar.get(Calendar.AM_PM) == 0 ? convertTo12Hour(time) + "AM" : convertTo12Hour(time) + "PM";
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months count from 0, so getMonthName maps 0 to "Jan".
        int month = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // Continuing the 0-second example, the result is "Thursday 1 Jan 1970 12:00AM", with no
        // space before AM or PM.
        return getDayName(dayOfWeek)
                + " "
                + day
                + " "
                + getMonthName(month) + " " + year
                + " "
                + endTime;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    /**
     * Fills a recycled card. Every view whose visibility one branch changes is set again in the
     * other branch, so a card reused from a completed match does not keep stale scores when it
     * shows an upcoming one.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((DetailViewHolder) holder).binding.tvNinth.setText(details.get(position).getTitle());
        ((DetailViewHolder) holder).binding.tvTenth.setText(details.get(position).getVenue());

        // Any status other than "completed", in any letter case, is treated as not yet played; a
        // null status throws NullPointerException here.
        if (!details.get(position).getStatus().equalsIgnoreCase("completed")) {
            ((DetailViewHolder) holder).binding.tvFirst.setVisibility(View.GONE);
            ((DetailViewHolder) holder).binding.tvEighth.setText(formatTimestamp(details.get(position).getTimestamp()));
            ((DetailViewHolder) holder).binding.tvThird.setVisibility(View.GONE);
            ((DetailViewHolder) holder).binding.tvFourth.setVisibility(View.GONE);
            ((DetailViewHolder) holder).binding.tvSixth.setVisibility(View.GONE);
            ((DetailViewHolder) holder).binding.tvSeventh.setVisibility(View.GONE);
        } else {

            // Each innings view is shown only when its text is non-null and non-empty; team A
            // fills tvThird and tvFourth, team B fills tvSixth and tvSeventh.
            CricketMatchTeamModel cricketMatchTeamModel = details.get(position).getCricketMatchTeamModel();
            if (cricketMatchTeamModel.getCricketTeamTypeModelA().getInnings_1() != null && !cricketMatchTeamModel.getCricketTeamTypeModelA().getInnings_1().isEmpty()) {
                ((DetailViewHolder) holder).binding.tvThird.setVisibility(View.VISIBLE);
            } else {
                ((DetailViewHolder) holder).binding.tvThird.setVisibility(View.GONE);
            }

            if (cricketMatchTeamModel.getCricketTeamTypeModelA().getInnings_2() != null && !cricketMatchTeamModel.getCricketTeamTypeModelA().getInnings_2().isEmpty()) {
                ((DetailViewHolder) holder).binding.tvFourth.setVisibility(View.VISIBLE);
            } else {
                ((DetailViewHolder) holder).binding.tvFourth.setVisibility(View.GONE);
            }

            if (cricketMatchTeamModel.getCricketTeamTypeModelB().getInnings_1() != null && !cricketMatchTeamModel.getCricketTeamTypeModelB().getInnings_1().isEmpty()) {
                ((DetailViewHolder) holder).binding.tvSixth.setVisibility(View.VISIBLE);
            } else {
                ((DetailViewHolder) holder).binding.tvSixth.setVisibility(View.GONE);
            }

            if (cricketMatchTeamModel.getCricketTeamTypeModelB().getInnings_2() != null && !cricketMatchTeamModel.getCricketTeamTypeModelB().getInnings_2().isEmpty()) {
                ((DetailViewHolder) holder).binding.tvSeventh.setVisibility(View.VISIBLE);
            } else {
                ((DetailViewHolder) holder).binding.tvSeventh.setVisibility(View.GONE);
            }

            ((DetailViewHolder) holder).binding.tvFirst.setVisibility(View.VISIBLE);
            ((DetailViewHolder) holder).binding.tvEighth.setText(details.get(position).getResult());
            ((DetailViewHolder) holder).binding.tvThird.setText(details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelA().getInnings_1());
            ((DetailViewHolder) holder).binding.tvFourth.setText(details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelA().getInnings_2());
            ((DetailViewHolder) holder).binding.tvSixth.setText(details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelB().getInnings_1());
            ((DetailViewHolder) holder).binding.tvSeventh.setText(details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelB().getInnings_2());
        }

        // Shared by both branches: the logo address is imageBaseUrl followed by the team key, with
        // ".png" added at load, so a key "ind" gives imageBaseUrl + "ind.png". The same key,
        // upper-cased, becomes the team label "IND".
        String url1 = imageBaseUrl + details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelA().getKey();
        String url2 = imageBaseUrl + details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelB().getKey();

        // Glide is given the application context, so the load is tied to the application's
        // lifetime rather than to the screen that hosts the list.
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url1 + ".png")
                .into(((DetailViewHolder) holder).binding.ivFirst);
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url2 + ".png")
                .into(((DetailViewHolder) holder).binding.ivSecond);

        ((DetailViewHolder) holder).binding.tvSecond.setText(details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelA().getKey().toUpperCase());
        ((DetailViewHolder) holder).binding.tvFifth.setText(details.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelB().getKey().toUpperCase());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the card to its parent itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_cricket_upcoming
                , viewGroup
                , false);
        return new DetailViewHolder(binding);
    }

    /**
     * Keeps the card's binding so onBindViewHolder can reach its views without lookups.
     */
    private class DetailViewHolder extends RecyclerView.ViewHolder {
        CardLayoutBinding binding;

        public DetailViewHolder(CardLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Converts "H:mm" to "h:mm"; "13:05" gives "1:05". On a parse failure the error is printed and
     * "" is returned.
     */
    public String convertTo12Hour(String time24) {
        String time12 = "";
        try {
            SimpleDateFormat sdf24 = new SimpleDateFormat("H:mm", Locale.ENGLISH);
            // Only "H:mm" is parsed, and h prints hours 1 to 12, so "00:05" comes out as "12:05".
            Date dateObj24 = sdf24.parse(time24);

            SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm", Locale.ENGLISH);
            time12 = sdf12.format(dateObj24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time12;
    }

    /**
     * Maps Calendar.DAY_OF_WEEK values, SUNDAY as 1 through SATURDAY as 7, to full English names;
     * any other value gives an empty string.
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
     * Maps zero-based Calendar.MONTH values to three-letter English names; values outside 0 to 11
     * give an empty string.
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
