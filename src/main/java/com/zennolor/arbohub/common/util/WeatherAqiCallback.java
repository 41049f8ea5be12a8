/*
 * Turns a forecast into the weather notification text when pollution data is available. It reads
 * the first forecast day's maximum and minimum temperatures, each as value followed by unit, so a
 * max of 34 with unit "C" becomes "34C". It then fills the template with the city, both
 * temperatures and the model's AQI, and posts through showTextNotification.
 */
package com.zennolor.arbohub.common.util;

import android.util.Log;

import com.zennolor.arbohub.accuweather.models.AccuWeatherDayDataModel;
import com.zennolor.arbohub.accuweather.models.AccuWeatherForcastModel;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;

class WeatherAqiCallback implements DataCallback {
    final PollutionWeatherCallback parent;
    final PollutionDataModel pollutionModel;

    WeatherAqiCallback(PollutionWeatherCallback self, PollutionDataModel data) {
        this.parent = self;
        this.pollutionModel = data;
    }

    @Override
    public void handleData(Object param, int v) {
        // A status other than 1 only logs and posts nothing; a status of 1 with a result that is
        // not a forecast model is ignored silently.
        if (v == 1) {
            if (param instanceof AccuWeatherForcastModel) {
                String s = ((AccuWeatherDayDataModel)((AccuWeatherForcastModel)param).getWeatherForcastList().get(0)).getAccuWeatherTemperatureModel().getAccuTempMaxModel().getValue() + ((AccuWeatherDayDataModel) (((AccuWeatherForcastModel)param).getWeatherForcastList().get(0))).getAccuWeatherTemperatureModel().getAccuTempMaxModel().getUnit();
                String s2 = ((AccuWeatherDayDataModel)((AccuWeatherForcastModel)param).getWeatherForcastList().get(0)).getAccuWeatherTemperatureModel().getAccuTempMinModel().getValue() + ((AccuWeatherDayDataModel) (((AccuWeatherForcastModel)param).getWeatherForcastList().get(0))).getAccuWeatherTemperatureModel().getAccuTempMinModel().getUnit();
                PollutionWeatherCallback cw = this.parent;
                String s3 = cw.template
                        .replace("{city_name}", cw.cityName)
                        .replace("{high_temp}", s)
                        .replace("{low_temp}", s2)
                        .replace("{aqi}", String.valueOf(this.pollutionModel.getAqi()));
                cw = this.parent;
                cw.notificationHelper.showTextNotification(s3, cw.bitmap, cw.map, cw.intent);
            }
        } else {
            Log.e("WEATHER FAILED", "WEATHER FAILED");
        }
    }
}
