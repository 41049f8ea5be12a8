/*
 * Drives the app's background sync paths end to end under Robolectric. It covers push messages
 * whose "type" names a sync job, the language-changed broadcast and the boot-completed broadcast,
 * then checks the database, preferences, shared AppState and started components they leave behind.
 * appRunning puts the app in a logged-in English state before each test and points BaseActivity's
 * static context and preferences at this test's application. Message-driven syncs are checked only
 * after await's condition holds for every expected result, while the broadcast tests drain the
 * main looper and assert at once.
 */
package com.zennolor.arbohub.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.support.v4.app.NotificationCompat;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.SettingsContentObserverService;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.NotificationHelper;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.news.model.Article;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class SyncBroadcastsTest extends MediaBackendTest {

    private Application app;
    private AppPreferences prefs;

    @Before
    public void appRunning() throws Exception {
        // The helper's static singleton is cleared by reflection so its next use is built against
        // this test's application instead of one cached by an earlier test.
        Field instance = NotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        // Logged in as user u1 with English chosen; preferences hold strings, hence "true" rather
        // than a boolean.
        prefs.putString("is_user_logged_in", "true");
        prefs.putString("prefs_user_data", "{\"_id\":\"u1\"}");
        prefs.putString("pref_lang_selected_abrivated", "en");
        // what an open screen leaves for the app's static helpers
        BaseActivity.sContext = app;
        BaseActivity.sharedPrefManager = prefs;
    }

    @Test
    public void syncMessagesReloadTheDatabaseAndTheUberToken() throws Exception {
        // Each push carries only a "type" key, and the four types cover orders, cities,
        // configuration and the Uber token.
        for (String type : new String[]{"order_sync", "cities_sync", "configuration_sync", "uber_token_sync"}) {
            PushNotificationsTest.push(app, "type", type);
        }
        DBHelper db = new DBHelper(app);
        // All four conditions must hold at once. count turns a query that throws into 0, so
        // polling goes on instead of failing the test.
        await(() -> count(() -> db.getOrderModelDao().countOf()) > 0 && count(() -> db.getCitiesDao().countOf()) > 0
                && count(() -> db.getDictionaryDao().countOf()) > 0 && !prefs.getString2("uber_bearer_token").isEmpty());
        assertTrue(count(() -> db.getOrderModelDao().countOf()) > 0);
        assertTrue(count(() -> db.getCitiesDao().countOf()) > 0);
        assertTrue(count(() -> db.getDictionaryDao().countOf()) > 0);
        // Not just non-empty: the stored token must equal the expected string.
        assertEquals("uber-access-sample", prefs.getString2("uber_bearer_token"));
    }

    @Test
    public void digestAndHoroscopeSyncsReloadThemFromTheDatabase() throws Exception {
        // Both records are edited in the backend's JSON before the pushes, so a title or reading
        // seen afterwards can only come from a fresh load.
        JsonObject article = backend.firebase.getAsJsonObject("news_digest").getAsJsonObject("en").getAsJsonArray("articles").get(0).getAsJsonObject();
        JsonObject reading = backend.firebase.getAsJsonObject("horoscope").getAsJsonObject("predictions").getAsJsonObject("aries")
                .getAsJsonObject("today").getAsJsonArray("horoscopeKeyPairList").get(0).getAsJsonObject();
        String title = article.get("title").getAsString(), general = reading.get("value").getAsString();
        article.addProperty("title", "Digest reloaded");
        reading.addProperty("value", "Reading reloaded");
        try {
            PushNotificationsTest.push(app, "type", "daily_digest_sync");
            PushNotificationsTest.push(app, "type", "horoscope_sync");
            await(() -> firstTitle(AppState.dailyDigest).equals("Digest reloaded") && AppState.astroCategories.containsKey("aries")
                    && AppState.astroCategories.get("aries").get("today").getCompleteData().contains("Reading reloaded"));
            assertEquals("Digest reloaded", firstTitle(AppState.dailyDigest));
            assertEquals("dg-en", AppState.dailyDigest.getDigest_id());
            // Twelve entries, plus the untouched leo reading below, show the whole horoscope set
            // was reloaded and not only the edited sign.
            assertEquals(12, AppState.astroCategories.size());
            assertTrue(AppState.astroCategories.get("aries").get("today").getCompleteData().contains("Reading reloaded"));
            assertTrue(AppState.astroCategories.get("leo").get("yesterday").getCompleteData().contains("Avoid lending money today."));
        } finally {
            // The original title and reading are put back even when an assertion fails, so the
            // fixture object is left as it was found.
            article.addProperty("title", title);
            reading.addProperty("value", general);
        }
    }

    /**
     * Returns "" for a missing digest or an empty article list, so the await condition can run
     * before anything has loaded without throwing.
     */
    private static String firstTitle(DailyDigestModel digest) {
        return digest == null || digest.getArticleList().isEmpty() ? "" : digest.getArticleList().iterator().next().title;
    }

    @Test
    public void aLanguageChangeResetsHome() {
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // A posted notification (id 5) and a placeholder article give the language change
        // something visible to clear.
        manager.notify(5, new NotificationCompat.Builder(app, "arbohub").setSmallIcon(R.mipmap.ic_notification).build());
        AppState.articles.add(new Article());
        // The pending language is stored as the localized Hindi label, and the locale afterwards
        // must be the code "hi".
        prefs.putString("temp_pref_lang_selected", app.getString(R.string.hindi));
        // setPackage limits delivery to this app, and idling the main looper afterwards runs the
        // receiver before the asserts.
        app.sendBroadcast(new Intent("com.arbohub.language.changed").setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        assertTrue(AppState.articles.isEmpty());
        assertEquals("hi", app.getResources().getConfiguration().locale.getLanguage());
    }

    @Test
    public void afterBootTheSetupCompletingOpensTheApp() {
        // The reboot flag is stored as the string "yes" before the boot broadcast is sent.
        prefs.putString("is_reboot_triggered", "yes");
        // after a boot no screen has run
        BaseActivity.sharedPrefManager = null;
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The boot broadcast's first visible effect must be starting
        // SettingsContentObserverService; getNextStartedService consumes that start.
        assertEquals(SettingsContentObserverService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        // Writing user_setup_complete as 1 is the settings change the observer reacts to; idling
        // delivers it, and only then must SplashActivity be started.
        Settings.Secure.putInt(app.getContentResolver(), "user_setup_complete", 1);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertTrue(splash.getComponent().getClassName().endsWith("SplashActivity"));
    }

    /**
     * Lets the count lambdas call DAO methods that throw checked exceptions, which a
     * java.util.function supplier could not.
     */
    interface Count {
        long get() throws Exception;
    }

    /**
     * Any exception yields 0, so a failing query counts the same as an empty table.
     */
    private static long count(Count c) {
        try {
            return c.get();
        } catch (Exception e) {
            return 0;
        }
    }
}
