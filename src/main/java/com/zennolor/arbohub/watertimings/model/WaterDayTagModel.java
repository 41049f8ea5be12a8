/*
 * Gson model of one day tag, an id and a label, as found in each entry of a timing record's
 * "day_tags" array.
 */
package com.zennolor.arbohub.watertimings.model;

import com.google.gson.annotations.SerializedName;

public class WaterDayTagModel {
    @SerializedName("_id")
    private String _id;
    @SerializedName("tag")
    private String tag;

    public String getTag() {
        return tag;
    }

    public String get_id() {
        return _id;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public void set_id(String _id) {
        this._id = _id;
    }
}
