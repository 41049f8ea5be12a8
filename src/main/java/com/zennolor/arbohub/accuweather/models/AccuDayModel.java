/*
 * Holds the daytime part of one forecast day: the numeric icon code from "Icon" and its text from
 * "IconPhrase", both filled by Gson.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuDayModel {
    /**
     * The JSON key Icon lands in iconId, so the accessors use that name.
     */
    @SerializedName("Icon")
    private int iconId;
    @SerializedName("IconPhrase")
    private String IconPhrase;

    public int getIconId() {
        return iconId;
    }

    public void setIconId(int iconId) {
        this.iconId = iconId;
    }

    public String getIconPhrase() {
        return IconPhrase;
    }

    public void setIconPhrase(String iconPhrase) {
        IconPhrase = iconPhrase;
    }
}
