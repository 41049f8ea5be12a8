/*
 * Top-level holder for an availability response. Gson fills one list of category entries from
 * categories and one list of estimates from ride_estimate.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OlaRideAvailabilityModel {

    /**
     * Each list is null rather than empty when its key is absent from the JSON, so check for null
     * before iterating.
     */
    @SerializedName("categories")
    private List<OlaCategoryModel> categoryModelList;
    @SerializedName("ride_estimate")
    private List<OlaRideEstimateModel> estimateModelList;

    public List<OlaCategoryModel> getCategoryModelList() {
        return categoryModelList;
    }

    public List<OlaRideEstimateModel> getEstimateModelList() {
        return estimateModelList;
    }

    public void setCategoryModelList(List<OlaCategoryModel> categoryModelList) {
        this.categoryModelList = categoryModelList;
    }

    public void setEstimateModelList(List<OlaRideEstimateModel> estimateModelList) {
        this.estimateModelList = estimateModelList;
    }
}
