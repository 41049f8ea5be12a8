/*
 * Keeps the facets type entry as a raw Gson JsonObject, so callers read its keys themselves rather
 * than through mapped fields.
 */
package com.zennolor.arbohub.deals360.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class Deals360FacetModel {
    @SerializedName("type")
    private
    JsonObject type;

    public JsonObject getType() {
        return type;
    }

    public void setType(JsonObject type) {
        this.type = type;
    }
}
