/*
 * Maps the top-level deals JSON reply through Gson. The data array becomes a list of
 * Deals360DataModel, total becomes an int, and facets becomes a Deals360FacetModel.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Deal360ResponseModel {
    @SerializedName("data")
    private
    List<Deals360DataModel> deals360DataModelList;

    /**
     * Read from the JSON separately from the data array, so it is not derived from that list's
     * size. A missing key leaves it 0.
     */
    @SerializedName("total")
    private
    int total;

    public List<Deals360DataModel> getDeals360DataModelList() {
        return deals360DataModelList;
    }


    @SerializedName("facets")
    private
    Deals360FacetModel deals360FacetModel;

    public Deals360FacetModel getDeals360FacetModel() {
        return deals360FacetModel;
    }

    public void setDeals360FacetModel(Deals360FacetModel deals360FacetModel) {
        this.deals360FacetModel = deals360FacetModel;
    }

    public void setDeals360DataModelList(List<Deals360DataModel> deals360DataModelList) {
        this.deals360DataModelList = deals360DataModelList;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
