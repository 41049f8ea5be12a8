/*
 * Handles the "news_share" action on this IntentService's worker thread by opening the shared
 * article in a stack of three activities. Other actions are ignored, and a null action throws from
 * the String switch.
 */
package com.zennolor.arbohub.common.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.content.Intent;

import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.news.model.Article;
import com.zennolor.arbohub.news.ui.NewsActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NotificationIntentService extends IntentService {

    public NotificationIntentService() {
        super("notification_intent_service");
    }

    private void showNewsNotification(Intent intent) {
        List<Intent> intentList = new ArrayList<>();
        // Closes system dialogs such as the notification shade, so that the activities opened
        // below are visible.
        sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
        Intent detailIntent = new Intent(getApplicationContext(), NewWebviewActivity.class);
        detailIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        detailIntent.putExtra("type", "news_notification_share");
        Article article = new Article();
        article.title = intent.getStringExtra("article_title");
        article.link = intent.getStringExtra("article_link");
        detailIntent.putExtra("article", article);
        intentList.add(detailIntent);
        Intent rootIntent = new Intent(getApplicationContext(), NewsActivity.class);
        intentList.add(rootIntent);
        Intent homeIntent = new Intent(getApplicationContext(), HomeActivity.class);
        intentList.add(homeIntent);
        // Back stack: Home -> News -> article
        Collections.reverse(intentList);
        // getActivities treats the last intent as the top of the stack. The request code is the
        // clock in milliseconds cut to int. FLAG_ONE_SHOT lets the PendingIntent be sent only
        // once, which happens right away.
        PendingIntent pendingIntent = PendingIntent.getActivities(getApplicationContext(), (int) System.currentTimeMillis(), intentList.toArray(new Intent[intentList.size()]), PendingIntent.FLAG_ONE_SHOT);
        try {
            pendingIntent.send();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        switch (intent.getAction()) {
            case "news_share":
                showNewsNotification(intent);
                break;
        }
    }
}
