package com.zennolor.arbohub.news;

import static org.junit.Assert.assertEquals;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.adapter.NewsHomeAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class NewsHomeAdapterTest extends MediaBackendTest {

    @Test
    public void aSignedInUserSeesHisFewRecommendedArticles() {
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        BaseActivity.sharedPrefManager.putString("is_guest_user", "no");
        AppState.articles = new ArrayList<>();
        for (String title : new String[]{"First pick", "Second pick", "Third pick"}) {
            Article article = new Article();
            article.setTitle(title);
            AppState.articles.add(article);
        }

        NewsHomeAdapter adapter = new NewsHomeAdapter(RuntimeEnvironment.getApplication());

        assertEquals(3, adapter.getItemCount());
    }
}
