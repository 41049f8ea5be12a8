/*
 * One fare estimate for a ride category, parsed by Gson into an integer fare range, a travel time,
 * a category key and a distance.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class OlaRideEstimateModel {

    /**
     * Declared int, so a fractional fare such as 12.5 makes Gson fail the parse rather than round
     * it. An absent key gives 0.
     */
    @SerializedName("amount_min")
    private int amount_min;
    @SerializedName("amount_max")
    private int amount_max;
    /**
     * Held as a String even though the key names minutes, so no numeric conversion happens here.
     */
    @SerializedName("travel_time_in_minutes")
    private String travel_time_in_minutes;
    @SerializedName("category")
    private String category;
    private String eta;
    @SerializedName("distance")
    private double distance;

    public int getAmount_max() {
        return amount_max;
    }

    public int getAmount_min() {
        return amount_min;
    }

    public String getCategory() {
        return category;
    }

    public double getDistance() {
        return distance;
    }

    public String getEta() {
        return eta;
    }

    public String getTravel_time_in_minutes() {
        return travel_time_in_minutes;
    }

    public void setAmount_max(int amount_max) {
        this.amount_max = amount_max;
    }

    public void setAmount_min(int amount_min) {
        this.amount_min = amount_min;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setEta(String eta) {
        this.eta = eta;
    }

    public void setTravel_time_in_minutes(String travel_time_in_minutes) {
        this.travel_time_in_minutes = travel_time_in_minutes;
    }
}
