/*
 * Preferences screen with rows for the horoscope sign, pollution updates, cricket updates and live
 * TV filters. onCreate reads the stored UserSettingsModel JSON from shared preferences, using the
 * local key for guest users and the regular key otherwise. It then binds that model to the layout
 * and wires the click listener and the pollution switch. The horoscope picker is started for a
 * result with request code 1. On back, the settings JSON is read again, updated with the current
 * zodiac name and the pollution flag from AppState, and saved through saveUserSettingsLocally.
 */
package com.zennolor.arbohub.settings;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.AbstractHoroscopePreferencesBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.cricket.ui.CricketSettingsActivity;
import com.zennolor.arbohub.horoscope.ui.HoroscopeSelectionActivity;
import com.zennolor.arbohub.livetv.ui.LiveTvFilter;
import com.zennolor.arbohub.login.model.UserSettingsModel;

public class PreferencesActivity extends BaseActivity implements View.OnClickListener {

    /**
     * This is the generated binding for activity_peferences; its view names do not follow their
     * labels, since onCreate puts the horoscope label on horoscopeValueText and the cricket label
     * on horoscopeText.
     */
    AbstractHoroscopePreferencesBinding binding;
    /**
     * Settings read in onCreate; their preference part feeds the layout binding.
     */
    UserSettingsModel userSettings;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1, the horoscope picker, is examined, and a
        // "horoscope" extra of one character or less is ignored.
        if (resultCode == RESULT_OK) {

            if(requestCode == 1) {

                String zodiacSign = data.getStringExtra("horoscope");
                if (zodiacSign.length() > 1) {
                    AppUtils.lookupLowercase(sharedPrefManager.getString2("zodiac_name"));
                }

            }
        }
    }
    @Override
    public void onBackPressed() {

        // Both branches make the same updates and differ only in where the settings JSON comes
        // from: "user_settings_data_local" for guests and "user_settings_data" otherwise. The
        // zodiac name from preferences and the pollution flag from AppState overwrite the stored
        // values.
        if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            UserSettingsModel usmodel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
            usmodel.getUserPreferenceSettingsModel().setHoroscope(sharedPrefManager.getString2("zodiac_name"));
            usmodel.getUserPreferenceSettingsModel().setPollutionUpdateOn(AppState.preferenceSettings.isPollutionUpdateOn());
            usmodel.getUserPreferenceSettingsModel().setUserCricketSettingsModel(usmodel.getUserPreferenceSettingsModel().getUserCricketSettingsModel());
            usmodel.setUserNotificationSettingsModel(usmodel.getUserNotificationSettingsModel());
            saveUserSettingsLocally(usmodel);
        } else {
            UserSettingsModel usmodel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
            usmodel.getUserPreferenceSettingsModel().setHoroscope(sharedPrefManager.getString2("zodiac_name"));
            usmodel.getUserPreferenceSettingsModel().setPollutionUpdateOn(AppState.preferenceSettings.isPollutionUpdateOn());
            usmodel.getUserPreferenceSettingsModel().setUserCricketSettingsModel(usmodel.getUserPreferenceSettingsModel().getUserCricketSettingsModel());
            usmodel.setUserNotificationSettingsModel(usmodel.getUserNotificationSettingsModel());
            saveUserSettingsLocally(usmodel);
        }

        // The settings are saved before super.onBackPressed runs.
        super.onBackPressed();
    }

    @Override
    public void onClick(View v) {

        // Clicks are routed by view id. pollutionLayout only logs the click, because the switch's
        // own listener handles the toggle.
        switch (v.getId()) {
            case R.id.horoscopeLayout:

                Intent horoscopeSelcetion = new Intent(this, HoroscopeSelectionActivity.class);
                horoscopeSelcetion.putExtra("fromPref",true);
                // Request code 1 ties this launch to the check in onActivityResult, and the intent
                // carries the "fromPref" flag to the picker.
                startActivityForResult(horoscopeSelcetion,1);
                EventLogger.logClick(this, "Horoscope Preferences Clicked", PreferencesActivity.class.getSimpleName());
             break;
            case R.id.pollutionLayout:

                EventLogger.logClick(this, "Pollution Update Clicked", PreferencesActivity.class.getSimpleName());

                break;
            case R.id.change_preferencesLayout:
                startActivity(new Intent(this, CricketSettingsActivity.class));
                EventLogger.logClick(this, "Cricket Updates Clicked", PreferencesActivity.class.getSimpleName());

                break;
            case R.id.ll_livetv:

            startActivity(new Intent(this, LiveTvFilter.class));

            break;

        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

       binding = (AbstractHoroscopePreferencesBinding) DataBindingUtil.setContentView(this, R.layout.activity_peferences);

        overridePendingTransition(R.anim.slide_in_right,R.anim.slide_out_left);
        // Guests read settings from the local key and other users from the regular key, the same
        // keys onBackPressed reads again before saving.
        if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            userSettings = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"),UserSettingsModel.class);
        } else {
            userSettings = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"),UserSettingsModel.class);

        }

        binding.cricketLayout.setVisibility(View.VISIBLE);
        binding.liveTvText.setText(getResources().getString(R.string.prefernces));


        binding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The title is set only when AppState holds a non-empty sign, with its first letter
        // upper-cased, so "aries" becomes "Aries".
        if (AppState.horoscope != null && AppState.horoscope.selectedHoroscope.get() != null && !AppState.horoscope.selectedHoroscope.get().isEmpty()) {
            String zodiacSign =  AppState.horoscope.selectedHoroscope.get();
            zodiacSign = zodiacSign.substring(0, 1).toUpperCase() + zodiacSign.substring(1);
            binding.setTitle(zodiacSign);
            binding.setHoroscope(AppState.horoscope);
        } else {

            // Without a usable sign, the title is cleared.
            binding.setTitle("");
        }
        // Zodiac text (iv_horoscope_value, the binding's pollutionText) follows the "zodiac_name"
        // preference rather than AppState.horoscope.
        binding.pollutionText.setText(AppUtils.lookupLowercase(sharedPrefManager.getString2("zodiac_name")) );

        // The binding passes row clicks to this activity's onClick.
        binding.setClickListener(this);

        binding.horoscopeValueText.setText(getResources().getString(R.string.horoscope));
        binding.cricketText.setText(getResources().getString(R.string.pollution_updates));
        binding.horoscopeText.setText(getResources().getString(R.string.cricket_updates));
        binding.headerText.setText(getResources().getString(R.string.change_preferences));
        binding.liveTvText.setText(getResources().getString(R.string.prefernces));
        // Gives the layout the stored preference values.
        binding.setPreferenceSettings(userSettings.getUserPreferenceSettingsModel());


        binding.pollutionLayout.setOnClickListener(this);

        // Toggling the switch updates AppState, which onBackPressed reads when saving, and also
        // stores the text "true" or "false" under "is_pollution_updates_on".
        binding.pollutionSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    // switch is on
                    AppState.preferenceSettings.setPollutionUpdateOn(true);
                    BaseActivity.sharedPrefManager.putString("is_pollution_updates_on", "true");

                } else {
                    // switch is off
                    AppState.preferenceSettings.setPollutionUpdateOn(false);
                    BaseActivity.sharedPrefManager.putString("is_pollution_updates_on", "false");

                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();

        if (AppState.horoscope != null && AppState.horoscope.selectedHoroscope.get() != null) {
            String horoscopeText = AppState.preferences.get( AppState.horoscope.selectedHoroscope.get().toLowerCase());
        }
        // The zodiac name is read again each time the screen resumes, so the shown sign follows
        // any change to "zodiac_name" made while another screen was open.
        binding.pollutionText.setText(AppUtils.lookupLowercase(sharedPrefManager.getString2("zodiac_name")) );

    }


    /**
     * A network retry refreshes the whole screen; the reload argument is not used.
     */
    @Override
    public void retryNetwork(String reload) {
        refreshActivity();
    }


}
