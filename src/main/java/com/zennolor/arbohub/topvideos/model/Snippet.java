/*
 * Descriptive block of a trending Item as Gson reads it: publish time and channel data as strings,
 * title and description, nested thumbnails and localized text, tags and language codes. Every
 * field is a reference type, so any key missing from the JSON leaves it null.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class Snippet implements Serializable {

    @SerializedName("publishedAt")
    @Expose
    public String publishedAt;
    @SerializedName("channelId")
    @Expose
    public String channelId;
    @SerializedName("title")
    @Expose
    public String title;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("thumbnails")
    @Expose
    public Thumbnails thumbnails;
    @SerializedName("channelTitle")
    @Expose
    public String channelTitle;
    /**
     * Stays null, not empty, when the JSON has no tags key, so callers need a null check before
     * iterating.
     */
    @SerializedName("tags")
    @Expose
    public List<String> tags = null;
    @SerializedName("categoryId")
    @Expose
    public String categoryId;
    @SerializedName("liveBroadcastContent")
    @Expose
    public String liveBroadcastContent;
    @SerializedName("defaultLanguage")
    @Expose
    public String defaultLanguage;
    @SerializedName("localized")
    @Expose
    public Localized localized;
    @SerializedName("defaultAudioLanguage")
    @Expose
    public String defaultAudioLanguage;

}
