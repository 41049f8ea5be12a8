/*
 * Describes one ride category from a JSON availability response, read by Gson straight into
 * private fields with no setters needed for parsing. Each annotated field takes the value of its
 * named key, and the nested cancellation_policy object becomes an OlaCancellaionPolicyModel. Every
 * field also has a getter and a setter, so values can be filled in or replaced after parsing.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class OlaCategoryModel {

    @SerializedName("currency")
    private String currency;
    @SerializedName("display_name")
    private String displayName;
    @SerializedName("id")
    private String id;
    @SerializedName("ride_later_enabled")
    private boolean rideLaterEnabled;
    @SerializedName("distance_unit")
    private String distanceUnit;
    /**
     * Nested object that stays null when cancellation_policy is absent, so
     * getOlaCancellaionPolicyModel needs a null check before its getters are called.
     */
    @SerializedName("cancellation_policy")
    private OlaCancellaionPolicyModel olaCancellaionPolicyModel;
    private int amount_min;
    private int amount_max;

    public int getAmount_max() {
        return amount_max;
    }

    public int getAmount_min() {
        return amount_min;
    }

    public String getCurrency() {
        return currency;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    /**
     * Fields declared between getters are ordinary members. Gson binds by annotation and not by
     * position, so their place in the class has no effect on parsing.
     */
    @SerializedName("image")
    private String image;

    public String getDistanceUnit() {
        return distanceUnit;
    }

    public int getEta() {
        return eta;
    }

    /**
     * A missing eta key leaves 0, which cannot be told apart from a real zero. Likewise a missing
     * distance gives 0.0 and a missing ride_later_enabled gives false.
     */
    @SerializedName("eta")
    private int eta;

    public double getDistance() {
        return distance;
    }

    public OlaCancellaionPolicyModel getOlaCancellaionPolicyModel() {
        return olaCancellaionPolicyModel;
    }

    @SerializedName("distance")
    private double distance;

    @SerializedName("time_unit")
    private String timeUnit;

    public String getTimeUnit() {
        return timeUnit;
    }

    public boolean isRideLaterEnabled() {
        return rideLaterEnabled;
    }

    public void setAmount_max(int amount_max) {
        this.amount_max = amount_max;
    }

    public void setAmount_min(int amount_min) {
        this.amount_min = amount_min;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public void setDistanceUnit(String distanceUnit) {
        this.distanceUnit = distanceUnit;
    }

    public void setEta(int eta) {
        this.eta = eta;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setOlaCancellaionPolicyModel(OlaCancellaionPolicyModel olaCancellaionPolicyModel) {
        this.olaCancellaionPolicyModel = olaCancellaionPolicyModel;
    }

    public void setRideLaterEnabled(boolean rideLaterEnabled) {
        this.rideLaterEnabled = rideLaterEnabled;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }
}
