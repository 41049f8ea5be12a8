/*
 * Robolectric tests of the GrabOn coupon tabs, using the backend, await and rowText that
 * MediaBackendTest supplies. Opening the screen first gets an access token, stored in
 * BaseActivity.sharedPrefManager, then builds the tabs from the categories the data gives.
 */
package com.zennolor.arbohub.grabon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.zennolor.arbohub.MediaBackendTest;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.grabon.ui.activity.GrabonTabsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class GrabonTabsTest extends MediaBackendTest {

    @Test
    public void getsATokenThenOneTabPerKnownCategory() throws Exception {
        GrabonTabsActivity activity = Robolectric.buildActivity(GrabonTabsActivity.class).setup().get();
        TabLayout tabs = activity.findViewById(R.id.tabs_grabon);
        // The tabs appear only after the token and the categories have loaded.
        await(() -> tabs.getTabCount() > 0);

        assertFalse(BaseActivity.sharedPrefManager.getString2("grab_on_access_token").isEmpty());
        // The two categories in the sample data give two tabs, Fashion first and then Food.
        assertEquals(2, tabs.getTabCount());
        assertEquals("Fashion", tabs.getTabAt(0).getText().toString());
        assertEquals("Food", tabs.getTabAt(1).getText().toString());
    }

    @Test
    public void getOfferWithACodeShowsTheCodeDialog() throws Exception {
        GrabonTabsActivity activity = Robolectric.buildActivity(GrabonTabsActivity.class).setup().get();
        // The coupon list is looked up again after waiting, because it is not present until the
        // first tab's coupons load.
        await(() -> activity.findViewById(R.id.rv_grabon) != null);
        RecyclerView list = activity.findViewById(R.id.rv_grabon);

        assertEquals("Extra 10% off on fashion", rowText(list, 0, R.id.tv_coupon_title));
        // Uses the list's first laid-out child, which holds the coupon at position 0.
        list.getChildAt(0).findViewById(R.id.btn_get_coupon).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("AJIO10", ((TextView) dialog.findViewById(R.id.tv_coupon)).getText().toString());
    }

    @Test
    public void aRotationKeepsTheCouponsOfEachTab() throws Exception {
        ActivityController<GrabonTabsActivity> controller = Robolectric.buildActivity(GrabonTabsActivity.class).setup();
        await(() -> controller.get().findViewById(R.id.rv_grabon) != null);

        // recreate destroys and rebuilds the activity as a rotation would, and the new instance
        // must show the first tab's coupons again.
        controller.recreate();
        await(() -> controller.get().findViewById(R.id.rv_grabon) != null);
        RecyclerView list = controller.get().findViewById(R.id.rv_grabon);
        assertEquals("Extra 10% off on fashion", rowText(list, 0, R.id.tv_coupon_title));
    }
}
