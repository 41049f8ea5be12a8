/*
 * Groups the yesterday, today and tomorrow horoscopes of one language, each read by Gson from the
 * JSON field of the same name.
 */
package com.zennolor.arbohub.NewHoroscope.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HoroscopeLangModel implements Serializable{

    @SerializedName("yesterday")
    public HoroscopeDayModel yesterday;

    @SerializedName("today")
    public HoroscopeDayModel today;

    @SerializedName("tomorrow")
    public HoroscopeDayModel tomorrow;
}
