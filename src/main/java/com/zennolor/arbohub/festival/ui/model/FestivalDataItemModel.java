/*
 * Gson-mapped holder for one festival record. Each private field is bound to a JSON key by
 * @SerializedName, and plain getters and setters expose every field with no checks or conversion.
 * Dates, images and the link all stay as raw strings; only enabled (int) and timestamp (long) are
 * numeric.
 */
package com.zennolor.arbohub.festival.ui.model;

import com.google.gson.annotations.SerializedName;

public class FestivalDataItemModel {
    /**
     * A key absent from the JSON leaves its field at the Java default: null for the String fields
     * and 0 for enabled and timestamp.
     */
    @SerializedName("updated_on")
    private String updated_on;
    @SerializedName("enabled")
    private int enabled;
    @SerializedName("query_date")
    private String query_date;
    /**
     * Declared String, so a numeric JSON value such as 3 is read in as the text "3".
     */
    @SerializedName("__v")
    private String __v;
    @SerializedName("_id")
    private String _id;
    @SerializedName("notification")
    private String notification;
    @SerializedName("created_on")
    private String created_on;
    /**
     * A long, so values beyond the int range, such as 5000000000, parse without overflow.
     */
    @SerializedName("timestamp")
    private long timestamp;
    /**
     * date, query_date, created_on and updated_on are plain strings; this class does no parsing or
     * format check on them.
     */
    @SerializedName("date")
    private String date;
    @SerializedName("message")
    private String message;
    @SerializedName("state")
    private String state;
    @SerializedName("festival_name")
    private String festival_name;
    @SerializedName("full_image")
    private String full_image;
    @SerializedName("square_image")
    private String square_image;
    /**
     * Stored as received; nothing here checks that it is a well-formed URL.
     */
    @SerializedName("article_link")
    private String article_link;


    public String getArticle_link() {
        return article_link;
    }

    public String getCreated_on() {
        return created_on;
    }

    public String getDate() {
        return date;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getFestival_name() {
        return festival_name;
    }

    public String getFull_image() {
        return full_image;
    }

    public String getMessage() {
        return message;
    }

    public String getNotification() {
        return notification;
    }

    public String getQuery_date() {
        return query_date;
    }

    public String getSquare_image() {
        return square_image;
    }

    public String getState() {
        return state;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getUpdated_on() {
        return updated_on;
    }

    public String get__v() {
        return __v;
    }

    public String get_id() {
        return _id;
    }

    /**
     * Each setter overwrites its field with no validation, and null is stored as given.
     */
    public void setArticle_link(String article_link) {
        this.article_link = article_link;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setFestival_name(String festival_name) {
        this.festival_name = festival_name;
    }

    public void setFull_image(String full_image) {
        this.full_image = full_image;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setQuery_date(String query_date) {
        this.query_date = query_date;
    }

    public void setSquare_image(String square_image) {
        this.square_image = square_image;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setUpdated_on(String updated_on) {
        this.updated_on = updated_on;
    }

    public void set__v(String __v) {
        this.__v = __v;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
