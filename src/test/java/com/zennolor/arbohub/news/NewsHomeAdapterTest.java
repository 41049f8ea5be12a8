/*
 * Checks how many rows NewsHomeAdapter offers a signed-in user: first from a prefilled shared
 * article list, then from recommendations requested again after a request made while the backend
 * was down.
 */
package com.zennolor.arbohub.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.adapter.NewsHomeAdapter;
import com.zennolor.arbohub.phoneStats.ui.NewPhoneStatsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsHomeAdapterTest extends MediaBackendTest {

    @Test
    public void aSignedInUserSeesHisFewRecommendedArticles() {
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        // "no" marks the user as not a guest, the case both tests cover.
        BaseActivity.sharedPrefManager.putString("is_guest_user", "no");
        AppState.articles = new ArrayList<>();
        for (String title : new String[]{"First pick", "Second pick", "Third pick"}) {
            // Each article gets only a title; three of them are expected to give exactly three
            // rows, one per article.
            Article article = new Article();
            article.setTitle(title);
            AppState.articles.add(article);
        }

        NewsHomeAdapter adapter = new NewsHomeAdapter(RuntimeEnvironment.getApplication());

        assertEquals(3, adapter.getItemCount());
    }

    @Test
    public void aSignedInUsersPicksArriveAfterAFirstRequestThatFailed() throws Exception {
        AppPreferences prefs = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        prefs.putString("is_guest_user", "no");
        prefs.putString("user_model_data", "u1");
        prefs.putString("pref_lang_selected_abrivated", "en");
        Robolectric.buildActivity(NewPhoneStatsActivity.class).setup();
        // The first request runs while the backend is down and its callback ignores the outcome;
        // the request made after it must still be answered.
        whileTheBackendIsDown(() -> BaseActivity.getUserRecommendedNews((data, id) -> { }, 3));
        List<Integer> answered = new ArrayList<>();
        // The callback's second argument echoes the 3 passed as the request code, which the
        // assertion below reads.
        BaseActivity.getUserRecommendedNews((data, id) -> answered.add(id), 3);
        await(() -> !answered.isEmpty());

        assertEquals(3, (int) answered.get(0));
        assertTrue(new NewsHomeAdapter(RuntimeEnvironment.getApplication()).getItemCount() > 0);
    }
}
