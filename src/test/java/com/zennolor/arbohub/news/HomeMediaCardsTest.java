/*
 * Hosts single home-screen cards in a PlaceHolderView inside a bare Robolectric activity and
 * checks what each card shows and which screen a tap starts. The @Before method builds a fresh
 * activity and list for every test, and card() adds one card, lays the list out and hands back the
 * first child, so each test works on exactly the card it added. Started screens are read from the
 * activity's shadow, which records the intents instead of launching them.
 */
package com.zennolor.arbohub.news;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.mindorks.placeholderview.PlaceHolderView;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.dailydigest.DailyDigestActivity;
import com.zennolor.arbohub.dailydigest.card.DailyDigestCard;
import com.zennolor.arbohub.dailydigest.model.DDLanguageModel;
import com.zennolor.arbohub.editorji.EditorJiActivity;
import com.zennolor.arbohub.editorji.EditorJiCard;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.LocalNewsCard;
import com.zennolor.arbohub.news.ui.NewsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The home screen's news, digest and Editorji cards, each in a list as the home screen shows it.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeMediaCardsTest extends MediaBackendTest {
    private Activity activity;
    private PlaceHolderView list;

    @Before
    public void showList() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A plain Activity is not a BaseActivity, so the shared static preference manager is set
        // here by hand before any card is built.
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(activity);
        list = new PlaceHolderView(activity);
        activity.setContentView(list);
    }

    /**
     * Always returns child 0, which fits tests that add one card; a second call in the same test
     * would still return the first card's view.
     */
    private View card(Object card) {
        list.addView(card);
        // The list is laid out first so the card's view exists as a child before it is looked up.
        layOut(list);
        return list.getChildAt(0);
    }

    @Test
    public void localNewsViewAllOpensTheNewsScreenOnTheLocalTab() {
        Article local = new Article();
        local.setTitle("Water supply cut in the old city on Sunday");
        // Replaced with a fresh one-article list so articles left in this shared static field by
        // other tests cannot change the card.
        AppState.featuredArticles = new ArrayList<>();
        AppState.featuredArticles.add(local);

        card(new LocalNewsCard(activity)).findViewById(R.id.tv_view_all).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsActivity.class.getName(), opened.getComponent().getClassName());
        // NewsActivityTest passes this same "from" value to NewsActivity and expects its local
        // news tab to be selected.
        assertEquals("local_news", opened.getStringExtra("from"));
    }

    @Test
    public void theDigestCardShowsTheCountAndOpensTheDigest() {
        DDLanguageModel digest = new DDLanguageModel();
        // The count is set as a string and is expected back on the card unchanged: "2" in, "2"
        // shown.
        digest.total_articles = "2";
        digest.promo_image = "promo-en.jpg";

        View shown = card(new DailyDigestCard(activity, digest));
        assertEquals("2", ((TextView) shown.findViewById(R.id.tv_dd_count)).getText().toString());
        shown.findViewById(R.id.cv_parent).performClick();

        assertEquals(DailyDigestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theEditorjiCardOpensItsCategories() {
        card(new EditorJiCard(activity)).findViewById(R.id.cv_parent).performClick();

        assertEquals(EditorJiActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
