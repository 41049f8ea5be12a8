package com.zennolor.arbohub.intro.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

/**
 * The answer of POST and PUT device: the status and the stored device.
 */
public class DeviceModel {
    @SerializedName("status")
    @Expose
    public StatusModel statusModel;
    @SerializedName("data")
    @Expose
    Device device;
}
