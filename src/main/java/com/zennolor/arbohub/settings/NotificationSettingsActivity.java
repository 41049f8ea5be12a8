/*
 * Shows a screen of notification toggles, one per content module plus a sound toggle, and keeps
 * three things in step when one changes: the switch, the matching flag on the shared
 * AppState.notificationSettings object, and a subscription keyed by a fixed topic string. onCreate
 * first hides rows whose module is turned off in AppState.moduleStatus, then loads the stored user
 * settings JSON from shared preferences (guest or signed-in key) into the binding, and only then
 * attaches the switch listeners. A tap on a row is handled in onClick and a direct switch change
 * in onCheckedChanged; for each topic both paths call the same setter and the same subscribe or
 * unSubscribe string. Leaving by the back key or the header icon writes
 * AppState.notificationSettings into the stored settings model and saves it before the activity
 * closes.
 */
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
 * One instance serves as both the row click listener and the switch change listener, so each
 * callback tells its sources apart only by view id.
 */
public class NotificationSettingsActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {


    /**
     * Created by DataBindingUtil in onCreate and null before that, while every other method here
     * dereferences it, so none of them may run before onCreate has set it.
     */
    NotificationSettingsBinding binding;
    /**
     * Holds the settings parsed in onCreate from the guest or signed-in JSON key; it stays null
     * when parsing yields null, and onBackPressed parses its own copy rather than reading this
     * field.
     */
    UserSettingsModel userSettings;

    /**
     * Registers this activity on the nineteen switches swRow1 to swRow19; the order does not
     * matter because onCheckedChanged dispatches on the switch id, not on registration order.
     */
    private void bindSwitchListeners() {

        binding.swRow5.setOnCheckedChangeListener(this);
        binding.swRow2.setOnCheckedChangeListener(this);
        binding.swRow10.setOnCheckedChangeListener(this);
        binding.swRow15.setOnCheckedChangeListener(this);
        binding.swRow17.setOnCheckedChangeListener(this);
        binding.swRow19.setOnCheckedChangeListener(this);
        binding.swRow4.setOnCheckedChangeListener(this);
        binding.swRow9.setOnCheckedChangeListener(this);
        binding.swRow12.setOnCheckedChangeListener(this);
        binding.swRow18.setOnCheckedChangeListener(this);
        binding.swRow7.setOnCheckedChangeListener(this);
        binding.swRow1.setOnCheckedChangeListener(this);
        binding.swRow16.setOnCheckedChangeListener(this);
        binding.swRow6.setOnCheckedChangeListener(this);
        binding.swRow8.setOnCheckedChangeListener(this);
        binding.swRow14.setOnCheckedChangeListener(this);
        binding.swRow11.setOnCheckedChangeListener(this);
        binding.swRow13.setOnCheckedChangeListener(this);
        binding.swRow3.setOnCheckedChangeListener(this);

    }


