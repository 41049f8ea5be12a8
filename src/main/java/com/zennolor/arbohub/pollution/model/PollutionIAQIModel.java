/*
 * Gson model of the "iaqi" object, with one PollutionIAQIValueModel per reading, keyed by short
 * JSON names. The pollutants no2, so2, o3, co, pm10 and pm25 keep their keys as field names, while
 * t, h and w become temperature, humidity and wind. Each getter and setter only reads or writes
 * its field. A key absent from the reply leaves its field null, so each reading may be missing
 * independently of the others.
 */
package com.zennolor.arbohub.pollution.model;

import com.google.gson.annotations.SerializedName;

public class PollutionIAQIModel {

    @SerializedName("no2")
    private PollutionIAQIValueModel no2;
    @SerializedName("so2")
    private PollutionIAQIValueModel so2;
    @SerializedName("o3")
    private PollutionIAQIValueModel o3;
    @SerializedName("co")
    private PollutionIAQIValueModel co;
    @SerializedName("pm10")
    private PollutionIAQIValueModel pm10;
    /**
     * The JSON key is pm25 with no separator, and the field and accessors use the same spelling.
     */
    @SerializedName("pm25")
    private PollutionIAQIValueModel pm25;
    /**
     * Key "t" is read through getTemperature and written through setTemperature, not through
     * accessors named after the key.
     */
    @SerializedName("t")
    private PollutionIAQIValueModel temperature;
    @SerializedName("h")
    private PollutionIAQIValueModel humidity;
    @SerializedName("w")
    private PollutionIAQIValueModel wind;
    /**
     * Kept under its JSON name, as is wg below. Their accessors are getWd, getWg, setWd and setWg.
     */
    @SerializedName("wd")
    private PollutionIAQIValueModel wd;
    @SerializedName("wg")
    private PollutionIAQIValueModel wg;

    /**
     * Getters and setters are ordered alphabetically rather than by field, so getWind and setWind
     * come last in their groups.
     */
    public PollutionIAQIValueModel getCo() {
        return co;
    }

    public PollutionIAQIValueModel getHumidity() {
        return humidity;
    }

    public PollutionIAQIValueModel getNo2() {
        return no2;
    }

    public PollutionIAQIValueModel getO3() {
        return o3;
    }

    public PollutionIAQIValueModel getPm10() {
        return pm10;
    }

    public PollutionIAQIValueModel getPm25() {
        return pm25;
    }

    public PollutionIAQIValueModel getSo2() {
        return so2;
    }

    public PollutionIAQIValueModel getTemperature() {
        return temperature;
    }

    public PollutionIAQIValueModel getWd() {
        return wd;
    }

    public PollutionIAQIValueModel getWg() {
        return wg;
    }

    public PollutionIAQIValueModel getWind() {
        return wind;
    }

    public void setCo(PollutionIAQIValueModel co) {
        this.co = co;
    }

    public void setHumidity(PollutionIAQIValueModel humidity) {
        this.humidity = humidity;
    }

    public void setNo2(PollutionIAQIValueModel no2) {
        this.no2 = no2;
    }

    public void setO3(PollutionIAQIValueModel o3) {
        this.o3 = o3;
    }

    public void setPm10(PollutionIAQIValueModel pm10) {
        this.pm10 = pm10;
    }

    public void setPm25(PollutionIAQIValueModel pm25) {
        this.pm25 = pm25;
    }

    public void setSo2(PollutionIAQIValueModel so2) {
        this.so2 = so2;
    }

    public void setTemperature(PollutionIAQIValueModel temperature) {
        this.temperature = temperature;
    }

    public void setWd(PollutionIAQIValueModel wd) {
        this.wd = wd;
    }

    public void setWg(PollutionIAQIValueModel wg) {
        this.wg = wg;
    }

    public void setWind(PollutionIAQIValueModel wind) {
        this.wind = wind;
    }
}
