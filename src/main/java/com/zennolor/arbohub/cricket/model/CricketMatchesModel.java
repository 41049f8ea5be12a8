/*
 * Body of a cricket response. Gson fills the season list, the current matches, the flag_url string
 * and two fixture lists from the matching JSON keys. The upcoming and schedule lists share the
 * CricketSeriesDetailModel shape, so one adapter type can show either.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CricketMatchesModel {
    /**
     * Each list stays null, not empty, when its key is absent.
     */
    @SerializedName("season")
    private List<CricketSeriesModel> cricketSeriesModel;

    @SerializedName("matches")
    private List<CricketMatchItemModel> cricketMatchItemModel;

    @SerializedName("flag_url")
    private String flag_url;

    /**
     * Gson matches this key letter for letter, so changing its spelling changes which JSON field
     * fills the list.
     */
    @SerializedName("upcomming")
    private List<CricketSeriesDetailModel> upcommingList;

    @SerializedName("schedule")
    private List<CricketSeriesDetailModel> scheduleList;

    public List<CricketMatchItemModel> getCricketMatchItemModel() {
        return cricketMatchItemModel;
    }

    public List<CricketSeriesModel> getCricketSeriesModel() {
        return cricketSeriesModel;
    }

    public String getFlag_url() {
        return flag_url;
    }

    public List<CricketSeriesDetailModel> getScheduleList() {
        return scheduleList;
    }

    public List<CricketSeriesDetailModel> getUpcommingList() {
        return upcommingList;
    }

    public void setCricketMatchItemModel(List<CricketMatchItemModel> cricketMatchItemModel) {
        this.cricketMatchItemModel = cricketMatchItemModel;
    }

    public void setCricketSeriesModel(List<CricketSeriesModel> cricketSeriesModel) {
        this.cricketSeriesModel = cricketSeriesModel;
    }

    public void setFlag_url(String flag_url) {
        this.flag_url = flag_url;
    }

    public void setScheduleList(List<CricketSeriesDetailModel> scheduleList) {
        this.scheduleList = scheduleList;
    }

    public void setUpcommingList(List<CricketSeriesDetailModel> upcommingList) {
        this.upcommingList = upcommingList;
    }
}
