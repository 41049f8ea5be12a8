/*
 * Holds the description Gson reads from the "en" key, or null when absent.
 */
package com.zennolor.arbohub.gamezop.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GamezopDescriptionModel implements Serializable {
    @SerializedName("en")
    private String description;

    public String getDescription() {
        return description;
    }
}
