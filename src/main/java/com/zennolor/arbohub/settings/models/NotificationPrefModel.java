/*
 * Snapshot of the user's notification choices, read once from app preferences when the object is
 * constructed. There is one public boolean per topic plus one for notification sound. The class
 * itself writes nothing back to preferences, so later preference changes need a new instance.
 */
package com.zennolor.arbohub.settings.models;

import android.content.Context;

import com.zennolor.arbohub.common.util.AppPreferences;

public class NotificationPrefModel {

    public boolean horoscope;

    public boolean dd;

    public boolean regularnews;

    public boolean breakingnews;

    public boolean weather;

    public boolean cricketgeneral;

    public boolean games;

    public boolean livetv;

    public boolean topvideos;

    public boolean examschedule;

    public boolean bookmyshow;

    public boolean shoponline;

    public boolean ecomdeals;

    public boolean festival;

    public boolean sound;

    public boolean cabbooking;

    /**
     * Each topic flag comes from isSubscribed with its preference key. Some keys differ from the
     * field names, e.g. dd reads "daily_digest" and cabbooking reads "cab_booking".
     */
    public NotificationPrefModel(Context context){
        AppPreferences appPreferences = AppPreferences.getInstance(context);
        horoscope = appPreferences.isSubscribed(context, "horoscope");
        dd = appPreferences.isSubscribed(context, "daily_digest");
        regularnews = appPreferences.isSubscribed(context, "regular_news");
        breakingnews = appPreferences.isSubscribed(context, "breaking_news");
        weather = appPreferences.isSubscribed(context, "weather");
        cricketgeneral = appPreferences.isSubscribed(context, "cricket_general");
        games = appPreferences.isSubscribed(context, "games");
        livetv = appPreferences.isSubscribed(context, "livetv");
        topvideos = appPreferences.isSubscribed(context, "topvideos");
        examschedule = appPreferences.isSubscribed(context, "examschedule");
        bookmyshow = appPreferences.isSubscribed(context, "bookmyshow");
        shoponline = appPreferences.isSubscribed(context, "shoponline");
        ecomdeals = appPreferences.isSubscribed(context, "ecomdeals");
        festival = appPreferences.isSubscribed(context, "festival");
        // Sound is not a subscription: it is true only when enable_sound_for_notification is
        // stored as exactly "yes", and any other value gives false.
        sound = appPreferences.isValueEqual("enable_sound_for_notification","yes");
        cabbooking = appPreferences.isSubscribed(context, "cab_booking");
    }
}
