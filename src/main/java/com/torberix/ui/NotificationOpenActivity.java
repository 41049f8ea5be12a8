/*
 * Opens a story in a custom tab, either from a notification or from a card or feed, and queues
 * tracking events on open and on return. onCreate reads flags from the intent. The notification
 * path takes a return activity and a NotificationModel from serializable extras and logs "Story
 * Opened". The other path passes color, title, url and id on with an action label. onResume uses
 * isStoryLoaded to tell the first resume from the return, posts a "Story-Back" event and finishes.
 */
package com.torberix.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.torberix.app.TorbeRix;
import com.torberix.job.PostUserTrackingJob;
import com.torberix.model.NotificationModel;
import com.torberix.util.Util;

public class NotificationOpenActivity extends AppCompatActivity {
    private boolean isFeed;
    private boolean isCard;
    private boolean isSearchCard;
    private boolean isNotification;
    private boolean isStoryLoaded = false;

    private Class activity;
    private String storyId;

    @Override
    public void onBackPressed() {
        // activity is only set on the notification path, so card and feed opens just finish.
        if (activity != null) {
            startActivity(new Intent(this, activity));
        }
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            isNotification = getIntent().getBooleanExtra("Notification", false);
            isFeed = getIntent().getBooleanExtra("OneFeed Viewed", false);
            isCard = getIntent().getBooleanExtra("Card Viewed", false);
            isSearchCard = getIntent().getBooleanExtra("Search Card Viewed", false);
            if (isNotification) {
                // Both extras are cast without checks; a wrong or missing value throws into the
                // silent catch below.
                activity = (Class) getIntent().getSerializableExtra("ACTIVITY");
                NotificationModel model = (NotificationModel) getIntent().getSerializableExtra("MODEL");
                storyId = model.getStoryId();
                TorbeRix.getInstance().getJobManager().addJobInBackground(new
                        PostUserTrackingJob("Story Opened",
                        "Notification", model.getStoryId(), model.getNoId()));
                Util.showCustomTabBrowserByNotification(NotificationOpenActivity.this,
                        Color.DKGRAY, model.getTitle(), model.getStoryUrl(), model.getStoryId());
            } else {
                // A missing color gives 0.
                int color = getIntent().getIntExtra("Color", 0);
                String title = getIntent().getStringExtra("Title");
                String url = getIntent().getStringExtra("Url");
                storyId = getIntent().getStringExtra("Id");
                // Search card is tested before card, so if both flags are set the action is
                // "Search Card". Feed and plain opens keep action "" and isStoryType true.
                boolean isStoryType = true;
                String action = "";
                if (isSearchCard) {
                    action = "Search Card";
                    isStoryType = false;
                } else if (isCard) {
                    action = "Card";
                    isStoryType = false;
                }
                Util.showCustomTabBrowserByCard(NotificationOpenActivity.this,
                        color, title, url, storyId, action, isStoryType);
            }
        } catch (Exception ignored) {}
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The first resume follows onCreate; the next one means the user came back from the story.
        if (isStoryLoaded) {
            isStoryLoaded = false;
            // The notification path reopens the stored activity before this one finishes.
            if (isNotification)
                startActivity(new Intent(this, activity));
            // This order differs from onCreate's: with isCard and isFeed both true the event is
            // "Card Viewed". With no flag set, both event and action are empty, but a job is still
            // posted.
            String userEvent = "";
            String action = "Story-Back";
            if (isNotification) {
                userEvent = "App Viewed";
            } else if (isCard) {
                userEvent = "Card Viewed";
            } else if (isFeed) {
                userEvent = "OneFeed Viewed";
            } else if (isSearchCard) {
                userEvent = "Search Card Viewed";
            } else {
                action = "";
            }
            TorbeRix.getInstance().getJobManager().addJobInBackground(new PostUserTrackingJob(userEvent, action, storyId));
            finish();
        }
        // Set after the check, so the first resume only arms the flag and the second one sends the
        // event.
        isStoryLoaded = true;
    }
}
