/*
 * Gson-mapped program entry that Channel holds in its programs list. It carries a name, ids, start
 * and end times, a description, a code, language, genre and a thumbnail URL. It is Serializable so
 * that a Channel that contains programs can be serialized.
 */
package com.zennolor.arbohub.livetv.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Program implements Serializable {
    @SerializedName("name")
    @Expose
    public String name;
    @SerializedName("p_id")
    @Expose
    public Integer pId;
    /**
     * startTime and endTime are primitive longs, so missing keys leave them at 0.
     */
    @SerializedName("startTime")
    @Expose
    public long startTime;
    @SerializedName("endTime")
    @Expose
    public long endTime;
    @SerializedName("description")
    @Expose
    public String description;
    @SerializedName("code")
    @Expose
    public String code;
    @SerializedName("vodId")
    @Expose
    public Integer vodId;

    @SerializedName("language")
    @Expose
    public String language;
    @SerializedName("genre")
    @Expose
    public String genre;

    @SerializedName("thumbnailUrl")
    @Expose
    public String thumbnailUrl;

}
