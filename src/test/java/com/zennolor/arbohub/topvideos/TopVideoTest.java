/*
 * Tests the tabs of TopVideoActivity and playing a video. Normally the screen shows a trending tab
 * followed by one tab per subcategory, or a recommended tab first once a recommendation request
 * has succeeded. A trending card is played through an ACTION_VIEW intent, and one test checks a
 * recommendation request that follows a failed one. await and whileTheBackendIsDown come from
 * MediaBackendTest. The @After step calls AppState.resetState(), so recommendations from one test
 * do not change the tabs of the next.
 */
package com.zennolor.arbohub.topvideos;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;
import com.zennolor.arbohub.topvideos.ui.TrendingFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class TopVideoTest extends MediaBackendTest {

    @Test
    public void trendingThenOneTabPerSubcategoryAndAVideoPlays() throws Exception {
        // The tab titles checked below are the English ones, so the selected language name is set
        // before the activity is built.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("temp_pref_lang_selected", "English");
        TopVideoActivity activity = Robolectric.buildActivity(TopVideoActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        // Tabs appear only once the data has arrived, so the count is awaited before it is
        // checked.
        await(() -> tabs.getTabCount() > 0);

        assertEquals(3, tabs.getTabCount());
        assertEquals(activity.getString(R.string.trending), tabs.getTabAt(0).getText().toString());
        assertEquals("Top news", tabs.getTabAt(1).getText().toString());
        assertEquals("Cricket", tabs.getTabAt(2).getText().toString());

        // A trending video plays through the player intent.
        Fragment trendingTab = null;
        // The trending fragment is picked by type among the attached fragments; if several
        // matched, the last one would be used.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof TrendingFragment) trendingTab = fragment;
        }
        RecyclerView trending = trendingTab.getView().findViewById(R.id.phv_main);
        // Item views exist only after the list has been bound, so the first card is awaited before
        // it is read.
        await(() -> trending.findViewHolderForAdapterPosition(0) != null);
        View card = trending.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Official trailer: the year's biggest action film", ((TextView) card.findViewById(R.id.tv_title)).getText().toString());
        card.findViewById(R.id.rl_parent).performClick();
        // The started intent is read back through the Robolectric shadow, which records it without
        // launching a player.
        Intent played = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, played.getAction());
        assertEquals("https://www.youtube.com/watch?v=tR3nd1ng001", played.getDataString());
    }

    @Test
    public void recommendedVideosArriveAfterAFirstRequestThatFailed() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("temp_pref_lang_selected", "English");
        prefs.putString("user_model_data", "u1");
        TopVideoActivity first = Robolectric.buildActivity(TopVideoActivity.class).setup().get();
        // The first call is made while the backend is down and its answer is ignored. The second
        // call, made afterwards, must still get a reply.
        whileTheBackendIsDown(() -> first.getYoutubeRecommendedVideos((data, id) -> { }, 8));
        List<Object> answered = new ArrayList<>();
        first.getYoutubeRecommendedVideos((data, id) -> answered.add(data), 8);
        await(() -> !answered.isEmpty());
        // For the successful request, the first value handed to the callback is true.
        assertEquals(true, answered.get(0));

        // A new activity then opens on the recommended tab, so the earlier success outlives the
        // first activity. The @After step clears it through AppState.resetState().
        TopVideoActivity activity = Robolectric.buildActivity(TopVideoActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs);
        await(() -> tabs.getTabCount() > 0);
        assertEquals(activity.getString(R.string.recommended_tag), tabs.getTabAt(0).getText().toString());
    }

    @After
    public void forgetRecommendations() {
        AppState.resetState();
    }
}
