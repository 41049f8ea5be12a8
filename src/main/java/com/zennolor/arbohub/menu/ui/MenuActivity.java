/*
 * Runs the app's navigation menu screen: a favourites grid, a "more" grid of modules, a user
 * header with login or logout, an edit mode for favourites, and an embedded settings panel.
 * onCreate restores module status from preferences and then calls setupViews, which loads the
 * favourites through loadMenuModels, builds the more-menu list gated by AppState.moduleStatus
 * flags, and attaches both adapters. Favourites live in the shared AppState.menuItems list and are
 * saved as JSON under "menu_fav_list"; saveFavorites and onBackPressed copy that JSON into the
 * user settings, sent with updateSettings for signed-in users or stored locally for guests. Logout
 * calls the auth API and, on success, wipes preferences, database and state before returning to
 * the splash screen.
 */
package com.zennolor.arbohub.menu.ui;

import android.app.NotificationManager;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.SplashActivity;
import com.zennolor.arbohub.binding.NavMenuBinding;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.model.config.ModuleStatusModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FragmentHelper;
import com.zennolor.arbohub.common.util.TapTargetTutorials;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserContentModel;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.login.ui.MyPreferenceActivity;
import com.zennolor.arbohub.login.ui.ProfileViewActivity;
import com.zennolor.arbohub.login.ui.SignupThrough;
import com.zennolor.arbohub.menu.adapter.MenuAdapter;
import com.zennolor.arbohub.menu.adapter.MenuAdapter3;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.model.MenuModelList;
import com.zennolor.arbohub.settings.SettingsFragment;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles clicks for every header and label view registered in setupViews; the static fields below
 * are public so code outside this class can reach this screen's adapters and settings host.
 */
