/*
 * Lets the user switch cricket match notifications on or off, choose basic or advanced updates,
 * and open team pickers for international and IPL teams. onCreate loads the saved user settings as
 * JSON from shared preferences, choosing the key by guest status. It points
 * AppState.cricketSettings at that same cricket-settings object, so changes made through either
 * reference change both. restoreSettings then mirrors the stored state into the views. Choosing an
 * update type moves every topic subscription between its "basic" and "advanced" names and rewrites
 * the stored team lists to match. onBackPressed saves the edited settings locally.
 */
package com.zennolor.arbohub.cricket.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.SwitchCompat;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.cricket.model.CricketSubscripionModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Also serves as the click listener for the two update-type rows and the two team-picker rows,
 * which onClick tells apart by view id.
 */
public class CricketSettingsActivity extends BaseActivity
    implements View.OnClickListener {
    private RelativeLayout advancedUpdatesLayout;
    private RadioButton advancedRadio;
    private ImageView backButton;
    private RelativeLayout basicUpdatesLayout;
    private RadioButton basicRadio;
    private RelativeLayout internationalLayout;
    private TextView internationalCountText;
    private RelativeLayout iplLayout;
    private TextView iplCountText;
    private LinearLayout parentLayout;
    /**
     * Created again on each restoreSettings call and used by the switch methods to list, drop and
     * add topic subscriptions, so restoreSettings must run before either switch method.
     */
    CricketSubscripionModel subscriptionModel;
    private SwitchCompat matchUpdatesSwitch;
    private TextView headerText;
    private LinearLayout switchLayout;
    /**
     * Parsed from shared preferences in onCreate and again in onActivityResult; its cricket model
     * is the object AppState.cricketSettings refers to.
     */
    private UserSettingsModel userSettings;

    public CricketSettingsActivity() {
        new ArrayList<>();
    }

    /**
     * Fills the static labels from string resources; initViews calls it after looking up its own
     * views.
     */
    private void setupTexts() {
        TextView matchUpdatesText = (TextView)this.findViewById(R.id.tv_match_updates);
        TextView basicUpdatesText = (TextView)this.findViewById(R.id.basic_updates);
        TextView advancedUpdatesText = (TextView)this.findViewById(R.id.advanced_updates);
        TextView basicHintText = (TextView)this.findViewById(R.id.basic_updates_hint);
        TextView advancedHintText = (TextView)this.findViewById(R.id.advanced_updates_hint);
        TextView selectTeamsText = (TextView)this.findViewById(R.id.tv_select_teams);
        TextView intlTeamsText = (TextView)this.findViewById(R.id.tv_intl_teams);
        matchUpdatesText.setText(this.getResources().getString(R.string.mandatory_updates));
        basicUpdatesText.setText(this.getResources().getString(R.string.basic_updates));
        advancedUpdatesText.setText(this.getResources().getString(R.string.advanced_updates));
        basicHintText.setText(this.getResources().getString(R.string.basic_updates_hint));
        advancedHintText.setText(this.getResources().getString(R.string.advanced_updates_hint));
        selectTeamsText.setText(this.getResources().getString(R.string.select_teams));
        intlTeamsText.setText(this.getResources().getString(R.string.intl_teams));
    }

    /**
     * Looks up and stores the views the other methods use, so it must run before restoreSettings
     * and before the switch listener is attached.
     */
    private void initViews() {
        this.backButton = (ImageView)this.findViewById(R.id.iv_back);
        this.headerText = (TextView)this.findViewById(R.id.tv_header);
        this.headerText.setText(this.getString(R.string.cricket_settings_tag));
        this.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Copies AppState.ids into the shared cricket model before going back. Because
                // that model belongs to userSettings, onBackPressed saves this list as the
                // international team selection.
                AppState.cricketSettings.setCricketSubscripionList(AppState.ids);
                CricketSettingsActivity.this.onBackPressed();
            }
        });
        this.matchUpdatesSwitch = (SwitchCompat)this.findViewById(R.id.switch_compat);
        this.switchLayout = (LinearLayout)this.findViewById(R.id.ll_switch_compat_layout);
        this.basicUpdatesLayout = (RelativeLayout)this.findViewById(R.id.basic_updates_layout);
        this.advancedUpdatesLayout = (RelativeLayout)this.findViewById(R.id.advanced_updates_layout);
        this.basicRadio = (RadioButton)this.findViewById(R.id.rb_basic);
        this.advancedRadio = (RadioButton)this.findViewById(R.id.rb_advance);
        this.internationalCountText = (TextView)this.findViewById(R.id.international_selected_count);
        this.internationalLayout = (RelativeLayout)this.findViewById(R.id.international_cricket_layout);
        this.iplLayout = (RelativeLayout)this.findViewById(R.id.ipl_cricket_layout);
        this.iplCountText = (TextView)this.findViewById(R.id.iplTeams_selected_count);
        this.basicUpdatesLayout.setOnClickListener(this);
        this.advancedUpdatesLayout.setOnClickListener(this);
        this.internationalLayout.setOnClickListener(this);
        this.iplLayout.setOnClickListener(this);
        this.setupTexts();
    }

    /**
     * Mirrors the stored cricket settings into the views. When match updates are on, it reapplies
     * the stored update type, which also re-subscribes topics.
     */
    private void restoreSettings() {
        this.subscriptionModel = new CricketSubscripionModel();
        this.subscriptionModel.getAllSubscribedCricketTopics(this);
        // An empty IPL list hides the count text with INVISIBLE (4), which keeps its space in the
        // layout.
        if (this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().size() == 0) {
            this.iplCountText.setVisibility(4);
        }

        else {
            TextView iplCount = this.iplCountText;
            // Builds the label as count, a space and the int_selected string; for example, three
            // IPL teams give "3 " followed by that string.
            StringBuilder iplBuilder = new StringBuilder();
            iplBuilder.append(this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().size());
            iplBuilder.append(" ");
            iplBuilder.append(this.getString(R.string.int_selected));
            iplCount.setText(String.valueOf(iplBuilder.toString()));
        }

        // The international count follows the same rule as the IPL count: hidden when empty,
        // otherwise the count plus the int_selected string.
        if (this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().size() == 0) {
            this.internationalCountText.setVisibility(4);
        }

        else {
            String countText = String.valueOf(this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().size());
            TextView internationalCount = this.internationalCountText;
            StringBuilder internationalBuilder = new StringBuilder();
            internationalBuilder.append(countText);
            internationalBuilder.append(" ");
            internationalBuilder.append(this.getString(R.string.int_selected));
            internationalCount.setText(String.valueOf(internationalBuilder.toString()));
        }

        // Turning the switch on here happens in onCreate before its listener is attached, so
        // restoring the state there does not write preferences or log an event.
        if (this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().isMatchUpdatesOn()) {
            AppState.cricketSettings.setMatchUpdatesOn(true);
            // VISIBLE (0) shows the basic/advanced choice only while match updates are on.
            this.switchLayout.setVisibility(0);
            this.matchUpdatesSwitch.setChecked(true);
            String updateTypeName;
            if (this.matchUpdatesSwitch.isChecked()) {
                // The basic flag decides the type; when it is false, advanced is assumed, so a
                // model with neither flag set ends up as "Advance".
                if (this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().isBasicUpdatesOn()) {
                    updateTypeName = "Basic";
                }

                else {
                    updateTypeName = "Advance";
                }
            }

            else {
                updateTypeName = "";
            }

            int updateType = -1;
            // The hash switch narrows the match, and each case still checks equals, so only the
            // exact strings "Basic" and "Advance" map to 0 and 1; anything else leaves -1.
            switch(updateTypeName.hashCode()) {
            case 63955982:
                if (updateTypeName.equals("Basic")) {
                    updateType = 0;
                }
                break;
            case 533086306:
                if (updateTypeName.equals("Advance")) {
                    updateType = 1;
                }
                break;
            default:
                break;
            }

            // Both branches set the flags, radios and stored preference together so that they
            // agree, then move subscriptions to the matching topic names.
            switch(updateType) {
            case 0:
                AppState.cricketSettings.setBasicUpdatesOn(true);
                AppState.cricketSettings.setAdvancedUpdatesOn(false);
                this.basicRadio.setChecked(true);
                this.advancedRadio.setChecked(false);
                BaseActivity.sharedPrefManager.putString("cric_notification_type", "Basic");
                this.switchToBasic();
                break;
            case 1:
                AppState.cricketSettings.setBasicUpdatesOn(false);
                AppState.cricketSettings.setAdvancedUpdatesOn(true);
                this.basicRadio.setChecked(false);
                this.advancedRadio.setChecked(true);
                BaseActivity.sharedPrefManager.putString("cric_notification_type", "Advance");
                this.switchToAdvanced();
                break;
            default:
                return;
            }
        }

        else {
            // With updates off, GONE (8) removes the update-type rows from the layout, and no
            // subscriptions are changed.
            AppState.cricketSettings.setMatchUpdatesOn(false);
            this.switchLayout.setVisibility(8);
            this.matchUpdatesSwitch.setChecked(false);
        }

    }

    /**
     * Moves every subscription to its basic form. Each listed topic is unsubscribed and the same
     * name with "advanced" replaced by "basic" is subscribed; for example, "x_advanced" becomes
     * "x_basic". Topics without "advanced" are unsubscribed and then subscribed again under the
     * same name.
     */
    private void switchToBasic() {
        List<String> cricketTeams = new ArrayList<>();
        List<String> iplTeams = new ArrayList<>();
        Iterator<String> topics = this.subscriptionModel.getAllSubscribedCricketTopics(this, true).iterator();

        String topic;
        while(topics.hasNext()) {
            topic = topics.next();
            this.subscriptionModel.unSubscribeFromATeam(topic, this);
            this.subscriptionModel.subscribeToTeam(topic.replace("advanced", "basic"), this);
        }

        topics = this.subscriptionModel.getAllSubscribedIPLTopics(this, true).iterator();

        while(topics.hasNext()) {
            topic = topics.next();
            this.subscriptionModel.unSubscribeFromATeam(topic, this);
            this.subscriptionModel.subscribeToTeam(topic.replace("advanced", "basic"), this);
        }

        // The saved IPL and international lists are rebuilt with the same replacement, so the
        // settings saved on back match the new subscriptions.
        topics = this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().iterator();

        while(topics.hasNext()) {
            topic = topics.next();
            iplTeams.add(topic.replace("advanced", "basic"));
        }

        topics = this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().iterator();

        while(topics.hasNext()) {
            topic = topics.next();
            cricketTeams.add(topic.replace("advanced", "basic"));
        }

        // New lists replace the old ones on the shared model, so AppState.cricketSettings sees
        // them as well; nothing is written to storage until onBackPressed.
        this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setCricketSubscripionList(cricketTeams);
        this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setIplCricketListList(iplTeams);
        Log.e("TAG", "");
        Log.e("TEAMS", "AdvanceToBasic:" + this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().toString());
        Log.e("TEAMS", "AdvanceToBasic:" + this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().toString());
    }

    /**
     * Mirror of switchToBasic. It replaces "basic" with "advanced" in every subscribed topic and
     * in both saved team lists; for example, "x_basic" becomes "x_advanced".
     */
    private void switchToAdvanced() {
        List<String> cricketTeams = new ArrayList<>();
        List<String> iplTeams = new ArrayList<>();
        Iterator<String> topics = this.subscriptionModel.getAllSubscribedCricketTopics(this, false).iterator();

        String topic;
        while(topics.hasNext()) {
            topic = topics.next();
            this.subscriptionModel.unSubscribeFromATeam(topic, this);
            this.subscriptionModel.subscribeToTeam(topic.replace("basic", "advanced"), this);
        }

        topics = this.subscriptionModel.getAllSubscribedIPLTopics(this, false).iterator();

        while(topics.hasNext()) {
            topic = topics.next();
            this.subscriptionModel.unSubscribeFromATeam(topic, this);
            this.subscriptionModel.subscribeToTeam(topic.replace("basic", "advanced"), this);
        }

        topics = this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().iterator();

        while(topics.hasNext()) {
            topic = topics.next();
            iplTeams.add(topic.replace("basic", "advanced"));
        }

        topics = this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().iterator();

        while(topics.hasNext()) {
            topic = topics.next();
            cricketTeams.add(topic.replace("basic", "advanced"));
        }

        this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setCricketSubscripionList(cricketTeams);
        this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setIplCricketListList(iplTeams);
        Log.e("TAG", "");
        Log.e("TEAMS", "BasicToAdvance:" + this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().toString());
        Log.e("TEAMS", "BasicToAdvance:" + this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().toString());
    }

    /**
     * Runs when a started activity returns. It reloads the settings from preferences, so edits
     * made there are picked up, then repoints AppState and redraws the views.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Guest users' settings are stored under a separate local key; the same choice is made in
        // onCreate.
        if (BaseActivity.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            this.userSettings = (new Gson()).fromJson(BaseActivity.sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
        }

        else {
            this.userSettings = (new Gson()).fromJson(BaseActivity.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
        }

        // Sets AppState.cricketSettings to the newly parsed model; references taken earlier still
        // point to the old object.
        AppState.cricketSettings = this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel();
        this.restoreSettings();
    }

    /**
     * Saves the whole userSettings, including team lists rewritten by the switch methods and the
     * list copied in by the back arrow.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Log.e("TEAMS", "OnBack:" + this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList().toString());
        Log.e("TEAMS", "OnBack:" + this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList().toString());
        this.saveUserSettingsLocally(this.userSettings);
    }

    /**
     * The update-type rows change state in place, while the team rows open CricketTeamListActivity
     * and close this screen.
     */
    @Override
    public void onClick(View view) {
        Intent teamListIntent;
        switch(view.getId()) {
        case R.id.advanced_updates_layout:
            // Sets the same state as the "Advance" case in restoreSettings, then also logs the
            // click and the chosen preference.
            AppState.cricketSettings.setBasicUpdatesOn(false);
            AppState.cricketSettings.setAdvancedUpdatesOn(true);
            this.basicRadio.setChecked(false);
            this.advancedRadio.setChecked(true);
            BaseActivity.sharedPrefManager.putString("cric_notification_type", "Advance");
            this.switchToAdvanced();
            EventLogger.logClick(this, "Advance Updates Clicked", CricketSettingsActivity.class.getSimpleName());
            EventLogger.logCricketPreference(this, "advance_cricket_updates");
            break;
        case R.id.basic_updates_layout:
            AppState.cricketSettings.setBasicUpdatesOn(true);
            AppState.cricketSettings.setAdvancedUpdatesOn(false);
            this.basicRadio.setChecked(true);
            this.advancedRadio.setChecked(false);
            BaseActivity.sharedPrefManager.putString("cric_notification_type", "Basic");
            this.switchToBasic();
            EventLogger.logClick(this, "Basic Updates Clicked", CricketSettingsActivity.class.getSimpleName());
            EventLogger.logCricketPreference(this, "basic_cricket_updates");
            break;
        case R.id.international_cricket_layout:
            teamListIntent = new Intent(this, CricketTeamListActivity.class);
            teamListIntent.putExtra("team", this.getResources().getString(R.string.intl_teams));
            // The "ipl" extra tells the team list which team set to show; request codes 1 and 2
            // tell the international and IPL pickers apart.
            teamListIntent.putExtra("ipl", false);
            this.startActivityForResult(teamListIntent, 1);
            EventLogger.logClick(this, "International Teams Clicked", CricketSettingsActivity.class.getSimpleName());
            this.finish();
            // Before leaving, the current AppState model is put back on userSettings and passed to
            // updateSettings, so the choices made on this screen go with it.
            this.userSettings.getUserPreferenceSettingsModel().setUserCricketSettingsModel(AppState.cricketSettings);
            this.updateSettings(this.userSettings);
            break;
        case R.id.ipl_cricket_layout:
            teamListIntent = new Intent(this, CricketTeamListActivity.class);
            teamListIntent.putExtra("team", this.getResources().getString(R.string.ipl_teams_tag));
            teamListIntent.putExtra("ipl", true);
            this.startActivityForResult(teamListIntent, 2);
            EventLogger.logClick(this, "Ipl teams Clicked", CricketSettingsActivity.class.getSimpleName());
            this.finish();
            // Same save as the international row, done for the IPL picker.
            this.userSettings.getUserPreferenceSettingsModel().setUserCricketSettingsModel(AppState.cricketSettings);
            this.updateSettings(this.userSettings);
        default:
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // onCreate first loads the settings, then either builds the screen or shows the offline
        // popup, depending on connectivity.
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_cricket_settings);
        this.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        if (BaseActivity.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            this.userSettings = (new Gson()).fromJson(BaseActivity.sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
        }

        else {
            this.userSettings = (new Gson()).fromJson(BaseActivity.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
        }

        // Shares one model object between AppState and userSettings; later setter calls through
        // AppState change what onBackPressed saves.
        AppState.cricketSettings = this.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel();
        CoordinatorLayout coordinatorLayout = (CoordinatorLayout)this.findViewById(R.id.coordinatorLayout);
        this.parentLayout = (LinearLayout)this.findViewById(R.id.ll_parent);
        // Views are set up only when a connection is found; otherwise the layout stays as
        // inflated, and retryNetwork restarts the activity.
        if (BaseActivity.isConnectingToInternet()) {
            this.parentLayout.setVisibility(0);
            this.initViews();
            this.restoreSettings();
            // The listener is attached after restoreSettings, so only the user's later toggles
            // reach it.
            this.matchUpdatesSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton button, boolean isChecked) {
                    if (isChecked) {
                        AppState.cricketSettings.setMatchUpdatesOn(true);
                        CricketSettingsActivity.this.switchLayout.setVisibility(0);
                        BaseActivity.sharedPrefManager.putString("cric_notification_status", "on");
                        // When updates are turned back on, the last stored type is reapplied; if
                        // no stored value equals "Basic" or "Advance", no type is applied and no
                        // subscriptions change.
                        String notificationType = BaseActivity.sharedPrefManager.getString2("cric_notification_type");
                        int updateType = -1;
                        switch(notificationType.hashCode()) {
                        case 63955982:
                            if (notificationType.equals("Basic")) {
                                updateType = 0;
                            }
                            break;
                        case 533086306:
                            if (notificationType.equals("Advance")) {
                                updateType = 1;
                            }
                            break;
                        default:
                            break;
                        }

                        switch(updateType) {
                        case 0:
                            AppState.cricketSettings.setBasicUpdatesOn(true);
                            AppState.cricketSettings.setAdvancedUpdatesOn(false);
                            CricketSettingsActivity.this.basicRadio.setChecked(true);
                            CricketSettingsActivity.this.advancedRadio.setChecked(false);
                            BaseActivity.sharedPrefManager.putString("cric_notification_type", "Basic");
                            CricketSettingsActivity.this.switchToBasic();
                            break;
                        case 1:
                            AppState.cricketSettings.setBasicUpdatesOn(false);
                            AppState.cricketSettings.setAdvancedUpdatesOn(true);
                            CricketSettingsActivity.this.basicRadio.setChecked(false);
                            CricketSettingsActivity.this.advancedRadio.setChecked(true);
                            BaseActivity.sharedPrefManager.putString("cric_notification_type", "Advance");
                            CricketSettingsActivity.this.switchToAdvanced();
                        }

                        EventLogger.logMatchUpdates(CricketSettingsActivity.this, true);
                    }

                    else {
                        // Turning updates off only hides the choice and records the "off" status;
                        // topic subscriptions are left as they are.
                        AppState.cricketSettings.setMatchUpdatesOn(false);
                        CricketSettingsActivity.this.switchLayout.setVisibility(8);
                        BaseActivity.sharedPrefManager.putString("cric_notification_status", "off");
                        // keep the last chosen update type stored while updates are off
                        sharedPrefManager.putString("cric_notification_type", sharedPrefManager.getString2("cric_notification_type"));
                        EventLogger.logMatchUpdates(CricketSettingsActivity.this, false);
                    }

                    // Every toggle, on or off, writes the shared model back onto userSettings and
                    // passes it to updateSettings.
                    CricketSettingsActivity.this.userSettings.getUserPreferenceSettingsModel().setUserCricketSettingsModel(AppState.cricketSettings);
                    CricketSettingsActivity.this.updateSettings(CricketSettingsActivity.this.userSettings);
                }
            });
        }

        else {
            // The popup is shown with an empty message when there is no connection.
            this.showNoInternerPopup("");
        }

    }

    /**
     * Called to retry after a network failure; it reloads the activity so that onCreate checks
     * connectivity again.
     */
    @Override
    public void retryNetwork(String message) {
        this.refreshActivity();
    }
}
