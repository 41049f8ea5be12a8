/*
 * Holds a user's notification switches, one Boolean per JSON key. The fields are boxed, so any key
 * missing from the JSON leaves its field null rather than false, and callers must check for null
 * before unboxing. Most getters use the is prefix, while getPodacstOn, getOneFeedOn,
 * getHungamaMusicOn and getIs_cab_booking_on use get.
 */
package com.zennolor.arbohub.login.model;

import com.google.gson.annotations.SerializedName;

public class UserNotificationSettingsModel {
    public UserNotificationSettingsModel(){

    }
    @SerializedName("is_regular_news_on")
    private Boolean isRegularNewsOn;

    @SerializedName("is_breaking_news_on")
    private Boolean isBreakingNewsOn;

    @SerializedName("is_shoponline_on")
    private Boolean isShopOnlineOn;

    /**
     * Read from the key is_bookmyshow_on.
     */
    @SerializedName("is_bookmyshow_on")
    private Boolean isBmsOn;

    @SerializedName("is_topvideos_on")
    private Boolean isTopVideosOn;

    @SerializedName("is_livetv_on")
    private Boolean isLiveTvOn;

    @SerializedName("is_festival_on")
    private Boolean isFestivalOn;

    @SerializedName("is_examschedule_on")
    private Boolean isExamscheduleOn;

    @SerializedName("is_weather_on")
    private Boolean isWeatherOn;

    @SerializedName("is_daily_digest_on")
    private Boolean isDailyDigestOn;

    @SerializedName("is_horoscope_on")
    private Boolean isHoroscopeOn;

    @SerializedName("is_cricket_general_on")
    private Boolean isCricketGeneralOn;

    @SerializedName("is_notification_sound_on")
    private Boolean isNotificationSoundOn;

    /**
     * Read from the key is_podcast_on.
     */
    @SerializedName("is_podcast_on")
    private Boolean isPodacstOn;

    @SerializedName("is_ecomdeals_on")
    private Boolean isEcomDealsOn;

    @SerializedName("is_games_on")
    private Boolean isGamesOn;

    @SerializedName("is_onefeed_on")
    private Boolean isOneFeedOn;

    @SerializedName("is_hungama_music_on")
    private Boolean isHungamaMusicOn;

    /**
     * Unlike the other fields, this one keeps its JSON key as its field name.
     */
    @SerializedName("is_cab_booking_on")
    private Boolean is_cab_booking_on;



    public Boolean isRegularNewsOn() {
        // Returns a Boolean that may be null; unboxing it straight into a boolean throws
        // NullPointerException.
        return isRegularNewsOn;
    }

    public void setRegularNewsOn(Boolean regularNewsOn) {
        isRegularNewsOn = regularNewsOn;
    }

    public Boolean isBreakingNewsOn() {
        return isBreakingNewsOn;
    }

    public void setBreakingNewsOn(Boolean breakingNewsOn) {
        isBreakingNewsOn = breakingNewsOn;
    }

    public Boolean isShopOnlineOn() {
        return isShopOnlineOn;
    }

    public void setShopOnlineOn(Boolean shopOnlineOn) {
        isShopOnlineOn = shopOnlineOn;
    }

    public Boolean isBmsOn() {
        return isBmsOn;
    }

    public void setBmsOn(Boolean bmsOn) {
        isBmsOn = bmsOn;
    }

    public Boolean isTopVideosOn() {
        return isTopVideosOn;
    }

    public void setTopVideosOn(Boolean topVideosOn) {
        isTopVideosOn = topVideosOn;
    }

    public Boolean isLiveTvOn() {
        return isLiveTvOn;
    }

    public void setLiveTvOn(Boolean liveTvOn) {
        isLiveTvOn = liveTvOn;
    }

    public Boolean isFestivalOn() {
        return isFestivalOn;
    }

    public void setFestivalOn(Boolean festivalOn) {
        isFestivalOn = festivalOn;
    }

    public Boolean isExamscheduleOn() {
        return isExamscheduleOn;
    }

    public void setExamscheduleOn(Boolean examscheduleOn) {
        isExamscheduleOn = examscheduleOn;
    }

    public Boolean isWeatherOn() {
        return isWeatherOn;
    }

    public void setWeatherOn(Boolean weatherOn) {
        isWeatherOn = weatherOn;
    }

    public Boolean isDailyDigestOn() {
        return isDailyDigestOn;
    }

    public void setDailyDigestOn(Boolean dailyDigestOn) {
        isDailyDigestOn = dailyDigestOn;
    }

    public Boolean isHoroscopeOn() {
        return isHoroscopeOn;
    }

    public void setHoroscopeOn(Boolean horoscopeOn) {
        isHoroscopeOn = horoscopeOn;
    }

    public Boolean isCricketGeneralOn() {
        return isCricketGeneralOn;
    }

    public void setCricketGeneralOn(Boolean cricketGeneralOn) {
        isCricketGeneralOn = cricketGeneralOn;
    }

    public Boolean isNotificationSoundOn() {
        return isNotificationSoundOn;
    }

    public void setNotificationSoundOn(Boolean notificationSoundOn) {
        isNotificationSoundOn = notificationSoundOn;
    }

    /**
     * Reads is_podcast_on; the get prefix differs from most getters here.
     */
    public Boolean getPodacstOn() {
        return isPodacstOn;
    }

    public void setPodacstOn(Boolean podacstOn) {
        isPodacstOn = podacstOn;
    }

    public Boolean isEcomDealsOn() {
        return isEcomDealsOn;
    }

    public void setEcomDealsOn(Boolean ecomDealsOn) {
        isEcomDealsOn = ecomDealsOn;
    }

    public Boolean isGamesOn() {
        return isGamesOn;
    }

    public void setGamesOn(Boolean gamesOn) {
        isGamesOn = gamesOn;
    }

    public Boolean getOneFeedOn() {
        return isOneFeedOn;
    }

    public void setOneFeedOn(Boolean oneFeedOn) {
        isOneFeedOn = oneFeedOn;
    }

    public Boolean getHungamaMusicOn() {
        return isHungamaMusicOn;
    }

    public void setHungamaMusicOn(Boolean hungamaMusicOn) {
        isHungamaMusicOn = hungamaMusicOn;
    }

    /**
     * The getter and setter names follow the field name, not the is or get pattern used above.
     */
    public Boolean getIs_cab_booking_on() {
        return is_cab_booking_on;
    }

    public void setIs_cab_booking_on(Boolean is_cab_booking_on) {
        this.is_cab_booking_on = is_cab_booking_on;
    }
}
