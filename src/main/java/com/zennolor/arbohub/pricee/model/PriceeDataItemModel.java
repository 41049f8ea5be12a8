/*
 * Describes one result item from the "data" array: identity, title, image, pricing, rating,
 * source, link, stock and offer fields. Gson fills each field from the key named in its
 * annotation, so renaming a field is harmless, but changing an annotation string changes which key
 * is read. PriceeResultsActivity appends these items to the list its adapter shows.
 */
package com.zennolor.arbohub.pricee.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PriceeDataItemModel {

    @SerializedName("id")
    private String id;
    @SerializedName("title")
    private String title;
    @SerializedName("image")
    private String image;
    /**
     * Price-like values such as discount, source_price and source_mrp are kept as text, so any
     * arithmetic needs them parsed first. Gson also turns a JSON number into its text for these
     * fields.
     */
    @SerializedName("discount")
    private String discount;
    @SerializedName("source_rating")
    private String source_rating;
    @SerializedName("source_price")
    private String source_price;
    @SerializedName("source_name")
    private String source_name;
    @SerializedName("source_logo")
    private String source_logo;
    @SerializedName("url")
    private String url;
    @SerializedName("source_mrp")
    private String source_mrp;
    /**
     * This is a primitive int, so a missing stock key leaves 0, not null.
     */
    @SerializedName("stock")
    private int stock;
    /**
     * Unlike the other fields this one is package-private. It stays null, not empty, when the key
     * is absent.
     */
    @SerializedName("offers")
    List<String> offers;
    @SerializedName("review_rating_info")
    private String review_rating_info;

    /**
     * Gson calls this no-argument constructor, so fields start at null or 0.
     */
    public PriceeDataItemModel() {
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public String getDiscount() {
        return discount;
    }

    public String getSource_rating() {
        return source_rating;
    }

    public String getSource_price() {
        return source_price;
    }

    public String getSource_name() {
        return source_name;
    }

    public String getSource_logo() {
        return source_logo;
    }

    public String getUrl() {
        return url;
    }

    public String getSource_mrp() {
        return source_mrp;
    }

    public int getStock() {
        return stock;
    }

    public List<String> getOffers() {
        return offers;
    }

    public String getReview_rating_info() {
        return review_rating_info;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setSource_rating(String source_rating) {
        this.source_rating = source_rating;
    }

    public void setSource_price(String source_price) {
        this.source_price = source_price;
    }

    public void setSource_name(String source_name) {
        this.source_name = source_name;
    }

    public void setSource_logo(String source_logo) {
        this.source_logo = source_logo;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setSource_mrp(String source_mrp) {
        this.source_mrp = source_mrp;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public void setOffers(List<String> offers) {
        this.offers = offers;
    }

    public void setReview_rating_info(String review_rating_info) {
        this.review_rating_info = review_rating_info;
    }
}
