/*
 * Gson maps one fixture from the upcoming or schedule list of CricketMatchesModel into this
 * record. It carries the same keys as CricketMatchItemModel, with the teams object decoded into a
 * CricketMatchTeamModel. The getters and setters only read and write the fields. A missing key
 * leaves a string null and the timestamp at 0.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

public class CricketSeriesDetailModel {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("short_name")
    private String short_name;

    @SerializedName("venue")
    private String venue;

    @SerializedName("status")
    private String status;

    @SerializedName("result")
    private String result;

    /**
     * Stays 0 when the key is missing, because Gson leaves primitive fields at their default.
     */
    @SerializedName("timestamp")
    private long timestamp;

    @SerializedName("match_key")
    private String match_key;

    /**
     * Decoded from "teams" just as in CricketMatchItemModel, but this field uses a lowercase name.
     */
    @SerializedName("teams")
    private CricketMatchTeamModel cricketMatchTeamModel;

    public CricketMatchTeamModel getCricketMatchTeamModel() {
        return cricketMatchTeamModel;
    }

    public String getId() {
        return id;
    }

    public String getMatch_key() {
        return match_key;
    }

    public String getResult() {
        return result;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getStatus() {
        return status;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public void setCricketMatchTeamModel(CricketMatchTeamModel cricketMatchTeamModel) {
        this.cricketMatchTeamModel = cricketMatchTeamModel;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatch_key(String match_key) {
        this.match_key = match_key;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }
}
