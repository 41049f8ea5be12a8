/*
 * Records user actions as analytics events. Most public methods build a comma-separated line that
 * starts with an event tag and usually holds the string stored under preference key
 * "user_model_data" and a millisecond timestamp. They append that line through appendEventToFile
 * to a per-user text file in app storage and send a Bundle to Firebase Analytics; many also send
 * the same bundle through a Facebook AppEventsLogger kept in the static field. readEventFile
 * returns the file's text, and both it and the writer derive the file name from
 * AppPreferences.getUserModel().getUserId(), so they meet the same file only while that id is
 * unchanged.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.zennolor.arbohub.cricket.model.CricketModel;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;

public class EventLogger {
    /**
     * Replaced with a new logger from AppEventsLogger.newLogger on each call that logs to
     * Facebook, then used at once; it holds only the logger made most recently.
     */
    private static AppEventsLogger appEventsLogger;

    /**
     * The file line is "bookmark,<user>,newsId,type,status,<millis>", while the Firebase event is
     * named "notification", the same name logNotification uses; the two are told apart in Firebase
     * only by bundle keys (news_id/type here, notification_id/notification_type there).
     */
    public static void logBookmark(Context context, String newsId, String type, String status) {

        appendEventToFile(context, "bookmark," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + newsId+","+ type+","+status + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        bundle.putString("type", type);
        bundle.putString("status", status);
        FirebaseAnalytics.getInstance(context).logEvent("notification", bundle);
    }

    // Appends one line to the per-user event file in the app's files directory
    private static void appendEventToFile(Context context, String data1) {
        // Any exception thrown while resolving the user id or writing is printed and swallowed, so
        // callers never see a failure and that event line is simply not stored.
        try {
            AppPreferences appPreferences = AppPreferences.getInstance(context);
            // One file per user id, for example "<id>_event.txt" under getFilesDir(); a different
            // id means a different file, so events logged under an earlier id are not visible to
            // readEventFile later.
            File file = new File(context.getFilesDir(), appPreferences.getUserModel().getUserId() + "_event.txt");

            FileWriter fileWriter = null;
            // The true flag opens the file in append mode, so earlier events are kept and the file
            // is created on the first write.
            fileWriter = new FileWriter(file, true);
            BufferedWriter bufferedWriter = new BufferedWriter(fileWriter);
            bufferedWriter.append(data1);
            // newLine writes the platform line separator, so each event is one line, which
            // readEventFile relies on when it splits by readLine.
            bufferedWriter.newLine();

            // Closing flushes the buffered text to disk and closes the underlying FileWriter; the
            // appended line is only guaranteed to be written once this runs.
            bufferedWriter.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns the whole event file of the current user with each line ending in "\n", or "" when
     * the file does not exist or an IOException occurs while reading.
     */
    public static String readEventFile(Context context) {
        try {
            AppPreferences appPreferences = AppPreferences.getInstance(context);
            File file = new File(context.getFilesDir(), appPreferences.getUserModel().getUserId() + "_event.txt");
            if (file.exists()) {
                // openFileInput resolves the name inside getFilesDir(), so it opens the same file
                // checked just above; try-with-resources closes the reader even on the return
                // inside the block.
                try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.openFileInput(appPreferences.getUserModel().getUserId() + "_event.txt")))) {

                String line = null;
                StringBuilder stringBuilder = new StringBuilder();

                while ((line = bufferedReader.readLine()) != null) {
                    // readLine strips line terminators, so "\n" is added back; lines "a" and "b"
                    // come out as "a\nb\n", and any non-empty result ends with "\n".
                    stringBuilder.append(line).append("\n");
                }
                return stringBuilder.toString();
                }

            } else {
                return "";
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

    }

    /**
     * The file line is "notification,<user>,newsId,status,<millis>" and leaves out type; type
     * reaches Firebase only, under notification_type.
     */
    public static void logNotification(Context context, String newsId, String type, String status) {

        appendEventToFile(context, "notification," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + newsId + "," + status + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("notification_id", newsId);
        bundle.putString("notification_type", type);
        bundle.putString("status", status);
        FirebaseAnalytics.getInstance(context).logEvent("notification", bundle);
    }

    /**
     * The argument itself is the Firebase event name, sent with an empty bundle, and is also the
     * third field of the file line.
     */
    public static void logSettings(Context context, String locationHome) {
        appendEventToFile(context, "settings," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + locationHome + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(context).logEvent(locationHome, bundle);
    }

    /**
     * One bundle with user id, horoscope id and status goes to both Firebase and Facebook under
     * the same name "horoscope".
     */
    public static void logHoroscope(Context context, String newsId, String status) {

        appendEventToFile(context, "horoscope," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + newsId + "," + status + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("horoscope_id", newsId);
        bundle.putString("status", status);
        FirebaseAnalytics.getInstance(context).logEvent("horoscope", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("horoscope",bundle);
    }

    /**
     * Writes no file line; sends the login type and status to Firebase and Facebook, then lets
     * checkAppVersionForLogin decide whether a second Firebase event follows.
     */
    public static void logLogin(Context context, String type, String status) {
        Bundle bundle = new Bundle();
        bundle.putString("login_type", type);
        bundle.putString("status", status);
        FirebaseAnalytics.getInstance(context).logEvent("login_type", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("login_type",bundle);


        // Runs after both sends, so on version code 84 Firebase receives "login_type" first and
        // "partner_app_user_signup_login" second.
        checkAppVersionForLogin(context,type,status);
    }

    /**
     * The caller's eventName is both the first field of the file line and the Firebase event name;
     * logValueEvent(ctx, "theme", "dark") writes "theme,<user>,dark,<millis>" and sends event
     * "theme" with value "dark".
     */
    public static void logValueEvent(Context context, String eventName, String value) {
        appendEventToFile(context, eventName + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + value + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("value", value);
        FirebaseAnalytics.getInstance(context).logEvent(eventName, bundle);
    }

    /**
     * Reads the version code of this app's own package and records the signup/login event only
     * when it is exactly 84.
     */
    private static void checkAppVersionForLogin(Context context,String type,String status){
        String eventDetails = "login type = "+type
                +" status = "+status;

        // Starting at 0 means that if the package lookup throws, the check below never runs and
        // nothing extra is logged.
        int versionCode = 0;  //will store current version code

        //below method will return current version code
        try {
            PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionCode = pInfo.versionCode;

            if(versionCode == 84){ // partner app
                logPartnerAppUserSignupLogin(context);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * The value is the second field of the file line, before the user string (the reverse of
     * logBookmark's order); the Firebase event carries only user_id, so the chosen tab is recorded
     * in the file alone.
     */
    public static void logBottomNavigation(Context context, String value) {
        appendEventToFile(context, "bottom_navigation," + value + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        FirebaseAnalytics.getInstance(context).logEvent("bottom_navigation", bundle);
    }

    /**
     * The value is both the Firebase event name and the second field of the file line; the bundle
     * holds only the user id.
     */
    public static void logCricketPreference(Context context, String value) {
        appendEventToFile(context, "cricket_preference," + value + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        FirebaseAnalytics.getInstance(context).logEvent(value, bundle);
    }

    /**
     * The file gets the value wrapped in parentheses while Firebase gets it raw; "a,b" becomes
     * "favourites,(a,b),<user>,<millis>" in the file and "a,b" under key favourites.
     */
    public static void logFavourites(Context context, String value) {
        String new_value = "(" + value + ")";
        appendEventToFile(context, "favourites," + new_value + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("favourites", value);
        FirebaseAnalytics.getInstance(context).logEvent("favourites", bundle);
    }

    /**
     * The event argument is both the tag that starts the file line and the Firebase event name;
     * the team follows it as the second field.
     */
    public static void logTeamEvent(Context context, String team, String event) {
        appendEventToFile(context, event + "," + team + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("team", team);
        FirebaseAnalytics.getInstance(context).logEvent(event, bundle);
    }

    /**
     * Sends the game name to file, Firebase and Facebook under one fixed event name; the bundle is
     * shared between the two analytics calls.
     */
    public static void logGameplayGameloft(Context context, String gameName) {
        appendEventToFile(context, "game_play_gameloft," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + gameName + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("game_name", gameName);
        FirebaseAnalytics.getInstance(context).logEvent("game_play_gameloft", bundle);


        //fb log
        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("game_play_gameloft",bundle);
    }

    /**
     * Status is the literal "open" in both the file line and the bundle; the file order is tag,
     * user, "open", coupon, timestamp.
     */
    public static void logGrabOn(Context context, String coupon) {
        appendEventToFile(context, "grabon," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + "open" + "," + coupon + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("status", "open");
        bundle.putString("coupon_name", coupon);
        FirebaseAnalytics.getInstance(context).logEvent("grabon", bundle);


        //log fb event
        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("grabon",bundle);
    }

    /**
     * Same pattern as the game methods: file line with user, podcast name and timestamp, then one
     * bundle sent to Firebase and Facebook.
     */
    public static void logPodcast(Context context, String podcastName) {
        appendEventToFile(context, "podcast," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + podcastName + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("podcast_name", podcastName);
        FirebaseAnalytics.getInstance(context).logEvent("podcast", bundle);


        //fb log
        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("podcast",bundle);
    }

    /**
     * This file line has no timestamp and puts the user string last: tag, location, "true", user.
     */
    public static void logPollutionCardExtended(Context context, String location) {
        appendEventToFile(context, "pollution_card_extended," + location +","+"true"+","+ AppPreferences.getInstance(context).getString2("user_model_data"));
        Bundle bundle = new Bundle();
        bundle.putString("searched_location", location);
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("pollution_card_extended", "true");
        FirebaseAnalytics.getInstance(context).logEvent("pollution_card_extended", bundle);


        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("pollution_card_extended",bundle);
    }

    /**
     * The file line has only three fields, tag, location and user, with no timestamp.
     */
    public static void  logPollutionSearch(Context context, String location) {
        appendEventToFile(context, "pollution_search," + location + "," + AppPreferences.getInstance(context).getString2("user_model_data"));
        Bundle bundle = new Bundle();
        bundle.putString("searched_location", location);
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        FirebaseAnalytics.getInstance(context).logEvent("pollution_search", bundle);


        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("pollution_search",bundle);
    }

    /**
     * The file line holds tag, videoName, user, "open" and timestamp, but the bundle sent to both
     * analytics services carries only video_id.
     */
    public static void  logVideo(Context context, String videoName) {
        appendEventToFile(context, "video," + videoName + "," + AppPreferences.getInstance(context).getString2("user_model_data")+","+"open"+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("video_id", videoName);

        FirebaseAnalytics.getInstance(context).logEvent("video", bundle);


        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("video",bundle);
    }

    /**
     * The second argument is stored under the bundle key "cab_to" and as the second field of the
     * file line.
     */
    public static void logBookCabTo(Context context, String coupon) {
        appendEventToFile(context, "book_cab_to," + coupon + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("cab_to", coupon);
        FirebaseAnalytics.getInstance(context).logEvent("book_cab_to", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("book_cab_to",bundle);
    }

    /**
     * The whole body sits in a try whose catch does nothing, so an exception from preferences, the
     * file step or Firebase never reaches the caller; only Firebase is used, not Facebook.
     */
    public static void logClick(Context context, String event_type, String event_name) {

        try {
            appendEventToFile(context, "click," + AppPreferences.getInstance(context).getString2("user_model_data") +
                    "," + event_type + "," + event_name + "," + System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putString("event_type", event_type);
            bundle.putString("event_name", event_name);
            FirebaseAnalytics.getInstance(context).logEvent("click", bundle);
        } catch (Exception e) {

        }
    }

    /**
     * Records the location whose weather details were opened, in file, Firebase and Facebook.
     */
    public static void logWeatherDetailsClick(Context context, String location) {
        appendEventToFile(context, "weather_details_click," + location + "," + AppPreferences.getInstance(context).getString2("user_model_data")+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("location", location);
        FirebaseAnalytics.getInstance(context).logEvent("weather_details_click", bundle);


        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("weather_details_click",bundle);
    }

    /**
     * The category name goes only into the bundle; the file line holds user, newsId, status and
     * timestamp.
     */
    public static void logNews(Context context, String newsId, String newsCategoryName, String status) {
        appendEventToFile(context, "news," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + newsId +","+status+","+ System.currentTimeMillis());
        Bundle bundle = new Bundle();

        bundle.putString("news_id", newsId);
        bundle.putString("status",status);
        bundle.putString("news_category_name", newsCategoryName);
        FirebaseAnalytics.getInstance(context).logEvent("news", bundle);


        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("news",bundle);
    }

    /**
     * The last field of the file line is the caller's time string, not System.currentTimeMillis(),
     * so its format is whatever the caller passes.
     */
    public static void  logFood(Context context, String vendor, String time) {
        appendEventToFile(context, "food," + vendor + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + time);
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("time", time);
        bundle.putString("vendor", vendor);
        FirebaseAnalytics.getInstance(context).logEvent("food", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("food",bundle);
    }

    public static void  logHungama(Context context, String musicName, String musicId) {
        // Appending "" after the last comma leaves an empty final field: name "song" and id "7"
        // give "<tag>,<user>,song,7," with a trailing comma and no timestamp.
        appendEventToFile(context, "hungama," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + musicName + ","+musicId+","+"");
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("music_name", musicName);
        bundle.putString("music_id",musicId);

        FirebaseAnalytics.getInstance(context).logEvent("hungama", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("hungama",bundle);
    }

    /**
     * The cab name is stored under bundle key "cab_type" and as the second field of the file line.
     */
    public static void  logBookACab(Context context, String cab_name) {
        appendEventToFile(context, "book_a_cab," + cab_name + "," + AppPreferences.getInstance(context).getString2("user_model_data")+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("cab_type", cab_name);
        FirebaseAnalytics.getInstance(context).logEvent("book_a_cab", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("book_a_cab",bundle);
    }

    public static void logYuppTv(Context context, String name, String id) {
        // File field order is tag, "open", id, name, user, with no timestamp; the bundle names the
        // same values channel_id and channel_name.
        appendEventToFile(context, "yupptv" + ","+"open" +"," + id + "," + name + "," + AppPreferences.getInstance(context).getString2("user_model_data"));
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("status","open");
        bundle.putString("channel_id", id);
        bundle.putString("channel_name", name);
        FirebaseAnalytics.getInstance(context).logEvent("yupptv", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("yupptv",bundle);
    }

    /**
     * Sends two Firebase events: a generic "screenview" holding screen_name, and one named after
     * the screen itself holding user id and screen name.
     */
    public static void  logPageVisit(Context context, String screenName) {
        appendEventToFile(context, "page_visit," + screenName + "," + AppPreferences.getInstance(context).getString2("user_model_data") + ","+ System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", screenName);
        FirebaseAnalytics.getInstance(context).logEvent("screenview", bundle);
        {
            Bundle bundle1 = new Bundle();
            bundle1.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
            bundle1.putString("screen_name", screenName);
            FirebaseAnalytics.getInstance(context).logEvent(screenName, bundle1);
        }
    }

    /**
     * Records the from and to currency in that order in both the file line and the bundle.
     */
    public static void  logCurrencyConversion(Context context, String currencyfrom, String currencyTo) {
        appendEventToFile(context, "currency_conversion," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + currencyfrom + "," + currencyTo + ","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("cur_base_value", currencyfrom);
        bundle.putString("cur_target_value",currencyTo);
        FirebaseAnalytics.getInstance(context).logEvent("currency_conversion", bundle);
    }

    /**
     * celebType is stored under bundle key "action_type" and state under "status".
     */
    public static void  logCelebration(Context context, String celebType, String state) {
        appendEventToFile(context, "celebration," +AppPreferences.getInstance(context).getString2("user_model_data")+"," + celebType + "," + state + ","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("action_type", celebType);
        bundle.putString("status", state);
        FirebaseAnalytics.getInstance(context).logEvent("celebration", bundle);
    }
  //battery/storage/memory/phone usage/system info
    public static void  logPhoneStats(Context context, String name) {
        String user_id = AppPreferences.getInstance(context).getString2("user_model_data");
        StringBuilder sb = new StringBuilder();
        String event1 = "init";
                // Only these five exact labels map to event names; any other value, even one
                // differing only in case such as "battery", leaves event1 as "init", and the
                // guards below then skip both the file write and the Firebase event.
                switch(name){
                    case "Battery":
                        event1 = "phone_stat_battery";
                        break;
                    case "Storage":
                        event1 = "phone_stat_storage";
                        break;
                    case "Memory":
                        event1 = "phone_stat_memory";
                        break;
                    case "Phone Usage":
                        event1 = "phone_stat_phone_usage";
                        break;
                    case "System Info":
                        event1 = "phone_stat_system_info";
                        break;
                        default:
                }

            // Built even when no label matched but written only when one did; "Storage" gives
            // "phone_stats,phone_stat_storage,<user>,<millis>".
            sb.append("phone_stats").append(",").append(event1).append(",").append(user_id).append(",").append(System.currentTimeMillis());
            String data = sb.toString();
           if (!event1.equals("init"))appendEventToFile(context, data);
            Bundle bundle = new Bundle();
            bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
            if(!event1.equals("init")) FirebaseAnalytics.getInstance(context).logEvent(event1, bundle);
    }

    /**
     * The file line puts newsId before title: "daily_digest,<user>,newsId,title,status,<millis>".
     */
    public static void  logDailyDigest(Context context, String title, String newsId, String status) {
        appendEventToFile(context, "daily_digest," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + newsId + "," + title +","+ status+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("news_id", newsId);
        bundle.putString("title", title);
        bundle.putString("status", status);
        FirebaseAnalytics.getInstance(context).logEvent("daily_digest", bundle);
    }

    /**
     * The newsId argument is stored under bundle key "cricket_id"; the same bundle goes to
     * Firebase and Facebook.
     */
    public static void  logCricket(Context context, String newsId, String status) {

        appendEventToFile(context, "cricket," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + newsId + "," + status+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("cricket_id", newsId);
        bundle.putString("status", status);
        FirebaseAnalytics.getInstance(context).logEvent("cricket", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("cricket",bundle);
    }

    /**
     * The Home argument becomes bundle key "location_type" and the second field of the file line.
     */
    public static void logLocationSaving(Context context, String Home) {
        appendEventToFile(context, "location_saving," + Home + "," + AppPreferences.getInstance(context).getString2("user_model_data")+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("location_type", Home);
        FirebaseAnalytics.getInstance(context).logEvent("location_saving", bundle);
    }

    public static void  logWeatherExtended(Context context, boolean card_extended, String location) {
        // String concatenation writes the flag as "true" or "false" in the file, while putBoolean
        // below keeps it a boolean in the bundle.
        appendEventToFile(context, "weather_extended," +card_extended +","+location+","+ AppPreferences.getInstance(context).getString2("user_model_data")+","+System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putBoolean("is_CardExtended", card_extended);
        bundle.putString("location", location);
        FirebaseAnalytics.getInstance(context).logEvent("weather_extended", bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("weather_extended",bundle);
    }

    /**
     * Firebase only, with the user id in the bundle; no file line is written.
     */
    public static void  logPartnerAppOpened(Context context) {

        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        String message = "usert id from event func() = "+ AppPreferences.getInstance(context).getString2("user_model_data");

        FirebaseAnalytics.getInstance(context).logEvent("partner_app_opened", bundle);
    }

    /**
     * Same shape as logGameplayGameloft but under its own fixed event name.
     */
    public static void logGameplayGamezop(Context context, String gameName) {
        appendEventToFile(context, "game_play_gamezop," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + gameName + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("game_name", gameName);
        FirebaseAnalytics.getInstance(context).logEvent("game_play_gamezop", bundle);


        //fb log
        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("game_play_gamezop",bundle);
    }

    public static void logIxigo(Context context) {
        // The file line is fixed "open" status plus user, with no timestamp; the bundle repeats
        // status "open".
        appendEventToFile(context, "ixigo,open," + AppPreferences.getInstance(context).getString2("user_model_data"));
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("status", "open");
        FirebaseAnalytics.getInstance(context).logEvent("ixigo", bundle);


        //fb log
        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent("ixigo",bundle);
    }

    public static void  noOp(Context context, String msg,String msg2) {

    }

    /**
     * The source string picks both the tag written after "cricket," and the event name;
     * cricketModel must be non-null for every source, because its keys are read after the switch
     * regardless of source.
     */
    public static void  logCricketSeries(Context context, String source, CricketModel cricketModel) {
        String teamPlaying = null;

        StringBuilder builder = new StringBuilder();
        builder.append("cricket").append(",");


        String event = "init";

        Bundle bundle = new Bundle();
        switch (source) {
            case "cricket_series":
                builder.append("cricket_series");
                event = "cricket_series";
                break;

            // The three match sources put team_playing into the bundle as A1 key + "Vs" + B1 key,
            // so keys "<a>" and "<b>" give "<a>Vs<b>".
            case "cricket_live":
                builder.append("cricket_live");
                event = "cricket_live";
                teamPlaying = cricketModel.getA1_key() + "Vs" + cricketModel.getB1_key();
                bundle.putString("team_playing", teamPlaying);
                break;
            case "cricket_completed":
                builder.append("cricket_completed");
                event = "cricket_completed";
                teamPlaying = cricketModel.getA1_key() + "Vs" + cricketModel.getB1_key();
                bundle.putString("team_playing", teamPlaying);
                break;
            case "cricket_upcoming":
                builder.append("cricket_upcoming");
                event = "cricket_upcoming";
                teamPlaying = cricketModel.getA1_key() + "Vs" + cricketModel.getB1_key();
                bundle.putString("team_playing", teamPlaying);
                break;
            // The source "cricket_upcoming_series" is logged under the reordered name
            // "cricket_series_upcoming".
            case "cricket_upcoming_series":
                builder.append("cricket_series_upcoming");
                event= "cricket_series_upcoming";
                break;
            case "cricket_series_points":
                builder.append("cricket_series_points");
                event = "cricket_series_points";
                break;

            default:
        }



        // An unmatched source leaves nothing after "cricket,", giving "cricket,,<user>,..."; such
        // lines are built but not written, because event stays "init".
        builder.append(",")
                .append(AppPreferences.getInstance(context).getString2("user_model_data"))
                .append(",");
       // Teams go into the file line for any source when both keys are non-null, including series
       // sources whose bundle has no team_playing; if either key is null, the line goes straight
       // from user to timestamp.
       if (cricketModel.getA1_key() != null && cricketModel.getB1_key() != null) {
           builder.append(cricketModel.getA1_key() + "Vs" + cricketModel.getB1_key()).append(",");
       }

        StringBuilder   stringBuilder= builder.append(System.currentTimeMillis());

        String data = stringBuilder.toString();

        if(!event.equals("init"))appendEventToFile(context, data);
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));

        if(!event.equals("init")) FirebaseAnalytics.getInstance(context).logEvent(event, bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent(event,bundle);
    }

    public static void logMatchUpdates(Context context, boolean status) {
        // String.valueOf turns the flag into "true" or "false", the same text in the file line and
        // the status bundle entry.
        appendEventToFile(context, "match_updates," + String.valueOf(status) + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        bundle.putString("status", String.valueOf(status));
        FirebaseAnalytics.getInstance(context).logEvent("match_updates", bundle);
    }

    /**
     * The click argument is the event name for both Firebase and Facebook and the second field of
     * the file line.
     */
    public static void  logBillPay(Context context, String click) {
        appendEventToFile(context, "bill_pay," + click + "," + AppPreferences.getInstance(context).getString2("user_model_data") + "," + System.currentTimeMillis());
        Bundle bundle = new Bundle();
        bundle.putString("user_id", AppPreferences.getInstance(context).getString2("user_model_data"));
        FirebaseAnalytics.getInstance(context).logEvent(click, bundle);

        appEventsLogger = AppEventsLogger.newLogger(context);
        appEventsLogger.logEvent(click,bundle);
    }


    /**
     * Sends an empty bundle to Firebase only; checkAppVersionForLogin calls it when the version
     * code is 84, and it is also public for direct calls.
     */
    public static void  logPartnerAppUserSignupLogin(Context context) {

        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(context).logEvent("partner_app_user_signup_login", bundle);
    }
}
