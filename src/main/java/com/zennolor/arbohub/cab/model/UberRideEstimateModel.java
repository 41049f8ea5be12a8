/*
 * One price estimate from a prices array, parsed by Gson. It carries both a text estimate and a
 * numeric low/high range, duration and distance as received, and a product_id that relates it to
 * product and time entries. eta has no @SerializedName, so under Gson's default naming it maps to
 * a key named eta; setEta can also fill it after parsing.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class UberRideEstimateModel {

    @SerializedName("display_name")
    private String display_name;
    @SerializedName("product_id")
    private String product_id;
    /**
     * Text form of the fare, separate from high_estimate and low_estimate; this class does not
     * keep the two in step.
     */
    @SerializedName("estimate")
    private String estimate;
    @SerializedName("currency_code")
    private String currency_code;
    @SerializedName("duration")
    private String duration;
    /**
     * duration and distance are Strings, so a JSON number arrives as its text, for example 12.3
     * becomes "12.3".
     */
    @SerializedName("distance")
    private String distance;
    /**
     * Integers: a range of 120 to 150 arrives as high_estimate 150 and low_estimate 120. A
     * fractional value makes Gson throw instead of rounding, and a missing key gives 0.
     */
    @SerializedName("high_estimate")
    private int high_estimate;
    @SerializedName("low_estimate")
    private int low_estimate;
    @SerializedName("localized_display_name")
    private String localized_display_name;
    private String eta;

    public String getCurrency_code() {
        return currency_code;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getDistance() {
        return distance;
    }

    public String getDuration() {
        return duration;
    }

    public String getEstimate() {
        return estimate;
    }

    public String getEta() {
        return eta;
    }

    public int getHigh_estimate() {
        return high_estimate;
    }

    public String getLocalized_display_name() {
        return localized_display_name;
    }

    public int getLow_estimate() {
        return low_estimate;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setCurrency_code(String currency_code) {
        this.currency_code = currency_code;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEstimate(String estimate) {
        this.estimate = estimate;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setHigh_estimate(int high_estimate) {
        this.high_estimate = high_estimate;
    }

    public void setLocalized_display_name(String localized_display_name) {
        this.localized_display_name = localized_display_name;
    }

    public void setLow_estimate(int low_estimate) {
        this.low_estimate = low_estimate;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
