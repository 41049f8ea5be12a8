package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

/**
 * One reading under "iaqi", such as {"v": 74}. Gson reads the number into the String, which the
 * card shows as it is and parses where it compares values.
 */
public class PollutionIAQIValueModel {

    @SerializedName("v")
    private String v;

    public String getV() {
        return v;
    }
}
