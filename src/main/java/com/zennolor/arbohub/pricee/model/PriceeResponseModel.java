/*
 * Top-level search response: the total as text, the items of one page and the facets.
 */
package com.zennolor.arbohub.pricee.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceeResponseModel {
    @SerializedName("total")
    private String total;
    /**
     * PriceeResultsActivity treats an empty list as the end of paging. A missing key leaves this
     * null, and reading its size then throws an exception that is caught there.
     */
    @SerializedName("data")
    List<PriceeDataItemModel> dataItemModels;
    @SerializedName("facets")
    PriceeFacetModel priceeFacetModel;

    public PriceeResponseModel() {
    }

    public String getTotal() {
        return total;
    }

    public List<PriceeDataItemModel> getDataItemModels() {
        return dataItemModels;
    }

    public PriceeFacetModel getPriceeFacetModel() {
        return priceeFacetModel;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public void setDataItemModels(List<PriceeDataItemModel> dataItemModels) {
        this.dataItemModels = dataItemModels;
    }

    public void setPriceeFacetModel(PriceeFacetModel priceeFacetModel) {
        this.priceeFacetModel = priceeFacetModel;
    }
}
