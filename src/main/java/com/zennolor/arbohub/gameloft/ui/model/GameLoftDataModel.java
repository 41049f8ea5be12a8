/*
 * Gson model for one game entry, mapping the JSON keys assets, name, id, categories and url onto
 * public fields.
 */
package com.zennolor.arbohub.gameloft.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GameLoftDataModel implements Serializable {
    @SerializedName("assets")
    public GameloftAssetModel gameloftAssetModel;
    @SerializedName("name")
    public GameloftNameModel gameloftNameModel;
    @SerializedName("id")
    public String id;
    /**
     * Labels compared exactly against category names when games are sorted into rows.
     */
    @SerializedName("categories")
    public List<String> categories;
    @SerializedName("url")
    public String url;
}
