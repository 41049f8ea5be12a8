/*
 * Gson-mapped bookmark record holding a feature's id and type, its raw JSON details as an untyped
 * object, a timestamp string and a bookmarked flag.
 */
package com.zennolor.arbohub.common.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BookmarkRoomModel implements Serializable {
    @SerializedName("feature_id")
    public String featureId;

    @SerializedName("feature_type")
    public String featureType;

    @SerializedName("details")
    public JsonObject detailsObject;

    @SerializedName("timestamp")
    public String timestamp;

    @SerializedName("is_bookmarked")
    public boolean isBookmarked;

}
