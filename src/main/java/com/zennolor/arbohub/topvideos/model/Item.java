/*
 * One entry of the YouTube videos-list response that TrendingFragment reads: kind, etag and id
 * strings plus the snippet with title, channel and thumbnails.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Item implements Serializable {

    @SerializedName("kind")
    @Expose
    public String kind;
    @SerializedName("etag")
    @Expose
    public String etag;
    @SerializedName("id")
    @Expose
    public String id;
    @SerializedName("snippet")
    @Expose
    public Snippet snippet;

}
