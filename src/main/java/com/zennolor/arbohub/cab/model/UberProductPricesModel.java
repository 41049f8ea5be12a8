/*
 * Price details nested inside a product entry. Gson reads every value into a String field, so each
 * amount keeps the exact text the JSON carried. No arithmetic or currency handling happens here;
 * the getters return the raw strings.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class UberProductPricesModel {

    /**
     * Amounts such as base are Strings: a JSON number like 1.25 is stored as "1.25". A caller must
     * parse it before computing and should expect null when the key is missing.
     */
    @SerializedName("base")
    private String base;
    @SerializedName("cancellation_fee")
    private String cancellation_fee;
    @SerializedName("cost_per_distance")
    private String cost_per_distance;
    @SerializedName("cost_per_minute")
    private String cost_per_minute;
    /**
     * The currency code and distance unit give meaning to the amount and per-distance fields. They
     * are stored independently, and nothing here checks that they arrive together.
     */
    @SerializedName("currency_code")
    private String currency_code;
    @SerializedName("distance_unit")
    private String distance_unit;
    @SerializedName("minimum")
    private String minimum;

    public String getBase() {
        return base;
    }

    public String getCancellation_fee() {
        return cancellation_fee;
    }

    public String getCost_per_distance() {
        return cost_per_distance;
    }

    public String getCost_per_minute() {
        return cost_per_minute;
    }

    public String getCurrency_code() {
        return currency_code;
    }

    public String getDistance_unit() {
        return distance_unit;
    }

    public String getMinimum() {
        return minimum;
    }

    public void setBase(String base) {
        this.base = base;
    }

    public void setCancellation_fee(String cancellation_fee) {
        this.cancellation_fee = cancellation_fee;
    }

    public void setCost_per_distance(String cost_per_distance) {
        this.cost_per_distance = cost_per_distance;
    }

    public void setCost_per_minute(String cost_per_minute) {
        this.cost_per_minute = cost_per_minute;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setDistance_unit(String distance_unit) {
        this.distance_unit = distance_unit;
    }

    public void setMinimum(String minimum) {
        this.minimum = minimum;
    }
}
