/*
 * Wraps the filter-options reply. Gson maps data to a DealsFilterDataModel holding the store and
 * category lists, and maps total to a String, kept as text unlike the int total in
 * Deal360ResponseModel.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.annotations.SerializedName;

public class Deals360FilterResponseModel {

    @SerializedName("data")
    private DealsFilterDataModel dealsFilterDataModel;

    @SerializedName("total")
    private String total;

    public DealsFilterDataModel getDealsFilterDataModel() {
        return dealsFilterDataModel;
    }

    public void setDealsFilterDataModel(DealsFilterDataModel dealsFilterDataModel) {
        this.dealsFilterDataModel = dealsFilterDataModel;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }
}
