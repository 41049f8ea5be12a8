/*
 * ORMLite entity for a city, keyed by its id string rather than its name, with its weather entries
 * loaded as a foreign collection.
 */
package com.zennolor.arbohub.common.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.zennolor.arbohub.weather.model.WeatherItem;

import java.util.ArrayList;
import java.util.Collection;

public class CitiesModel {
  @DatabaseField
  public String name;

  @DatabaseField(id = true)
  public String cityid;

  @ForeignCollectionField
  public Collection<WeatherItem> weatherDetails = new ArrayList<WeatherItem>();

}
