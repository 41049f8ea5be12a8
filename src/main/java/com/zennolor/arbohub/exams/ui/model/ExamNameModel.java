/*
 * Gson model of an exam. The schedule screen receives it as a JSON intent extra, uses it to build
 * the header and the query, and stores it in preferences. Its _id keys the saved reminder lists.
 */
package com.zennolor.arbohub.exams.ui.model;

import com.google.gson.annotations.SerializedName;

public class ExamNameModel {
    @SerializedName("__v")
    private String __v;

    /**
     * Used as the key of the stored reminders map, so entries for different exams stay apart only
     * if their _id values differ.
     */
    @SerializedName("_id")
    private String _id;

    @SerializedName("category")
    private String category;

    @SerializedName("created_on")
    private String created_on;

    @SerializedName("enabled")
    private int enabled;

    /**
     * Both timestamps are primitive longs, so Gson leaves them at 0 when the keys are missing.
     */
    @SerializedName("end_timestamp")
    private long end_timestamp;

    /**
     * Appended after the base image URL and resolution to load the header image, and copied into
     * every saved reminder item.
     */
    @SerializedName("image")
    private String image;

    /**
     * Sent as the exam filter in the schedule request and shown as the screen title.
     */
    @SerializedName("name")
    private String name;

    @SerializedName("start_timestamp")
    private long start_timestamp;

    @SerializedName("updated_on")
    private String updated_on;

    public String getCategory() {
        return category;
    }

    public String getCreated_on() {
        return created_on;
    }

    public int getEnabled() {
        return enabled;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public String getImage() {
        return image;
    }

    public String getName() {
        return name;
    }

    public long getStart_timestamp() {
        return start_timestamp;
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

    public void setCategory(String category) {
        this.category = category;
    }

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setEnd_timestamp(long end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setStart_timestamp(long start_timestamp) {
        this.start_timestamp = start_timestamp;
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
