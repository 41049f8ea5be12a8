/*
 * Shows a given list of cricket matches, sorted newest first, in a RecyclerView using the same
 * item_cricket row as CricketAdapter. The constructor sorts the caller's list in place, and the
 * adapter then reads that list directly, with no grouping, deduplication or rebuild on bind. Each
 * MatchListHolder fills the status label and result line, and onBindViewHolder sets the score
 * views by status and format. A tap either shows a toast for a not-started match or opens
 * ScoreCardActivity with the row's key and position; in both cases AppState.cricketMatches is
 * first pointed at this list.
 */
package com.zennolor.arbohub.cricket.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.CricketMatchBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.ui.ScoreCardActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying match information in a list format.
 */

public class MatchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position of the last tapped row, set in the click listener.
     */
    public int selectedPosition;
    /**
     * The caller's list itself, not a copy, so the constructor's sort and any later change by the
     * caller show up here.
     */
    List<CricketModel> matches;
    /**
     * Only the most recently inflated binding; rows use the one kept in their holder.
     */
    CricketMatchBinding binding;
    private Context context;

    /**
     * The list must be non-null and is sorted in place, so the caller's own order changes too.
     */
    public MatchListAdapter(Context context, List<CricketModel> matches) {
        this.context = context;
        this.matches = matches;
        // Newest matches first
        Collections.sort(this.matches, (o1, o2) -> (int) (o2.timestamp - o1.timestamp));
    }

    @Override
    public int getItemCount() {
        return matches.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // position indexes matches directly, so it must be within the list's current size.
        CricketModel ym = matches.get(position);
        MatchListHolder myHolder = (MatchListHolder) holder;
        myHolder.binding.firstTeamName.setVisibility(ym.getStatus().equalsIgnoreCase("started") ? View.VISIBLE : View.GONE);

        myHolder.bind(matches.get(position));
        // Recycled rows keep their old visibility, so each branch sets all four score views;
        // not-started matches hide all of them.
        if (ym.status.equalsIgnoreCase("notstarted")) {
            myHolder.binding.secondTeamScore.setVisibility(View.GONE);
            myHolder.binding.matchDate.setVisibility(View.GONE);
            myHolder.binding.playerOfMatch.setVisibility(View.GONE);
            myHolder.binding.footerText.setVisibility(View.GONE);

        } else {

            // In test format, an a2_score of -1 hides matchDate and a b2_score of -1 hides
            // footerText, while any other value shows them. Other formats always hide both.
            if (ym.format.equalsIgnoreCase("test")) {
                myHolder.binding.secondTeamScore.setVisibility(View.VISIBLE);

                myHolder.binding.matchDate.setVisibility(ym.a2_score == -1 ? View.GONE : View.VISIBLE);

                myHolder.binding.playerOfMatch.setVisibility(View.VISIBLE);
                myHolder.binding.footerText.setVisibility(ym.b2_score == -1 ? View.GONE : View.VISIBLE);
            } else {
                myHolder.binding.secondTeamScore.setVisibility(View.VISIBLE);
                myHolder.binding.matchDate.setVisibility(View.GONE);
                myHolder.binding.playerOfMatch.setVisibility(View.VISIBLE);
                myHolder.binding.footerText.setVisibility(View.GONE);
            }
        }
        // The listener captures this bind's position and is replaced each time the row is rebound.
        myHolder.binding.cardView.setOnClickListener(view -> {
            selectedPosition = position;
            // Pointing the shared list at matches makes the position sent in the intent index the
            // same order this list shows. This happens before the status check, so even a
            // not-started tap changes AppState.
            AppState.cricketMatches = matches;
            if (AppState.cricketMatches.get(selectedPosition).status.equalsIgnoreCase("notstarted")) {
                Toast.makeText(context, context.getString(R.string.match_not_started), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ScoreCardActivity.class);
                intent.putExtra("key", AppState.cricketMatches.get(position).getKey());

                // The position is passed as a String.
                intent.putExtra("position", "" + position);
                intent.putExtra("from", "homepage");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // viewType is ignored; every row inflates item_cricket.
        binding = DataBindingUtil.inflate(inflater, R.layout.item_cricket,
                parent, false);
        return new MatchListHolder(binding);
    }

    /**
     * Gives the same output as CricketAdapter.formatTimestamp. The timestamp is in seconds and
     * read in the local time zone, and the hour shows as 1 to 12 with AM or PM, so 12:30 gives
     * "12:30PM".
     */
    public String formatTimestamp(Long timestamp) {
        String time[] = null;
        String minute = "";
        String amPm = "";
        String dayOfWeek = "";
        String month = "";
        String day = "";
        int year = 0;

        SimpleDateFormat sdf = new SimpleDateFormat("MM/dd/yyyy HH:mm", Locale.ENGLISH);
        // Seconds are multiplied by 1000 for Date, and the text is formatted in the default time
        // zone.
        String dateString = sdf.format(new Date(timestamp * 1000));
        time = dateString.split("\\s+");
        // time[1] is the HH:mm part, for example "14:05".
        minute = time[1];
        // Parse date and extract time (PM/AM)

        Date d = new Date(dateString);

        // The Calendar comes from reparsing the formatted text, so it has minute precision in the
        // same zone.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // dow holds the AM_PM field.
        int dow = cal.get(Calendar.AM_PM);

        if (dow == Calendar.AM) {
            amPm = formatTime(minute) + "AM";
        } else {
            amPm = formatTime(minute) + "PM";


        }
        year = cal.get(Calendar.YEAR);
        day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        month = monthName(cal.get(Calendar.MONTH));
        dayOfWeek = dayName(cal.get(Calendar.DAY_OF_WEEK));
        return dayOfWeek + " " + day + " " + month + " " + year + " " + amPm;
    }

    /**
     * Takes "H:mm" and returns "h:mm". A parse failure is logged and gives "".
     */
    public String formatTime(String oldTime) {
        String realTime = "";
        try {
            SimpleDateFormat _24HourSDF = new SimpleDateFormat("H:mm", Locale.ENGLISH);
            SimpleDateFormat _12HourSDF = new SimpleDateFormat("h:mm", Locale.ENGLISH);
            Date _24HourDt = _24HourSDF.parse(oldTime);
            realTime = _12HourSDF.format(_24HourDt);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realTime;
    }

    /**
     * Calendar.DAY_OF_WEEK values 1 to 7 map to Sunday through Saturday; anything else gives an
     * empty string.
     */
    public String dayName(int dayOfWeek) {
        String dayName = "";
        switch (dayOfWeek) {
            case 1:
                dayName = "Sunday";
                break;
            case 2:
                dayName = "Monday";
                break;
            case 3:
                dayName = "Tuesday";
                break;
            case 4:
                dayName = "Wednesday";
                break;
            case 5:
                dayName = "Thursday";
                break;
            case 6:
                dayName = "Friday";
                break;
            case 7:
                dayName = "Saturday";
                break;
        }
        return dayName;
    }

    /**
     * Calendar.MONTH values 0 to 11 map to Jan through Dec, so 11 gives "Dec"; anything else gives
     * an empty string.
     */
    public String monthName(int monthOfYear) {
        String monthOfYearName = "";
        switch (monthOfYear) {
            case 0:
                monthOfYearName = "Jan";
                break;
            case 1:
                monthOfYearName = "Feb";
                break;
            case 2:
                monthOfYearName = "Mar";
                break;
            case 3:
                monthOfYearName = "Apr";
                break;
            case 4:
                monthOfYearName = "May";
                break;
            case 5:
                monthOfYearName = "Jun";
                break;
            case 6:
                monthOfYearName = "Jul";
                break;
            case 7:
                monthOfYearName = "Aug";
                break;
            case 8:
                monthOfYearName = "Sep";
                break;
            case 9:
                monthOfYearName = "Oct";
                break;
            case 10:
                monthOfYearName = "Nov";
                break;
            case 11:
                monthOfYearName = "Dec";
                break;
        }
        return monthOfYearName;
    }

    /**
     * bind fills firstTeamName and the result text from the status, and the adapter sets the score
     * views afterwards.
     */
    private class MatchListHolder extends RecyclerView.ViewHolder {
        CricketMatchBinding binding;

        public MatchListHolder(CricketMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CricketModel game) {
            binding.setVariable(72, game);
            // The status is matched lowercased; a status outside the three cases only gets the
            // data-binding variable set.
            switch (game.status.toLowerCase()) {
                case "started":
                    binding.firstTeamName.setVisibility(View.VISIBLE);
                    binding.setResult(game.result);
                    binding.firstTeamName.setBackground(context.getResources().getDrawable(R.drawable.green_rec_curve));
                    try {
                        binding.firstTeamName.setText(game.getLive_status());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case "completed":

                    binding.firstTeamName.setVisibility(View.VISIBLE);
                    binding.setResult(game.result);

                    binding.firstTeamName.setBackground(context.getResources().getDrawable(R.drawable.red_rec_curve));
                    try {

                        // A null or empty live status shows "completed" instead.
                        if (game.getLive_status() != null && !game.getLive_status().equals(""))
                            binding.firstTeamName.setText(game.getLive_status());
                        else
                            binding.firstTeamName.setText("completed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case "notstarted":
                    // Not-started rows replace the result with "Starts at " and the formatted
                    // start time. Here the blue background is set inside the try, together with
                    // the label text.
                    String startTime = formatTimestamp(game.timestamp);
                    binding.firstTeamName.setVisibility(View.VISIBLE);
                    binding.setResult("Starts at " + startTime);
                    try {
                        binding.firstTeamName.setText(game.getLive_status());
                        binding.firstTeamName.setBackground(context.getResources().getDrawable(R.drawable.blue_rec_curve));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Applies the pending bindings immediately, so the recycled row shows this match at
            // once.
            binding.executePendingBindings();
        }
    }
}
