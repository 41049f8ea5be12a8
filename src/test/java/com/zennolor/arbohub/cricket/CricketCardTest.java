/*
 * Tests the home cricket card against the backend's Firebase JSON under cricket.homepage. Tests
 * add matches to that object and remove them in finally blocks, so the next test sees the original
 * set. loadHomepage clears the static AppState lists and loads again through FirebaseManager. New
 * CricketAdapters are built after each load, and their counts follow what was loaded. checkCard
 * binds one holder per item, then checks what a tap does and the order written to
 * AppState.cricketMatches. Started matches come first, then upcoming ones, then results from
 * newest to oldest.
 */
package com.zennolor.arbohub.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.CardHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.cricket.model.CricketModel;
import com.zennolor.arbohub.cricket.ui.ScoreCardActivity;
import com.zennolor.arbohub.cricket.ui.adapters.CricketAdapter;
import com.zennolor.arbohub.home.cards.SectionCardHolder;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;


/** The home cricket card: the database's homepage matches in card order, and what a tap does. */
@RunWith(RobolectricTestRunner.class)
public class CricketCardTest {
    /**
     * Starts the backend once for the class.
     */
    @BeforeClass
    public static void startBackend() {
        AppHost.backend();
    }

    /**
     * Builds a minimal match JSON with the format fixed at "one-day". Callers also use the key as
     * its property name under homepage.
     */
    static JsonObject match(String key, String status, long timestamp) {
        JsonObject m = new JsonObject();
        m.addProperty("key", key);
        m.addProperty("status", status);
        m.addProperty("format", "one-day");
        m.addProperty("timestamp", timestamp);
        return m;
    }

    @Test
    public void cardListsStartedThenSoonestUpcomingThenNewestResults() {
        // Timestamps here are in seconds, hence the division by 1000.
        long now = System.currentTimeMillis() / 1000;
        JsonObject homepage = AppHost.backend().firebase.getAsJsonObject("cricket").getAsJsonObject("homepage");
        // A result from two days ago, expected between indaus_2026_m2 and indaus_2026_m1. The next
        // line adds a match one day ahead, expected right after the started one.
        homepage.add("late_result", match("late_result", "completed", now - 2 * 86400));
        homepage.add("next_game", match("next_game", "notstarted", now + 86400));
        // Removal in finally keeps the added matches out of other tests even when an assertion
        // fails.
        try {
            checkCard();
        } finally {
            homepage.remove("late_result");
            homepage.remove("next_game");
        }
    }

    /** A match in another state (abandoned) is left off the card, which scrolls to its last result. */
    @Test
    public void aMatchInAnotherStateIsLeftOffTheCard() {
        JsonObject homepage = AppHost.backend().firebase.getAsJsonObject("cricket").getAsJsonObject("homepage");
        // An abandoned match from one day ago.
        homepage.add("washed_out", match("washed_out", "abandoned", System.currentTimeMillis() / 1000 - 86400));
        try {
            CardHost host = Robolectric.buildActivity(CardHost.class).setup().get();
            loadHomepage(host);
            host.show(new SectionCardHolder(host, null, "cricket", 0));
            RecyclerView matches = host.findViewById(R.id.recycler_view);
            // The user swipes the card along to its end.
            matches.scrollBy(100000, 0);
            // The base homepage shows three matches, indaus_2026_m5, m2 and m1, so the count stays
            // at 3 with the abandoned one added.
            assertEquals(3, matches.getAdapter().getItemCount());
            ArrayList<View> venue = new ArrayList<>();
            // After the scroll, the last laid-out child must be the last result, which carries the
            // venue text.
            matches.getChildAt(matches.getChildCount() - 1).findViewsWithText(venue, "Wankhede, Mumbai", View.FIND_VIEWS_WITH_TEXT);
            assertFalse(venue.isEmpty());
        } finally {
            homepage.remove("washed_out");
        }
    }

    /** A match that the database gains after the first load joins the card on the next load. */
    @Test
    public void aMatchAddedAfterTheFirstLoadJoinsTheCard() {
        JsonObject homepage = AppHost.backend().firebase.getAsJsonObject("cricket").getAsJsonObject("homepage");
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loadHomepage(activity);
        // The count before the new match is added, for example 3.
        int shown = new CricketAdapter(activity, false).getItemCount();
        homepage.add("next_game", match("next_game", "notstarted", System.currentTimeMillis() / 1000 + 86400));
        try {
            // Reloads without clearing, so the reload itself must bring in the new match: 3
            // becomes 4.
            reloadHomepage(activity);
            assertEquals(shown + 1, new CricketAdapter(activity, false).getItemCount());
        } finally {
            homepage.remove("next_game");
        }
    }

    /** Loads the database's cricket homepage into the app's match lists, as the home card does. */
    private static void loadHomepage(Activity activity) {
        // Both lists are static and shared across tests, so they are cleared to keep an earlier
        // load's matches from doubling up.
        AppState.cricketMatches.clear();
        AppState.cricketMatchesById.clear();
        reloadHomepage(activity);
    }

    private static void reloadHomepage(Activity activity) {
        List<Object> loaded = new ArrayList<>();
        // The callback records each delivery; the 4 is passed as the loader takes it.
        FirebaseManager.getInstance(activity).loadCricketHomepage((data, type) -> loaded.add(data), 4);
        // Waits for the first delivery with a limit of 10000; the result is ignored.
        AppHost.idleUntil(() -> !loaded.isEmpty(), 10000);
    }

    private void checkCard() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        loadHomepage(activity);

        CricketAdapter adapter = new CricketAdapter(activity, false);
        FrameLayout parent = new FrameLayout(activity);
        List<RecyclerView.ViewHolder> holders = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // Each holder is made for its position's view type and bound by hand, with no
            // RecyclerView involved.
            RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            holders.add(holder);
        }

        // A started match opens its score card; the tap also hands the card's order to the app.
        holders.get(0).itemView.findViewById(R.id.cv_main).performClick();
        // Read from this activity's record of started screens; reading it also removes the entry.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreCardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("indaus_2026_m5", started.getStringExtra("key"));
        List<String> keys = new ArrayList<>();
        for (CricketModel match : AppState.cricketMatches) {
            keys.add(match.getKey());
        }
        // The order is the started match, then the next upcoming one, then results newest first:
        // m2, then late_result from two days ago, then m1.
        assertEquals(List.of("indaus_2026_m5", "next_game", "indaus_2026_m2", "late_result", "indaus_2026_m1"), keys);

        // A match not started yet only says so.
        holders.get(1).itemView.findViewById(R.id.cv_main).performClick();
        assertEquals(activity.getString(R.string.match_not_started), ShadowToast.getTextOfLatestToast());
        // Null shows the tap opened no screen; the score card start was already taken above.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
