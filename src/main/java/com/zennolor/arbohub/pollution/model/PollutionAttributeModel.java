/*
 * Gson fills url and name from the JSON object; neither field has a getter.
 */
package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

/**
 * One source under "attributions".
 */
public class PollutionAttributeModel {

    @SerializedName("url")
    private String url;
    @SerializedName("name")
    private String name;
}
