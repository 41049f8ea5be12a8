/*
 * Article publisher with id, icon and name. Gson reads it, and it is written as a serialized blob
 * in Article's source column, which is why it implements Serializable.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Source implements Serializable{

    @SerializedName("source_id")
    @Expose
    @DatabaseField
    public String source_id;

    @SerializedName("source_icon")
    @Expose
    @DatabaseField
    public String source_icon;

    @SerializedName("source_name")
    @Expose
    @DatabaseField
    public String source_name;
}
