package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

/**
 * The station under "city", named as the card shows it.
 */
public class PollutionCityModel {

    @SerializedName("name")
    private String name;

    public String getName() {
        return name;
    }
}
