/*
 * Holds one JSON object whose keys are fixed source names, each mapped to a String field, with
 * getters and setters. PriceeFacetModel keeps its "source" facet as a raw JsonObject instead, and
 * PriceeFilterActivity builds its source rows from that object rather than from these fields.
 */
package com.zennolor.arbohub.pricee.model;

import com.google.gson.annotations.SerializedName;

public class PriceeSourceModel {
    @SerializedName("flipkart")
    private String flipkart;
    /**
     * Keys with spaces can't be field names, so annotations map them to underscore forms. A
     * missing key leaves its field null.
     */
    @SerializedName("gadgets 360")
    private String gadgets_360;
    @SerializedName("shopclues")
    private String shopclues;
    @SerializedName("tata cliq")
    private String tata_cliq;
    @SerializedName("paytm mall")
    private String paytm_mall;
    @SerializedName("amazon")
    private String amazon;
    @SerializedName("infibeam")
    private String infibeam;

    /**
     * Gson uses this constructor, so every field starts null.
     */
    public PriceeSourceModel() {

    }

    public String getFlipkart() {
        return flipkart;
    }

    public String getGadgets_360() {
        return gadgets_360;
    }

    public String getShopclues() {
        return shopclues;
    }

    public String getTata_cliq() {
        return tata_cliq;
    }

    public String getPaytm_mall() {
        return paytm_mall;
    }

    public String getAmazon() {
        return amazon;
    }

    public String getInfibeam() {
        return infibeam;
    }

    public void setFlipkart(String flipkart) {
        this.flipkart = flipkart;
    }

    public void setGadgets_360(String gadgets_360) {
        this.gadgets_360 = gadgets_360;
    }

    public void setShopclues(String shopclues) {
        this.shopclues = shopclues;
    }

    public void setTata_cliq(String tata_cliq) {
        this.tata_cliq = tata_cliq;
    }

    public void setPaytm_mall(String paytm_mall) {
        this.paytm_mall = paytm_mall;
    }

    public void setAmazon(String amazon) {
        this.amazon = amazon;
    }

    public void setInfibeam(String infibeam) {
        this.infibeam = infibeam;
    }
}
