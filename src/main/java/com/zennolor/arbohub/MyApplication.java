/*
 * Sets up process-wide state for the app. onCreate stores the instance and context, restores the
 * cached config, then starts the SDKs it imports, and the static fields and helpers share that
 * state with the rest of the app. The config restore must come before IxigoSdk.init, which reads
 * its client id and key from config.
 */
package com.zennolor.arbohub;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.ixigo.android.sdk.IxigoSdk;
import com.securepreferences.SecurePreferences;
import com.torberix.app.TorbeRix;
import com.zennolor.arbohub.celebrations.models.CalendarEvent;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;

import java.util.ArrayList;
import java.util.List;

public class MyApplication extends Application {

    /**
     * Null until onCreate runs; getInstance returns it as is.
     */
    private static MyApplication instance;
    public static Context appContext;
    /**
     * Never null: ApiFactory reads it in a static field. onCreate restores the last config the
     * splash cached under OUR_CONFIG.
     */
    public static ConfigSettingsModel config = new ConfigSettingsModel();
    public static boolean isSyncing;
    public static boolean isAuthInProgress;
    // Birthdays in 1 and 30 days, anniversaries in 1 and 30 days (HomeActivity.initHome)
    public static List<CalendarEvent> upcomingBirthdays = new ArrayList<>();
    public static List<CalendarEvent> monthBirthdays = new ArrayList<>();
    public static List<CalendarEvent> upcomingAnniversaries = new ArrayList<>();
    public static List<CalendarEvent> recurringEvents = new ArrayList<>();

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appContext = getApplicationContext();
        // Reads the cached JSON from the encrypted configpref.xml store; the result is null when
        // nothing is stored under OUR_CONFIG.
        String cached = new SecurePreferences(this, "YOUR_SECURE_PREF_PASSWORD", "configpref.xml").getString("OUR_CONFIG", null);
        ConfigSettingsModel restored = cached == null ? null : new Gson().fromJson(cached, ConfigSettingsModel.class);
        // Gson returns null for the JSON text null, so both that case and a missing entry fall
        // back to a default model.
        config = restored != null ? restored : new ConfigSettingsModel();
        IxigoSdk.init(config.ixigo_client_id, config.ixigo_api_key);
        FirebaseApp.initializeApp(this);
        FacebookSdk.sdkInitialize(appContext);
        TorbeRix.getInstance().init(appContext);
    }

    public static MyApplication getInstance() {
        return instance;
    }

    public static boolean isNetworkAvailable() {
        ConnectivityManager manager = (ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo gives null when no network is active. appContext is set only in
        // onCreate, so a call made before then throws NullPointerException.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /**
     * The birthdays and anniversaries of today and tomorrow, the ones the home celebrations card
     * shows.
     */
    public static List<CalendarEvent> getCalendarEvents() {
        // Builds a fresh copy so adding anniversaries leaves the shared static list untouched. For
        // example, 2 birthdays and 1 anniversary give 3 events, with the birthdays first.
        List<CalendarEvent> events = new ArrayList<>(upcomingBirthdays);
        events.addAll(upcomingAnniversaries);
        return events;
    }
}
