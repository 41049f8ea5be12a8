/*
 * Holds one search result as Gson reads it from the reply, with each public field filled from the
 * JSON key named in its SerializedName. The class is Serializable, so any field type added here
 * must also be serializable.
 */
package com.zennolor.arbohub.search.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Search Model,which is Data for the search results
 */

public class SearchModel implements Serializable {
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("id")
    @Expose
    public String id;


    @SerializedName("title")
    @Expose
    public String title;


    @SerializedName("description")
    @Expose
    public String description;


    @SerializedName("link")
    @Expose
    public String link;

    @SerializedName("feed_name")
    @Expose
    public String feed_name;


    @SerializedName("feed_icon")
    @Expose
    public String feed_icon;


    @SerializedName("image")
    @Expose
    public String image;


    /**
     * Read as a long, so the JSON "date" value must be a number; when the key is missing, the
     * field keeps 0.
     */
    @SerializedName("date")
    @Expose
    public long date;


}
