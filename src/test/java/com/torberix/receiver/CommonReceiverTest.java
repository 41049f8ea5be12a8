/*
 * Sends power-connected and headset broadcasts to the app under Robolectric, then checks that
 * exactly two events reach the backend replacement's events array, in the order they were sent.
 * The backend and its state last the whole run, so the test counts from the array's size before
 * sending.
 */
package com.torberix.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CommonReceiverTest {

    @Test
    public void powerAndHeadsetEventsReachTheFeedServer() throws Exception {
        JsonArray events = AppHost.backend().state.getAsJsonArray("events");
        int before = events.size();
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        // an unplugged headset (state 0) is not tracked
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        // Drives the main looper for up to ten seconds until at least two new events have arrived.
        assertTrue(AppHost.idleUntil(() -> events.size() >= before + 2, 10000));
        // The short pause gives a stray third event time to arrive, so the exact count below shows
        // that the unplug was not sent.
        Thread.sleep(300);
        assertEquals(before + 2, events.size());
        // The first new event must be the power plug-in, with "-" as its action.
        JsonObject plugIn = events.get(before).getAsJsonObject();
        assertEquals("Plug In", plugIn.get("event").getAsString());
        assertEquals("-", plugIn.get("action").getAsString());
        assertEquals("Head Set In", events.get(before + 1).getAsJsonObject().get("event").getAsString());
    }
}
