/*
 * Gson-mapped holder for a currency exchange JSON response: a success flag, a timestamp, a date
 * string, and the rates and error objects kept as raw JsonObjects. Plain getters and setters
 * expose each field without checks.
 */
package com.zennolor.arbohub.currencyconverter.ui.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

public class CurrencyExchangeModel {

    @SerializedName("timestamp")
    private long timestamp;

    /**
     * Kept as a raw JsonObject, so any set of currency keys is accepted. Callers must read each
     * value themselves.
     */
    @SerializedName("rates")
    private JsonObject rates;

    @SerializedName("success")
    private boolean success;

    @SerializedName("date")
    private String date;

    /**
     * Stays null when the response has no "error" key. Gson leaves missing properties at their
     * default.
     */
    @SerializedName("error")
    private JsonObject error;

    public String getDate() {
        return date;
    }

    public JsonObject getError() {
        return error;
    }

    public JsonObject getRates() {
        return rates;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setError(JsonObject error) {
        this.error = error;
    }

    public void setRates(JsonObject rates) {
        this.rates = rates;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
