/*
 * Robolectric tests for the menu: adding favourites in edit mode, logout, a bill-pay tile, screens
 * whose module is switched off, and the source chooser dialog reached from the favourites. setUp
 * stores a signed-in non-guest user "u1" with session "s1" and a single favourite, "News". It
 * seeds the same user on the local backend so saved settings can be read back there. Two static
 * helpers lay out a RecyclerView at a fixed size and find an attached row by its title, because
 * rows only exist after layout.
 */
package com.zennolor.arbohub.menu;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.SplashActivity;
import com.zennolor.arbohub.common.model.config.ModuleStatusDataModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.login.AppTestSupport;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.model.MenuModelList;
import com.zennolor.arbohub.menu.ui.BillPayActivity;
import com.zennolor.arbohub.menu.ui.MenuActivity;
import com.zennolor.arbohub.news.ui.NewsActivity;
import com.zennolor.arbohub.newsfeed.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import static com.zennolor.arbohub.login.AppTestSupport.app;
import static com.zennolor.arbohub.login.AppTestSupport.nextStarted;
import static com.zennolor.arbohub.login.AppTestSupport.prefs;
import static com.zennolor.arbohub.login.AppTestSupport.waitFor;
import static com.zennolor.arbohub.login.AppTestSupport.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        backend = AppTestSupport.start();
        // A fresh module-status model is set each time, because the module-off test changes this
        // shared static field.
        AppState.moduleStatus.data = new ModuleStatusDataModel();
        JsonObject user = new JsonObject();
        user.addProperty("_id", "u1");
        user.addProperty("name", "Asha");
        user.addProperty("user_settings", "");
        backend.state.getAsJsonObject("users").add("u1", user);
        prefs().putString("user_model_data", "u1");
        prefs().putString("is_guest_user", "no");
        prefs().putString("prev_session_id", "s1");
        UserSettingsModel settings = new UserSettingsModel();
        List<MenuModel> favourites = new ArrayList<>();
        // The only favourite is News at index 0, so a favourite added later should land at index
        // 1.
        favourites.add(new MenuModel(0, "News", "news"));
        MenuModelList list = new MenuModelList();
        list.setMenuModels(favourites);
        settings.setMenuModelList(list);
        prefs().putString("user_settings_data", new Gson().toJson(settings));
    }


    /**
     * Opening the menu with "add_favs" should switch edit mode on by itself. Adding cricket from
     * the "more" list and pressing Done must save it locally and send it to the server.
     */
    @Test
    public void addFavouritesOpensEditModeAndDoneSavesAndSendsThem() throws Exception {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class,
                new Intent(app(), MenuActivity.class).putExtra("from", "add_favs")).setup().get();
        // Runs the main-looper tasks posted within the next 300 ms, so that the edit mode pref is
        // set before it is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("true", prefs().getString2("menu_edit_on"));

        RecyclerView more = activity.findViewById(R.id.rv_moreMenuItems);
        layOut(more);
        View cricketRow = rowShowing(more, activity.getString(R.string.cricket));
        cricketRow.findViewById(R.id.iv_menu_action).performClick();
        activity.findViewById(R.id.tv_done).performClick();

        MenuModelList saved = new Gson().fromJson(prefs().getString2("menu_fav_list"), MenuModelList.class);
        // With News at index 0, cricket must be the second entry in the saved list.
        assertEquals("cricket", saved.getMenuModels().get(1).getKey());
        waitFor(() -> backend.state.getAsJsonObject("users").getAsJsonObject("u1").get("user_settings").getAsString().contains("cricket"));
    }

    @Test
    public void logoutEndsTheSessionClearsTheUserAndReturnsToSplash() throws Exception {
        // A stored user, so the test can check that logout clears it to an empty string.
        prefs().putString("prefs_user_data", "{\"name\":\"Asha\"}");
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        activity.findViewById(R.id.ll_logout).performClick();

        waitFor(() -> prefs().getString2("is_user_logged_in").equals("false"));
        // After the logged-out flag is set, 4000 ms of main-looper time is run so that the delayed
        // navigation starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4000));
        // Splash is started, then the launcher's home screen.
        assertTrue(nextStarted(activity).hasCategory(Intent.CATEGORY_HOME));
        // The home-category intent comes first and the Splash start second; each call takes the
        // next intent in that order.
        assertEquals(SplashActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("", prefs().getString2("prefs_user_data"));
        assertEquals("yes", prefs().getString2("arbo_hub_signout"));
        // Any of three outcomes counts as the session being ended: no sessions at all, no "s1", or
        // "s1" carrying an ended_on field.
        assertTrue(backend.state.getAsJsonObject("sessions").size() == 0
                || !backend.state.getAsJsonObject("sessions").has("s1")
                || backend.state.getAsJsonObject("sessions").getAsJsonObject("s1").has("ended_on"));
    }

    @Test
    public void billPayTileOpensItsRechargeLink() throws Exception {
        BillPayActivity activity = Robolectric.buildActivity(BillPayActivity.class).setup().get();
        activity.findViewById(R.id.rl_dth).performClick();
        // The DTH tile must start a view intent for its recharge deep link.
        assertEquals(Uri.parse("mobikwik://recharge/dth/"), nextStarted(activity).getData());
    }

    @Test
    public void aFavouriteWhoseModuleIsOffSaysSoAndAnEnabledFeatureOpens() throws Exception {
        // With news disabled, tapping the News favourite must show the feature-disabled toast and
        // start nothing. Cricket is still enabled, so its row must open the cricket tabs.
        AppState.moduleStatus.data.news = false;
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        RecyclerView favourites = activity.findViewById(R.id.rv_favorites);
        layOut(favourites);
        rowShowing(favourites, "News").findViewById(R.id.ll_parent).performClick();
        assertEquals(activity.getString(R.string.feature_disabled), ShadowToast.getTextOfLatestToast());

        RecyclerView more = activity.findViewById(R.id.rv_moreMenuItems);
        layOut(more);
        rowShowing(more, activity.getString(R.string.cricket)).findViewById(R.id.ll_parent).performClick();
        assertEquals(CricketTabsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    public void touchesOnTheCricketAndNewsTilesAndTheSourceCardsOpenTheirScreens() throws Exception {
        // visible() attaches the window so its views are laid out. idle() then runs any pending
        // layout and posted work before the touches.
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        View window = activity.getWindow().getDecorView();
        AppTestSupport.touch(window, withText(activity.findViewById(R.id.rv_moreMenuItems), activity.getString(R.string.cricket)));
        assertEquals(CricketTabsActivity.class.getName(), nextStarted(activity).getComponent().getClassName());

        String[] words = {activity.getString(R.string.news), activity.getString(R.string.dailyhunt_news)};
        Class<?>[] opened = {NewsActivity.class, MainActivity.class};
        // Each pass touches the same favourites tile, words[0], which opens the source dialog.
        // Pass 0 then touches the news text on the first card, and pass 1 touches the second
        // source's text on the other card. Each must open the matching screen in opened[i].
        for (int i = 0; i < 2; i++) {
            AppTestSupport.touch(window, withText(activity.findViewById(R.id.rv_favorites), words[0]));
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            View card = dialog.findViewById(i == 0 ? R.id.cv_gamezop : R.id.cv_gameloft);
            // A card with zero height would get no touch, so its height is checked first.
            assertTrue(card.getHeight() > 0);
            AppTestSupport.touch(dialog.getWindow().getDecorView(), withText(card, words[i]));
            assertEquals(opened[i].getName(), nextStarted(activity).getComponent().getClassName());
        }
    }


    /**
     * Measures with exact specs of 1080 by 4000 pixels and lays out to the same box, so a
     * RecyclerView attaches child rows without a window. The large height attaches more rows, and
     * rowShowing can only find rows that are attached.
     */
    static void layOut(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    /**
     * Walks only the attached children and compares each tv_menu_item text with contentEquals, so
     * a styled CharSequence still matches. The first match is returned; a title in no attached row
     * fails the test with an AssertionError.
     */
    static View rowShowing(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView label = row.findViewById(R.id.tv_menu_item);
            if (label != null && title.contentEquals(label.getText())) return row;
        }
        throw new AssertionError("no row " + title);
    }
}
