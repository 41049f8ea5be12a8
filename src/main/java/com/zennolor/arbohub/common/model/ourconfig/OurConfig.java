/*
 * Top-level config envelope parsed by Gson; settings sit at data.settings, and each step may be
 * null when its key is missing.
 */
package com.zennolor.arbohub.common.model.ourconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

import java.io.Serializable;

public class OurConfig implements Serializable {
    @SerializedName("status")
    @Expose
    public StatusModel status;
    @SerializedName("version")
    @Expose
    public String version;
    @SerializedName("data")
    @Expose
    public DataModel data;
}
