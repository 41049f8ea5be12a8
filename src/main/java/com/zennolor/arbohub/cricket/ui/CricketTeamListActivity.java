/*
 * Lets the user pick cricket teams to follow, either ten national sides or eight IPL franchises
 * depending on the "ipl" intent extra. Each team carries a basic and an advanced topic name. A row
 * starts checked when either topic appears in the stored subscriptions. The load methods fill
 * subscriptionModels before the SubscriptionAdapter is created around that same list. They also
 * record the basic topic of each checked team in shared AppState lists. On back, the current
 * subscribed topics are read again and written into the stored user settings under the guest or
 * registered key. Then CricketSettingsActivity is opened and this activity finishes.
 */
package com.zennolor.arbohub.cricket.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.MainLayoutBinding;
import com.zennolor.arbohub.cricket.model.CricketSubscripionModel;
import com.zennolor.arbohub.cricket.ui.adapters.SubscriptionAdapter;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import java.util.ArrayList;
import java.util.List;

public class CricketTeamListActivity extends BaseActivity {
    /**
     * Rows shown by the adapter; the same list object is handed to SubscriptionAdapter, so the
     * load methods must fill it first.
     */
    List<CricketSubscripionModel> subscriptionModels = new ArrayList<>();
    RecyclerView recyclerView;
    SubscriptionAdapter adapter;
    String notificationType;
    TextView basicTab, advanceTab;
    /**
     * Set from the "ipl" extra (default false). It chooses the team list on load and whether IPL
     * or national topics are saved on back.
     */
    boolean isIplMode = false;

    MainLayoutBinding binding;

