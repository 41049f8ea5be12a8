/*
 * Holds a horoscope response: the English data under "en" and the Hindi data under "hi", each
 * mapped by Gson.
 */
package com.zennolor.arbohub.NewHoroscope.models;

import com.google.gson.annotations.SerializedName;

public class HoroscopeDataModel {

    @SerializedName("en")
    public HoroscopeLangModel en;

    @SerializedName("hi")
    public HoroscopeLangModel hi;
}
