/*
 * Top-level response model: Gson reads the publisher name and the "games" array into a list of
 * GamezopGameModel, parsing each element with its own nested models.
 */
package com.zennolor.arbohub.gamezop.ui.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GamezopListModel  {
    @SerializedName("publisherName")
    private String publisherName;

    /**
     * Null when the response has no "games" key.
     */
    @SerializedName("games")
    private List<GamezopGameModel> mGamesList;

    public String getPublisherName() {
        return publisherName;
    }

    public List<GamezopGameModel> getmGamesList() {
        return mGamesList;
    }

    public void setPublisherName(String publisherName) {
        this.publisherName = publisherName;
    }

    public void setmGamesList(List<GamezopGameModel> mGamesList) {
        this.mGamesList = mGamesList;
    }


}
