/*
 * Top-level Gson model of a festival response: the data key becomes a FestivalDataModel holding
 * the festival list, status becomes a StatusModel and version stays a raw string. Any key absent
 * from the JSON makes its getter return null. Callers reaching the list through
 * getFestivalDataModel must therefore allow for null at either level.
 */
package com.zennolor.arbohub.festival.ui.model;

import com.google.gson.annotations.SerializedName;

import com.zennolor.arbohub.common.model.config.StatusModel;

public class FestivalResponseModel {
    @SerializedName("data")
    private FestivalDataModel festivalDataModel;
    @SerializedName("status")
    private StatusModel statusModel;
    @SerializedName("version")
    private String version;

    public FestivalDataModel getFestivalDataModel() {
        return festivalDataModel;
    }

    public StatusModel getStatusModel() {
        return statusModel;
    }

    public String getVersion() {
        return version;
    }

    public void setFestivalDataModel(FestivalDataModel festivalDataModel) {
        this.festivalDataModel = festivalDataModel;
    }

    public void setStatusModel(StatusModel statusModel) {
        this.statusModel = statusModel;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
