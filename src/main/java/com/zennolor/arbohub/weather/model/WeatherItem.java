package com.zennolor.arbohub.weather.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.zennolor.arbohub.common.model.CitiesModel;

/**
 * One weather entry of a city (the city's "weather" children in the database).
 */
@DatabaseTable(tableName = "weatheritem")
public class WeatherItem {
    @DatabaseField(generatedId = true)
    public int id;
    @DatabaseField
    public String cityName;
    @DatabaseField(foreign = true)
    public CitiesModel city;
}
