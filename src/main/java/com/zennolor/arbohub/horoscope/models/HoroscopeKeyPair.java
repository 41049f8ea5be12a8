/*
 * One named entry of a day's horoscope: a category or "date" key, plus its text.
 */
package com.zennolor.arbohub.horoscope.models;

import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class HoroscopeKeyPair implements Serializable {
    @DatabaseField
    public String key;
    @DatabaseField
    public String value;
}
