/*
 * Serializable Gson model of one podcast, passed to the episode screen as the "POD_DATA" extra.
 * JSON key podcastId maps to podcast_id, and every field is a string.
 */
package com.zennolor.arbohub.podcasts.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PodcastDataModel implements Serializable {
    @SerializedName("podcastId")
    public String podcast_id;

    @SerializedName("title")
    public String title;

    @SerializedName("author")
    public String author;

    @SerializedName("url")
    public String url;

    @SerializedName("episodes")
    public String episodes;

    @SerializedName("image")
    public String image;
}
