/*
 * Gson model for a game's assets object, holding its image field.
 */
package com.zennolor.arbohub.gameloft.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameloftAssetModel implements Serializable {
    @SerializedName("image")
    public String image;
}
