/*
 * Robolectric tests for the Hungama tabs screen against a MediaBackend that each test creates in
 * setUp and stops in tearDown, after the stored language buckets are written. The tests check the
 * five tabs, the stored bucket JSON, and the static AppState lists that the tabs fill as backend
 * answers arrive. They also check that a home row opens a song page, that the "from" and "section"
 * extras choose the starting tab, and that picking a language stores new buckets and restarts the
 * screen. The helper listed reads a tab's list count so that waits can poll it.
 */
package com.zennolor.arbohub.hungama;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.google.gson.Gson;
import com.zennolor.arbohub.MediaBackend;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.hungama.adapter.HungamaHomeAdapter;
import com.zennolor.arbohub.hungama.model.HungamaBucketIdModel;
import com.zennolor.arbohub.hungama.ui.HungamaNewsFragment;
import com.zennolor.arbohub.hungama.ui.HungamaVideoFragment;
import com.zennolor.arbohub.hungama.ui.activity.HungamaLanguageActivity;
import com.zennolor.arbohub.hungama.ui.activity.HungamaTabsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HungamaTabsActivityTest {

    /**
     * A new backend for each test, stopped in tearDown so the next test starts with a fresh one.
     */
    private MediaBackend backend;

    @Before
    public void setUp() throws Exception {
        backend = new MediaBackend();
        // The splash stores the language buckets
        BaseActivity.saveHungamaBucketIds();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    /**
     * Takes the first fragment of the given class that already has a view and returns the item
     * count of its recycler_view adapter, or 0 while the list has no adapter.
     */
    private static int listed(HungamaTabsActivity activity, Class<? extends Fragment> tab) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (tab.isInstance(f) && f.getView() != null) {
                RecyclerView.Adapter adapter = ((RecyclerView) f.getView().findViewById(R.id.recycler_view)).getAdapter();
                return adapter == null ? 0 : adapter.getItemCount();
            }
        }
        // Also 0 when no fragment of that class has been created or has a view yet.
        return 0;
    }

    @Test
    public void tabsShowTheBucketsMusicAndBollywoodFeedsAndTheHomeRowOpensASong() throws Exception {
        HungamaTabsActivity activity = Robolectric.buildActivity(HungamaTabsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(5, tabs.getTabCount());
        assertEquals(activity.getString(R.string.bollywood_news), tabs.getTabAt(3).getText().toString());
        // No language chosen yet: the Hindi buckets are stored, and the songs tab refills the home row
        HungamaBucketIdModel bucket = new Gson().fromJson(AppPreferences.getInstance(activity).getString2("hungama_bucket_id"), HungamaBucketIdModel.class);
        assertEquals("Hindi", bucket.lang);
        // AppState.hungamaItems is static and is filled when the backend answers, so the looper is
        // run until it has items.
        MediaBackend.await(() -> !AppState.hungamaItems.isEmpty());
        // Holds the list object that the field refers to now, so the later size check sees changes
        // made to this object but not a new list assigned to the field.
        List<?> homeRow = AppState.hungamaItems;
        assertEquals("Tum Hi Ho (Reprise)", AppState.hungamaItems.get(0).name);

        ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page 3 is the news tab; page 4, the video tab, is its neighbour, which a ViewPager keeps
        // created by default, so both lists can be polled for two items each.
        MediaBackend.await(() -> listed(activity, HungamaNewsFragment.class) == 2 && listed(activity, HungamaVideoFragment.class) == 2);
        // Each feed tab replaces the home videos with its own items and leaves the music row alone
        assertEquals(2, AppState.hungamaFeeds.size());
        assertEquals(2, homeRow.size());

        // A detached RecyclerView serves only as the parent for the holder, and the adapter is
        // built over the shared song list, so row 0 is "Tum Hi Ho (Reprise)".
        RecyclerView row = new RecyclerView(activity);
        row.setLayoutManager(new LinearLayoutManager(activity));
        RecyclerView.Adapter adapter = new HungamaHomeAdapter(activity, AppState.hungamaItems);
        RecyclerView.ViewHolder holder = adapter.createViewHolder(row, 0);
        adapter.bindViewHolder(holder, 0);
        holder.itemView.findViewById(R.id.cv_parent).performClick();
        // The click starts the page from the application context, so the started intent is read
        // from the application's shadow.
        Intent page = shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(NewWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("hungama", page.getStringExtra("type"));
        // Only the start of the url is compared; what follows utm_medium= is not checked.
        assertTrue(page.getStringExtra("url").startsWith("hungama://song/h1&utm_source=Acmevision&utm_campaign=Teleport&utm_medium="));
    }

    @Test
    public void linksFromTheHomeCardAndNotificationsOpenTheirTab() {
        // "from" set to "videos" opens page 4, and "section" set to "news" opens page 3, the
        // Bollywood news tab.
        Intent videos = new Intent(RuntimeEnvironment.getApplication(), HungamaTabsActivity.class).putExtra("from", "videos");
        HungamaTabsActivity fromHome = Robolectric.buildActivity(HungamaTabsActivity.class, videos).setup().get();
        assertEquals(4, ((ViewPager) fromHome.findViewById(R.id.viewpager)).getCurrentItem());
        Intent news = new Intent(RuntimeEnvironment.getApplication(), HungamaTabsActivity.class).putExtra("section", "news");
        HungamaTabsActivity fromNotification = Robolectric.buildActivity(HungamaTabsActivity.class, news).setup().get();
        assertEquals(3, ((ViewPager) fromNotification.findViewById(R.id.viewpager)).getCurrentItem());
    }

    @Test
    public void pickingALanguageStoresItsBucketsAndReloadsTheTabs() throws Exception {
        HungamaTabsActivity tabsActivity = Robolectric.buildActivity(HungamaTabsActivity.class).setup().get();
        tabsActivity.findViewById(R.id.floatingActionButton).performClick();
        // The language screen is started for a result and is not run by Robolectric, so the test
        // builds it from the captured intent.
        Intent pick = shadowOf(tabsActivity).getNextStartedActivityForResult().intent;

        ActivityController<HungamaLanguageActivity> controller = Robolectric.buildActivity(HungamaLanguageActivity.class, pick).setup();
        HungamaLanguageActivity activity = controller.get();
        GridView grid = activity.findViewById(R.id.grid_language);
        // Stays -1 when no item equals "English"; with several matches the last index is used.
        int english = -1;
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if ("English".equals(grid.getAdapter().getItem(i))) english = i;
        }
        View cell = grid.getAdapter().getView(english, null, grid);
        grid.performItemClick(cell, english, english);

        // A single tap finishes the language screen with RESULT_OK and stores English buckets with
        // song bucket 452.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        HungamaBucketIdModel bucket = new Gson().fromJson(AppPreferences.getInstance(activity).getString2("hungama_bucket_id"), HungamaBucketIdModel.class);
        assertEquals("English", bucket.lang);
        assertEquals(452, bucket.songBucketId);
        // The result is handed back under the original request intent; the tabs screen then
        // finishes and starts a new copy of itself.
        shadowOf(tabsActivity).receiveResult(pick, Activity.RESULT_OK, shadowOf(activity).getResultIntent());
        assertTrue(tabsActivity.isFinishing());
        assertEquals(HungamaTabsActivity.class.getName(), shadowOf(tabsActivity).getNextStartedActivity().getComponent().getClassName());
    }
}
