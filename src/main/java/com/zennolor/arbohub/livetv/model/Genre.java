/*
 * Gson model of a genre. LiveTvActivity sends genreid in channel queries and uses genrename as the
 * tab title and map key.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Genre implements Serializable {
    @SerializedName("genreid")
    @Expose
    public String genreid;
    @SerializedName("genrename")
    @Expose
    public String genrename;
}
