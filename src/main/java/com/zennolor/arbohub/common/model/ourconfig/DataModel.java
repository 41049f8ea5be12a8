/*
 * Wraps the settings object from the config's "data" JSON; settings is null when absent.
 */
package com.zennolor.arbohub.common.model.ourconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DataModel implements Serializable {
    @SerializedName("settings")
    @Expose
    public ConfigSettingsModel settings;
}
