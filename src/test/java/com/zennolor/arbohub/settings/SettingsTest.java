/*
 * Tests the guest settings screens against settings kept as JSON under user_settings_data_local.
 * It covers the notification switches, the pollution-updates switch of PreferencesActivity and the
 * language picker of MenuActivity. setUp stores a UserSettingsModel with four notification flags
 * and pollution updates on, plus a breaking_news subscription. Each test then drives a screen,
 * presses back or confirms, and reads the result back through stored() or the preferences
 * directly.
 */
package com.zennolor.arbohub.settings;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.login.model.UserNotificationSettingsModel;
import com.zennolor.arbohub.login.model.UserPreferenceSettingsModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.ui.MenuActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import backend.BackendServer;

import static com.zennolor.arbohub.login.AppTestSupport.app;
import static com.zennolor.arbohub.login.AppTestSupport.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // A guest whose stored settings have every notification and pollution updates on, read
        // after a restart (the app's state starts empty).
        backend = AppTestSupport.start();
        prefs().putString("is_guest_user", "yes");
        UserNotificationSettingsModel notifications = new UserNotificationSettingsModel();
        notifications.setBreakingNewsOn(true);
        notifications.setHoroscopeOn(true);
        notifications.setWeatherOn(true);
        notifications.setNotificationSoundOn(true);
        UserPreferenceSettingsModel preferences = new UserPreferenceSettingsModel();
        preferences.setPollutionUpdateOn(true);
        UserSettingsModel settings = new UserSettingsModel();
        settings.setUserNotificationSettingsModel(notifications);
        settings.setUserPreferenceSettingsModel(preferences);
        // Gson writes the model in the same form stored() parses back, so the tests compare single
        // fields rather than JSON text.
        prefs().putString("user_settings_data_local", new Gson().toJson(settings));
        // This subscription exists so the first test can see the switch remove it.
        prefs().subscribe(app(), "breaking_news");
    }


    /**
     * Parses the stored settings afresh on every call, so the result reflects what a screen wrote
     * when back was pressed.
     */
    private static UserSettingsModel stored() {
        return new Gson().fromJson(prefs().getString2("user_settings_data_local"), UserSettingsModel.class);
    }

    @Test
    public void turningOneNotificationOffUnsubscribesItAndKeepsTheOthers() {
        NotificationSettingsActivity activity = Robolectric.buildActivity(NotificationSettingsActivity.class).setup().get();
        SwitchCompat breaking = activity.findViewById(R.id.sc_breaking_news);
        assertTrue(breaking.isChecked());
        breaking.performClick();
        // The subscription is gone straight after the click. The stored flags are only checked
        // after onBackPressed, the point at which the screen is expected to have saved them.
        assertFalse(prefs().isSubscribed(app(), "breaking_news"));
        activity.onBackPressed();

        // The other three flags must still be true, so turning one switch off may not reset the
        // rest of the notification model.
        UserNotificationSettingsModel saved = stored().getUserNotificationSettingsModel();
        assertFalse(saved.isBreakingNewsOn());
        assertTrue(saved.isHoroscopeOn());
        assertTrue(saved.isWeatherOn());
        assertTrue(saved.isNotificationSoundOn());
    }

    @Test
    public void preferencesKeepPollutionUpdatesUntilTheSwitchTurnsThemOff() {
        // A visit that leaves the switch untouched must keep pollution updates on. Only after that
        // does a second activity flip the switch.
        PreferencesActivity untouched = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        untouched.onBackPressed();
        assertTrue(stored().getUserPreferenceSettingsModel().isPollutionUpdateOn());

        PreferencesActivity activity = Robolectric.buildActivity(PreferencesActivity.class).setup().get();
        // The pollution switch is taken as the first SwitchCompat in the layout, found by walking
        // the view tree from the decor view.
        SwitchCompat pollution = firstSwitch(activity.getWindow().getDecorView());
        assertTrue(pollution.isChecked());
        pollution.performClick();
        activity.onBackPressed();
        assertFalse(stored().getUserPreferenceSettingsModel().isPollutionUpdateOn());
        // Besides the settings JSON, the flag is also kept as the string "false" under a key of
        // its own.
        assertEquals("false", prefs().getString2("is_pollution_updates_on"));
    }

    @Test
    public void choosingHindiInSettingsStoresItAndGoesBackHome() {
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                new Intent(app(), MenuActivity.class).putExtra("from", "settings")).setup().get();
        menu.findViewById(R.id.ll_select_language_layout).performClick();
        // The language picker is the latest dialog shown after the row click, and the Hindi option
        // and confirm button are pressed inside it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rb_hindi).performClick();
        dialog.findViewById(R.id.tv_confirm).performClick();

        // Both the short code and the display name of the language are stored, and the screen then
        // moves to HomeActivity.
        assertEquals("hi", prefs().getString2("pref_lang_selected_abrivated"));
        assertEquals("हिन्दी", prefs().getString2("temp_pref_lang_selected"));
        assertEquals(HomeActivity.class.getName(), AppTestSupport.nextStarted(menu).getComponent().getClassName());
        assertEquals("yes", prefs().getString2("is_language_changed"));
    }

    /**
     * Depth-first search that returns the view itself if it is a SwitchCompat. Otherwise it
     * returns the first match among the children in child order, or null when the subtree holds
     * none.
     */
    private static SwitchCompat firstSwitch(View view) {
        if (view instanceof SwitchCompat) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = firstSwitch(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
