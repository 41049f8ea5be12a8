/*
 * Robolectric tests of the Gamezop list. The static BaseActivity.getGameZopGames fetches games
 * from a MediaBackend, one per test and stopped after it, into AppState.gamezopGames, and
 * GamezopListActivity then sorts them into a featured pager and category rows. setCategories
 * rewrites a game's English categories in the backend's data before the fetch, which decides the
 * rows. The second test clears AppState after the fetch and checks that the list screen falls back
 * to the saved backup.
 */
package com.zennolor.arbohub.gamezop;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.zennolor.arbohub.MediaBackend;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.gamezop.adapter.HomeGameAdapter;
import com.zennolor.arbohub.gamezop.ui.activity.GameZopWebivewActivity;
import com.zennolor.arbohub.gamezop.ui.activity.GamezopListActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GamezopListActivityTest {

    private MediaBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MediaBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private void setCategories(int game, String... categories) {
        JsonArray list = new JsonArray();
        for (String c : categories) list.add(c);
        // Replaces the "en" list inside the chosen game's categories object in the "gamezop"
        // array.
        backend.server.data.getAsJsonArray("gamezop").get(game).getAsJsonObject().getAsJsonObject("categories").add("en", list);
    }

    /**
     * Creates and binds the holder at the given position directly, taps the view with the given
     * id, and returns the activity the application recorded as started.
     */
    private static Intent click(RecyclerView.Adapter adapter, RecyclerView parent, int position, int id) {
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        holder.itemView.findViewById(id).performClick();
        return shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void gamesFillTheFeaturedPagerAndCategoryRowsAndOpenInTheGameView() throws Exception {
        // Three games: Featured holds games 0 and 2, Puzzle & Logic holds games 1 and 2, Sports &
        // Racing holds game 0, and no game is in Action, which gives the counts checked below.
        setCategories(0, "Featured", "Sports & Racing");
        setCategories(1, "Puzzle & Logic");
        setCategories(2, "Featured", "Puzzle & Logic");
        Application app = RuntimeEnvironment.getApplication();
        // What the home screen does before the games open
        BaseActivity.sContext = app;
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(app);
        BaseActivity.getGameZopGames();
        MediaBackend.await(() -> AppState.gamezopGames.size() == 3);

        GamezopListActivity activity = Robolectric.buildActivity(GamezopListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        // Two featured games give two pages; Sports shows with one game, and Action stays hidden
        // with none.
        assertEquals(2, ((ViewPager) activity.findViewById(R.id.viewpager_games)).getAdapter().getCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_sports).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_action).getVisibility());
        RecyclerView puzzles = activity.findViewById(R.id.rv_puzzle);
        assertEquals(2, puzzles.getAdapter().getItemCount());

        // Position 1 of the puzzle row is tapped, and the game's URL goes in as GAME_URL.
        Intent game = click(puzzles.getAdapter(), puzzles, 1, R.id.cardview);
        assertEquals(GameZopWebivewActivity.class.getName(), game.getComponent().getClassName());
        assertEquals("https://www.gamezop.com/g/H1WmafkP9JQ?id=arbohub", game.getStringExtra("GAME_URL"));
        GameZopWebivewActivity gameView = Robolectric.buildActivity(GameZopWebivewActivity.class, game).setup().get();
        assertEquals("Ludo with Friends", ((TextView) gameView.findViewById(R.id.title_view)).getText().toString());
        // The game screen loads the same URL into its WebView and shows the game's name as its
        // title.
        assertEquals("https://www.gamezop.com/g/H1WmafkP9JQ?id=arbohub",
                shadowOf((WebView) gameView.findViewById(R.id.web_view)).getLastLoadedUrl());

        // The home games row opens a game the same way
        RecyclerView row = new RecyclerView(activity);
        row.setLayoutManager(new LinearLayoutManager(activity));
        Intent fromHome = click(new HomeGameAdapter(activity, AppState.gamezopGames), row, 0, R.id.ll_parent);
        assertEquals("Cricket Gunda", fromHome.getStringExtra("GAME_NAME"));
    }

    @Test
    public void withNoGamesInMemoryTheSavedBackupIsListed() throws Exception {
        setCategories(0, "Action");
        Application app = RuntimeEnvironment.getApplication();
        BaseActivity.sContext = app;
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(app);
        BaseActivity.getGameZopGames();
        MediaBackend.await(() -> AppState.gamezopGames.size() == 3);
        // A new process: the games are gone from memory, the backup stays
        AppState.resetState();

        GamezopListActivity activity = Robolectric.buildActivity(GamezopListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_action).getVisibility());
        // Game 0 alone is in Action, so the restored row has one game.
        assertEquals(1, ((RecyclerView) activity.findViewById(R.id.rv_action)).getAdapter().getItemCount());
    }
}
