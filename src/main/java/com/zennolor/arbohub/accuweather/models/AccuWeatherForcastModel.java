/*
 * Top-level Gson target of a forecast response: the "Headline" object becomes an
 * AccuHeadlineModel, and the "DailyForecasts" array becomes a list of AccuWeatherDayDataModel, one
 * element per day in JSON order.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AccuWeatherForcastModel {
   @SerializedName("Headline")
    private AccuHeadlineModel accuHeadlineModel;
    /**
     * This is null if the key is missing; an empty JSON array gives an empty list.
     */
    @SerializedName("DailyForecasts")
    private List<AccuWeatherDayDataModel> weatherForcastList;

    public AccuHeadlineModel getAccuHeadlineModel() {
        return accuHeadlineModel;
    }

    public void setAccuHeadlineModel(AccuHeadlineModel accuHeadlineModel) {
        this.accuHeadlineModel = accuHeadlineModel;
    }

    public List<AccuWeatherDayDataModel> getWeatherForcastList() {
        return weatherForcastList;
    }

    public void setWeatherForcastList(List<AccuWeatherDayDataModel> weatherForcastList) {
        this.weatherForcastList = weatherForcastList;
    }
}
