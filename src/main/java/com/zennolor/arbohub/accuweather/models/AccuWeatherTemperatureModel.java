/*
 * Holds a forecast day's temperature range, mapping "Minimum" and "Maximum" to separate min and
 * max models that share the same value, unit and unit-type layout.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuWeatherTemperatureModel {
    /**
     * Either side is null when its key is absent, so callers must check it before reading its
     * value.
     */
    @SerializedName("Minimum")
    private AccuTempMinModel accuTempMinModel;
    @SerializedName("Maximum")
    private AccuTempMaxModel accuTempMaxModel;

    public AccuTempMinModel getAccuTempMinModel() {
        return accuTempMinModel;
    }

    public void setAccuTempMinModel(AccuTempMinModel accuTempMinModel) {
        this.accuTempMinModel = accuTempMinModel;
    }

    public AccuTempMaxModel getAccuTempMaxModel() {
        return accuTempMaxModel;
    }

    public void setAccuTempMaxModel(AccuTempMaxModel accuTempMaxModel) {
        this.accuTempMaxModel = accuTempMaxModel;
    }
}