    /**
     * Reads the static AppState.moduleStatus once, when onCreate calls it; a flag that changes
     * later does not show or hide rows on this screen until it is created again.
     */
    private void updateModuleVisibility() {

        // Without module status data, the module rows are all shown
        if (AppState.moduleStatus == null || AppState.moduleStatus.data == null) {
            binding.llRow2.setVisibility(View.VISIBLE);

            binding.llRow15.setVisibility(View.VISIBLE);

            binding.llRow13.setVisibility(View.VISIBLE);

            binding.llRow11.setVisibility(View.VISIBLE);

            binding.llRow14.setVisibility(View.VISIBLE);

            binding.llRow8.setVisibility(View.VISIBLE);

            binding.llRow6.setVisibility(View.VISIBLE);

            binding.llRow16.setVisibility(View.VISIBLE);

            binding.llRow7.setVisibility(View.VISIBLE);

            binding.llRow18.setVisibility(View.VISIBLE);

            binding.llRow12.setVisibility(View.VISIBLE);

            binding.llRow9.setVisibility(View.VISIBLE);

            binding.llRow5.setVisibility(View.VISIBLE);

            binding.llRow4.setVisibility(View.VISIBLE);

            binding.llRow3.setVisibility(View.VISIBLE);

            // Returning here keeps the flag checks below from dereferencing a null status or null
            // data.
            return;
        }

        // The single news flag controls two rows at once, llRow2 and llRow15, whose switches
        // swRow2 and swRow15 onClick uses for breaking and regular news.
        if(AppState.moduleStatus.data.news){
            binding.llRow2.setVisibility(View.VISIBLE);

            binding.llRow15.setVisibility(View.VISIBLE);
        }else {
            binding.llRow2.setVisibility(View.GONE);

            binding.llRow15.setVisibility(View.GONE);
        }

        // Each flag sets both VISIBLE and GONE explicitly, so the result depends only on the flag
        // and not on the row's state in the layout.
        if(AppState.moduleStatus.data.daily_digest){
            binding.llRow5.setVisibility(View.VISIBLE);
        }else {
            binding.llRow5.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.horoscope){
            binding.llRow10.setVisibility(View.VISIBLE);
        }else {
            binding.llRow10.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.cricket ){
            binding.llRow4.setVisibility(View.VISIBLE);
        }else {
            binding.llRow4.setVisibility(View.GONE);
        }

        // Games stays visible when either source is on: gamezop false with gameloft true shows
        // llRow9, and only both false hides it.
        if(AppState.moduleStatus.data.games_gamezop || AppState.moduleStatus.data.games_gameloft){
            binding.llRow9.setVisibility(View.VISIBLE);
        }else {
            binding.llRow9.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.live_tv){
            binding.llRow12.setVisibility(View.VISIBLE);
        }else {
            binding.llRow12.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.top_videos){
            binding.llRow18.setVisibility(View.VISIBLE);
        }else {
            binding.llRow18.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.exam){
            binding.llRow7.setVisibility(View.VISIBLE);
        }else {
            binding.llRow7.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.book_my_show){
            binding.llRow1.setVisibility(View.VISIBLE);
        }else {
            binding.llRow1.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.price_comparion){
            binding.llRow16.setVisibility(View.VISIBLE);
        }else {
            binding.llRow16.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.deals_360){
            binding.llRow6.setVisibility(View.VISIBLE);
        }else {
            binding.llRow6.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.celebrations){
            binding.llRow8.setVisibility(View.VISIBLE);
        }else {
            binding.llRow8.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.podcast){
            binding.llRow14.setVisibility(View.VISIBLE);
        }else {
            binding.llRow14.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.hungama){
            binding.llRow11.setVisibility(View.VISIBLE);
        }else {
            binding.llRow11.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.onefeed){
            binding.llRow13.setVisibility(View.VISIBLE);
        }else {
            binding.llRow13.setVisibility(View.GONE);
        }

        if(AppState.moduleStatus.data.book_cab){
            binding.llRow3.setVisibility(View.VISIBLE);
        }else {
            binding.llRow3.setVisibility(View.GONE);
        }
    }




