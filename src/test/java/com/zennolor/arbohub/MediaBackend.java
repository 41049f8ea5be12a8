package com.zennolor.arbohub;

import static org.junit.Assert.assertTrue;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.sms.room.SMSDatabase;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/**
 * The music, live TV, podcast and games tests' part of the host: the run's backend replacement
 * (its data put back after each test), the config it serves loaded as the splash would, and the
 * app's static state (AppState, the AppPreferences and database instances of an earlier test)
 * cleared.
 */
public class MediaBackend {

    public final BackendServer server = AppHost.backend();
    private final JsonObject data = server.data.deepCopy();

    public MediaBackend() throws Exception {
        MyApplication.config = new Gson().fromJson(server.data.getAsJsonObject("backend").get("config"), ConfigSettingsModel.class);
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SMSDatabase.destroyInstance();
        AppState.resetState();
        AppState.bookmarkRooms.clear();
        AppState.hungamaFeeds.clear();
    }

    public void stop() {
        for (Map.Entry<String, com.google.gson.JsonElement> e : data.entrySet()) server.data.add(e.getKey(), e.getValue());
        Glide.tearDown();
    }

    /** Runs the main looper until the app's callbacks (Retrofit, AsyncTask) make done true. */
    public static void await(BooleanSupplier done) {
        assertTrue("timed out", AppHost.idleUntil(done, 10000));
    }
}
