/*
 * Wraps a suggestion response whose "data" key is an array of string arrays.
 */
package com.zennolor.arbohub.pricee.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceeSearchSuggestionResponseModel {
    /**
     * Each inner list is one row of strings; rows aren't converted into PriceeSearchDataModel
     * here.
     */
    @SerializedName("data")
    List<List<String>> priceeSearchDataModels;

    public PriceeSearchSuggestionResponseModel() {
    }

    public List<List<String>> getPriceeSearchDataModels() {
        return priceeSearchDataModels;
    }

    public void setPriceeSearchDataModels(List<List<String>> priceeSearchDataModels) {
        this.priceeSearchDataModels = priceeSearchDataModels;
    }
}
