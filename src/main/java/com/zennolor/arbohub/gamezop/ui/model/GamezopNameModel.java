/*
 * Holds the name Gson reads from the "en" key, or null.
 */
package com.zennolor.arbohub.gamezop.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GamezopNameModel implements Serializable {
    @SerializedName("en")
    private String name;

    public String getName() {
        return name;
    }
}
