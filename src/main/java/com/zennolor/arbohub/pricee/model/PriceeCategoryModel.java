/*
 * Holds one JSON object whose keys are fixed product category names, each mapped by
 * @SerializedName to a String field, with plain getters and setters. Gson fills the fields by key.
 * A key missing from the input leaves its field null, and a key not listed here is ignored.
 * PriceeFacetModel reads its "category" facet into a raw JsonObject instead, so keys beyond these
 * ten are kept there but not here.
 */
package com.zennolor.arbohub.pricee.model;

import com.google.gson.annotations.SerializedName;

public class PriceeCategoryModel {
    @SerializedName("smartphones")
    private String smartphones;
    @SerializedName("appliances")
    private String appliances;
    /**
     * Keys containing spaces can't be Java identifiers, so the annotation maps each one to an
     * underscore field name; the same holds for the other spaced keys below.
     */
    @SerializedName("smart watches")
    private String smart_watches;
    @SerializedName("kitchen appliances")
    private String kitchen_appliances;
    @SerializedName("health")
    private String health;
    @SerializedName("cameras")
    private String cameras;
    @SerializedName("home appliances")
    private String home_appliances;
    @SerializedName("headphones and headsets")
    private String headphones_and_headsets;
    @SerializedName("home and decor")
    private String home_and_decor;
    @SerializedName("home furnishing")
    private String home_furnishing;

    /**
     * Gson builds instances through this no-argument constructor, so every field stays null until
     * a matching key is read.
     */
    public PriceeCategoryModel() {

    }

    public String getSmartphones() {
        return smartphones;
    }

    public String getAppliances() {
        return appliances;
    }

    public String getSmart_watches() {
        return smart_watches;
    }

    public String getKitchen_appliances() {
        return kitchen_appliances;
    }

    public String getHealth() {
        return health;
    }

    public String getCameras() {
        return cameras;
    }

    public String getHome_appliances() {
        return home_appliances;
    }

    public String getHeadphones_and_headsets() {
        return headphones_and_headsets;
    }

    public String getHome_and_decor() {
        return home_and_decor;
    }

    public String getHome_furnishing() {
        return home_furnishing;
    }

    /**
     * Setters store the given value as is, null included.
     */
    public void setSmartphones(String smartphones) {
        this.smartphones = smartphones;
    }

    public void setAppliances(String appliances) {
        this.appliances = appliances;
    }

    public void setSmart_watches(String smart_watches) {
        this.smart_watches = smart_watches;
    }

    public void setKitchen_appliances(String kitchen_appliances) {
        this.kitchen_appliances = kitchen_appliances;
    }

    public void setHealth(String health) {
        this.health = health;
    }

    public void setCameras(String cameras) {
        this.cameras = cameras;
    }

    public void setHome_appliances(String home_appliances) {
        this.home_appliances = home_appliances;
    }

    public void setHeadphones_and_headsets(String headphones_and_headsets) {
        this.headphones_and_headsets = headphones_and_headsets;
    }

    public void setHome_and_decor(String home_and_decor) {
        this.home_and_decor = home_and_decor;
    }

    public void setHome_furnishing(String home_furnishing) {
        this.home_furnishing = home_furnishing;
    }
}
