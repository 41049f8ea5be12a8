/*
 * Represents one game entry that Gson builds recursively: it reads code and url as strings and the
 * portrait flag as a boolean, and parses the objects under "categories", "tags", "name",
 * "description" and "assets" into their own model types. Each nested JSON value must match the
 * shape of its model type, or parsing fails. Java serialization of an instance also needs every
 * non-null nested model to be Serializable.
 */
package com.zennolor.arbohub.gamezop.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GamezopGameModel implements Serializable{
    @SerializedName("categories")
    private GamezopCategoriesModel gamezopCategoriesModel;

    @SerializedName("tags")
    private GamezopTagsModel gamezopTagsModel;

    @SerializedName("code")
    private String code;

    @SerializedName("name")
    private GamezopNameModel gamezopNameModel;

    @SerializedName("url")
    private String url;

    @SerializedName("description")
    private GamezopDescriptionModel gamezopDescriptionModel;

    /**
     * Gson writes the field directly from key "isPortrait", so the isPortrait()/setPortrait()
     * names play no part in parsing; a missing key leaves it false.
     */
    @SerializedName("isPortrait")
    private boolean isPortrait;

    /**
     * Filled from the "assets" object; it stays null when the key is missing, so callers reaching
     * screens or other assets must check it first.
     */
    @SerializedName("assets")
    private GamezopAssestsModel gamezopAssestsModel;

    public String getCode() {
        return code;
    }

    public GamezopAssestsModel getGamezopAssestsModel() {
        return gamezopAssestsModel;
    }

    public GamezopCategoriesModel getGamezopCategoriesModel() {
        return gamezopCategoriesModel;
    }

    public GamezopDescriptionModel getGamezopDescriptionModel() {
        return gamezopDescriptionModel;
    }

    public GamezopNameModel getGamezopNameModel() {
        return gamezopNameModel;
    }

    public GamezopTagsModel getGamezopTagsModel() {
        return gamezopTagsModel;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPortrait() {
        return isPortrait;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setGamezopAssestsModel(GamezopAssestsModel gamezopAssestsModel) {
        this.gamezopAssestsModel = gamezopAssestsModel;
    }

    public void setGamezopCategoriesModel(GamezopCategoriesModel gamezopCategoriesModel) {
        this.gamezopCategoriesModel = gamezopCategoriesModel;
    }

    public void setGamezopDescriptionModel(GamezopDescriptionModel gamezopDescriptionModel) {
        this.gamezopDescriptionModel = gamezopDescriptionModel;
    }

    public void setGamezopNameModel(GamezopNameModel gamezopNameModel) {
        this.gamezopNameModel = gamezopNameModel;
    }

    public void setGamezopTagsModel(GamezopTagsModel gamezopTagsModel) {
        this.gamezopTagsModel = gamezopTagsModel;
    }

    /**
     * The setter drops the "is" prefix while the field keeps it; only the field name matters to
     * Gson.
     */
    public void setPortrait(boolean portrait) {
        isPortrait = portrait;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
