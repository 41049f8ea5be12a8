/*
 * Gson shape of an article's media entry: name, path and type as plain strings, Serializable so it
 * can nest in DDArticleModel.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DDMediaModel implements Serializable {
    @SerializedName("medianame")
    public String medianame;
    @SerializedName("mediapath")
    public String mediapath;
    @SerializedName("mediatype")
    public String mediatype;
}
