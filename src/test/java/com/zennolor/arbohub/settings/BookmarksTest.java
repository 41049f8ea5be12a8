/*
 * Checks that a coupon bookmark saved in the Room database appears on the coupons tab of
 * BookmarksNewActivity. It checks the running screen first, then again after the activity is
 * recreated as on rotation. The bookmark is written on a worker thread that is joined before the
 * screen is built, so the row is in the database when the tabs first read it.
 */
package com.zennolor.arbohub.settings;

import android.support.v4.view.ViewPager;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.model.config.ModuleStatusDataModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.sms.room.SMSDatabase;
import com.zennolor.arbohub.sms.room.entities.BookmarkRoom;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import static com.zennolor.arbohub.login.AppTestSupport.app;
import static com.zennolor.arbohub.login.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class BookmarksTest {

    @Before
    public void setUp() throws Exception {
        AppTestSupport.start();
        // The static module state gets an empty model, so each test starts the same whatever
        // earlier tests left there.
        AppState.moduleStatus.data = new ModuleStatusDataModel();
    }

    @Test
    public void aBookmarkedCouponShowsInTheCouponsTab() throws Exception {
        final BookmarkRoom coupon = new BookmarkRoom();
        coupon.featureId = "c1";
        coupon.featureType = "coupons";
        coupon.isBookmarked = true;
        coupon.timestamp = 1;
        // details holds the coupon as a JSON string, and its title is the text waitForCoupon looks
        // for on screen.
        coupon.details = "{\"id\":\"c1\",\"title\":\"Half price shoes\",\"deal_coupon_code\":\"SHOE50\",\"key_specs\":\"Flat 50%\","
                + "\"deal_start_date\":1700000000000,\"deal_end_date\":1710000000000,\"source_logo\":\"\"}";
        // Room refuses the main thread.
        Thread insert = new Thread(() -> SMSDatabase.getInstance(app()).bookmarksDao().addBookMark(coupon));
        insert.start();
        // join() blocks until the insert has finished, so the activity built next cannot read the
        // database before the row exists.
        insert.join();

        ActivityController<BookmarksNewActivity> screen = Robolectric.buildActivity(BookmarksNewActivity.class).setup();
        ViewPager pager = screen.get().findViewById(R.id.viewpager);
        // The pager has six pages with coupons at index 4. The title is checked before selecting
        // that index, so a change in tab order fails here and not later.
        assertEquals(6, pager.getAdapter().getCount());
        assertEquals(screen.get().getString(R.string.coupons_tag), pager.getAdapter().getPageTitle(4));
        pager.setCurrentItem(4);
        waitForCoupon(screen.get());
        // the device is turned: the system recreates the screen and its tabs
        waitForCoupon(screen.recreate().get());
    }

    /**
     * Waits until some view under the window's decor view shows the coupon title. withText signals
     * "not there yet" by throwing AssertionError, which becomes false so that waitFor can try
     * again.
     */
    private static void waitForCoupon(BookmarksNewActivity activity) {
        waitFor(() -> {
            try {
                AppTestSupport.withText(activity.getWindow().getDecorView(), "Half price shoes");
                return true;
            } catch (AssertionError notYet) {
                return false;
            }
        });
    }
}
