/*
 * Shows a one-page onboarding pager with a terms checkbox that gates a start button, then either
 * signs the user in through the TrueSDK profile flow or hands off to SignupThrough. A shared
 * profile arrives in trueCallback and goes to handleTrueProfile, which builds a UserModel and
 * calls loginUser. callLoginAPI first fetches an auth token through generateAuthToken when none is
 * stored, then re-enters loginUser and posts the login. On success, updateUserSession loads or
 * defaults the user's settings and subscribes topics, and storeUserModel and
 * navigateAfterOnboarding finish the flow. The steps pass state through sharedPrefManager keys,
 * AppState statics, mAuthAPI and the profile fields of this activity.
 */
package com.zennolor.arbohub.intro.ui;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.widgets.ViewPagerIndicator;
import com.zennolor.arbohub.intro.model.OnboardingModel;
import com.zennolor.arbohub.language.ui.OnboardingPagerAdapter;
import com.zennolor.arbohub.login.model.DataModel;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserContentModel;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.login.ui.SignupThrough;
import com.zennolor.arbohub.login.ui.WelcomeActivity;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TrueSDK;
import com.truecaller.android.sdk.TrueSdkScope;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * OnboardingActivity screens
 */
public class OnboardingActivity extends BaseActivity
{
    /**
     * Blends two ARGB colors by the scroll fraction in onPageScrolled; one instance serves every
     * call.
     */
    private final ArgbEvaluator argbEvaluator = new ArgbEvaluator();
    /**
     * Page list handed to OnboardingPagerAdapter; populatePages clears and refills it, and its
     * size decides whether onPageScrolled blends colors or sets a flat one.
     */
    private List<OnboardingModel> onboardingModels = new ArrayList<>();
    private ViewPager viewPager;
    private ViewPagerIndicator indicator;
    private OnboardingPagerAdapter onboardingAdapter;
    private Button getStartedButton;
    private CheckBox agreeCheckBox;
    private TextView termsTextView;
    /**
     * Background colors indexed by page position in onPageScrolled; populatePages replaces this
     * with a single entry.
     */
    private int[] pageColors = new int[]{};
    /**
     * Flat background used when page 0 is selected; pageBackgroundColor is used for page 1 and
     * whenever there is at most one page.
     */
    private int defaultBackgroundColor;
    private int pageBackgroundColor;