public class MenuActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Favourites grid adapter; reassigned in setupViews and onResume and cleared in onDestroy, so
     * it always refers to the adapter of whichever MenuActivity set it last.
     */
    public static MenuAdapter favoritesAdapter;
    public static MenuAdapter3 menuAdapter;
    /**
     * Host view for SettingsFragment; onDestroy nulls it, with the two adapters, only while it
     * still points at this instance's view.
     */
    public static FrameLayout settingsContainer;
    public NavMenuBinding binding;
    private LinearLayoutManager favoritesLayoutManager;
    private LinearLayoutManager menuLayoutManager;
    /**
     * Copy of the loaded favourites; once setupViews has run with a non-empty list,
     * AppState.menuItems is this same list object, so edits through either name change both.
     */
    private List<MenuModel> favoriteItems = new ArrayList<>();
    /**
     * Entries for the "more" grid; setupViews only appends to it, so it relies on starting from
     * this freshly created empty list.
     */
    private List<MenuModel> menuItems = new ArrayList<>();
    /**
     * The "from" intent extra, set in onCreate and possibly null; onBackPressed uses it to decide
     * whether to return to HomeActivity.
     */
    private String sourceFrom = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(R.anim.enter, R.anim.leave);
        // The binding must exist before setupViews and the tutorial calls below, since both read
        // views through it.
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_menu);
        // Rebuilds the module status from preferences only when the in-memory copy is missing. An
        // empty stored string leaves AppState.moduleStatus as it was, without data, and
        // setupViews then shows none of the modules it gates.
        if (AppState.moduleStatus == null || AppState.moduleStatus.data == null) {
            Gson gson = new Gson();
            String moduleStatus = AppPreferences.getInstance(this).getString2("module_status");
            if (!moduleStatus.equalsIgnoreCase("")) {
                AppState.moduleStatus = gson.fromJson(moduleStatus, ModuleStatusModel.class);
            }
        }
        // Resets the edit flag that tv_Edit sets to "true" and tv_done sets back, so each opening
        // of the screen starts outside edit mode.
        this.sharedPrefManager.putString("menu_edit_on", "false");
        setupViews();
        // Opened with from="tapviewer": shows the profile edit tutorial anchored on the edit
        // profile row.
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("tapviewer")) {
            TapTargetTutorials.showProfileEditTutorial(this, this.binding.editProfileLayout, R.color.watermelon, 20);
        }
        if (getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equals("add_favs")) {
            // Posted 300 ms later, not run inline, so the click fires after onCreate has returned
            // and the views are attached.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    MenuActivity.this.binding.editLabel.performClick();
                }
            }, 300);
        }
        // Read again here so sourceFrom holds the extra even when it is null; the two checks above
        // only read the intent directly.
        this.sourceFrom = getIntent().getStringExtra("from");
        if (this.sourceFrom != null) {
            String str = this.sourceFrom;
            // c keeps the value 65535 unless sourceFrom equals "settings", in which case it
            // becomes 0 and the settings panel opens below; any other value leaves the menu
            // showing.
            char c = 65535;
            if (str.hashCode() == 1434631203 && str.equals("settings")) {
                c = 0;
            }
            if (c == 0) {
                // settingsContainer was assigned in setupViews, which ran above, so it is non-null
                // here.
                settingsContainer.setVisibility(View.VISIBLE);
                EventLogger.noOp(this, "menu_click", "settings");
                FragmentHelper.replaceFragment(R.id.settingsContainer, new SettingsFragment(), getSupportFragmentManager(), SettingsFragment.class.getName());
            }
        }
    }

    /**
     * Overwrites the stored user content with empty fields and a "false" flag; logout calls it
     * right after clearPreferences.
     */
    private void saveUserData() {
        UserDataHelper.updateUserContent(this, new UserContentModel("", "", "", "", "", "false"), "");
    }

    /**
     * Static so the logout callback can call it through the class; it takes the
     * NotificationManager from sContext inherited from BaseActivity and cancels all of the app's
     * shown notifications.
     */
    private static void cancelNotifications() {
        ((NotificationManager) sContext.getSystemService("notification")).cancelAll();
    }

    /**
     * Clears shared preferences through resetPreservingSettings; logout runs it first, so anything
     * written afterwards survives the reset.
     */
    private void clearPreferences() {
        sharedPrefManager.resetPreservingSettings();
    }

    /**
     * Sends the user to the device home screen with a MAIN/HOME intent and finishes this activity.
     */
    private void navigateToHome() {
        Intent startMain = new Intent("android.intent.action.MAIN");
        startMain.addCategory("android.intent.category.HOME");
        startMain.setFlags(268435456);
        startMain.setFlags(67108864);
        startActivity(startMain);
        finish();
    }

    /**
     * After a 4000 ms delay, shows the logged-out toast, starts SplashActivity, finishes this
     * screen, hides the progress bar and then also opens the device home screen through
     * navigateToHome.
     */
    private void redirectToSplash() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                MenuActivity.this.showToast(MenuActivity.this.getResources().getString(R.string.logged_out_success_tag));
                Intent homeIntent = new Intent(MenuActivity.this, SplashActivity.class);
                homeIntent.setFlags(268435456);
                homeIntent.setFlags(67108864);
                MenuActivity.this.startActivity(homeIntent);
                MenuActivity.this.finish();
                MenuActivity.this.hideProgressBar();
                MenuActivity.this.navigateToHome();
            }
        }, 4000);
    }

    /**
     * Fills the header from the JSON stored under "prefs_user_data": the greeting string plus the
     * user's name, and a rounded profile image with the default picture as fallback.
     */
    private void loadUserProfile() {
        try {
            UserModel userModel = new Gson().fromJson(this.sharedPrefManager.getString2("prefs_user_data"), UserModel.class);
            if (userModel != null) {
                this.binding.userName.setText(getResources().getString(R.string.hi_tag) + " " + userModel.getName());
                ViewUtils.loadRoundedImage(this, this.binding.profileImage, AppUtils.getProfileImageUrl(userModel), getResources().getDrawable(R.drawable.defalut_profile_pic));
            }
            // Guest flag "yes" shows the login row and hides logout; any other value shows logout.
            // An exception here, for example from malformed JSON, is printed and leaves the header
            // as it was.
            if (this.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
                this.binding.loginLayout.setVisibility(View.VISIBLE);
                this.binding.logoutLayout.setVisibility(View.GONE);
                return;
            }
            this.binding.logoutLayout.setVisibility(View.VISIBLE);
            this.binding.loginLayout.setVisibility(View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows the "no items" label only while AppState.menuItems is empty; both adapters call it
     * through their DataCallback when they send "REFRESH".
     */
    public void updateEmptyState() {
        try {
            if (AppState.menuItems.isEmpty()) {
                this.binding.noItemsLabel.setVisibility(View.VISIBLE);
            } else {
                this.binding.noItemsLabel.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Drops all tables, then deletes the rows of each DAO in turn; a SQLException from any step
     * skips the deletions after it, and the error is only printed.
     */
    public void clearDatabase() {
        DBHelper dbHelper = new DBHelper(this);
        dbHelper.dropAllTables();
        try {
            dbHelper.getAstroSignsDao().deleteBuilder().delete();
            dbHelper.getNewsArticleDao().deleteBuilder().delete();
            dbHelper.getCategoryDao().deleteBuilder().delete();
            dbHelper.getOrderModelDao().deleteBuilder().delete();
            dbHelper.articleDao().deleteBuilder().delete();
            dbHelper.getCitiesDao().deleteBuilder().delete();
            dbHelper.getDictionaryDao().deleteBuilder().delete();
            dbHelper.getWeatherImageDao().deleteBuilder().delete();
            dbHelper.getDailyDigestData().clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Chooses the settings source by user type. A guest reads "user_settings_data_local". Anyone
     * else reads "user_settings_data" and falls back to the local copy when that parses to null.
     * When both are null, an empty UserSettingsModel is used. It returns the shared
     * AppState.menuItems itself, not a copy.
     */
    public List<MenuModel> loadMenuModels() {
        UserSettingsModel userSettingsModel;
        if (this.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            userSettingsModel = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
        } else {
            userSettingsModel = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
        }
        if (userSettingsModel == null) {
            userSettingsModel = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
            if (userSettingsModel == null) {
                userSettingsModel = new UserSettingsModel();
            }
        }
        MenuModelList menuModelObj = userSettingsModel.getMenuModelList();
        // Cleared first so that calling this again replaces the favourites instead of appending to
        // them.
        AppState.menuItems.clear();
        List<MenuModel> defaultMenuItems = new ArrayList<>();
        // With no saved menu list, the favourites default to five fixed entries: cricket, news,
        // horoscope, editorji and celebrations, in that order.
        if (userSettingsModel.getMenuModelList() == null) {
            defaultMenuItems.add(new MenuModel(R.drawable.ic_cricket_new, getResources().getString(R.string.cricket), "cricket"));
            defaultMenuItems.add(new MenuModel(R.drawable.ic_news_new, getResources().getString(R.string.news), "news"));
            defaultMenuItems.add(new MenuModel(R.drawable.ic_horoscopes, getResources().getString(R.string.horoscope), "horoscope"));
            defaultMenuItems.add(new MenuModel(R.drawable.ic_editorji, getResources().getString(R.string.editorji_tag), "editor_ji"));
            defaultMenuItems.add(new MenuModel(R.drawable.ic_celebration_new, getResources().getString(R.string.celebrations), "celebrations"));
            AppState.menuItems.addAll(defaultMenuItems);
        } else {
            AppState.menuItems.addAll(menuModelObj.getMenuModels());
        }
        return AppState.menuItems;
    }

    /**
     * Builds both grids. Favourites come from loadMenuModels. The more list starts with home, then
     * adds the modules whose flags are on, and ends with three fixed entries. Both lists are then
     * bound to their adapters, and the header is filled last.
     */
    public void setupViews() {
        FrameLayout menuContent = this.binding.menuContent;
        FrameLayout settingsLayout = this.binding.settingsContainer;
        // Looked up by id and stored in the static field so onCreate and onBackPressed can toggle
        // its visibility.
        settingsContainer = (FrameLayout) findViewById(R.id.settingsContainer);
        this.binding.editLabel.setOnClickListener(this);
        this.binding.doneLabel.setOnClickListener(this);
        this.binding.editProfileLayout.setOnClickListener(this);
        this.binding.menuIcon.setOnClickListener(this);
        this.binding.logoutLayout.setOnClickListener(this);
        this.binding.loginLayout.setOnClickListener(this);
        this.binding.profileImage.setOnClickListener(this);
        this.binding.userName.setOnClickListener(this);
        // Called for its effect on AppState.menuItems; the return value is the same list.
        loadMenuModels();
        HomeActivity.userLocation = "Menu";
        // The favourites are copied into favoriteItems before the shared list is cleared;
        // reversing the order would copy nothing. The JSON saved under "menu_fav_list" is taken
        // before the SMS filter below.
        if (!AppState.menuItems.isEmpty()) {
            favoriteItems.addAll(AppState.menuItems);
            MenuModelList menuListModel = new MenuModelList();
            menuListModel.setMenuModels(favoriteItems);
            String menuState = new Gson().toJson(menuListModel);
            AppState.menuItems.clear();
            // From here on, AppState.menuItems and favoriteItems are the same list object.
            AppState.menuItems = favoriteItems;
            this.sharedPrefManager.putString("menu_fav_list", menuState);
        }
        // Home is added before the try block, so it stays first even when the catch list below is
        // used.
        menuItems.add(new MenuModel(R.drawable.ic_home_new, getResources().getString(R.string.home), "home"));
        try {
            // Each gated entry is added only when data is non-null and its flag is true. If
            // AppState.moduleStatus itself is null, this first access throws and the catch block
            // adds its fixed list instead.
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.news)) {
                menuItems.add(new MenuModel(R.drawable.ic_news_new, getResources().getString(R.string.news), "news"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.cricket)) {
                menuItems.add(new MenuModel(R.drawable.ic_cricket_new, getResources().getString(R.string.cricket), "cricket"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.top_videos)) {
                menuItems.add(new MenuModel(R.drawable.ic_top_videos, getResources().getString(R.string.top_videos), "top_videos"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.live_tv)) {
                menuItems.add(new MenuModel(R.drawable.ic_live_tv, getResources().getString(R.string.live_tv), "live_tv"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.podcast)) {
                menuItems.add(new MenuModel(R.drawable.ic_menu_prodcasts, getResources().getString(R.string.podcasts), "podcast"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.hungama)) {
                menuItems.add(new MenuModel(R.drawable.ic_music, getResources().getString(R.string.hungama_tag), "hungama"));
            }
            // Games needs both flags: it is shown only when games_gamezop and games_gameloft are
            // both true, and hidden if either is false.
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.games_gamezop || !AppState.moduleStatus.data.games_gameloft)) {
                menuItems.add(new MenuModel(R.drawable.ic_game_new, getResources().getString(R.string.games_tag), "games"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.food)) {
                menuItems.add(new MenuModel(R.drawable.ic_food, getResources().getString(R.string.food_tag), "food"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.horoscope)) {
                menuItems.add(new MenuModel(R.drawable.ic_horoscopes, getResources().getString(R.string.horoscope), "horoscope"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.celebrations)) {
                menuItems.add(new MenuModel(R.drawable.ic_celebration_new, getResources().getString(R.string.celebrations), "celebrations"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.coupons)) {
                menuItems.add(new MenuModel(R.drawable.ic_coupons, getResources().getString(R.string.coupons_tag), "coupons"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.price_comparion)) {
                menuItems.add(new MenuModel(R.drawable.ic_compare_price, getResources().getString(R.string.shop_online_tag), "shop_online"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.currency_conversion)) {
                menuItems.add(new MenuModel(R.drawable.ic_currency_conversion_new, getResources().getString(R.string.currency_converter_header), "currency_converter"));
            }
            // Flight search has no flag and is always listed between currency conversion and phone
            // stats.
            menuItems.add(new MenuModel(R.drawable.ic_flight_search, getResources().getString(R.string.flight_search), "flight_search"));
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.phone_stats)) {
                menuItems.add(new MenuModel(R.drawable.ic_phone_stats_new, getResources().getString(R.string.phone_stats_tag), "phone_stats"));
            }
            // Exams is added without a module flag, like flight search.
            menuItems.add(new MenuModel(R.drawable.ic_exam_schedules, getResources().getString(R.string.exams_tag), "exams"));
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.water_timings)) {
                menuItems.add(new MenuModel(R.drawable.ic_water_timing, getResources().getString(R.string.water_timings_tag), "water_timings"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.bookmarks)) {
                menuItems.add(new MenuModel(R.drawable.ic_bookmark_new, getResources().getString(R.string.bookmarks), "bookmarks"));
            }
            if (!(AppState.moduleStatus.data == null || !AppState.moduleStatus.data.book_cab)) {
                menuItems.add(new MenuModel(R.drawable.ic_cab_new, getResources().getString(R.string.book_cab_tag), "book_cab"));
            }
            // Written as a positive test, but it has the same meaning as the negated checks above.
            if (AppState.moduleStatus.data != null && AppState.moduleStatus.data.editorji) {
                menuItems.add(new MenuModel(R.drawable.ic_editorji, getResources().getString(R.string.editorji_tag), "editor_ji"));
            }
        } catch (Exception e) {
            // Module status unavailable: show every module
            menuItems.add(new MenuModel(R.drawable.ic_news_new, getResources().getString(R.string.news), "news"));
            menuItems.add(new MenuModel(R.drawable.ic_cricket_new, getResources().getString(R.string.cricket), "cricket"));
            menuItems.add(new MenuModel(R.drawable.ic_top_videos, getResources().getString(R.string.top_videos), "top_videos"));
            menuItems.add(new MenuModel(R.drawable.ic_live_tv, getResources().getString(R.string.live_tv), "live_tv"));
            menuItems.add(new MenuModel(R.drawable.ic_horoscopes, getResources().getString(R.string.horoscope), "horoscope"));
            menuItems.add(new MenuModel(R.drawable.ic_food, getResources().getString(R.string.food_tag), "food"));
            menuItems.add(new MenuModel(R.drawable.ic_game_new, getResources().getString(R.string.games_tag), "games"));
            menuItems.add(new MenuModel(R.drawable.ic_music, getResources().getString(R.string.hungama_tag), "hungama"));
            menuItems.add(new MenuModel(R.drawable.ic_menu_prodcasts, getResources().getString(R.string.podcasts), "podcast"));
            menuItems.add(new MenuModel(R.drawable.ic_flight_search, getResources().getString(R.string.flight_search), "flight_search"));
            menuItems.add(new MenuModel(R.drawable.ic_currency_conversion_new, getResources().getString(R.string.currency_converter_header), "currency_converter"));
            menuItems.add(new MenuModel(R.drawable.ic_compare_price, getResources().getString(R.string.shop_online_tag), "shop_online"));
            menuItems.add(new MenuModel(R.drawable.ic_coupons, getResources().getString(R.string.coupons_tag), "coupons"));
            menuItems.add(new MenuModel(R.drawable.ic_celebration_new, getResources().getString(R.string.celebrations), "celebrations"));
            menuItems.add(new MenuModel(R.drawable.ic_cab_new, getResources().getString(R.string.book_cab_tag), "book_cab"));
            menuItems.add(new MenuModel(R.drawable.ic_bookmark_new, getResources().getString(R.string.bookmarks), "bookmarks"));
            menuItems.add(new MenuModel(R.drawable.ic_water_timing, getResources().getString(R.string.water_timings_tag), "water_timings"));
            menuItems.add(new MenuModel(R.drawable.ic_exam_schedules, getResources().getString(R.string.exams_tag), "exams"));
            menuItems.add(new MenuModel(R.drawable.ic_phone_stats_new, getResources().getString(R.string.phone_stats_tag), "phone_stats"));
            menuItems.add(new MenuModel(R.drawable.ic_editorji, getResources().getString(R.string.editorji_tag), "editor_ji"));
        }
        // Bill pay, settings and help are added after both branches, so they always end the more
        // list in this order.
        menuItems.add(new MenuModel(R.drawable.ic_billpay_new, getResources().getString(R.string.bill_pay), "billpay"));
        menuItems.add(new MenuModel(R.drawable.ic_settings_new, getResources().getString(R.string.settings), "settings"));
        menuItems.add(new MenuModel(R.drawable.ic_help_new, getResources().getString(R.string.help_and_feedback), "help_feedback"));
        // Both grids use 4 columns; for example, 10 favourites fill two full rows and two cells of
        // a third.
        favoritesLayoutManager = new GridLayoutManager(this, 4);
        menuLayoutManager = new GridLayoutManager(this, 4);
        this.binding.favoritesList.setLayoutManager(favoritesLayoutManager);
        this.binding.moreMenuList.setLayoutManager(menuLayoutManager);
        // Evaluated before the SMS filter below, so it reflects the favourites as loaded, not as
        // filtered.
        if (AppState.menuItems.isEmpty()) {
            this.binding.noItemsLabel.setVisibility(View.VISIBLE);
        } else {
            this.binding.noItemsLabel.setVisibility(View.GONE);
        }
        // Keep every favourite except the SMS-based entries
        List<MenuModel> removeItems = new ArrayList<>();
        for (MenuModel menuModel : AppState.menuItems) {
            if (!menuModel.getKey().equalsIgnoreCase("movie_sms") && !menuModel.getKey().equalsIgnoreCase("delivery_tracking_sms") && !menuModel.getKey().equalsIgnoreCase("travel_sms") && !menuModel.getKey().equalsIgnoreCase("finance_sms")) {
                removeItems.add(menuModel);
            }
        }
        // Cleared and refilled in place, so AppState.menuItems stays the same object as
        // favoriteItems. For example, [news, movie_sms, cricket] becomes [news, cricket].
        // "menu_fav_list" keeps the SMS entries until tv_done saves again.
        AppState.menuItems.clear();
        AppState.menuItems.addAll(removeItems);
        // The adapter receives AppState.menuItems itself, so edits made in the grid are what
        // tv_done later serializes. A "REFRESH" string from the adapter re-checks the empty label.
        favoritesAdapter = new MenuAdapter(this, AppState.menuItems, getSupportFragmentManager(), new DataCallback() {
            @Override
            public void handleData(Object value, int index) {
                if ((value instanceof String) && value.equals("REFRESH")) {
                    MenuActivity.this.updateEmptyState();
                }
            }
        });
        this.binding.favoritesList.setAdapter(favoritesAdapter);
        // AppState.sideMenuItems receives the "more" menu list, not the favourites.
        AppState.sideMenuItems.clear();
        AppState.sideMenuItems.addAll(menuItems);
        // The more grid works on menuItems; its "REFRESH" callback also re-checks the favourites'
        // empty label, since actions in this grid can change AppState.menuItems.
        menuAdapter = new MenuAdapter3(this, menuItems, getSupportFragmentManager(), new DataCallback() {
            @Override
            public void handleData(Object value, int index) {
                if ((value instanceof String) && value.equals("REFRESH")) {
                    MenuActivity.this.updateEmptyState();
                }
            }
        });
        this.binding.moreMenuList.setAdapter(menuAdapter);
        // Runs last, after the adapters are set, to fill the greeting, profile image and login or
        // logout row.
        loadUserProfile();
    }

    /**
     * Disables the menu icon and shows a progress message while the request runs; both failure
     * paths restore them.
     */
    public void logout() {
        this.binding.menuIcon.setEnabled(false);
        showProgressBarWithLoadingMessage(getResources().getString(R.string.please_wait_tag));
        // The device id, previous session id, stored user model and device info are sent with the
        // logout request, all read as strings.
        String str_getDeviceUniqueID = AppUtils.getDeviceId(this);
        String str_getPrevSession = this.sharedPrefManager.getString2("prev_session_id");
        String userModelData = this.sharedPrefManager.getString2("user_model_data");
        String deviceInfo = this.sharedPrefManager.getString2("device_info");
        AuthAPI authApi = ApiFactory.createBackendAuthApi(this);
        // Asynchronous; Retrofit on Android delivers onResponse and onFailure on the main thread,
        // so the callbacks can touch views directly.
        authApi.logout(str_getDeviceUniqueID, str_getPrevSession, userModelData, deviceInfo).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> user, Response<User> response) {
                // Success needs a non-null body whose status model reports true; any other HTTP
                // result falls through to the error toast below.
                if (response.body() != null && response.body().getStatusModel().isStatus()) {
                    EventLogger.noOp(MenuActivity.this, "menu_click", "logout");
                    // Preferences are cleared first, so the sign-out flags written after the
                    // cleanup are the ones left stored.
                    MenuActivity.this.clearPreferences();
                    MenuActivity.this.saveUserData();
                    UserDataHelper.loadUserContent(MenuActivity.this);
                    UserDataHelper.deleteUserContent(MenuActivity.this, "");
                    MenuActivity.this.clearDatabase();
                    AppState.resetState();
                    MenuActivity.this.unSubscribeFromAll();
                    MenuActivity.cancelNotifications();
                    MyApplication.isSyncing = false;
                    MenuActivity.this.sharedPrefManager.putString("arbo_hub_signout", "yes");
                    MenuActivity.this.sharedPrefManager.putString("is_user_logged_in", "false");
                    // The progress bar stays visible until redirectToSplash hides it 4000 ms
                    // later.
                    MenuActivity.this.redirectToSplash();
                    return;
                }
                MenuActivity.this.hideProgressBar();
                MenuActivity.this.binding.menuIcon.setEnabled(true);
                MenuActivity.this.showToast("Something went wrong! Please try again.");
            }

            @Override
            public void onFailure(Call<User> user, Throwable t) {
                MenuActivity.this.hideProgressBar();
                MenuActivity.this.binding.menuIcon.setEnabled(true);
                MenuActivity.this.showToast("Something went wrong! Please try again.");
            }
        });
    }

    /**
     * Merges the saved "menu_fav_list" JSON into the user settings. Only guest flag "no" takes the
     * signed-in path, which sends the settings with updateSettings. Any other value, including an
     * empty one, writes the local settings instead.
     */
    public void saveFavorites() {
        if (this.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
            UserSettingsModel userSettingsModel = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
            MenuModelList menuModelList = new Gson().fromJson(this.sharedPrefManager.getString2("menu_fav_list"), MenuModelList.class);
            // Without stored remote settings, nothing is sent and the favourites stay only in
            // "menu_fav_list".
            if (userSettingsModel != null) {
                userSettingsModel.setMenuModelList(menuModelList);
                updateSettings(userSettingsModel);
                return;
            }
            return;
        }
        UserSettingsModel userSettingsModel2 = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
        MenuModelList menuModelObj = new Gson().fromJson(this.sharedPrefManager.getString2("menu_fav_list"), MenuModelList.class);
        // Unlike onBackPressed, a guest with no local settings gets no new settings object here,
        // so nothing is written.
        if (userSettingsModel2 != null) {
            userSettingsModel2.setMenuModelList(menuModelObj);
            this.sharedPrefManager.putString("user_settings_data_local", new Gson().toJson(userSettingsModel2));
        }
    }

    /**
     * Never calls super.onBackPressed, so back never simply finishes this screen. With
     * SettingsFragment shown, back closes the panel, saves favourites, and goes to HomeActivity
     * only if the language changed or the screen was opened from settings. With no fragment shown,
     * back saves favourites and always starts HomeActivity.
     */
    @Override
    public void onBackPressed() {
        try {
            if (getSupportFragmentManager().findFragmentById(R.id.settingsContainer) != null) {
                if (getSupportFragmentManager().findFragmentById(R.id.settingsContainer).getClass().getName().equals(SettingsFragment.class.getName())) {
                    // The settings container is hidden here as well as popping the fragment,
                    // because onCreate made the container visible.
                    getSupportFragmentManager().popBackStack();
                    settingsContainer.setVisibility(View.GONE);
                    if (this.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
                        UserSettingsModel userSettingsModel = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                        userSettingsModel.setMenuModelList(new Gson().fromJson(this.sharedPrefManager.getString2("menu_fav_list"), MenuModelList.class));
                        updateSettings(userSettingsModel);
                        if (this.sharedPrefManager.getString2("is_language_changed").equalsIgnoreCase("yes") || this.sourceFrom.equalsIgnoreCase("settings")) {
                            startActivity(new Intent(this, HomeActivity.class));
                            return;
                        }
                        return;
                    } else if (this.sharedPrefManager.getString2("is_language_changed").equalsIgnoreCase("yes") || this.sourceFrom.equalsIgnoreCase("settings")) {
                        startActivity(new Intent(this, HomeActivity.class));
                        return;
                    } else {
                        return;
                    }
                } else {
                    // Some other fragment in the container: back does nothing.
                    return;
                }
            } else if (this.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
                UserSettingsModel userSettingsModel2 = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                userSettingsModel2.setMenuModelList(new Gson().fromJson(this.sharedPrefManager.getString2("menu_fav_list"), MenuModelList.class));
                updateSettings(userSettingsModel2);
                startActivity(new Intent(this, HomeActivity.class));
                return;
            } else {
                // The guest path creates an empty settings object when none is stored, so the
                // favourites are always written to the local settings.
                UserSettingsModel userSettingsModel3 = new Gson().fromJson(this.sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
                if (userSettingsModel3 == null) {
                    userSettingsModel3 = new UserSettingsModel();
                }
                userSettingsModel3.setMenuModelList(new Gson().fromJson(this.sharedPrefManager.getString2("menu_fav_list"), MenuModelList.class));
                this.sharedPrefManager.putString("user_settings_data_local", new Gson().toJson(userSettingsModel3));
                startActivity(new Intent(this, HomeActivity.class));
                return;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void retryNetwork(String module) {
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The menu icon behaves exactly like the back button.
            case R.id.iv_menu:
                onBackPressed();
                return;
            // Without a user id, the profile image, user name and edit-profile row all reset
            // preferences, turn off syncing, send the user to sign-up and finish this screen. With
            // a user id, the image and name open the profile view.
            case R.id.iv_profileImage:
                EventLogger.noOp(this, "menu_click", "edit_profile");
                if (AppState.currentUser.getUserId() == null) {
                    MyApplication.isSyncing = false;
                    this.sharedPrefManager.resetPreservingSettings();
                    showToast("Please login to continue");
                    startActivity(new Intent(this, SignupThrough.class));
                    finish();
                    return;
                }
                startActivity(new Intent(this, ProfileViewActivity.class));
                return;
            // With a user id, this opens the preference editor, tagged with from="profile_screen".
            case R.id.ll_edit_profile:
                EventLogger.noOp(this, "menu_click", "edit_profile");
                if (AppState.currentUser.getUserId() == null) {
                    MyApplication.isSyncing = false;
                    this.sharedPrefManager.resetPreservingSettings();
                    showToast("Please login to continue");
                    startActivity(new Intent(this, SignupThrough.class));
                    finish();
                    return;
                }
                Intent intent = new Intent(this, MyPreferenceActivity.class);
                intent.putExtra("from", "profile_screen");
                startActivity(intent);
                return;
            // Login resets preferences and syncing and opens sign-up without any user id check.
            case R.id.ll_login:
                MyApplication.isSyncing = false;
                this.sharedPrefManager.resetPreservingSettings();
                Intent intent2 = new Intent(this, SignupThrough.class);
                intent2.addFlags(67108864);
                startActivity(intent2);
                finish();
                return;
            case R.id.ll_logout:
                try {
                    // Logout only starts with a connection; otherwise the no-internet popup is
                    // shown with the "action_logout" key.
                    if (isConnectingToInternet()) {
                        logout();
                        return;
                    } else {
                        showNoInternerPopup("action_logout");
                        return;
                    }
                } catch (Exception e) {
                    Log.e("Error", e.getMessage());
                    return;
                }
            // Turns edit mode on and redraws both grids so they can draw themselves according to
            // the "menu_edit_on" flag.
            case R.id.tv_Edit:
                this.sharedPrefManager.putString("menu_edit_on", "true");
                this.binding.doneLabel.setVisibility(View.VISIBLE);
                this.binding.editLabel.setVisibility(View.GONE);
                favoritesAdapter.notifyDataSetChanged();
                menuAdapter.notifyDataSetChanged();
                return;
            case R.id.tv_done:
                // Saves the current favourites before saveFavorites runs, because saveFavorites
                // reads them back from "menu_fav_list"; swapping the order would save the previous
                // list.
                MenuModelList menuListModel = new MenuModelList();
                menuListModel.setMenuModels(AppState.menuItems);
                this.sharedPrefManager.putString("menu_fav_list", new Gson().toJson(menuListModel));
                this.sharedPrefManager.putString("menu_edit_on", "false");
                this.binding.doneLabel.setVisibility(View.GONE);
                this.binding.editLabel.setVisibility(View.VISIBLE);
                favoritesAdapter.notifyDataSetChanged();
                menuAdapter.notifyDataSetChanged();
                if (AppState.menuItems.isEmpty()) {
                    this.binding.noItemsLabel.setVisibility(View.VISIBLE);
                } else {
                    this.binding.noItemsLabel.setVisibility(View.GONE);
                    // The favourites list's toString is logged only when it is not empty.
                    EventLogger.logFavourites(this, AppState.menuItems.toString());
                }
                saveFavorites();
                return;
            case R.id.tv_userName:
                EventLogger.noOp(this, "menu_click", "edit_profile");
                if (AppState.currentUser.getUserId() == null) {
                    MyApplication.isSyncing = false;
                    this.sharedPrefManager.resetPreservingSettings();
                    showToast("Please login to continue");
                    startActivity(new Intent(this, SignupThrough.class));
                    finish();
                    return;
                }
                startActivity(new Intent(this, ProfileViewActivity.class));
                return;
            default:
                return;
        }
    }

    /**
     * Points the static fields back at this instance's views and adapters, in case another
     * MenuActivity replaced them while this one was in the background.
     */
    @Override
    protected void onResume() {
        super.onResume();
        settingsContainer = this.binding.settingsContainer;
        favoritesAdapter = (MenuAdapter) this.binding.favoritesList.getAdapter();
        menuAdapter = (MenuAdapter3) this.binding.moreMenuList.getAdapter();
    }

    /**
     * The identity check keeps a newer instance's fields. For example, if A is open and B is
     * created, the fields point to B; when A is later destroyed, settingsContainer is B's view, so
     * nothing is cleared.
     */
    @Override
    protected void onDestroy() {
        if (settingsContainer != null && settingsContainer == this.binding.settingsContainer) {
            settingsContainer = null;
            favoritesAdapter = null;
            menuAdapter = null;
        }
        super.onDestroy();
    }
}
