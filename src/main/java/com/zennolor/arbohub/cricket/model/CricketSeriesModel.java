/*
 * Holds one cricket series as Gson parses it from JSON. Each field is bound to a JSON key through
 * @SerializedName, so a Java field name can differ from its key. It nests a list of
 * CricketTeamTypeModel entries under "teams" and a list of PointsTableModel rows under
 * "point_table". Plain getters and setters expose the data with no checks or conversion.
 */
package com.zennolor.arbohub.cricket.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CricketSeriesModel {

    /**
     * Filled from the JSON key "teams", not from the field name; it stays null when that key is
     * absent, since the field has no initializer.
     */
    @SerializedName("teams")
    private List<CricketTeamTypeModel> cricketTeamTypeModel;
    /**
     * Read from the key "endtamp" as a long and kept under that name; a missing key leaves 0.
     */
    @SerializedName("endtamp")
    private long endtamp;
    @SerializedName("id")
    private String id;
    /**
     * A boolean read from "points", kept apart from the point_table list below; nothing here ties
     * the two together.
     */
    @SerializedName("points")
    private boolean points;
    @SerializedName("point_table")
    private List<PointsTableModel> pointsTableModels;
    @SerializedName("season_key")
    private String season_key;
    @SerializedName("status")
    private String status;
    /**
     * Read as a long like endtamp; a missing key leaves 0, not an error.
     */
    @SerializedName("timestamp")
    private long timestamp;
    @SerializedName("title")
    private String title;
    @SerializedName("venue")
    private String venue;


    public List<CricketTeamTypeModel> getCricketTeamTypeModel() {
        return cricketTeamTypeModel;
    }

    public long getEndtamp() {
        return endtamp;
    }

    public String getId() {
        return id;
    }

    /**
     * Returns the stored list itself, so a caller that changes it also changes this object.
     */
    public List<PointsTableModel> getPointsTableModels() {
        return pointsTableModels;
    }

    public String getSeason_key() {
        return season_key;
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

    public boolean isPoints() {
        return points;
    }

    public void setCricketTeamTypeModel(List<CricketTeamTypeModel> cricketTeamTypeModel) {
        this.cricketTeamTypeModel = cricketTeamTypeModel;
    }

    public void setEndtamp(long endtamp) {
        this.endtamp = endtamp;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPoints(boolean points) {
        this.points = points;
    }

    public void setPointsTableModels(List<PointsTableModel> pointsTableModels) {
        this.pointsTableModels = pointsTableModels;
    }

    public void setSeason_key(String season_key) {
        this.season_key = season_key;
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
