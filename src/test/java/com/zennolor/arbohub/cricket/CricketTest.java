/*
 * Drives the cricket screens under Robolectric against the backend data reached through AppHost.
 * It covers score cards opened by intent, the four-tab match list with its series details, and
 * score cards reached by tapping a result. Most tests build an activity, poll with waitFor until
 * data has reached its views, then check tab labels, adapter counts or shown texts. Tests that add
 * a season or a match to the backend's JSON remove it again in a finally block, because that data
 * is shared by every later test. openTabs clears the static match maps in AppState first, so each
 * tab activity loads its lists itself.
 */
package com.zennolor.arbohub.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.ui.CricketSeriesDetailsActivity;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.cricket.ui.ScoreCardActivity;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;


@RunWith(RobolectricTestRunner.class)
public class CricketTest {
    /**
     * Calls AppHost.backend() once before any test of the class, so whatever it prepares is ready
     * before the first activity is built.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /**
     * Every wait in this class goes through here with the same 10000 limit to AppHost.idleUntil,
     * so changing that number changes them all.
     */
    static void waitFor(BooleanSupplier done) {
        AppHost.idleUntil(done, 10000);
    }

    @Test
    public void scoreCardShowsOneTabPerInnings() {
        // A "from" of "homepage" is the plain opening path, unlike the notification path the
        // disable test takes.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreCardActivity.class)
                .putExtra("key", "indaus_2026_m1").putExtra("from", "homepage");
        ScoreCardActivity activity = Robolectric.buildActivity(ScoreCardActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs are added only once the match has loaded, so a check straight after setup() would
        // see none; there is one tab per innings, labelled with the team and the innings number.
        waitFor(() -> tabs.getTabCount() == 2);
        assertEquals(2, tabs.getTabCount());
        assertEquals("India 1", tabs.getTabAt(0).getText().toString());
        assertEquals("Australia 1", tabs.getTabAt(1).getText().toString());
    }

    /** A score card the system recreates (as on a rotation) shows its innings rows again. */
    @Test
    public void aRecreatedScoreCardStillShowsItsInnings() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreCardActivity.class)
                .putExtra("key", "indaus_2026_m1").putExtra("from", "homepage");
        ActivityController<ScoreCardActivity> controller = Robolectric.buildActivity(ScoreCardActivity.class, intent).setup();
        // Waiting for both tabs before recreating makes sure the first instance has loaded its
        // match, so the check below concerns the recreated instance showing it again.
        TabLayout tabs = controller.get().findViewById(R.id.tabs);
        waitFor(() -> tabs.getTabCount() == 2);
        ScoreCardActivity again = controller.recreate().get();
        // The recreated activity has a fresh view tree, so the recycler is looked up anew on each
        // poll and may still be absent at first.
        waitFor(() -> again.findViewById(R.id.recycler) != null && ((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
        assertTrue(((RecyclerView) again.findViewById(R.id.recycler)).getAdapter().getItemCount() > 0);
    }

    /** The cricket notification's "disable alerts" action opens the score card off its topic. */
    @Test
    public void disableFromTheNotificationUnsubscribesItsTopic() {
        // Subscribing first means the assertion below can pass only if opening the card with
        // disable "true" removes this exact topic.
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.subscribe(RuntimeEnvironment.getApplication(), "india_cricket_topic_advanced");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ScoreCardActivity.class)
                .putExtra("key", "indaus_2026_m1").putExtra("from", "notification")
                .putExtra("disable", "true").putExtra("topic", "india_cricket_topic_advanced");
        // setup() takes the activity through create, start and resume before returning, so no wait
        // is needed before checking the subscription.
        ScoreCardActivity activity = Robolectric.buildActivity(ScoreCardActivity.class, intent).setup().get();
        assertFalse(prefs.isSubscribed(activity, "india_cricket_topic_advanced"));
    }

    /**
     * Opens the tab activity with an optional "to" extra naming the start tab, and returns once
     * all four tabs exist; null leaves the extra out, so the activity picks its own start tab.
     */
    static CricketTabsActivity openTabs(String to) {
        // These maps are static, so matches from an earlier test would otherwise count toward this
        // activity's lists.
        AppState.cricketMatches.clear();
        AppState.cricketMatchesById.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricketTabsActivity.class);
        if (to != null) intent.putExtra("to", to);
        CricketTabsActivity activity = Robolectric.buildActivity(CricketTabsActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_cricket);
        waitFor(() -> tabs.getTabCount() == 4);
        return activity;
    }

