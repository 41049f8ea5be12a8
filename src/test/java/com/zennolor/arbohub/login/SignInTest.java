/*
 * Robolectric tests for the path into the app: language choice, onboarding with the terms link and
 * agreement box, the sign-in choices (skip as guest, Google, Facebook) and the welcome screen that
 * follows. Each test drives the real activities and checks the next started intent. It also checks
 * the prefs, the locale or the local backend's "users" and "sessions" state that the step should
 * leave.
 */
package com.zennolor.arbohub.login;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.facebook.FacebookActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.intro.ui.LanguageSelectionActivity;
import com.zennolor.arbohub.intro.ui.OnboardingActivity;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.login.ui.MyPreferenceActivity;
import com.zennolor.arbohub.login.ui.SignupThrough;
import com.zennolor.arbohub.login.ui.WelcomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import backend.BackendServer;

import static com.zennolor.arbohub.login.AppTestSupport.app;
import static com.zennolor.arbohub.login.AppTestSupport.nextStarted;
import static com.zennolor.arbohub.login.AppTestSupport.prefs;
import static com.zennolor.arbohub.login.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a fresh backend; no user is seeded, so the sign-in tests create
        // their own.
        backend = AppTestSupport.start();
    }


    @Test
    public void pickingHindiSetsTheLocaleAndLanguagePrefsAndOpensOnboarding() throws Exception {
        LanguageSelectionActivity activity = Robolectric.buildActivity(LanguageSelectionActivity.class).setup().get();
        // Opens the language list; the recycler is then measured and laid out by hand so that its
        // view holders exist before a row is clicked.
        activity.findViewById(R.id.languageLayout).performClick();
        RecyclerView list = activity.findViewById(R.id.rv_language);
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        // Adapter position 1 is the row whose selection the assertions expect to give the "hi"
        // locale and prefs.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        activity.findViewById(R.id.btn_next).performClick();

        assertEquals("hi", Locale.getDefault().getLanguage());
        assertEquals("हिन्दी", prefs().getString2("temp_pref_lang_selected"));
        assertEquals("hi", prefs().getString2("pref_lang_selected_abrivated"));
        assertEquals(OnboardingActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void theTermsLinkOpensTheTermsAndGetStartedWithoutTruecallerOpensTheSignInChoices() throws Exception {
        // With a terms URL configured, the link opens the web view with exactly that URL as its
        // "url" extra.
        MyApplication.config.termsAndCondition = "https://app-backend.example/terms";
        OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
        activity.findViewById(R.id.terms_conditions).performClick();
        Intent terms = nextStarted(activity);
        assertEquals(NewWebviewActivity.class.getName(), terms.getComponent().getClassName());
        assertEquals("https://app-backend.example/terms", terms.getStringExtra("url"));
        // Reset afterwards so the shared config does not leak into later tests.
        MyApplication.config.termsAndCondition = null;
        AppTestSupport.touch(activity.getWindow().getDecorView(), activity.findViewById(R.id.btn_getstarted));
        // Before the agreement box is ticked, Get Started must start nothing within 500 ms.
        assertNull(AppHost.nextStarted(activity, 500));
        AppTestSupport.touch(activity.getWindow().getDecorView(), activity.findViewById(R.id.agree_checkbox));
        AppTestSupport.touch(activity.getWindow().getDecorView(), activity.findViewById(R.id.btn_getstarted));

        assertEquals(SignupThrough.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    public void skipStoresTheGuestStartsASessionAndOpensHome() throws Exception {
        // The sign-in screen is given a saved language before it is built.
        prefs().putString("pref_lang_selected", "English");
        SignupThrough activity = Robolectric.buildActivity(SignupThrough.class).setup().get();
        activity.findViewById(R.id.skip_button).performClick();

        Intent next = nextStarted(activity);
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("yes", prefs().getString2("is_guest_user"));
        UserModel guest = new Gson().fromJson(prefs().getString2("prefs_user_data"), UserModel.class);
        assertEquals("Guest", guest.getName());
        UserSettingsModel settings = new Gson().fromJson(prefs().getString2("user_settings_data_local"), UserSettingsModel.class);
        assertEquals(4, settings.getMenuModelList().getMenuModels().size());
        assertTrue(backend.state.getAsJsonObject("sessions").has(prefs().getString2("prev_session_id")));
        assertEquals("skip", UserDataHelper.loadUserContent(app()).type);
    }

    @Test
    public void googleSignInGetsATokenLogsInStartsTheSessionAndOpensWelcome() throws Exception {
        // The helper runs the whole Google sign-in and returns the intent started at its end. The
        // server user is then looked up by the id the app stored in user_model_data.
        Intent next = AppTestSupport.signInWithGoogle("asha@example.com");

        assertEquals(WelcomeActivity.class.getName(), next.getComponent().getClassName());
        JsonObject user = backend.state.getAsJsonObject("users").getAsJsonObject(prefs().getString2("user_model_data"));
        assertEquals("asha@example.com", user.get("google_email").getAsString());
        assertEquals("no", prefs().getString2("is_guest_user"));
        assertTrue(!prefs().getSecureString("token").isEmpty());
        assertTrue(backend.state.getAsJsonObject("sessions").has(prefs().getString2("prev_session_id")));
        assertTrue(new Gson().fromJson(prefs().getString2("user_settings_data"), UserSettingsModel.class)
                .getUserNotificationSettingsModel().isBreakingNewsOn());
        // the signed-in user's row in UserContentProvider
        try (Cursor row = app().getContentResolver().query(Uri.parse("content://com.zennolor.arbohub.UserContentProvider/users"),
                null, null, null, null)) {
            // The provider must hold a row for the signed-in account; only the first row is
            // checked.
            assertTrue(row.moveToFirst());
            assertEquals("asha@example.com", row.getString(row.getColumnIndex("ID")));
            assertEquals("google", row.getString(row.getColumnIndex("TYPE")));
            assertEquals("true", row.getString(row.getColumnIndex("LOGIN_STATUS")));
        }
    }

    @Test
    public void theFacebookButtonStartsFacebooksLogin() throws Exception {
        // The sign-in screen gets the same saved language as in the skip test before it is built.
        prefs().putString("pref_lang_selected", "English");
        SignupThrough activity = Robolectric.buildActivity(SignupThrough.class).setup().get();
        activity.findViewById(R.id.btn_facebook_login).performClick();

        assertEquals(FacebookActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /**
     * Two separate welcome screens are built because each button leaves its screen by starting
     * another activity.
     */
    @Test
    public void welcomeLaterOpensHomeAndSetPreferencesOpensThePreferenceTabs() throws Exception {
        WelcomeActivity later = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        later.findViewById(R.id.btn_nolater).performClick();
        assertEquals(HomeActivity.class.getName(), nextStarted(later).getComponent().getClassName());

        // The second screen is built with this pref set to an empty string before Set Preferences
        // is pressed.
        prefs().putString("prefs_screen_called", "");
        WelcomeActivity set = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        set.findViewById(R.id.btn_setprefs).performClick();
        Intent next = nextStarted(set);
        assertEquals(MyPreferenceActivity.class.getName(), next.getComponent().getClassName());
        // The "from" extra tells the preference screen it was opened from the welcome step.
        assertEquals("welcome_screen", next.getStringExtra("from"));
    }
}
