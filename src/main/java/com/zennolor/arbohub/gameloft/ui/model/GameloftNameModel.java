/*
 * Gson model for a game's name object, holding its en string.
 */
package com.zennolor.arbohub.gameloft.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameloftNameModel implements Serializable {
    @SerializedName("en")
    public String en;
}
