/*
 * Top-level envelope of a token response. Gson reads status into a StatusModel, data into an
 * UberTokenDataModel and version as text. Reaching the token takes two calls,
 * getUberTokenDataModel() on this object and then on the returned object, and either call can
 * return null.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

public class UberTokenResponseModel {

    /**
     * Status is parsed independently of data, so a response can carry a status while data is
     * absent and null.
     */
    @SerializedName("status")
    private StatusModel statusModel;
    @SerializedName("data")
    private UberTokenDataModel uberTokenDataModel;
    @SerializedName("version")
    private String version;

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public UberTokenDataModel getUberTokenDataModel() {
        return uberTokenDataModel;
    }

    public String getVersion() {
        return version;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public void setUberTokenDataModel(UberTokenDataModel uberTokenDataModel) {
        this.uberTokenDataModel = uberTokenDataModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
