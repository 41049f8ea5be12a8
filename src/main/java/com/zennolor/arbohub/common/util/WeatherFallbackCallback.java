/*
 * Builds the weather notification text when no pollution data came back. On status 1 with an
 * AccuWeatherForcastModel it reads the first day's maximum and minimum as value plus unit, fills
 * the template with "NA" for the AQI and posts through showTextNotification. Any other status only
 * logs.
 */
package com.zennolor.arbohub.common.util;

import android.util.Log;

import com.zennolor.arbohub.accuweather.models.AccuWeatherDayDataModel;
import com.zennolor.arbohub.accuweather.models.AccuWeatherForcastModel;
import com.zennolor.arbohub.common.callback.DataCallback;

class WeatherFallbackCallback implements DataCallback {
    final PollutionWeatherCallback parent;

    WeatherFallbackCallback(PollutionWeatherCallback self) {
        this.parent = self;
    }

    @Override
    public void handleData(Object param, int v) {
        if (v == 1) {
            if (param instanceof AccuWeatherForcastModel) {
                String s = ((AccuWeatherDayDataModel)((AccuWeatherForcastModel)param).getWeatherForcastList().get(0)).getAccuWeatherTemperatureModel().getAccuTempMaxModel().getValue() + ((AccuWeatherDayDataModel) (((AccuWeatherForcastModel)param).getWeatherForcastList().get(0))).getAccuWeatherTemperatureModel().getAccuTempMaxModel().getUnit();
                String s2 = ((AccuWeatherDayDataModel)((AccuWeatherForcastModel)param).getWeatherForcastList().get(0)).getAccuWeatherTemperatureModel().getAccuTempMinModel().getValue() + ((AccuWeatherDayDataModel) (((AccuWeatherForcastModel)param).getWeatherForcastList().get(0))).getAccuWeatherTemperatureModel().getAccuTempMinModel().getUnit();
                PollutionWeatherCallback cw = this.parent;
                // For example, a body "{city_name}: {high_temp}/{low_temp}, AQI {aqi}" with city
                // "Pune", max "34C" and min "25C" becomes "Pune: 34C/25C, AQI NA".
                String s3 = cw.template
                        .replace("{city_name}", cw.cityName)
                        .replace("{high_temp}", s)
                        .replace("{low_temp}", s2)
                        .replace("{aqi}", "NA");
                cw = this.parent;
                cw.notificationHelper.showTextNotification(s3, cw.bitmap, cw.map, cw.intent);
            }
        } else {
            Log.e("WEATHER FAILED", "WEATHER FAILED");
        }
    }
}
