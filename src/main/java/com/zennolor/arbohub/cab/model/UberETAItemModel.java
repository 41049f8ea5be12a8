/*
 * One entry of a times list, mapped by Gson key by key. Its product_id key is the same one used by
 * the product and price models.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class UberETAItemModel {

    @SerializedName("display_name")
    private String display_name;
    /**
     * Declared int: a missing key reads as 0, and a fractional JSON number makes Gson fail the
     * whole parse rather than truncate.
     */
    @SerializedName("estimate")
    private int estimate;
    @SerializedName("localized_display_name")
    private String localized_display_name;
    @SerializedName("product_id")
    private String product_id;

    public String getDisplay_name() {
        return display_name;
    }

    public int getEstimate() {
        return estimate;
    }

    public String getLocalized_display_name() {
        return localized_display_name;
    }

    public String getProduct_id() {
        return product_id;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setEstimate(int estimate) {
        this.estimate = estimate;
    }

    public void setLocalized_display_name(String localized_display_name) {
        this.localized_display_name = localized_display_name;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }
}
