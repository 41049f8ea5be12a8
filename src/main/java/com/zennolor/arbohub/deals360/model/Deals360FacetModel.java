package com.zennolor.arbohub.deals360.model;

import c.b.c.o;
import com.google.gson.annotations.SerializedName;

/**
 * Holds only the "type" entry of the response's "facets" object; other facet keys are ignored.
 */
public class Deals360FacetModel {
    @SerializedName("type")
    private
    o type;

    public o getType() {
        return type;
    }

    public void setType(o type) {
        this.type = type;
    }
}
