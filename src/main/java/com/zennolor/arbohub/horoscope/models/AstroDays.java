/*
 * Groups one sign's readings for yesterday, today and tomorrow. Gson fills each field from the
 * JSON key of the same name and leaves it null when the key is absent. ORMLite stores each field
 * as a serialized column.
 */
package com.zennolor.arbohub.horoscope.models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.j256.ormlite.field.DataType;
import com.j256.ormlite.field.DatabaseField;

import java.io.Serializable;

public class AstroDays implements Serializable {
    @Expose
    @SerializedName("today")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroCategoriesModel today;
    @Expose
    @SerializedName("tomorrow")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroCategoriesModel tomorrow;
    @Expose
    @SerializedName("yesterday")
    @DatabaseField(dataType = DataType.SERIALIZABLE)
    public AstroCategoriesModel yesterday;
}
