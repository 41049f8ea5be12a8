/*
 * Runs the price-comparison flow against MediaBackendTest's backend. Typed text fetches
 * suggestions, a picked suggestion opens the results screen, results are ordered by price, buy-now
 * opens the store page, and a store chosen in the filter screen narrows the list. The filter
 * screen is started for a result and lists its store rows in the order of AppState.priceeFilters.
 * The test builds that screen from the captured intent and hands its result back to the results
 * activity by hand.
 */
package com.zennolor.arbohub.pricee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeFilterActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeResultsActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class PriceeSearchTest extends MediaBackendTest {

    @Test
    public void typingFetchesSuggestionsAndAPickOpensItsResults() throws Exception {
        PriceeSearchActivity activity = Robolectric.buildActivity(PriceeSearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search_product);
        // Keys are appended one at a time, as typing would, so each is a separate text change
        // until the query reads "red".
        for (String key : new String[]{"r", "e", "d"}) {
            search.append(key);
        }
        RecyclerView suggestions = activity.findViewById(R.id.rv_recent_search);
        // await holds until the suggestion list has been given an adapter.
        await(() -> suggestions.getAdapter() != null);

        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("Redmi Note 13 5G (6GB, 128GB)", rowText(suggestions, 0, R.id.tv_prod_name));
        suggestions.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceeResultsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("smartphones", opened.getStringExtra("prod_cat"));
        // Picking the suggestion opens results in the smartphones category and adds the product to
        // the recent searches stored under last_five_pricee_search.
        assertEquals(true, BaseActivity.sharedPrefManager.getString2("last_five_pricee_search").contains("Redmi Note 13"));
    }

    @Test
    public void resultsListTheMatchingProductsCheapestFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceeResultsActivity.class)
                .putExtra("prod_name", "5G").putExtra("prod_cat", "smartphones");
        PriceeResultsActivity activity = Robolectric.buildActivity(PriceeResultsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_pricee_results);
        await(() -> list.getAdapter().getItemCount() > 0);

        // Both smartphones matching "5G" are listed, the Samsung first as the cheaper one.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Samsung Galaxy M15 5G (4GB, 128GB)", rowText(list, 0, R.id.tv_product_title));
        assertEquals("flipkart", rowText(list, 0, R.id.tv_source));
        assertEquals("Redmi Note 13 5G (6GB, 128GB)", rowText(list, 1, R.id.tv_product_title));

        // Buy now opens the store's page (in the web view when no custom-tab browser is there).
        list.getChildAt(0).findViewById(R.id.btn_buy_now).performClick();
        assertEquals("https://www.flipkart.com/p2", shadowOf(activity).getNextStartedActivity().getStringExtra("extra.url"));
    }

    @Test
    public void aStoreChosenInTheFilterNarrowsTheResults() throws Exception {
        // Filter selections live in static AppState collections, so they are cleared to keep one
        // test's choices out of the next.
        AppState.priceeFilters.clear();
        AppState.priceeFilterOptions.clear();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceeResultsActivity.class)
                .putExtra("prod_name", "5G").putExtra("prod_cat", "smartphones");
        PriceeResultsActivity activity = Robolectric.buildActivity(PriceeResultsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_pricee_results);
        await(() -> list.getAdapter().getItemCount() > 0);

        activity.findViewById(R.id.tv_filter).performClick();
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        PriceeFilterActivity filter = Robolectric.buildActivity(PriceeFilterActivity.class, request.intent).setup().get();
        RecyclerView stores = filter.findViewById(R.id.rv_store);
        // The store row is found by key; amazon stays -1 when no filter has that key.
        int amazon = -1;
        for (int i = 0; i < AppState.priceeFilters.size(); i++) {
            if (AppState.priceeFilters.get(i).getKey().equals("amazon")) amazon = i;
        }
        rowText(stores, amazon, R.id.tv_name_cat_store);
        stores.getChildAt(amazon).performClick();
        filter.findViewById(R.id.tv_apply).performClick();
        // The filter activity's result intent is handed back to the results screen as if it had
        // just returned.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        // Only the Redmi listing remains once Amazon is the chosen store.
        await(() -> list.getAdapter().getItemCount() == 1);

        assertEquals("Redmi Note 13 5G (6GB, 128GB)", rowText(list, 0, R.id.tv_product_title));
    }
}