    @Test
    public void tabsOpenOnTheLiveMatchesAndListTheUpcomingOnes() {
        CricketTabsActivity activity = openTabs(null);
        TabLayout tabs = activity.findViewById(R.id.tabs_cricket);
        assertEquals(4, tabs.getTabCount());
        // A match is live in the database, so the live tab stays selected and lists it.
        assertEquals(0, tabs.getSelectedTabPosition());
        // The live list holds the one match that the backend data has in progress.
        RecyclerView live = activity.findViewById(R.id.rv_live);
        assertEquals(1, live.getAdapter().getItemCount());

        ((ViewPager) activity.findViewById(R.id.viewpager_cricket)).setCurrentItem(1);
        waitFor(() -> {
            RecyclerView upcoming = activity.findViewById(R.id.rv_cricket_upcoming);
            return upcoming != null && upcoming.getAdapter() != null;
        });
        RecyclerView upcoming = activity.findViewById(R.id.rv_cricket_upcoming);
        // cricket/upcoming's first page: the two soonest matches not started.
        assertEquals(2, upcoming.getAdapter().getItemCount());
    }

    @Test
    public void theToExtraPicksTheTab() {
        // "results" maps to the third tab, index 2.
        CricketTabsActivity activity = openTabs("results");
        TabLayout tabs = activity.findViewById(R.id.tabs_cricket);
        assertEquals(2, tabs.getSelectedTabPosition());
    }

    @Test
    public void aSeasonTapOpensItsDetails() {
        CricketTabsActivity activity = openTabs("series");
        waitFor(() -> {
            RecyclerView series = activity.findViewById(R.id.rv_series);
            return series != null && series.getAdapter() != null && series.getChildCount() > 0;
        });
        RecyclerView series = activity.findViewById(R.id.rv_series);
        assertEquals(2, series.getAdapter().getItemCount());
        // Creating and binding a holder for position 1 directly gives a row for the second season,
        // whatever the RecyclerView has laid out, so its click handler sees that season.
        RecyclerView.ViewHolder second = series.getAdapter().createViewHolder(series, 0);
        series.getAdapter().bindViewHolder(second, 1);
        second.itemView.findViewById(R.id.rl_parent).performClick();
        // The shadow records the started intent instead of launching it, so the details activity
        // is built by hand from that intent below.
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(CricketSeriesDetailsActivity.class.getName(), details.getComponent().getClassName());
        // The three-team series: its title goes in the intent, the season itself in the prefs.
        assertEquals("Women's T20 Tri-Series 2027", details.getStringExtra("TITLE"));
        // The chosen season reaches the details screen through the shared prefs under
        // "selected_season_data", so its key must appear in that stored text.
        assertTrue(BaseActivity.sharedPrefManager.getString2("selected_season_data").contains("wt20_2027"));

        // The details: upcoming, schedule and, as this season has one, its points table.
        CricketSeriesDetailsActivity season = Robolectric.buildActivity(CricketSeriesDetailsActivity.class, details).setup().get();
        // Three tabs, the third being the points table, which appears only for a season that has
        // one.
        TabLayout tabs = season.findViewById(R.id.tabs_cricket_series);
        assertEquals(3, tabs.getTabCount());
        ((ViewPager) season.findViewById(R.id.viewpager_cricket_series)).setCurrentItem(2);
        waitFor(() -> season.findViewById(R.id.rv_points_table) != null);
        RecyclerView points = season.findViewById(R.id.rv_points_table);
        assertEquals(2, points.getAdapter().getItemCount());
    }

