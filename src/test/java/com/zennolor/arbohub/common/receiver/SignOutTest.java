/*
 * Checks that the "com.arbo.signout" broadcast clears the signed-in user. After a Google sign-in
 * with an email, the broadcast goes to the app's own package. The test waits until
 * "prefs_user_data" is empty and loadUserContent returns null.
 */
package com.zennolor.arbohub.common.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signingOutOfArboWipesTheSignedInUser() throws Exception {
        AppTestSupport.start();
        Application app = AppTestSupport.app();
        AppPreferences prefs = AppTestSupport.prefs();
        AppTestSupport.signInWithGoogle("asha@example.com");
        assertEquals("asha@example.com", UserDataHelper.loadUserContent(app).ID);

        // setPackage limits delivery to receivers inside this app.
        app.sendBroadcast(new Intent("com.arbo.signout").setPackage(app.getPackageName()));
        // The receiver runs on the looper rather than during sendBroadcast, so the check waits
        // with a limit of 5000.
        assertTrue(AppHost.idleUntil(() -> prefs.isValueEmpty("prefs_user_data"), 5000));
        assertNull(UserDataHelper.loadUserContent(app));
    }
}
