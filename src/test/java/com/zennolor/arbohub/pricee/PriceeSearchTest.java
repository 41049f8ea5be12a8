package com.zennolor.arbohub.pricee;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeResultsActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PriceeSearchTest extends MediaBackendTest {

    @Test
    public void typingFetchesSuggestionsAndAPickOpensItsResults() throws Exception {
        PriceeSearchActivity activity = Robolectric.buildActivity(PriceeSearchActivity.class).setup().get();
        EditText search = activity.findViewById(R.id.et_search_product);
        for (String key : new String[]{"r", "e", "d"}) {
            search.append(key);
        }
        RecyclerView suggestions = activity.findViewById(R.id.rv_recent_search);
        await(() -> suggestions.getAdapter() != null);

        assertEquals(1, suggestions.getAdapter().getItemCount());
        assertEquals("Redmi Note 13 5G (6GB, 128GB)", rowText(suggestions, 0, R.id.tv_prod_name));
        suggestions.getChildAt(0).performClick();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PriceeResultsActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("smartphones", opened.getStringExtra("prod_cat"));
        assertEquals(true, BaseActivity.sharedPrefManager.getString2("last_five_pricee_search").contains("Redmi Note 13"));
    }

    @Test
    public void resultsListTheMatchingProductsCheapestFirst() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PriceeResultsActivity.class)
                .putExtra("prod_name", "5G").putExtra("prod_cat", "smartphones");
        PriceeResultsActivity activity = Robolectric.buildActivity(PriceeResultsActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_pricee_results);
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Samsung Galaxy M15 5G (4GB, 128GB)", rowText(list, 0, R.id.tv_product_title));
        assertEquals("flipkart", rowText(list, 0, R.id.tv_source));
        assertEquals("Redmi Note 13 5G (6GB, 128GB)", rowText(list, 1, R.id.tv_product_title));
    }
}
