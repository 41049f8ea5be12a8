/*
 * Acts as the shared navigation-drawer screen: it inflates the data-bound drawer layout, starts
 * background loads when online and routes drawer taps to other screens or the settings fragment.
 * bindLayout stores the activity in the static fields binding and activeCallback before calling
 * the static initAppServices, which hands activeCallback to firebaseManager, so that order must
 * hold. When both contacts permissions are granted, contact birthdays and anniversaries are read
 * from the contacts provider into CalendarEvent lists kept on MyApplication. Logout first asks the
 * backend and only on a successful status wipes preferences, user content, the local database, app
 * state and notifications before closing the task.
 */
package com.zennolor.arbohub.common.ui;

import android.app.NotificationManager;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.ContactsContract;
import android.support.customtabs.CustomTabsIntent;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.NavDrawerBinding;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.celebrations.ui.CelebrationsListingActivity;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.model.NavModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.CustomTabLauncher;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FragmentHelper;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.common.util.WebviewFallbackLauncher;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.dailydigest.model.DailyDigestModel;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.feedback.ui.HelpFeedbackActivity;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserContentModel;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.login.ui.MyPreferenceActivity;
import com.zennolor.arbohub.login.ui.SignupThrough;
import com.zennolor.arbohub.newsfeed.MainActivity;
import com.zennolor.arbohub.settings.BookmarksNewActivity;
import com.zennolor.arbohub.settings.SettingsFragment;

