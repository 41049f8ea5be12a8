/*
 * Gson holder for the festivals array under a response's data object. The list is null when the
 * key is missing and empty when the array is empty.
 */
package com.zennolor.arbohub.festival.ui.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FestivalDataModel {
    @SerializedName("festivals")
    private List<FestivalDataItemModel> festivalDataItemModels;

    public List<FestivalDataItemModel> getFestivalDataItemModels() {
        return festivalDataItemModels;
    }

    public void setFestivalDataItemModels(List<FestivalDataItemModel> festivalDataItemModels) {
        this.festivalDataItemModels = festivalDataItemModels;
    }
}
