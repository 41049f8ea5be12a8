/*
 * Turns push payloads, which are string key/value maps, into system notifications or in-app sync
 * broadcasts. handleNotification is the entry point. It filters by language, logs receipt, may
 * switch the locale, then sends cricket pushes to their own route and every other subscribed type
 * to a per-type method. Each per-type method builds a back stack of screens with home at the
 * bottom, wraps it in a one-shot PendingIntent and hands it to a shared poster:
 * showImageNotification, showNewsNotification or showMusicNotification. Weather pushes instead go
 * through asynchronous callbacks that end in showTextNotification, and every non-cricket payload
 * is also forwarded to handleSyncNotification.
 */
package com.zennolor.arbohub.common.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;
import android.support.v4.app.NotificationManagerCompat;
import android.support.v4.app.TaskStackBuilder;
import android.widget.RemoteViews;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennolor.arbohub.NewHoroscope.ui.HoroscopeDetailActivity;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.ApiClientFactory;
import com.zennolor.arbohub.common.service.NotificationIntentService;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.ui.WebViewActivity;
import com.zennolor.arbohub.cricket.ui.CricketTabsActivity;
import com.zennolor.arbohub.cricket.ui.ScoreCardActivity;
import com.zennolor.arbohub.dailydigest.DailyDigestActivity;
import com.zennolor.arbohub.exams.ui.activity.ExamNameListActivity;
import com.zennolor.arbohub.exams.ui.model.ExamDataItemModel;
import com.zennolor.arbohub.festival.ui.activity.FestivalActivity;
import com.zennolor.arbohub.festival.ui.model.FestivalDataItemModel;
import com.zennolor.arbohub.gameloft.ui.activity.GameLoftListingActivity;
import com.zennolor.arbohub.gamezop.ui.activity.GamezopListActivity;
import com.zennolor.arbohub.grabon.ui.activity.GrabonTabsActivity;
import com.zennolor.arbohub.homeofficelocation.ui.activity.LocationMapActivity;
import com.zennolor.arbohub.horoscope.Utils.SignData;
import com.zennolor.arbohub.horoscope.ui.HoroscopeActivity;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;
import com.zennolor.arbohub.hungama.ui.activity.HungamaTabsActivity;
import com.zennolor.arbohub.livetv.ui.LiveTvActivity;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.newsfeed.MainActivity;
import com.zennolor.arbohub.onefeed.OneFeedActivity;
import com.zennolor.arbohub.podcasts.ui.activity.PodcastListingActivity;
import com.zennolor.arbohub.pricee.ui.activity.PriceeSearchActivity;
import com.zennolor.arbohub.topvideos.ui.TopVideoActivity;

import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * getInstance keeps a single instance in a static field, and the private constructor means no
 * other instance can be created.
 */
public class NotificationHelper {

    /**
     * Comes from the first getInstance call and is used for every system service, resource and
     * intent afterwards; the weather callbacks also read it directly to start their lookups.
     */
    Context context;
    /**
     * Assigned only by getInstance through setPreferences, so it is set before handleNotification
     * or any show method can read it; none of them check it for null.
     */
    AppPreferences preferences;
    private static NotificationHelper instance;

    private NotificationHelper(Context context) {
        new Gson();
        this.context = context;
    }

