/*
 * Opens the one-feed screen against the AppHost backend, waits for its list, clicks the first
 * story and follows the chain of started activities to the story's web address. It then checks
 * that the backend recorded a "Story Opened" event for that story.
 */
package com.zennolor.arbohub.onefeed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.ListView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torberix.ui.NotificationOpenActivity;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OneFeedActivityTest {

    @Test
    public void theFeedShowsStoriesAndOpensOne() {
        JsonArray events = AppHost.backend().state.getAsJsonArray("events");
        // The event count before the screen opens marks where this test's events begin in the
        // backend's array.
        int before = events.size();
        OneFeedActivity activity = Robolectric.buildActivity(OneFeedActivity.class).setup().get();
        // The container fragment's root view is itself the ListView.
        ListView list = (ListView) activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        assertTrue(AppHost.idleUntil(() -> list.getAdapter().getCount() > 0, 10000));
        assertEquals("Five gadgets under Rs 2,000 worth buying", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(NotificationOpenActivity.class.getName(), open.getComponent().getClassName());
        // NotificationOpenActivity is built from the captured intent so its own ACTION_VIEW start
        // can be read.
        NotificationOpenActivity story = Robolectric.buildActivity(NotificationOpenActivity.class, open).setup().get();
        Intent tab = shadowOf(story).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, tab.getAction());
        assertEquals(Uri.parse("https://stories.torberix.com/st1"), tab.getData());

        // idleUntil allows up to 10000 ms; the event at index before is the first one added after
        // the screen opened.
        assertTrue(AppHost.idleUntil(() -> events.size() > before, 10000));
        JsonObject opened = events.get(before).getAsJsonObject();
        assertEquals("Story Opened", opened.get("event").getAsString());
        assertEquals("st1", opened.get("story_id").getAsString());
    }
}
