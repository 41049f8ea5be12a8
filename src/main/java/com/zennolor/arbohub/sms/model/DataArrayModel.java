/*
 * Gson-mapped response wrapper that holds a status object, a "data" JSON array left unparsed, and
 * a "version" string.
 */
package com.zennolor.arbohub.sms.model;

import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

import java.io.Serializable;

public class DataArrayModel implements Serializable {

    @SerializedName("status")
    public StatusModel statusModel;

    @SerializedName("data")
    public JsonArray data;

    @SerializedName("version")
    public String version;
}
