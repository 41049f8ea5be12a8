/*
 * Checks how the application's start sets MyApplication.config. With nothing cached, it is a
 * non-null model with no base URL. With a config cached as JSON under OUR_CONFIG in secure
 * preferences, its values are restored. The test writes that cache and then calls onCreate a
 * second time so the start reads it.
 */
package com.zennolor.arbohub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.securepreferences.SecurePreferences;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void theStartRestoresTheCachedConfigOrAnEmptyOne() {
        MyApplication app = (MyApplication) RuntimeEnvironment.getApplication();
        // Robolectric has already created the application before the test, with no cached config.
        assertNotNull(MyApplication.config);
        assertNull(MyApplication.config.baseUrl);

        ConfigSettingsModel cached = new ConfigSettingsModel();
        cached.baseUrl = "https://api.app-backend.example/app/v1/";
        cached.gameZopId = "g42";
        // commit writes synchronously, so the onCreate call below reads the stored value.
        new SecurePreferences(app, "YOUR_SECURE_PREF_PASSWORD", "configpref.xml").edit()
                .putString("OUR_CONFIG", new Gson().toJson(cached)).commit();
        app.onCreate();
        assertEquals("https://api.app-backend.example/app/v1/", MyApplication.config.baseUrl);
        assertEquals("g42", MyApplication.config.gameZopId);
    }
}
