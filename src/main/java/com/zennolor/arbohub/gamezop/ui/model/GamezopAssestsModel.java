/*
 * Holds one set of asset strings and a list of screen strings, filled by Gson from the JSON keys
 * named in each @SerializedName rather than from the Java field names. Renaming a field is
 * harmless, but changing an annotation string stops that key from being read. The class implements
 * Serializable, so instances can go through Java serialization.
 */
package com.zennolor.arbohub.gamezop.ui.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GamezopAssestsModel implements Serializable {
    @SerializedName("cover")
    private String cover;

    @SerializedName("wall")
    private String wall;

    @SerializedName("brick")
    private String brick;

    @SerializedName("thumb")
    private String thumb;

    @SerializedName("brickTiny")
    private String brickTiny;

    @SerializedName("coverTiny")
    private String coverTiny;

    /**
     * Gson leaves this null when the "screens" key is absent, so callers must check for null
     * before iterating.
     */
    @SerializedName("screens")
    private List<String> screens;

    public String getBrick() {
        return brick;
    }

    public String getBrickTiny() {
        return brickTiny;
    }

    public String getCover() {
        return cover;
    }

    public String getCoverTiny() {
        return coverTiny;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this model.
     */
    public List<String> getScreens() {
        return screens;
    }

    public String getThumb() {
        return thumb;
    }

    public String getWall() {
        return wall;
    }

    public void setBrick(String brick) {
        this.brick = brick;
    }

    public void setBrickTiny(String brickTiny) {
        this.brickTiny = brickTiny;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public void setCoverTiny(String coverTiny) {
        this.coverTiny = coverTiny;
    }

    public void setScreens(List<String> screens) {
        this.screens = screens;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public void setWall(String wall) {
        this.wall = wall;
    }
}
