/*
 * Holds one temperature reading as a value with its unit text and unit type, filled by Gson from
 * the "Value", "Unit" and "UnitType" keys.
 */
package com.zennolor.arbohub.accuweather.models;

import com.google.gson.annotations.SerializedName;

public class AccuMetricModel {

    /**
     * Value is a double, so a reading such as 21.5 keeps its decimals.
     */
    @SerializedName("Value")
    private double Value;
    @SerializedName("Unit")
    private String Unit;
    @SerializedName("UnitType")
    private String UnitType;

    public double getValue() {
        return Value;
    }

    public void setValue(double value) {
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
