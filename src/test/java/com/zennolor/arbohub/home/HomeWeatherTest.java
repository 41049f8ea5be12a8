package com.zennolor.arbohub.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.NestedScrollView;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.SplashActivity;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class HomeWeatherTest {

    /** Each case starts as a fresh app would: the app's static preferences and state cleared. */
    @Before
    public void freshStart() throws Exception {
        AppTestSupport.start();
    }

    /** A first-time user's taps on the way to Home: screen, view. */
    private static final Object[] TAPS = {
            "com.zennolor.arbohub.intro.ui.LanguageSelectionActivity", R.id.btn_next,
            "com.zennolor.arbohub.intro.ui.OnboardingActivity", R.id.agree_checkbox,
            "com.zennolor.arbohub.intro.ui.OnboardingActivity", R.id.btn_getstarted,
            "com.zennolor.arbohub.login.ui.SignupThrough", R.id.skip_button,
    };

    /** Starts the app and follows its screens, as a guest, until Home opens. */
    static HomeActivity openHome() throws Exception {
        AppHost.backend();
        AppHost.grantAll(RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (int screens = 0; screens < 8 && !(activity instanceof HomeActivity); screens++) {
            boolean tapped = Arrays.asList(TAPS).contains(activity.getClass().getName());
            Intent next = AppHost.nextStarted(activity, tapped ? 1000 : 8000);
            for (int i = 0; next == null && i < TAPS.length; i += 2) {
                if (TAPS[i].equals(activity.getClass().getName())) {
                    activity.findViewById((Integer) TAPS[i + 1]).performClick();
                    next = AppHost.nextStarted(activity, 3000);
                }
            }
            assertNotNull("no screen after " + activity.getClass().getSimpleName(), next);
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        }
        return (HomeActivity) activity;
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void weatherHeaderShowsTheStoredLocationsTemperatureAndARefreshEnds() throws Exception {
        AppHost.drawsFrames();
        // The device is in Bengaluru; the app stores that location and asks for its weather.
        AppHost.deviceInBengaluru();
        HomeActivity home = openHome();
        assertEquals("12.9716", AppPreferences.getInstance(home).getString2("user_current_lattitude"));
        AppHost.idleUntil(() -> {
            TextView temperature = home.findViewById(R.id.tv_current_temperature);
            return temperature != null && temperature.getText().length() > 0;
        }, 15000);
        TextView temperature = home.findViewById(R.id.tv_current_temperature);
        // The replacement's current conditions for Bengaluru: 26.4 degrees.
        assertEquals("26\u00B0", temperature.getText().toString());
        // And its five-day forecast row.
        RecyclerView forecast = home.findViewById(R.id.rv_weather_forecast);
        assertEquals(5, forecast.getAdapter().getItemCount());
        // Home's first load fills the empty digest from the database's news_digest.
        assertTrue(AppHost.idleUntil(() -> "dg-en".equals(AppState.dailyDigest.getDigest_id()), 10000));

        // A finger moved up scrolls the page: the feed cards come on screen under the header and,
        // past 45 px, the toolbar turns opaque.
        View window = home.getWindow().getDecorView();
        NestedScrollView page = home.findViewById(R.id.nested_scroll_view);
        RecyclerView cards = home.findViewById(R.id.phv_main);
        assertTrue(AppHost.idleUntil(() -> cards.getChildCount() > 0, 10000));
        // The first-run tutorial over Home goes with a tap away from its target.
        AppTestSupport.touch(window, page);
        Rect shown = new Rect();
        cards.getGlobalVisibleRect(shown);
        int shownBefore = shown.height();
        AppTestSupport.drag(window, page, -400);
        assertTrue(page.getScrollY() > 45);
        assertTrue(cards.getGlobalVisibleRect(shown) && shown.height() > shownBefore);
        View toolbar = home.findViewById(R.id.rl_toolbar);
        assertTrue(AppHost.idleUntil(() -> ((ColorDrawable) toolbar.getBackground()).getColor() == Color.parseColor("#362195"), 2000));

        // The weather in Bengaluru changes at the server; a finger pulled down past the top of the
        // page refreshes Home, which shows the new temperature, and the spinner stops.
        AppHost.backend().data.getAsJsonArray("cities").get(0).getAsJsonObject().getAsJsonArray("forecast").get(0).getAsJsonObject().addProperty("now", 31.2);
        SwipeRefreshLayout swipe = home.findViewById(R.id.swipe_refresh_layout);
        AppTestSupport.drag(window, page, 1200);
        assertEquals(0, page.getScrollY());
        assertTrue(AppHost.idleUntil(() -> "31\u00B0".equals(temperature.getText().toString()) && !swipe.isRefreshing(), 10000));
    }

    /** The weather server gives the current conditions but fails on the forecast: Home goes on. */
    @Test
    public void aFailingForecastLeavesHomeRunning() throws Exception {
        AppHost.deviceInBengaluru();
        JsonObject bengaluru = AppHost.backend().data.getAsJsonArray("cities").get(0).getAsJsonObject();
        JsonArray forecast = bengaluru.getAsJsonArray("forecast").deepCopy();
        for (JsonElement day : bengaluru.getAsJsonArray("forecast")) {
            // Without its lows the five-day forecast can't be made: the server answers 500.
            day.getAsJsonObject().remove("min");
        }
        try {
            HomeActivity home = openHome();
            assertTrue(AppHost.idleUntil(() -> home.findViewById(R.id.cv_menu_fav).getVisibility() == View.VISIBLE, 20000));
        } finally {
            bengaluru.add("forecast", forecast);
        }
    }

    /** The user refuses the weather's location request for good: Home doesn't ask again. */
    @Test
    public void aLocationRefusedForGoodIsNotAskedForAgain() throws Exception {
        HomeActivity home = openHome();
        ShadowActivity.PermissionsRequest asked = shadowOf(home).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(home.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, false);
        home.onRequestPermissionsResult(940, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertSame(asked, shadowOf(home).getLastRequestedPermission());
    }

    /** With no trending videos at the server, Home's loading placeholders still give way to its cards. */
    @Test
    public void homeShowsItsCardsWhenNothingIsTrending() throws Exception {
        AppHost.deviceInBengaluru();
        JsonArray videos = AppHost.backend().data.getAsJsonArray("youtube");
        AppHost.backend().data.add("youtube", new JsonArray());
        try {
            HomeActivity home = openHome();
            assertTrue(AppHost.idleUntil(() -> home.findViewById(R.id.cv_menu_fav).getVisibility() == View.VISIBLE, 20000));
        } finally {
            AppHost.backend().data.add("youtube", videos);
        }
    }
}
