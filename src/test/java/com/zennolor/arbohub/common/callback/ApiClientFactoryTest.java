/*
 * Checks that EditorJiRepository.fetchCategories falls back to a stored copy when offline. With no
 * network and nothing fetched yet it returns null. Online it returns a non-empty list, and offline
 * again it returns a list of the same size. Going offline and back works by setting the active
 * network info in Robolectric's ConnectivityManager shadow to null and then restoring it.
 */
package com.zennolor.arbohub.common.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.editorji.EditorJiCategory;
import com.zennolor.arbohub.editorji.EditorJiRepository;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApiClientFactoryTest {

    @Test
    public void offlineTheCachedClientsFallBackToTheAppsOwnCache() {
        AppHost.backend();
        Application app = RuntimeEnvironment.getApplication();
        // as a started screen leaves it
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(app);
        // The prefs and the language must be in place before the first fetch.
        BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);

        // The default network info is kept so it can be restored after the first offline call.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        // offline with nothing fetched yet: no answer at all
        shadowOf(connectivity).setActiveNetworkInfo(null);
        // No online fetch has run yet, so no stored copy can exist.
        assertNull(EditorJiRepository.fetchCategories(app));

        shadowOf(connectivity).setActiveNetworkInfo(network);
        List<EditorJiCategory> online = EditorJiRepository.fetchCategories(app);
        assertFalse(online.isEmpty());

        // offline again: the same categories, read from the copy kept at the last fetch
        shadowOf(connectivity).setActiveNetworkInfo(null);
        List<EditorJiCategory> offline = EditorJiRepository.fetchCategories(app);
        // Only the sizes are compared, not the categories themselves.
        assertEquals(online.size(), offline.size());
    }
}
