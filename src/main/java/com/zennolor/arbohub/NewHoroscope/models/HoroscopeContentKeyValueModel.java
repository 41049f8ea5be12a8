/*
 * Holds one key and value pair of a day's horoscope, read by Gson from the JSON fields "key" and
 * "value".
 */
package com.zennolor.arbohub.NewHoroscope.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HoroscopeContentKeyValueModel implements Serializable {

    @SerializedName("key")
    public String key;

    @SerializedName("value")
    public String value;
}
