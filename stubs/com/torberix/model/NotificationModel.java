// Stand-in for the com.torberix feed SDK's story notification (the SDK is not served by any
// registry): the story a feed push points to.
package com.torberix.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationModel implements Serializable {
    @SerializedName("story_id")
    private String storyId;
    @SerializedName("notification_id")
    private String noId;
    @SerializedName("title")
    private String title;
    @SerializedName("story_url")
    private String storyUrl;

    public NotificationModel(String storyId, String noId, String title, String storyUrl) {
        this.storyId = storyId;
        this.noId = noId;
        this.title = title;
        this.storyUrl = storyUrl;
    }

    public String getStoryId() {
        return storyId;
    }

    public String getNoId() {
        return noId;
    }

    public String getTitle() {
        return title;
    }

    public String getStoryUrl() {
        return storyUrl;
    }
}
