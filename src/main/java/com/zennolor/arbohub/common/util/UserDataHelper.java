/*
 * Static helpers for user data and app-wide state, none of which share fields. The user record
 * lives behind UserContentProvider as six named columns that the save, load, update and delete
 * methods read or write. The current user id comes from AppPreferences instead. clearAllData
 * empties local tables through DBHelper. The rest map a sign name to AppState data and convert
 * temperatures and epoch timestamps.
 */
package com.zennolor.arbohub.common.util;

import android.content.ContentProviderClient;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;

import com.google.gson.Gson;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.db.DBHelper;
import com.zennolor.arbohub.horoscope.models.AstroDays;
import com.zennolor.arbohub.login.io.UserContentProvider;
import com.zennolor.arbohub.login.model.UserContentModel;
import com.zennolor.arbohub.login.model.UserModel;

import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class UserDataHelper {

    /**
     * Each call inserts a new row rather than replacing one; any exception is printed and
     * swallowed, so a failed insert leaves the caller unaware.
     */
    public static void saveUserContent(Context context, UserContentModel userContentModel) {
        try {
            ContentValues values = new ContentValues();
            values.put("FIRSTNAME", userContentModel.firstName);
            values.put("LASTNAME", userContentModel.lastName);
            values.put("ID", userContentModel.ID);
            values.put("TOKEN", userContentModel.token);
            values.put("TYPE", userContentModel.type);
            values.put("LOGIN_STATUS", userContentModel.isUserLogedIn);
            context.getContentResolver().insert(UserContentProvider.CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The loop copies every row into the same object, so with several rows the last row's values
     * win. The result is null when no provider client is found, the query throws RemoteException,
     * or the cursor is empty. The cursor and the client are released before returning.
     */
    public static UserContentModel loadUserContent(Context context) {
        UserContentModel userContentModel = null;
        Cursor mCursor = null;
        ContentProviderClient client = null;
        String[] projection = new String[]{"FIRSTNAME", "LASTNAME", "TOKEN", "TYPE", "LOGIN_STATUS", "ID"};
        try {
            Uri uri = Uri.parse(String.valueOf(UserContentProvider.CONTENT_URI));
            client = context.getContentResolver().acquireContentProviderClient(uri);
            // A null client leaves mCursor null, which makes the method return null.
            if (client != null)
                mCursor = client.query(uri, projection, null, null, null);
        } catch (RemoteException e) {
            e.printStackTrace();
        }

        // moveToFirst is false for an empty cursor, so an empty table gives null rather than an
        // empty model.
        if (mCursor != null && mCursor.moveToFirst()) {
            userContentModel = new UserContentModel();
            do {
                userContentModel.firstName = mCursor.getString(mCursor.getColumnIndex("FIRSTNAME"));
                userContentModel.lastName = mCursor.getString(mCursor.getColumnIndex("LASTNAME"));
                userContentModel.type = mCursor.getString(mCursor.getColumnIndex("TYPE"));
                userContentModel.token = mCursor.getString(mCursor.getColumnIndex("TOKEN"));
                userContentModel.ID = mCursor.getString(mCursor.getColumnIndex("ID"));
                userContentModel.isUserLogedIn = mCursor.getString(mCursor.getColumnIndex("LOGIN_STATUS"));
            } while (mCursor.moveToNext());
        }
        if (mCursor != null)
            mCursor.close();
        if (client != null)
            client.release();
        return userContentModel;
    }

    /**
     * Guest users get the stored device identifier. Everyone else gets the id parsed from the user
     * JSON in preferences, or an empty string when nothing is stored or that id is null.
     */
    public static String getCurrentUserId(Context context) {
        if (AppPreferences.getInstance(context).getString2("is_guest_user").equalsIgnoreCase("yes")) {
            return AppPreferences.getInstance(context).getString2("device_identifier");
        } else {
            String userId = "";
            if (!AppPreferences.getInstance(context).getStoredString("prefs_user_data", false).equalsIgnoreCase("")) {
                Gson gson = new Gson();
                UserModel userModel = gson.fromJson(AppPreferences.getInstance(context).getStoredString("prefs_user_data", false), UserModel.class);
                if (userModel.getUserId() != null) {
                    userId = userModel.getUserId();
                }
            }
            return userId;
        }
    }

    /**
     * Only rows whose ID column equals the UserID argument are changed, and the ID column itself
     * is overwritten with userContentModel.ID, so the two may differ.
     */
    public static void updateUserContent(Context context, UserContentModel userContentModel,String UserID) {
        try {
            ContentValues values = new ContentValues();
            values.put("FIRSTNAME", userContentModel.firstName);
            values.put("LASTNAME", userContentModel.lastName);
            values.put("ID", userContentModel.ID);
            values.put("TOKEN", userContentModel.token);
            values.put("TYPE", userContentModel.type);
            values.put("LOGIN_STATUS", userContentModel.isUserLogedIn);
            context.getContentResolver().update(UserContentProvider.CONTENT_URI, values, "ID=?", new String[]{UserID});
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The delete passes no selection, so the provider is asked to remove every user row, whatever
     * ID is given.
     */
    public static void deleteUserContent(Context context, String ID){
        try {
            context.getContentResolver().delete(UserContentProvider.CONTENT_URI, null, null);
        } catch (UnsupportedOperationException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Tables are dropped first, and then each DAO's rows are deleted. The first SQLException skips
     * every delete after it.
     */
    public static void clearAllData(Context context) {
        DBHelper h = new DBHelper(context);
        h.dropAllTables();
        try {
            h.getAstroSignsDao().deleteBuilder().delete();
            h.getNewsArticleDao().deleteBuilder().delete();
            h.getCategoryDao().deleteBuilder().delete();
            h.getOrderModelDao().deleteBuilder().delete();
            h.articleDao().deleteBuilder().delete();
            h.getCitiesDao().deleteBuilder().delete();
            h.getDictionaryDao().deleteBuilder().delete();
            h.getWeatherImageDao().deleteBuilder().delete();
            h.getDailyDigestData().clear();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    /**
     * Matching is case-sensitive. Any other name, such as "Aries" or "", returns the aries entry,
     * while a null sign throws NullPointerException from the string switch.
     */
    public static AstroDays getAstroDaysForSign(String sign){
        switch (sign){
            case "aries":
                return AppState.astroSigns.aries;
            case "taurus":
                return AppState.astroSigns.taurus;
            case "gemini":
                return AppState.astroSigns.gemini;
            case "cancer":
                return AppState.astroSigns.cancer;
            case "virgo":
                return AppState.astroSigns.virgo;
            case "aquarius":
                return AppState.astroSigns.aquarius;
            case "pisces":
                return AppState.astroSigns.pisces;
            case "sagittarius":
                return AppState.astroSigns.sagittarius;
            case "scorpio":
                return AppState.astroSigns.scorpio;
            case "capricorn":
                return AppState.astroSigns.capricorn;
            case "leo":
                return AppState.astroSigns.leo;
            case "libra":
                return AppState.astroSigns.libra;
            default:
                return AppState.astroSigns.aries;
        }
    }

    /**
     * Integer arithmetic truncates toward zero: 100 gives 68*5/9 = 340/9 = 37, and 0 gives -160/9
     * = -17.
     */
    public static int fahrenheitToCelsius(int fahrenheit) {
        return (fahrenheit - 32) * 5 / 9;
    }


    /**
     * The timestamp is taken as seconds since the epoch, so 1 becomes 1000 ms. It is formatted
     * with English month and day names in the device's default time zone.
     */
    public static String formatTimestamp(long timestamp, String format) {
        long milliseconds = timestamp * 1000;
        Date date = new Date(milliseconds);
        SimpleDateFormat sfd = new SimpleDateFormat(format, Locale.ENGLISH);
        String datetimeToReturn = sfd.format(date);
        return datetimeToReturn;
    }
}
