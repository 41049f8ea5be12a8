/*
 * Shows upcoming matches as cards in a RecyclerView, using the same item_cricket_upcoming layout
 * as the series detail cards. onBindViewHolder sets the title, venue and start time. It loads both
 * team logos through Glide from imageBaseUrl plus the team key and ".png", labels the teams with
 * their upper-cased keys, and then calls animateItem. formatTimestamp builds text such as
 * "Thursday 1 Jan 1970 12:00AM" with convertTo12Hour, getDayName and getMonthName.
 * lastAnimatedPosition is the only state kept between binds, and it lets the fade run once for
 * each position as the list moves down.
 */
package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.bumptech.glide.Glide;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CardLayoutBinding;
import com.zennolor.arbohub.cricket.model.CricketMatchItemModel;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class UpcomingMatchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The highest position already faded in; starting at -1 lets position 0 animate on its first
     * bind.
     */
    private int lastAnimatedPosition = -1;

    /**
     * The caller's list, kept without copying and read on every bind and count.
     */
    private List<CricketMatchItemModel> matches;
    /**
     * Needed to load the fade animation in animateItem.
     */
    private Context context;
    private CardLayoutBinding binding;
    /**
     * Prefix placed before a team key to form a logo address.
     */
    private String imageBaseUrl = "";

    public UpcomingMatchAdapter(Context context, List<CricketMatchItemModel> matches, String imageBaseUrl) {
        this.context = context;
        this.matches = matches;
        this.imageBaseUrl = imageBaseUrl;
    }

    /**
     * Converts seconds since the epoch to local text; a null timestamp throws NullPointerException
     * on unboxing.
     */
    public String formatTimestamp(Long timestamp) {

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);

        // Seconds become milliseconds, and the split leaves "HH:mm" at index 1; with a UTC default
        // zone, 0 gives "01/01/1970 00:00".
        String dateString = sdf.format(new Date(timestamp * 1000L));
        String[] dateArr = dateString.split("\\s+");
        String time = dateArr[1];
        // Parsed back so the Calendar fields describe the same local date and time that was
        // formatted.
        Date date = new Date(dateString);
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);

        // AM_PM 0 means AM. Because the time uses h, 12:30 is shown as "12:30PM".
        String endTime = calendar.get(Calendar.AM_PM) == 0 ? convertTo12Hour(time) + "AM" : convertTo12Hour(time) + "PM";
        int year = calendar.get(Calendar.YEAR);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int month = calendar.get(Calendar.MONTH);
        int dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK);

        // There is no space before the AM or PM suffix, as in "Thursday 1 Jan 1970 12:00AM".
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
        return matches.size();
    }

    /**
     * Every card shows its start time. The result and innings views are never touched here, so
     * their visibility stays as the layout was inflated.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        ((UpcomingViewHolder) holder).binding.tvNinth.setText(matches.get(position).getTitle());
        ((UpcomingViewHolder) holder).binding.tvTenth.setText(matches.get(position).getVenue());
        ((UpcomingViewHolder) holder).binding.tvEighth.setText(formatTimestamp(matches.get(position).getTimestamp()));

        // A key "ind" gives imageBaseUrl + "ind.png" as the logo and "IND" as the label.
        String url1 = imageBaseUrl + matches.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelA().getKey();
        String url2 = imageBaseUrl + matches.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelB().getKey();


        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url1 + ".png")
                .into(((UpcomingViewHolder) holder).binding.ivFirst);
        Glide.with(MyApplication.getInstance().getApplicationContext())
                .load(url2 + ".png")
                .into(((UpcomingViewHolder) holder).binding.ivSecond);

        ((UpcomingViewHolder) holder).binding.tvSecond.setText(matches.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelA().getKey().toUpperCase());
        ((UpcomingViewHolder) holder).binding.tvFifth.setText(matches.get(position).getCricketMatchTeamModel().getCricketTeamTypeModelB().getKey().toUpperCase());

        // Called last, so the fade starts on a card whose views are already filled.
        animateItem(((UpcomingViewHolder) holder).binding.rootLayout, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView adds the card itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext())
                , R.layout.item_cricket_upcoming
                , viewGroup
                , false);
        return new UpcomingViewHolder(binding);
    }

    private class UpcomingViewHolder extends RecyclerView.ViewHolder {
        CardLayoutBinding binding;

        public UpcomingViewHolder(CardLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * h prints hours 1 to 12, so "00:05" becomes "12:05". A parse failure prints the stack trace
     * and returns "", leaving only the AM or PM suffix in formatTimestamp's result.
     */
    public String convertTo12Hour(String time24) {
        String time12 = "";
        try {
            SimpleDateFormat sdf24 = new SimpleDateFormat("H:mm", Locale.ENGLISH);
            Date dateObj24 = sdf24.parse(time24);

            SimpleDateFormat sdf12 = new SimpleDateFormat("h:mm", Locale.ENGLISH);
            time12 = sdf12.format(dateObj24);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return time12;
    }

    // fades in each row only the first time it scrolls into view
    private void animateItem(View view, int position) {
        // Positions are compared with the highest one seen, not tracked one by one: binding 0, 1
        // and 2 fades each, but scrolling back to 1 does not fade it again.
        if (position > lastAnimatedPosition) {
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.fade_in);
            view.startAnimation(animation);
            lastAnimatedPosition = position;
        }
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
