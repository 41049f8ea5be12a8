/*
 * Robolectric test of the Gameloft listing. Games are fetched from a MediaBackend, which is
 * started fresh for each test and stopped after it, into AppState.gameLoftGames. The listing
 * screen then splits them into a featured pager and one row per category. The bind helper creates
 * and binds a view holder straight from an adapter, so rows can be checked and tapped without a
 * layout pass. Tapping a game starts NewWebviewActivity with the game's data as a serializable
 * extra.
 */
package com.zennolor.arbohub.gameloft;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zennolor.arbohub.MediaBackend;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.gameloft.ui.activity.GameLoftListingActivity;
import com.zennolor.arbohub.gameloft.ui.model.GameLoftDataModel;
import com.zennolor.arbohub.gamezop.ui.activity.GameZopWebivewActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameLoftListingActivityTest {

    private MediaBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MediaBackend();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Works for any position, including ones that a real layout would not yet have on screen.
     */
    private static RecyclerView.ViewHolder bind(RecyclerView parent, int position) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(parent, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder;
    }

    @Test
    public void gamesFillTheFeaturedPagerAndCategoryRowsAndOpenTheirPage() throws Exception {
        // The home screen loads the games (BaseActivity.getGameloftGames) before the list opens
        Robolectric.buildActivity(GameZopWebivewActivity.class).setup().get().getGameloftGames();
        // The list screen reads the games already in AppState, so all three must have arrived
        // before it opens.
        MediaBackend.await(() -> AppState.gameLoftGames.size() == 3);

        GameLoftListingActivity activity = Robolectric.buildActivity(GameLoftListingActivity.class).setup().get();
        // Lets posted work on the main looper run for up to two seconds of simulated time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertEquals(1, ((ViewPager) activity.findViewById(R.id.viewpager_gameloft)).getAdapter().getCount());
        RecyclerView categories = activity.findViewById(R.id.phv_categories);
        // Action (Modern Combat), Racing (Asphalt Nitro), and the rest under Others
        assertEquals(3, categories.getAdapter().getItemCount());
        // Position 1 is the Racing row, which holds the single Asphalt Nitro game.
        RecyclerView.ViewHolder racing = bind(categories, 1);
        assertEquals(activity.getString(R.string.gameloft_racing),
                ((TextView) racing.itemView.findViewById(R.id.tv_gameloft_cat_name)).getText().toString());

        RecyclerView games = racing.itemView.findViewById(R.id.phv_gameloft_cat_games);
        assertEquals(1, games.getAdapter().getItemCount());
        bind(games, 0).itemView.findViewById(R.id.cardview).performClick();
        // The start is taken from the application's shadow, where the tap recorded it.
        Intent page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("gameloft", page.getStringExtra("type"));
        assertEquals("https://www.gameloft.com/games/gl1", ((GameLoftDataModel) page.getSerializableExtra("gameloftdatamodel")).url);
    }
}
