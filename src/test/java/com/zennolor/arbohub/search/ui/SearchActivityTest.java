/*
 * Runs SearchActivity under Robolectric. Each test builds the screen, types a query and fires the
 * keyboard search action, then waits with AppHost.idleUntil for the asynchronous outcome. It then
 * checks the result list, the no-results header or the progress dialog.
 */
package com.zennolor.arbohub.search.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.util.AppPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Before
    public void setUp() {
        AppHost.backend();
        // The language code is fixed to "en" before any activity is built, so every test starts
        // from the same stored language.
        AppPreferences.getInstance(RuntimeEnvironment.getApplication()).putString("pref_lang_selected_abrivated", "en");
    }

    /**
     * Builds a fresh activity through setup(), sets the text and sends IME_ACTION_SEARCH through
     * onEditorAction, the same route as the keyboard's search key. The answer arrives later, so
     * callers wait before asserting anything.
     */
    private static SearchActivity search(String text) {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        activity.binding.etSearchBox.setText(text);
        activity.binding.etSearchBox.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        return activity;
    }

    @Test
    public void searchShowsTheMatchingArticles() {
        SearchActivity activity = search("wickets");
        // Wrapping the wait in assertTrue makes a timeout fail here, instead of letting the size
        // checks run on an empty list.
        assertTrue(AppHost.idleUntil(() -> !activity.results.isEmpty(), 10000));
        assertEquals(1, activity.results.size());
        assertEquals("India beat Australia by six wickets in Perth", activity.results.get(0).title);
        assertEquals(1, activity.binding.rvData.getAdapter().getItemCount());
    }

    @Test
    public void aSearchWithNoMatchShowsNoResults() {
        SearchActivity activity = search("zzzz");
        // With no match the result list stays empty, so the wait is on the header becoming visible
        // instead.
        assertTrue(AppHost.idleUntil(() -> activity.binding.rlHeader.getVisibility() == View.VISIBLE, 10000));
        assertEquals(activity.getString(R.string.no_results), activity.binding.tvTitle.getText().toString());
    }

    @Test
    public void aFailedSearchClosesTheSpinner() {
        // The old value is kept so the finally block can put it back for the tests that run later.
        String backend = System.getProperty("arbohub.backend");
        // nothing listens there, so the request fails
        System.setProperty("arbohub.backend", "http://127.0.0.1:1");
        try {
            search("wickets");
            // The dialog must already be showing right after the search is fired. The second wait
            // then needs it to close once the request to the dead port fails.
            Dialog spinner = ShadowDialog.getLatestDialog();
            assertTrue(spinner.isShowing());
            assertTrue(AppHost.idleUntil(() -> !spinner.isShowing(), 10000));
        } finally {
            System.setProperty("arbohub.backend", backend);
        }
    }
}
