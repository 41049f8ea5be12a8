/*
 * Holds the user's preference block as Gson maps it from JSON: a horoscope string, a
 * pollution-update flag and a nested cricket settings object, each bound by its serialized key.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;

public class UserPreferenceSettingsModel {

    @SerializedName("horoscope")
    private String horoscope;

    /**
     * Gson binds this field by the "is_pollution_update_on" key and not by the accessor names, so
     * renaming the getter or setter does not change the JSON.
     */
    @SerializedName("is_pollution_update_on")
    private boolean isPollutionUpdateOn;

    @SerializedName("user_cricket_settings")
    private UserCricketSettingsModel userCricketSettingsModel;

    public String getHoroscope() {
        return horoscope;
    }

    public boolean isPollutionUpdateOn() {
        return isPollutionUpdateOn;
    }

    public UserCricketSettingsModel getUserCricketSettingsModel() {
        return userCricketSettingsModel;
    }

    public void setHoroscope(String horoscope) {
        this.horoscope = horoscope;
    }

    public void setPollutionUpdateOn(boolean pollutionUpdateOn) {
        isPollutionUpdateOn = pollutionUpdateOn;
    }

    public void setUserCricketSettingsModel(UserCricketSettingsModel userCricketSettingsModel) {
        this.userCricketSettingsModel = userCricketSettingsModel;
    }
}
