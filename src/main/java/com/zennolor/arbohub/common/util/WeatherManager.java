/*
 * Singleton that connects a Google Play services Awareness client when created. On refreshWeather
 * it fetches a weather snapshot asynchronously and writes the formatted temperature, humidity, dew
 * point, feels-like value, conditions and image name into AppState.weather. Temperature and
 * conditions are also cached in AppPreferences, and the failure path shows those cached values.
 * getInstance must be used so that prefs is set before the callback reads or writes it.
 */
package com.zennolor.arbohub.common.util;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.db.DBHelper;

public class WeatherManager {

    /**
     * Built and told to connect in the constructor; refreshWeather passes it to the snapshot call
     * without checking whether the connection has finished.
     */
    private com.google.android.gms.common.api.GoogleApiClient apiClient;
    /**
     * The context from the first getInstance call is kept for the lifetime of the singleton.
     */
    private Context context;
    private static WeatherManager sInstance;
    /**
     * Set by getInstance right after construction; both branches of the weather callback depend on
     * it.
     */
    AppPreferences prefs;

    private WeatherManager(Context context) {
        new Gson();
        this.context = context;
        connectLocationClient();
    }

    private void connectLocationClient() {
        com.google.android.gms.common.api.GoogleApiClient.Builder builder = new com.google.android.gms.common.api.GoogleApiClient.Builder(context);
        builder.addApi(com.google.android.gms.awareness.Awareness.API);
        apiClient = builder.build();
        apiClient.connect();
    }

    /**
     * Only the first call's context is used; contexts passed to later calls are ignored.
     */
    public static WeatherManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new WeatherManager(context);
            sInstance.setPrefs(AppPreferences.getInstance(context));
        }
        return sInstance;
    }

    /**
     * Codes 1 through 9 map to their string resources, and every other value falls back to
     * condition_unknown.
     */
    private String getConditionText(int conditionId) {
        switch (conditionId) {
            case 1:
                return context.getString(R.string.condition_clear);
            case 2:
                return context.getString(R.string.condition_cloudy);
            case 3:
                return context.getString(R.string.condition_foggy);
            case 4:
                return context.getString(R.string.condition_hazy);
            case 5:
                return context.getString(R.string.condition_icy);
            case 6:
                return context.getString(R.string.condition_rainy);
            case 7:
                return context.getString(R.string.condition_snowy);
            case 8:
                return context.getString(R.string.condition_stormy);
            case 9:
                return context.getString(R.string.condition_windy);
            default:
                return context.getString(R.string.condition_unknown);
        }
    }

    public void setPrefs(AppPreferences prefs) {
        this.prefs = prefs;
    }

    public void refreshWeather() {
        // Without the location permission, this call only requests it, with request code 940, and
        // fetches nothing, so it must be called again after the grant. The context must then be a
        // BaseActivity, or the cast throws ClassCastException.
        if (android.support.v4.content.ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            android.support.v4.app.ActivityCompat.requestPermissions((BaseActivity) context, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    940);
        } else {
            // The callback runs later, so AppState.weather is not updated when this method
            // returns.
            com.google.android.gms.awareness.Awareness.SnapshotApi.getWeather(apiClient)
                    .setResultCallback(new com.google.android.gms.common.api.ResultCallback<com.google.android.gms.awareness.snapshot.WeatherResult>() {
                        @Override
                        public void onResult(com.google.android.gms.awareness.snapshot.WeatherResult dailyForecastResponse) {
                            if (dailyForecastResponse.getStatus().isSuccess()) {
                                com.google.android.gms.awareness.state.Weather mCurrentWeather =
                                        dailyForecastResponse.getWeather();
                                // A successful status with no weather object changes nothing, not
                                // even the cached fallback values.
                                if (mCurrentWeather != null) {
                                    int[] codes = mCurrentWeather.getConditions();
                                    StringBuilder weatherDescription = new StringBuilder();
                                    // Condition texts are joined with ", ", so codes {2, 6}
                                    // produce the cloudy text, a comma, then the rainy text.
                                    if (codes.length > 0) {
                                        for (int i = 0; i < codes.length; i++) {
                                            if (i > 0) {
                                                weatherDescription.append(", ");
                                            }
                                            weatherDescription.append(getConditionText(codes[i]));
                                        }
                                    }
                                    // Only the first condition code picks the image. The lookup
                                    // runs twice, each time on a new DBHelper, and an empty name
                                    // keeps the previous image.
                                    if (codes.length > 0) {
                                        if (!getWeatherImageName(codes[0]).isEmpty()) {
                                            AppState.weather.weatherImage.set(getWeatherImageName(codes[0]));
                                        }
                                    }
                                    float humdity = mCurrentWeather.getHumidity();
                                    // unit 2 selects Celsius
                                    float temp = mCurrentWeather.getTemperature(2);
                                    float deviation = mCurrentWeather.getDewPoint(2);
                                    float feelsLikeValue = mCurrentWeather.getFeelsLikeTemperature(2);
                                    AppState.weather.tempFeelsLike = context.getString(R.string.text_feels_like_temperature, feelsLikeValue);
                                    // The Celsius value is truncated toward zero before the ℃ sign
                                    // is added, so 21.8 shows as "21℃".
                                    AppState.weather.temperature.set(String.valueOf((int) temp) + "\u2103");
                                    AppState.weather.humidity.set(context.getString(R.string.text_humidity, humdity));
                                    AppState.weather.dewPoint.set(context.getString(R.string.text_dew_point, deviation));
                                    // The same strings shown on screen are cached so the failure
                                    // branch can restore them.
                                    prefs.putString("pref_last_known_temperature", String.valueOf((int) temp) + "\u2103");
                                    AppState.weather.conditions.set(context.getString(R.string.text_conditions, weatherDescription.toString()));
                                    prefs.putString("pref_lk_wc", context.getString(R.string.text_conditions, weatherDescription.toString()));
                                }
                            } else {
                                // On a failed status, the last cached temperature and conditions
                                // are shown, or "NA" if none are cached. Humidity, dew point,
                                // feels-like and the image keep their old values.
                                AppState.weather.temperature.set(prefs.getStringOrDefault("pref_last_known_temperature", "NA"));
                                AppState.weather.conditions.set(prefs.getStringOrDefault("pref_lk_wc", "NA"));
                            }
                        }
                    });
        }
    }

    /**
     * Chooses the day or night variant via DateTimeUtils.isDaytime and queries by the condition's
     * string resource text in the current locale. Any exception yields an empty string.
     */
    private String getWeatherImageName(int weatherId) {
        try {
            String weatherImageName = "";
            DBHelper helper = new DBHelper(context);
            if (DateTimeUtils.isDaytime(context)) {
                weatherImageName = helper.queryWeatherImage(true, getConditionText(weatherId));
            } else {
                weatherImageName = helper.queryWeatherImage(false, getConditionText(weatherId));
            }
            return weatherImageName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }
}