    /**
     * Filled from the shared profile in handleTrueProfile, with the profile email used as ID and
     * the type set to custom.
     */
    private UserContentModel userContentModel;
    /**
     * These five fields hold the TrueProfile values until storeUserModel reads them for a custom
     * source; they stay empty strings until a profile arrives.
     */
    private String firstName = "";
    private String email = "";
    private String phoneNumber = "";
    private String gender = "";
    private String avatarUrl = "";

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every activity result is forwarded to TrueSDK, whatever its request code, so the SDK can
        // finish the request started by getUserProfile and call back into trueCallback.
        TrueSDK.getInstance().onActivityResultObtained(this, resultCode, data);
    }
    /**
     * Receives the outcome of getUserProfile. Success starts the login chain. Failure shows a
     * toast and opens SignupThrough while this activity stays on the back stack, whereas the start
     * button's own fallback finishes it.
     */
    private final ITrueCallback trueCallback = new ITrueCallback() {
        @Override
        public void onSuccessProfileShared(TrueProfile trueProfile) {
            handleTrueProfile(trueProfile);
        }

        @Override
        public void onFailureProfileShared(TrueError trueError) {
            Toast.makeText(OnboardingActivity.this, "TrueCaller verification failed. Please try other methods.", Toast.LENGTH_LONG).show();
            startActivity(new Intent(OnboardingActivity.this, SignupThrough.class));
        }

        @Override
        public void onVerificationRequired() {
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_onboarding);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        EventLogger.noOp(OnboardingActivity.this, "activity_opened", OnboardingActivity.class.getSimpleName());
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // The fullscreen flag hides the status bar while onboarding is shown.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // The scope ties the SDK to this activity and to trueCallback; TrueSDK.init has to run
        // here, before the start button or onActivityResult call TrueSDK.getInstance.
        TrueSdkScope trueScope = new TrueSdkScope.Builder(OnboardingActivity.this, trueCallback)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(2)
                .build();
        TrueSDK.init(trueScope);
        initViews();
    }

    private void initViews() {
        viewPager = (ViewPager) findViewById(R.id.ob_viewpager);
        getStartedButton = (Button) findViewById(R.id.btn_getstarted);
        agreeCheckBox = (CheckBox) findViewById(R.id.agree_checkbox);
        termsTextView = (TextView) findViewById(R.id.terms_conditions);

        // The checkbox alone drives the button here: checked enables it at full opacity, unchecked
        // disables it at half opacity. onPageSelected uses 0.25 for the same disabled state.
        agreeCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                getStartedButton.setEnabled(isChecked);
                if (isChecked) {
                    getStartedButton.setAlpha((float) 1.0);
                } else {
                    getStartedButton.setAlpha((float) 0.5);
                }
            }
        });

        // OR-ing in the underline flag keeps whatever paint flags the view already has.
        termsTextView.setPaintFlags(termsTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        termsTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps do nothing until the app config holds a terms URL; once it does, the URL
                // opens in NewWebviewActivity tagged as terms_conditions.
                if (MyApplication.config != null && MyApplication.config.termsAndCondition != null) {
                    Intent intent = new Intent(OnboardingActivity.this, NewWebviewActivity.class);
                    intent.putExtra("type", "terms_conditions");
                    intent.putExtra("url", MyApplication.config.termsAndCondition);
                    startActivity(intent);
                }
            }
        });

        // This call must come after the checkbox, button and terms view are looked up, since
        // populatePages changes their visibility and enabled state. It must also come before the
        // adapter is built, since the adapter receives onboardingModels.
        populatePages();

        indicator = (ViewPagerIndicator) findViewById(R.id.ob_indicator);
        onboardingAdapter = new OnboardingPagerAdapter(getSupportFragmentManager(), onboardingModels, OnboardingActivity.this);
        viewPager.setAdapter(onboardingAdapter);
        indicator.setViewPager(viewPager);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int offsetPixels) {
                // Blending needs a next page color, so with the one page populatePages adds, the
                // else branch sets the flat color. With two or more pages, at i = 0 and v = 0.5
                // the background is halfway between pageColors[0] and pageColors[1]; at i = 1,
                // colorTo stays 1 and the blend holds a constant color.
                if (onboardingModels.size() > 1)
                {
                    int colorFrom = i; //position
                    int colorTo = i == 1 ? i : i + 1;

                    int evaluatedColor = (int) argbEvaluator.evaluate(v, pageColors[colorFrom], pageColors[colorTo]);
                    viewPager.setBackgroundColor(evaluatedColor);
                }
                else {
                    viewPager.setBackgroundColor(pageBackgroundColor);
                }
            }

            @Override
            public void onPageSelected(int i) {
                // Once a page settles, its flat color replaces the blended one; indexes other than
                // 0 and 1 keep the last color set.
                switch (i)
                {
                    case 0: viewPager.setBackgroundColor(defaultBackgroundColor);
                        break;
                    case 1:
                        viewPager.setBackgroundColor(pageBackgroundColor);
                        break;
                }

                // Only page 1 with the box ticked enables the button. For example, page 0 with the
                // box ticked gives a disabled button at 0.25 alpha, which the lines below also
                // hide.
                getStartedButton.setEnabled(i == 1 && agreeCheckBox.isChecked());
                if (i == 1 && agreeCheckBox.isChecked()) {
                    getStartedButton.setAlpha((float) 1.0);
                } else {
                    getStartedButton.setAlpha((float) 0.25);
                }

                // The start button, checkbox and terms link appear only on page 1 and are removed
                // from layout on any other page.
                getStartedButton.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                agreeCheckBox.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                termsTextView.setVisibility(i == 1 ? View.VISIBLE : View.GONE);
                termsTextView.setTextColor(ContextCompat.getColor(OnboardingActivity.this, R.color.black_two));
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        getStartedButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Written before the branch, so pref_show_obs is recorded as no on both paths.
                sharedPrefManager.putEncodedString("pref_show_obs", "no", false);
               // When the SDK is usable, the profile request opens and its result returns through
               // onActivityResult to trueCallback, with this activity left open. Otherwise
               // SignupThrough opens and this activity finishes.
               if(TrueSDK.getInstance().isUsable()) {
                   TrueSDK.getInstance().getUserProfile(OnboardingActivity.this);
               }else{
                   startActivity(new Intent(OnboardingActivity.this, SignupThrough.class));
                   finish();
               }
            }
        });
    }

    /**
     * Marks the first-run prefs as done and picks the next screen from is_guest_user. In this
     * class it is reached only from updateUserSession, which sets is_guest_user to no just before,
     * so that path opens WelcomeActivity. Both branches finish this activity so that back does not
     * return to onboarding.
     */
    private void navigateAfterOnboarding() {
        sharedPrefManager.putString("is_finance_popup_shown", "no");
        sharedPrefManager.putString("tapViewViewer", "true");
        sharedPrefManager.putString("is_first_time", "false");
        sharedPrefManager.putString("arbo_hub_signout", "no");

        // Hides the progress bar that loginUser showed before this screen is left.
        hideProgressBar();
        if(sharedPrefManager.isValueEqual("is_guest_user", "yes"))
        {
            startActivity(new Intent(OnboardingActivity.this, HomeActivity.class));
            finish();
        }else
        {
            startActivity(new Intent(OnboardingActivity.this, WelcomeActivity.class));
            finish();
        }
    }

    private void populatePages() {
        // Both colors resolve to white, so the background looks the same whichever branch of the
        // page listener runs.
        defaultBackgroundColor = ContextCompat.getColor(this, R.color.white);
        pageBackgroundColor = ContextCompat.getColor(this, R.color.white);

        // Clearing first stops repeated calls from duplicating pages in the list shared with the
        // adapter.
        onboardingModels.clear();

        // Store colors in an array, easy for iterating in onPageScrolled
        pageColors = new int[]{
                pageBackgroundColor
        };

        onboardingModels.add(new OnboardingModel(
                R.drawable.ic_arbohub_onboarding,
                getResources().getString(R.string.your_world_text),
                ContextCompat.getColor(this, R.color.watermelon),
                ContextCompat.getColor(this, R.color.black_two)
        ));

        // Shows the controls at once, because onPageSelected, the other place that reveals them,
        // runs only on a page change. A checked state restored on the box also enables the button
        // here.
        agreeCheckBox.setVisibility(View.VISIBLE);
        getStartedButton.setVisibility(View.VISIBLE);
        termsTextView.setVisibility(View.VISIBLE);
        if (agreeCheckBox.isChecked()) {
            getStartedButton.setEnabled(true);
            getStartedButton.setAlpha((float) 1.0);
        }
    }
    /**
     * Copies the shared profile into the fields that storeUserModel reads later, into
     * userContentModel, and into a UserModel that becomes AppState.currentUser at once, then
     * starts the custom login.
     */
    private void handleTrueProfile(TrueProfile trueProfile) {
        userContentModel = new UserContentModel();
        userContentModel.token = trueProfile.requestNonce;
        userContentModel.firstName = trueProfile.firstName;
        userContentModel.lastName = trueProfile.lastName;
        userContentModel.ID = trueProfile.email;
        userContentModel.isUserLogedIn = "true";
        userContentModel.type = "custom";
        firstName = trueProfile.firstName;
        email = trueProfile.email;
        phoneNumber = trueProfile.phoneNumber;
        gender = trueProfile.gender;
        avatarUrl = trueProfile.avatarUrl;

        UserModel trueUser = new UserModel();
        trueUser.setName(trueProfile.firstName);
        trueUser.setPhoneNumber(trueProfile.phoneNumber);
        trueUser.setEmail(trueProfile.email);
        trueUser.setGender(trueProfile.gender);
        trueUser.setFacebook(trueProfile.facebookId);
        trueUser.setProfileImage(trueProfile.avatarUrl);
        AppState.currentUser = trueUser;
        Gson gson = new Gson();
        gson.toJson(trueUser);
        // The source type is set before sourceData is serialized, so that JSON carries it.
        // generateAuthToken later re-enters loginUser with userModel.getSourceType().
        trueUser.sourceType = "custom";
        trueUser.sourceData = gson.toJson(trueUser);
        loginUser("custom", trueUser);
    }

    /**
     * Does nothing at all when offline: it shows no progress bar and no message. The source string
     * maps to signup type 0 to 3 for callLoginAPI, and any other string is ignored. mAuthAPI is
     * rebuilt here before callLoginAPI uses it.
     */
    private void loginUser(String signupThrough, UserModel userModel) {
        if (isConnectingToInternet()) {
            showProgressBar();
            mAuthAPI = ApiFactory.createBackendAuthApi(OnboardingActivity.this);

            sharedPrefManager.putString("enable_sound_for_notification", "yes");

            switch (signupThrough) {
                case "google":
                    callLoginAPI(0, signupThrough, userModel);
                    break;
                case "facebook":
                    callLoginAPI(1, signupThrough, userModel);
                    break;
                case "phone":
                    callLoginAPI(2, signupThrough, userModel);
                    break;
                case "custom":
                    callLoginAPI(3, signupThrough, userModel);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Acts only for types 0 to 3. With no secure token stored, it calls generateAuthToken instead;
     * that method stores a token and comes back through loginUser, so the second pass reaches the
     * login request.
     */
    private void callLoginAPI(int signupType, final String signupThrough, final UserModel userModel) {
        // Number actually sent to the server; it shadows the phoneNumber field, which keeps the
        // full profile number.
        String phoneNumber = "";

        if(signupType == 0 || signupType == 1 || signupType == 2 || signupType == 3) {
            // Without a stored auth token, fetch one first and then retry the login
            if (sharedPrefManager.isSecureValueEmpty("token")) {
                generateAuthToken(userModel);
            }
            else
            {
                // Only numbers starting with +91 are sent, with the prefix removed:
                // "+919876543210" becomes "9876543210". A number without that prefix leaves the
                // sent value empty. String.replace removes every occurrence of +91, not only the
                // leading one.
                if(!userModel.getPhoneNumber().isEmpty()) {
                    if(userModel.getPhoneNumber().startsWith("+91"))
                    {
                        phoneNumber = userModel.getPhoneNumber().replace("+91", "");
                    }
                }

                // Retrofit on Android delivers these callbacks on the main thread, so the UI calls
                // inside them are made from that thread.
                Call<User> login = mAuthAPI.login(userModel.getName(), userModel.getSourceType(), userModel.getEmail(), phoneNumber, userModel.sourceData, userModel.fbgoogleId);

                login.enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(Call<User> call, Response<User> response) {

                        try {
                            if (response.body() != null) {
                                // On success, the server's user ID is stored under
                                // user_model_data, which updateUserSession sends back. The request
                                // model takes the server's ID and phone and is saved as JSON under
                                // arbo_user_model, and only then is the session updated.
                                if (response.body().getStatusModel().isStatus()) {
                                    sharedPrefManager.putString("user_model_data", response.body().getUserModel().getUserId());
                                    Gson gson = new Gson();
                                    userModel.setUserId(response.body().getUserModel().getUserId());
                                    userModel.setPhoneNumber(response.body().getUserModel().getPhoneNumber());
                                    String json = gson.toJson(userModel);
                                    sharedPrefManager.putString("arbo_user_model", json);

                                    // call the api to update the user session
                                    updateUserSession(signupThrough);
                                } else {
                                    showToast("Login failed ! Please try again later.");
                                    hideProgressBar();
                                }
                            } else {
                                showToast("Something went wrong ! Please try again later.");
                                hideProgressBar();
                            }
                        } catch (Exception e) {
                            showToast("Something went wrong ! Please try again later.");
                            hideProgressBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable t) {
                        showToast("Login failed ! Please try again.");
                        hideProgressBar();
                    }
                });
            }
        }
    }

    /**
     * Requests an auth token for this app's package name. On success the token goes to secure
     * storage and loginUser runs again with the model's source type; with the token now stored,
     * callLoginAPI goes on to the login request. This method shows no progress bar of its own and
     * relies on the one loginUser showed. A null body throws inside the try and is reported the
     * same way as a failed status.
     */
    public void generateAuthToken(final UserModel userModel)
    {
        final String packageName = getApplicationContext().getPackageName();

        mAuthAPI = ApiFactory.createBackendAuthApi(OnboardingActivity.this);
        Call<DataModel> dataModelCall = mAuthAPI.generateToken(packageName);
        dataModelCall.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                try
                {
                    if (response.body().getAuthTokenStatusModel().isStatus())
                    {
                        sharedPrefManager.putSecureString("token", response.body().getData().getToken());
                        loginUser(userModel.getSourceType(), userModel);
                    }
                    else
                    {
                        showToast("Generate Auth Token API failed! Please try again later");
                        hideProgressBar();
                    }
                }
                catch (Exception Ex)
                {
                    showToast("Generate Auth Token API failed! Please try again later");
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
                showToast("Generate Auth Token API failed! Please try again later");
                hideProgressBar();
            }
        });
    }

    /**
     * Registers a device session for the user just logged in, sending the device ID, the previous
     * session ID, the user ID saved by callLoginAPI and the stored device info. sessionData
     * receives the signup source string and passes it to storeUserModel as its source type.
     * Nothing happens when offline.
     */
    public void updateUserSession(final String sessionData) {
        if (isConnectingToInternet()) {
            String deviceId = AppUtils.getDeviceId(OnboardingActivity.this);
            mAuthAPI = ApiFactory.createBackendAuthApi(OnboardingActivity.this);

            Call<User> getSession = mAuthAPI.updateSession(deviceId, sharedPrefManager.getString2("prev_session_id"), sharedPrefManager.getString2("user_model_data"),sharedPrefManager.getString2("device_info"));

            getSession.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {

                    try {
                        if(response != null)
                        {
                            if (response.body().getStatusModel().isStatus())
                            {
                                // An empty settings string means the server holds none yet, so
                                // defaults are built in the shared AppState objects, saved under
                                // user_settings_data and subscribed. Otherwise the stored JSON is
                                // parsed and its choices are replayed as subscriptions.
                                if(response.body().userModel.getUserSettings().equalsIgnoreCase(""))
                                {
                                    // If user enters data for first time, it will be empty
                                    // so set the default values for all.
                                    AppState.ids.add("india_cricket_topic_basic");
                                    // The international and subscription lists both point at
                                    // AppState.ids, which now includes india_cricket_topic_basic;
                                    // the IPL list uses AppState.names.
                                    AppState.cricketSettings.setInternationalList(AppState.ids);
                                    AppState.cricketSettings.setIplCricketListList(AppState.names);
                                    AppState.cricketSettings.setCricketSubscripionList(AppState.ids);

                                    AppState.cricketSettings.setMatchUpdatesOn(true);
                                    AppState.cricketSettings.setBasicUpdatesOn(true);
                                    AppState.cricketSettings.setAdvancedUpdatesOn(false);

                                    AppState.preferenceSettings.setUserCricketSettingsModel(AppState.cricketSettings);
                                    AppState.preferenceSettings.setHoroscope("");
                                    AppState.preferenceSettings.setPollutionUpdateOn(true);

                                    AppState.notificationSettings.setNotificationSoundOn(true);
                                    AppState.notificationSettings.setFestivalOn(true);
                                    AppState.notificationSettings.setHoroscopeOn(true);
                                    AppState.notificationSettings.setRegularNewsOn(true);
                                    AppState.notificationSettings.setDailyDigestOn(true);
                                    AppState.notificationSettings.setBreakingNewsOn(true);
                                    AppState.notificationSettings.setWeatherOn(true);
                                    AppState.notificationSettings.setCricketGeneralOn(true);
                                    AppState.notificationSettings.setGamesOn(true);
                                    AppState.notificationSettings.setLiveTvOn(true);
                                    AppState.notificationSettings.setTopVideosOn(true);
                                    AppState.notificationSettings.setBmsOn(true);
                                    AppState.notificationSettings.setExamscheduleOn(true);
                                    AppState.notificationSettings.setShopOnlineOn(true);
                                    AppState.notificationSettings.setEcomDealsOn(true);
                                    AppState.notificationSettings.setHungamaMusicOn(true);
                                    AppState.notificationSettings.setOneFeedOn(true);
                                    AppState.notificationSettings.setIs_cab_booking_on(true);

                                    AppState.notificationSettings.setPodacstOn(true);
                                    AppState.userSettings.setUserPreferenceSettingsModel(AppState.preferenceSettings);
                                    AppState.userSettings.setUserNotificationSettingsModel(AppState.notificationSettings);

                                    Gson gson = new Gson();
                                    String json = gson.toJson(AppState.userSettings);
                                    sharedPrefManager.putString("user_settings_data", json);

                                    subscribeToAll();

                                    subscribeToMandatoryTopics();
                                    subscribe("india_cricket_topic_basic");
                                }
                                else {

                                    // Replaces AppState.userSettings with the server's JSON and
                                    // copies its horoscope value to user_selected_sunsign.
                                    AppState.userSettings = new Gson().fromJson(response.body().userModel.getUserSettings(), UserSettingsModel.class);
                                    sharedPrefManager.putString("user_selected_sunsign",
                                            AppState.userSettings.getUserPreferenceSettingsModel().getHoroscope());
                                    // Settings that lack a cricket model get the shared cricket
                                    // defaults plus rcb_ipl_topic_basic, so the two loops below
                                    // have lists to iterate.
                                    if (AppState.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel() == null) {
                                        //set deafult notification settings for cricket

                                        AppState.names.add("rcb_ipl_topic_basic");
                                        AppState.cricketSettings.setInternationalList(AppState.ids);
                                        AppState.cricketSettings.setIplCricketListList(AppState.names);
                                        AppState.cricketSettings.setCricketSubscripionList(AppState.ids);

                                        AppState.cricketSettings.setMatchUpdatesOn(true);
                                        AppState.cricketSettings.setBasicUpdatesOn(true);
                                        AppState.cricketSettings.setAdvancedUpdatesOn(false);

                                        AppState.preferenceSettings.setUserCricketSettingsModel(AppState.cricketSettings);
                                        AppState.preferenceSettings.setHoroscope("");
                                        AppState.preferenceSettings.setPollutionUpdateOn(true);
                                        AppState.userSettings.getUserPreferenceSettingsModel().setUserCricketSettingsModel(AppState.cricketSettings);
                                    }

                                    // Every topic ID in the subscription list and the IPL list is
                                    // subscribed, one subscribe call each.
                                    for (String str : AppState.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList()) {
                                        subscribe(str);
                                    }
                                    for (String str : AppState.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList()) {
                                        subscribe(str);
                                    }
                                    // Breaking news, daily digest, horoscope and regular news are
                                    // subscribed only when their flag is on.
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isBreakingNewsOn()) {
                                        subscribe("breaking_news");
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isDailyDigestOn()) {
                                        subscribe("daily_digest");
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isHoroscopeOn()) {
                                        subscribe("horoscope");
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isRegularNewsOn()) {
                                        subscribe("regular_news");
                                    }
                                    // From here on, a null flag counts as on: the topic is
                                    // subscribed and the matching field on
                                    // AppState.notificationSettings is set to true. For example,
                                    // isWeatherOn() returning null or true subscribes weather,
                                    // while false skips it. The JSON saved below comes from
                                    // AppState.userSettings.
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isWeatherOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isWeatherOn()) {
                                        subscribe("weather");
                                        AppState.notificationSettings.setWeatherOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isCricketGeneralOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isCricketGeneralOn()) {
                                        subscribe("cricket_general");
                                        AppState.notificationSettings.setCricketGeneralOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isGamesOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isGamesOn()) {
                                        subscribe("games");
                                        AppState.notificationSettings.setGamesOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isLiveTvOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isLiveTvOn()) {
                                        subscribe("livetv");
                                        AppState.notificationSettings.setLiveTvOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isTopVideosOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isTopVideosOn()) {
                                        subscribe("topvideos");
                                        AppState.notificationSettings.setTopVideosOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isBmsOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isBmsOn()) {
                                        subscribe("bookmyshow");
                                        AppState.notificationSettings.setBmsOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isExamscheduleOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isExamscheduleOn()) {
                                        subscribe("examschedule");
                                        AppState.notificationSettings.setExamscheduleOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isShopOnlineOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isShopOnlineOn()) {
                                        subscribe("shoponline");
                                        AppState.notificationSettings.setShopOnlineOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isEcomDealsOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isEcomDealsOn()) {
                                        subscribe("ecomdeals");
                                        AppState.notificationSettings.setEcomDealsOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().isFestivalOn() == null || AppState.userSettings.getUserNotificationSettingsModel().isFestivalOn()) {
                                        subscribe("festival");
                                        AppState.notificationSettings.setFestivalOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().getPodacstOn() == null || AppState.userSettings.getUserNotificationSettingsModel().getPodacstOn()) {
                                        subscribe("podcast");
                                        AppState.notificationSettings.setPodacstOn(true);
                                    }

                                    //for Hunghama
                                    if (AppState.userSettings.getUserNotificationSettingsModel().getHungamaMusicOn() == null || AppState.userSettings.getUserNotificationSettingsModel().getHungamaMusicOn()) {
                                        subscribe("hungama");
                                        AppState.notificationSettings.setHungamaMusicOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().getOneFeedOn() == null || AppState.userSettings.getUserNotificationSettingsModel().getOneFeedOn()) {
                                        subscribe("onefeed");
                                        AppState.notificationSettings.setOneFeedOn(true);
                                    }
                                    if (AppState.userSettings.getUserNotificationSettingsModel().getIs_cab_booking_on() == null || AppState.userSettings.getUserNotificationSettingsModel().getIs_cab_booking_on()) {
                                        subscribe("cab_booking");
                                        AppState.notificationSettings.setIs_cab_booking_on(true);
                                    }
                                    // Mandatory topics are subscribed in both branches, after the
                                    // optional ones.
                                    subscribeToMandatoryTopics();

                                    Gson gson = new Gson();
                                    String json = gson.toJson(AppState.userSettings);
                                    sharedPrefManager.putString("user_settings_data", json);
                                }
                                // After any successful session, the user is marked as logged in
                                // and not a guest, and the profile is stored. The device ID
                                // becomes prev_session_id for the next session update, all before
                                // navigating away.
                                sharedPrefManager.putString("is_guest_user", "no");
                                sharedPrefManager.putString("arbo_hub_signout", "no");
                                sharedPrefManager.putString("is_user_logged_in", "true");
                                storeUserModel(response.body().getUserModel(), sessionData);
                                sharedPrefManager.putString("prev_session_id", deviceId);
                                navigateAfterOnboarding();
                            }else {
                                showToast("Something went wrong! Please try again.");
                                hideProgressBar();
                            }
                        }else
                        {
                            showToast("Something went wrong! Please try again.");
                            hideProgressBar();
                        }
                    } catch (Exception e) {
                        showToast("Session API failed! Please try again later.");
                        hideProgressBar();
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    showToast("Something went wrong! Please try again.");
                    hideProgressBar();
                }
            });
        }
    }

    /**
     * Builds a fresh UserModel from the server's user, taking the ID, birth date and Google and
     * Facebook values from the server. For source custom, the one handleTrueProfile sends, the
     * name, email, phone, gender and picture come from the shared profile fields instead. The
     * stored phone therefore keeps any +91 prefix, unlike the number sent in callLoginAPI. The
     * result becomes AppState.currentUser and is saved encoded under prefs_user_data. A null
     * sourceType throws at equals.
     */
    public void storeUserModel(UserModel userModel, String sourceType) {
        UserModel uisermodeltemp = new UserModel();
        uisermodeltemp.setUserId(userModel.getUserId());

        if (sourceType.equals("custom")) {
            uisermodeltemp.setName(firstName);
            uisermodeltemp.setEmail(email);
            uisermodeltemp.setPhoneNumber(phoneNumber);
            uisermodeltemp.setGender(gender);
            uisermodeltemp.setProfileImage(avatarUrl);
        }else {
            uisermodeltemp.setName(userModel.getName());
            uisermodeltemp.setPhoneNumber(userModel.getPhoneNumber());
            uisermodeltemp.setEmail(userModel.getEmail());
            uisermodeltemp.setGender(userModel.getGender());
            uisermodeltemp.setProfileImage(userModel.profileImage);
        }

        uisermodeltemp.setDateOfBirth(userModel.getDateOfBirth());
        uisermodeltemp.setGoogle(userModel.getGoogle());
        uisermodeltemp.setFacebook(userModel.getFacebook());

        // Store user's latest information in application's state
        AppState.currentUser = uisermodeltemp;

        // Store user's latest information in preferences
        Gson gson = new Gson();
        String json = gson.toJson(uisermodeltemp);
        sharedPrefManager.putEncodedString("prefs_user_data", json, false);
    }

    /**
     * Override with no action: a network retry request leads to nothing on this screen.
     */
    @Override
    public void retryNetwork(String Tag) {

    }
}
