/*
 * Carries the settings block of the remote config as Gson-mapped fields, one for each upper-case
 * JSON key, covering service base URLs, keys, tokens, credentials and app-level flags. Every field
 * is a String, so numbers and flags arrive as text, and any field whose key is absent stays null.
 * All fields are strings, which are themselves serializable.
 */
package com.zennolor.arbohub.common.model.ourconfig;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ConfigSettingsModel implements Serializable {
    @SerializedName("BASE_URL")
    @Expose
    public String baseUrl;
    @SerializedName("UBER_AUTHORIZATION_TOKEN")
    @Expose
    public String uberAuthorizationToken;
    /**
     * Flags are text, so a check must match the exact string the server sends.
     */
    @SerializedName("FORCE_UPDATE_FLAG")
    @Expose
    public String forceUpdateFlag;
    @SerializedName("MAINTENANCE_FLAG")
    @Expose
    public String maintenanceFlag;
    @SerializedName("PRIVACY_POLICY")
    @Expose
    public String privacyPolicy;
    @SerializedName("TERMS_AND_CONDITION")

    @Expose
    public String termsAndCondition;
    @SerializedName("CURRENT_APP_VERSION")
    @Expose
    public String currentAppVersion;
    /**
     * The version code is text as well: compared as strings, "9" sorts after "10", so parse it
     * before comparing numerically.
     */
    @SerializedName("CURRENT_APP_VERSION_CODE")
    @Expose
    public String currentAppVersionCode;
    @SerializedName("CRICKET_IPL_FLAG_BASE_URL")
    @Expose
    public String cricketIplFlagBaseUrl;
    @SerializedName("CURRENCY_ACCESS_KEY")
    @Expose
    public String currencyAccessKey;
    @SerializedName("GAMEZOP_ID")
    @Expose
    public String gameZopId;

    @SerializedName("ACCU_WEATHER_API_KEY")
    @Expose
    public String accuWeatherApiKey;
    @SerializedName("ACCU_WEATHER_BASE_URL")
    @Expose
    public String accuWeatherBaseUrl;

    @SerializedName("UBER_BASE_URL")
    @Expose
    public String uberBaseUrl;
    @SerializedName("SWIGGY_BASE_URL")
    @Expose
    public String SWIGGY_BASE_URL;

    @SerializedName("OLA_BASE_URL")
    @Expose
    public String olaBaseUrl;
    @SerializedName("OLA_AUTHORIZATION_TOKEN")
    @Expose
    public String olaAuthourizationToken;
    @SerializedName("OLA_X_APP_TOKEN")
    @Expose
    public String olaXAppToken;
    @SerializedName("BMSURL")
    @Expose
    public String bmsUrl;
    @SerializedName("BASE_IMAGE_URL")
    @Expose
    public String base_image_url;
    @SerializedName("IXIGO_IMAGE_URL")
    @Expose
    public String ixigo_image_url;
    @SerializedName("RAIL_API_KEY")
    @Expose
    public String railApiKey;
    @SerializedName("IXIGO_CLIENT_ID")
    @Expose
    public String ixigo_client_id;
    @SerializedName("IXIGO_API_KEY")
    @Expose
    public String ixigo_api_key;


    @SerializedName("WEATHER_IMAGE_URL")
    @Expose
    public String weatherImageUrl;
    @SerializedName("SMS_IMAGE_URL")
    @Expose
    public String smsImageUrl;

    @SerializedName("GAMELOFT_BASE_URL")
    @Expose
    public String gameloft_base_url;


    @SerializedName("PRICEE_KEY")
    @Expose
    public String pricee_key;
    @SerializedName("PRICEE_BASE_URL")
    @Expose
    public String pricee_base_url;


    @SerializedName("HUBHOPPER_API_KEY")
    @Expose
    public String hubhopper_api_key;
    @SerializedName("HUBHOPPER_BASE_URL")
    @Expose
    public String hubhopper_base_url;

    @SerializedName("RABBIT_MQ_HOST")
    @Expose
    public String rabbitMqHost;
    /**
     * The port is text; Integer.parseInt turns "10" into 10 and throws NumberFormatException on a
     * missing or non-numeric value.
     */
    @SerializedName("RABBIT_MQ_PORT")
    @Expose
    public String rabbitMqPort;
    @SerializedName("RABBIT_MQ_USERNAME")
    @Expose
    public String rabbitMqUsername;
    @SerializedName("RABBIT_MQ_PASSWORD")
    @Expose
    public String rabbitMqPassword;


    @SerializedName("AQCIN_POLLUTION_TOKEN")
    @Expose
    public String aqcin_pollution_token;

    @SerializedName("YUPPTV_BASE_URL")
    @Expose
    public String YUPPTV_BASE_URL;
    @SerializedName("YUPPTV_AUTH_TOKEN")
    @Expose
    public String YUPPTV_AUTH_TOKEN;
    @SerializedName("YUPPTV_WEBVIEW_BASE_URL")
    @Expose
    public String YUPPTV_WEBVIEW_BASE_URL;

    @SerializedName("GRAB_ON_BASE_URL")
    @Expose
    public String grab_on_base_url;
    @SerializedName("GRAB_ON_USERNAME")
    @Expose
    public String grab_on_username;
    @SerializedName("GRAB_ON_PASSWORD")
    @Expose
    public String grab_on_password;



}
