/*
 * Top-level Gson envelope for a cricket response. It holds the "status" object, the "data" body as
 * a CricketMatchesModel, and a "version" string. Each accessor reads or replaces one of these
 * three parts and does no checking.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

public class CricketResponseModel {

    @SerializedName("status")
    private StatusModel statusModel;

    /**
     * Stays null if "data" is absent, so the nested lists can be reached only after a null check
     * here.
     */
    @SerializedName("data")
    private CricketMatchesModel cricketMatchesModels;

    @SerializedName("version")
    private String version;

    public CricketMatchesModel getCricketMatchesModels() {
        return cricketMatchesModels;
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public String getVersion() {
        return version;
    }

    public void setCricketMatchesModels(CricketMatchesModel cricketMatchesModels) {
        this.cricketMatchesModels = cricketMatchesModels;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
