/*
 * Wraps the products array of a JSON response. Gson creates one UberProductItemModel per array
 * element, in order, and leaves the list null when the key is absent.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UberProductModel {

    @SerializedName("products")
    private List<UberProductItemModel> uberProductItemModels;

    public List<UberProductItemModel> getUberProductItemModels() {
        return uberProductItemModels;
    }

    public void setUberProductItemModels(List<UberProductItemModel> uberProductItemModels) {
        this.uberProductItemModels = uberProductItemModels;
    }
}
