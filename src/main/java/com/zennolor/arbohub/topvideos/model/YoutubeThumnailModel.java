/*
 * Default, medium and high thumbnails of a recommended video; unlike Thumbnails, it has no
 * standard or maxres size.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeThumnailModel implements Serializable {

    @SerializedName("default")
    public YoutubeThumnailDataModel defaultThumnail;
    @SerializedName("medium")
    public YoutubeThumnailDataModel mediumThumnail;
    @SerializedName("high")
    public YoutubeThumnailDataModel highThumnail;
}
