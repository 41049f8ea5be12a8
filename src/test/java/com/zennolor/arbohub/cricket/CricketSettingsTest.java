/*
 * Tests cricket alert settings for a guest whose stored settings have match updates on, basic
 * updates on and the India basic topic subscribed. Before each test, the nested settings models
 * are stored as JSON under "user_settings_data_local", and the topic is subscribed through
 * AppPreferences. The tests check three things: choosing advanced swaps the topic suffix from
 * _basic to _advanced, turning the switch off stores "off", and tapping a team in the non-IPL list
 * subscribes that team's topic with the stored type.
 */
package com.zennolor.arbohub.cricket;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import com.google.gson.Gson;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.cricket.ui.CricketSettingsActivity;
import com.zennolor.arbohub.cricket.ui.CricketTeamListActivity;
import com.zennolor.arbohub.login.model.UserCricketSettingsModel;
import com.zennolor.arbohub.login.model.UserPreferenceSettingsModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Cricket alerts: basic or advanced topics, alerts off, and a team's topic from the team list. */
@RunWith(RobolectricTestRunner.class)
public class CricketSettingsTest {
    /**
     * Set afresh before each test and used both for the setup and for the assertions.
     */
    AppPreferences prefs;

    @Before
    public void guestWithIndiaOnBasicUpdates() {
        AppHost.backend();
        Context app = RuntimeEnvironment.getApplication();
        prefs = AppPreferences.getInstance(app);
        UserCricketSettingsModel cricket = new UserCricketSettingsModel();
        cricket.setMatchUpdatesOn(true);
        cricket.setBasicUpdatesOn(true);
        // List.of alone cannot be changed, so wrapping it in an ArrayList lets code that edits the
        // topic list run without throwing.
        cricket.setCricketSubscripionList(new ArrayList<>(List.of("india_cricket_topic_basic")));
        UserPreferenceSettingsModel preferences = new UserPreferenceSettingsModel();
        preferences.setUserCricketSettingsModel(cricket);
        UserSettingsModel settings = new UserSettingsModel();
        settings.setUserPreferenceSettingsModel(preferences);
        // The value "yes" marks the user as a guest.
        prefs.putString("is_guest_user", "yes");
        prefs.putString("user_settings_data_local", new Gson().toJson(settings));
        // The subscription is recorded so isSubscribed can see it later.
        prefs.subscribe(app, "india_cricket_topic_basic");
    }

    @Test
    public void advancedRenamesTheTopicsAndAlertsOffAreStored() {
        CricketSettingsActivity activity = Robolectric.buildActivity(CricketSettingsActivity.class).setup().get();
        // Choosing advanced stores "Advance" under cric_notification_type.
        activity.findViewById(R.id.advanced_updates_layout).performClick();
        assertEquals("Advance", prefs.getString2("cric_notification_type"));
        // The India topic moves from india_cricket_topic_basic to india_cricket_topic_advanced.
        assertTrue(prefs.isSubscribed(activity, "india_cricket_topic_advanced"));
        assertFalse(prefs.isSubscribed(activity, "india_cricket_topic_basic"));

        ((SwitchCompat) activity.findViewById(R.id.switch_compat)).setChecked(false);
        assertEquals("off", prefs.getString2("cric_notification_status"));
    }

    @Test
    public void aTeamTapSubscribesItsTopic() {
        // The stored type is "Basic", so a team topic gets the _basic suffix.
        prefs.putString("cric_notification_type", "Basic");
        // With "ipl" set to false, the list holds 10 teams.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CricketTeamListActivity.class).putExtra("ipl", false);
        CricketTeamListActivity activity = Robolectric.buildActivity(CricketTeamListActivity.class, intent).setup().get();
        RecyclerView teams = activity.findViewById(R.id.rv_main);
        assertEquals(10, teams.getAdapter().getItemCount());
        // A holder of type 0 bound at position 1, England's row.
        RecyclerView.ViewHolder england = teams.getAdapter().createViewHolder(teams, 0);
        teams.getAdapter().bindViewHolder(england, 1);
        england.itemView.performClick();
        // England's topic, with the _basic suffix taken from the stored type.
        assertTrue(prefs.isSubscribed(activity, "england_cricket_topic_basic"));
    }
}
