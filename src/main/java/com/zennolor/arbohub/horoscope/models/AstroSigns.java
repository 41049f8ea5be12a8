/*
 * Top-level horoscope payload holding one AstroDays per zodiac sign. Gson reads each from its
 * lowercase sign key, and ORMLite stores each as a serialized column. getMeUserSelectedZodiac
 * picks the entry for the sign held in AppState.horoscope.selectedHoroscope, so that observable
 * must be set before the call to get anything other than aries.
 */
package com.zennolor.arbohub.horoscope.models;

import android.content.Context;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;
import com.zennolor.arbohub.common.state.AppState;

import java.io.Serializable;

public class AstroSigns implements Serializable {
    @Expose
    @SerializedName("aquarius")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays aquarius;
    @Expose
    @SerializedName("aries")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays aries;
    @Expose
    @SerializedName("cancer")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays cancer;
    @Expose
    @SerializedName("capricorn")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays capricorn;
    @Expose
    @SerializedName("gemini")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays gemini;
    @Expose
    @SerializedName("leo")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays leo;
    @Expose
    @SerializedName("libra")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays libra;
    @Expose
    @SerializedName("pisces")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays pisces;
    @Expose
    @SerializedName("sagittarius")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays sagittarius;
    @Expose
    @SerializedName("scorpio")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays scorpio;
    @Expose
    @SerializedName("taurus")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays taurus;
    @Expose
    @SerializedName("virgo")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroDays virgo;

    public AstroDays getMeUserSelectedZodiac(Context context) {
        String zodiac;
        // A null selection becomes an empty string so the switch below cannot throw. The empty
        // string then falls to the default branch.
        if(AppState.horoscope.selectedHoroscope.get() != null) {
            zodiac = AppState.horoscope.selectedHoroscope.get();
        } else {
            zodiac = "";
        }

        // Names must match exactly in lowercase. "Leo", "" and any unknown name all return aries.
        // The returned AstroDays can itself be null if the payload lacked that sign.
        switch (zodiac) {
            case "aries":
                return this.aries;
            case "taurus":
                return this.taurus;
            case "gemini":
                return this.gemini;
            case "cancer":
                return this.cancer;
            case "virgo":
                return this.virgo;
            case "aquarius":
                return this.aquarius;
            case "pisces":
                return this.pisces;
            case "sagittarius":
                return this.sagittarius;
            case "scorpio":
                return this.scorpio;
            case "capricorn":
                return this.capricorn;
            case "leo":
                return this.leo;
            case "libra":
                return this.libra;
            default:
                return this.aries;
        }
    }
}
