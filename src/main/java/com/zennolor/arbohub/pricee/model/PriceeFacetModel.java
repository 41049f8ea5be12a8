/*
 * Carries the "facets" part of a search response: a price list, the category and source facets,
 * and a typed price object. The category and source facets are kept as raw JsonObjects so any keys
 * are accepted. PriceeResultsActivity serializes it to JSON for PriceeFilterActivity, which parses
 * it back and walks the two JsonObjects' entries to build filter rows.
 */
package com.zennolor.arbohub.pricee.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceeFacetModel {
    @SerializedName("source_price")
    List<String> source_price;

    /**
     * The field names differ from the keys; the annotations apply to both toJson and fromJson, so
     * the round trip between the two activities keeps the keys.
     */
    @SerializedName("category")
    JsonObject priceeCategoryModel;

    @SerializedName("source")
    JsonObject priceeSourceModel;

    @SerializedName("price")
    PriceePriceModel price;

    public PriceeFacetModel() {
    }

    public List<String> getSource_price() {
        return source_price;
    }

    public JsonObject getPriceeCategoryModel() {
        return priceeCategoryModel;
    }

    public JsonObject getPriceeSourceModel() {
        return priceeSourceModel;
    }

    public PriceePriceModel getPrice() {
        return price;
    }

    public void setSource_price(List<String> source_price) {
        this.source_price = source_price;
    }

    public void setPriceeCategoryModel(JsonObject priceeCategoryModel) {
        this.priceeCategoryModel = priceeCategoryModel;
    }

    public void setPriceeSourceModel(JsonObject priceeSourceModel) {
        this.priceeSourceModel = priceeSourceModel;
    }

    public void setPrice(PriceePriceModel price) {
        this.price = price;
    }
}
