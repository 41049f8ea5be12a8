/*
 * Drives SplashActivity under Robolectric against the backend replacement from AppHost.backend(),
 * whose data, firebase and state JSON objects are snapshotted before each test and restored after
 * it, so tests may edit them freely. Each test launches the splash and then follows started
 * intents one screen at a time with next(), which asserts the target class and builds that
 * activity from the intent, or waits for a dialog with awaitDialog(). The backend address comes
 * from the arbohub.backend system property, which some tests point at a closed port or a
 * MockWebServer and tearDown puts back. App singletons (preferences, the SMS database, AppState)
 * are cleared before and after each test, so no user or preference carries over.
 */
package com.zennolor.arbohub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.design.widget.BottomNavigationView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.common.callback.ApiClientFactory;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.intro.ui.LanguageSelectionActivity;
import com.zennolor.arbohub.intro.ui.OnboardingActivity;
import com.zennolor.arbohub.intro.ui.TermsConditionsWebViewActivity;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.ui.SignupThrough;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.sms.room.SMSDatabase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import backend.BackendServer;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The start (SplashActivity, from the manifest's launcher with MyApplication) against the backend
 * replacement: the first run through the intro to the home tabs, a later run, and the maintenance,
 * force update, server-down and no-network branches.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    /**
     * The shared replacement; tests write into its JSON objects directly and tearDown undoes those
     * writes.
     */
    private BackendServer backend;
    /**
     * Deep copies taken in setUp; putBack refills the live objects from them, so nested edits such
     * as a token added under state.tokens are undone too.
     */
    private JsonObject data;
    private JsonObject firebase;
    private JsonObject state;
    /**
     * The arbohub.backend property as it stood before the test, needed to undo tests that point
     * the app at another server.
     */
    private String backendUrl;

    @Before
    public void setUp() throws Exception {
        backend = AppHost.backend();
        backendUrl = System.getProperty("arbohub.backend");
        // deepCopy is needed because tests add to nested objects (config, tokens, sessions); a
        // shallow copy would share those objects and keep the edits.
        data = backend.data.deepCopy();
        firebase = backend.firebase.deepCopy();
        state = backend.state.deepCopy();
        AppHost.grantAll(RuntimeEnvironment.getApplication());
        // Cleared here as well as in tearDown, so a test starts clean even if a test from another
        // class left the singletons set.
        resetStatics();
    }

    @After
    public void tearDown() throws Exception {
        // What the test's screens still have in flight answers within it, not in the next test.
        OkHttpClient client = ApiClientFactory.base(RuntimeEnvironment.getApplication());
        // The wait's result is not asserted, so a call still running when the limit passes does
        // not fail this test; it only delays the reset.
        AppHost.idleUntil(() -> client.dispatcher().runningCallsCount() == 0, 10000);
        // Neither this test's user nor its preferences are left to the next test.
        resetStatics();
        // Restored before the JSON objects, so a test that pointed the property at a closed port
        // or a shut-down MockWebServer leaves the next test on the real replacement.
        System.setProperty("arbohub.backend", backendUrl);
        // putBack refills the same JsonObject instances instead of replacing them, so anything
        // already holding a reference to backend.data and the others sees the restored content.
        putBack(backend.data, data);
        putBack(backend.firebase, firebase);
        putBack(backend.state, state);
        // Drops Glide's singleton so the next test's image loads start from a new Glide bound to
        // that test's context.
        Glide.tearDown();
    }

    /** The app's singletons keep the context and state of the test that used them last. */
    private static void resetStatics() throws Exception {
        // The static field named instance is nulled by reflection, so the next getInstance call
        // cannot return the object built with the previous test's context.
        Field instance = AppPreferences.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
        SMSDatabase.destroyInstance();
        AppState.resetState();
    }

    private static void putBack(JsonObject into, JsonObject from) {
        // Keys are copied to an array first because removing entries while iterating keySet itself
        // would throw ConcurrentModificationException; then the snapshot's entries are added, so
        // keys a test added vanish and keys it removed return.
        for (String k : into.keySet().toArray(new String[0])) into.remove(k);
        for (Map.Entry<String, JsonElement> e : from.entrySet()) into.add(e.getKey(), e.getValue());
    }

    /**
     * The qualifiers give a phone-sized screen, the size the tab checks below are written for.
     */
    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void firstRunGoesThroughTheIntroToTheHomeTabs() {
        // Each next() asserts the started activity and builds it, so the chain stops at the first
        // screen that starts something unexpected.
        Activity language = next(launch(), LanguageSelectionActivity.class);
        language.findViewById(R.id.btn_next).performClick();
        Activity onboarding = next(language, OnboardingActivity.class);
        // The agreement checkbox is ticked before Get Started is clicked, matching the order a
        // user follows on that screen.
        onboarding.findViewById(R.id.agree_checkbox).performClick();
        onboarding.findViewById(R.id.btn_getstarted).performClick();
        Activity signup = next(onboarding, SignupThrough.class);
        signup.findViewById(R.id.skip_button).performClick();
        HomeActivity home = (HomeActivity) next(signup, HomeActivity.class);
        // Skipping sign-up stores the guest flag as the string yes.
        assertEquals("yes", AppPreferences.getInstance(home).getString2("is_guest_user"));

        // On a phone's screen each tab shows its first card from the replacement: the cricket,
        // Gamezop, geocoding and module data.
        BottomNavigationView tabs = home.findViewById(R.id.bottom_navigation);
        // shown and ids are parallel arrays: selecting ids[i] must make shown[i] appear somewhere
        // under frame_container.
        String[] shown = {"India vs Australia, 1st T20I, Chinnaswamy, Bengaluru", "Cricket Gunda", "Colaba, Mumbai", "Currency converter"};
        int[] ids = {R.id.nav_feeds, R.id.nav_explore, R.id.nav_aroundMe, R.id.nav_extra};
        for (int i = 0; i < ids.length; i++) {
            tabs.setSelectedItemId(ids[i]);
            String text = shown[i];
            // text is copied to a local because the lambda needs an effectively final variable;
            // texts() brackets every shown TextView's text, so contains matches the card text
            // within the whole tab's content.
            assertTrue(text + " not shown", AppHost.idleUntil(() -> texts(home.findViewById(R.id.frame_container)).contains(text), 10000));
        }
    }

    @Test
    public void aLaterRunGoesStraightHomeWithTheKeptTokenAndSession() {
        // What a signed-in user's first run left behind.
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // The kept token is registered in the backend's token table so the server accepts it
        // without issuing a new one.
        backend.state.getAsJsonObject("tokens").add("kept-token", new JsonObject());
        prefs.putSecureString("token", "kept-token");
        prefs.putString("pref_lang_selected", "English");
        prefs.putString("pref_lang_selected_abrivated", "en");
        prefs.putString("is_first_time", "false");
        prefs.putString("is_guest_user", "no");
        UserModel user = new UserModel();
        user.setName("Asha");
        prefs.putEncodedString("prefs_user_data", new Gson().toJson(user), false);
        JsonObject sessions = backend.state.getAsJsonObject("sessions");
        // before and splashTokens are counted after the seeding, so the assertions measure only
        // what the launches add.
        int before = sessions.size();
        long splashTokens = splashTokens();

        next(launch(), HomeActivity.class);
        // Exactly one session is created, and its id is the one saved under prev_session_id.
        assertEquals(before + 1, sessions.size());
        assertTrue(sessions.has(prefs.getString2("prev_session_id")));
        assertEquals("Asha", AppState.currentUser.getName());

        // The run after that keeps the session too.
        next(launch(), HomeActivity.class);
        // The second launch adds no session and no token for the app id, so the stored token and
        // session are reused.
        assertEquals(before + 1, sessions.size());
        assertEquals(splashTokens, splashTokens());
    }

    @Test
    public void theMaintenanceFlagShowsTheMaintenanceDialog() {
        // config() returns the live nested object, so this flag is what the splash's config
        // request receives.
        config().addProperty("MAINTENANCE_FLAG", "true");
        SplashActivity splash = launch();
        assertNotNull(awaitDialog(R.id.btn_ok));
        // No next activity was started: the splash stays behind the maintenance dialog.
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aForcedNewerVersionShowsTheUpdateDialog() {
        config().addProperty("FORCE_UPDATE_FLAG", "true");
        // With the force flag on, the version code 85 is the value the splash checks against; the
        // test expects the update dialog and no next screen.
        config().addProperty("CURRENT_APP_VERSION_CODE", "85");
        SplashActivity splash = launch();
        assertNotNull(awaitDialog(R.id.btn_update_now));
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void theServerDownDialogRetriesTheStart() throws Exception {
        // Port 0 picks a free port; the socket is closed on leaving the try block, so nothing
        // listens there and connections are refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("arbohub.backend", "http://127.0.0.1:" + closed.getLocalPort());
        }
        SplashActivity splash = launch();
        Dialog down = awaitDialog(R.id.tv_retry);
        // The network is still up, so the no-internet popup must not appear; only the server-down
        // dialog does.
        assertNull(splash.mNoInternetDialog);

        // The address is restored before the retry, so the second attempt reaches the replacement
        // and goes on to language selection as a first run does.
        System.setProperty("arbohub.backend", backendUrl);
        down.findViewById(R.id.tv_retry).performClick();
        next(splash, LanguageSelectionActivity.class);
    }

    @Test
    public void aRefusedTokenShowsTheServerDownDialogInsteadOfAskingAgain() throws Exception {
        // Counts only requests ending in /token, to show the splash asks for a token once rather
        // than looping.
        AtomicInteger tokenRequests = new AtomicInteger();
        MockWebServer server = new MockWebServer();
        // the app's server refuses the token; every other call gets the same refusal
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().endsWith("/token")) tokenRequests.incrementAndGet();
                // Every request gets HTTP 200 with status false and null data, so the refusal is
                // carried in the body, not the HTTP code.
                return new MockResponse().setBody("{\"status\":{\"status\":false,\"message\":\"Invalid app\"},\"data\":null}");
            }
        });
        server.start();
        try {
            System.setProperty("arbohub.backend", "http://" + server.getHostName() + ":" + server.getPort());
            launch();
            assertNotNull(awaitDialog(R.id.tv_retry));
            // One token request only: the refusal leads straight to the dialog, with no second
            // attempt.
            assertEquals(1, tokenRequests.get());
        } finally {
            // Shut down in finally so a failed assertion still frees the port; tearDown then
            // restores the address.
            server.shutdown();
        }
    }

    @Test
    public void noNetworkShowsThePopupWhoseRetryStartsAgain() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // The current network info is kept so connectivity can be restored before the second
        // retry.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A disconnected Wi-Fi network info is set as active, so the app sees no connection at
        // launch.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        SplashActivity splash = launch();
        assertTrue(AppHost.idleUntil(() -> splash.mNoInternetDialog != null && splash.mNoInternetDialog.isShowing(), 10000));

        splash.mNoInternetDialog.findViewById(R.id.tv_retry).performClick();
        // The first retry, still offline, only shows the still_no_internet_text toast and keeps
        // the popup.
        assertEquals(splash.getString(R.string.still_no_internet_text), ShadowToast.getTextOfLatestToast());
        shadowOf(connectivity).setActiveNetworkInfo(online);
        splash.mNoInternetDialog.findViewById(R.id.tv_retry).performClick();
        // Once online, the retry starts a new SplashActivity instead of continuing in the current
        // one.
        next(splash, SplashActivity.class);
    }

    @Test
    public void theTermsScreenLoadsTheConfiguredTerms() {
        // The start runs to language selection first; the terms screen is then built directly
        // rather than reached by a click.
        next(launch(), LanguageSelectionActivity.class);
        TermsConditionsWebViewActivity terms = Robolectric.buildActivity(TermsConditionsWebViewActivity.class).setup().get();
        WebView page = terms.findViewById(R.id.web_view);
        // The WebView's last loaded URL must equal the configured TERMS_AND_CONDITION string
        // exactly.
        assertEquals(config().get("TERMS_AND_CONDITION").getAsString(), shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aFirstRunWhoseModuleStatusFailsOpensAMenuWithoutTheModulesItCannotConfirm() {
        // the server's module list can't be read, and none is cached yet
        backend.data.getAsJsonObject("backend").addProperty("modules", "unavailable");
        next(launch(), LanguageSelectionActivity.class);
        OkHttpClient client = ApiClientFactory.base(RuntimeEnvironment.getApplication());
        // Waits for the start's calls to finish so the menu is built from the final module state.
        AppHost.idleUntil(() -> client.dispatcher().runningCallsCount() == 0, 10000);

        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        View more = menu.findViewById(R.id.rv_moreMenuItems);
        // Measured and laid out by hand at 1080 by 4000, so the list creates its row views;
        // texts() only sees views that exist.
        more.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        more.layout(0, 0, 1080, 4000);
        // The games entry is left out because its module could not be confirmed.
        assertFalse(texts(more).contains(menu.getString(R.string.games_tag)));
        // the exams entry stays; a tap on it says the module is off instead of crashing
        ((View) AppTestSupport.withText(more, menu.getString(R.string.exams_tag)).getParent()).performClick();
        assertEquals(menu.getString(R.string.feature_disabled), ShadowToast.getTextOfLatestToast());
    }

    private static SplashActivity launch() {
        // setup runs the lifecycle through resume and makes the activity visible, so the splash's
        // start logic runs before this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The tokens the backend issued to the splash (an earlier test's screens may still fetch theirs). */
    private long splashTokens() {
        // Counts tokens whose app_id is YOUR_APP_ID; the has check skips tokens stored without an
        // app_id, such as the seeded kept-token.
        return backend.state.getAsJsonObject("tokens").entrySet().stream().filter(t -> t.getValue().getAsJsonObject().has("app_id")
                && t.getValue().getAsJsonObject().get("app_id").getAsString().equals("YOUR_APP_ID")).count();
    }

    private JsonObject config() {
        // Returns the live object, not a copy: tests write flags into it and tearDown's putBack
        // removes them.
        return backend.data.getAsJsonObject("backend").getAsJsonObject("config");
    }

    /** The shown dialog that holds the given view, waiting for it. */
    private static Dialog awaitDialog(int view) {
        // The latest dialog must be showing and contain the given view id; the latest toast goes
        // into the failure message to explain why no dialog came.
        assertTrue("no dialog; toast: " + ShadowToast.getTextOfLatestToast(), AppHost.idleUntil(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(view) != null, 10000));
        return ShadowDialog.getLatestDialog();
    }

    /** The activity the given one starts, checked and created as Android would. */
    private static Activity next(Activity from, Class<? extends Activity> expected) {
        // A null intent means nothing was started before the limit passed.
        Intent intent = AppHost.nextStarted(from, 10000);
        assertNotNull("nothing started from " + from.getClass().getSimpleName() + "; toast: " + ShadowToast.getTextOfLatestToast(), intent);
        // Compares class names because the intent names its target only through its component.
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        // The expected activity is built with the same intent, so its extras arrive as in a real
        // start.
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static String texts(View view) {
        StringBuilder text = new StringBuilder();
        // Only shown TextViews with non-empty text contribute, each as " [text]"; children are
        // visited in order, so a root with TextViews "A" and a hidden "B" yields " [A]".
        if (view.isShown() && view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) text.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return text.toString();
    }
}