    /**
     * Persists the edited notification flags before closing, using the same guest test as onCreate
     * ("is_guest_user" equal to "yes", ignoring case), so it writes back to the kind of settings
     * that were loaded.
     */
    @Override
    public void onBackPressed() {
        if(sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")){
            // Parses the stored JSON again rather than reusing the userSettings field, so only the
            // notification part is replaced and every other part keeps its stored values.
            UserSettingsModel userSettingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);

            // When parsing yields null, nothing is saved and the toggles changed on this screen
            // stay only in AppState.notificationSettings.
            if(userSettingsModel != null) {
                // The model gets the shared AppState.notificationSettings object, which both
                // listeners have been updating, so the saved JSON reflects every toggle made here.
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

        // Called last so the save above finishes before the activity is closed.
        super.onBackPressed();
    }

    @Override
    public void retryNetwork(String action) {

    }

    /**
     * b is the switch's new checked state; each case sets the matching flag on
     * AppState.notificationSettings first and then subscribes or unsubscribes its topic, so that
     * object must already be non-null when any switch changes.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch(compoundButton.getId()){
            // For example, unchecking this switch gives setBreakingNewsOn(false) and
            // unSubscribe("breaking_news"), and checking it gives setBreakingNewsOn(true) and
            // subscribe("breaking_news").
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


            // The topic string "cricket_general" differs from the id suffix, so renaming either
            // one means checking this case and the matching row case in onClick.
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

            // Here the topic string is "topvideos", written without the underscore that the news
            // and cricket topics use.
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

            // Cab booking uses the setIs_cab_booking_on setter and the "cab_booking" topic, the
            // same pair as the ll_cab_booking row in onClick.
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

            // Sound is not a topic: instead of subscribing, it writes "yes" or "no" under
            // "enable_sound_for_notification" in shared preferences, next to the in-memory flag.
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

            // Any other id changes nothing, so a switch whose id matches no case is ignored.
            default:break;

        }
    }

    /**
     * Handles taps on whole rows, which reach this method through the click handler set in
     * onCreate; each case reads its switch's current state and applies the opposite to the flag,
     * the switch and the subscription.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {

            case R.id.ll_breaking_news:

                // Example: with swRow2 checked, a tap sets the breaking news flag to false,
                // unchecks swRow2 and calls unSubscribe("breaking_news"); an unchecked swRow2
                // gives true, checked and subscribe.
                if(binding.swRow2.isChecked())
                {
                    AppState.notificationSettings.setBreakingNewsOn(false);
                    // setChecked notifies the OnCheckedChangeListener when the state changes, so
                    // after bindSwitchListeners has run, onCheckedChanged also runs for this
                    // switch with the new state.
                    binding.swRow2.setChecked(false);
                    unSubscribe("breaking_news");
                    // The event is logged with the label and this class's simple name; only the
                    // breaking news, regular news, daily digest, horoscope and sound rows log
                    // anything, and the other rows only toggle.
                    EventLogger.logClick(this, "Breaking NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setBreakingNewsOn(true);
                    binding.swRow2.setChecked(true);
                    subscribe("breaking_news");
                    EventLogger.logClick(this, "Breaking NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                break;

            case R.id.ll_regular_news:

                // The regular news row is tied to swRow15, which updateModuleVisibility shows or
                // hides together with the breaking news row.
                if(binding.swRow15.isChecked())
                {
                    AppState.notificationSettings.setRegularNewsOn(false);
                    binding.swRow15.setChecked(false);
                    unSubscribe("regular_news");
                    EventLogger.logClick(this, "Regular NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setRegularNewsOn(true);
                    binding.swRow15.setChecked(true);
                    subscribe("regular_news");
                    EventLogger.logClick(this, "Regular NewsVideoCategory Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                break;

            case R.id.ll_dd:

                if(binding.swRow5.isChecked())
                {
                    AppState.notificationSettings.setDailyDigestOn(false);
                    binding.swRow5.setChecked(false);
                    unSubscribe("daily_digest");
                    EventLogger.logClick(this, "Horoscope Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setDailyDigestOn(true);
                    binding.swRow5.setChecked(true);
                    subscribe("daily_digest");
                    EventLogger.logClick(this, "Horoscope Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }

                break;

            case R.id.ll_horoscope:

                if(binding.swRow10.isChecked())
                {
                    AppState.notificationSettings.setHoroscopeOn(false);
                    binding.swRow10.setChecked(false);
                    unSubscribe("horoscope");
                    EventLogger.logClick(this, "Daily Digest Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setHoroscopeOn(true);
                    binding.swRow10.setChecked(true);
                    subscribe("horoscope");
                    EventLogger.logClick(this, "Daily Digest Notification Clicked", NotificationSettingsActivity.class.getSimpleName());
                }

                break;


            // From here on the module rows toggle without logging, following the same read,
            // invert, set and subscribe steps as above.
            case R.id.ll_cricketgeneral:

                if(binding.swRow4.isChecked())
                {
                    AppState.notificationSettings.setCricketGeneralOn(false);
                    binding.swRow4.setChecked(false);
                    unSubscribe("cricket_general");
                }
                else
                {
                    AppState.notificationSettings.setCricketGeneralOn(true);
                    binding.swRow4.setChecked(true);
                    subscribe("cricket_general");
                }


                break;


            case R.id.ll_weather:

                if(binding.swRow19.isChecked())
                {
                    AppState.notificationSettings.setWeatherOn(false);
                    binding.swRow19.setChecked(false);
                    unSubscribe("weather");
                }
                else
                {
                    AppState.notificationSettings.setWeatherOn(true);
                    binding.swRow19.setChecked(true);
                    subscribe("weather");
                }

                break;

            case R.id.ll_games:

                // The games row toggles one shared "games" topic, whichever of the two game flags
                // made its row visible.
                if(binding.swRow9.isChecked())
                {
                    AppState.notificationSettings.setGamesOn(false);
                    binding.swRow9.setChecked(false);
                    unSubscribe("games");
                }
                else
                {
                    AppState.notificationSettings.setGamesOn(true);
                    binding.swRow9.setChecked(true);
                    subscribe("games");
                }

                break;

            case R.id.ll_topvideos:

                if(binding.swRow18.isChecked())
                {
                    AppState.notificationSettings.setTopVideosOn(false);
                    binding.swRow18.setChecked(false);
                    unSubscribe("topvideos");
                }
                else
                {
                    AppState.notificationSettings.setTopVideosOn(true);
                    binding.swRow18.setChecked(true);
                    subscribe("topvideos");
                }

                break;


            case R.id.ll_bookmyshow:

                if(binding.swRow1.isChecked())
                {
                    AppState.notificationSettings.setBmsOn(false);
                    binding.swRow1.setChecked(false);
                    unSubscribe("bookmyshow");
                }
                else
                {
                    AppState.notificationSettings.setBmsOn(true);
                    binding.swRow1.setChecked(true);
                    subscribe("bookmyshow");
                }

                break;


            case R.id.ll_examschedule:

                if(binding.swRow7.isChecked())
                {
                    AppState.notificationSettings.setExamscheduleOn(false);
                    binding.swRow7.setChecked(false);
                    unSubscribe("examschedule");
                }
                else
                {
                    AppState.notificationSettings.setExamscheduleOn(true);
                    binding.swRow7.setChecked(true);
                    subscribe("examschedule");
                }


                break;

            case R.id.ll_festivals:

                if(binding.swRow8.isChecked())
                {
                    AppState.notificationSettings.setFestivalOn(false);
                    binding.swRow8.setChecked(false);
                    unSubscribe("festival");
                }
                else
                {
                    AppState.notificationSettings.setFestivalOn(true);
                    binding.swRow8.setChecked(true);
                    subscribe("festival");
                }

                break;


            case R.id.ll_shoponline:

                if(binding.swRow16.isChecked())
                {
                    AppState.notificationSettings.setShopOnlineOn(false);
                    binding.swRow16.setChecked(false);
                    unSubscribe("shoponline");
                }
                else
                {
                    AppState.notificationSettings.setShopOnlineOn(true);
                    binding.swRow16.setChecked(true);
                    subscribe("shoponline");
                }

                break;

            case R.id.ll_ecomdeals:
                if(binding.swRow6.isChecked())
                {
                    AppState.notificationSettings.setEcomDealsOn(false);
                    binding.swRow6.setChecked(false);
                    unSubscribe("ecomdeals");
                }
                else
                {
                    AppState.notificationSettings.setEcomDealsOn(true);
                    binding.swRow6.setChecked(true);
                    subscribe("ecomdeals");
                }

                break;

            case R.id.ll_humgama:

                if(binding.swRow11.isChecked())
                {
                    AppState.notificationSettings.setHungamaMusicOn(false);
                    binding.swRow11.setChecked(false);
                    unSubscribe("hungama");
                }
                else
                {
                    AppState.notificationSettings.setHungamaMusicOn(true);
                    binding.swRow11.setChecked(true);
                    subscribe("hungama");
                }

                break;

            case R.id.ll_podcast:

                if(binding.swRow14.isChecked())
                {
                    AppState.notificationSettings.setPodacstOn(false);
                    binding.swRow14.setChecked(false);
                    unSubscribe("podcast");
                }
                else
                {
                    AppState.notificationSettings.setPodacstOn(true);
                    binding.swRow14.setChecked(true);
                    subscribe("podcast");
                }

                break;

            case R.id.ll_livetv:

                if(binding.swRow12.isChecked())
                {
                    AppState.notificationSettings.setLiveTvOn(false);
                    binding.swRow12.setChecked(false);
                    unSubscribe("livetv");
                }
                else
                {
                    AppState.notificationSettings.setLiveTvOn(true);
                    binding.swRow12.setChecked(true);
                    subscribe("livetv");
                }

                break;

            case R.id.ll_onefeed:

                if(binding.swRow13.isChecked())
                {
                    AppState.notificationSettings.setOneFeedOn(false);
                    binding.swRow13.setChecked(false);
                    unSubscribe("onefeed");
                }
                else
                {
                    AppState.notificationSettings.setOneFeedOn(true);
                    binding.swRow13.setChecked(true);
                    subscribe("onefeed");
                }

                break;

            // The cab row reads swRow3, the switch inside llRow3, which is shown only when the
            // book_cab flag is on.
            case R.id.ll_cab_booking:
                if(binding.swRow3.isChecked())
                {
                    AppState.notificationSettings.setIs_cab_booking_on(false);
                    binding.swRow3.setChecked(false);
                    unSubscribe("cab_booking");
                }
                else
                {
                    AppState.notificationSettings.setIs_cab_booking_on(true);
                    binding.swRow3.setChecked(true);
                    subscribe("cab_booking");
                }

                break;


            // The sound row persists the same "yes" or "no" preference as the sound switch case
            // and also logs the click.
            case R.id.ll_sound:
                if(binding.swRow17.isChecked())
                {
                    AppState.notificationSettings.setNotificationSoundOn(false);
                    binding.swRow17.setChecked(false);
                    sharedPrefManager.putString("enable_sound_for_notification", "no");
                    EventLogger.logClick(this, "Notification Sound Clicked", NotificationSettingsActivity.class.getSimpleName());
                }
                else
                {
                    AppState.notificationSettings.setNotificationSoundOn(true);
                    binding.swRow17.setChecked(true);
                    sharedPrefManager.putString("enable_sound_for_notification", "yes");
                    EventLogger.logClick(this, "Notification Sound Clicked", NotificationSettingsActivity.class.getSimpleName());

                }
                break;
            default:
                break;
        }
    }


    /**
     * The steps run in a fixed order: the binding is created, rows are hidden by module status,
     * the stored settings are bound, handlers are set, and the switch listeners are attached last.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and sets it as the content view in one call; it returns the
        // generated binding that every later step uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_settings);
        // Called right after setContentView so the screen slides in from the right while the
        // previous one slides out to the left.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Runs before the settings are bound, so hidden rows hold their bound state but cannot be
        // tapped.
        updateModuleVisibility();

        // Guests keep their settings under "user_settings_data_local" and signed-in users under
        // "user_settings_data"; onBackPressed makes the same choice when saving.
        if(sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")){

            userSettings = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);

            if(userSettings != null) {
                // The binding model is set only when both the parsed settings and their
                // notification part are non-null; otherwise the switches keep whatever state the
                // layout gives them.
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

        // Hands this activity to the layout as its click handler, which is how row taps reach
        // onClick.
        binding.setClickHandler(this);

        // Sets the header title from the notification_settings string resource.
        binding.tvRow10.setText(getString(R.string.notification_settings));

        // The header icon goes through onBackPressed rather than finishing directly, so the
        // settings are saved the same way as with the back key.
        binding.ivHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        // Listeners are attached after the settings model has been set on the binding, not before
        // it.
        bindSwitchListeners();

        // These labels are set from string resources in code, so they replace whatever text the
        // layout gives these rows.
        binding.tvRow2.setText(getResources().getString(R.string.breaking_news_notification));
        binding.tvRow16.setText(getResources().getString(R.string.regular_news_notification));
        binding.tvRow5.setText(getResources().getString(R.string.daily_digest_notification));
        binding.tvRow11.setText(getResources().getString(R.string.horoscope_notification));
        binding.tvRow18.setText(getResources().getString(R.string.notification_sound));


    }
}
