/*
 * Top-level Gson model of an air-quality reply: a status string and, under the "data" key, the
 * PollutionDataModel. Nothing here checks the status or a null data field.
 */
package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

public class PollutionResponseModel {
    @SerializedName("status")
    private String status;

    @SerializedName("data")
    private PollutionDataModel pollutionDataModel;

    public PollutionDataModel getPollutionDataModel() {
        return pollutionDataModel;
    }

    public String getStatus() {
        return status;
    }

    public void setPollutionDataModel(PollutionDataModel pollutionDataModel) {
        this.pollutionDataModel = pollutionDataModel;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
