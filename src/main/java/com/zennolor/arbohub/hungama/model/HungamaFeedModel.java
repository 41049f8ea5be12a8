/*
 * Gson target for one feed entry with id, title, date, link, thumbnail and source, each read as a
 * String from the matching JSON key.
 */
package com.zennolor.arbohub.hungama.model;

import com.google.gson.annotations.SerializedName;

public class HungamaFeedModel {

    @SerializedName("id")
    public String id;

    @SerializedName("title")
    public String title;

    @SerializedName("date")
    public String date;

    @SerializedName("url")
    public String url;

    @SerializedName("thumbnail")
    public String thumbnail;

    @SerializedName("source")
    public String source;

}
