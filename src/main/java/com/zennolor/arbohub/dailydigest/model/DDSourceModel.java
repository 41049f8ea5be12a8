/*
 * Gson shape of an article's publisher: id, name and icon, Serializable so it nests inside
 * DDArticleModel.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DDSourceModel implements Serializable {
    @SerializedName("source_id")
    public String source_id;
    @SerializedName("source_name")
    public String source_name;
    @SerializedName("source_icon")
    public String source_icon;
}
