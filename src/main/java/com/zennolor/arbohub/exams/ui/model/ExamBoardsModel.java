/*
 * Gson model of an exam board. The schedule screen passes it as an intent extra, stores it in
 * preferences, and uses its state both as a query filter and as detail text.
 */
package com.zennolor.arbohub.exams.ui.model;

import com.google.gson.annotations.SerializedName;

public class ExamBoardsModel {
    @SerializedName("__v")
    private String __v;

    @SerializedName("_id")
    private String _id;

    @SerializedName("created_on")
    private String created_on;

    @SerializedName("enabled")
    private int enabled;

    /**
     * Bound to the JSON key "name", not "state", so payloads must carry the board's state under
     * "name".
     */
    @SerializedName("name")
    private String state;

    @SerializedName("updated_on")
    private String updated_on;

    public String getCreated_on() {
        return created_on;
    }

    public int getEnabled() {
        return enabled;
    }

    public String getState() {
        return state;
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

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public void setState(String state) {
        this.state = state;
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
