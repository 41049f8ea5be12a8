package com.zennolor.arbohub.topvideos;

import static org.junit.Assert.assertEquals;

import android.support.design.widget.TabLayout;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TopVideoTest extends MediaBackendTest {

    @Test
    public void trendingThenOneTabPerSubcategory() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("temp_pref_lang_selected", "English");
        TopVideoActivity activity = Robolectric.buildActivity(TopVideoActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() > 0);

        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.trending), tabs.getTabAt(0).getText().toString());
        assertEquals("Top news", tabs.getTabAt(1).getText().toString());
        assertEquals("Cricket", tabs.getTabAt(2).getText().toString());
    }
}
