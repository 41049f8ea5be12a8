/*
 * Feeds push data into the app's Firebase messaging service and checks the notifications it posts:
 * which types and languages show, which screen a tap opens, and the weather, cricket and
 * breaking-news variants. push() builds the messaging intent from key/value pairs, resolves the
 * declared service and runs it; shown() waits for a notification and requires exactly one;
 * target() names the screen a tap ends on. The @Before method resets the notification helper
 * singleton and stores a signed-in user, and tests that change the static config or the shared
 * backend data put them back.
 */
package com.zennolor.arbohub.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.service.NotificationIntentService;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.ui.WebViewActivity;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.NotificationHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PushNotificationsTest extends MediaBackendTest {

    private Application app;
    private AppPreferences prefs;
    private NotificationManager manager;

    @Before
    public void signedIn() throws Exception {
        // the helper keeps the context of its first call
        Field instance = NotificationHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        // Clearing the private static field makes the next helper call build a new instance bound
        // to this test's application.
        instance.set(null, null);
        app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        // A logged-in flag and a stored user with id u1 make every test run as a signed-in user.
        prefs.putString("is_user_logged_in", "true");
        prefs.putString("prefs_user_data", "{\"_id\":\"u1\"}");
        manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Hands the data to the service the manifest declares for Firebase messages. */
    static void push(Application app, String... keyValues) throws Exception {
        // setPackage limits the lookup to services declared in this app's own manifest.
        Intent intent = new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName());
        // keyValues must alternate key and value; an odd count makes keyValues[i + 1] run past the
        // end and throw.
        for (int i = 0; i < keyValues.length; i += 2) intent.putExtra(keyValues[i], keyValues[i + 1]);
        ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
        assertNotNull(info);
        // The service class is loaded by the name in the resolved manifest entry, created, and
        // handed the intent as a start command with start id 1.
        Robolectric.buildService(Class.forName(info.serviceInfo.name).asSubclass(Service.class), intent).create().startCommand(0, 1);
    }

    private Notification shown(String type) {
        await(() -> !shadowOf(manager).getAllNotifications().isEmpty());
        List<Notification> all = shadowOf(manager).getAllNotifications();
        // Exactly one notification is allowed, so a test must cancel earlier ones before expecting
        // the next; the type string labels a failure.
        assertEquals(type, 1, all.size());
        return all.get(0);
    }

    /** The screen a tap opens: the last of the content intent's activities. */
    private static String target(Notification notification) {
        Intent[] intents = shadowOf(notification.contentIntent).getSavedIntents();
        // The pending intent stacks its activities, so the last one is the screen shown;
        // getShortClassName drops the app package, giving names such as .livetv.ui.LiveTvActivity.
        return intents[intents.length - 1].getComponent().getShortClassName();
    }

    @Test
    public void eachSubscribedTypeShowsItsNotificationOpeningItsScreen() throws Exception {
        // The exam reminder entry for id 42 and the Delhi location serve the examschedule and
        // weather cases below.
        prefs.putString("exam_reminders", "{\"42\":[]}");
        prefs.putString("user_current_lattitude", "28.6139");
        prefs.putString("user_current_longitude", "77.209");
        prefs.putString("user_city", "Delhi");
        // the forecast helper appends to the shared list (reported) and marks the home weather
        // fetched: start and leave both as they were
        AppState.accuDailyForecasts.clear();
        // The static config and sync flag are saved here and restored after the loop, because the
        // loop runs with a config holding only the two weather keys.
        ConfigSettingsModel config = MyApplication.config;
        boolean syncing = MyApplication.isSyncing;
        MyApplication.config = new ConfigSettingsModel();
        MyApplication.config.accuWeatherApiKey = "accu-key";
        MyApplication.config.aqcin_pollution_token = "waqi-token";
        // Each row is the type, the expected target, then optional key/value pairs added to the
        // push.
        String[][] cases = {
                {"horoscope", ".horoscope.ui.HoroscopeSelectionActivity"},
                {"daily_digest", ".dailydigest.DailyDigestActivity"},
                {"regular_news", ".common.ui.WebViewActivity", "web_link", "https://news.example/a"},
                {"breaking_news", ".common.ui.NewWebviewActivity", "web_link", "https://news.example/b"},
                {"cricket", ".cricket.ui.ScoreCardActivity", "notification_type", "advanced", "matchid", "m1"},
                {"cricket_general", ".cricket.ui.CricketTabsActivity", "navigate", "live"},
                {"cab_booking", ".homeofficelocation.ui.activity.LocationMapActivity"},
                {"ecomdeals", ".grabon.ui.activity.GrabonTabsActivity"},
                {"shoponline", ".pricee.ui.activity.PriceeSearchActivity"},
                {"examschedule", ".exams.ui.activity.ExamNameListActivity", "examid", "42"},
                {"topvideos", ".topvideos.ui.TopVideoActivity"},
                {"livetv", ".livetv.ui.LiveTvActivity"},
                {"podcast", ".podcasts.ui.activity.PodcastListingActivity"},
                {"games", ".gamezop.ui.activity.GamezopListActivity", "navigate", "GameZop"},
                {"weather", ".common.ui.HomeActivity", "body", "{city_name} {high_temp}/{low_temp} AQI {aqi}"},
                {"festival", ".festival.ui.activity.FestivalActivity", "image", "x"},
                {"hungama", ".hungama.ui.activity.HungamaTabsActivity"},
                {"onefeed", ".onefeed.OneFeedActivity"},
        };
        for (String[] c : cases) {
            prefs.subscribe(app, c[0]);
            // The push gets 8 fixed entries plus the row's extra pairs: the cricket row has 6
            // entries, so data holds 8 + 4 = 12 strings.
            String[] data = new String[8 + c.length - 2];
            System.arraycopy(new String[]{"type", c[0], "language", "en", "title", "T " + c[0], "notification_key", "7"}, 0, data, 0, 8);
            System.arraycopy(c, 2, data, 8, c.length - 2);
            push(app, data);
            Notification n = shown(c[0]);
            assertEquals(c[0], c[1], target(n));
            // Every placeholder in the weather body must be filled: city name, high and low
            // temperature in Fahrenheit, and the air quality index.
            if (c[0].equals("weather")) assertEquals("Delhi 70F/46F AQI 287", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
            if (c[0].equals("cricket")) assertEquals("Disable Alerts", n.actions[0].title.toString());
            // Cancelling empties the manager's list, so shown() for the next type again finds
            // exactly one notification.
            manager.cancelAll();
        }
        MyApplication.config = config;
        MyApplication.isSyncing = syncing;
        // Cleared again so forecasts added during the weather case do not reach later tests.
        AppState.accuDailyForecasts.clear();
    }

    @Test
    public void otherLanguagesAndUnsubscribedTypesShowNothing() throws Exception {
        // With Hindi selected, the English livetv push and the unsubscribed topvideos push must be
        // dropped; only the Hindi livetv push may show, and shown() fails if either earlier one
        // also posted.
        prefs.putString("pref_lang_selected_abrivated", "hi");
        prefs.subscribe(app, "livetv");
        push(app, "type", "livetv", "language", "en", "title", "English");
        push(app, "type", "topvideos", "language", "hi", "title", "Not subscribed");
        push(app, "type", "livetv", "language", "hi", "title", "Hindi");
        Notification n = shown("livetv");
        assertEquals("Hindi", n.extras.getString(Notification.EXTRA_TITLE));
        assertTrue(target(n).endsWith("LiveTvActivity"));
    }

    @Test
    public void aPushWithoutATypeShowsNothingAndLaterPushesStillShow() throws Exception {
        prefs.subscribe(app, "livetv");
        // This push has no type key; shown() requiring exactly one notification proves it posted
        // nothing.
        push(app, "language", "en", "title", "Good morning");
        push(app, "type", "livetv", "language", "en", "title", "Live now");
        assertEquals("Live now", shown("livetv").extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aLiveScoreWithoutANotificationKeyIsStillShown() throws Exception {
        // No subscribe call and no notification_key, yet the advanced cricket score is expected to
        // post.
        push(app, "type", "cricket", "language", "en", "title", "IND 120/2", "notification_type", "advanced", "matchid", "m1");
        assertEquals("IND 120/2", shown("cricket").extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void aWeatherPushWhoseForecastFailsShowsNothing() throws Exception {
        prefs.putString("user_current_lattitude", "28.6139");
        prefs.putString("user_current_longitude", "77.209");
        prefs.putString("user_city", "Delhi");
        ConfigSettingsModel config = MyApplication.config;
        MyApplication.config = new ConfigSettingsModel();
        MyApplication.config.accuWeatherApiKey = "accu-key";
        MyApplication.config.aqcin_pollution_token = "waqi-token";
        // the forecast service answers with a server error
        JsonObject delhi = null;
        for (JsonElement city : backend.data.getAsJsonArray("cities")) {
            if (city.getAsJsonObject().get("name").getAsString().equals("New Delhi")) delhi = city.getAsJsonObject();
        }
        // The city's forecast is taken out and an empty array put in its place; the finally block
        // restores the original so other tests keep the real forecast.
        JsonElement forecast = delhi.remove("forecast");
        delhi.add("forecast", new JsonArray());
        try {
            prefs.subscribe(app, "weather");
            push(app, "type", "weather", "language", "en", "title", "Weather", "body", "{city_name} {high_temp}/{low_temp} AQI {aqi}");
            // A stored location key shows the push got as far as the location lookup that comes
            // before the forecast.
            await(() -> !prefs.getString2("accu_location_key").isEmpty());
            // The condition never holds, so this only runs the app for 2000 ms, giving a late
            // notification time to appear before the empty check.
            AppHost.idleUntil(() -> false, 2000);
            assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
        } finally {
            delhi.add("forecast", forecast);
            MyApplication.config = config;
        }
    }

    @Test
    public void breakingNewsWithItsPictureSharesTheArticle() throws Exception {
        prefs.subscribe(app, "breaking_news");
        push(app, "type", "breaking_news", "language", "en", "title", "Monsoon arrives",
                "web_link", "https://news.example/monsoon", "image", "https://cdn.app-backend.example/img/news/n1.jpg");
        Notification n = shown("breaking_news");
        // the picture is the replacement's image (48 x 32), fetched through the backend setting
        View big = n.bigContentView.apply(app, new FrameLayout(app));
        assertEquals(48, ((BitmapDrawable) ((ImageView) big.findViewById(R.id.iv_article)).getDrawable()).getBitmap().getWidth());

        while (shadowOf(app).getNextStartedService() != null) ;
        big.findViewById(R.id.ll_share).performClick();
        Intent share = shadowOf(app).getNextStartedService();
        assertEquals("news_share", share.getAction());
        assertEquals("Monsoon arrives", share.getStringExtra("article_title"));
        assertEquals("https://news.example/monsoon", share.getStringExtra("article_link"));
        // the service opens the article (over Home and the news screen)
        while (shadowOf(app).getNextStartedActivity() != null) ;
        Robolectric.buildService(NotificationIntentService.class, share).create().startCommand(0, 1);
        Intent[] opened = new Intent[1];
        // Runs the app for up to 5000 ms, taking started activities one by one until a
        // NewWebviewActivity start appears; the screens started before it are skipped.
        assertTrue(AppHost.idleUntil(() -> (opened[0] = shadowOf(app).getNextStartedActivity()) != null
                && opened[0].getComponent().getClassName().equals(NewWebviewActivity.class.getName()), 5000));
        assertEquals("news_notification_share", opened[0].getStringExtra("type"));
        assertEquals("https://news.example/monsoon", ((Article) opened[0].getSerializableExtra("article")).link);
    }

    /** A regular news push for a subscribed user, tapped: the article page it opens. */
    private WebViewActivity openRegularNewsPage() throws Exception {
        prefs.subscribe(app, "regular_news");
        push(app, "type", "regular_news", "language", "en", "title", "Budget today", "source", "Daily India",
                "web_link", "https://news.example/budget", "notification_id", "n5");
        // The last saved intent of the tap's pending intent is the article screen, built here
        // directly as a WebViewActivity.
        Intent[] intents = shadowOf(shown("regular_news").contentIntent).getSavedIntents();
        return Robolectric.buildActivity(WebViewActivity.class, intents[intents.length - 1]).setup().get();
    }

    @Test
    public void tappingRegularNewsShowsTheArticlePage() throws Exception {
        WebViewActivity page = openRegularNewsPage();
        // The header shows the push's source value, and the WebView loads its web_link.
        assertEquals("Daily India", ((TextView) page.findViewById(R.id.tv_header)).getText().toString());
        assertEquals("https://news.example/budget", shadowOf((WebView) page.findViewById(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void aStoreLinkInTheNewsPageOnADeviceWithoutAStoreKeepsThePage() throws Exception {
        WebViewActivity page = openRegularNewsPage();
        // no app on this device opens store links
        shadowOf(app).checkActivities(true);
        WebView web = page.findViewById(R.id.web_view);
        // the page's store link, as the WebView hands it over when the user taps it
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "market://details?id=com.example.game"));
        assertFalse(page.isFinishing());
    }
}
