/*
 * Maps a JSON object with "en" and "hi" keys to one DDLanguageModel each.
 */
package com.zennolor.arbohub.dailydigest.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DDDataModel implements Serializable{

    @SerializedName("en")
    public DDLanguageModel en;

    @SerializedName("hi")
    public DDLanguageModel hi;

}
