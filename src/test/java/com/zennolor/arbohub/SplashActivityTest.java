package com.zennolor.arbohub;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.content.Intent;

import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.intro.ui.LanguageSelectionActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void aReturningDeviceStartsASessionAndMovesOn() {
        AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        AppHost.grantAll(app);
        AppPreferences prefs = AppPreferences.getInstance(app);
        prefs.putSecureString("token", "issued-before");
        prefs.putString("is_first_time", "false");

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = AppHost.nextStarted(splash, 15000);
        assertNotNull(next);
        assertEquals(LanguageSelectionActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(prefs.isValueEmpty("prev_session_id"));
    }
}
