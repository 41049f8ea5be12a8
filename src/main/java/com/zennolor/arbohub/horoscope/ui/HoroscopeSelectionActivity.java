/*
 * Lets the user pick a sun sign from a three-column grid built from SignData and manage the
 * horoscope subscription switch. A tap stores the sign in AppState, shared preferences and
 * Firebase, and also in the user settings for non-guest users. It then requests horoscope data,
 * shows a progress bar, and after 300 ms opens the detail screen with the sign list and finishes.
 * The subscription switch is first set from the stored flag and then toggles subscribe or
 * unSubscribe for "horoscope". When opened with the "fromPref" extra, the header reads as settings
 * and leaving through back returns the chosen sign as a result.
 */
package com.zennolor.arbohub.horoscope.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.Snackbar;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.Gson;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.zennolor.arbohub.NewHoroscope.ui.HoroscopeDetailActivity;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.horoscope.Utils.SignData;
import com.zennolor.arbohub.horoscope.models.DataHolder;
import com.zennolor.arbohub.horoscope.ui.adapter.ZodiacAdapter;
import com.zennolor.arbohub.login.model.UserSettingsModel;

import java.util.ArrayList;

public class HoroscopeSelectionActivity extends BaseActivity {

    CoordinatorLayout parentLayout;
    RelativeLayout rootLayout;
    GridView gridView;


    private ZodiacAdapter adapter;
    ArrayList<DataHolder> horoscopes = new ArrayList<>();
    /**
     * Taken from the "fromPref" extra; it changes the header text and makes back navigation hand a
     * result to the caller.
     */
    boolean fromSettings = false;
    /**
     * Points at the check-mark view currently shown so the next tap can hide it before showing
     * another.
     */
    private View selectedView;
    private View selectedImageView;
    private TextView headerText;
    private ImageView backArrow;
    private TextView updatesTagView;

    private AdView adView;

    private void setupUpdatesTag() {
        updatesTagView = (TextView) findViewById(R.id.tv_horoscope_updates_tag);
        updatesTagView.setText(getResources().getString(R.string.horoscope_updates));
    }

    /**
     * Every retry reloads the whole activity; the tag is not consulted.
     */
    @Override
    public void retryNetwork(String tag) {
        refreshActivity();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_horoscope_selection);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView = (AdView) findViewById(R.id.ad_view);
        adView.loadAd(adRequest);
        EventLogger.noOp(this, "activity_opened", HoroscopeSelectionActivity.class.getSimpleName());

        // Defaults to false when the extra is missing.
        fromSettings = getIntent().getBooleanExtra("fromPref",false);
        // Logs the notification open only when "from" equals "notification" in any case, passing
        // along the "notification_id" extra.
        if(getIntent()!=null && getIntent().getStringExtra("from") != null && getIntent().getStringExtra("from").equalsIgnoreCase("notification")){

            EventLogger.logNotification(this,getIntent().getStringExtra("notification_id"),"horoscope","notification_opened");

        }
        parentLayout = (CoordinatorLayout) findViewById(R.id.horoscope_selection_parent_layout);

        headerText = (TextView) findViewById(R.id.tv_header);
        if(fromSettings){
            headerText.setText(getResources().getString(R.string.horoscope_settings));
        }else {
            headerText.setText(getResources().getString(R.string.horoscope));
        }

        backArrow = (ImageView) findViewById(R.id.iv_back_arrow);
        backArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The same list backs the adapter, the name lookup by position and the bundle sent to the
        // detail screen, so positions agree across all three.
        horoscopes = SignData.buildSignData();
        rootLayout = (RelativeLayout) findViewById(R.id.rl);
        AbsListView.LayoutParams  layoutParams ;
        SwitchCompat swtch = (SwitchCompat)findViewById(R.id.switch_compat);



        // The grid is built in code and added to rootLayout rather than declared in the layout
        // file.
        gridView = new GridView(this);

        layoutParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT );


        gridView.setLayoutParams(layoutParams);

        // Configure the number of columns
        gridView.setNumColumns(3);

        // Vertical space between rows of items
        gridView.setVerticalSpacing(4);

        // Add the created GridView into RelativeLayout
        rootLayout.addView(gridView);

        adapter = new ZodiacAdapter(HoroscopeSelectionActivity.this, horoscopes);

        gridView.setAdapter(adapter);

        // Runs before the switch listener is attached, so setChecked here fires no callback;
        // calling subscribe or unSubscribe directly re-applies the stored state each time the
        // screen opens.
        if(BaseActivity.sharedPrefManager.isSubscribed(this,"horoscope")){
            swtch.setChecked(true);
            subscribe("horoscope");
        } else {
            swtch.setChecked(false);
            unSubscribe("horoscope");
        }

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // The adapter records the mark of the cell whose name matched the saved sign when
                // it was last bound; that mark is hidden here, and with no recorded mark the
                // tapped cell's own mark is used.
                selectedView = adapter.getSelectedView();
                if(selectedView == null){
                    selectedView = view.findViewById(R.id.zodiac_selected_iv);
                }
                else{
                    selectedView.setVisibility(View.GONE);
                }

                ImageView imageView = (ImageView) view.findViewById(R.id.zodiac_selected_iv);

                // Name comes from the list by grid position, so the list order must match the grid
                // cells.
                String zodiacName = String.valueOf(horoscopes.get(position).getName());

                showSnackbar(zodiacName);

                BaseActivity.mFirebaseAnalytics.setUserProperty("horoscope",zodiacName);
                EventLogger.noOp(HoroscopeSelectionActivity.this,"click", zodiacName);

                // Upper-cases the first letter, e.g. "leo" becomes "Leo"; the later set below
                // stores the name unchanged, and that is the value left in AppState.
                AppState.horoscope.selectedHoroscope.set(zodiacName.substring(0,1).toUpperCase() + zodiacName.substring(1));
                FirebaseManager.getInstance(HoroscopeSelectionActivity.this).saveZodiacSign(zodiacName);

                AppState.horoscope.selectedHoroscopePosition.set(String.valueOf(position));

                AppState.horoscope.selectedHoroscope.set(zodiacName);

                // "zodiac_name" is the key the adapter reads to decide which cell shows the check
                // mark.
                BaseActivity.sharedPrefManager.putString("zodiac_position",String.valueOf(position));
                BaseActivity.sharedPrefManager.putString("zodiac_name",zodiacName);
                BaseActivity.sharedPrefManager.putString("user_selected_sunsign",zodiacName);

                // registered users also get the sign stored in their settings
                if(sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("no")) {
                    Gson jsonParser = new Gson();
                    // Parses the stored settings JSON, writes the sign into its preference
                    // settings and sends the whole model through sUpdateSettings.
                    UserSettingsModel model = jsonParser.fromJson(sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);
                    model.getUserPreferenceSettingsModel().setHoroscope(zodiacName);
                    sUpdateSettings(model);
                }

                // Request code 101 with an empty handler, so the response is not used here;
                // opening the detail screen does not wait on it.
                callGetHoroscopeData( new DataHandler() {
                    @Override
                    public void handleData(Object object, int reqCode) {
                    }
                },101);

                showProgressBar();
                final Handler handler = new Handler();
                // After a fixed 300 ms the progress bar is hidden and the detail screen starts
                // with the list under "ARRAYLIST" inside a "BUNDLE" extra; finish removes this
                // screen so back does not return to it.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        hideProgressBar();
                        Intent horoscopeintent = new Intent(HoroscopeSelectionActivity.this, HoroscopeDetailActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("ARRAYLIST", horoscopes);
                        horoscopeintent.putExtra("BUNDLE", bundle);
                        startActivity(horoscopeintent);
                        finish();
                    }
                }, 300);

                // Shows the tapped cell's mark and remembers it as the current selection.
                selectedImageView = imageView;
                selectedImageView.setVisibility(View.VISIBLE);
                selectedView = selectedImageView;

            }
        });

        // User toggles switch the "horoscope" subscription on or off.
        swtch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                if(isChecked){
                    subscribe("horoscope");
                }
                else{
                    unSubscribe("horoscope");
                }

            }
        });

        setupUpdatesTag();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only on first open.
        EventLogger.logPageVisit(this, "Horoscope_Page");
    }

    private void showSnackbar(String s) {
        Snackbar.make(parentLayout,"Sunsign Set to "+s, Snackbar.LENGTH_LONG).show();
    }


    private void returnResult() {

        Intent intent = new Intent();
        // Falls back to an empty string when no sign was chosen, so the caller always receives a
        // non-null extra.
        String sign = AppState.horoscope.selectedHoroscope.get()!=null?AppState.horoscope.selectedHoroscope.get():"";
        intent.putExtra("horoscope",sign);
        setResult(RESULT_OK,intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        // Only the settings entry point expects a result. It is set before the activity finishes,
        // since finish hands the result to the caller.
        if(fromSettings){

            returnResult();
        }
        super.onBackPressed();
    }
}
