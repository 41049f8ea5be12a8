/*
 * Gson model of an observation time: JSON keys s, tz and v land in timeString, tz and timestamp,
 * all strings.
 */
package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

public class PollutionTimeModel {
    @SerializedName("s")
    private String timeString;
    @SerializedName("tz")
    private String tz;
    @SerializedName("v")
    private String timestamp;

    /**
     * Accessors keep the JSON key names, so getS returns timeString and getV returns timestamp.
     */
    public String getS() {
        return timeString;
    }

    public String getTz() {
        return tz;
    }

    public String getV() {
        return timestamp;
    }

    public void setS(String s) {
        this.timeString = s;
    }

    public void setTz(String tz) {
        this.tz = tz;
    }

    public void setV(String v) {
        this.timestamp = v;
    }
}
