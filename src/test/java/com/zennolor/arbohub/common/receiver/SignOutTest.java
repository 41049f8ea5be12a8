package com.zennolor.arbohub.common.receiver;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.login.model.UserContentModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SignOutTest {

    @Test
    public void signingOutOfArboWipesTheUser() {
        Application app = RuntimeEnvironment.getApplication();
        AppPreferences prefs = AppPreferences.getInstance(app);
        // what a sign-in leaves
        prefs.putString("prefs_user_data", "{\"name\":\"Asha\"}");
        UserDataHelper.saveUserContent(app, new UserContentModel("u1", "t1", "Asha", "", "phone", "true"));
        app.sendBroadcast(new Intent("com.arbo.signout").setPackage(app.getPackageName()));
        assertTrue(AppHost.idleUntil(() -> prefs.isValueEmpty("prefs_user_data"), 5000));
        assertNull(UserDataHelper.loadUserContent(app));
    }
}
