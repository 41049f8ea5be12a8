/*
 * Gson reads the "en" tag list into a field that has no getter.
 */
package com.zennolor.arbohub.gamezop.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GamezopTagsModel implements Serializable {
    @SerializedName("en")
    private List<String> tags;
}
