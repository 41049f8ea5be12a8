/*
 * Root of the YouTube videos-list response that TrendingFragment fetches: a paging token and
 * counts, plus the items that become cards.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class YoutubeModel implements Serializable {

    @SerializedName("kind")
    @Expose
    public String kind;
    @SerializedName("etag")
    @Expose
    public String etag;
    @SerializedName("nextPageToken")
    @Expose
    public String nextPageToken;
    @SerializedName("pageInfo")
    @Expose
    public PageInfo pageInfo;
    /**
     * Gson builds the object through its no-arg constructor, so this empty list survives when the
     * items key is absent, and the card loop then sees zero items.
     */
    @SerializedName("items")
    @Expose
    public List<Item> items = new ArrayList<>();

}
