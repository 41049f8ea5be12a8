/*
 * Gson model of the "data" object in an air-quality reply. It holds the overall aqi number, a
 * station index, the dominant pollutant, the city, an attribution list, per-pollutant readings and
 * the observation time. Every field has a plain getter and setter, and nothing is derived or
 * checked. A key missing from the JSON leaves its object field null, or 0 for aqi.
 */
package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PollutionDataModel {
    @SerializedName("aqi")
    private int aqi;
    @SerializedName("idx")
    private String idx;
    @SerializedName("city")
    private PollutionCityModel PollutionCityModel;
    @SerializedName("dominentpol")
    private String dominentpol;
    @SerializedName("attributions")
    List<PollutionAttributeModel> pollutionAttributeModels;
    @SerializedName("iaqi")
    private PollutionIAQIModel pollutionIAQIModel;
    @SerializedName("time")
    private PollutionTimeModel PollutionTimeModel;

    public int getAqi() {
        return aqi;
    }

    public String getDominentpol() {
        return dominentpol;
    }

    public String getIdx() {
        return idx;
    }

    public List<PollutionAttributeModel> getPollutionAttributeModels() {
        return pollutionAttributeModels;
    }

    public PollutionCityModel getPollutionCityModel() {
        return PollutionCityModel;
    }

    public PollutionIAQIModel getPollutionIAQIModel() {
        return pollutionIAQIModel;
    }

    public PollutionTimeModel getPollutionTimeModel() {
        return PollutionTimeModel;
    }

    public void setAqi(int aqi) {
        this.aqi = aqi;
    }

    public void setDominentpol(String dominentpol) {
        this.dominentpol = dominentpol;
    }

    public void setIdx(String idx) {
        this.idx = idx;
    }

    public void setPollutionAttributeModels(List<PollutionAttributeModel> pollutionAttributeModels) {
        this.pollutionAttributeModels = pollutionAttributeModels;
    }

    public void setPollutionCityModel(PollutionCityModel PollutionCityModel) {
        this.PollutionCityModel = PollutionCityModel;
    }

    public void setPollutionIAQIModel(PollutionIAQIModel pollutionIAQIModel) {
        this.pollutionIAQIModel = pollutionIAQIModel;
    }

    public void setPollutionTimeModel(PollutionTimeModel PollutionTimeModel) {
        this.PollutionTimeModel = PollutionTimeModel;
    }
}
