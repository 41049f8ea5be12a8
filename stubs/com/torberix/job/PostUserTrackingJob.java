// Stand-in for the com.torberix feed SDK's tracking job (the SDK is not served by any registry):
// sends one user event (what happened, the action, the story and notification it concerns) to the
// feed's server, POST {feed}/track as JSON.
package com.torberix.job;

import android.util.Log;

import com.google.gson.JsonObject;
import com.torberix.app.TorbeRix;

import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class PostUserTrackingJob implements Runnable {

    private final String event;
    private final String action;
    private final String storyId;
    private final String notificationId;

    public PostUserTrackingJob(String event, String action) {
        this(event, action, null, null);
    }

    public PostUserTrackingJob(String event, String action, String storyId) {
        this(event, action, storyId, null);
    }

    public PostUserTrackingJob(String event, String action, String storyId, String notificationId) {
        this.event = event;
        this.action = action;
        this.storyId = storyId;
        this.notificationId = notificationId;
    }

    @Override
    public void run() {
        JsonObject body = new JsonObject();
        body.addProperty("token", TorbeRix.getInstance().getToken());
        body.addProperty("event", event);
        body.addProperty("action", action);
        body.addProperty("story_id", storyId);
        body.addProperty("notification_id", notificationId);
        body.addProperty("time", System.currentTimeMillis());
        Request request = new Request.Builder().url(TorbeRix.FEED_URL + "track")
                .post(RequestBody.create(MediaType.parse("application/json; charset=utf-8"), body.toString()))
                .build();
        try (Response response = TorbeRix.getInstance().getClient().newCall(request).execute()) {
            if (!response.isSuccessful()) Log.w("PostUserTrackingJob", event + ": " + response.code());
        } catch (Exception e) {
            Log.w("PostUserTrackingJob", event + ": " + e);
        }
    }
}
