/*
 * Gson target for one entry in a node's data list. Each @SerializedName ties a field to its JSON
 * key, and every value, ids and dates included, is kept as a String.
 */
package com.zennolor.arbohub.hungama.model;

import com.google.gson.annotations.SerializedName;

public class HungamaDataModel {
    @SerializedName("typeid") public String typeid;
    @SerializedName("priority") public String priority;
    @SerializedName("deeplink_url") public String deeplink_url;
    @SerializedName("images") public String images;
    @SerializedName("id") public String id;
    @SerializedName("lang_id") public String lang_id;
    @SerializedName("type") public String type;
    @SerializedName("lang") public String lang;
    @SerializedName("releasedate") public String releasedate;
    @SerializedName("genre") public String genre;
    @SerializedName("genre_id") public String genre_id;
    @SerializedName("name") public String name;
}