    /** A series with a single team is listed with the generic row. */
    @Test
    public void aOneTeamSeriesIsListed() {
        // This array is the backend's live data, so the season added here is seen by the activity
        // and must be removed in finally before other tests run.
        JsonArray seasons = AppHost.backend().data.getAsJsonObject("backend").getAsJsonObject("cricket").getAsJsonArray("seasons");
        JsonObject solo = new JsonObject();
        solo.addProperty("id", "s9");
        solo.addProperty("season_key", "solo_2027");
        solo.addProperty("title", "Solo Exhibition 2027");
        solo.addProperty("venue", "Pune");
        // Timestamps are in seconds: the start is one day (86400 s) from now and the end two days
        // from now, so the season is still to come.
        solo.addProperty("timestamp", System.currentTimeMillis() / 1000 + 86400);
        solo.addProperty("endtamp", System.currentTimeMillis() / 1000 + 2 * 86400);
        JsonArray teams = new JsonArray();
        JsonObject india = new JsonObject();
        india.addProperty("key", "ind");
        teams.add(india);
        solo.add("teams", teams);
        seasons.add(solo);
        try {
            CricketTabsActivity activity = openTabs("series");
            waitFor(() -> {
                RecyclerView series = activity.findViewById(R.id.rv_series);
                return series != null && series.getAdapter() != null;
            });
            RecyclerView series = activity.findViewById(R.id.rv_series);
            assertEquals(3, series.getAdapter().getItemCount());
            // Each position is bound into a fresh type 0 holder and its name read; the order of
            // the three rows is not checked, only that the solo season is among them.
            List<String> titles = new ArrayList<>();
            for (int i = 0; i < 3; i++) {
                RecyclerView.ViewHolder row = series.getAdapter().createViewHolder(series, 0);
                series.getAdapter().bindViewHolder(row, i);
                titles.add(((TextView) row.itemView.findViewById(R.id.tv_series_name)).getText().toString());
            }
            assertTrue(titles.contains("Solo Exhibition 2027"));
        } finally {
            seasons.remove(solo);
        }
    }

    /** A completed test match, its card's fields (a1_...) and its details' (team_a_p_...) in one node. */
    static JsonObject testMatch() {
        // A new object is built on each call, so the homepage and match_details nodes each get
        // their own.
        JsonObject m = new JsonObject();
        m.addProperty("key", "engind_2026_t1");
        m.addProperty("status", "completed");
        m.addProperty("format", "test");
        m.addProperty("venue", "Lord's, London");
        m.addProperty("team_a", "England");
        m.addProperty("team_b", "India");
        // Three days before now, in seconds.
        m.addProperty("timestamp", System.currentTimeMillis() / 1000 - 3 * 86400);
        // Each row is {card prefix, details prefix, runs, wickets, overs}, and both prefixes get
        // the same values. For example, row one yields a1_score 350, a1_wickets 10 and a1_overs
        // "110.2", and the same three under team_a_p; runs and wickets are stored as numbers,
        // overs as text.
        String[][] innings = {{"a1", "team_a_p", "350", "10", "110.2"}, {"a2", "team_a_s", "210", "8", "70"},
                {"b1", "team_b_p", "300", "10", "95"}, {"b2", "team_b_s", "261", "5", "80.1"}};
        for (String[] i : innings) {
            for (String prefix : new String[]{i[0], i[1]}) {
                m.addProperty(prefix + "_score", Integer.parseInt(i[2]));
                m.addProperty(prefix + "_wickets", Integer.parseInt(i[3]));
                m.addProperty(prefix + "_overs", i[4]);
            }
        }
        return m;
    }

