/*
 * Holds the weather header's values as observable strings, so views bound to a field update when
 * its value is set.
 */
package com.zennolor.arbohub.weather.model;

import android.databinding.ObservableField;

/**
 * The weather header and the user shown beside it (AppState.weather).
 */
public class WeatherModel {
    public ObservableField<String> weatherImage = new ObservableField<>();
    public ObservableField<String> temperature = new ObservableField<>();
    public ObservableField<String> humidity = new ObservableField<>();
    public ObservableField<String> dewPoint = new ObservableField<>();
    public ObservableField<String> conditions = new ObservableField<>();
    public ObservableField<String> profilePic = new ObservableField<>();
    public ObservableField<String> userName = new ObservableField<>();
    /**
     * Unlike the fields above, these two are plain strings, and changing them notifies no bound
     * view.
     */
    public String tempFeelsLike;
    public String userLocality;
}
