/*
 * Holds the lower bound of a forecast day's temperature range as a value with its unit text and
 * unit type.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuTempMinModel {

    /**
     * Value is an int, unlike the double in AccuMetricModel, so the JSON must give a whole number
     * here; Gson throws on a fractional one such as 21.5.
     */
    @SerializedName("Value")
    private int Value;
    @SerializedName("Unit")
    private String Unit;
    @SerializedName("UnitType")
    private String UnitType;

    public int getValue() {
        return Value;
    }

    public void setValue(int value) {
        Value = value;
    }

    public String getUnit() {
        return Unit;
    }

    public void setUnit(String unit) {
        Unit = unit;
    }

    public String getUnitType() {
        return UnitType;
    }

    public void setUnitType(String unitType) {
        UnitType = unitType;
    }
}
