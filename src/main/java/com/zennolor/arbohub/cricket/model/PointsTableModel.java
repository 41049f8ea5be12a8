/*
 * Holds one row of a series points table, bound by Gson to the JSON keys named in @SerializedName.
 * Every count and the net run rate are kept as String, so values come back as written in the JSON,
 * with no numeric parsing.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

public class PointsTableModel {

    @SerializedName("key")
    private String key;
    @SerializedName("lost")
    private String lost;
    @SerializedName("name")
    private String name;
    /**
     * Kept as text; a caller that compares teams by net run rate must parse it first, and a
     * missing key leaves null.
     */
    @SerializedName("net_run_rate")
    private String net_run_rate;
    /**
     * played, won, lost and points are strings too, so sorting them as text would put "10" before
     * "9".
     */
    @SerializedName("played")
    private String played;
    @SerializedName("points")
    private String points;
    @SerializedName("short_name")
    private String short_name;
    @SerializedName("won")
    private String won;

    public String getKey() {
        return key;
    }

    public String getLost() {
        return lost;
    }

    public String getName() {
        return name;
    }

    public String getNet_run_rate() {
        return net_run_rate;
    }

    public String getPlayed() {
        return played;
    }

    /**
     * Returns the raw string, or null if the JSON row had no "points" key.
     */
    public String getPoints() {
        return points;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getWon() {
        return won;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setLost(String lost) {
        this.lost = lost;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNet_run_rate(String net_run_rate) {
        this.net_run_rate = net_run_rate;
    }

    public void setPlayed(String played) {
        this.played = played;
    }

    public void setPoints(String points) {
        this.points = points;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setWon(String won) {
        this.won = won;
    }
}
