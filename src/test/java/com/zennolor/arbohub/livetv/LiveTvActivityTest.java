/*
 * Robolectric tests for the live TV screen against a MediaBackend that each test creates and
 * stops. The screen's static language ids and the filter's selected positions are reset before
 * each test because static fields outlive activities. Chosen languages are seeded in the
 * "arbohubSP" preferences as JSON arrays of names and positions. The screen is expected to show
 * one pager tab per genre of those languages, each holding a list of channel cards. Helpers count
 * tabs, bind a card from a tab's list, open the filter from the floating button and feed a filter
 * result back, each waiting for the backend's answer.
 */
package com.zennolor.arbohub.livetv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.MediaBackend;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.home.ui.activity.YuppTvWebviewActivity;
import com.zennolor.arbohub.livetv.ui.LiveTvActivity;
import com.zennolor.arbohub.livetv.ui.LiveTvFilter;
import com.zennolor.arbohub.livetv.ui.grid.FilterAdapter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class LiveTvActivityTest {

    private MediaBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MediaBackend();
        // Both fields are static, so values left by an earlier test would carry into this one;
        // they become an empty string and a fresh empty list.
        LiveTvActivity.selectedLanguageIds = "";
        FilterAdapter.selectedPositions = new ArrayList<>();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Names go in as a JSON array such as ["Hindi"] and positions as one such as [0]; commit
     * writes them before the activity is built.
     */
    private static void saveLanguages(String names, String positions) {
        RuntimeEnvironment.getApplication().getSharedPreferences("arbohubSP", Context.MODE_PRIVATE).edit()
                .putString("live_tv_pref", names).putString("live_tv_pref_pos", positions).commit();
    }

    /**
     * Gives 0 while the pager has no adapter, so waits can poll it before the first answer
     * arrives.
     */
    private static int tabs(LiveTvActivity activity) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        return pager.getAdapter() == null ? 0 : pager.getAdapter().getCount();
    }

    /** The cards of a genre tab, bound, as the tab's list shows them. */
    private static View card(LiveTvActivity activity, int tab, int position) {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // The tab's fragment is asked of the pager adapter by index and must already have a view;
        // its phv_main list gets a holder created and bound for the position.
        RecyclerView list = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(tab).getView().findViewById(R.id.phv_main);
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, list.getAdapter().getItemViewType(position));
        list.getAdapter().bindViewHolder(holder, position);
        return holder.itemView;
    }

    private static String channel(LiveTvActivity activity, int tab, int position) {
        return ((TextView) card(activity, tab, position).findViewById(R.id.tv_channel)).getText().toString();
    }

    private static LiveTvFilter openFilter(LiveTvActivity activity) throws Exception {
        activity.findViewById(R.id.floatingActionButton).performClick();
        // Robolectric records the start but runs no activity, so the filter is built from the
        // captured intent.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        LiveTvFilter filter = Robolectric.buildActivity(LiveTvFilter.class, intent).setup().get();
        GridView grid = filter.findViewById(R.id.grid);
        // The filter is ready once its grid lists two languages from the backend.
        MediaBackend.await(() -> grid.getAdapter().getCount() == 2);
        return filter;
    }

    /** The filter's result reaches the screen, which fetches the genres and channels again. */
    private static void returnFromFilter(LiveTvActivity activity, int resultCode) throws Exception {
        ViewPager pager = activity.findViewById(R.id.viewpager);
        // Receiving a result is expected to refetch and set a new pager adapter, so waiting until
        // the adapter object differs marks the refetch as done.
        Object before = pager.getAdapter();
        shadowOf(activity).receiveResult(new Intent(activity, LiveTvFilter.class), resultCode, null);
        MediaBackend.await(() -> pager.getAdapter() != before);
    }

    @Test
    public void eachGenreOfTheChosenLanguagesIsATabOfItsChannels() throws Exception {
        // With only Hindi at position 0, the screen shows News and Entertainment tabs and sets its
        // id string to "4".
        saveLanguages("[\"Hindi\"]", "[0]");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(activity) == 2);

        TabLayout tabLayout = activity.findViewById(R.id.tabs);
        assertEquals("News", tabLayout.getTabAt(0).getText().toString());
        assertEquals("Entertainment", tabLayout.getTabAt(1).getText().toString());
        assertEquals("4", LiveTvActivity.selectedLanguageIds);
        assertEquals("Aaj News", channel(activity, 0, 0));
        // With only Hindi chosen, the News tab lists exactly one channel.
        assertEquals(1, ((RecyclerView) ((FragmentStatePagerAdapter) ((ViewPager) activity.findViewById(R.id.viewpager)).getAdapter())
                .getItem(0).getView().findViewById(R.id.phv_main)).getAdapter().getItemCount());
    }

    @Test
    public void aFavouriteChannelIsListedFirstAndOpensItsPage() throws Exception {
        // No languages are seeded here, and the screen still shows two tabs with "Aaj News" first.
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(activity) == 2);
        assertEquals("Aaj News", channel(activity, 0, 0));
        // The favourite icon on the second News card is tapped, and the test waits until
        // "indianews24" appears in the static bookmark map.
        card(activity, 0, 1).findViewById(R.id.iv_fav).performClick();
        MediaBackend.await(() -> AppState.bookmarkRooms.containsKey("indianews24"));

        // A fresh screen lists the favourite first, so "India News 24" moves from position 1 to
        // position 0.
        LiveTvActivity again = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(again) == 2);
        assertEquals("India News 24", channel(again, 0, 0));
        card(again, 0, 0).performClick();
        Intent page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(YuppTvWebviewActivity.class.getName(), page.getComponent().getClassName());
        // Opening a card starts the web view with the channel page in the "URL" extra.
        assertEquals("https://www.yupptv.com/channels/302", page.getStringExtra("URL"));
    }

    @Test
    public void applyingTheFilterSavesTheLanguagesAndRefetchesTheirChannels() throws Exception {
        saveLanguages("[\"Hindi\"]", "[0]");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(activity) == 2);
        LiveTvFilter filter = openFilter(activity);
        GridView grid = filter.findViewById(R.id.grid);
        // Position 0 is already selected from the saved positions, so tapping position 1 adds the
        // second language, and applying gives ids "4,7".
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        filter.findViewById(R.id.tv_apply).performClick();

        assertTrue(filter.isFinishing());
        assertEquals("4,7", LiveTvActivity.selectedLanguageIds);
        // The names are compared as sets, so the order in which they were saved is not checked.
        assertEquals(new HashSet<>(Arrays.asList("Hindi", "English")),
                new HashSet<>(Arrays.asList(new Gson().fromJson(filter.getFromSharedPref("live_tv_pref"), String[].class))));
        assertEquals("[0,1]", filter.getFromSharedPref("live_tv_pref_pos"));
        // The result code is RESULT_CANCELED even after applying, yet the screen refetches, and
        // India News 24 then appears second on News.
        returnFromFilter(activity, Activity.RESULT_CANCELED);
        assertEquals("India News 24", channel(activity, 0, 1));
    }

    @Test
    public void leavingTheFilterWithBackKeepsTheLanguages() throws Exception {
        saveLanguages("[\"Hindi\"]", "[0]");
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(activity) == 2);
        LiveTvFilter filter = openFilter(activity);
        // Leaving with back keeps the id string at "4" and the saved languages as they were.
        filter.onBackPressed();

        assertEquals("4", LiveTvActivity.selectedLanguageIds);
        returnFromFilter(activity, Activity.RESULT_CANCELED);
        assertEquals(2, tabs(activity));
        assertEquals("Aaj News", channel(activity, 0, 0));
    }

    @Test
    public void turningTheScreenKeepsTheChannelsOfEachTab() throws Exception {
        ActivityController<LiveTvActivity> controller = Robolectric.buildActivity(LiveTvActivity.class).setup();
        MediaBackend.await(() -> tabs(controller.get()) == 2);

        // Recreating replaces the activity, so controller.get() is called again to reach the new
        // instance.
        controller.recreate();
        MediaBackend.await(() -> tabs(controller.get()) == 2);
        // The list the pager shows on the first tab
        RecyclerView shown = controller.get().findViewById(R.id.viewpager).findViewById(R.id.phv_main);
        RecyclerView.ViewHolder holder = shown.getAdapter().createViewHolder(shown, shown.getAdapter().getItemViewType(0));
        shown.getAdapter().bindViewHolder(holder, 0);
        assertEquals("Aaj News", ((TextView) holder.itemView.findViewById(R.id.tv_channel)).getText().toString());
    }

    @Test
    public void aChosenLanguageTheServerNoLongerOffersLeavesTheOthersShown() throws Exception {
        LiveTvActivity activity = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(activity) == 2);
        LiveTvFilter filter = openFilter(activity);
        GridView grid = filter.findViewById(R.id.grid);
        // Nothing is saved or selected here, so the two taps select both offered languages before
        // the filter is applied.
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        grid.performItemClick(grid.getAdapter().getView(1, null, grid), 1, 1);
        filter.findViewById(R.id.tv_apply).performClick();

        // English is no longer offered
        backend.server.data.getAsJsonObject("yupptv").getAsJsonArray("languages").remove(1);
        LiveTvActivity again = Robolectric.buildActivity(LiveTvActivity.class).setup().get();
        MediaBackend.await(() -> tabs(again) == 2);
        assertEquals("4", LiveTvActivity.selectedLanguageIds);
        assertEquals("Aaj News", channel(again, 0, 0));
    }
}
