/*
 * Holds the "Temperature" object of a current-conditions reading, of which only the "Metric" block
 * is mapped, as an AccuMetricModel.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccCurrentConditionTempModel {

    @SerializedName("Metric")
    private AccuMetricModel accuMetricModel;

    public AccuMetricModel getAccuMetricModel() {
        return accuMetricModel;
    }

    public void setAccuMetricModel(AccuMetricModel accuMetricModel) {
        this.accuMetricModel = accuMetricModel;
    }
}
