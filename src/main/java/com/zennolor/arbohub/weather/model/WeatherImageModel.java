package com.zennolor.arbohub.weather.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A weather picture for a condition, by day or night (configurations/weather_images).
 */
@DatabaseTable(tableName = "weatherimages")
public class WeatherImageModel {
    @DatabaseField
    public boolean is_day;
    @DatabaseField
    public String condition;
    @DatabaseField
    public String image_path;
    @DatabaseField
    public String image_name;
}
