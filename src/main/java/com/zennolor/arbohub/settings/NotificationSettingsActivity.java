package com.zennolor.arbohub.settings;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.NotificationSettingsBinding;
import com.zennolor.arbohub.common.model.config.ModuleStatusDataModel;
import com.zennolor.arbohub.common.model.config.ModuleStatusModel;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.login.model.UserSettingsModel;

/**
 * Screen where the user turns notification topics and notification sound on or off. Each topic has
 * a switch inside a row, and tapping either one updates AppState.notificationSettings and
 * subscribes or unsubscribes the topic at once. The full settings are written to storage only when
 * the screen is left through onBackPressed.
 */
public class NotificationSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Assigned in onCreate; null before that.
     */
    NotificationSettingsBinding binding;
    /**
     * Parsed in onCreate from the key matching the guest flag and may be null. onBackPressed does
     * not use it; it re-reads the stored string instead.
     */
    UserSettingsModel userSettings;

    /**
     * Every switch reports to onCheckedChanged. A switch added to the layout without a line here
     * would change its checked state without updating AppState or its topic.
     */
    private void bindSwitchListeners() {

        binding.dailyDigestSwitch.setOnCheckedChangeListener(this);
        binding.breakingNewsSwitch.setOnCheckedChangeListener(this);
        binding.horoscopeSwitch.setOnCheckedChangeListener(this);
        binding.regularNewsSwitch.setOnCheckedChangeListener(this);
        binding.soundSwitch.setOnCheckedChangeListener(this);
        binding.weatherSwitch.setOnCheckedChangeListener(this);
        binding.cricketGeneralSwitch.setOnCheckedChangeListener(this);
        binding.gamesSwitch.setOnCheckedChangeListener(this);
        binding.liveTvSwitch.setOnCheckedChangeListener(this);
        binding.topVideosSwitch.setOnCheckedChangeListener(this);
        binding.examScheduleSwitch.setOnCheckedChangeListener(this);
        binding.bookMyShowSwitch.setOnCheckedChangeListener(this);
        binding.shopOnlineSwitch.setOnCheckedChangeListener(this);
        binding.ecomDealsSwitch.setOnCheckedChangeListener(this);
        binding.festivalsSwitch.setOnCheckedChangeListener(this);
        binding.podcastSwitch.setOnCheckedChangeListener(this);
        binding.hungamaSwitch.setOnCheckedChangeListener(this);
        binding.oneFeedSwitch.setOnCheckedChangeListener(this);
        binding.cabBookingSwitch.setOnCheckedChangeListener(this);

    }


    /**
     * Shows or hides each module row from AppState.moduleStatus.data. It is called from onCreate,
     * so a later change to AppState.moduleStatus is not reflected on an open screen unless this
     * runs again.
     */
    private void updateModuleVisibility() {

        // Without module status data, the module rows are all shown
        if (AppState.moduleStatus == null || AppState.moduleStatus.data == null) {
            binding.breakingNewsRow.setVisibility(View.VISIBLE);

            binding.regularNewsRow.setVisibility(View.VISIBLE);

            binding.oneFeedRow.setVisibility(View.VISIBLE);

            binding.hungamaRow.setVisibility(View.VISIBLE);

            binding.podcastRow.setVisibility(View.VISIBLE);

            binding.celebrationsRow.setVisibility(View.VISIBLE);

            binding.dealsRow.setVisibility(View.VISIBLE);

            binding.priceComparisonRow.setVisibility(View.VISIBLE);

            binding.examRow.setVisibility(View.VISIBLE);

            binding.topVideosRow.setVisibility(View.VISIBLE);

            binding.liveTvRow.setVisibility(View.VISIBLE);

            binding.gamesRow.setVisibility(View.VISIBLE);

            binding.dailyDigestRow.setVisibility(View.VISIBLE);

            binding.cricketRow.setVisibility(View.VISIBLE);

            binding.cabBookingRow.setVisibility(View.VISIBLE);

            return;
        }

        // One news flag governs both the breaking news row and the regular news row.
        if(AppState.moduleStatus.data.news){
            binding.breakingNewsRow.setVisibility(View.VISIBLE);

            binding.regularNewsRow.setVisibility(View.VISIBLE);
        }else {
            binding.breakingNewsRow.setVisibility(View.GONE);

            binding.regularNewsRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.daily_digest){
            binding.dailyDigestRow.setVisibility(View.VISIBLE);
        }else {
            binding.dailyDigestRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.horoscope){
            binding.horoscopeRow.setVisibility(View.VISIBLE);
        }else {
            binding.horoscopeRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.cricket ){
            binding.cricketRow.setVisibility(View.VISIBLE);
        }else {
            binding.cricketRow.setVisibility(View.GONE);
        }

        // Either games flag is enough to show the games row; it is hidden only when both are
        // false.
        if(AppState.moduleStatus.data.games_gamezop || AppState.moduleStatus.data.games_gameloft){
            binding.gamesRow.setVisibility(View.VISIBLE);
        }else {
            binding.gamesRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.live_tv){
            binding.liveTvRow.setVisibility(View.VISIBLE);
        }else {
            binding.liveTvRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.top_videos){
            binding.topVideosRow.setVisibility(View.VISIBLE);
        }else {
            binding.topVideosRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.exam){
            binding.examRow.setVisibility(View.VISIBLE);
        }else {
            binding.examRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.book_my_show){
            binding.bookMyShowRow.setVisibility(View.VISIBLE);
        }else {
            binding.bookMyShowRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.price_comparion){
            binding.priceComparisonRow.setVisibility(View.VISIBLE);
        }else {
            binding.priceComparisonRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.deals_360){
            binding.dealsRow.setVisibility(View.VISIBLE);
        }else {
            binding.dealsRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.celebrations){
            binding.celebrationsRow.setVisibility(View.VISIBLE);
        }else {
            binding.celebrationsRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.podcast){
            binding.podcastRow.setVisibility(View.VISIBLE);
        }else {
            binding.podcastRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.hungama){
            binding.hungamaRow.setVisibility(View.VISIBLE);
        }else {
            binding.hungamaRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.onefeed){
            binding.oneFeedRow.setVisibility(View.VISIBLE);
        }else {
            binding.oneFeedRow.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.book_cab){
            binding.cabBookingRow.setVisibility(View.VISIBLE);
        }else {
            binding.cabBookingRow.setVisibility(View.GONE);
        }
    }




    @Override
    public void onBackPressed() {
        // Guests and signed-in users read from different preference keys, but both write back
        // through saveUserSettingsLocally. The comparison ignores case, so any value other than
        // some casing of "yes" takes the signed-in path.
        if(sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")){
            UserSettingsModel userSettingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);

            if(userSettingsModel != null) {
                // The toggles write only to AppState.notificationSettings, so leaving the screen
                // is where those choices get copied into the stored user settings. If the stored
                // string yields null, nothing is saved and only AppState keeps the changes.
                userSettingsModel.setUserNotificationSettingsModel(AppState.notificationSettings);
                saveUserSettingsLocally(userSettingsModel);
            }
        }else {
            UserSettingsModel userSettingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
            if(userSettingsModel != null) {
                userSettingsModel.setUserNotificationSettingsModel(AppState.notificationSettings);
                saveUserSettingsLocally(userSettingsModel);
            }

        }

        // Saving is done before super.onBackPressed, so it completes before the activity starts
        // finishing.
        super.onBackPressed();
    }

    /**
     * Does nothing on this screen.
     */
    @Override
    public void retryNetwork(String action) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch(compoundButton.getId()){
            case R.id.sc_breaking_news:
                if (!b) {
                    AppState.notificationSettings.setBreakingNewsOn(false);
                    unSubscribe("breaking_news");
                }
                else
                {
                    AppState.notificationSettings.setBreakingNewsOn(true);
                    subscribe("breaking_news");

                }
                break;

            case R.id.sc_regular_news:


                if (!b) {
                    AppState.notificationSettings.setRegularNewsOn(false);
                    unSubscribe("regular_news");
                }
                else
                {
                    AppState.notificationSettings.setRegularNewsOn(true);
                    subscribe("regular_news");
                }

                break;

            case R.id.sc_dd:
                if (!b) {
                    AppState.notificationSettings.setDailyDigestOn(false);
                    unSubscribe("daily_digest");
                }
                else
                {
                    AppState.notificationSettings.setDailyDigestOn(true);
                    subscribe("daily_digest");
                }

                break;

            case R.id.sc_horoscope:
                if (!b) {
                    AppState.notificationSettings.setHoroscopeOn(false);
                    unSubscribe("horoscope");
                }else
                    {
                        AppState.notificationSettings.setHoroscopeOn(true);
                        subscribe("horoscope");
                    }

                break;


            case R.id.sc_cricketgeneral:


                if (!b) {
                    AppState.notificationSettings.setCricketGeneralOn(false);
                    unSubscribe("cricket_general");
                }else
                    {
                        AppState.notificationSettings.setCricketGeneralOn(true);
                        subscribe("cricket_general");
                    }


                break;

            case R.id.sc_weather:


                if (!b) {
                    AppState.notificationSettings.setWeatherOn(false);
                    unSubscribe("weather");
                }else
                    {
                        AppState.notificationSettings.setWeatherOn(true);
                        subscribe("weather");
                    }

                break;

            case R.id.sc_games:


                if (!b) {
                    AppState.notificationSettings.setGamesOn(false);
                    unSubscribe("games");
                }
                else
                {
                    AppState.notificationSettings.setGamesOn(true);
                    subscribe("games");
                }

                break;

            case R.id.sc_topvideos:



                if (!b) {
                    AppState.notificationSettings.setTopVideosOn(false);
                    unSubscribe("topvideos");
                }
                else
                {
                    AppState.notificationSettings.setTopVideosOn(true);
                    subscribe("topvideos");
                }

                break;


            case R.id.sc_bookmyshow:



                if (!b) {
                    AppState.notificationSettings.setBmsOn(false);
                    unSubscribe("bookmyshow");
                }
                else
                {
                    AppState.notificationSettings.setBmsOn(true);
                    subscribe("bookmyshow");
                }

                break;


            case R.id.sc_examschedule:


                if (!b) {
                    AppState.notificationSettings.setExamscheduleOn(false);
                    unSubscribe("examschedule");
                }
                else
                {
                    AppState.notificationSettings.setExamscheduleOn(true);
                    subscribe("examschedule");
                }


                break;

            case R.id.sc_festivals:


                if (!b) {
                    AppState.notificationSettings.setFestivalOn(false);
                    unSubscribe("festival");
                }
                else
                {
                    AppState.notificationSettings.setFestivalOn(true);
                    subscribe("festival");
                }

                break;


            case R.id.sc_shoponline:



                if (!b) {
                    AppState.notificationSettings.setShopOnlineOn(false);
                    unSubscribe("shoponline");
                }
                else
                {
                    AppState.notificationSettings.setShopOnlineOn(true);
                    subscribe("shoponline");
                }

                break;

            case R.id.sc_ecomdeals:
                if (!b) {
                    AppState.notificationSettings.setEcomDealsOn(false);
                    unSubscribe("ecomdeals");
                }
                else
                {
                    AppState.notificationSettings.setEcomDealsOn(true);
                    subscribe("ecomdeals");
                }

                break;

            case R.id.sc_hungama:


                if (!b) {
                    AppState.notificationSettings.setHungamaMusicOn(false);
                    unSubscribe("hungama");
                }
                else
                {
                    AppState.notificationSettings.setHungamaMusicOn(true);
                    subscribe("hungama");
                }

                break;

            case R.id.sc_podcast:


                if (!b) {
                    AppState.notificationSettings.setPodacstOn(false);
                    unSubscribe("podcast");
                }
                else
                {
                    AppState.notificationSettings.setPodacstOn(true);
                    subscribe("podcast");
                }

                break;

            case R.id.sc_livetv:


                if (!b) {
                    AppState.notificationSettings.setLiveTvOn(false);
                    unSubscribe("livetv");
                }
                else
                {
                    AppState.notificationSettings.setLiveTvOn(true);
                    subscribe("livetv");
                }

                break;

            case R.id.sc_onefeed:


                if (!b) {
                    AppState.notificationSettings.setOneFeedOn(false);
                    unSubscribe("onefeed");
                }
                else
                {
                    AppState.notificationSettings.setOneFeedOn(true);
                    subscribe("onefeed");
                }

                break;

            case R.id.sc_cab_booking:

            if (!b) {
                AppState.notificationSettings.setIs_cab_booking_on(false);
                unSubscribe("cab_booking");
            }
            else
            {
                AppState.notificationSettings.setIs_cab_booking_on(true);
                subscribe("cab_booking");
            }

            break;

            // Sound is not a topic. It is kept as the AppState flag plus the string "yes" or "no"
            // under enable_sound_for_notification, and both onCheckedChanged and onClick must
            // write the same pair of values.
            case R.id.sc_sound:


                if (!b) {
                    AppState.notificationSettings.setNotificationSoundOn(false);
                    sharedPrefManager.putString("enable_sound_for_notification", "no");
                }
                else
                {
                    AppState.notificationSettings.setNotificationSoundOn(true);
                    sharedPrefManager.putString("enable_sound_for_notification", "yes");
                }

                break;

            // Ids not listed here change nothing.
            default:break;

        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_breaking_news:

                if(binding.breakingNewsSwitch.isChecked())
                {
                    AppState.notificationSettings.setBreakingNewsOn(false);
                    // setChecked on a switch whose state changes calls onCheckedChanged, so the
                    // setter and subscribe or unSubscribe for this topic run a second time from
                    // there. Every row in this switch relies on subscribe and unSubscribe
                    // accepting a repeated call with the same topic.
                    binding.breakingNewsSwitch.setChecked(false);
                    unSubscribe("breaking_news");
                    EventLogger.logClick(this, "Breaking NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setBreakingNewsOn(true);
                    binding.breakingNewsSwitch.setChecked(true);
                    subscribe("breaking_news");
                    EventLogger.logClick(this, "Breaking NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                break;

            case R.id.ll_regular_news:

                if(binding.regularNewsSwitch.isChecked())
                {
                    AppState.notificationSettings.setRegularNewsOn(false);
                    binding.regularNewsSwitch.setChecked(false);
                    unSubscribe("regular_news");
                    EventLogger.logClick(this, "Regular NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setRegularNewsOn(true);
                    binding.regularNewsSwitch.setChecked(true);
                    subscribe("regular_news");
                    EventLogger.logClick(this, "Regular NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                break;

            case R.id.ll_dd:

                if(binding.dailyDigestSwitch.isChecked())
                {
                    AppState.notificationSettings.setDailyDigestOn(false);
                    binding.dailyDigestSwitch.setChecked(false);
                    unSubscribe("daily_digest");
                    EventLogger.logClick(this, "Horoscope Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setDailyDigestOn(true);
                    binding.dailyDigestSwitch.setChecked(true);
                    subscribe("daily_digest");
                    EventLogger.logClick(this, "Horoscope Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }

                break;

            case R.id.ll_horoscope:

                if(binding.horoscopeSwitch.isChecked())
                {
                    AppState.notificationSettings.setHoroscopeOn(false);
                    binding.horoscopeSwitch.setChecked(false);
                    unSubscribe("horoscope");
                    EventLogger.logClick(this, "Daily Digest Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setHoroscopeOn(true);
                    binding.horoscopeSwitch.setChecked(true);
                    subscribe("horoscope");
                    EventLogger.logClick(this, "Daily Digest Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }

                break;


            case R.id.ll_cricketgeneral:

                if(binding.cricketGeneralSwitch.isChecked())
                {
                    AppState.notificationSettings.setCricketGeneralOn(false);
                    binding.cricketGeneralSwitch.setChecked(false);
                    unSubscribe("cricket_general");
                }
                else
                {
                    AppState.notificationSettings.setCricketGeneralOn(true);
                    binding.cricketGeneralSwitch.setChecked(true);
                    subscribe("cricket_general");
                }


                break;


            case R.id.ll_weather:

                if(binding.weatherSwitch.isChecked())
                {
                    AppState.notificationSettings.setWeatherOn(false);
                    binding.weatherSwitch.setChecked(false);
                    unSubscribe("weather");
                }
                else
                {
                    AppState.notificationSettings.setWeatherOn(true);
                    binding.weatherSwitch.setChecked(true);
                    subscribe("weather");
                }

                break;

            case R.id.ll_games:

                if(binding.gamesSwitch.isChecked())
                {
                    AppState.notificationSettings.setGamesOn(false);
                    binding.gamesSwitch.setChecked(false);
                    unSubscribe("games");
                }
                else
                {
                    AppState.notificationSettings.setGamesOn(true);
                    binding.gamesSwitch.setChecked(true);
                    subscribe("games");
                }

                break;

            case R.id.ll_topvideos:

                if(binding.topVideosSwitch.isChecked())
                {
                    AppState.notificationSettings.setTopVideosOn(false);
                    binding.topVideosSwitch.setChecked(false);
                    unSubscribe("topvideos");
                }
                else
                {
                    AppState.notificationSettings.setTopVideosOn(true);
                    binding.topVideosSwitch.setChecked(true);
                    subscribe("topvideos");
                }

                break;


            case R.id.ll_bookmyshow:

                if(binding.bookMyShowSwitch.isChecked())
                {
                    AppState.notificationSettings.setBmsOn(false);
                    binding.bookMyShowSwitch.setChecked(false);
                    unSubscribe("bookmyshow");
                }
                else
                {
                    AppState.notificationSettings.setBmsOn(true);
                    binding.bookMyShowSwitch.setChecked(true);
                    subscribe("bookmyshow");
                }

                break;


            case R.id.ll_examschedule:

                if(binding.examScheduleSwitch.isChecked())
                {
                    AppState.notificationSettings.setExamscheduleOn(false);
                    binding.examScheduleSwitch.setChecked(false);
                    unSubscribe("examschedule");
                }
                else
                {
                    AppState.notificationSettings.setExamscheduleOn(true);
                    binding.examScheduleSwitch.setChecked(true);
                    subscribe("examschedule");
                }


                break;

            case R.id.ll_festivals:

                if(binding.festivalsSwitch.isChecked())
                {
                    AppState.notificationSettings.setFestivalOn(false);
                    binding.festivalsSwitch.setChecked(false);
                    unSubscribe("festival");
                }
                else
                {
                    AppState.notificationSettings.setFestivalOn(true);
                    binding.festivalsSwitch.setChecked(true);
                    subscribe("festival");
                }

                break;


            case R.id.ll_shoponline:

                if(binding.shopOnlineSwitch.isChecked())
                {
                    AppState.notificationSettings.setShopOnlineOn(false);
                    binding.shopOnlineSwitch.setChecked(false);
                    unSubscribe("shoponline");
                }
                else
                {
                    AppState.notificationSettings.setShopOnlineOn(true);
                    binding.shopOnlineSwitch.setChecked(true);
                    subscribe("shoponline");
                }

                break;

            case R.id.ll_ecomdeals:
                if(binding.ecomDealsSwitch.isChecked())
                {
                    AppState.notificationSettings.setEcomDealsOn(false);
                    binding.ecomDealsSwitch.setChecked(false);
                    unSubscribe("ecomdeals");
                }
                else
                {
                    AppState.notificationSettings.setEcomDealsOn(true);
                    binding.ecomDealsSwitch.setChecked(true);
                    subscribe("ecomdeals");
                }

                break;

            case R.id.ll_humgama:

                if(binding.hungamaSwitch.isChecked())
                {
                    AppState.notificationSettings.setHungamaMusicOn(false);
                    binding.hungamaSwitch.setChecked(false);
                    unSubscribe("hungama");
                }
                else
                {
                    AppState.notificationSettings.setHungamaMusicOn(true);
                    binding.hungamaSwitch.setChecked(true);
                    subscribe("hungama");
                }

                break;

            case R.id.ll_podcast:

                if(binding.podcastSwitch.isChecked())
                {
                    AppState.notificationSettings.setPodacstOn(false);
                    binding.podcastSwitch.setChecked(false);
                    unSubscribe("podcast");
                }
                else
                {
                    AppState.notificationSettings.setPodacstOn(true);
                    binding.podcastSwitch.setChecked(true);
                    subscribe("podcast");
                }

                break;

            case R.id.ll_livetv:

                if(binding.liveTvSwitch.isChecked())
                {
                    AppState.notificationSettings.setLiveTvOn(false);
                    binding.liveTvSwitch.setChecked(false);
                    unSubscribe("livetv");
                }
                else
                {
                    AppState.notificationSettings.setLiveTvOn(true);
                    binding.liveTvSwitch.setChecked(true);
                    subscribe("livetv");
                }

                break;

            case R.id.ll_onefeed:

                if(binding.oneFeedSwitch.isChecked())
                {
                    AppState.notificationSettings.setOneFeedOn(false);
                    binding.oneFeedSwitch.setChecked(false);
                    unSubscribe("onefeed");
                }
                else
                {
                    AppState.notificationSettings.setOneFeedOn(true);
                    binding.oneFeedSwitch.setChecked(true);
                    subscribe("onefeed");
                }

                break;

            case R.id.ll_cab_booking:
                if(binding.cabBookingSwitch.isChecked())
                {
                    AppState.notificationSettings.setIs_cab_booking_on(false);
                    binding.cabBookingSwitch.setChecked(false);
                    unSubscribe("cab_booking");
                }
                else
                {
                    AppState.notificationSettings.setIs_cab_booking_on(true);
                    binding.cabBookingSwitch.setChecked(true);
                    subscribe("cab_booking");
                }

                break;


            case R.id.ll_sound:
                if(binding.soundSwitch.isChecked())
                {
                    AppState.notificationSettings.setNotificationSoundOn(false);
                    binding.soundSwitch.setChecked(false);
                    sharedPrefManager.putString("enable_sound_for_notification", "no");
                    EventLogger.logClick(this, "Notification Sound Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setNotificationSoundOn(true);
                    binding.soundSwitch.setChecked(true);
                    sharedPrefManager.putString("enable_sound_for_notification", "yes");
                    EventLogger.logClick(this, "Notification Sound Clicked", NotificationSettingsActivity.class.getSimpleName());

                }
                break;
            default:
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Everything below reaches views through binding, so this assignment must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        // Plays the slide-in animation for entering this screen.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Needs binding already assigned, since every row is reached through it.
        updateModuleVisibility();

        // The guest check must pick the same key as onBackPressed, or edits would be read from one
        // stored copy and written over the other. When nothing parses, or the parsed settings
        // carry no notification model, no model is bound and the switches keep their layout state.
        if(sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")){

            userSettings = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);

            if(userSettings != null) {
                if(userSettings.getUserNotificationSettingsModel() != null) {
                    binding.setSettingsModel(userSettings.getUserNotificationSettingsModel());
                }
            }
        }
        else {
            userSettings = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
            if(userSettings != null) {
                if(userSettings.getUserNotificationSettingsModel() != null) {
                    binding.setSettingsModel(userSettings.getUserNotificationSettingsModel());
                }

            }
        }

        binding.setClickHandler(this);

        binding.titleText.setText(getString(R.string.notification_settings));

        // The header icon goes through onBackPressed so it saves the notification settings exactly
        // as the system back button does.
        binding.headerIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Listeners are attached after the settings model is bound. From here on every
        // checked-state change goes through onCheckedChanged, including changes made by setChecked
        // in onClick.
        bindSwitchListeners();

        // These five labels take their text from string resources here, after the binding is set
        // up.
        binding.breakingNewsLabel.setText(getResources().getString(R.string.breaking_news_notification));
        binding.regularNewsLabel.setText(getResources().getString(R.string.regular_news_notification));
        binding.dailyDigestLabel.setText(getResources().getString(R.string.daily_digest_notification));
        binding.horoscopeLabel.setText(getResources().getString(R.string.horoscope_notification));
        binding.soundLabel.setText(getResources().getString(R.string.notification_sound));


    }
}
