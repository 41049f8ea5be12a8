/*
 * One video in a category of the top-videos backend response. It is handed to TopVideoListFragment
 * inside a Bundle, so it and every thumbnail class it reaches implement Serializable.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class TopVideoItem implements Serializable {

    @SerializedName("channelId")
    @Expose
    public String channelId;
    @SerializedName("thumbnails")
    @Expose
    public Thumbnails thumbnails;
    @SerializedName("video_id")
    @Expose
    public String videoId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("channelTitle")
    @Expose
    public String channelTitle;
    /**
     * Primitive long, so a missing timestamp reads as 0 rather than null.
     */
    @SerializedName("timestamp")
    @Expose
    public long timestamp;
    @SerializedName("publishedAt")
    @Expose
    public String publishedAt;

}
