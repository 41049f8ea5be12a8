/*
 * Article media stored as a serialized blob inside Article; medianame has a column mapping but no
 * Gson annotations, unlike type and path.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class Media implements Serializable {
    @SerializedName("mediatype")
    @Expose
    @DatabaseField
    public String mediatype;
    @DatabaseField
    public String medianame;
    @SerializedName("mediapath")
    @Expose
    @DatabaseField
    public String mediapath;
}
