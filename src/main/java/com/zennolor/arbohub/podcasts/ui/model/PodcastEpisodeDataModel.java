/*
 * Serializable Gson model of one episode. play holds the media details the continue dialog opens,
 * while published_on and publishTime come from two separate JSON keys.
 */
package com.zennolor.arbohub.podcasts.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PodcastEpisodeDataModel implements Serializable {
    @SerializedName("episodeId")
    public String episodeId;

    @SerializedName("podcastId")
    public String podcastId;

    @SerializedName("title")
    public String title;

    @SerializedName("author")
    public String author;

    @SerializedName("published_on")
    public String published_on;

    @SerializedName("publishTime")
    public String publishTime;

    @SerializedName("podcastUrl")
    public String podcastUrl;

    @SerializedName("url")
    public String url;

    @SerializedName("play")
    public PodacstEpisodePlayModel play;

    @SerializedName("duration")
    public String duration;

    @SerializedName("image")
    public String image;

    /**
     * Keeps Object's default text, the class name and a hash, with no field values.
     */
    @Override
    public String toString() {
        return super.toString();
    }
}
