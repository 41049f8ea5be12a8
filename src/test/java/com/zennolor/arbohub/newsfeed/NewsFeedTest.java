/*
 * Runs MainActivity against the backend's feed data and checks its channel tabs and article list.
 * The first test reads the list, retitles an item in the backend data, pulls the list down to
 * reload it and then taps a row to see the tracking event and the article page; the second
 * recreates the activity and expects the same first article back. Each test waits until the tabs
 * and the list's adapter have content before reading rows.
 */
package com.zennolor.arbohub.newsfeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest extends MediaBackendTest {

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void oneTabPerChannelListingItsArticles() throws Exception {
        AppHost.drawsFrames();
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // Stored before the activity is built, since setup() creates it right away.
        BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.sliding_tabs);
        await(() -> tabs.getTabCount() > 0 && activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);

        assertEquals(2, tabs.getTabCount());
        assertEquals("India", tabs.getTabAt(0).getText().toString());
        assertEquals("Sports", tabs.getTabAt(1).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals("Metro fares to stay unchanged this year", rowText(list, 0, R.id.title_card));

        // The article is retitled at the server; a finger pulled down on the list reloads it and
        // says so.
        for (JsonElement item : backend.data.getAsJsonObject("dailyhunt").getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("id").getAsString().equals("dh1")) item.getAsJsonObject().addProperty("title", "Metro fares cut for students");
        }
        // A drag of 600 on the list, dispatched through the window's decor view, is the pull-down
        // gesture that starts the reload.
        AppTestSupport.drag(activity.getWindow().getDecorView(), list, 600);
        assertEquals(activity.getString(R.string.updated_just_now), ShadowToast.getTextOfLatestToast());
        // The toast is checked at once, while the new title is awaited, since the reload answers
        // asynchronously.
        await(() -> "Metro fares cut for students".equals(rowText(list, 0, R.id.title_card)));
        assertEquals("Metro fares cut for students", rowText(list, 0, R.id.title_card));

        // Opening an article first reports it to the tracking address, then shows its page.
        list.getChildAt(0).findViewById(R.id.card_view).performClick();
        // AppHost.nextStarted gets a limit of 10000 ms here, which covers the tracking call that
        // comes before the start.
        Intent opened = AppHost.nextStarted(activity, 10000);
        assertEquals(NewWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("https://m.dailyhunt.in/news/india/en/dh1", opened.getStringExtra("url"));
        // The backend's recorded events must mention this article's tracking entry, td-dh1.
        assertTrue(backend.state.getAsJsonArray("events").toString().contains("td-dh1"));
    }

    @Test
    public void aRotationKeepsEachChannelsArticles() throws Exception {
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        await(() -> controller.get().findViewById(R.id.recycler_view) != null);

        // recreate() replaces the activity, so every view lookup after it goes through
        // controller.get() to reach the new instance.
        controller.recreate();
        await(() -> controller.get().findViewById(R.id.recycler_view) != null
                && ((RecyclerView) controller.get().findViewById(R.id.recycler_view)).getAdapter().getItemCount() > 0);
        RecyclerView list = controller.get().findViewById(R.id.recycler_view);
        assertEquals("Metro fares to stay unchanged this year", rowText(list, 0, R.id.title_card));
    }
}
