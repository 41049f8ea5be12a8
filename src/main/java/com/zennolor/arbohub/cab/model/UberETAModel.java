/*
 * Wraps the times array of a JSON response. Gson builds one UberETAItemModel per element, and the
 * list stays null if times is missing.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UberETAModel {

    @SerializedName("times")
    private List<UberETAItemModel> uberETAModels;

    public List<UberETAItemModel> getUberETAModels() {
        return uberETAModels;
    }

    public void setUberETAModels(List<UberETAItemModel> uberETAModels) {
        this.uberETAModels = uberETAModels;
    }
}
