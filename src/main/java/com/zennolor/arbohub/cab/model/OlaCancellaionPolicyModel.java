/*
 * Gson maps a JSON cancellation policy object onto these four string fields by the keys in
 * @SerializedName, so renaming a Java field does not change which key it reads. Keys absent from
 * the response leave their field null.
 */
package com.zennolor.arbohub.cab.model;

import com.google.gson.annotations.SerializedName;

public class OlaCancellaionPolicyModel {

    @SerializedName("cancellation_charge")
    private String cacellationCharge;

    /**
     * Declared as String, so Gson's string adapter stores a JSON number under this key as its text
     * rather than parsing it. Any pairing with timeUnit or conversion is left to the caller.
     */
    @SerializedName("cancellation_charge_applies_after_time")
    private String cacellationChargeAfterTime;

    @SerializedName("currency")
    private String currency;

    @SerializedName("time_unit")
    private String timeUnit;

    public String getCacellationCharge() {
        return cacellationCharge;
    }

    public String getCacellationChargeAfterTime() {
        return cacellationChargeAfterTime;
    }

    public String getCurrency() {
        return currency;
    }

    public String getTimeUnit() {
        return timeUnit;
    }

    public void setCacellationCharge(String cacellationCharge) {
        this.cacellationCharge = cacellationCharge;
    }

    public void setCacellationChargeAfterTime(String cacellationChargeAfterTime) {
        this.cacellationChargeAfterTime = cacellationChargeAfterTime;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setTimeUnit(String timeUnit) {
        this.timeUnit = timeUnit;
    }
}