    static {
        new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cricket_team);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Any exception during setup, including one from parsing stored settings in
        // loadCricketTeams, is caught and only its message is shown as a toast.
        try {
            binding = DataBindingUtil.setContentView(this, R.layout.activity_cricket_team);
            ApiFactory.createBackendGuestApi(this);

            // Cleared so loadCricketTeams rebuilds AppState.ids from stored settings, without
            // entries from an earlier visit.
            AppState.ids.clear();

            // When offline, the views and lists are not prepared and only the no-internet popup is
            // shown; retryNetwork reloads the activity.
            if (BaseActivity.isConnectingToInternet()) {
                basicTab = (TextView) findViewById(R.id.tv_basic);
                advanceTab = (TextView) findViewById(R.id.tv_advance);
                recyclerView = (RecyclerView) findViewById(R.id.rv_main);

                // Initial state has the basic tab highlighted in bold black and the advance tab in
                // normal weight.
                basicTab.setTextColor(Color.BLACK);
                basicTab.setTypeface(null, Typeface.BOLD);
                advanceTab.setTypeface(null, Typeface.NORMAL);


                if (getIntent() != null && getIntent().hasExtra("team")) {
                    binding.tvHeader.setText(getIntent().getStringExtra("team"));
                }
                binding.ivBack.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        onBackPressed();
                    }
                });
                // The list must be loaded before the adapter is created below, since the adapter
                // receives subscriptionModels as filled at this point.
                isIplMode = getIntent().getBooleanExtra("ipl", false);
                if(!isIplMode)
                    loadCricketTeams();
                else
                    loadIplTeams();

                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                // Stored cricket notification type passed to the adapter along with the mode.
                notificationType = BaseActivity.sharedPrefManager.getString2("cric_notification_type");
                adapter = new SubscriptionAdapter(subscriptionModels, notificationType, this, isIplMode);
                recyclerView.setAdapter(adapter);
            } else {
                showNoInternerPopup("");
            }
        } catch (Exception ex) {
            showToast(ex.getMessage());
        }
    }

    @Override
    public void retryNetwork(String type) {
        refreshActivity();
    }

    /**
     * Builds the eight IPL rows. Each flag URL is the configured IPL flag base plus a short code
     * such as "mi.png", and each row has a basic and an advanced topic name. The subscribed topics
     * are read first from getAllSubscribedIPLTopics.
     */
    public void loadIplTeams() {
        List<String> isIplSubscribedTeam;
        List<String> names=new CricketSubscripionModel().getAllSubscribedIPLTopics(this);
        isIplSubscribedTeam=names;
        subscriptionModels.clear();
        // Cleared so repeated loads do not add duplicate names.
        AppState.names.clear();
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.RoyalChallengersBangalore), false,
                MyApplication.config.cricketIplFlagBaseUrl +"rcb.png","rcb_ipl_topic_basic","rcb_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.KolkataKnightRiders), false,
                MyApplication.config.cricketIplFlagBaseUrl +"kkr.png","kkr_ipl_topic_basic","kkr_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.MumbaiIndians), false,
                MyApplication.config.cricketIplFlagBaseUrl +"mi.png","mi_ipl_topic_basic","mi_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.SunrisersHyderabad), false,
                MyApplication.config.cricketIplFlagBaseUrl +"srh.png","srh_ipl_topic_basic","srh_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.KingsXIPunjab), false,
                MyApplication.config.cricketIplFlagBaseUrl +"kxip.png","kxip_ipl_topic_basic","kxip_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.DelhiDaredevils), false,
                MyApplication.config.cricketIplFlagBaseUrl +"dd.png","dd_ipl_topic_basic","dd_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.ChennaiSuperKings), false,
                MyApplication.config.cricketIplFlagBaseUrl +"csk.png","csk_ipl_topic_basic","csk_ipl_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getResources().getString(R.string.RajasthanRoyals), false,
                MyApplication.config.cricketIplFlagBaseUrl+"rr.png","rr_ipl_topic_basic","rr_ipl_topic_advanced"));

        // A row is checked when its basic or advanced topic is subscribed, and AppState.names
        // always gets the basic name. For example, a subscribed "mi_ipl_topic_advanced" checks the
        // Mumbai row and adds "mi_ipl_topic_basic".
        for(CricketSubscripionModel subscripionModel:subscriptionModels)
        {
            if(isIplSubscribedTeam.contains((subscripionModel.topicName))||
                    isIplSubscribedTeam.contains(subscripionModel.advancedTopicName))
            {
                subscripionModel.isChecked=true;
              AppState.names.add(subscripionModel.topicName);
            }
            else
               subscripionModel. isChecked=false;
        }

    }

    /**
     * Reads the saved cricket subscription list from the user settings JSON in shared preferences
     * and marks the ten national-team rows from it.
     */
    public void loadCricketTeams() {

        UserSettingsModel userSettingsModel=new UserSettingsModel();
        CricketSubscripionModel cricketSubscripionModel=new CricketSubscripionModel();
        List<String> ids;
        // Guests read settings from "user_settings_data_local", other users from
        // "user_settings_data"; both are parsed with Gson into UserSettingsModel.
        if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
            userSettingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
            ids=userSettingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList();
        } else {
            userSettingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
            ids=userSettingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList();
        }
        // Cleared before refilling so a reload does not duplicate rows.
        subscriptionModels.clear();
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.india), false, "http://www.geognos.com/api/en/countries/flag/IN.png","india_cricket_topic_basic","india_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.england), false, "http://www.geognos.com/api/en/countries/flag/GB.png","england_cricket_topic_basic","england_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.new_zealand), false, "http://www.geognos.com/api/en/countries/flag/NZ.png","new_zealand_cricket_topic_basic","new_zealand_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.australia), false, "http://www.geognos.com/api/en/countries/flag/AU.png","australia_cricket_topic_basic","australia_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.pakistan), false, "http://www.geognos.com/api/en/countries/flag/PK.png","pakistan_cricket_topic_basic","pakistan_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.south_africa), false, "http://www.geognos.com/api/en/countries/flag/ZA.png","south_africa_cricket_topic_basic","south_africa_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.west_indies), false, "http://cdn.bleacherreport.net/images/team_logos/328x328/west_indies_cricket.png","west_indies_cricket_topic_basic","west_indies_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.sri_lanka), false, "http://www.geognos.com/api/en/countries/flag/LK.png","sri_lanka_cricket_topic_basic","sri_lanka_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.zimbabwe), false, "http://www.geognos.com/api/en/countries/flag/ZW.png","zimbabwe_cricket_topic_basic","zimbabwe_cricket_topic_advanced"));
        subscriptionModels.add(new CricketSubscripionModel(getString(R.string.bangladesh), false, "http://www.geognos.com/api/en/countries/flag/BD.png","bangladesh_cricket_topic_basic","bangladesh_cricket_topic_advanced"));

        // Same marking rule as the IPL list: either topic checks the row, and AppState.ids records
        // the basic topic. For example, "india_cricket_topic_advanced" in ids checks India and
        // adds "india_cricket_topic_basic".
        for (CricketSubscripionModel subscripionModel : subscriptionModels) {
            if (ids.contains(subscripionModel.topicName)|| ids.contains(subscripionModel.advancedTopicName)) {
                subscripionModel.isChecked = true;
                AppState.ids.add(subscripionModel.topicName);
            } else {
                subscripionModel.isChecked = false;
            }
        }
    }

    /**
     * Before leaving, the current subscriptions are written back into stored settings for the
     * active mode, then the settings screen is opened.
     */
    @Override
    public void onBackPressed() {
        if(isIplMode)
        {
            AppState.names.clear();
            // Replaces AppState.names with a freshly read list of subscribed IPL topics rather
            // than the one built while loading.
            AppState.names=new CricketSubscripionModel().getAllSubscribedIPLTopics(this);
            // The guest flag picks which stored settings JSON is read and updated; both branches
            // save through saveUserSettingsLocally.
            if (BaseActivity.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
                UserSettingsModel settingsModel;
                settingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
                settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setIplCricketListList(AppState.names);
                saveUserSettingsLocally(settingsModel);
            } else {
                UserSettingsModel settingsModel;
                settingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setIplCricketListList(AppState.names);
                saveUserSettingsLocally(settingsModel);
            }

            // Starts CricketSettingsActivity and finishes this activity before the normal back
            // handling runs.
            openSettings();

        }
        else
        {
            AppState.ids.clear();
            // National mode replaces AppState.ids with the subscribed cricket topics and stores
            // them as the cricket subscription list.
            AppState.ids=new CricketSubscripionModel().getAllSubscribedCricketTopics(this);
            if (BaseActivity.sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")) {
                UserSettingsModel settingsModel;
                settingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data_local"), UserSettingsModel.class);
                settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setCricketSubscripionList(AppState.ids);
                saveUserSettingsLocally(settingsModel);
            } else {
                UserSettingsModel  settingsModel;
                settingsModel = new Gson().fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                settingsModel.getUserPreferenceSettingsModel().getUserCricketSettingsModel().setCricketSubscripionList(AppState.ids);
                saveUserSettingsLocally(settingsModel);
            }
           openSettings();

        }
        // Runs after openSettings has already started the settings screen and requested finish.
        super.onBackPressed();
    }
    /**
     * The topic lists read here are not kept; the method's effect is starting
     * CricketSettingsActivity and finishing this one.
     */
    private void openSettings() {
        CricketSubscripionModel subscripionModel = new CricketSubscripionModel();
        List<String> names = new ArrayList<>();

        if(isIplMode)
        subscripionModel.getAllSubscribedIPLTopics(this);
        else
        subscripionModel.getAllSubscribedCricketTopics(this);

        startActivity(new Intent(this, CricketSettingsActivity.class));
        finish();
    }
}
