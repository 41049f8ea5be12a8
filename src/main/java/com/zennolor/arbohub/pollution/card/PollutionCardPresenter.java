/*
 * Shows an air-quality card. On each resolve it reads the last reading saved as JSON in shared
 * preferences, picks a hazard band from the AQI, fills the pollutant and weather rows, and wires a
 * place-search icon and an expand arrow. initHazardLevels must run before getCurrentHazard, since
 * the band map starts empty, and onResolve calls it first. translateHazardMessage swaps the
 * English band text for string resources when the saved language is "hi". pollutantNames and
 * aqiValues are refilled on each resolve and are used only to name the primary pollutant.
 */
package com.zennolor.arbohub.pollution.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.CardView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.mindorks.placeholderview.annotations.Layout;
import com.mindorks.placeholderview.annotations.Resolve;
import com.mindorks.placeholderview.annotations.View;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.cab.ui.CabSelectLocationActivity;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.DateTimeUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.pollution.model.PollutionDataModel;
import com.zennolor.arbohub.pollution.model.PollutionHazardModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

@Layout(R.layout.card_pollution)
public class PollutionCardPresenter {
    @View(R.id.rl_pollution_progressbar)
    public static RelativeLayout progressLayout;
    private Context context;
    @View(R.id.tv_city_name)
    private TextView cityName;
    @View(R.id.iv_arrow)
    private AppCompatImageView arrowIcon;
    @View(R.id.cv_aqi_color)
    private CardView aqiColorCard;
    @View(R.id.tv_aqi_value)
    private TextView aqiValue;
    @View(R.id.tv_pollution_message)
    private TextView hazardMessage;
    @View(R.id.tv_primary_pollutant)
    private TextView primaryPollutant;
    @View(R.id.ll_pollution_extra_layout)
    private LinearLayout extraLayout;
    @View(R.id.iv_search_location)
    private AppCompatImageView searchLocationIcon;
    @View(R.id.tv_pm25_value)
    private TextView pm25Value;
    @View(R.id.tv_pm10_value)
    private TextView pm10Value;
    @View(R.id.tv_co_value)
    private TextView coValue;
    @View(R.id.tv_no2_value)
    private TextView no2Value;
    @View(R.id.tv_SO2_value)
    private TextView so2Value;
    @View(R.id.tv_o3_value)
    private TextView o3Value;
    @View(R.id.tv_wind_value)
    private TextView windValue;
    @View(R.id.tv_humidity_value)
    private TextView humidityValue;
    @View(R.id.tv_pm25_unit)
    private TextView pm25Unit;
    @View(R.id.tv_pm10_unit)
    private TextView pm10Unit;
    @View(R.id.tv_co_unit)
    private TextView coUnit;
    @View(R.id.tv_no2_unit)
    private TextView no2Unit;
    @View(R.id.tv_so2_unit)
    private TextView so2Unit;
    @View(R.id.tv_o3_unit)
    private TextView o3Unit;
    @View(R.id.tv_wind_unit)
    private TextView windUnit;
    @View(R.id.tv_humidity_unit)
    private TextView humidityUnit;
    @View(R.id.tv_pollution_last_updated_value)
    private TextView lastUpdatedValue;
    /**
     * Keys are the upper AQI bound of each band: 50, 100, 150, 200 and 300. Key 400 serves every
     * AQI above 300.
     */
    private HashMap<Integer, PollutionHazardModel> hazardModels = new HashMap<>();
    private PollutionDataModel pollutionData;
    /**
     * Maps a reading's value to the pollutant's name. If PM2.5 and PM10 have the same value they
     * share one key, and PM10, put second, keeps the name.
     */
    HashMap<Integer, String> pollutantNames = new HashMap<>();
    /**
     * Holds only the PM2.5 and PM10 readings, so the primary pollutant is always one of those two.
     */
    List<Integer> aqiValues = new ArrayList<>();

    /**
     * The context must be a BaseActivity, because onResolve casts it to read the last-updated
     * time. The search icon acts only when the context is a HomeActivity.
     */
    public PollutionCardPresenter(Context context) {
        this.context = context;
    }

