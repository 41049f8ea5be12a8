/*
 * Wraps the prices array of a JSON response. Gson builds one UberRideEstimateModel per element and
 * leaves the list null rather than empty when prices is missing.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UberRidesAvailablityModel {

    @SerializedName("prices")
    private List<UberRideEstimateModel> uberRideEstimateModels;

    public List<UberRideEstimateModel> getUberRideEstimateModels() {
        return uberRideEstimateModels;
    }

    public void setUberRideEstimateModels(List<UberRideEstimateModel> uberRideEstimateModels) {
        this.uberRideEstimateModels = uberRideEstimateModels;
    }
}
