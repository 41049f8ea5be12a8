/*
 * Opens the EditorJi screen with English set as the language and waits for its category grid to
 * load from the media backend. It then checks that tapping the first category starts
 * NewWebviewActivity with the "news_videos" type and that category's embed address.
 */
package com.zennolor.arbohub.editorji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.AppPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EditorJiTest extends MediaBackendTest {

    @Test
    public void aCategoryOpensItsVideoPage() throws Exception {
        // The static sharedPrefManager is set first, because the language code is written through
        // it.
        BaseActivity.sharedPrefManager = AppPreferences.getInstance(RuntimeEnvironment.getApplication());
        BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
        EditorJiActivity activity = Robolectric.buildActivity(EditorJiActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recycler_view);
        await(() -> grid.getAdapter() != null && grid.getAdapter().getItemCount() > 0);

        assertEquals("Top News", rowText(grid, 0, R.id.title_card));
        grid.getChildAt(0).findViewById(R.id.card_view).performClick();
        // The shadow records the start instead of performing it, so the intent's target and extras
        // can be checked directly.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewWebviewActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("news_videos", opened.getStringExtra("type"));
        assertEquals("https://www.editorji.com/embed/ej1", opened.getStringExtra("url"));
    }
}