    /** The "runs/wickets" texts that the score card shows above its innings tabs. */
    static List<String> shownScores(View view) {
        // Walks the tree depth first in child order, so the list follows the order of the views in
        // the layout.
        List<String> scores = new ArrayList<>();
        // The innings pages sit inside the viewpager, and hidden views are not what a user sees,
        // so both are skipped and only the header's texts are collected.
        if (view.getId() == R.id.viewpager || !view.isShown()) {
            return scores;
        }
        // matches() needs the whole text to be digits, a slash and digits, so "287/4" is taken but
        // "287/4 (50)" would not be.
        if (view instanceof TextView && ((TextView) view).getText().toString().matches("\\d+/\\d+")) {
            scores.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scores.addAll(shownScores(((ViewGroup) view).getChildAt(i)));
        }
        return scores;
    }

    /** Taps the Results tab, then the result whose row shows the given venue, and opens its score card. */
    static List<String> resultScores(CricketTabsActivity activity, String venue) {
        View window = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tabs_cricket);
        // A TabLayout's first child is its strip of tab views, so child 2 of it is the Results
        // tab; the tap goes through the window as a finger would.
        AppTestSupport.touch(window, ((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        // The pager slides the Results page in as frames are drawn; the rows take taps once it is in place.
        int[] at = new int[2];
        // A window-sized bitmap for window.draw, so each poll draws a frame and the pager's slide
        // moves on.
        Canvas frame = new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888));
        waitFor(() -> {
            window.draw(frame);
            ViewGroup rows = activity.findViewById(R.id.rv_results);
            if (rows != null) {
                rows.getLocationInWindow(at);
            }
            // Two result rows with a left edge at x 0 mean the Results page has fully arrived; an
            // earlier tap could land while the page is still moving.
            return rows != null && rows.getChildCount() == 2 && at[0] == 0;
        });
        ViewGroup results = activity.findViewById(R.id.rv_results);
        for (int i = 0; i < results.getChildCount(); i++) {
            ArrayList<View> venues = new ArrayList<>();
            // findViewsWithText matches any text containing the venue, ignoring case, so only the
            // row for that match is tapped.
            results.getChildAt(i).findViewsWithText(venues, venue, View.FIND_VIEWS_WITH_TEXT);
            if (!venues.isEmpty()) {
                AppTestSupport.touch(window, results.getChildAt(i).findViewById(R.id.cv_main));
            }
        }
        // The row's tap starts the score card, and nextStarted waits up to 5000 for that intent.
        Intent card = AppHost.nextStarted(activity, 5000);
        ScoreCardActivity scoreCard = Robolectric.buildActivity(ScoreCardActivity.class, card).setup().get();
        View root = scoreCard.findViewById(android.R.id.content);
        // Until the match loads, the header shows "0/0" for team A's first innings too.
        waitFor(() -> !shownScores(root).isEmpty() && !shownScores(root).get(0).equals("0/0"));
        return shownScores(root);
    }

    /** A one-day result shows each team's one innings; a test match shows both of each team's. */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aResultsScoreCardShowsTheSecondInningsOnlyForATestMatch() {
        // The fixed 411 by 891 dp screen gives the views real sizes, so the touches in
        // resultScores hit them. The test match goes into both nodes: homepage feeds the results
        // row, and match_details feeds the score card.
        JsonObject cricket = AppHost.backend().firebase.getAsJsonObject("cricket");
        cricket.getAsJsonObject("homepage").add("engind_2026_t1", testMatch());
        cricket.getAsJsonObject("match_details").add("engind_2026_t1", testMatch());
        try {
            // The one-day match yields one score per team; the test match yields four, in the
            // order a1, a2, b1, b2. Each call opens a fresh tab activity.
            assertEquals(List.of("287/4", "283/9"), resultScores(openTabs(null), "Wankhede, Mumbai"));
            assertEquals(List.of("350/10", "210/8", "300/10", "261/5"), resultScores(openTabs(null), "Lord's, London"));
        } finally {
            cricket.getAsJsonObject("homepage").remove("engind_2026_t1");
            cricket.getAsJsonObject("match_details").remove("engind_2026_t1");
        }
    }
}
