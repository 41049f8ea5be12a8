/*
 * One recommended video, as held in AppState.youtubeRecommendations and drawn as a card by
 * RecommendedFragment. Its snake_case JSON keys are mapped by @SerializedName alone; unlike the
 * other models, it carries no @Expose marks.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeRecommededDataModel implements Serializable {

    @SerializedName("feed_id")
    public String feed_id;
    @SerializedName("user_id")
    public String user_id;
    @SerializedName("description")
    public String description;
    @SerializedName("created_on")
    public String created_on;
    @SerializedName("title")
    public String title;
    @SerializedName("timestamp")
    public long timestamp;
    @SerializedName("video_id")
    public String video_id;
    @SerializedName("channel_id")
    public String channel_id;
    /**
     * Arrives as a number; because it is a primitive int, a missing key reads as 0.
     */
    @SerializedName("enabled")
    public int enabled;
    @SerializedName("thumbnails")
    public YoutubeThumnailModel thumbnails;
    @SerializedName("channel_title")
    public String channel_title;
    @SerializedName("subcategory_id")
    public String subcategory_id;
    @SerializedName("category_id")
    public String category_id;
}
