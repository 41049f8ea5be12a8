/*
 * Fetches weather and air-quality data over Retrofit and caches it in AppPreferences.
 * fetchLocationKey turns the stored latitude and longitude into a location key, saves it, and
 * chains into fetchWeatherForecast. That method fills AppState's forecast fields and reports
 * through the same DataCallback. fetchPollutionData falls back to the last cached pollution data
 * when the live call fails. Where a result is reported, code 1 carries the data and code 2 carries
 * false; calculateDistance is a pure calculation on its own.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.accuweather.models.AccuWeatherForcastModel;
import com.zennolor.arbohub.accuweather.models.AccuweatherKeyModel;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;
import com.zennolor.arbohub.pollution.model.PollutionResponseModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WeatherHelper {

    /**
     * Builds "latitude,longitude" from the two stored preference strings and requests the matching
     * location key; only the first entry of the response list is used.
     */
    public static void fetchLocationKey(final Context context, final DataCallback callback) {

        final AppPreferences appPreferences = AppPreferences.getInstance(context);
        String coordinate =appPreferences.getString2("user_current_lattitude") + "," + appPreferences.getString2("user_current_longitude");

        ApiFactory.createAccuWeatherLocationApi(context).getAccuLocationKey(coordinate, MyApplication.config.accuWeatherApiKey).enqueue(new Callback<List<AccuweatherKeyModel>>() {
            @Override
            public void onResponse(Call<List<AccuweatherKeyModel>> call, Response<List<AccuweatherKeyModel>> response) {
                try {
                    // With a null or empty body the exception is only printed. Neither this path
                    // nor onFailure calls the callback, so the caller gets no result in those
                    // cases.
                    appPreferences.putString("accu_location_key", response.body().get(0).getKey());
                    // The key is stored under "accu_location_key" and passed straight on, so the
                    // forecast result reaches this method's callback.
                    fetchWeatherForecast(context, response.body().get(0).getKey(), callback);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<List<AccuweatherKeyModel>> call, Throwable t) {
                Log.e("FAILED", t.toString());
            }
        });
    }

    /**
     * Fetches the forecast for a location key, sets AppState.accuHeadline, puts the daily entries
     * in AppState.accuDailyForecasts in place of the last ones, and caches them with a timestamp.
     */
    public static void fetchWeatherForecast(final Context context, final String location, final DataCallback callback) {
        try {
            final AppPreferences appPreferences = AppPreferences.getInstance(context);
            ApiFactory.createAccuWeatherApi(context).getAccuLocationConditions(location, MyApplication.config.accuWeatherApiKey).enqueue(new Callback<AccuWeatherForcastModel>() {
                @Override
                public void onResponse(Call<AccuWeatherForcastModel> call, Response<AccuWeatherForcastModel> response) {
                    try {
                        AppState.accuHeadline = response.body().getAccuHeadlineModel();
                        // clear then addAll replaces the contents of the shared list rather than
                        // the list object, so anything holding AppState.accuDailyForecasts sees
                        // the new entries.
                        AppState.accuDailyForecasts.clear();
                        AppState.accuDailyForecasts.addAll(response.body().getWeatherForcastList());
                        // Only the daily list is cached; the headline stays in AppState alone. The
                        // fetch time in milliseconds is stored as a string under
                        // "weather_last_updated_on".
                        AccuWeatherForcastModel data = new AccuWeatherForcastModel();
                        data.setWeatherForcastList(AppState.accuDailyForecasts);
                        Gson gson = new Gson();
                        String strJobject = gson.toJson(data);
                        appPreferences.putString("weather_forcast_data", strJobject);
                        long time = System.currentTimeMillis();
                        appPreferences.putString("weather_last_updated_on", String.valueOf(time));
                      // MyApplication.isSyncing is set to true before the callback fires.
                      MyApplication.isSyncing=true;
                        callback.handleData(data, 1);
                    } catch (IllegalStateException | NullPointerException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call<AccuWeatherForcastModel> call, Throwable t) {
                    Log.e("FAILED", t.toString());
                    callback.handleData(false, 2);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void fetchPollutionData(String coordinate, final Context context, final DataCallback callback) {
        try {
            final AppPreferences appPreferences = AppPreferences.getInstance(context);
            ApiFactory.createWaqiApi(context).getPollutionData(coordinate, MyApplication.config.aqcin_pollution_token).enqueue(new Callback<PollutionResponseModel>() {
                @Override
                public void onResponse(Call<PollutionResponseModel> call, Response<PollutionResponseModel> response) {

                    try {

                        // The status is compared case-insensitively; any status other than "ok"
                        // takes the cached fallback below.
                        if (response.body().getStatus().equalsIgnoreCase("ok")) {


                            PollutionDataModel pollutionDataModel = response.body().getPollutionDataModel();
                            Gson gson = new Gson();
                            String strJobject = gson.toJson(pollutionDataModel);
                            appPreferences.putString("pollution_data", strJobject);
                            Log.e("tag", "Success, Got pollution data");

                            long time = System.currentTimeMillis();
                            appPreferences.putString("last_pollution_updated_on", String.valueOf(time));

                            callback.handleData(pollutionDataModel, 1);
                        } else {
                            Log.e("tag", "Get pollution data API failed");
                            Gson gson = new Gson();
                            // Cached JSON counts as usable only if it parses to an object with a
                            // non-zero AQI; a missing or empty cache entry gives null, and both of
                            // those cases report code 2.
                            PollutionDataModel pollutionDataModel = gson.fromJson(appPreferences.getString2("pollution_data"), PollutionDataModel.class);

                            if (pollutionDataModel!=null&&pollutionDataModel.getAqi() != 0) {
                                callback.handleData(pollutionDataModel, 1);
                            } else {
                                callback.handleData(false, 2);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception while handling the response, such as a null body, uses the
                        // same cache fallback.
                        Gson gson = new Gson();
                        PollutionDataModel pollutionDataModel = gson.fromJson(appPreferences.getString2("pollution_data"), PollutionDataModel.class);

                        if (pollutionDataModel!=null&&pollutionDataModel.getAqi() != 0) {
                            callback.handleData(pollutionDataModel, 1);
                        } else {
                            callback.handleData(false, 2);
                        }
                        e.printStackTrace();
                        Log.e("tag", e.toString());

                    }

                }

                @Override
                public void onFailure(Call<PollutionResponseModel> call, Throwable t) {

                    // A network failure also falls back to the cached data before reporting
                    // failure.
                    Gson gson = new Gson();
                    PollutionDataModel pollutionDataModel = gson.fromJson(appPreferences.getString2("pollution_data"), PollutionDataModel.class);
                    if (pollutionDataModel!=null&&pollutionDataModel.getAqi() != 0) {
                        callback.handleData(pollutionDataModel, 1);
                    } else {
                        callback.handleData(false, 2);
                    }
                    Log.e("tag", t.toString());
                }
            });
        } catch (Exception e) {
            // A failure while building or enqueueing the request reports code 2 at once, without
            // checking the cache.
            callback.handleData(false, 2);
        }
    }

    // Great-circle distance in statute miles
    public static double calculateDistance(double userLat, double userLng, double venueLat, double venueLng) {

        // Clamping to [-1, 1] keeps acos from returning NaN when rounding pushes the cosine
        // slightly past 1, as can happen for two identical points. Example: (0,0) to (0,1) gives
        // acos(cos 1°) = 1 degree, and 1 × 60 × 1.1515 ≈ 69.09.
        return toDegrees(Math.acos(Math.min(1.0, Math.max(-1.0, Math.sin(toRadians(userLat)) * Math.sin(toRadians(venueLat)) + Math.cos(toRadians(userLat)) * Math.cos(toRadians(venueLat)) * Math.cos(toRadians(userLng - venueLng)))))) * 60 * 1.1515;
    }

    /**
     * Converts degrees to radians for the trigonometric calls in calculateDistance.
     */
    private static double toRadians(double deg) {
        return deg * Math.PI / 180;
    }

    /**
     * Converts the central angle back to degrees before it is scaled to miles.
     */
    private static double toDegrees(double rad) {
        return rad * 180.0 / Math.PI;
    }

}
