/*
 * Opens the daily digest the way its notification does and checks that the digest is fetched from
 * the backend and shown page by page. The first page must show its headline, its source, and a
 * WebView loaded with the story's address.
 */
package com.zennolor.arbohub.dailydigest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.dailydigest.model.DDDataModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DailyDigestTest extends MediaBackendTest {

    @Test
    public void fromTheNotificationTheDigestIsFetchedAndPaged() throws Exception {
        // A fresh, empty model replaces any digest that an earlier test left in the static
        // AppState, so the activity has to fetch its own.
        AppState.dailyDigestData = new DDDataModel();
        // Stores English as the selected language before the activity is built.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("temp_pref_lang_selected", "English");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DailyDigestActivity.class)
                .putExtra("from", "notification").putExtra("notification_id", 1);
        DailyDigestActivity activity = Robolectric.buildActivity(DailyDigestActivity.class, intent).setup().get();
        ViewPager pager = activity.findViewById(R.id.digest_viewPager);
        // Pages are created only after the fetch, so the pager is polled until it has both an
        // adapter and a child view.
        await(() -> pager.getAdapter() != null && pager.getChildCount() > 0);

        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(shows(pager.getChildAt(0), "Five things to know today"));
        assertTrue(shows(pager.getChildAt(0), "Daily India"));
        assertEquals("https://dailyindia.example/digest/1",
                shadowOf((WebView) pager.getChildAt(0).findViewById(R.id.webview)).getLastLoadedUrl());
    }
}
