/*
 * Gson target for one current-conditions JSON object: each field takes the value of the key named
 * in its @SerializedName, and the nested "Temperature" object becomes an
 * AccCurrentConditionTempModel, whose reading is reached through
 * getAccCurrentConditionTempModel().getAccuMetricModel(). Keys missing from the JSON leave the
 * fields at null, 0 or false.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuCurrentCondtionsModel {

    /**
     * The epoch time is kept as the text Gson reads, not as a number, so callers must parse it
     * before doing arithmetic with it.
     */
    @SerializedName("EpochTime")
    private String EpochTime;
    @SerializedName("LocalObservationDateTime")
    private String LocalObservationDateTime;
    @SerializedName("WeatherText")
    private String WeatherText;
    @SerializedName("WeatherIcon")
    private int WeatherIcon;
    @SerializedName("IsDayTime")
    private boolean IsDayTime;
    @SerializedName("Temperature")
    private AccCurrentConditionTempModel accCurrentConditionTempModel;
    /**
     * mobileLink and Link are public and have no accessors, so callers read them directly.
     */
    @SerializedName("MobileLink")
    public String mobileLink;
    @SerializedName("Link")
    public String Link;



    public AccCurrentConditionTempModel getAccCurrentConditionTempModel() {
        return accCurrentConditionTempModel;
    }

    public void setAccCurrentConditionTempModel(AccCurrentConditionTempModel accCurrentConditionTempModel) {
        this.accCurrentConditionTempModel = accCurrentConditionTempModel;
    }

    public String getEpochTime() {
        return EpochTime;
    }

    public void setEpochTime(String epochTime) {
        EpochTime = epochTime;
    }

    public String getLocalObservationDateTime() {
        return LocalObservationDateTime;
    }

    public void setLocalObservationDateTime(String localObservationDateTime) {
        LocalObservationDateTime = localObservationDateTime;
    }

    public String getWeatherText() {
        return WeatherText;
    }

    public void setWeatherText(String weatherText) {
        WeatherText = weatherText;
    }

    public int getWeatherIcon() {
        return WeatherIcon;
    }

    public void setWeatherIcon(int weatherIcon) {
        WeatherIcon = weatherIcon;
    }

    /**
     * The getter and setter drop the Is prefix of the IsDayTime field, as boolean bean accessors
     * usually do.
     */
    public boolean isDayTime() {
        return IsDayTime;
    }

    public void setDayTime(boolean dayTime) {
        IsDayTime = dayTime;
    }


}
