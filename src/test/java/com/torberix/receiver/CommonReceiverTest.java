package com.torberix.receiver;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class CommonReceiverTest {
    private BackendServer server;

    @Before
    public void setUp() throws Exception {
        server = BackendServer.start(0);
        System.setProperty("arbohub.backend", server.url());
    }

    @After
    public void tearDown() {
        System.clearProperty("arbohub.backend");
        server.stop();
    }

    @Test
    public void powerAndHeadsetEventsReachTheFeedServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
        app.sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 0));
        JsonArray events = server.state.getAsJsonArray("events");
        long end = System.currentTimeMillis() + 10000;
        while (events.size() < 2 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        // an unplugged headset (state 0) is not tracked
        Thread.sleep(300);
        assertEquals(2, events.size());
        JsonObject plugIn = events.get(0).getAsJsonObject();
        assertEquals("Plug In", plugIn.get("event").getAsString());
        assertEquals("-", plugIn.get("action").getAsString());
        assertEquals("Head Set In", events.get(1).getAsJsonObject().get("event").getAsString());
    }
}
