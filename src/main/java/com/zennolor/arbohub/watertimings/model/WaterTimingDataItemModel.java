/*
 * Gson model of one timing record from the backend's water timings response. Each JSON key maps
 * through @SerializedName to a field of the same name. Every scalar, including the enabled flag,
 * the version and the times, is kept as a String, so callers parse or compare text themselves.
 * Nested day tags deserialize into WaterDayTagModel objects, and coordinates stay as a list of
 * strings.
 */
package com.zennolor.arbohub.watertimings.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WaterTimingDataItemModel {
    @SerializedName("_id")
    private String _id;
    @SerializedName("__v")
    private String __v;
    /**
     * A string rather than a boolean, so a check must compare text, not test truth.
     */
    @SerializedName("enabled")
    private String enabled;
    @SerializedName("locality")
    private String locality;
    @SerializedName("location")
    private String location;
    @SerializedName("state")
    private String state;
    /**
     * Kept as raw text; no date parsing happens in this model.
     */
    @SerializedName("created_on")
    private String created_on;
    /**
     * Gson fills this from the "day_tags" array. If the key is absent, the field stays null rather
     * than becoming an empty list.
     */
    @SerializedName("day_tags")
    private List<WaterDayTagModel> day_tags;
    /**
     * Coordinates as text, in the order the server sends them; nothing here converts or reorders
     * them.
     */
    @SerializedName("lnglat")
    private List<String> lnglat;
    /**
     * time_from and time_to are independent strings with no check that one comes before the other.
     */
    @SerializedName("time_from")
    private String time_from;
    @SerializedName("time_to")
    private String time_to;
    @SerializedName("updated_on")
    private String updated_on;

    public String getCreated_on() {
        return created_on;
    }

    /**
     * Returns the stored list itself, so a caller that changes it changes this model.
     */
    public List<WaterDayTagModel> getDay_tags() {
        return day_tags;
    }

    public String getEnabled() {
        return enabled;
    }

    public List<String> getLnglat() {
        return lnglat;
    }

    public String getLocality() {
        return locality;
    }

    public String getLocation() {
        return location;
    }

    public String getState() {
        return state;
    }

    public String getTime_from() {
        return time_from;
    }

    public String getTime_to() {
        return time_to;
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

    public void setCreated_on(String created_on) {
        this.created_on = created_on;
    }

    public void setDay_tags(List<WaterDayTagModel> day_tags) {
        this.day_tags = day_tags;
    }

    public void setEnabled(String enabled) {
        this.enabled = enabled;
    }

    public void setLnglat(List<String> lnglat) {
        this.lnglat = lnglat;
    }

    public void setLocality(String locality) {
        this.locality = locality;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setTime_from(String time_from) {
        this.time_from = time_from;
    }

    public void setTime_to(String time_to) {
        this.time_to = time_to;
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
