/*
 * One product from a products array, filled by Gson from snake_case keys into fields named the
 * same way, with the nested price_details object parsed into an UberProductPricesModel. Boolean
 * flags come out false when their key is absent, strings come out null, and the getters return
 * these values unchanged. Every field also has a setter, so an instance can be built or adjusted
 * in code.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class UberProductItemModel {

    @SerializedName("description")
    private String description;
    @SerializedName("display_name")
    private String display_name;
    /**
     * A String even though it holds a count. Gson's string adapter accepts a JSON number here and
     * keeps its text, for example 4 becomes "4", so it must be parsed before any arithmetic.
     */
    @SerializedName("capacity")
    private String capacity;
    /**
     * Primitive booleans cannot tell a missing key from an explicit false; both read as false. The
     * same holds for cash_enabled and upfront_fare_enabled.
     */
    @SerializedName("shared")
    private boolean shared;
    /**
     * This key also appears in UberETAItemModel and UberRideEstimateModel, so entries from those
     * responses can be matched to a product by comparing this id.
     */
    @SerializedName("product_id")
    private String product_id;
    @SerializedName("short_description")
    private String short_description;
    @SerializedName("cash_enabled")
    private boolean cash_enabled;
    @SerializedName("upfront_fare_enabled")
    private boolean upfront_fare_enabled;
    @SerializedName("product_group")
    private String product_group;
    @SerializedName("image")
    private String image;
    /**
     * Null when price_details is absent, so getUberProductPricesModel can return null even for an
     * otherwise complete product.
     */
    @SerializedName("price_details")
    private UberProductPricesModel uberProductPricesModel;

    public String getCapacity() {
        return capacity;
    }

    public String getDescription() {
        return description;
    }

    public String getDisplay_name() {
        return display_name;
    }

    public String getImage() {
        return image;
    }

    public String getProduct_group() {
        return product_group;
    }

    public String getProduct_id() {
        return product_id;
    }

    public String getShort_description() {
        return short_description;
    }

    public boolean isCash_enabled() {
        return cash_enabled;
    }

    public boolean isShared() {
        return shared;
    }

    public boolean isUpfront_fare_enabled() {
        return upfront_fare_enabled;
    }

    public void setCapacity(String capacity) {
        this.capacity = capacity;
    }

    public void setCash_enabled(boolean cash_enabled) {
        this.cash_enabled = cash_enabled;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDisplay_name(String display_name) {
        this.display_name = display_name;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setProduct_group(String product_group) {
        this.product_group = product_group;
    }

    public void setProduct_id(String product_id) {
        this.product_id = product_id;
    }

    public void setShared(boolean shared) {
        this.shared = shared;
    }

    public void setShort_description(String short_description) {
        this.short_description = short_description;
    }

    public void setUpfront_fare_enabled(boolean upfront_fare_enabled) {
        this.upfront_fare_enabled = upfront_fare_enabled;
    }

    public UberProductPricesModel getUberProductPricesModel() {
        return uberProductPricesModel;
    }

    public void setUberProductPricesModel(UberProductPricesModel uberProductPricesModel) {
        this.uberProductPricesModel = uberProductPricesModel;
    }
}
