/*
 * Groups the five thumbnail sizes Gson finds under a snippet or top-video item; any size the JSON
 * lacks stays null.
 */
package com.zennolor.arbohub.topvideos.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Thumbnails implements Serializable {

    /**
     * The JSON key default is a Java keyword, so the field carries a leading underscore.
     */
    @SerializedName("default")
    @Expose
    public Default _default;
    @SerializedName("medium")
    @Expose
    public Medium medium;
    @SerializedName("high")
    @Expose
    public High high;
    @SerializedName("standard")
    @Expose
    public Standard standard;
    @SerializedName("maxres")
    @Expose
    public Maxres maxres;

}
