/*
 * Holds the two option lists inside the filter reply. Gson fills the source array into store
 * models and the category array into category models.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DealsFilterDataModel {
    /**
     * These fields have package access rather than private. Gson sets them by reflection either
     * way, and a missing key leaves the list null.
     */
    @SerializedName("source")
    List<Deals360FilterStoresModel> delas360FilterStoresModels;

    @SerializedName("category")
    List<Deals360FilterCatModel> deals360FilterCatModels;

    public List<Deals360FilterStoresModel> getDelas360FilterStoresModels() {
        return delas360FilterStoresModels;
    }

    public void setDelas360FilterStoresModels(List<Deals360FilterStoresModel> delas360FilterStoresModels) {
        this.delas360FilterStoresModels = delas360FilterStoresModels;
    }

    public List<Deals360FilterCatModel> getDeals360FilterCatModels() {
        return deals360FilterCatModels;
    }

    public void setDeals360FilterCatModels(List<Deals360FilterCatModel> deals360FilterCatModels) {
        this.deals360FilterCatModels = deals360FilterCatModels;
    }
}
