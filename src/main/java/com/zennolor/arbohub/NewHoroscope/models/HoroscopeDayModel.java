/*
 * Holds one day's horoscope as a date string and a list of key and value entries. It is
 * serializable so that a fragment can receive it through a Bundle.
 */
package com.zennolor.arbohub.NewHoroscope.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class HoroscopeDayModel implements Serializable {

    @SerializedName("date")
    public String date;

    @SerializedName("results")
    public List<HoroscopeContentKeyValueModel> results;
}