import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BaseNavActivity extends BaseActivity implements View.OnClickListener, DataHandler {
    /**
     * Static so the static initAppServices can pass it as the result receiver; it is set in
     * bindLayout and stays null until then.
     */
    public static DataHandler activeCallback;
    /**
     * Static so static helpers and every drawer method share one binding; it is reassigned each
     * time bindLayout runs.
     */
    public static NavDrawerBinding binding;
    /**
     * Set by the first back press on an empty back stack and cleared 2000 ms later, so only a
     * second press inside that window leaves.
     */
    boolean backPressedOnce = false;
    List<TextView> tabViews = new ArrayList<>();

    /**
     * Receives results from firebaseManager tagged with the call ids passed in initAppServices (0
     * to 4); this class ignores them all.
     */
    @Override
    public void handleData(Object model, int call) {
    }

    /**
     * Three cases: settings fragment on top, empty back stack (double-press to leave), or any
     * other stacked fragment, which is popped.
     */
    public void onBackPressed() {
        try {
            // Compares class names of the fragment now in the container; if the container holds no
            // fragment, getClass throws, the catch below logs it and the press does nothing.
            if (getSupportFragmentManager().findFragmentById(R.id.container).getClass().getName().equals(SettingsFragment.class.getName())) {
                getSupportFragmentManager().popBackStack();
                // Only signed-in users ("no" guest flag) have their saved settings JSON parsed
                // back into a UserSettingsModel and sent through updateSettings after leaving the
                // settings screen.
                if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
                    updateSettings(new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class));
                }
            } else if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Second press within the window: a MAIN/HOME intent sends the user to the
                // launcher instead of finishing this activity.
                if (backPressedOnce) {
                    Intent startMain = new Intent("android.intent.action.MAIN");
                    startMain.addCategory("android.intent.category.HOME");
                    startMain.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(startMain);
                }
                backPressedOnce = true;
                // Toast length 0 is Toast.LENGTH_SHORT; this toast is shown on every press that
                // reaches this branch, including the second one.
                Toast.makeText(this, "Please click BACK again to leave", 0).show();
                // Clears the flag after 2000 ms so a later single press again only warns.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        backPressedOnce = false;
                    }
                }, 2000);
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * On API 21 and up finishAndRemoveTask also drops the task from recents; older versions can
     * only finish this activity.
     */
    private void finishTask() {
        if (Build.VERSION.SDK_INT >= 21) {
            finishAndRemoveTask();
        } else {
            finish();
        }
    }

    /**
     * Returns the number in column data1 of the first phone row for the contact, or "" when the
     * contact has none.
     */
    private String getContactPhone(String contactId) {
        Cursor phones = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, "contact_id = ?", new String[]{contactId}, null);
        if (phones.moveToNext()) {
            return phones.getString(phones.getColumnIndex("data1"));
        }
        return "";
    }

    /**
     * Dispatches a retry by action name: "home_news" only closes the popup, "action_logout" logs
     * out at once, and any other action is retried only when online.
     */
    public void retryNetwork(String action) {
        if (action.equalsIgnoreCase("home_news")) {
            dismissNoInternetPopup();
        } else if (action.equalsIgnoreCase("action_logout")) {
            logout2();
        } else if (isConnectingToInternet()) {
            // "INITIALCALL" redoes the startup loads from bindLayout; every other online action
            // falls through to logout2.
            if (action.equals("INITIALCALL")) {
                getWeatherData();
                initAppServices();
                sendLocationRequestBroadcast();
                return;
            }
            logout2();
        } else {
            // Offline: the snackbar's RETRY button calls back into this method with the same
            // action, so retries loop until a connection exists.
            showNoInternetSnackbar(action);
        }
    }

    /**
     * Recreates the screen by finishing and relaunching the same intent, so bindLayout and the
     * startup loads run again.
     */
    @Override
    public void refreshActivity() {
        finish();
        startActivity(getIntent());
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only this result code rebuilds the drawer model; all other results are ignored here.
        if (resultCode == 232) {
            refreshNavigation();
        }
    }

    /**
     * Fills the shared lists: 1-day windows for today and tomorrow, 30-day windows for the month;
     * recurringEvents uses the anniversary query over 30 days.
     */
    public void loadEventLists() {
        MyApplication.upcomingBirthdays = getBirthdaysInDays(this, 1);
        MyApplication.monthBirthdays = getBirthdaysInDays(this, 30);
        MyApplication.upcomingAnniversaries = getAnniversariesInDays(this, 1);
        MyApplication.recurringEvents = getAnniversariesInDays(this, 30);
    }

    public void bindLayout() {
        String str = "";
        // Replaces the content view with the data-bound layout; this is what fills the static
        // binding used by the drawer methods.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_base);
        AppPreferences.getInstance(this).getString2("image_resolution");
        loadUserModel();
        // Must precede initAppServices, which passes activeCallback to firebaseManager; otherwise
        // those loads would get a null receiver.
        activeCallback = this;
        loadEventsIfPermitted();
        // When online, runs the location broadcast, a fresh NavModel, weather, games and services,
        // then returns; offline shows the no-internet popup with an empty action.
        if (isConnectingToInternet()) {
            sendLocationRequestBroadcast();
            binding.setNavModel(new NavModel());
            getWeatherData();
            BaseActivity.getGameZopGames();
            initAppServices();
            return;
        }
        showNoInternerPopup(str);
    }

    public void refreshNavigation() {
        // A new NavModel instance makes the data-bound drawer re-read its values.
        binding.setNavModel(new NavModel());
    }

    /**
     * Contact events are loaded only when both read and write contacts permissions are granted;
     * otherwise the MyApplication lists keep their previous values.
     */
    private void loadEventsIfPermitted() {
        if (hasReadContactsPermission() && hasWriteContactsPermission()) {
            loadEventLists();
        }
    }

    public boolean hasReadContactsPermission() {
        // checkSelfPermission returns 0 (PackageManager.PERMISSION_GRANTED) when granted.
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_CONTACTS") == 0;
    }

    public boolean hasWriteContactsPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.WRITE_CONTACTS") == 0;
    }

    /**
     * Loads the stored record only to get its ID, then overwrites that record with blank fields
     * and "false".
     */
    private void resetUserContent() {
        UserContentModel userContentModel = UserDataHelper.loadUserContent(this);
        UserDataHelper.updateUserContent(this, new UserContentModel("", "", "", "", "", "false"), userContentModel.ID);
    }

    /**
     * The sign-out flag is written before the request, so it stays "yes" even when the request
     * fails.
     */
    public void logout2() {
        sharedPrefManager.putString("arbo_hub_signout", "yes");
        String device_id = AppUtils.getDeviceId(this);
        String session_id = sharedPrefManager.getString2("prev_session_id");
        String userModelJsonStr = sharedPrefManager.getString2("user_model_data");
        String device_info = sharedPrefManager.getString2("device_info");
        ApiFactory.createBackendGuestApi(this).logout(device_id, session_id, userModelJsonStr, device_info).enqueue(new Callback<User>() {
            public void onResponse(Call<User> call, Response<User> response) {
                // Cleanup happens only for a non-null body whose status is true; any other reply
                // or a network failure just shows the error toast and keeps all local data.
                if (response.body() != null && response.body().getStatusModel().isStatus()) {
                    BaseNavActivity.this.showProgressBar();
                    EventLogger.noOp(BaseNavActivity.this, "menu_click", "logout");
                    // Preferences are reset first, keeping settings, then user content is blanked
                    // and deleted by the ID it still holds.
                    BaseNavActivity.this.clearPreferences();
                    BaseNavActivity.this.resetUserContent();
                    UserDataHelper.deleteUserContent(BaseNavActivity.this, UserDataHelper.loadUserContent(BaseNavActivity.this).ID);
                    BaseNavActivity.this.clearLocalDatabase();
                    AppState.resetState();
                    BaseNavActivity.this.unSubscribeFromAll();
                    BaseNavActivity.clearNotifications();
                    BaseNavActivity.this.hideProgressBar();
                    // Ends with the task closed, so the user starts fresh on next launch.
                    BaseNavActivity.this.finishTask();
                    return;
                }
                BaseNavActivity.this.showToast("Something went wrong! Please try again.");
            }

            public void onFailure(Call<User> call, Throwable t) {
                BaseNavActivity.this.showToast("Something went wrong! Please try again.");
            }
        });
    }

    /**
     * Drops all tables and then empties each DAO; a SQLException from any delete skips the deletes
     * after it and is only logged.
     */
    public void clearLocalDatabase() {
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
     * Static because initAppServices also calls it; it cancels every notification this app posted
     * and logs any failure.
     */
    private static void clearNotifications() {
        try {
            ((NotificationManager) sContext.getSystemService("notification")).cancelAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears stored preferences except the ones resetPreservingSettings keeps, such as user
     * settings.
     */
    private void clearPreferences() {
        sharedPrefManager.resetPreservingSettings();
    }

    private void loadUserModel() {
        if (!sharedPrefManager.isValueEmpty("prefs_user_data")) {
            UserModel userModel = gson.fromJson(sharedPrefManager.getString2("prefs_user_data"), UserModel.class);
        }
    }

    /**
     * Drawer click handler that only shows a toast.
     */
    public void startArbo(View view) {
        showToast("Starting Arbo");
    }

    /**
     * The plain setContentView is followed by bindLayout, which inflates the same layout again
     * through data binding.
     */
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);
        new DBHelper(this);
        bindLayout();
    }

    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * The saved language is applied before super.onResume so resumed views use the chosen locale;
     * failures are logged and resume continues.
     */
    protected void onResume() {
        try {
            applySavedLanguage();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    /**
     * Returns the data1 date of the last event row of the given type for the contact, or "" when
     * none match; the cursor is closed either way.
     */
    private String getContactEventDate(int event_type, String contact_id) {
        ContentResolver cr = getContentResolver();
        String[] projection = new String[]{"data1", "data2", "mimetype"};
        // Event type is appended into the clause; contact id goes in as a bound argument.
        String where = "data2=" + event_type + " and mimetype = 'vnd.android.cursor.item/contact_event' and contact_id = ?";
        String contact_date = "";
        Cursor cur = cr.query(ContactsContract.Data.CONTENT_URI, projection, where, new String[]{contact_id}, "display_name");
        if (cur.getCount() > 0) {
            while (cur.moveToNext()) {
                contact_date = cur.getString(cur.getColumnIndex("data1"));
            }
        }
        cur.close();
        return contact_date;
    }

    /**
     * Builds an "MM-dd" window from today to today plus numberofDays (Calendar field 5 is the
     * day), e.g. 5 March with 30 days gives "03-05" to "04-04", then queries anniversary events
     * (type 1).
     */
    public List<CalendarEvent> getAnniversariesInDays(Context context, int numberofDays) {
        Format formatter = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
        String date1 = formatter.format(new Date());
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(5, numberofDays);
        return queryCalendarEvents(context, date1, new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(calendar.getTime()), 1);
    }

    /**
     * Same window as getAnniversariesInDays but with event type 3, which buildEventLabel labels as
     * a birthday.
     */
    public List<CalendarEvent> getBirthdaysInDays(Context context, int numberofDays) {
        Format formatter = new SimpleDateFormat("MM-dd", Locale.ENGLISH);
        String date1 = formatter.format(new Date());
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(5, numberofDays);
        return queryCalendarEvents(context, date1, new SimpleDateFormat("MM-dd", Locale.ENGLISH).format(calendar.getTime()), 3);
    }

    /**
     * substr(data1,6) takes the month-day part of a "yyyy-MM-dd" date, e.g. "1990-07-15" gives
     * "07-15"; the zero-padded strings compare and sort correctly as text.
     */
    public List<CalendarEvent> queryCalendarEvents(Context context, String fromDate, String toDate, int type) {
        try {
            List<CalendarEvent> elements = new ArrayList<>();
            Cursor cursor = context.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"display_name", "contact_id", "data1", "data1"}, "mimetype= ? AND data2=" + type + " AND substr(data1,6) >= ? AND substr(data1,6) <= ?", new String[]{"vnd.android.cursor.item/contact_event", fromDate, toDate}, "substr(data1,6)");
            // For each contact row it re-reads the event date, reformats it, and loads the phone
            // number and photo, so each row costs several more provider queries.
            while (cursor.moveToNext()) {
                String date1 = DateTimeUtils.reformatDate(getContactEventDate(type, cursor.getString(1)), "yyyy-MM-dd");
                String buildEventLabel;
                CalendarEvent contactBean;
                // The branches differ only in the boolean passed to CalendarEvent: true for type
                // 3, false otherwise.
                if (type == 3) {
                    buildEventLabel = buildEventLabel(type, date1);
                    contactBean = new CalendarEvent(cursor.getString(0), getContactPhone(cursor.getString(1)), date1, loadContactPhoto(Integer.parseInt(cursor.getString(1))), true, buildEventLabel, false);
                } else {
                    buildEventLabel = buildEventLabel(type, date1);
                    contactBean = new CalendarEvent(cursor.getString(0), getContactPhone(cursor.getString(1)), date1, loadContactPhoto(Integer.parseInt(cursor.getString(1))), false, buildEventLabel, false);
                }
                elements.add(contactBean);
            }
            cursor.close();
            return elements;
        } catch (NullPointerException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    /**
     * Returns null when the contact has no photo stream; an IOException is logged and the bitmap
     * decoded so far is returned.
     */
    private Bitmap loadContactPhoto(int contactId) {
        Bitmap bitmap = null;
        try {
            InputStream input = ContactsContract.Contacts.openContactPhotoInputStream(getContentResolver(), ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, new Long((long) contactId).longValue()));
            if (input != null) {
                bitmap = BitmapFactory.decodeStream(input);
                input.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return bitmap;
    }

    /**
     * Picks the word from the type and "Today" when isDateToday matches, otherwise "Tomorrow",
     * e.g. type 3 with today's date gives "Birthday Today".
     */
    public String buildEventLabel(int type, String date) {
        String label = "";
        if (type == 3) {
            return label + "Birthday " + (isDateToday(date) ? "Today" : "Tomorrow");
        }
        return label + "Anniversary " + (isDateToday(date) ? "Today" : "Tomorrow");
    }

    /**
     * Sets the JVM default locale and pushes a Configuration holding only that locale into the app
     * resources through sContext.
     */
    public static void setAppLocale(String localeCode) {
        Locale myLocale = new Locale(localeCode);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        sContext.getResources().updateConfiguration(config, null);
    }

    /**
     * Compares the stored choice with the localized Hindi and English names; an empty or unknown
     * value falls to English.
     */
    public static void applySavedLanguage() {
        if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.hindi))) {
            setAppLocale("hi");
        } else if (sharedPrefManager.getString2("temp_pref_lang_selected").equalsIgnoreCase(sContext.getResources().getString(R.string.english))) {
            setAppLocale("en_US");
        } else {
            // The English value is saved before initAppServices, which calls back into this
            // method; that nested call then takes the English branch and stops the recursion.
            setAppLocale("en_US");
            sharedPrefManager.putString("temp_pref_lang_selected", sContext.getResources().getString(R.string.english));
            sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
            initAppServices();
        }
    }

    /**
     * Static, so it uses the static activeCallback; each load is tagged with its own call id (0 to
     * 4) for handleData.
     */
    public static void initAppServices() {
        clearNotifications();
        applySavedLanguage();
        AppState.dailyDigest = new DailyDigestModel();
        firebaseManager.loadCricketHomepage(activeCallback, 4);
        firebaseManager.loadOrders();
        firebaseManager.loadZodiacSign();
        firebaseManager.loadConfig(activeCallback, 0);
        firebaseManager.onCricketSaved(activeCallback, 1);
        firebaseManager.loadNewsFeeds(activeCallback, 3);
        firebaseManager.onNewsDigestSaved(activeCallback, 2);
    }

    public void onClick(View v) {
        int id = v.getId();
        // The news-update id is handled in the else branch; every other id goes through the
        // switch.
        if (id != R.id.rl_news_update) {
            switch (id) {
                case R.id.rl_birthday:
                    EventLogger.noOp(this, "menu_click", "birthday");
                    resetAlreadySelectedTab(binding.tvHome);
                    startActivity(new Intent(this, CelebrationsListingActivity.class));
                    return;
                case R.id.rl_bookmarks:
                    EventLogger.noOp(this, "menu_click", "bookmarks");
                    resetAlreadySelectedTab(binding.tvCategories);
                    startActivity(new Intent(this, BookmarksNewActivity.class));
                    return;
                case R.id.rl_book_cab:
                    startActivity(new Intent(this, LocationMapActivity.class));
                    return;
                case R.id.rl_cricket:
                    EventLogger.noOp(this, "menu_click", "cricket");
                    resetAlreadySelectedTab(binding.tvOrders);
                    startActivity(new Intent(this, CricketTabsActivity.class));
                    return;
                case R.id.rl_edit_profile:
                    EventLogger.noOp(this, "menu_click", "edit_profile");
                    resetAlreadySelectedTab(binding.tvLogout);
                    // A user without an id is treated as a guest: preferences are reset and the
                    // signup screen replaces this one.
                    if (AppState.currentUser.getUserId() == null) {
                        sharedPrefManager.resetPreservingSettings();
                        resetAlreadySelectedTab(binding.tvTerms);
                        showToast("Please login to continue");
                        startActivity(new Intent(this, SignupThrough.class));
                        finish();
                        return;
                    }
                    Intent intent = new Intent(this, MyPreferenceActivity.class);
                    intent.putExtra("from", "profile_screen");
                    startActivity(intent);
                    return;
                case R.id.rl_help:
                    EventLogger.noOp(this, "menu_click", "help");
                    resetAlreadySelectedTab(binding.tvVersion);
                    startActivity(new Intent(this, HelpFeedbackActivity.class));
                    return;
                case R.id.rl_home:
                    resetAlreadySelectedTab(binding.tvLanguage);
                    EventLogger.noOp(this, "menu_click", "home");
                    // Home pops one fragment so the base screen shows again.
                    getSupportFragmentManager().popBackStack();
                    return;
                case R.id.rl_horoscope:
                    EventLogger.noOp(this, "menu_click", "horoscope");
                    resetAlreadySelectedTab(binding.tvHelp);
                    startActivity(new Intent(this, HoroscopeSelectionActivity.class));
                    return;
                // Login resets preferences and finishes this screen so signup starts without the
                // current session.
                case R.id.rl_login:
                    sharedPrefManager.resetPreservingSettings();
                    resetAlreadySelectedTab(binding.tvContact);
                    startActivity(new Intent(this, SignupThrough.class));
                    finish();
                    return;
                case R.id.rl_logout:
                    // Logout needs a connection; offline it shows the popup with "action_logout",
                    // which retryNetwork maps back to logout2.
                    if (isConnectingToInternet()) {
                        logout2();
                        return;
                    } else {
                        showNoInternerPopup("action_logout");
                        return;
                    }
                default:
                    // The remaining ids are matched in a second switch; unknown ids do nothing.
                    switch (id) {
                        case R.id.rl_settings:
                            EventLogger.noOp(this, "menu_click", "settings");
                            resetAlreadySelectedTab(binding.tvShare);
                            // The settings fragment is added with its class name as the tag,
                            // matching the class check in onBackPressed.
                            FragmentHelper.replaceFragment(R.id.container, new SettingsFragment(), getSupportFragmentManager(), SettingsFragment.class.getName());
                            return;
                        case R.id.rl_stocks:
                            EventLogger.noOp(this, "menu_click", "stocks_and_shares");
                            resetAlreadySelectedTab(binding.tvFaq);
                            showToast("Stocks: Work In Progress");
                            return;
                        case R.id.rl_terms_conditons:
                            openTermsAndConditions();
                            return;
                        default:
                            return;
                    }
            }
        } else {
            EventLogger.noOp(this, "menu_click", "news_update");
            resetAlreadySelectedTab(binding.tvPrivacy);
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    public void showNoInternetSnackbar(final String action) {
        try {
            // Duration -2 is Snackbar.LENGTH_INDEFINITE, so the bar stays until RETRY is tapped or
            // it is dismissed.
            Snackbar snackbar = Snackbar.make((CoordinatorLayout) findViewById(R.id.coordinatorLayout), "No internet connection !", -2);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                public void onClick(View view) {
                    BaseNavActivity.this.retryNetwork(action);
                }
            });
            snackbar.setDuration(-2);
            snackbar.setActionTextColor(-65536);
            ((TextView) snackbar.getView().findViewById(R.id.snackbar_text)).setTextColor(getResources().getColor(R.color.sky_blue));
            snackbar.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Paints every tab in tabViews: terms, logout and contact always white, the passed view denim
     * blue, all others the dimmed colour.
     */
    public void resetAlreadySelectedTab(View view) {
        for (TextView textView : this.tabViews) {
            if (textView != view || textView == binding.tvTerms || textView == binding.tvLogout || textView == binding.tvContact) {
                if (textView == binding.tvTerms || textView == binding.tvLogout || textView == binding.tvContact) {
                    textView.setTextColor(getResources().getColor(R.color.white));
                } else {
                    textView.setTextColor(getResources().getColor(R.color.transparent_jet_black));
                }
            } else {
                textView.setTextColor(getResources().getColor(R.color.denim_blue));
            }
        }
    }

    /**
     * Exact match against today as "dd MMMM" in English, e.g. "05 March"; any other format never
     * counts as today.
     */
    public boolean isDateToday(String date) {
        return date.equals(new SimpleDateFormat("dd MMMM", Locale.ENGLISH).format(new Date()));
    }

    /**
     * Static, so it relies on sContext and sActivity; MyApplication.config must already hold the
     * terms URL or Uri.parse gets nothing to open.
     */
    public static void openTermsAndConditions() {
        Uri termsPageUri = Uri.parse(MyApplication.config.termsAndCondition);
        CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
        builder.setToolbarColor(sContext.getResources().getColor(R.color.denim_blue));
        builder.setCloseButtonIcon(BitmapFactory.decodeResource(sContext.getResources(), R.drawable.ic_arrow_back_chrome));
        builder.setShowTitle(true);
        builder.setStartAnimations(sContext, R.anim.slide_in_right, R.anim.slide_out_left);
        builder.setExitAnimations(sContext, android.R.anim.slide_in_left, android.R.anim.slide_out_right);
        CustomTabsIntent customTabsIntent = builder.build();
        // The custom tab, target page and a WebviewFallbackLauncher instance are all passed to
        // CustomTabLauncher, which performs the launch.
        CustomTabLauncher.launchCustomTab(sActivity, customTabsIntent, termsPageUri, new WebviewFallbackLauncher());
    }
}
