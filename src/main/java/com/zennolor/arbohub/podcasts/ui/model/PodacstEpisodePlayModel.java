/*
 * Serializable Gson holder for an episode's playable media: size, type, url, duration and
 * durationInSec, all kept as strings.
 */
package com.zennolor.arbohub.podcasts.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PodacstEpisodePlayModel implements Serializable {
    @SerializedName("size")
    public String size;

    @SerializedName("type")
    public String type;

    @SerializedName("url")
    public String url;

    @SerializedName("duration")
    public String duration;

    @SerializedName("durationInSec")
    public String durationInSec;
}
