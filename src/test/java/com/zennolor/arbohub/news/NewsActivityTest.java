/*
 * Drives NewsActivity against the backend's news data: loadFeeds fetches the config and the
 * English news feeds the way the home screen does, and each test builds the activity only after
 * both requests have answered. The tests check which tab an incoming "from" extra selects, that a
 * category whose feed has two groups lists articles from both, and that a row's bookmark, tap and
 * share actions carry that row's article. The test that edits the shared backend data puts it back
 * in a finally block.
 */
package com.zennolor.arbohub.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.NewsActivity;
import com.zennolor.arbohub.news.ui.adapter.NewsAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class NewsActivityTest extends MediaBackendTest {

    /** The config and news feeds from the database, as the home screen loads them. */
    private void loadFeeds() throws Exception {
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("pref_lang_selected_abrivated", "en");
        FirebaseManager firebase = FirebaseManager.getInstance(RuntimeEnvironment.getApplication());
        List<Integer> loaded = new ArrayList<>();
        // Each callback only records its request code, 0 for the config and 3 for the feeds; the
        // codes are counted, not checked, so the wait ends once both have answered, in either
        // order.
        firebase.loadConfig((data, code) -> loaded.add(code), 0);
        firebase.loadNewsFeeds((data, code) -> loaded.add(code), 3);
        await(() -> loaded.size() == 2);
    }

    @Test
    public void localNewsViewAllOpensTheLocalTab() throws Exception {
        loadFeeds();
        Article local = new Article();
        local.setId("local1");
        local.setTitle("Water supply cut in the old city on Sunday");
        AppState.featuredArticles = new ArrayList<>();
        AppState.featuredArticles.add(local);
        // The same "from" value that the home screen's local news card sends.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsActivity.class).putExtra("from", "local_news");
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class, intent).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_news);
        await(() -> true);

        String selected = tabs.getTabAt(tabs.getSelectedTabPosition()).getText().toString();
        assertEquals(activity.getString(R.string.local_news), selected);
    }

    @Test
    public void aCategoryWithTwoGroupsListsTheArticlesOfBoth() throws Exception {
        JsonObject top = backend.firebase.getAsJsonObject("news_feeds").getAsJsonObject("en").getAsJsonObject("top");
        // A deep copy of the existing n1 item keeps all its other fields, so only id, newsId,
        // title and link need overriding to make a distinct n9 article.
        JsonObject older = top.getAsJsonObject("latest").getAsJsonObject("n1").deepCopy();
        older.addProperty("id", "n9");
        older.addProperty("newsId", "n9");
        older.addProperty("title", "Metro line opens to the airport");
        older.addProperty("link", "https://dailyindia.example/top/story-9");
        JsonObject group = new JsonObject();
        group.add("n9", older);
        // Adds a second group, "older", beside "latest" under the top category; the finally block
        // removes it so later tests see the data unchanged.
        top.add("older", group);
        try {
            loadFeeds();
            NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
            await(() -> activity.findViewById(R.id.recycler) != null);
            RecyclerView list = activity.findViewById(R.id.recycler);
            // Laid out so the rows are bound to views before their titles are searched.
            layOut(list);
            assertTrue(shows(list, "Cold wave grips north India"));
            assertTrue(shows(list, "Metro line opens to the airport"));
        } finally {
            top.remove("older");
        }
    }

    @Test
    public void aCategoryTabListsItsArticlesToBookmarkOpenAndShare() throws Exception {
        loadFeeds();
        NewsActivity activity = Robolectric.buildActivity(NewsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_news);
        await(() -> activity.findViewById(R.id.recycler) != null);

        assertEquals("Top Stories", tabs.getTabAt(0).getText().toString());
        RecyclerView list = activity.findViewById(R.id.recycler);
        // row 0 is the ad banner
        assertEquals("Cold wave grips north India", rowText(list, 1, R.id.title_card));
        // Row 1 holds the first article, n7; its bookmark is stored asynchronously, hence the wait
        // on the bookmark map.
        list.getChildAt(1).findViewById(R.id.iv_news_bookmark).performClick();
        await(() -> AppState.bookmarkRooms.containsKey("n7"));
        assertEquals("news", AppState.bookmarkRooms.get("n7").featureType);
        // Tapping the same row's card opens the web page screen with the article itself as a
        // serializable extra.
        list.getChildAt(1).findViewById(R.id.card_view).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("news", opened.getStringExtra("type"));
        assertEquals("https://dailyindia.example/top/story-7", ((Article) opened.getSerializableExtra("article")).getLink());

        // The share action of the opened page shares that article.
        NewsAdapter.shareArticle(1);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).startsWith("Cold wave grips north India https://dailyindia.example/top/story-7"));
    }
}
