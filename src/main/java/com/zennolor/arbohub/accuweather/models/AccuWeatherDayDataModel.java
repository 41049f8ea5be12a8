/*
 * Holds one entry of the daily forecast list: its date as text and as an epoch number, a
 * temperature range, the day and night icon details, the source names and two links. Gson fills it
 * from the keys named in @SerializedName and builds the nested models from the "Temperature",
 * "Day" and "Night" objects. A caller reaches the day's high through
 * getAccuWeatherTemperatureModel().getAccuTempMaxModel().getValue(); each step is null if its JSON
 * object is absent.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccuWeatherDayDataModel {
    @SerializedName("Date")
    private String Date;
    /**
     * EpochDate is a long, unlike the String EpochTime of the current-conditions model.
     */
    @SerializedName("EpochDate")
    private long EpochDate;
    @SerializedName("Temperature")
    private AccuWeatherTemperatureModel accuWeatherTemperatureModel;
    @SerializedName("Day")
    private AccuDayModel accuDayModel;
    @SerializedName("Night")
    private AccuNightModel accuNightModel;
    /**
     * The "Sources" key maps to the singular field name source, but it still holds the whole list.
     */
    @SerializedName("Sources")
    private List<String> source;
    @SerializedName("MobileLink")
    private String mobileLink;
    @SerializedName("Link")
    private String link;

    public String getDate() {
        return Date;
    }

    public void setDate(String date) {
        Date = date;
    }

    public long getEpochDate() {
        return EpochDate;
    }

    public void setEpochDate(long epochDate) {
        EpochDate = epochDate;
    }

    public AccuWeatherTemperatureModel getAccuWeatherTemperatureModel() {
        return accuWeatherTemperatureModel;
    }

    public void setAccuWeatherTemperatureModel(AccuWeatherTemperatureModel accuWeatherTemperatureModel) {
        this.accuWeatherTemperatureModel = accuWeatherTemperatureModel;
    }

    public AccuDayModel getAccuDayModel() {
        return accuDayModel;
    }

    public void setAccuDayModel(AccuDayModel accuDayModel) {
        this.accuDayModel = accuDayModel;
    }

    public AccuNightModel getAccuNightModel() {
        return accuNightModel;
    }

    public void setAccuNightModel(AccuNightModel accuNightModel) {
        this.accuNightModel = accuNightModel;
    }

    /**
     * Returns the list Gson built rather than a copy, so changes made through it alter this model.
     */
    public List<String> getSource() {
        return source;
    }

    public void setSource(List<String> source) {
        this.source = source;
    }

    public String getMobileLink() {
        return mobileLink;
    }

    public void setMobileLink(String mobileLink) {
        this.mobileLink = mobileLink;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
