/*
 * Lists cricket matches from the shared AppState.cricketMatches in a RecyclerView, grouped as
 * started, then not started, then completed, with started matches left out when hideStarted is
 * set. The constructor removes duplicates from the shared list and builds allMatches. When
 * hideStarted is false, onBindViewHolder repeats that rebuild on every bind, so the bound row
 * reads the freshly built allMatches. Each row's MatchHolder fills an item_cricket binding by
 * status, formatting start times through formatTimestamp, formatTime, dayName and monthName.
 * Tapping a row points AppState.cricketMatches at allMatches and opens ScoreCardActivity with the
 * row's key and position.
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
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class CricketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Position of the last tapped row, set in the click listener before the score card opens.
     */
    public int selectedPosition;
    /**
     * Display order that every bound position indexes. It is final, so it is cleared and refilled
     * in place rather than replaced, which keeps it the same object the click listener hands to
     * AppState.
     */
    final List<CricketModel> allMatches = new ArrayList<>();
    /**
     * Holds only the binding from the latest onCreateViewHolder call; each MatchHolder keeps its
     * own, and rows are filled through that one.
     */
    CricketMatchBinding binding;
    List<CricketModel> startedMatches = new ArrayList<>();
    List<CricketModel> notStartedMatches = new ArrayList<>();
    List<CricketModel> completedMatches = new ArrayList<>();
    /**
     * When true, started matches are left out of allMatches and onBindViewHolder skips its
     * rebuild, so the list built in the constructor stays fixed.
     */
    boolean hideStarted;
    private Context context;

    public CricketAdapter(Context context, boolean hideStarted) {
        this.context = context;
        this.hideStarted = hideStarted;

        // Remove duplicate matches from the shared list
        Set<CricketModel> hs = new HashSet<>();
        // The HashSet relies on CricketModel's equals and hashCode. Re-adding from it leaves the
        // shared list in set iteration order rather than its earlier order, and the shared list
        // itself is changed, so other readers of AppState see the result too.
        hs.addAll(AppState.cricketMatches);
        AppState.cricketMatches.clear();
        AppState.cricketMatches.addAll(hs);

        startedMatches.clear();
        completedMatches.clear();
        notStartedMatches.clear();
        allMatches.clear();
        // Statuses are matched ignoring case. A status other than started, completed or notstarted
        // puts the match in no group, so it never appears. A null status throws here, since this
        // loop has no try.
        for (int i = 0; i < AppState.cricketMatches.size(); i++) {
            if (AppState.cricketMatches.get(i).status.equalsIgnoreCase("started")) {
                startedMatches.add(AppState.cricketMatches.get(i));
            } else if (AppState.cricketMatches.get(i).status.equalsIgnoreCase("completed")) {
                completedMatches.add(AppState.cricketMatches.get(i));
            } else if (AppState.cricketMatches.get(i).status.equalsIgnoreCase("notstarted")) {
                notStartedMatches.add(AppState.cricketMatches.get(i));
            }
        }

        // Completed: newest first; not started: soonest first
        Collections.sort(completedMatches, (o1, o2) -> (int) (o2.timestamp - o1.timestamp));
        Collections.sort(notStartedMatches, (o1, o2) -> (int) (o1.timestamp - o2.timestamp));

        try {
            if (!hideStarted) {
                // The started group is not sorted, so its order is the set iteration order left by
                // the dedupe above.
                allMatches.addAll(startedMatches);

                allMatches.addAll(notStartedMatches);
                allMatches.addAll(completedMatches);
            } else {

                allMatches.addAll(notStartedMatches);
                allMatches.addAll(completedMatches);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        // The count follows allMatches, the list every bound position indexes.
        if (hideStarted) {
            return allMatches.size();
        } else {
            return allMatches.size();

        }

    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Rebuild the grouped list from the shared matches on every bind
        if (!hideStarted) {
            // Repeats the constructor's dedupe and grouping on each bind, so later changes to the
            // shared list show up as rows rebind. After a row has been tapped,
            // AppState.cricketMatches is the same object as allMatches, so the clear further down
            // also empties the shared list before it is refilled from the three groups.
            Set<CricketModel> hs = new HashSet<>();
            hs.addAll(AppState.cricketMatches);
            AppState.cricketMatches.clear();
            startedMatches.clear();
            completedMatches.clear();
            notStartedMatches.clear();
            AppState.cricketMatches.addAll(hs);
            for (int i = 0; i < AppState.cricketMatches.size(); i++) {
                // Unlike the constructor, a failure for one match here is logged, and only that
                // match is skipped.
                try {
                    if (AppState.cricketMatches.get(i).status.equalsIgnoreCase("started")) {
                        startedMatches.add(AppState.cricketMatches.get(i));
                    } else {
                        if (AppState.cricketMatches.get(i).status.equalsIgnoreCase("completed")) {
                            completedMatches.add(AppState.cricketMatches.get(i));
                        } else if (AppState.cricketMatches.get(i).status.equalsIgnoreCase("notstarted")) {
                            notStartedMatches.add(AppState.cricketMatches.get(i));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            allMatches.clear();
            Collections.sort(completedMatches, (o1, o2) -> (int) (o2.timestamp - o1.timestamp));
            Collections.sort(notStartedMatches, (o1, o2) -> (int) (o1.timestamp - o2.timestamp));

            if (!hideStarted) {
                allMatches.addAll(startedMatches);

                allMatches.addAll(notStartedMatches);
                allMatches.addAll(completedMatches);
            } else {
                allMatches.addAll(notStartedMatches);
                allMatches.addAll(completedMatches);
            }
        }

        // position must be a valid index into the allMatches just rebuilt.
        CricketModel ym = allMatches.get(position);

        MatchHolder myHolder = (MatchHolder) holder;
        myHolder.binding.firstTeamName.setVisibility(ym.getStatus().equalsIgnoreCase("started") ? View.VISIBLE : View.GONE);
        myHolder.bind(allMatches.get(position));
        // Rows are recycled, so each branch sets all four of secondTeamScore, matchDate,
        // playerOfMatch and footerText. A branch that left one out would keep the state of
        // whichever match last used the row.
        if (ym.status.equalsIgnoreCase("notstarted")) {
            myHolder.binding.secondTeamScore.setVisibility(View.GONE);
            myHolder.binding.matchDate.setVisibility(View.GONE);
            myHolder.binding.playerOfMatch.setVisibility(View.GONE);
            myHolder.binding.footerText.setVisibility(View.GONE);


        } else {

            // For test format, an a2_score of -1 hides matchDate and a b2_score of -1 hides
            // footerText; any other value, including 0, shows them.
            if (ym.format.equalsIgnoreCase("test")) {
                myHolder.binding.secondTeamScore.setVisibility(View.VISIBLE);

                if (ym.a2_score == -1) {
                    myHolder.binding.matchDate.setVisibility(View.GONE);
                } else {
                    myHolder.binding.matchDate.setVisibility(View.VISIBLE);
                }

                myHolder.binding.playerOfMatch.setVisibility(View.VISIBLE);
                if (ym.b2_score == -1) {
                    myHolder.binding.footerText.setVisibility(View.GONE);
                } else {
                    myHolder.binding.footerText.setVisibility(View.VISIBLE);
                }
            } else {
                // Other formats show the second score and player of the match and always hide
                // matchDate and footerText.
                myHolder.binding.secondTeamScore.setVisibility(View.VISIBLE);
                myHolder.binding.matchDate.setVisibility(View.GONE);
                myHolder.binding.playerOfMatch.setVisibility(View.VISIBLE);
                myHolder.binding.footerText.setVisibility(View.GONE);
            }
        }


        // The listener captures this bind's position and is replaced each time the row is rebound.
        myHolder.binding.cardView.setOnClickListener(view -> {
            // From here on the shared list is this adapter's allMatches, so the position sent to
            // ScoreCardActivity indexes the same order the screen shows.
            AppState.cricketMatches = allMatches;
            selectedPosition = position;

            // A not-started match only shows a toast; any other status opens the score card.
            if (AppState.cricketMatches.get(selectedPosition).status.equalsIgnoreCase("notstarted")) {
                Toast.makeText(context, context.getString(R.string.match_not_started), Toast.LENGTH_SHORT).show();
            } else {
                Intent intent = new Intent(context, ScoreCardActivity.class);
                intent.putExtra("key", AppState.cricketMatches.get(position).getKey());

                // The position travels as a String, built by concatenating with an empty string.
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
        return new MatchHolder(binding);
    }

    /**
     * Turns a timestamp in seconds into "<day name> <day> <month> <year> <h:mm><AM|PM>" in the
     * device's time zone, with the day unpadded; for example, a time of 14:05 ends as "2:05PM". It
     * formats the instant, splits off the HH:mm part for formatTime, then reparses the date string
     * into a Calendar for the AM/PM flag and the date fields. A null timestamp throws when
     * unboxed.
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
        // Multiplying by 1000 turns seconds into the milliseconds Date expects.
        String dateString = sdf.format(new Date(timestamp * 1000));
        time = dateString.split("\\s+");
        // time[1] is the HH:mm part, for example "14:05", since the pattern contains exactly one
        // space.
        minute = time[1];
        // Parse date and extract time (PM/AM)

        Date d = new Date(dateString);

        // The Calendar is filled from the reparsed string, so it has minute precision in the
        // default time zone, matching the formatted text.
        Calendar cal = Calendar.getInstance();
        cal.setTime(d);

        // dow holds the AM_PM field, not a weekday.
        int dow = cal.get(Calendar.AM_PM);

        if (dow == Calendar.AM) {
            // h counts hours 1 to 12, so 12:30 gives "12:30PM" and 00:15 gives "12:15AM".
            amPm = formatTime(minute) + "AM";
        } else {
            amPm = formatTime(minute) + "PM";

        }
        year = cal.get(Calendar.YEAR);
        day = String.valueOf(cal.get(Calendar.DAY_OF_MONTH));
        // Calendar months count from 0 and weekdays from 1 for Sunday, which is what monthName and
        // dayName expect.
        month = monthName(cal.get(Calendar.MONTH));
        dayOfWeek = dayName(cal.get(Calendar.DAY_OF_WEEK));
        return dayOfWeek + " " + day + " " + month + " " + year + " " + amPm;
    }

    /**
     * Converts "H:mm" to 12-hour "h:mm", so "14:05" becomes "2:05". On input it cannot parse, the
     * error is logged and "" is returned.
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
     * Maps Calendar.DAY_OF_WEEK values 1 (Sunday) to 7 (Saturday) to English names; any other
     * value gives an empty string.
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
     * Maps Calendar.MONTH values 0 to 11 to three-letter English abbreviations, so 2 gives "Mar";
     * out-of-range values give an empty string.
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
     * bind sets firstTeamName and the result text from the status; the score-area visibility is
     * left to onBindViewHolder.
     */
    private class MatchHolder extends RecyclerView.ViewHolder {
        CricketMatchBinding binding;

        public MatchHolder(CricketMatchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(CricketModel game) {
            // Hands the game to the layout's data-binding variable before the status-specific
            // views are set.
            binding.setVariable(72, game);
            // The status is lowercased before matching, the same case-insensitive rule the
            // grouping uses. An unmatched status leaves firstTeamName and the result untouched.
            switch (game.status.toLowerCase()) {
                case "started":
                    binding.firstTeamName.setVisibility(View.VISIBLE);
                    binding.setResult(game.result);
                    // Started matches get a green background and their live status as the label
                    // text.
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

                        // A null or empty live status falls back to the literal text "completed".
                        if (game.getLive_status() != null && !game.getLive_status().equals(""))
                            binding.firstTeamName.setText(game.getLive_status());
                        else
                            binding.firstTeamName.setText("completed");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }


                    break;
                case "notstarted":
                    // Not-started rows show "Starts at " plus the formatted start time in place of
                    // a result, with a blue background.
                    String startTime = formatTimestamp(game.timestamp);
                    binding.firstTeamName.setVisibility(View.VISIBLE);
                    binding.firstTeamName.setBackground(context.getResources().getDrawable(R.drawable.blue_rec_curve));
                    binding.setResult("Starts at " + startTime);
                    try {
                        binding.firstTeamName.setText(game.getLive_status());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            // Applies the bound variable right away, so a recycled row does not briefly show the
            // previous match.
            binding.executePendingBindings();
        }
    }
}
