/*
 * Keeps app settings in two key-value stores, a private SharedPreferences file for plain values
 * and a SecurePreferences store for the token, behind one instance shared by the whole process.
 * Plain and secure string reads turn a missing key into "", so the emptiness checks, equality
 * checks and defaults all compare against "". Structured values (the user model, the set of
 * subscribed topics, the stored forecast) are kept as Gson JSON strings and parsed on each read.
 * resetPreservingSettings wipes the plain store after first reading a fixed list of keys, then
 * writes them back.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.zennolor.arbohub.accuweather.models.AccuWeatherForcastModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.login.model.UserModel;
import com.securepreferences.SecurePreferences;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class AppPreferences {
    /**
     * Both stores stay null when the constructor receives a null context.
     */
    private SharedPreferences prefs;
    private SecurePreferences securePrefs;
    private Gson gson = new Gson();
    private static AppPreferences instance;

    /**
     * Private so that getInstance is the only way to create the object.
     */
    private AppPreferences(Context context) {
        if (context != null) {
            prefs = context.getSharedPreferences("arbohubSP", Context.MODE_PRIVATE);
            securePrefs = new SecurePreferences(context);
        }
    }

    /**
     * The first caller's context decides which stores are opened; the context passed on any later
     * call is ignored.
     */
    public static AppPreferences getInstance(Context context) {
        if (instance == null) {
            instance = new AppPreferences(context);
        }
        return instance;
    }

    private synchronized SharedPreferences getPrefs() {
        return prefs;
    }

    private synchronized SecurePreferences getSecurePrefs() {
        return securePrefs;
    }

    /**
     * With encode true, the value's bytes in the default charset are stored as Base64, for example
     * "ab" becomes "YWI=" followed by a line break under Base64.DEFAULT, and must be read back
     * with getStoredString(key, true).
     */
    public void putEncodedString(String key, String value, boolean encode) {

        if (encode) {
            String encodedValue = Base64.encodeToString(value.getBytes(), Base64.DEFAULT);
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(key, encodedValue);
            editor.apply();
        } else {
            SharedPreferences.Editor editor = getPrefs().edit();
            editor.putString(key, value);
            editor.apply();
        }
    }

    /**
     * True both when the key is absent and when it holds "", because getSecureString maps a
     * missing value to "".
     */
    public boolean isSecureValueEmpty(String key) {
        String value = getSecureString(key);
        return value.equalsIgnoreCase("");
    }

    public void putString(String key, String value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    public void putSecureString(String key, String value) {
        SecurePreferences.Editor editor = getSecurePrefs().edit();
        editor.putString(key, value);
        editor.apply();
    }

    /**
     * Case-insensitive match on the raw plain value; an absent key reads as "", so asking whether
     * it equals "" returns true.
     */
    public boolean isValueEqual(String key, String value) {
        return getStoredString(key, false).equalsIgnoreCase(value);
    }

    public String getSecureString(String key) {
        String value = getSecurePrefs().getString(key, null);
        return value == null ? "" : value;
    }

    public boolean isValueEmpty(String key) {
        String value = getStoredString(key, false);
        return value.equalsIgnoreCase("");
    }

    /**
     * Besides returning the parsed model, a successful read also overwrites AppState.userModel;
     * when the key is empty AppState is left untouched and null is returned.
     */
    public UserModel getUserModel() {
        if (!isValueEmpty("prefs_user_data")) {
            String json = getStoredString("prefs_user_data", false);
            AppState.userModel = gson.fromJson(json, UserModel.class);
        } else {
            return null;
        }
        return AppState.userModel;
    }

    /**
     * Read-modify-write of the JSON topic set; removing a topic that is not there still rewrites
     * the same list.
     */
    public void unsubscribe(Context context, String topic) {
        Set<String> topicsCurrentlyInUse = getSubscribedList(context);
        if(topicsCurrentlyInUse != null){
            topicsCurrentlyInUse.remove(topic);
            setSubscribedList(context, topicsCurrentlyInUse);
        }
    }

    /**
     * Missing keys and keys holding "" both yield defaultValue.
     */
    public String getStringOrDefault(String key, String defaultValue) {
        if(isValueEmpty(key))
            return defaultValue;

        return getString2(key);
    }

    /**
     * Matching is exact and case-sensitive, via the HashSet built from the stored JSON.
     */
    public boolean isSubscribed(Context context, String city){
        Set<String> topicsCurrentlyInUse = getSubscribedList(context);

        return topicsCurrentlyInUse.contains(city);
    }

    /**
     * The encoded flag must match how the value was written by putEncodedString; a missing key
     * returns "" in both branches.
     */
    public String getStoredString(String key, boolean encoded) {

        if (encoded) {
            String encodedvalue = getPrefs().getString(key, null);
            if (encodedvalue == null)
                return "";
            return new String(Base64.decode(encodedvalue, Base64.DEFAULT));
        } else {
            String pref_string = getPrefs().getString(key, null);
            if (pref_string == null)
                return "";
            return pref_string;
        }
    }

    /**
     * Values written by putInt are read directly, and a missing key gives 0; if the key holds a
     * string, getInt throws and the catch parses it instead, so a stored "42" returns 42.
     */
    public int getInt2(String key) {
        try {
            return getPrefs().getInt(key, 0);
        } catch (Exception e) {

            return Integer.parseInt(getPrefs().getString(key, "0"));
        }
    }

    public String getString2(String key) {
        String value = getPrefs().getString(key, null);
        return value == null ? "" : value;
    }

    public void resetPreservingSettings() {
        // Everything kept must be read before the clear below. If no forecast is stored, Gson
        // returns null here, and the key is written back as "", which still counts as empty.
        AccuWeatherForcastModel forecastModel = new Gson().fromJson(getString2("weather_forcast_data"), AccuWeatherForcastModel.class);
        final String deviceIdentifier = getString2("device_identifier");
        getString2("pref_lang_selected");
        getString2("pref_lang_selected_abrivated");
        final String prevSessionId = getString2("prev_session_id");
        final String token = getSecureString("token");
        final String deviceInfo = getString2("device_info");
        final String isFirstTime = getString2("is_first_time");
        final String arboUserModel = getString2("arbo_user_model");
        final String isPollutionUpdatesOn = getString2("is_pollution_updates_on");
        final String uberBearerToken = getString2("uber_bearer_token");
        final String subscribeAllIpl = getString2("subscribe_all_ipl");
        final String isUserLoggedIn = getString2("is_user_logged_in");

        // The values captured above are now the only copies, and this clears only the plain store;
        // the secure token is never removed. Keys that were absent come back below as "", and keys
        // not listed, such as subscribed_list, are gone, so getSubscribedList then returns an
        // empty set.
        getPrefs().edit().clear().apply();


        putString("weather_forcast_data", forecastModel == null ? "" : new Gson().toJson(forecastModel));
        putString("uber_bearer_token", uberBearerToken);
        putString("device_identifier", deviceIdentifier);
        // The two language keys are not restored; they are always reset to these fixed values.
        putString("pref_lang_selected", "English");
        putString("pref_lang_selected_abrivated", "en");
        putString("prev_session_id", prevSessionId);
        putString("device_info", deviceInfo);
        // The secure store was not cleared, so this rewrites the token unchanged, or stores "" if
        // there was none.
        putSecureString("token", token);
        putString("is_first_time", isFirstTime);
        putString("arbo_user_model", arboUserModel);
        putString("is_pollution_updates_on", isPollutionUpdatesOn);
        putString("subscribe_all_ipl", subscribeAllIpl);
        putString("is_user_logged_in", isUserLoggedIn);
    }

    /**
     * The set is written as a JSON array under "subscribed_list", replacing the whole previous
     * list.
     */
    public void setSubscribedList(Context context, Set<String> subscribedList) {
        String str = gson.toJson(subscribedList);
        putString("subscribed_list", str);
    }

    /**
     * Returns a new mutable set on every call, empty when the key has never been written; changes
     * made to it persist only when passed back to setSubscribedList.
     */
    public Set<String> getSubscribedList(Context context) {
        Set<String> stringSet = new HashSet<>();
        if (getPrefs().contains("subscribed_list")) {
            String json = getString2("subscribed_list");
            String[] tokens = gson.fromJson(json, String[].class);
            stringSet = new HashSet<String>(Arrays.asList(tokens));
        }

        return stringSet;
    }

    /**
     * Adding a topic that is already present leaves the set unchanged but still rewrites it.
     */
    public void subscribe(Context context, String topic){
        Set<String> topicsCurrentlyInUse = getSubscribedList(context);
        if (topicsCurrentlyInUse == null) {
            topicsCurrentlyInUse = new HashSet<>();
        }
        topicsCurrentlyInUse.add(topic);
        setSubscribedList(context, topicsCurrentlyInUse);
    }

    public void putInt(String key, int value) {
        SharedPreferences.Editor editor = getPrefs().edit();
        editor.putInt(key, value);
        editor.apply();
    }
}
