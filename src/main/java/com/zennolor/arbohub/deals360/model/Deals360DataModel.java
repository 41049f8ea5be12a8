/*
 * Holds one deal as Gson maps it from a JSON object, with one field for each key named in its
 * @SerializedName. Every field is private and reached only through a plain getter and setter pair,
 * with no checks or conversion, so values come out exactly as parsed. Deal360ResponseModel
 * collects these objects in its data list. Keys missing from the JSON leave String fields null and
 * the two long date fields at 0.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.annotations.SerializedName;

public class Deals360DataModel {
    /**
     * Kept as raw text. Nothing here splits or interprets it, so any reading of what the deal
     * applies to happens in the caller.
     */
    @SerializedName("deal_applicable_on")
    private
    String deal_applicable_on;

    /**
     * Null when the JSON has no coupon code key, so code that shows or copies it must handle that
     * case.
     */
    @SerializedName("deal_coupon_code")
    private
    String deal_coupon_code;

    /**
     * Parsed from a JSON number into a long; a missing key gives 0. No ordering against
     * deal_start_date is enforced in this class.
     */
    @SerializedName("deal_end_date")
    private
    long deal_end_date;

    @SerializedName("deal_label")
    private
    String deal_label;

    /**
     * Discount and minimum purchase are stored as strings rather than numbers, so any arithmetic
     * or comparison needs the caller to parse them first.
     */
    @SerializedName("deal_max_discount")
    private
    String deal_max_discount;

    @SerializedName("deal_min_purchase")
    private
    String deal_min_purchase;

    @SerializedName("deal_start_date")
    private
    long deal_start_date;

    @SerializedName("id")
    private
    String id;

    /**
     * Image, source logo and url are kept as the strings given. This class does not validate them
     * as addresses.
     */
    @SerializedName("image")
    private
    String image;

    @SerializedName("key_specs")
    private
    String key_specs;

    @SerializedName("offers")
    private
    String offers;

    @SerializedName("source_logo")
    private
    String source_logo;

    @SerializedName("source_name")
    private
    String source_name;

    @SerializedName("title")
    private
    String title;

    @SerializedName("type")
    private
    String type;

    @SerializedName("url")
    private
    String url;

    public String getDeal_applicable_on() {
        return deal_applicable_on;
    }

    public void setDeal_applicable_on(String deal_applicable_on) {
        this.deal_applicable_on = deal_applicable_on;
    }

    public String getDeal_coupon_code() {
        return deal_coupon_code;
    }

    public void setDeal_coupon_code(String deal_coupon_code) {
        this.deal_coupon_code = deal_coupon_code;
    }

    public long getDeal_end_date() {
        return deal_end_date;
    }

    public void setDeal_end_date(long deal_end_date) {
        this.deal_end_date = deal_end_date;
    }

    public String getDeal_label() {
        return deal_label;
    }

    public void setDeal_label(String deal_label) {
        this.deal_label = deal_label;
    }

    public String getDeal_max_discount() {
        return deal_max_discount;
    }

    public void setDeal_max_discount(String deal_max_discount) {
        this.deal_max_discount = deal_max_discount;
    }

    public String getDeal_min_purchase() {
        return deal_min_purchase;
    }

    public void setDeal_min_purchase(String deal_min_purchase) {
        this.deal_min_purchase = deal_min_purchase;
    }

    public long getDeal_start_date() {
        return deal_start_date;
    }

    public void setDeal_start_date(long deal_start_date) {
        this.deal_start_date = deal_start_date;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getKey_specs() {
        return key_specs;
    }

    public void setKey_specs(String key_specs) {
        this.key_specs = key_specs;
    }

    public String getOffers() {
        return offers;
    }

    public void setOffers(String offers) {
        this.offers = offers;
    }

    public String getSource_logo() {
        return source_logo;
    }

    public void setSource_logo(String source_logo) {
        this.source_logo = source_logo;
    }

    public String getSource_name() {
        return source_name;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
