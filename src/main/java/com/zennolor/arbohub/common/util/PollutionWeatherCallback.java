/*
 * Receives the result of the pollution lookup started by showWeatherNotification and then requests
 * the weather forecast, keeping the template, city, icon, payload and tap intent for the final
 * step. A PollutionDataModel result sends the forecast to WeatherAqiCallback, which fills in the
 * AQI; any other result goes to WeatherFallbackCallback, which fills "NA".
 */
package com.zennolor.arbohub.common.util;

import android.app.PendingIntent;
import android.graphics.Bitmap;

import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;

import java.util.Map;

class PollutionWeatherCallback implements DataCallback {
    final NotificationHelper notificationHelper;
    final String template;
    final String cityName;
    final Bitmap bitmap;
    final Map map;
    final PendingIntent intent;

    PollutionWeatherCallback(NotificationHelper helper, String template, String cityName,
                             Bitmap bitmap, Map map, PendingIntent intent) {
        this.notificationHelper = helper;
        this.template = template;
        this.cityName = cityName;
        this.bitmap = bitmap;
        this.map = map;
        this.intent = intent;
    }

    @Override
    public void handleData(Object param, int v) {
        if (param instanceof PollutionDataModel) {
            PollutionDataModel model = (PollutionDataModel) param;
            WeatherHelper.fetchLocationKey(this.notificationHelper.context, new WeatherAqiCallback(this, model));
        } else {
            WeatherHelper.fetchLocationKey(this.notificationHelper.context, new WeatherFallbackCallback(this));
        }
    }
}
