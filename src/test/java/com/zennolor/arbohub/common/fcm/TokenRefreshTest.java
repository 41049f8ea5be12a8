/*
 * Checks that a new messaging token is sent to the backend under the device id kept in
 * preferences. The id "device-77" is written into the "arbohubSP" file first, then
 * MyFirebaseInstanceIDService is started with a MESSAGING_EVENT intent carrying the token. The
 * test waits until the backend's "devices" state has that id and compares its fcm_token.
 */
package com.zennolor.arbohub.common.fcm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TokenRefreshTest {

    @Test
    public void aNewTokenIsSentToTheBackendForThisDevice() {
        // Read once here; the wait below checks this same object again.
        JsonObject devices = AppHost.backend().state.getAsJsonObject("devices");
        Application app = RuntimeEnvironment.getApplication();
        // the store the receiver reads the device id from (AppPreferences' file)
        app.getSharedPreferences("arbohubSP", Context.MODE_PRIVATE).edit().putString("device_identifier", "device-77").commit();
        // The id was written with commit(), which finishes before returning, so it is stored
        // before the service starts.
        Intent event = new Intent("com.google.firebase.MESSAGING_EVENT").putExtra("token", "fcm-token-2");
        // startCommand is called with flags 0 and start id 1.
        Robolectric.buildService(MyFirebaseInstanceIDService.class, event).create().startCommand(0, 1);
        assertTrue(AppHost.idleUntil(() -> devices.has("device-77"), 10000));
        assertEquals("fcm-token-2", devices.getAsJsonObject("device-77").get("fcm_token").getAsString());
    }
}
