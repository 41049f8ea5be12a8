package com.zennolor.arbohub.pollution.model;

/**
 * Plain holder pairing a hazard message with a colour-code string, set and read through its
 * accessors. It carries no Gson key annotations.
 */
public class PollutionHazardModel {
    private String hazardMessage;
    private String hazardColorCode;

    public String getHazardColorCode() {
        return hazardColorCode;
    }

    public String getHazardMessage() {
        return hazardMessage;
    }

    public void setHazardColorCode(String hazardColorCode) {
        this.hazardColorCode = hazardColorCode;
    }

    public void setHazardMessage(String hazardMessage) {
        this.hazardMessage = hazardMessage;
    }
}
