/*
 * Root of the top-videos backend response fetched by TopVideoActivity: status, a version string
 * and the data holding the category groups.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class YoutubeVideoList implements Serializable {

    @SerializedName("status")
    @Expose
    public Status status;
    @SerializedName("data")
    @Expose
    public Data data;
    @SerializedName("version")
    @Expose
    public String version;

}
