/*
 * Plain Gson shape of one digest article, Serializable so it can travel inside a DDLanguageModel;
 * unlike Article, it has no database mapping.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DDArticleModel implements Serializable {
    @SerializedName("_id")
    public String _id;
    @SerializedName("source")
    public DDSourceModel source;
    @SerializedName("created_on")
    public String created_on;
    @SerializedName("link")
    public String link;
    @SerializedName("description")
    public String description;
    @SerializedName("title")
    public String title;
    @SerializedName("media")
    public DDMediaModel media;
}
