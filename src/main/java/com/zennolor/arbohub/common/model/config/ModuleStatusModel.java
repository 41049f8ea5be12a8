/*
 * Envelope for a module status response: Gson fills status, version and the flag set under "data",
 * which has no accessors and is read through its public field.
 */
package com.zennolor.arbohub.common.model.config;

import com.google.gson.annotations.SerializedName;

public class ModuleStatusModel {
    @SerializedName("status")
    public StatusModel statusModel;
    @SerializedName("version")
    public String version;
    @SerializedName("data")
    public ModuleStatusDataModel data;

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public String getVersion() {
        return version;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