    @Resolve
    public void onResolve() {
        // Running this on every resolve re-puts the same six keys, so the map never grows beyond
        // six bands.
        initHazardLevels();
        searchLocationIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                Intent intent = new Intent(context, CabSelectLocationActivity.class);
                intent.putExtra("REQUEST_CODE", 1);
                intent.putExtra("from", "POLLUTION_AROUNDME");
                // When the host is not a HomeActivity, the tap does nothing. With a HomeActivity,
                // the chosen location comes back to it under request code 3.
                if (context instanceof HomeActivity) {
                    ((HomeActivity) context).startActivityForResult(intent, 3);
                }
            }
        });
        // Every line below reads pollutionData, so it must be set here first. Until a fetch has
        // saved it (first run, offline), the card offers only the place search.
        pollutionData = new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("pollution_data"), PollutionDataModel.class);
        if (pollutionData == null) {
            return;
        }
        cityName.setText(pollutionData.getPollutionCityModel().getName());
        aqiValue.setText(String.valueOf(pollutionData.getAqi()));
        // Example: AQI 175 falls in the 151–200 band, so the message is "Unhealthy" and the colour
        // is #cc0033.
        PollutionHazardModel hazardModel = getCurrentHazard();
        // The saved language code is compared ignoring case, so "HI" also selects the translated
        // text. Any other code keeps the English band name.
        if (BaseActivity.sharedPrefManager.getString2("pref_lang_selected_abrivated").equalsIgnoreCase("hi")) {
            hazardMessage.setText(translateHazardMessage(hazardModel.getHazardMessage()));
        } else {
            hazardMessage.setText(hazardModel.getHazardMessage());
        }
        // Color.parseColor reads the "#rrggbb" strings set in initHazardLevels. The same colour
        // tints both the message text and the AQI badge.
        hazardMessage.setTextColor(Color.parseColor(hazardModel.getHazardColorCode()));
        aqiColorCard.setCardBackgroundColor(Color.parseColor(hazardModel.getHazardColorCode()));
        // Clearing these first stops a re-bound card from keeping the previous reading's values,
        // which would skew the maximum below.
        pollutantNames.clear();
        aqiValues.clear();
        // The PM2.5 value string is shown as it is and then parsed as an int. It must hold a whole
        // number, or parseInt throws NumberFormatException.
        if (pollutionData.getPollutionIAQIModel().getPm25() != null) {
            pm25Value.setText(pollutionData.getPollutionIAQIModel().getPm25().getV());
            pollutantNames.put(Integer.parseInt(pollutionData.getPollutionIAQIModel().getPm25().getV()), "Pm2.5");
            aqiValues.add(Integer.parseInt(pollutionData.getPollutionIAQIModel().getPm25().getV()));
        } else {
            // INVISIBLE hides the unit but keeps its space, so the row does not shift when a value
            // shows as NA.
            pm25Value.setText("NA");
            pm25Unit.setVisibility(android.view.View.INVISIBLE);
        }
        if (pollutionData.getPollutionIAQIModel().getPm10() != null) {
            pm10Value.setText(pollutionData.getPollutionIAQIModel().getPm10().getV());
            pollutantNames.put(Integer.parseInt(pollutionData.getPollutionIAQIModel().getPm10().getV()), "Pm10");
            aqiValues.add(Integer.parseInt(pollutionData.getPollutionIAQIModel().getPm10().getV()));
        } else {
            pm10Value.setText("NA");
            pm10Unit.setVisibility(android.view.View.INVISIBLE);

        }
        // From CO onward the values are only displayed. They never enter aqiValues, so they cannot
        // be named as the primary pollutant.
        if (pollutionData.getPollutionIAQIModel().getCo() != null) {
            coValue.setText(String.valueOf(pollutionData.getPollutionIAQIModel().getCo().getV()));
        } else {
            coValue.setText("NA");
            coUnit.setVisibility(android.view.View.INVISIBLE);
        }
        if (pollutionData.getPollutionIAQIModel().getNo2() != null) {
            no2Value.setText(String.valueOf(pollutionData.getPollutionIAQIModel().getNo2().getV()));
        } else {
            no2Value.setText("NA");
            no2Unit.setVisibility(android.view.View.INVISIBLE);
        }
        if (pollutionData.getPollutionIAQIModel().getSo2() != null) {
            so2Value.setText(String.valueOf(pollutionData.getPollutionIAQIModel().getSo2().getV()));
        } else {
            so2Value.setText("NA");
            so2Unit.setVisibility(android.view.View.INVISIBLE);
        }
        if (pollutionData.getPollutionIAQIModel().getO3() != null) {
            o3Value.setText(String.valueOf(pollutionData.getPollutionIAQIModel().getO3().getV()));
        } else {
            o3Value.setText("NA");
            o3Unit.setVisibility(android.view.View.INVISIBLE);
        }
        if (pollutionData.getPollutionIAQIModel().getWind() != null) {
            windValue.setText(String.valueOf(pollutionData.getPollutionIAQIModel().getWind().getV()));
        } else {
            windValue.setText("NA");
            windUnit.setVisibility(android.view.View.INVISIBLE);
        }
        if (pollutionData.getPollutionIAQIModel().getHumidity() != null) {
            humidityValue.setText(String.valueOf(pollutionData.getPollutionIAQIModel().getHumidity().getV()));
        } else {
            humidityValue.setText("NA");
            humidityUnit.setVisibility(android.view.View.INVISIBLE);
        }
        // Shown only above 150, and only when PM2.5 or PM10 is present to name.
        if (pollutionData.getAqi() > 150 && !aqiValues.isEmpty()) {
            primaryPollutant.setVisibility(android.view.View.VISIBLE);
            // Example: PM2.5 120 and PM10 180 with AQI 180 gives a maximum of 180, so the card
            // shows "Primary pollutant: Pm10".
            primaryPollutant.setText("Primary pollutant: " + pollutantNames.get(Collections.max(aqiValues)));
        } else {
            primaryPollutant.setVisibility(android.view.View.GONE);
        }
        String lastUpdatedOn = ((BaseActivity) context).getFromSharedPref("last_pollution_updated_on");
        // With no stored time, the label shows only the tag and a trailing space.
        String updatedOn = !lastUpdatedOn.isEmpty()
                ? DateTimeUtils.formatRelativeTime(lastUpdatedOn).toString()
                : "";
        lastUpdatedValue.setText(context.getResources().getString(R.string.last_update_on_tag) + " " + updatedOn);
        arrowIcon.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                // The arrow toggles the panel based on its current visibility. The open event and
                // the city name are logged only when the panel expands.
                if (extraLayout.getVisibility() == android.view.View.VISIBLE) {
                    ViewUtils.collapse(extraLayout);
                    arrowIcon.setImageResource(R.drawable.ic_arrow_drop_down_blue_24dp);
                } else {
                    ViewUtils.expand(extraLayout);
                    arrowIcon.setImageResource(R.drawable.ic_arrow_drop_up_blue_24dp);
                    EventLogger.logPollutionCardExtended(context, pollutionData.getPollutionCityModel().getName());
                }
            }
        });
    }

    /**
     * Builds the six hazard bands, each with a display message and a hex colour, keyed by the
     * band's upper AQI bound.
     */
    private void initHazardLevels() {
        PollutionHazardModel hazardModel = new PollutionHazardModel();
        hazardModel.setHazardMessage("Good");
        hazardModel.setHazardColorCode("#009966");
        hazardModels.put(50, hazardModel);

        hazardModel = new PollutionHazardModel();
        hazardModel.setHazardMessage("Moderate");
        hazardModel.setHazardColorCode("#ffde33");
        hazardModels.put(100, hazardModel);

        hazardModel = new PollutionHazardModel();
        hazardModel.setHazardMessage("Unhealthy for Sensitive Groups");
        hazardModel.setHazardColorCode("#ff9933");
        hazardModels.put(150, hazardModel);

        hazardModel = new PollutionHazardModel();
        hazardModel.setHazardMessage("Unhealthy");
        hazardModel.setHazardColorCode("#cc0033");
        hazardModels.put(200, hazardModel);

        hazardModel = new PollutionHazardModel();
        hazardModel.setHazardMessage("Very Unhealthy");
        hazardModel.setHazardColorCode("#660099");
        hazardModels.put(300, hazardModel);

        hazardModel = new PollutionHazardModel();
        hazardModel.setHazardMessage("Hazardous");
        hazardModel.setHazardColorCode("#7e0023");
        hazardModels.put(400, hazardModel);

    }

    /**
     * Scans the AQI ranges in order: up to 50, 51–100, 101–150, 151–200, 201–300 and above 300.
     * Together they cover every int, so the first model is always replaced by a band. A zero or
     * negative AQI counts as "Good", and 500 counts as "Hazardous".
     */
    public PollutionHazardModel getCurrentHazard() {
        PollutionHazardModel hazardModel = new PollutionHazardModel();
        if (pollutionData.getAqi() <= 50) {
            hazardModel = hazardModels.get(50);
        } else if (pollutionData.getAqi() > 50 && pollutionData.getAqi() <= 100) {
            hazardModel = hazardModels.get(100);
        } else if (pollutionData.getAqi() > 100 && pollutionData.getAqi() <= 150) {
            hazardModel = hazardModels.get(150);
        } else if (pollutionData.getAqi() > 150 && pollutionData.getAqi() <= 200) {
            hazardModel = hazardModels.get(200);
        } else if (pollutionData.getAqi() > 200 && pollutionData.getAqi() <= 300) {
            hazardModel = hazardModels.get(300);
        } else if (pollutionData.getAqi() > 300) {
            hazardModel = hazardModels.get(400);
        }
        return hazardModel;
    }

    /**
     * Builds the lookup from resources on each call, so it follows the current locale. A message
     * that is not one of the six band names returns null.
     */
    public String translateHazardMessage(String message) {
        HashMap<String, String> strings = new HashMap<>();
        strings.put("Good", context.getResources().getString(R.string.pollution_good));
        strings.put("Moderate", context.getResources().getString(R.string.pollution_moderate));
        strings.put("Unhealthy for Sensitive Groups", context.getResources().getString(R.string.pollution_unhealthy_sensitive));
        strings.put("Unhealthy", context.getResources().getString(R.string.pollution_unhealthy));
        strings.put("Very Unhealthy", context.getResources().getString(R.string.pollution_very_unhealthy));
        strings.put("Hazardous", context.getResources().getString(R.string.pollution_hazardous));
        return strings.get(message);
    }
}