    /**
     * Builds the music notification from custom layouts: a compact view with icon, title, body and
     * time, plus an expanded view only when a picture was decoded. It posts under the fixed id 0,
     * so it replaces any earlier music or news notification from this class.
     */
    private void showMusicNotification(Bitmap bitmap, Map<String, String> map, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setContentIntent(pendingIntent);
        builder.setTicker("Music");
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setAutoCancel(true);
        builder.setPriority(1);
        builder.setChannelId("arbohub");
        // The notification object is built first, and its contentView and bigContentView are
        // replaced below; those assignments change this same object before it is posted.
        Notification notification = builder.build();
        RemoteViews smallView = new RemoteViews(this.context.getPackageName(), R.layout.music_notification_small);
        Bitmap image;
        // Without a title no image is fetched and the compact layout is posted with no text filled
        // in; image stays null, so the expanded view is dropped below.
        if (map.containsKey("title") && !map.get("title").isEmpty()) {
            image = null;
            try {
                // A value ending in "/" is treated like a missing image, so the launcher icon is
                // shown instead of attempting a download.
                if (map.containsKey("image") && !map.get("image").isEmpty() && !map.get("image").endsWith("/")) {
                    // The download runs on the calling thread. If connecting or reading throws,
                    // the catch below leaves image null and iv_icon unset; the title, body and
                    // time are still filled after the catch.
                    try (InputStream in = ApiClientFactory.url(map.get("image")).openConnection().getInputStream()) {
                        image = BitmapFactory.decodeStream(in);
                    }
                    smallView.setImageViewBitmap(R.id.iv_icon, image);
                } else {
                    smallView.setImageViewResource(R.id.iv_icon, R.mipmap.ic_launcher);
                    image = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            smallView.setTextViewText(R.id.tv_title, map.get("title"));
            if (map.containsKey("body") && !map.get("body").isEmpty()) {
                smallView.setTextViewText(R.id.tv_desc, map.get("body"));
            }

            smallView.setTextViewText(R.id.tv_time, DateTimeUtils.getCurrentTimeString());
        } else {
            image = null;
        }

        notification.contentView = smallView;
        RemoteViews bigView = new RemoteViews(this.context.getPackageName(), R.layout.music_notification_big);
        notification.bigContentView = bigView;
        // The expanded view is kept only when a bitmap was decoded; setting bigContentView to null
        // leaves only the compact view.
        if (image != null && map.containsKey("title") && !map.get("title").isEmpty()) {
            if (map.containsKey("image") && !map.get("image").isEmpty()) {
                bigView.setImageViewBitmap(R.id.iv_article, image);
            }

            bigView.setTextViewText(R.id.tv_title, map.get("title"));
            if (map.containsKey("body") && !map.get("body").isEmpty()) {
                bigView.setTextViewText(R.id.tv_desc, map.get("body"));
            }

            bigView.setTextViewText(R.id.tv_time, DateTimeUtils.getCurrentTimeString());
            notification.bigContentView = bigView;
        } else {
            notification.bigContentView = null;
        }

        NotificationManager manager;
        // On API 26 and later a channel must exist before posting. Creating "arbohub" again when
        // it already exists does not change the importance it was first created with; 3 is
        // IMPORTANCE_DEFAULT.
        if (Build.VERSION.SDK_INT >= 26) {
            String appName = this.context.getString(R.string.app_name);
            manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("arbohub", "arbohub", 3);
            channel.setDescription(appName);
            manager.createNotificationChannel(channel);
        } else {
            manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        manager.notify(0, notification);
    }

    /**
     * Shared poster for most types. The bitmap is the section's large icon, "title" and "body"
     * fill the text, and an optional "image" URL becomes a big-picture style. Any failure outside
     * the inner try blocks reaches the outer catch, which prints the trace and posts nothing.
     */
    private void showImageNotification(Bitmap bitmap, Map<String, String> map, PendingIntent pendingIntent) {
        try {
            NotificationManager manager;
            if (Build.VERSION.SDK_INT >= 26) {
                String appName = this.context.getString(R.string.app_name);
                manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel("arbohub", "arbohub", 3);
                channel.setDescription(appName);
                manager.createNotificationChannel(channel);
            } else {
                manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            boolean imageLoaded = false;
            try {
                // Any exception from building the URL, connecting or decoding is swallowed below,
                // so imageLoaded stays false and the text style is used.
                if (map.containsKey("image")) {
                    try (InputStream in = ApiClientFactory.url(map.get("image")).openConnection().getInputStream()) {
                        Bitmap picture = BitmapFactory.decodeStream(in);
                        pictureStyle.bigPicture(picture);
                        // A null bigLargeIcon hides the large icon while the notification is
                        // expanded, leaving only the picture.
                        pictureStyle.bigLargeIcon(null);
                        imageLoaded = picture != null;
                    }
                }

            } catch (Exception e) {
                // without a picture the text style is used
            }

            // Type 2 is RingtoneManager.TYPE_NOTIFICATION, the default notification sound.
            Uri soundUri = RingtoneManager.getDefaultUri(2);
            // Keeps the low 8 bits of the clock, giving an id from 0 to 255. For example, 1000 &
            // 0xff is 232. Two fallback posts whose times share the low byte get the same id, and
            // the later one replaces the earlier.
            int fallbackId = (int)(System.currentTimeMillis() & 0xffL);
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this.context);
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "arbohub");
            builder.setSmallIcon(R.mipmap.ic_notification);
            builder.setLargeIcon(bitmap);
            builder.setContentTitle(map.get("title"));
            builder.setContentText((CharSequence)map.get("body"));
            builder.setPriority(1);
            builder.setAutoCancel(true);
            builder.setChannelId("arbohub");
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(map.get("body"));
            builder.setStyle(textStyle);
            builder.setColor(this.context.getResources().getColor(R.color.colorPrimary));
            builder.setContentIntent(pendingIntent);
            // Sound is added unless the stored value of this preference equals "no".
            if (!this.preferences.isValueEqual("enable_sound_for_notification", "no")) {
                builder.setSound(soundUri);
            }

            // The picture style needs the key, a non-empty value and a decoded bitmap. If any of
            // these is missing, the body is shown as expandable text.
            if (map.containsKey("image") && !map.get("image").isEmpty() && imageLoaded) {
                builder.setStyle(pictureStyle);
            } else {
                NotificationCompat.BigTextStyle fallbackStyle = new NotificationCompat.BigTextStyle();
                fallbackStyle.bigText(map.get("body"));
                builder.setStyle(fallbackStyle);
            }

            // A numeric "notification_key" lets a later push with the same key replace this one. A
            // key such as "abc" makes parseInt throw, and the catch posts under the 0 to 255
            // fallback id instead.
            try {
                if (map.containsKey("notification_key")) {
                    managerCompat.notify(Integer.parseInt(map.get("notification_key")), builder.build());
                } else {
                    managerCompat.notify(fallbackId, builder.build());
                }
            } catch (Exception e) {
                managerCompat.notify(fallbackId, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts nothing when the cricket setting is "off", in any case. A notification_type of "basic"
     * goes to the standard poster, and any other value gets the score notification that is updated
     * by key.
     */
    private void routeCricketNotification(Map<String, String> map) {
        if (!this.preferences.getString2("cric_notification_status").equalsIgnoreCase("off")) {
            if (map.get("notification_type").equalsIgnoreCase("basic")) {
                this.showCricketBasicNotification(map);
            } else {
                this.showCricketScoreNotification(map);
            }
        }

    }

    /**
     * Builds the list [target, home] and reverses it to [home, target]. getActivities starts them
     * in that order, so the target screen opens on top and back returns to home. Most types below
     * follow the same pattern.
     */
    private void showEcomDealsNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, GrabonTabsActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        // Casting the current time to int gives a request code that differs from one call to the
        // next, so each call gets its own PendingIntent; 1073741824 is
        // PendingIntent.FLAG_ONE_SHOT, so the intent can be sent only once.
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_coupons);
        this.showImageNotification(icon, map, pendingIntent);
    }

    private void showExamNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, ExamNameListActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_exam_schedules);
        AppPreferences prefs = AppPreferences.getInstance(this.context);
        HashMap reminders = new HashMap();
        // Stored reminders are JSON keyed by exam id. A push is shown only if its "examid" is one
        // of those keys, so pushes for exams without a saved reminder are dropped silently.
        Type reminderType = (new TypeToken<HashMap<String, List<ExamDataItemModel>>>() {}).getType();
        // Gson returns null for null input, and the check below treats null as having no
        // reminders.
        reminders = (HashMap)new Gson().fromJson(prefs.getString2("exam_reminders"), reminderType);
        if (reminders != null && reminders.containsKey(map.get("examid"))) {
            this.showImageNotification(icon, map, pendingIntent);
        }

    }

    /**
     * The festival screen receives the push's image URL and body, serialized as a
     * FestivalDataItemModel JSON string under "festival_data".
     */
    private void showFestivalNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        Intent festivalIntent = new Intent(this.context, FestivalActivity.class);
        FestivalDataItemModel festival = new FestivalDataItemModel();
        festival.setFull_image(map.get("image"));
        festival.setMessage(map.get("body"));
        festivalIntent.putExtra("festival_data", new Gson().toJson(festival));
        intents.add(festivalIntent);
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_celebration_new);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * Only the "navigate" values GameZop and GameLoft, compared ignoring case, produce a
     * notification; any other value, or no "navigate" key, posts nothing.
     */
    private void showGamesNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        if (map.containsKey("navigate")) {
            if (map.get("navigate").equalsIgnoreCase("GameZop")) {
                intents.add(new Intent(this.context, GamezopListActivity.class));
                intents.add(new Intent(this.context, HomeActivity.class));
                Collections.reverse(intents);
                PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
                Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_game_new);
                this.showImageNotification(icon, map, pendingIntent);
            } else if (map.get("navigate").equalsIgnoreCase("GameLoft")) {
                intents.add(new Intent(this.context, GameLoftListingActivity.class));
                intents.add(new Intent(this.context, HomeActivity.class));
                Collections.reverse(intents);
                PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
                Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_game_new);
                this.showImageNotification(icon, map, pendingIntent);
            }
        }

    }

    /**
     * With a non-empty "link", the stack reverses to home, tabs, then web view on top; without
     * one, it is home then tabs. It posts through the custom music layout. If "section" is absent
     * while a link is present, equals throws, the catch prints the trace and nothing is posted.
     */
    private void showHungamaNotification(Map<String, String> map) {
        try {
            ArrayList intents = new ArrayList();
            if (map.get("link") != null && !map.get("link").isEmpty()) {
                // Appends a query string after "?" to the pushed link, made of fixed parameters
                // and the device name.
                String query = "?client=dt&utm_source=Panasonic&utm_campaign=Arbohub&utm_medium=" + BaseActivity.getDeviceName();
                query = map.get("link") + query;
                Intent webIntent = new Intent(this.context, NewWebviewActivity.class);
                // The web view "type" comes from the section: "video" and "news" get their own
                // values, and any other section gets plain "hungama".
                if (map.get("section").equals("video")) {
                    webIntent.putExtra("type", "hungama-video");
                } else if (map.get("section").equals("news")) {
                    webIntent.putExtra("type", "hungama-gossip");
                } else {
                    webIntent.putExtra("type", "hungama");
                }

                webIntent.putExtra("section", map.get("section"));
                webIntent.putExtra("url", query);
                intents.add(webIntent);
            }

            Intent tabsIntent = new Intent(this.context, HungamaTabsActivity.class);
            tabsIntent.putExtra("section", map.get("section"));
            intents.add(tabsIntent);
            intents.add(new Intent(this.context, HomeActivity.class));
            Collections.reverse(intents);
            PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
            Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_music);
            this.showMusicNotification(icon, map, pendingIntent);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Opens live TV over home and shows it through the shared poster with the live TV icon.
     */
    private void showLiveTvNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, LiveTvActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_live_tv);
        this.showImageNotification(icon, map, pendingIntent);
    }

    private void showOneFeedNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, OneFeedActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_news);
        this.showImageNotification(icon, map, pendingIntent);
    }

    private void showPodcastNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, PodcastListingActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_compare_price);
        this.showImageNotification(icon, map, pendingIntent);
    }

    private void showShopOnlineNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, PriceeSearchActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_compare_price);
        this.showImageNotification(icon, map, pendingIntent);
    }

    // Data-sync pushes are forwarded as local broadcasts
    private void handleSyncNotification(Map<String, String> map) {
        // No action is set yet. An action is added only for a recognised type, and only then is
        // the broadcast sent.
        Intent intent = new Intent();
        // setPackage limits delivery to receivers inside this app's own package.
        intent.setPackage(this.context.getPackageName());
        String type = map.get("type");
        // A message without "type" sends nothing, and unrecognised types send nothing.
        switch(type == null ? "" : type) {
            case "event_log_sync":
                intent.setAction("com.arbohub.sync.event.logs");
                this.context.sendBroadcast(intent);
                break;
            case "daily_digest_sync":
                intent.setAction("com.arbohub.daily_digest_sync");
                this.context.sendBroadcast(intent);
                break;
            case "news_feed_sync":
                intent.setAction("com.arbohub.news_feed.sync");
                this.context.sendBroadcast(intent);
                break;
            case "horoscope_sync":
                intent.setAction("com.arbohub.horoscope_sync");
                this.context.sendBroadcast(intent);
                break;
            case "order_sync":
                intent.setAction("com.arbohub.order.sync");
                this.context.sendBroadcast(intent);
                break;
            case "configuration_sync":
                intent.setAction("com.arbohub.configuration.sync");
                this.context.sendBroadcast(intent);
                break;
            case "cities_sync":
                intent.setAction("com.arbohub.cities.sync");
                this.context.sendBroadcast(intent);
                break;
            case "daily_data_sync":
                intent.setAction("com.arbohub.daily_data.sync");
                this.context.sendBroadcast(intent);
                break;
            case "regex_sync":
                intent.setAction("com.arbohub.regex.sync");
                this.context.sendBroadcast(intent);
                break;
            case "uber_token_sync":
                intent.setAction("com.arbohub.uber.sync");
                this.context.sendBroadcast(intent);
                break;
            default:
                break;
        }

    }

    private void showTopVideosNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, TopVideoActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_top_videos);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * Posts nothing directly. It starts the pollution lookup, and the callback chain fills the
     * body template and calls showTextNotification. The back stack holds only home, so reversing
     * this one-element list changes nothing.
     */
    private void showWeatherNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_pollution);
        AppPreferences prefs = AppPreferences.getInstance(this.context);
        String city = prefs.getString2("user_city");
        // The body is a template. The callbacks replace "{city_name}" with the saved "user_city"
        // and fill "{high_temp}", "{low_temp}" and "{aqi}".
        String template = map.get("body");
        String location = prefs.getString2("user_current_lattitude");
        // The location is passed as latitude and longitude joined by ";", for example
        // "28.61;77.20".
        location = location + ";" + prefs.getString2("user_current_longitude");
        WeatherHelper.fetchPollutionData(location, this.context, new PollutionWeatherCallback(this, template, city, icon, map, pendingIntent));
    }

    /**
     * Posts a live score under the numeric "notification_key", so each update for the same key
     * replaces the previous score. A missing or non-numeric key posts under a clock-based id
     * instead.
     */
    private void showCricketScoreNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        Intent scoreIntent = new Intent(this.context, ScoreCardActivity.class);
        scoreIntent.putExtra("from", "notification");
        scoreIntent.putExtra("key", map.get("matchid"));
        scoreIntent.putExtra("notification_key", map.get("notification_key"));
        intents.add(scoreIntent);
        Intent homeIntent = new Intent(this.context, HomeActivity.class);
        // 32768 is Intent.FLAG_ACTIVITY_CLEAR_TASK, so opening the notification clears the
        // existing task before home and the score card start.
        homeIntent.addFlags(32768);
        intents.add(homeIntent);
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_cricket_noti);
        RingtoneManager.getDefaultUri(2);
        System.currentTimeMillis();
        NotificationManager manager;
        if (Build.VERSION.SDK_INT >= 26) {
            String appName = this.context.getString(R.string.app_name);
            manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Importance 2 is IMPORTANCE_LOW, but it applies only if this call is the one that
            // creates "arbohub"; if the channel already exists, it keeps its first importance.
            NotificationChannel channel = new NotificationChannel("arbohub", "arbohub", 2);
            channel.setDescription(appName);
            manager.createNotificationChannel(channel);
        } else {
            manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        // The "Disable Alerts" action opens the score card with "disable" set to "true", plus the
        // push's topic and the match key. These extras are how that tap differs from the content
        // intent.
        Intent disableIntent = new Intent(this.context, ScoreCardActivity.class);
        disableIntent.putExtra("disable", "true");
        disableIntent.putExtra("notification_key", map.get("notification_key"));
        disableIntent.putExtra("from", "notification");
        disableIntent.putExtra("topic", map.get("topic"));
        disableIntent.putExtra("key", map.get("matchid"));
        // Flags 0 and a request code taken from the clock give each posted score its own action
        // intent.
        PendingIntent disablePendingIntent = PendingIntent.getActivity(this.context, (int)System.currentTimeMillis(), disableIntent, 0);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setLargeIcon(icon);
        builder.setContentTitle(map.get("title"));
        builder.setContentText((CharSequence)map.get("body"));
        // Auto-cancel is off, so tapping leaves the score in the shade until it is dismissed or
        // replaced by a later update with the same key.
        builder.setAutoCancel(false);
        NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
        textStyle.bigText(map.get("body"));
        builder.setStyle(textStyle);
        builder.setPriority(1);
        builder.setOngoing(false);
        builder.setChannelId("arbohub");
        builder.addAction(R.drawable.ic_close_noti, "Disable Alerts", disablePendingIntent);
        builder.setColor(this.context.getResources().getColor(R.color.colorPrimary));
        builder.setContentIntent(pendingIntent);
        try {
            manager.notify(Integer.parseInt(map.get("notification_key")), builder.build());
        } catch (NumberFormatException e) {
            manager.notify((int)(System.currentTimeMillis() & 0xffL), builder.build());
        }
    }

    /**
     * Uses the same home and score-card stack as the score notification, without the notification
     * key, and posts through the shared showImageNotification.
     */
    private void showCricketBasicNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        Intent scoreIntent = new Intent(this.context, ScoreCardActivity.class);
        scoreIntent.putExtra("from", "notification");
        scoreIntent.putExtra("key", map.get("matchid"));
        intents.add(scoreIntent);
        Intent homeIntent = new Intent(this.context, HomeActivity.class);
        homeIntent.addFlags(32768);
        intents.add(homeIntent);
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_cricket_noti);
        this.showImageNotification(icon, map, pendingIntent);
    }

    private void showBreakingNewsNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        // With a "web_link", the article opens in the web view on top of the news feed and home;
        // without one, a tap opens the news feed over home. 268435456 below is
        // Intent.FLAG_ACTIVITY_NEW_TASK.
        if (map.get("web_link") != null && !map.get("web_link").isEmpty()) {
            Intent webIntent = new Intent(this.context, NewWebviewActivity.class);
            webIntent.addFlags(268435456);
            webIntent.putExtra("type", "news_notification");
            Article article = new Article();
            article.title = map.get("title");
            article.link = map.get("web_link");
            webIntent.putExtra("article", article);
            intents.add(webIntent);
        }

        intents.add(new Intent(this.context, MainActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_news);
        // Breaking news uses the custom news layout, which adds a share button when a picture
        // loads.
        this.showNewsNotification(icon, map, pendingIntent);
    }

    private void showDailyDigestNotification(Map<String, String> map) {
        // The PendingIntent lists home, which clears the task, followed by the digest screen, so
        // the digest opens over a fresh home. The "notification_id" extra is the literal 1, not an
        // id taken from the push.
        Intent digestIntent = new Intent(this.context, DailyDigestActivity.class);
        digestIntent.putExtra("from", "notification");
        digestIntent.putExtra("notification_id", 1);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntent(digestIntent);
        Intent homeIntent = new Intent(this.context, HomeActivity.class);
        homeIntent.addFlags(32768);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, 0, new Intent[]{homeIntent, digestIntent}, 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_dd);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * With no saved sun sign the tap opens the sign selection screen. Otherwise it opens the
     * detail screen, with the full sign list from SignData in a bundle under "ARRAYLIST".
     */
    private void showHoroscopeNotification(Map<String, String> map) {
        Intent horoscopeIntent = new Intent(this.context, HoroscopeActivity.class);
        if (this.preferences.getString2("user_selected_sunsign").equalsIgnoreCase("")) {
            horoscopeIntent = new Intent(this.context, HoroscopeSelectionActivity.class);
        } else {
            horoscopeIntent = new Intent(this.context, HoroscopeDetailActivity.class);
            Bundle bundle = new Bundle();
            bundle.putSerializable("ARRAYLIST", SignData.buildSignData());
            horoscopeIntent.putExtra("BUNDLE", bundle);
        }

        horoscopeIntent.putExtra("from", "notification");
        horoscopeIntent.putExtra("notification_id", 2);
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(this.context);
        stackBuilder.addParentStack(HomeActivity.class);
        stackBuilder.addNextIntent(horoscopeIntent);
        Intent homeIntent = new Intent(this.context, HomeActivity.class);
        homeIntent.addFlags(32768);
        // The request code is the same fixed 0 as the daily digest. getActivities keys on the last
        // intent, and that intent targets a different screen here, so the two PendingIntents stay
        // distinct.
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, 0, new Intent[]{homeIntent, horoscopeIntent}, 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_astro);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * With a "web_link", the link opens in WebViewActivity over the news feed and home. The push's
     * "source" becomes the "Mode" extra and its "notification_id" is passed along.
     */
    private void showRegularNewsNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        if (map.get("web_link") != null && !map.get("web_link").isEmpty()) {
            Intent webIntent = new Intent(this.context, WebViewActivity.class);
            webIntent.addFlags(268435456);
            webIntent.putExtra("url", map.get("web_link"));
            webIntent.putExtra("Mode", map.get("source"));
            webIntent.putExtra("from", "notification");
            webIntent.putExtra("notification_id", map.get("notification_id"));
            // This second "from" overwrites the earlier one, so the web view receives
            // "NotificationNews".
            webIntent.putExtra("from", "NotificationNews");
            Article article = new Article();
            article.title = map.get("title");
            article.link = map.get("web_link");
            webIntent.putExtra("article", article);
            intents.add(webIntent);
        }

        intents.add(new Intent(this.context, MainActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_news);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * Creates the instance only on the first call, keeping that call's context and loading
     * AppPreferences from it. Later calls return the same object and ignore their context
     * argument.
     */
    public static NotificationHelper getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationHelper(context);
            instance.setPreferences(AppPreferences.getInstance(context));
        }

        return instance;
    }

    private void setPreferences(AppPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Builds the news notification from custom layouts. The compact view is always set; the
     * expanded view with picture, title, time and a share button is kept only when the image
     * decodes. It posts under id 0, the same id as the music notification, so one replaces the
     * other.
     */
    private void showNewsNotification(Bitmap bitmap, Map<String, String> map, PendingIntent pendingIntent) {
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context);
        builder.setContentIntent(pendingIntent);
        builder.setTicker("Breaking NewsVideoCategory");
        builder.setSmallIcon(R.mipmap.ic_notification);
        builder.setAutoCancel(true);
        builder.setPriority(1);
        builder.setChannelId("arbohub");
        Notification notification = builder.build();
        RemoteViews smallView = new RemoteViews(this.context.getPackageName(), R.layout.news_notification_small);
        Bitmap image;
        if (map.containsKey("title") && !map.get("title").isEmpty()) {
            image = null;
            try {
                // Unlike the music version, a value ending in "/" is still fetched.
                if (map.containsKey("image") && !map.get("image").isEmpty()) {
                    try (InputStream in = ApiClientFactory.url(map.get("image")).openConnection().getInputStream()) {
                        image = BitmapFactory.decodeStream(in);
                    }
                    smallView.setImageViewBitmap(R.id.iv_icon, image);
                } else {
                    smallView.setImageViewResource(R.id.iv_icon, R.mipmap.ic_launcher);
                    image = null;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            smallView.setTextViewText(R.id.tv_title, map.get("title"));
            smallView.setTextViewText(R.id.tv_time, DateTimeUtils.getCurrentTimeString());
        } else {
            image = null;
        }

        notification.contentView = smallView;
        RemoteViews bigView = new RemoteViews(this.context.getPackageName(), R.layout.news_notification_big);
        notification.bigContentView = bigView;
        if (image != null) {
            bigView.setImageViewBitmap(R.id.iv_article, image);
            bigView.setTextViewText(R.id.tv_title, map.get("title"));
            bigView.setTextViewText(R.id.tv_time, DateTimeUtils.getCurrentTimeString());
            // The share button starts NotificationIntentService with action "news_share" and the
            // article title and link. Request code 0 with FLAG_UPDATE_CURRENT makes each new news
            // notification overwrite the extras of the previous share intent.
            Intent shareIntent = new Intent(this.context, NotificationIntentService.class);
            shareIntent.setAction("news_share");
            shareIntent.putExtra("article_title", map.get("title"));
            shareIntent.putExtra("article_link", map.get("web_link"));
            bigView.setOnClickPendingIntent(R.id.ll_share, PendingIntent.getService(this.context, 0, shareIntent, PendingIntent.FLAG_UPDATE_CURRENT));
            notification.bigContentView = bigView;
        } else {
            notification.bigContentView = null;
        }

        NotificationManager manager;
        if (Build.VERSION.SDK_INT >= 26) {
            String appName = this.context.getString(R.string.app_name);
            manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("arbohub", "arbohub", 3);
            channel.setDescription(appName);
            manager.createNotificationChannel(channel);
        } else {
            manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        manager.notify(0, notification);
    }

    /**
     * The "navigate" value is passed unchanged as the "to" extra of the cricket tabs screen.
     */
    private void showCricketGeneralNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        Intent cricketIntent = new Intent(this.context, CricketTabsActivity.class);
        cricketIntent.putExtra("to", map.get("navigate"));
        intents.add(cricketIntent);
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.cricket);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * Opens the location map over home, with the cab icon, through the shared poster.
     */
    private void showCabBookingNotification(Map<String, String> map) {
        ArrayList intents = new ArrayList();
        intents.add(new Intent(this.context, LocationMapActivity.class));
        intents.add(new Intent(this.context, HomeActivity.class));
        Collections.reverse(intents);
        PendingIntent pendingIntent = PendingIntent.getActivities(this.context, (int)System.currentTimeMillis(), (Intent[])intents.toArray(new Intent[intents.size()]), 1073741824);
        Bitmap icon = BitmapFactory.decodeResource(this.context.getResources(), R.drawable.ic_cab_new);
        this.showImageNotification(icon, map, pendingIntent);
    }

    /**
     * Display runs only when "language" is present and either equals the saved language
     * abbreviation, ignoring case, or no language is saved. For example, a saved "en" drops a push
     * whose language is "hi". The sync step at the end runs whether or not this check passes.
     */
    public void handleNotification(Map<String, String> map) {
        if (map.containsKey("language") && (this.preferences.getString2("pref_lang_selected_abrivated").equalsIgnoreCase(map.get("language")) || this.preferences.getString2("pref_lang_selected_abrivated").equalsIgnoreCase(""))) {
            // Receipt is logged only for pushes that passed the language filter.
            EventLogger.logNotification(this.context, map.get("notification_id"), map.get("type"), "notification_received");
            (new TypeToken<ArrayList<String>>() {}).getType();
            // The temporary language choice switches resources to "hi" or "en_US" before any text
            // is built; any other value leaves the locale as it is.
            if (this.preferences.getString2("temp_pref_lang_selected") != null && !this.preferences.getString2("temp_pref_lang_selected").isEmpty() && this.preferences.getString2("temp_pref_lang_selected").equalsIgnoreCase(this.context.getResources().getString(R.string.hindi))) {
                this.setLanguage("hi");
            } else if (this.preferences.getString2("temp_pref_lang_selected").equalsIgnoreCase(this.context.getResources().getString(R.string.english))) {
                this.setLanguage("en_US");
            }

            // Cricket pushes have no entry in the subscribed list; routeCricketNotification checks
            // the cricket setting itself.
            if (map.containsKey("type") && map.get("type").equalsIgnoreCase("cricket")) {
                this.routeCricketNotification(map);
            } else if (this.preferences.isSubscribed(this.context, map.get("type"))) {
                String type = map.get("type");
                switch(type) {
                    case "horoscope":
                        this.showHoroscopeNotification(map);
                        break;
                    case "daily_digest":
                        this.showDailyDigestNotification(map);
                        break;
                    case "regular_news":
                        this.showRegularNewsNotification(map);
                        break;
                    case "breaking_news":
                        this.showBreakingNewsNotification(map);
                        break;
                    case "cab_booking":
                        this.showCabBookingNotification(map);
                        break;
                    case "ecomdeals":
                        this.showEcomDealsNotification(map);
                        break;
                    case "shoponline":
                        this.showShopOnlineNotification(map);
                        break;
                    case "examschedule":
                        this.showExamNotification(map);
                        break;
                    case "topvideos":
                        this.showTopVideosNotification(map);
                        break;
                    case "livetv":
                        this.showLiveTvNotification(map);
                        break;
                    case "games":
                        this.showGamesNotification(map);
                        break;
                    case "cricket_general":
                        this.showCricketGeneralNotification(map);
                        break;
                    case "weather":
                        this.showWeatherNotification(map);
                        break;
                    case "festival":
                        this.showFestivalNotification(map);
                        break;
                    case "podcast":
                        this.showPodcastNotification(map);
                        break;
                    case "hungama":
                        this.showHungamaNotification(map);
                        break;
                    case "onefeed":
                        this.showOneFeedNotification(map);
                        break;
                    case "bookmyshow":
                    default:
                        break;
                }
            }
        }

        // Cricket pushes are routed only above, after the language check. Every other message,
        // including ones already shown, goes through the sync handler.
        if (!(map.containsKey("type") && map.get("type").equalsIgnoreCase("cricket"))) {
            this.handleSyncNotification(map);
        }

    }

    // Shows a notification whose text was built from the weather and pollution data
    final void showTextNotification(String text, Bitmap bitmap, Map<String, String> map, PendingIntent pendingIntent) {
        // Works like showImageNotification, except that the given text replaces "body" for both
        // the content and the expanded text; posting ids and the picture fallback follow the same
        // rules.
        try {
            NotificationManager manager;
            if (Build.VERSION.SDK_INT >= 26) {
                String appName = this.context.getString(R.string.app_name);
                manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
                NotificationChannel channel = new NotificationChannel("arbohub", "arbohub", 3);
                channel.setDescription(appName);
                manager.createNotificationChannel(channel);
            } else {
                manager = (NotificationManager)this.context.getSystemService(Context.NOTIFICATION_SERVICE);
            }

            NotificationCompat.BigPictureStyle pictureStyle = new NotificationCompat.BigPictureStyle();
            boolean imageLoaded = false;
            try {
                // Unlike showImageNotification, an empty "image" value is still passed to the
                // download; only a decoded bitmap sets imageLoaded.
                if (map.containsKey("image")) {
                    try (InputStream in = ApiClientFactory.url(map.get("image")).openConnection().getInputStream()) {
                        Bitmap picture = BitmapFactory.decodeStream(in);
                        pictureStyle.bigPicture(picture);
                        pictureStyle.bigLargeIcon(null);
                        imageLoaded = picture != null;
                    }
                }

            } catch (Exception e) {
                // without a picture the text style is used
            }

            Uri soundUri = RingtoneManager.getDefaultUri(2);
            int fallbackId = (int)(System.currentTimeMillis() & 0xffL);
            NotificationManagerCompat managerCompat = NotificationManagerCompat.from(this.context);
            // Passing the channel id to the builder places this notification on "arbohub" without
            // a separate setChannelId call.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this.context, "arbohub");
            builder.setSmallIcon(R.mipmap.ic_notification);
            builder.setLargeIcon(bitmap);
            builder.setContentTitle(map.get("title"));
            builder.setContentText((CharSequence)text);
            builder.setPriority(1);
            builder.setAutoCancel(true);
            NotificationCompat.BigTextStyle textStyle = new NotificationCompat.BigTextStyle();
            textStyle.bigText(text);
            builder.setStyle(textStyle);
            builder.setColor(this.context.getResources().getColor(R.color.colorPrimary));
            builder.setContentIntent(pendingIntent);
            if (!this.preferences.isValueEqual("enable_sound_for_notification", "no")) {
                builder.setSound(soundUri);
            }

            if (map.containsKey("image") && imageLoaded) {
                builder.setStyle(pictureStyle);
            } else {
                NotificationCompat.BigTextStyle fallbackStyle = new NotificationCompat.BigTextStyle();
                fallbackStyle.bigText(text);
                builder.setStyle(fallbackStyle);
            }

            try {
                if (map.containsKey("notification_key")) {
                    managerCompat.notify(Integer.parseInt(map.get("notification_key")), builder.build());
                } else {
                    managerCompat.notify(fallbackId, builder.build());
                }
            } catch (Exception e) {
                managerCompat.notify(fallbackId, builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sets the process default locale and this context's resource configuration, so later string
     * lookups on these resources use it; for example, "hi" selects Hindi resources where they
     * exist. The new Configuration carries only the locale, and its other fields keep their
     * defaults.
     */
    public void setLanguage(String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Configuration configuration = new Configuration();
        configuration.locale = locale;
        this.context.getResources().updateConfiguration(configuration, null);
    }
}
