/*
 * Gson target for one thumbnail size: image URL plus pixel width and height, each null when absent
 * from the JSON.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Default implements Serializable {

    @SerializedName("url")
    @Expose
    public String url;
    @SerializedName("width")
    @Expose
    public Integer width;
    @SerializedName("height")
    @Expose
    public Integer height;

}
