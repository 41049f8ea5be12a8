/*
 * Holds the "Headline" object of a forecast response; only its two link strings are mapped, and
 * Gson drops every other headline key.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuHeadlineModel {

    @SerializedName("Link")
    private String Link;
    @SerializedName("MobileLink")
    private String MobileLink;

    public String getLink() {
        return Link;
    }

    public void setLink(String link) {
        Link = link;
    }

    public String getMobileLink() {
        return MobileLink;
    }

    public void setMobileLink(String mobileLink) {
        MobileLink = mobileLink;
    }
}
