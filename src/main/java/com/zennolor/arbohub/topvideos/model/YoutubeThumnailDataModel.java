/*
 * One thumbnail size of a recommended video; width and height are kept as strings, not numbers.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeThumnailDataModel implements Serializable {

    @SerializedName("url")
    public String url;
    @SerializedName("width")
    public String width;
    @SerializedName("height")
    public String height;
}
