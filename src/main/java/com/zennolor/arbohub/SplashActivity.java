/*
 * Runs the launch screen. After a zero-delay post from onCreate, it checks the phone-state and
 * location permissions and walks the user through an explanation dialog and two runtime requests
 * until they are granted, then saves device details. startApp then picks a path from stored state:
 * fetch an auth token and the remote config, open a server session, or route directly. Token,
 * config and session results feed into navigateToNextScreen, which waits 500 ms before opening the
 * next screen. Network failures lead to the server-down dialog, whose retry calls startApp again,
 * and the shared authService field is swapped between plain and guest API clients along the way.
 */
package com.zennolor.arbohub;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.ixigo.android.sdk.IxigoSdk;
import com.zennolor.arbohub.common.SettingsContentObserverService;
import com.zennolor.arbohub.common.callback.DataCallback;
import com.zennolor.arbohub.common.callback.DataHandler;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;
import com.zennolor.arbohub.common.model.ourconfig.OurConfig;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.FirebaseManager;
import com.zennolor.arbohub.intro.ui.LanguageSelectionActivity;
import com.zennolor.arbohub.intro.ui.OnboardingActivity;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.DataModel;
import com.zennolor.arbohub.login.model.DeviceModel;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.ui.SignupThrough;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SplashActivity extends BaseActivity{

    /**
     * Dismissed at the start of checkPermissionsAndProceed when it is set, so it does not stay
     * over the permission dialog or the next screen.
     */
    AlertDialog loadingDialog;
    /**
     * onCreate and startSession set this to the plain API client, and saveDeviceInfo sets it to
     * the guest client. fetchAuthToken uses whichever was set last, normally the guest client
     * after the permission check.
     */
    AuthAPI authService;
    TelephonyManager telephonyManager;

    /**
     * Counts failed permission rounds and visits to Settings. retryPermissionFlow adds one per
     * failure, and at 4 the dialog swaps its OK button for a Settings button. Tapping Settings
     * makes it 5, and onResume acts once it reads 5.
     */
    private int permissionAttempts;

    /**
     * Shows a full-screen popup that cannot be cancelled, so the only way on is its retry button,
     * which restarts the flow through startApp. A layout of -1 by -1 means match parent both ways.
     * Any exception while building it is printed and swallowed, leaving no dialog.
     */
    private void showServerDownDialog() {
        try {
            final Dialog dialog = new Dialog(SplashActivity.this);
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.serverdown_popup);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(-1, -1);
            dialog.setCancelable(false);
            TextView tvOK = dialog.findViewById(R.id.tv_retry);
            tvOK.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startApp();
                    dialog.dismiss();
                }
            });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The server config request is sent from inside the handler given to
     * FirebaseManager.loadConfig, so it waits for that call to report back. Every outcome then
     * routes onward, shows a blocking dialog, asks for a new token, or falls back to the config
     * cached under OUR_CONFIG.
     */
    private void fetchConfig() {

        FirebaseManager.getInstance(SplashActivity.this).loadConfig(new DataHandler() {
            @Override
            public void handleData(Object data, int addUpcomingAcc) {
                ApiFactory.createIntroApi(SplashActivity.this).callConfigAPI().enqueue(new Callback<OurConfig>() {
                    @Override
                    public void onFailure(Call<OurConfig> call, Throwable t) {
                        try {
                            //fetch data from pref
                            MyApplication.config = gson.fromJson(securedPref.getString("OUR_CONFIG", gson.toJson(new ConfigSettingsModel())), ConfigSettingsModel.class);
                        } catch (Exception e) {
                            e.printStackTrace();
                            Toast.makeText(SplashActivity.this, "Failed in fetching config", Toast.LENGTH_SHORT).show();
                        }
                        Log.e("", "");
                        Toast.makeText(SplashActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();
                        // The server-down dialog appears on every failure. When the maintenance
                        // flag in AppState.config is set, the maintenance dialog is shown as well.
                        showServerDownDialog();
                        if (AppState.config.firebase_maintainence) {
                            showUnderMaintenaceDialog();
                        }
                    }

                    @Override
                    public void onResponse(Call<OurConfig> call, Response<OurConfig> response) {

                        // A body with no data and a status message of exactly this text means the
                        // token was rejected, so a new one is fetched. fetchAuthToken calls
                        // loadConfig again once it has stored that token.
                        if (response != null && response.body() != null && response.body().data == null && response.body().status != null && response.body().status.getMessage().equals("Please use different token")) {
                            fetchAuthToken();
                            Log.e("", "");
                            Toast.makeText(SplashActivity.this, response.message(), Toast.LENGTH_SHORT).show();
                        }else if (response != null && response.body() != null && response.body().data != null) {
                            try {
                                // The fresh settings replace the in-memory config and are cached
                                // as JSON under OUR_CONFIG, which the fallback paths read back.
                                MyApplication.config = response.body().data.settings;
                                securedPref.edit().putString("OUR_CONFIG", new Gson().toJson(MyApplication.config)).commit();
                                // This class initialises the SDK only here, with the client id and
                                // API key taken from a successful config response.
                                IxigoSdk.init(MyApplication.config.ixigo_client_id, MyApplication.config.ixigo_api_key);
                                // Maintenance wins over updates. Either the AppState flag or the
                                // server's string flag "true" blocks the app before the version
                                // check runs.
                                if (AppState.config.firebase_maintainence || MyApplication.config.maintenanceFlag.equals("true")) {
                                    showUnderMaintenaceDialog();
                                }else {
                                    // Flags arrive as strings. A forced update is shown only when
                                    // the flag is "true" and the server's version code exceeds the
                                    // literal 84: a value of "90" shows the dialog, while "84"
                                    // routes onward. A null or non-numeric value throws and lands
                                    // in the catch below.
                                    if (MyApplication.config.forceUpdateFlag.equals("true") && 84 < Integer.parseInt(MyApplication.config.currentAppVersionCode)) {
                                        showNewUpdateAvailableDialog();
                                    } else {
                                        navigateToNextScreen();
                                    }
                                }
                            } catch (Exception e) {
                                //fetch data from pref
                                MyApplication.config = gson.fromJson(securedPref.getString("OUR_CONFIG", gson.toJson(new ConfigSettingsModel())), ConfigSettingsModel.class);
                                // After any exception in the success branch, routing continues
                                // with the cached or default config instead of blocking.
                                navigateToNextScreen();
                            }
                        }
                        else{
                            //fetch data from pref
                            try {
                                // For a response with neither the token message nor data, the
                                // cached config is used to route only if it has a non-empty
                                // baseUrl. Otherwise nothing routes onward and no dialog is shown.
                                MyApplication.config = gson.fromJson(securedPref.getString("OUR_CONFIG", gson.toJson(new ConfigSettingsModel())), ConfigSettingsModel.class);
                                if (MyApplication.config.baseUrl != null && !MyApplication.config.baseUrl.isEmpty()) {
                                    navigateToNextScreen();
                                }
                            } catch (Exception e) {
                                Toast.makeText(SplashActivity.this, "Config API Failed", Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
            }
        }, 0);
    }

    /**
     * Registers a server session for this device, using the device_info JSON saved by
     * saveDeviceInfo. A true status stores the device id as prev_session_id, which makes
     * hasPreviousSession true so later launches skip this call. A false status clears the token
     * and restarts through startApp.
     */
    private void startSession() {
            final String deviceId = AppUtils.getDeviceId(this);
            authService = ApiFactory.createBackendPlainApi(this);
            authService.sessionStart(deviceId,sharedPrefManager.getString2("device_info")).enqueue(new Callback<User>() {
                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    // A network failure immediately restarts the flow through startApp, which can
                    // land back here if the token and first-time state are unchanged.
                    startApp();
                }
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        if (response.body() != null) {
                            if (response.body().getStatusModel().isStatus()) {
                                response.toString();
                                sharedPrefManager.putString("prev_session_id", deviceId);
                                navigateToNextScreen();
                            }
                            else{
                                sharedPrefManager.putSecureString("token","");
                                startApp();
                            }
                        }

                        else {
                            // A response with no body, such as a non-2xx HTTP status in Retrofit,
                            // shows the server-down dialog instead of retrying on its own.
                            showServerDownDialog();
                        }
                    }
                    catch (Exception e){
                        showToast("Session Start API Failed! Please try again later");
                        showServerDownDialog();
                    }
                }
            });
    }

    /**
     * Runs as the posted entry point from onCreate. Both phone-state and location must be granted
     * before device info is read; otherwise a retry round with the explanation dialog begins.
     */
    private void checkPermissionsAndProceed() {
        if (loadingDialog != null)
            loadingDialog.dismiss();
        if (hasPhoneStatePermission() && hasFineLocationPermission()) {
            saveDeviceInfo();
            startApp();
        } else {
            retryPermissionFlow();
        }
    }

    /**
     * Collects the OS release, the primary CPU ABI, the telephony device id and the Firebase
     * instance token into a DeviceModel and stores its JSON under device_info for startSession. It
     * reads the device id, so callers first confirm READ_PHONE_STATE. It also switches authService
     * to the guest client.
     */
    private void saveDeviceInfo() {
        authService = ApiFactory.createBackendGuestApi(this);
        // Holds the OS release string, for example "9", not a hardware model name.
        String model = Build.VERSION.RELEASE;
        String processor = "";
        // SUPPORTED_ABIS exists from API 21 on, so older devices fall back to the single CPU_ABI
        // field. Index 0 is the most preferred ABI.
        if (Build.VERSION.SDK_INT < 21)
            processor = Build.CPU_ABI;
        else
            processor = Build.SUPPORTED_ABIS[0];


        telephonyManager = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        @SuppressLint("MissingPermission") String device = telephonyManager.getDeviceId();

        sharedPrefManager.putString("device_identifier", telephonyManager.getDeviceId());
        // getToken returns null until an instance token has been generated, so device_info can
        // carry a null token on a first launch.
        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        DeviceModel deviceModel = new DeviceModel(device, processor, model, refreshedToken);
        String rs = gson.toJson(deviceModel);
        sharedPrefManager.putString("device_info", rs);
    }


    /**
     * Maps the screen's exact density to a standard bucket folder name stored under
     * image_resolution. Only exact bucket values match: a 480 dpi screen stores "xxhdpi/", while
     * in-between densities such as 420 or 280 dpi fall to the default, which is also "xxhdpi/".
     */
    private void setImageResolution() {
        int density = getResources().getDisplayMetrics().densityDpi;
        switch (density) {
            case DisplayMetrics.DENSITY_LOW:
                sharedPrefManager.putEncodedString("image_resolution","ldpi/",false);
                break;

            case DisplayMetrics.DENSITY_MEDIUM:
                sharedPrefManager.putEncodedString("image_resolution","mdpi/",false);
                break;

            case DisplayMetrics.DENSITY_HIGH:
                sharedPrefManager.putEncodedString("image_resolution","hdpi/",false);
                break;

            case DisplayMetrics.DENSITY_XHIGH:
                sharedPrefManager.putEncodedString("image_resolution","xhdpi/",false);
                break;

            case DisplayMetrics.DENSITY_XXHIGH:
                sharedPrefManager.putEncodedString("image_resolution","xxhdpi/",false);
                break;

            case DisplayMetrics.DENSITY_XXXHIGH:
                sharedPrefManager.putEncodedString("image_resolution","xxxhdpi/",false);
                break;
            default:
                sharedPrefManager.putEncodedString("image_resolution","xxhdpi/",false);
                break;

        }
    }

    /**
     * Each check reads the current grant state, so it reflects changes the user made in system
     * Settings while away.
     */
    private boolean hasFineLocationPermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED;
    }

    private boolean hasStoragePermission() {
        return ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Counts the launch, starts two background loads, then waits 500 ms before choosing the next
     * screen. The checks run in a fixed order and the first match wins: no language chosen,
     * onboarding not seen, no saved user, a guest user, otherwise home. Every branch finishes the
     * splash so Back cannot return to it.
     */
    private void navigateToNextScreen() {
        try {
            // The counter is read, bumped and written back, so a stored 3 becomes 4 on this
            // launch.
            int launchCount = sharedPrefManager.getInt2("app_launch_count_temp");
            launchCount++;
            sharedPrefManager.putInt("app_launch_count_temp", launchCount);
            saveHungamaBucketIds();
            // The callback is empty, so the routing below does not wait for module status.
            getModuleStatus(new DataCallback() {
                @Override
                public void handleData(Object data, int arg2) {
                }
            });
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                     // A user who has not yet picked a language also gets the pollution-updates
                     // flag turned on.
                     if (sharedPrefManager.isValueEmpty("pref_lang_selected")) {
                        enablePollutionUpdates();
                        Intent intent = new Intent(SplashActivity.this, LanguageSelectionActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (sharedPrefManager.isValueEmpty("is_first_time")) {
                        Intent intent = new Intent(SplashActivity.this, OnboardingActivity.class);
                        startActivity(intent);
                        finish();
                    } else if (sharedPrefManager.isValueEmpty("prefs_user_data")) {
                        Intent intent = new Intent(SplashActivity.this, SignupThrough.class);
                        startActivity(intent);
                        finish();
                    }
                    else if (sharedPrefManager.getString2("is_guest_user").equalsIgnoreCase("yes")){
                        Intent intent = new Intent(SplashActivity.this, SignupThrough.class);
                        startActivity(intent);
                        finish();
                    }
                    else {
                        // The profile image URL is recomputed from the stored user, and the user
                        // is published in AppState.currentUser before home opens.
                        UserModel currentUser = sharedPrefManager.getUserModel();
                        currentUser.profileImage = AppUtils.getProfileImageUrl(currentUser);
                        AppState.currentUser = currentUser;
                        Intent intent = new Intent(SplashActivity.this, HomeActivity.class);
                        startActivity(intent);
                        finish();
                    }
                }
            }, 500);
        } catch (Exception e) {
            // An exception before the post is swallowed here, leaving the splash on screen.
            e.printStackTrace();
        }
    }

    private void enablePollutionUpdates() {
        sharedPrefManager.putString("is_pollution_updates_on", "true");
    }

    /**
     * Wraps fetchConfig so an exception thrown while starting the requests is printed instead of
     * crashing. Callbacks that fail later are not covered by this catch.
     */
    public void loadConfig() {
        try {
            fetchConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Requests a new auth token. On a true status it stores the token securely and continues with
     * loadConfig. A null body, a missing status model or a false status shows the server-down
     * dialog, whose retry restarts at startApp.
     */
    public void fetchAuthToken() {
        authService.generateToken("YOUR_APP_ID").enqueue(new Callback<DataModel>() {
            @Override
            public void onFailure(Call<DataModel> call, Throwable t) {
                showServerDownDialog();

                Log.e("Splash", "error");
            }

            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                try {
                    if (response.body() != null) {
                        if (response.body().getAuthTokenStatusModel() != null && response.body().getAuthTokenStatusModel().isStatus()) {
                            sharedPrefManager.putSecureString("token", response.body().getData().getToken());
                            loadConfig();
                        } else
                            showServerDownDialog();
                    } else
                        showServerDownDialog();
                } catch (Exception e) {
                    e.printStackTrace();
                    // An exception here, such as missing data in the body, only shows a toast and
                    // leaves the user on the splash screen.
                    showToast("Something went wrong ! Please try again.");
                }
            }
        });
    }

    /**
     * Returns the installed version code, or 0 if the package lookup fails.
     */
    public int getVersionCode() {
        PackageManager manager = getApplicationContext().getPackageManager();
        int versionCode = 0;
        try {
            PackageInfo info = manager.getPackageInfo(getApplicationContext().getPackageName(), 0);
            String version = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public boolean hasPreviousSession() {
        // True once startSession has succeeded and saved prev_session_id.
        return !sharedPrefManager.getString2("prev_session_id").isEmpty();
    }

    /**
     * The broad request sent after phone-state and location are granted.
     * onRequestPermissionsResult handles code 4002 by checking only read-storage, so the other
     * permissions here can be denied without blocking launch.
     */
    public void requestAllPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.CAMERA, Manifest.permission.READ_CALENDAR,
                        Manifest.permission.READ_CONTACTS},
                4002);
    }

    /**
     * Sent from the permission dialog's OK button; the result comes back with code 101.
     */
    public void requestLocationPermissions() {
        ActivityCompat.requestPermissions(
                this,
                new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION},
                101);
    }


    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Chooses the launch path. With no stored token it fetches one, which leads on to config and
     * routing. A user whose is_first_time is "false" needs either a saved session or a new one
     * from startSession. Anyone else routes straight away. Offline paths hand off to the
     * no-internet popup tagged action_splash.
     */
    public void startApp() {
        // Cleared on every call, since startApp is also the retry target of several dialogs and
        // callbacks.
        AppState.isReady = false;

        // Recomputed on every start so the stored folder prefix follows the current screen
        // density.
        setImageResolution();

        if (sharedPrefManager.isSecureValueEmpty("token")) {
            if (isConnectingToInternet())
                fetchAuthToken();
            else
                showNoInternerPopup("action_splash");
        } else if (sharedPrefManager.getString2("is_first_time").equalsIgnoreCase("false")) {
            if (hasPreviousSession()) {
                navigateToNextScreen();
            } else {
                if (isConnectingToInternet())
                    startSession();
                else
                    showNoInternerPopup("action_splash");
            }
        }
        else {
            navigateToNextScreen();
        }
    }

    /**
     * Counts a failed round and shows the explanation dialog, unless the activity is already
     * finishing, so no dialog is attached to a closing window.
     */
    public void retryPermissionFlow() {
        permissionAttempts++;
        if (!SplashActivity.this.isFinishing())
            showPermissionInfoDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Written on every creation of this screen.
        sharedPrefManager.putString("is_reboot_triggered", "yes");
        firebaseAnalytics = FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().subscribeToTopic("general");
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, SplashActivity.class.getSimpleName());
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.APP_OPEN, params);


        // The fullscreen flag is set before setContentView so the layout is drawn without the
        // status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_intro);

        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            // A partner open event is logged only when the installed version code equals the
            // literal 84, the same number the force-update check compares against.
            if (pInfo.versionCode == 84) {
                EventLogger.logPartnerAppOpened(this);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        permissionAttempts = 0;
        getVersionCode();


        // authService is set before any request can run; saveDeviceInfo later replaces it with the
        // guest client.
        authService = ApiFactory.createBackendPlainApi(this);
        // Posting with zero delay defers the permission check until after onCreate returns, so
        // dialogs and requests start once the activity is set up.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                checkPermissionsAndProceed();
            }
        }, 0);


        // Stops SettingsContentObserverService if it is running; stopService on a service that is
        // not running simply returns false.
        stopService(new Intent(this, SettingsContentObserverService.class));

    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 101:
                if (hasPhoneStatePermission() && hasFineLocationPermission()) {
                    requestAllPermissions();
                } else {
                    retryPermissionFlow();
                }
                break;

            case 4002:
                if (hasStoragePermission()) {
                    saveDeviceInfo();
                    startApp();
                } else {
                    retryPermissionFlow();
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A count of exactly 5 is reached only by tapping Settings after four failed rounds, so
        // refresh() runs when the user returns from the Settings page.
        if (permissionAttempts == 5) {
            refresh();
        }
    }

    /**
     * Explains why the permissions are needed. Before the fourth failed round, its OK button
     * re-requests phone state and location. At exactly 4 it shows only a Settings button that
     * opens this app's details page, because repeated runtime requests may no longer prompt once
     * the user has chosen not to be asked.
     */
    public void showPermissionInfoDialog() {
        final Dialog dialog = new Dialog(this, android.R.style.Theme_Light);
        // Back dismisses the dialog without sending a new request.
        dialog.setCancelable(true);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // requestFeature must come before setContentView, or Android throws.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

        dialog.setContentView(R.layout.dialog_permission_info);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        TextView tvOkay = dialog.findViewById(R.id.tv_okay);
        TextView tvSettings = dialog.findViewById(R.id.tv_app_settings);
        if (permissionAttempts == 4) {
            tvOkay.setVisibility(View.GONE);
            tvSettings.setVisibility(View.VISIBLE);
        }
        tvOkay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestLocationPermissions();
                dialog.dismiss();
            }
        });

        tvSettings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra increment turns 4 into 5, which onResume checks when the user comes
                // back.
                permissionAttempts++;
                Intent i = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // NEW_TASK launches Settings in its own task, and the package URI points the
                // details page at this app.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.setData(Uri.fromParts("package", getPackageName(), null));
                startActivity(i);
            }
        });
        dialog.show();
    }

    @Override
    public void retryNetwork(String action) {
        refreshActivity();
    }
}
