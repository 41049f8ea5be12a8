/*
 * Works through the deals screen's tabs against the media backend: the featured list, bookmarking
 * a deal and finding it in the bookmarks screen, narrowing deals by a store picked in the filter
 * screen, and copying a coupon code. It also covers paging deals on scroll and a coupon search
 * with no hits. Tests poll with await until adapters hold the backend's data. Three tests tap or
 * drag through the window on a fixed-size screen, so the pager and list move as a user would make
 * them. The paging test adds ten deals to the shared backend array and removes them in finally.
 */
package com.zennolor.arbohub.deals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.config.ModuleStatusDataModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.deals360.ui.activity.DealsFilterActivity;
import com.zennolor.arbohub.settings.BookmarksNewActivity;
import com.zennolor.arbohub.deals360.ui.activity.DealsTabsActivity;
import com.zennolor.arbohub.login.AppTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DealsTabsTest extends MediaBackendTest {

    @Test
    public void featuredTabListsTheFeaturedDeals() throws Exception {
        // setup() takes the activity through create, start and resume, but the list fills later,
        // hence the wait on its adapter.
        DealsTabsActivity activity = Robolectric.buildActivity(DealsTabsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_featured);
        await(() -> list.getAdapter() != null);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Up to 60% off on headphones", rowText(list, 0, R.id.tv_deal_title));
        assertEquals("Flat Rs 200 off on first order", rowText(list, 1, R.id.tv_deal_title));
    }

    @Test
    public void aBookmarkedDealShowsInTheBookmarks() throws Exception {
        // A fresh ModuleStatusDataModel replaces whatever module state an earlier test left in the
        // static AppState.
        AppState.moduleStatus.data = new ModuleStatusDataModel();
        DealsTabsActivity activity = Robolectric.buildActivity(DealsTabsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.rv_featured);
        await(() -> list.getAdapter() != null);
        assertEquals("Up to 60% off on headphones", rowText(list, 0, R.id.tv_deal_title));
        list.getChildAt(0).findViewById(R.id.iv_bookmark).performClick();
        // The bookmark is stored asynchronously, so the test polls until the first featured deal's
        // id, "dl1", appears in bookmarkRooms.
        await(() -> AppState.bookmarkRooms.containsKey("dl1"));

        BookmarksNewActivity bookmarks = Robolectric.buildActivity(BookmarksNewActivity.class).setup().get();
        ((ViewPager) bookmarks.findViewById(R.id.viewpager)).setCurrentItem(3);
        // Page index 3 of the bookmarks pager is where the deal should appear, so the title is
        // polled for until it is shown.
        await(() -> shows(bookmarks.getWindow().getDecorView(), "Up to 60% off on headphones"));
        assertTrue(shows(bookmarks.getWindow().getDecorView(), "Up to 60% off on headphones"));
    }

    @Test
    public void aStoreChosenInTheFilterNarrowsTheDeals() throws Exception {
        DealsTabsActivity activity = Robolectric.buildActivity(DealsTabsActivity.class).setup().get();
        RecyclerView deals = activity.findViewById(R.id.rv_deals);
        await(() -> deals.getAdapter().getItemCount() > 0);
        assertEquals(2, deals.getAdapter().getItemCount());

        activity.findViewById(R.id.fab_filter).performClick();
        // The filter opens for a result; the recorded request builds the filter activity, and its
        // intent is reused below to route the result back.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        DealsFilterActivity filter = Robolectric.buildActivity(DealsFilterActivity.class, request.intent).setup().get();
        RecyclerView stores = filter.findViewById(R.id.rv_filter_content);
        await(() -> stores.getAdapter() != null && stores.getAdapter().getItemCount() > 0);
        // Row 2 is the store whose deals the filter keeps: of the two deals shown, only one
        // remains once the filter is applied.
        assertEquals("myntra", rowText(stores, 2, R.id.tv_name_cat_store));
        stores.getChildAt(2).performClick();
        filter.findViewById(R.id.tv_apply).performClick();
        // Delivers the filter's result as if it had finished; the deals list reloads from it, so
        // the count is polled until it drops to one.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(filter).getResultIntent());
        await(() -> deals.getAdapter().getItemCount() == 1);

        assertEquals("Buy 1 get 1 on t-shirts", rowText(deals, 0, R.id.tv_deal_title));
    }

    @Test
    public void getCouponShowsTheCodeAndCopiesIt() throws Exception {
        DealsTabsActivity activity = Robolectric.buildActivity(DealsTabsActivity.class).setup().get();
        ((ViewPager) activity.findViewById(R.id.viewpager_deals)).setCurrentItem(2);
        // Page index 2, opened by setCurrentItem above, holds the coupon list.
        RecyclerView list = activity.findViewById(R.id.rv_products);
        await(() -> list.getAdapter().getItemCount() > 0);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("10% cashback on recharges", rowText(list, 0, R.id.tv_deal_title));
        list.getChildAt(0).findViewById(R.id.btn_get_coupon).performClick();
        // The tap opens a dialog showing the coupon code; ShadowDialog returns the latest one.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("PAYTM10", ((TextView) dialog.findViewById(R.id.tv_coupon)).getText().toString());
        dialog.findViewById(R.id.btn_copy_code).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying places the code as the first item of the primary clip.
        assertEquals("PAYTM10", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void scrollingToTheEndAddsTheNextPageOfDeals() throws Exception {
        // The store has twelve deals: one page of ten and a second of two.
        JsonArray all = backend.data.getAsJsonObject("pricee").getAsJsonArray("deals");
        // Ten copies of the first deal with new ids and titles, marked not featured, bring the
        // store to twelve deals.
        JsonArray more = new JsonArray();
        for (int i = 1; i <= 10; i++) {
            JsonObject deal = all.get(0).getAsJsonObject().deepCopy();
            deal.addProperty("id", "more" + i);
            deal.addProperty("title", "More deal " + i);
            deal.addProperty("is_featured", 0);
            more.add(deal);
        }
        all.addAll(more);
        try {
            AppHost.drawsFrames();
            DealsTabsActivity activity = Robolectric.buildActivity(DealsTabsActivity.class).setup().get();
            View window = activity.getWindow().getDecorView();
            TabLayout tabs = activity.findViewById(R.id.tabs_deals);
            RecyclerView deals = activity.findViewById(R.id.rv_deals);
            await(() -> deals.getAdapter().getItemCount() > 0);
            ViewPager pager = activity.findViewById(R.id.viewpager_deals);
            // Child 1 of the tab strip is the second tab; the wait that follows ends when the
            // pager has scrolled exactly one page width.
            AppTestSupport.touch(window, ((ViewGroup) tabs.getChildAt(0)).getChildAt(1));
            await(() -> pager.getWidth() > 0 && pager.getScrollX() == pager.getWidth());
            // The first page holds ten deals; the other two come only with the next page.
            assertEquals(10, deals.getAdapter().getItemCount());

            // A finger flicks the list up until its end has been reached and the next page came.
            for (int i = 0; i < 15 && deals.getAdapter().getItemCount() == 10; i++) {
                // Each drag moves the list up 900 pixels, then waits up to 1500 for the count to
                // change; the loop stops at the first change or after 15 drags.
                AppTestSupport.drag(window, deals, -900);
                AppHost.idleUntil(() -> deals.getAdapter().getItemCount() != 10, 1500);
            }
            // Twelve means the page of two was added after the first ten rather than loaded in
            // their place.
            assertEquals(12, deals.getAdapter().getItemCount());
        } finally {
            // Each added copy is removed again, so the shared array holds only its original deals
            // for later tests.
            for (int i = 0; i < more.size(); i++) all.remove(more.get(i));
        }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void aCouponSearchWithNoMatchesShowsNoCoupons() throws Exception {
        AppHost.drawsFrames();
        DealsTabsActivity activity = Robolectric.buildActivity(DealsTabsActivity.class).setup().get();
        View window = activity.getWindow().getDecorView();
        TabLayout tabs = activity.findViewById(R.id.tabs_deals);
        await(() -> ((RecyclerView) activity.findViewById(R.id.rv_deals)).getAdapter().getItemCount() > 0);
        ViewPager pager = activity.findViewById(R.id.viewpager_deals);
        // Child 2 of the tab strip is the third tab, holding the coupons; it is in place once the
        // pager has scrolled two page widths.
        AppTestSupport.touch(window, ((ViewGroup) tabs.getChildAt(0)).getChildAt(2));
        await(() -> pager.getWidth() > 0 && pager.getScrollX() == 2 * pager.getWidth());
        RecyclerView list = activity.findViewById(R.id.rv_products);
        assertEquals(2, list.getAdapter().getItemCount());

        EditText search = activity.findViewById(R.id.et_search);
        AppTestSupport.touch(window, search);
        // Robolectric's activity does not report the focus a tap gives; the tapped field has it.
        shadowOf(activity).setCurrentFocus(search);
        // append types after any text already in the field, and the search action then runs a
        // search that "zzz" should match nothing in.
        search.append("zzz");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        View noCoupons = activity.findViewById(R.id.layout_content);
        // layout_content turns visible once the search comes back empty.
        await(() -> noCoupons.getVisibility() == View.VISIBLE);

        assertEquals(View.VISIBLE, noCoupons.getVisibility());
        assertEquals(0, list.getAdapter().getItemCount());
    }
}
