/*
 * Exercises the cab point pickers under Robolectric with the backend replacement, granted
 * permissions and a device placed by AppHost.deviceInBengaluru. Each test builds
 * CabSelectLocationActivity or SetHomeWorkLocationActivity from an intent, clicks or touches a
 * row, and then reads the activity's result or the activity it started from ShadowActivity.
 */
package com.zennolor.arbohub.cab;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.Gson;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.ui.CabSelectLocationActivity;
import com.zennolor.arbohub.cab.ui.SetHomeWorkLocationActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.login.model.LocationModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** Picking a trip's point: a saved home, and setting home from the current location. */
@RunWith(RobolectricTestRunner.class)
public class CabLocationTest {

    @Before
    public void setUp() {
        AppHost.backend();
        AppHost.grantAll(RuntimeEnvironment.getApplication());
        AppHost.deviceInBengaluru();
    }

    @Test
    public void savedHomeGoesBackToTheMap() {
        UserSettingsModel settings = new UserSettingsModel();
        settings.homeAddress = new LocationModel();
        settings.homeAddress.address = "MG Road, Bengaluru";
        settings.homeAddress.lat = "12.9756";
        settings.homeAddress.lng = "77.6066";
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("is_guest_user", "no");
        // The settings are stored as JSON with the guest flag set to no, giving the picker a
        // stored home address to return.
        prefs.putString("user_settings_data", new Gson().toJson(settings));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CabSelectLocationActivity.class).putExtra("REQUEST_CODE", 1);
        CabSelectLocationActivity activity = Robolectric.buildActivity(CabSelectLocationActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_add_home).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The extra key is spelled logitude, as the result intent carries it; the doubles must
        // match the stored strings within 1e-9.
        assertEquals(12.9756, shadow.getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        assertEquals(77.6066, shadow.getResultIntent().getDoubleExtra("logitude", 0), 1e-9);
    }

    /** A user with no settings stored yet taps Home: the home editor opens. */
    @Test
    public void homeWithNothingStoredOpensTheHomeEditor() throws Exception {
        AppTestSupport.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CabSelectLocationActivity.class).putExtra("REQUEST_CODE", 1);
        CabSelectLocationActivity activity = Robolectric.buildActivity(CabSelectLocationActivity.class, intent).setup().get();
        // A touch event is sent through the decor view rather than performClick, so the row is
        // reached the way a real tap reaches it.
        AppTestSupport.touch(activity.getWindow().getDecorView(), activity.findViewById(R.id.ll_add_home));
        // The editor is started for a result, so the picker can receive the new home when the
        // editor finishes.
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SetHomeWorkLocationActivity.class.getName(), editor.intent.getComponent().getClassName());
        assertEquals("HOME", editor.intent.getStringExtra("type"));
        // The picker stays open while the editor runs, ready to take the editor's result.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void homeIsSetFromTheCurrentLocation() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetHomeWorkLocationActivity.class).putExtra("type", "HOME");
        SetHomeWorkLocationActivity activity = Robolectric.buildActivity(SetHomeWorkLocationActivity.class, intent).setup().get();
        activity.findViewById(R.id.ll_add_my_location).performClick();
        ShadowActivity shadow = shadowOf(activity);
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        // The latitude comes from the device's current location, which differs from the saved-home
        // value in the first test.
        assertEquals(12.9716, shadow.getResultIntent().getDoubleExtra("latitude", 0), 1e-9);
        // The type in the result is MYLOCATION, not the HOME passed in, marking the point as taken
        // from the current location.
        assertEquals("MYLOCATION", shadow.getResultIntent().getStringExtra("type"));
    }
}
