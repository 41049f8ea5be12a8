/*
 * Reaches Home as a guest through HomeWeatherTest.openHome, then taps the More tab's flight card
 * and, from the menu screen, the flight search item. Both taps must start the same ACTION_VIEW
 * intent, which assertFlightSearch checks.
 */
package com.zennolor.arbohub.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bumptech.glide.Glide;
import com.zennolor.arbohub.AppHost;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.menu.ui.MenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Flight search from the app's start: the More tab's flight card and the menu's item open the SDK's flight page. */
@RunWith(RobolectricTestRunner.class)
public class FlightSearchTest {

    @After
    public void tearDown() {
        // Glide keeps its state in a static singleton, and tearing it down keeps one test's image
        // loading from reaching the next.
        Glide.tearDown();
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void theFlightCardAndTheMenuItemOpenFlightSearch() throws Exception {
        AppTestSupport.start();
        HomeActivity home = HomeWeatherTest.openHome();
        ((BottomNavigationView) home.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_extra);
        // The flight card appears only after the tab's content loads, and is waited on for up to
        // 10000 ms.
        assertTrue(AppHost.idleUntil(() -> home.findViewById(R.id.iv_ixigo) != null, 10000));
        // The card the user sees is the flight image's card.
        ((View) home.findViewById(R.id.iv_ixigo).getParent()).performClick();
        assertFlightSearch(AppTestSupport.nextStarted(home));

        home.findViewById(R.id.ll_menu).performClick();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class, AppTestSupport.nextStarted(home)).setup().get();
        // Laid out tall enough for every item, as a user scrolls down to the flight search.
        RecyclerView items = menu.findViewById(R.id.rv_moreMenuItems);
        // Exact specs of 1080 by 4000 px make the list bind all its items at once, so the flight
        // item can be found without scrolling.
        items.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        items.layout(0, 0, 1080, 4000);
        View label = AppTestSupport.withText(items, menu.getString(R.string.flight_search));
        ((View) label.getParent()).findViewById(R.id.ll_parent).performClick();
        assertFlightSearch(AppTestSupport.nextStarted(menu));
    }

    /**
     * The flight page opens as a plain ACTION_VIEW on its URL rather than as one of the app's
     * screens.
     */
    private static void assertFlightSearch(Intent next) {
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        assertEquals("https://www.ixigo.com/flights", next.getDataString());
    }
}
