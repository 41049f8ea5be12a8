/*
 * Opens NotificationOpenActivity the way a notification tap would, with a story model and
 * OneFeedActivity as the destination. It checks that the story's link is started first, and that
 * coming back starts the feed and finishes the activity. It also checks that two events reach the
 * backend replacement in order. Events are counted from the array's size before the start, because
 * the backend's state is shared by the whole run.
 */
package com.torberix.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torberix.model.NotificationModel;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.onefeed.OneFeedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class NotificationOpenActivityTest {

    @Test
    public void aStoryFromANotificationOpensIsTrackedAndLeadsBackToTheFeed() {
        JsonArray events = AppHost.backend().state.getAsJsonArray("events");
        int before = events.size();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NotificationOpenActivity.class)
                .putExtra("Notification", true).putExtra("ACTIVITY", OneFeedActivity.class)
                .putExtra("MODEL", new NotificationModel("s9", "n3", "Rains", "https://stories.example/s9"));
        // setup runs create, start and resume, so the story has already been started when this
        // returns.
        ActivityController<NotificationOpenActivity> controller = Robolectric.buildActivity(NotificationOpenActivity.class, intent).setup();
        NotificationOpenActivity activity = controller.get();
        // Reading the next started intent removes it, so the later call sees only what is started
        // after it.
        Intent story = shadowOf(activity).getNextStartedActivity();
        assertEquals("https://stories.example/s9", story.getDataString());

        // back from the story
        controller.pause().resume();
        // The test expects the resume after the pause to start the activity class given in the
        // ACTIVITY extra.
        assertEquals(OneFeedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
        // Events are checked last because they come from network calls that answer on other
        // threads.
        assertTrue(AppHost.idleUntil(() -> events.size() >= before + 2, 10000));
        JsonObject opened = events.get(before).getAsJsonObject();
        assertEquals("Story Opened", opened.get("event").getAsString());
        assertEquals("App Viewed", events.get(before + 1).getAsJsonObject().get("event").getAsString());
    }
}
