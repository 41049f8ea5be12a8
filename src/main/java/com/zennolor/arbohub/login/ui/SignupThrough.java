/*
 * Runs the sign-in screen, which offers Facebook, Google, phone-number (Account Kit), Truecaller
 * and guest entry. Each social route fills the shared userModel and userContent fields and calls
 * loginToServer. loginToServer first makes sure a backend token is stored, by way of
 * registerDevice and generateAuthToken, and then calls the login endpoint. A successful login goes
 * on to updateSession, which loads or creates the user's settings, subscribes to push topics,
 * saves the user and moves to the next screen. The guest route skips the backend login and either
 * starts a session or navigates straight away. setupLoginButtons must run, which happens once
 * phone-state permission is granted, before any button works, because it builds the Google client
 * and the Facebook callback.
 */
package com.zennolor.arbohub.login.ui;

import android.annotation.TargetApi;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.GraphRequest;
import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.AccountKitLoginResult;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.UserDataHelper;
import com.zennolor.arbohub.common.widgets.PressScaleAnimator;
import com.zennolor.arbohub.intro.ui.LanguageSelectionActivity;
import com.zennolor.arbohub.intro.ui.OnboardingActivity;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.DataModel;
import com.zennolor.arbohub.login.model.DeviceModel;
import com.zennolor.arbohub.login.model.FacebookModel;
import com.zennolor.arbohub.login.model.GoogleModel;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserContentModel;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.model.MenuModel;
import com.zennolor.arbohub.menu.model.MenuModelList;
import com.truecaller.android.sdk.ITrueCallback;
import com.truecaller.android.sdk.TrueError;
import com.truecaller.android.sdk.TrueProfile;
import com.truecaller.android.sdk.TrueSDK;
import com.truecaller.android.sdk.TrueSdkScope;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * onClick dispatches every login button by view id, and OnConnectionFailedListener is required
 * because the Google client is auto-managed with this activity as its failure listener.
 */
public class SignupThrough extends BaseActivity implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener
{
    /**
     * Request code for the Google sign-in intent; onActivityResult compares against it to route
     * the result into handleGoogleSignInResult.
     */
    private static final int RC_SIGN_IN = 9001;
    /**
     * Request code for the Account Kit activity; onActivityResult uses it to pick out the phone
     * verification result.
     */
    private static final int APP_REQUEST_CODE = 1;
    /**
     * Built only in setupLoginButtons, so it stays null until that method has run;
     * startGoogleSignIn and the RC_SIGN_IN branch of onActivityResult both dereference it.
     */
    private GoogleApiClient googleApiClient;
    /**
     * Created first in onCreate because every activity result is forwarded to it, and the Facebook
     * login button delivers its outcome through this manager.
     */
    private CallbackManager callbackManager;
    /**
     * Each request method recreates this from ApiFactory before use, so no call depends on an
     * earlier one having set it.
     */
    AuthAPI authApi;
    /**
     * Created lazily by showProgress and then reused; dismissProgressDialog only hides it, and
     * onDestroy dismisses it for good and clears the reference.
     */
    private ProgressDialog progressDialog;
    /**
     * Default shared preferences, assigned in setupLoginButtons and, if still null, in guestLogin.
     */
    SharedPreferences prefs;
    /**
     * Custom layouts that act as login buttons; phoneButtonLayout is also clicked programmatically
     * when a retry is requested.
     */
    LinearLayout facebookButtonLayout,googleButtonLayout,phoneButtonLayout;
    /**
     * Created in code rather than inflated; the visible Facebook layout and retryNetwork trigger
     * it through performClick so that its registered callback runs.
     */
    private LoginButton facebookLoginButton;
    /**
     * Google profile values are only overwritten when the account supplies a non-null value, so a
     * later attempt that lacks a field keeps the earlier value.
     */
    private String givenName = "";
    private String photoUrl = "";
    private String emailAddress = "";
    private String firstName = "";
    private String phoneNumber = "";
    private String googleId = "";
    private HashMap<String, String> params = new HashMap<>();
    /**
     * Reused across attempts and serialised to JSON as the user's sourceData before it is sent to
     * the backend.
     */
    private FacebookModel facebookModel = new FacebookModel();
    private GoogleModel googleModel = new GoogleModel();
    private TextView getStartedView, signUpView, facebookTagView, googleTagView, phoneTagView;
    private Button skipButton;
    /**
     * Whichever login route ran last fills userModel and userContent; updateSession saves
     * userContent only after the server accepts the login, so each route must set it before
     * calling loginToServer.
     */
    private UserModel userModel;
    private UserContentModel userContent;
    /**
     * True only after the Facebook layout is clicked while online; every onClick resets it first.
     * While it is set, the login callbacks leave the progress dialog on screen when a login fails.
     */
    private boolean facebookLoginInProgress = false;
    private LinearLayout truecallerButtonLayout;
    /**
     * Set from the Truecaller profile and read by saveUserModel as the display name for the
     * "custom" source.
     */
    private String truecallerName = "";
    private TelephonyManager telephonyManager;

    /**
     * The order matters here. Facebook callbacks need the manager, and the Truecaller SDK must be
     * initialised before any button can start its flow. Buttons are wired only once phone-state
     * permission is held.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();

        setContentView(R.layout.activity_signup_through);

        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

        // Ties the SDK to this activity and to truecallerCallback. That field is an instance
        // initializer, so it already holds its value when onCreate runs.
        TrueSdkScope trueScope = new TrueSdkScope.Builder(this, truecallerCallback)
                .consentMode(4)
                .consentTitleOption(3)
                .footerType(2)
                .build();
        TrueSDK.init(trueScope);

        // This may start another activity and finish this one. onCreate does not return
        // afterwards, so the permission check below still runs, and showPermissionDialog guards
        // against a finishing activity.
        checkFirstTimeFlow();

        // Only phone-state permission is checked here, but the permission result handler requires
        // both phone state and fine location before it enables the buttons.
        if (hasPhoneStatePermission()) {
            setupLoginButtons();
        } else {
            showPermissionDialog();
        }
    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Handles three request codes. For 101, the code requestPermissions uses, the dialog is shown
     * again until both permissions are granted. The other two codes start phone login without
     * looking at grantResults.
     */
    @TargetApi(Build.VERSION_CODES.M)
    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            // When a permission is refused, the explanation dialog appears again, and its buttons
            // request the permissions once more, so the screen keeps asking until both are
            // granted.
            case 101: {
                if (hasPhoneStatePermission() && hasLocationPermission()) {
                    setupLoginButtons();
                } else {
                    showPermissionDialog();
                }
                break;
            }
            case 4000:
                startAccountKitLogin(LoginType.PHONE);
                break;
            case 4001:
                startAccountKitLogin(LoginType.PHONE);
                break;
        }
    }

    /**
     * Every result goes to the Facebook callback manager first, and Google, Account Kit and
     * Truecaller results are then matched separately. The Truecaller branch depends on a flag
     * rather than a request code.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        callbackManager.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_SIGN_IN) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleGoogleSignInResult(result);
            // Google sign-in is single-shot here, so the client is disconnected once the result
            // has been handled.
            if (googleApiClient.isConnected())
                googleApiClient.disconnect();
        }
        if (requestCode == APP_REQUEST_CODE) // confirm that this response matches your request
        {
            String toastMessage;
            // The result has three cases: cancelled or missing, error, or success with a token.
            // Each case sets the toast text shown below.
            AccountKitLoginResult loginResult = AccountKit.loginResultWithIntent(data);
            if (loginResult == null || loginResult.wasCancelled()) {
                toastMessage = "Login Cancelled";
            } else if (loginResult.getError() != null) {
                // The error object is passed to ErrorActivity as an extra in addition to the
                // toast.
                toastMessage = loginResult.getError().getErrorType().getMessage();
                final Intent intent = new Intent(this, ErrorActivity.class);
                intent.putExtra("HELLO_TOKEN_ACTIVITY_ERROR_EXTRA", loginResult.getError());
                startActivity(intent);
            } else {
                final com.facebook.accountkit.AccessToken accessToken = loginResult.getAccessToken();
                loginResult.getAuthorizationCode();
                if (accessToken != null) {
                    // Fetching the phone number is asynchronous. The "verified" toast and the
                    // dialog dismissal below happen before loginWithPhone receives the number.
                    requestPhoneNumber(new PhoneNumberCallback() {
                        @Override
                        public void onPhoneNumberReceived(String mobileNum) {
                            loginWithPhone(mobileNum);
                        }
                    });

                    dismissProgressDialog();
                    toastMessage = "Phone number verified";
                } else {
                    dismissProgressDialog();
                    toastMessage = "Unknown response type";
                }
            }

            Toast.makeText(
                    this,
                    toastMessage,
                    Toast.LENGTH_LONG)
                    .show();
            // Repeating the dismissal is harmless because dismissProgressDialog acts only on a
            // dialog that is showing.
            dismissProgressDialog();
        }

        // truecallerSelected is set by the Truecaller button and cleared by the Facebook, Google
        // and phone buttons, so the Truecaller SDK sees every result that arrives after its own
        // button was pressed, whatever the request code.
        if (truecallerSelected) { //Truecaller verification flow
            TrueSDK.getInstance().onActivityResultObtained(this, resultCode, data);
        }
    }

    private boolean hasLocationPermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.ACCESS_FINE_LOCATION") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * registerDevice reads the device id through TelephonyManager, which needs this permission.
     */
    private boolean hasPhoneStatePermission() {
        return ContextCompat.checkSelfPermission(this, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Dismissing here, instead of hiding, releases the dialog's window before the activity is
     * destroyed, and nulling the field stops showProgress from reusing a dead dialog.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

    /**
     * Left empty, so Google client connection failures produce no feedback here.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Called with the tag that was passed to showNoInternerPopup. For example, a Google tap while
     * offline passes "action_google_login", and the retry calls startGoogleSignIn again. The empty
     * tag, used when the Facebook callback could not be registered, reloads the activity so that
     * setupLoginButtons runs again.
     */
    @Override
    public void retryNetwork(String tag) {
        switch (tag) {
            case "action_facebook_login":
                // Clicking the hidden button directly bypasses onClick, so facebookLoginInProgress
                // keeps the false value that the offline click left behind.
                facebookLoginButton.performClick();
                break;
            case "action_number_login":
                phoneButtonLayout.performClick();
                break;
            case "action_google_login":
                startGoogleSignIn();
                break;
            case "action_guest_login":
                skipButton.performClick();
                break;
            case "":
                refreshActivity();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logPageVisit(this, "Login_Page");
    }

    /**
     * Shared exit for guest and signed-in users. guestLogin writes is_guest_user "yes" and
     * updateSession writes "no" before calling this, so guests go to HomeActivity and signed-in
     * users go to WelcomeActivity.
     */
    private void navigateToNextScreen() {
        sharedPrefManager.putString("is_finance_popup_shown", "no");
        sharedPrefManager.putString("tapViewViewer", "true");
        sharedPrefManager.putString("is_first_time", "false");
        sharedPrefManager.putString("arbo_hub_signout", "no");
        // The progress bar shown when the login began is hidden here on success, not in the
        // network callbacks.
        hideProgressBar();
        if (sharedPrefManager.isValueEqual("is_guest_user","yes"))
        {
            startActivity(new Intent(SignupThrough.this, HomeActivity.class));
            finish();
        }
        else {
            startActivity(new Intent(SignupThrough.this, com.zennolor.arbohub.login.ui.WelcomeActivity.class));
            // Finishing removes the sign-in screen from the back stack, so Back does not return to
            // it.
            finish();
        }
    }

    /**
     * When the SDK is usable, the profile comes back through onActivityResult, which is forwarded
     * because the button set truecallerSelected, and then through truecallerCallback.
     */
    private void startTruecallerLogin() {
        if (TrueSDK.getInstance().isUsable())
            TrueSDK.getInstance().getUserProfile(this);
        else
            Toast.makeText(this, "Truecaller not available.\n Try login using different method", Toast.LENGTH_LONG).show();
    }

    /**
     * Collects the OS release, the primary CPU ABI, the telephony device id and the Firebase
     * token. It stores them as JSON under "device_info", which startSession and updateSession send
     * to the backend. It runs only when loginToServer finds no token stored.
     */
    private void registerDevice() {
        authApi = ApiFactory.createBackendAuthApi(this);
        String osVersion = Build.VERSION.RELEASE;
        String model = "";
        // Before Lollipop only the single CPU_ABI field exists; from Lollipop on, SUPPORTED_ABIS
        // lists ABIs by preference, so index 0 is the preferred one. The ABI string goes into
        // DeviceModel's second argument.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP)
            model = Build.CPU_ABI;
        else
            model = Build.SUPPORTED_ABIS[0];
        telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        String imeiId = telephonyManager.getDeviceId();
        sharedPrefManager.putString("device_identifier",telephonyManager.getDeviceId());
        // The Firebase token can still be null on a fresh install if it has not been generated
        // yet; it is stored as is.
        String fcmId = FirebaseInstanceId.getInstance().getToken();
        DeviceModel deviceModel = new DeviceModel(imeiId,model,osVersion,fcmId);
        String deviceModelData = gson.toJson(deviceModel);
        sharedPrefManager.putString("device_info",deviceModelData);
        setImageResolution();
    }

    /**
     * Maps the screen density bucket to an image folder prefix. Only exact bucket values match, so
     * a 320 dpi screen gets "xhdpi/", while an intermediate density such as 420 or 560 dpi falls
     * to the default "xxhdpi/".
     */
    private void setImageResolution() {
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                sharedPrefManager.putEncodedString("image_resolution", "ldpi/", false);
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                sharedPrefManager.putEncodedString("image_resolution", "mdpi/", false);
                break;
            case DisplayMetrics.DENSITY_HIGH:
                sharedPrefManager.putEncodedString("image_resolution", "hdpi/", false);
                break;
            case DisplayMetrics.DENSITY_XHIGH:
                sharedPrefManager.putEncodedString("image_resolution", "xhdpi/", false);
                break;
            case DisplayMetrics.DENSITY_XXHIGH:
                sharedPrefManager.putEncodedString("image_resolution", "xxhdpi/", false);
                break;
            case DisplayMetrics.DENSITY_XXXHIGH:
                sharedPrefManager.putEncodedString("image_resolution", "xxxhdpi/", false);
                break;
            default:
                sharedPrefManager.putEncodedString("image_resolution", "xxhdpi/", false);
                break;
        }
    }

    /**
     * Two passes when no backend token exists yet. The first pass registers the device and
     * requests a token, and generateAuthToken then calls this method again, which takes the login
     * branch. With no connection the method does nothing at all: no toast and no progress bar.
     */
    private void loginToServer(final String sourceType, UserModel user) {

        if (isConnectingToInternet() == true) {
            showProgressBar();
            authApi = ApiFactory.createBackendAuthApi(this);
            sharedPrefManager.putString("enable_sound_for_notification", "yes");

            // Only these four source types continue. Any other value returns here, after the
            // progress bar has already been shown.
            switch (sourceType) {
                case "facebook":
                case "google":
                case "phone":
                case "custom":
                    break;
                default:
                    return;
            }

            // The token pass ends by calling this method again with user.getSourceType(), not the
            // sourceType argument. A phone login starts as "phone", but its model holds "custom",
            // so the second pass and updateSession run with "custom".
            if (sharedPrefManager.isSecureValueEmpty("token") == true) {
                registerDevice();
                generateAuthToken(user);
            } else {
                // The server expects the number without the Indian country code
                String phoneNumber = user.getPhoneNumber();
                // For example, "+919876543210" is sent as "9876543210". replace removes every
                // occurrence of "+91", not just the leading one.
                if (!user.getPhoneNumber().isEmpty() && user.getPhoneNumber().startsWith("+91")) {
                    phoneNumber = user.getPhoneNumber().replace("+91", "");
                }
                // The login request sends the model's own sourceType field, not the sourceType
                // argument, together with the stripped phone number, the provider JSON in
                // sourceData and the provider account id.
                final Call<User> call = authApi.login(user.getName(), user.getSourceType(), user.getEmail(), phoneNumber, user.sourceData, user.fbgoogleId);
                final UserModel finalUser = user;
                call.enqueue(new Callback<User>() {
                    @Override
                    public void onResponse(final Call<User> call, Response<User> response) {
                        try {
                            // A null response or body, a false status or any exception all end the
                            // attempt with a toast. Only a true status moves on to updateSession.
                            if (response != null && response.body() != null) {
                                if (response.body().getStatusModel().isStatus()) {
                                    // The backend user id stored here is what updateSession sends
                                    // as its user identifier, so this write must come before
                                    // updateSession.
                                    sharedPrefManager.putString("user_model_data", response.body().getUserModel().getUserId());
                                    Gson gson = new Gson();
                                    finalUser.setUserId(response.body().getUserModel().getUserId());
                                    finalUser.setPhoneNumber(response.body().getUserModel().getPhoneNumber());
                                    String json = gson.toJson(finalUser);
                                    // The caller's model is updated with the server's id and phone
                                    // number and saved as JSON, so later screens read the number
                                    // as the server returned it.
                                    sharedPrefManager.putString("arbo_user_model", json);
                                    updateSession(sourceType);
                                    // On success, the Facebook flow leaves the dialog to be hidden
                                    // at a later point, and other flows hide it now.
                                    if (!facebookLoginInProgress)
                                        dismissProgressDialog();
                                } else {
                                    showToast("Login failed ! Please try again later.");
                                    if (!facebookLoginInProgress) {
                                        dismissProgressDialog();
                                        hideProgressBar();
                                    }
                                }
                            } else {
                                showToast("Something went wrong ! Please try again later.");
                                dismissProgressDialog();
                                hideProgressBar();
                            }
                        } catch (Exception e) {
                            showToast("Something went wrong ! Please try again later.");
                            dismissProgressDialog();
                            hideProgressBar();
                        }
                    }

                    @Override
                    public void onFailure(Call<User> call, Throwable throwable) {
                        Log.e(" FB Login", "error");
                        showToast("Login failed ! Please try again.");
                        if (!facebookLoginInProgress) {
                            dismissProgressDialog();
                            hideProgressBar();
                        }
                    }
                });
            }
        }
    }
    /**
     * Asks the backend for a token for this app's package name. On success it stores the token in
     * secure storage and retries loginToServer with the same user. A missing body throws inside
     * the try and is reported like a false status.
     */
    public void generateAuthToken(final UserModel user) {
        String packageName = getApplicationContext().getPackageName();
        authApi =ApiFactory.createBackendAuthApi(this);
        final Call<DataModel> call = authApi.generateToken(packageName);
        call.enqueue(new Callback<DataModel>() {
            @Override
            public void onResponse(Call<DataModel> call, Response<DataModel> response) {
                try {
                       if (response.body().getAuthTokenStatusModel().isStatus()) {
                            sharedPrefManager.putSecureString("token", response.body().getData().getToken());
                            // The token is written before the retry, so the second call to
                            // loginToServer sees a non-empty token and goes to the login request.
                            loginToServer(user.getSourceType(),user);
                       } else {
                            showToast("Generate Auth Token API failed! Please try again later");
                            hideProgressBar();
                       }
                    } catch (Exception e) {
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
     * Needs googleApiClient, which setupLoginButtons builds. The progress dialog shown here is
     * hidden when handleGoogleSignInResult fails or after the server login.
     */
    private void startGoogleSignIn() {
        if (MyApplication.isNetworkAvailable()) {
            showProgress();
            Intent loginIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(loginIntent, RC_SIGN_IN);
        } else {
            showNoInternerPopup("action_google_login");
        }
    }

    /**
     * Public with a View parameter so it matches a click-handler signature. onClick calls it for
     * the phone button.
     */
    public void loginViaPhoneNumbe(View view) {
        if (MyApplication.isNetworkAvailable()) {
            startAccountKitLogin(LoginType.PHONE);
        } else {
            showNoInternerPopup("action_number_login");
        }
    }

    @Override
    public void onClick(View v) {
        // Reset on every click, so only the Facebook branch leaves it true.
        facebookLoginInProgress = false;
        switch (v.getId()) {
            case R.id.sign_in_button:
                // Each provider button sets this flag, so onActivityResult knows whether to pass
                // results to the Truecaller SDK. The guest button leaves the flag as it was.
                truecallerSelected = false;
                startGoogleSignIn();
                break;
            case R.id.btn_facebook_login:
                truecallerSelected = false;
                if (isConnectingToInternet()) {
                    facebookLoginInProgress = true;
                    // The Facebook LoginButton acts as a logout button while a session exists.
                    // Logging out first makes the programmatic click start a fresh login every
                    // time.
                    LoginManager.getInstance().logOut();
                    facebookLoginButton.performClick();
                    EventLogger.logLogin(this, "Facebook", "open");
                } else {
                    showNoInternerPopup("action_facebook_login");
                }
                break;
            // Both the standard Google button and this custom layout start the same sign-in, but
            // only this one logs a login event.
            case R.id.btn_google_login:
                truecallerSelected = false;
                startGoogleSignIn();
                EventLogger.logLogin(this, "Google", "open");
                break;
            case R.id.btn_phone_login:
                truecallerSelected = false;
                loginViaPhoneNumbe(v);
                EventLogger.logLogin(this, "Phone Number", "open");
                break;
            case R.id.skip_button:
                guestLogin();
                EventLogger.logLogin(this, "Guest", "open");
                break;

            case R.id.btn_truecaller_login:
                truecallerSelected = true;
                startTruecallerLogin();
                EventLogger.logLogin(this, "Truecaller", "open");
                break;
        }
    }

    /**
     * Signs in as a guest without a backend login. It fills AppState with default settings, in
     * which every listed notification is on and advanced cricket updates are off, and saves them
     * under "user_settings_data_local", not the "user_settings_data" key that updateSession uses.
     * It saves a placeholder user and then starts a session or navigates.
     */
    private void guestLogin() {
        if (isConnectingToInternet()) {
            subscribeToAll();
            AppState.ids.add("india_cricket_topic_basic");
            AppState.cricketSettings.setCricketSubscripionList(AppState.ids);
            AppState.cricketSettings.setMatchUpdatesOn(true);
            // Unlike the defaults in updateSession, this set does not turn on the festival or cab
            // booking flags.
            AppState.cricketSettings.setBasicUpdatesOn(true);
            AppState.cricketSettings.setAdvancedUpdatesOn(false);

            AppState.preferenceSettings.setUserCricketSettingsModel(AppState.cricketSettings);
            AppState.preferenceSettings.setHoroscope("");
            AppState.preferenceSettings.setPollutionUpdateOn(true);

            AppState.notificationSettings.setNotificationSoundOn(true);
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
            AppState.notificationSettings.setOneFeedOn(true);
            AppState.notificationSettings.setPodacstOn(true);
            AppState.notificationSettings.setHungamaMusicOn(true);

            AppState.userSettings.setUserPreferenceSettingsModel(AppState.preferenceSettings);
            AppState.userSettings.setUserNotificationSettingsModel(AppState.notificationSettings);

            // Guests get a fixed menu of four entries: home, cricket, settings and phone stats.
            List<MenuModel> menuModels = new ArrayList<>();
            menuModels.add(new MenuModel(R.drawable.home, getResources().getString(R.string.home), "home"));
            menuModels.add(new MenuModel(R.drawable.cricket, getResources().getString(R.string.cricket), "cricket"));
            menuModels.add(new MenuModel(R.drawable.settings, getResources().getString(R.string.settings), "settings"));
            menuModels.add(new MenuModel(R.drawable.ic_phone_stats, getResources().getString(R.string.phone_stats_tag), "phone_stats"));

            MenuModelList menuModelList = new MenuModelList();
            menuModelList.setMenuModels(menuModels);
            AppState.userSettings.setMenuModelList(menuModelList);

            Gson gson = new Gson();
            String json = gson.toJson(AppState.userSettings);
            sharedPrefManager.putString("user_settings_data_local", json);
            sharedPrefManager.putString("enable_sound_for_notification", "yes");

            showProgressBar("Logging in as guest");
            userModel = new UserModel();
            userContent = new UserContentModel();
            userContent.firstName = "";
            userContent.lastName = "";
            userContent.ID = "";
            userContent.token = "";
            // The "skip" content type and the "false" logged-in flag mark this content as a
            // guest's, and it is saved at once, not after a server call.
            userContent.type = "skip";
            userContent.isUserLogedIn = "false";
            UserDataHelper.saveUserContent(this, userContent);
            userModel.setPhoneNumber(phoneNumber);
            userModel.setName("Guest");
            userModel.setGuest(true);
            userModel.profileImage = "http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png";

            if (prefs == null)
                prefs = PreferenceManager.getDefaultSharedPreferences(this);
            SharedPreferences.Editor editor = prefs.edit();
            Gson gs2on = new Gson();
            String userModelJson = gs2on.toJson(userModel);
            sharedPrefManager.putEncodedString("prefs_user_data", userModelJson, false);
            // AppState.currentUser is replaced immediately, so the rest of the app sees the guest
            // user before any navigation.
            AppState.currentUser = userModel;
            AppState.weather.profilePic.set("http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png");
            // A stored previous session id means a session already exists for this device, so the
            // app navigates without calling the backend. Otherwise startSession creates one and
            // stores the id.
            if (sharedPrefManager.isValueEmpty("prev_session_id") == true) {
                // The guest flags are written in both branches before navigation, because
                // navigateToNextScreen picks HomeActivity from is_guest_user.
                sharedPrefManager.putString("is_guest_user", "yes");
                sharedPrefManager.putString("arbo_hub_signout","yes");
                startSession();
            } else {
                sharedPrefManager.putString("is_guest_user", "yes");
                sharedPrefManager.putString("arbo_hub_signout","yes");
                navigateToNextScreen();
            }
        } else {
            showNoInternerPopup("action_guest_login");
        }
    }

    /**
     * Registers a session for this device with the stored device info. On success it records the
     * device id as "prev_session_id" and navigates. guestLogin does not call registerDevice, so
     * this sends whatever device info an earlier login stored.
     */
    private void startSession() {
        String deviceId = AppUtils.getDeviceId(this);
        authApi = ApiFactory.createBackendAuthApi(this);
        final Call<User> call1 = authApi.sessionStart(deviceId, sharedPrefManager.getString2("device_info"));
        call1.enqueue(new Callback<User>() {
            @Override
            public void onResponse(final Call<User> call, Response<User> response) {
                try {
                    if (response != null) {
                        // A null body throws here. The catch hides the progress bar but shows no
                        // toast.
                        if (response.body().getStatusModel().isStatus()) {
                            sharedPrefManager.putString("prev_session_id", deviceId);
                            navigateToNextScreen();

                        } else {
                            showToast("Something went wrong ! Please try again.");
                            hideProgressBar();
                        }
                    } else {
                        showToast("Something went wrong ! Please try again.");
                        hideProgressBar();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgressBar();
                }
            }

            @Override
            public void onFailure(Call<User> call, Throwable throwable) {
                showToast("Something went wrong ! Please try again.");
                hideProgressBar();
            }
        });
    }

    /**
     * Sets the texts in code after applySavedLanguage has changed the locale. Texts inflated by
     * setContentView were resolved before that change. The guest button gets its click listener
     * only here, so it is inactive until setupLoginButtons has run.
     */
    private void bindViews() {
        getStartedView = (TextView) findViewById(R.id.tv_getStarted);
        signUpView = (TextView) findViewById(R.id.sign);
        facebookTagView = (TextView) findViewById(R.id.tv_facebook_tag);
        googleTagView = (TextView) findViewById(R.id.tv_google_tag);
        phoneTagView = (TextView) findViewById(R.id.tv_number_tag);
        skipButton = (Button) findViewById(R.id.skip_button);
        skipButton.setOnClickListener(this);
        getStartedView.setText(getResources().getString(R.string.get_started));
        signUpView.setText(getResources().getString(R.string.sign_up_through));
        facebookTagView.setText(getResources().getString(R.string.fb_login));
        googleTagView.setText(getResources().getString(R.string.google_login));
        phoneTagView.setText(getResources().getString(R.string.log_in_phone_button));
        skipButton.setText(getResources().getString(R.string.skip));
    }

    /**
     * Wires all login buttons. It builds the Google client, attaches the press animation and click
     * listener to each custom layout, creates the hidden Facebook button with its callback, then
     * applies the saved language and binds the remaining views. onCreate or the permission result
     * calls it once the required permissions are held.
     */
    public void setupLoginButtons() {

        EventLogger.noOp(this, "activity_opened", SignupThrough.class.getSimpleName());


        findViewById(R.id.sign_in_button).setOnClickListener(this);

        // Requesting an ID token and a server auth code makes the sign-in result carry tokens;
        // handleGoogleSignInResult uses the ID token as the saved content token.
        GoogleSignInOptions.Builder gsoBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        gsoBuilder.requestEmail();
        gsoBuilder.requestProfile();
        gsoBuilder.requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com");
        gsoBuilder.requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", false);
        GoogleSignInOptions gso = gsoBuilder.build();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // Auto-manage connects and disconnects the client with this activity's lifecycle and
        // reports failures to onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();

        SignInButton signInButton = (SignInButton) findViewById(R.id.sign_in_button);
        signInButton.setSize(SignInButton.SIZE_STANDARD);

        facebookButtonLayout = (LinearLayout) findViewById(R.id.btn_facebook_login);
        googleButtonLayout = (LinearLayout) findViewById(R.id.btn_google_login);
        phoneButtonLayout = (LinearLayout) findViewById(R.id.btn_phone_login);
        truecallerButtonLayout = (LinearLayout)findViewById(R.id.btn_truecaller_login);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);

        PressScaleAnimator.attach(facebookButtonLayout).setOnClickListener(this);
        PressScaleAnimator.attach(googleButtonLayout).setOnClickListener(this);
        PressScaleAnimator.attach(phoneButtonLayout).setOnClickListener(this);
        PressScaleAnimator.attach(truecallerButtonLayout).setOnClickListener(this);

        facebookLoginButton = new LoginButton(this);
        facebookLoginButton.setReadPermissions("email", "public_profile");

        // The Facebook callback is registered only when the network is up. Otherwise the popup's
        // empty tag makes a retry reload the whole activity.
        if (MyApplication.isNetworkAvailable() == true) {
            facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {

                @Override
                public void onSuccess(LoginResult loginResult) {

                    // Earlier stored content is cleared before the profile is fetched, so a failed
                    // fetch leaves no stale user.
                    UserDataHelper.deleteUserContent(SignupThrough.this, "");
                    // Asks the Graph API for the current user with the fields set below. The
                    // answer arrives asynchronously in onCompleted, where both models are filled
                    // before the backend login.
                    GraphRequest request = GraphRequest.newMeRequest(
                            AccessToken.getCurrentAccessToken(),
                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject Jobject, GraphResponse response) {
                                    if (Jobject != null) {
                                        try {
                                            userModel = new UserModel();
                                            userContent = new UserContentModel();
                                            // The Facebook id becomes the model's user id and
                                            // provider id, and also builds the profile picture URL
                                            // below. loginToServer later replaces the user id with
                                            // the server's id.
                                            userModel.setUserId(Jobject.getString("id"));
                                            facebookModel.userId = Jobject.getString("id");
                                            userModel.fbgoogleId = facebookModel.userId;
                                            try {
                                                URL profile_pic = new URL(
                                                        "http://graph.facebook.com/" + userModel.getUserId() + "/picture?type=large");
                                                Log.i("profile_pic", profile_pic + "");
                                                facebookModel.profilePic = profile_pic.toString();
                                                userModel.profileImage = profile_pic.toString();
                                            } catch (MalformedURLException e) {
                                                e.printStackTrace();
                                            }
                                            if (Jobject.has("name")) {
                                                userModel.setName(Jobject.getString("name"));
                                                facebookModel.displayName = Jobject.getString("name");
                                            }
                                            // The content ID is the email when Facebook returns
                                            // one, else the Facebook id. For example, an account
                                            // that hides its email is identified by its numeric
                                            // id.
                                            if (Jobject.has("email")) {
                                                userModel.setEmail(Jobject.getString("email"));
                                                facebookModel.email = Jobject.getString("email");
                                                userContent.ID = facebookModel.email;
                                            } else {
                                                userContent.ID = facebookModel.userId;
                                            }

                                            userContent.firstName = facebookModel.displayName;
                                            userContent.lastName = "";
                                            userContent.type = "facebook";
                                            userContent.isUserLogedIn = "true";
                                            // The saved token comes from the LoginResult of this
                                            // callback, not from the Graph response.
                                            userContent.token = (String.valueOf(loginResult.getAccessToken().getToken()));

                                            userModel.sourceType = "facebook";
                                            // The provider profile travels to the backend as JSON
                                            // in sourceData.
                                            userModel.sourceData = gson.toJson(facebookModel);
                                            loginToServer("facebook", userModel);
                                        } catch (JSONException e) {
                                            dismissProgressDialog();
                                            showToast("Facebook login failed");
                                        }
                                    } else {
                                        dismissProgressDialog();
                                        showToast("Facebook login failed");
                                    }
                                }

                            });
                    // These fields are requested explicitly; only name and email are read back in
                    // onCompleted.
                    Bundle parameters = new Bundle();
                    parameters.putString("fields", "name,email,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();

                }

                @Override
                public void onCancel() {
                    Toast.makeText(SignupThrough.this, "Login attempt cancelled.", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }

                @Override
                public void onError(FacebookException exception) {
                    Toast.makeText(SignupThrough.this, "Login attempt failed.", Toast.LENGTH_SHORT).show();
                    dismissProgressDialog();
                }
            });
        } else {
            showNoInternerPopup("");
        }

        applySavedLanguage();

        bindViews();
    }

    /**
     * Static so it can run without an instance. It uses the shared preference manager and context
     * from BaseActivity. If the stored choice equals the app's "hindi" string it selects "hi"; any
     * other value, including empty, selects "en_US".
     */
    public static void applySavedLanguage() {
        String lang = sharedPrefManager.getString2("temp_pref_lang_selected");
        // The comparison uses the string resolved under the current locale, so it matches only
        // when the stored value was saved in that same language.
        if (lang.equalsIgnoreCase(BaseActivity.sContext.getResources().getString(R.string.hindi)))
            setLocale("hi");
        else
            setLocale("en_US");
    }


    /**
     * Sets the JVM default locale and pushes a configuration with only this locale into the
     * resources of BaseActivity.sContext. Strings read afterwards through those resources resolve
     * in the new language.
     */
    public static void setLocale(String lang) {
        Locale myLocale = new Locale(lang);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration();
        config.locale = myLocale;
        sContext.getResources().updateConfiguration(config, null);
    }

    /**
     * The dialog is built once and reused, because dismissProgressDialog hides it instead of
     * dismissing it.
     */
    private void showProgress() {

        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.loading));
            progressDialog.setIndeterminate(true);
        }
        progressDialog.show();

    }

    /**
     * Sends the user to language selection and closes this screen when no language has been saved
     * yet. onCreate continues after this call even when the activity is finishing.
     */
    public void checkFirstTimeFlow() {
        sharedPrefManager.putString("is_first_time", "false");
        if (sharedPrefManager.isValueEmpty("pref_lang_selected")) {
            Intent i = new Intent(SignupThrough.this, LanguageSelectionActivity.class);
            startActivity(i);
            finish();
        } else if (sharedPrefManager.isValueEmpty("is_first_time")) {
            Intent i = new Intent(SignupThrough.this, OnboardingActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * On success it clears stored content and copies the account's name, email, id, photo and
     * given name into the user, provider and content models, then logs in to the backend. On
     * failure it toasts and hides the progress dialog.
     */
    private void handleGoogleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            UserDataHelper.deleteUserContent(this, "");
            GoogleSignInAccount acct = result.getSignInAccount();
            userModel = new UserModel();
            userContent = new UserContentModel();
            if (acct != null) {
                if (acct.getDisplayName() != null) {
                    givenName = acct.getDisplayName();
                }
                if (acct.getPhotoUrl() != null) {
                    photoUrl = acct.getPhotoUrl().toString();
                }
                if (acct.getEmail() != null) {
                    emailAddress = acct.getEmail();
                }
                // The Google account id is used both as the model's user id and as its provider
                // id; loginToServer later replaces the user id with the server's.
                if (acct.getId() != null) {
                    googleId = acct.getId();
                    userModel.fbgoogleId = googleId;
                }
                if (acct.getGivenName() != null) {
                    firstName = acct.getGivenName();
                }
                userModel.setName(givenName);
                userModel.setEmail(emailAddress);
                userModel.setUserId(googleId);
                if (photoUrl != null) {
                    userModel.profileImage = photoUrl;
                }
                googleModel.displayName = givenName;
                googleModel.email = emailAddress;
                googleModel.firstName = firstName;
                googleModel.lastName = acct.getFamilyName();
                googleModel.userId = googleId;
                googleModel.profilePic = photoUrl;

                userContent.firstName = firstName;
                userContent.lastName = acct.getFamilyName();
                // Unlike the Facebook flow, the content ID is always the email, with no fallback
                // to the account id.
                userContent.ID = emailAddress;
                userContent.type = "google";
                userContent.isUserLogedIn = "true";
                // The ID token exists because setupLoginButtons requested it.
                userContent.token = acct.getIdToken();
                userModel.sourceType = "google";
                userModel.sourceData = gson.toJson(googleModel);
                loginToServer("google", userModel);
            }
        } else {
            Toast.makeText(this, "Login Failed", Toast.LENGTH_SHORT).show();
            dismissProgressDialog();
        }
    }

    /**
     * Updates the device session with the backend user id and then sets up settings. An empty
     * settings string means a new user, who gets defaults and all topic subscriptions. Otherwise
     * the stored settings are parsed and topics are subscribed from them. Both paths save the
     * user, mark the user as logged in and navigate. Without a connection nothing is sent.
     */
    public void updateSession(final String sourceType) {
        if (isConnectingToInternet()) {
            String deviceId = AppUtils.getDeviceId(this);
            authApi = ApiFactory.createBackendAuthApi(this);
            // Sends the device id, the previous session id, the backend user id that loginToServer
            // stored and the device info JSON.
            final Call<User> call = authApi.updateSession(deviceId, sharedPrefManager.getString2("prev_session_id"),
                    sharedPrefManager.getString2("user_model_data"), sharedPrefManager.getString2("device_info"));
            final String finalDeviceId = deviceId;
            call.enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        if (response != null) {
                            if (response.body().getStatusModel().isStatus()) {
                                // An empty settings string marks a first login. Defaults are
                                // written and saved, and the user is subscribed to every topic,
                                // the mandatory ones and the basic cricket topic.
                                if (response.body().userModel.getUserSettings().equalsIgnoreCase("")) {
                                    AppState.ids.add("india_cricket_topic_basic");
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
                                } else {
                                    // Settings returned by the server replace
                                    // AppState.userSettings, and the horoscope choice is also
                                    // stored on its own under its own key.
                                    AppState.userSettings = new Gson().fromJson(response.body().userModel.getUserSettings(), UserSettingsModel.class);
                                    sharedPrefManager.putString("user_selected_sunsign", AppState.userSettings.getUserPreferenceSettingsModel().getHoroscope());

                                    // Older stored settings may lack a cricket section. It is then
                                    // filled with defaults before the loops below read it.
                                    if (AppState.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel() == null) {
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
                                        AppState.userSettings.setUserPreferenceSettingsModel(AppState.preferenceSettings);
                                    }

                                    // Every stored cricket topic and IPL topic is subscribed in
                                    // turn.
                                    for (String temp : AppState.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getCricketSubscripionList()) {
                                        subscribe(temp);
                                    }
                                    for (String temp : AppState.userSettings.getUserPreferenceSettingsModel().getUserCricketSettingsModel().getIplCricketListList()) {
                                        subscribe(temp);
                                    }

                                    // These four topics are subscribed only when their flag is
                                    // true. The flags that follow are tri-state: null means never
                                    // set and is treated as on. For example, isGamesOn null
                                    // subscribes "games" and records it as on, while false skips
                                    // both branches.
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

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isWeatherOn() == null) {
                                        subscribe("weather");
                                        AppState.notificationSettings.setWeatherOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isWeatherOn()) {
                                        subscribe("weather");
                                        AppState.notificationSettings.setWeatherOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isCricketGeneralOn() == null) {
                                        subscribe("cricket_general");
                                        AppState.notificationSettings.setCricketGeneralOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isCricketGeneralOn()) {
                                        subscribe("cricket_general");
                                        AppState.notificationSettings.setCricketGeneralOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isGamesOn() == null) {
                                        subscribe("games");
                                        AppState.notificationSettings.setGamesOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isGamesOn()) {
                                        subscribe("games");
                                        AppState.notificationSettings.setGamesOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isLiveTvOn() == null) {
                                        subscribe("livetv");
                                        AppState.notificationSettings.setLiveTvOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isLiveTvOn()) {
                                        subscribe("livetv");
                                        AppState.notificationSettings.setLiveTvOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isTopVideosOn() == null) {
                                        subscribe("topvideos");
                                        AppState.notificationSettings.setTopVideosOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isTopVideosOn()) {
                                        subscribe("topvideos");
                                        AppState.notificationSettings.setTopVideosOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isBmsOn() == null) {
                                        subscribe("bookmyshow");
                                        AppState.notificationSettings.setBmsOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isBmsOn()) {
                                        subscribe("bookmyshow");
                                        AppState.notificationSettings.setBmsOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isExamscheduleOn() == null) {
                                        subscribe("examschedule");
                                        AppState.notificationSettings.setExamscheduleOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isExamscheduleOn()) {
                                        subscribe("examschedule");
                                        AppState.notificationSettings.setExamscheduleOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isShopOnlineOn() == null) {
                                        subscribe("shoponline");
                                        AppState.notificationSettings.setShopOnlineOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isShopOnlineOn()) {
                                        subscribe("shoponline");
                                        AppState.notificationSettings.setShopOnlineOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isEcomDealsOn() == null) {
                                        subscribe("ecomdeals");
                                        AppState.notificationSettings.setEcomDealsOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isEcomDealsOn()) {
                                        subscribe("ecomdeals");
                                        AppState.notificationSettings.setEcomDealsOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().isFestivalOn() == null) {
                                        subscribe("festival");
                                        AppState.notificationSettings.setFestivalOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().isFestivalOn()) {
                                        subscribe("festival");
                                        AppState.notificationSettings.setFestivalOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().getPodacstOn() == null) {
                                        subscribe("podcast");
                                        AppState.notificationSettings.setPodacstOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().getPodacstOn()) {
                                        subscribe("podcast");
                                        AppState.notificationSettings.setPodacstOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().getHungamaMusicOn() == null) {
                                        subscribe("hungama");
                                        AppState.notificationSettings.setHungamaMusicOn(true);
                                    } else if (AppState.userSettings.getUserNotificationSettingsModel().getHungamaMusicOn()) {
                                        subscribe("hungama");
                                        AppState.notificationSettings.setHungamaMusicOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().getOneFeedOn() == null) {
                                        subscribe("onefeed");
                                        AppState.notificationSettings.setOneFeedOn(true);
                                    }
                                    else if (AppState.userSettings.getUserNotificationSettingsModel().getOneFeedOn()) {
                                        subscribe("onefeed");
                                        AppState.notificationSettings.setOneFeedOn(true);
                                    }

                                    if (AppState.userSettings.getUserNotificationSettingsModel().getIs_cab_booking_on() == null) {
                                        subscribe("cab_booking");
                                        AppState.notificationSettings.setIs_cab_booking_on(true);
                                    }
                                    else if (AppState.userSettings.getUserNotificationSettingsModel().getIs_cab_booking_on()) {
                                        subscribe("cab_booking");
                                        AppState.notificationSettings.setIs_cab_booking_on(true);
                                    }


                                    // Mandatory topics are subscribed whatever the stored choices
                                    // are.
                                    subscribeToMandatoryTopics();

                                    Gson gson = new Gson();
                                    String json = gson.toJson(AppState.userSettings);
                                    sharedPrefManager.putString("user_settings_data", json);
                                }
                                // These flags are written before navigateToNextScreen, which reads
                                // is_guest_user to choose WelcomeActivity.
                                sharedPrefManager.putString("is_guest_user", "no");
                                sharedPrefManager.putString("arbo_hub_signout","no");
                                sharedPrefManager.putString("is_user_logged_in", "true");
                                // The server's user model is saved, and sourceType decides where
                                // its display name comes from.
                                saveUserModel(response.body().getUserModel(), sourceType);
                                // The device id is stored as the previous session id, so a later
                                // guest login skips startSession.
                                sharedPrefManager.putString("prev_session_id", finalDeviceId);
                                // userContent here is whatever the active login route set, so it
                                // must be filled before loginToServer is called.
                                UserDataHelper.saveUserContent(SignupThrough.this, userContent);
                                navigateToNextScreen();
                            } else {
                                showToast("Something went wrong! Please try again.");
                            }
                        } else {
                            showToast("Something went wrong! Please try again.");
                        }
                    } catch (Exception e) {
                        showToast("Session API failed! Please try again later.");
                    }
                }

                @Override
                public void onFailure(final Call<User> call, Throwable throwable) {
                    showToast("Something went wrong! Please try again.");
                    hideProgressBar();
                }
            });
        }
    }

    /**
     * Builds a fresh model from the server's user, copying only the listed fields. It publishes
     * the model as AppState.currentUser and stores it as JSON under "prefs_user_data".
     */
    public void saveUserModel(UserModel userModel, String sourceType) {
        UserModel userModelObj = new UserModel();
        userModelObj.setUserId(userModel.getUserId());
        // For the "custom" source the display name comes from truecallerName, which only the
        // Truecaller flow sets. Every other source keeps the server's name.
        if (sourceType == "custom")
            userModelObj.setName(truecallerName);
        else
            userModelObj.setName(userModel.getName());
        userModelObj.setPhoneNumber(userModel.getPhoneNumber());
        userModelObj.setEmail(userModel.getEmail());
        userModelObj.setDateOfBirth(userModel.getDateOfBirth());
        userModelObj.setGender(userModel.getGender());
        userModelObj.setGoogle(userModel.getGoogle());
        userModelObj.setFacebook(userModel.getFacebook());
        userModelObj.setProfileImage(userModel.profileImage);

        AppState.currentUser = userModelObj;
        Gson gson = new Gson();
        String userModelJson = gson.toJson(userModelObj);
        sharedPrefManager.putEncodedString("prefs_user_data", userModelJson, false);
    }

    /**
     * Launches Account Kit for the given login type. The TOKEN response type makes the result
     * carry an access token, which onActivityResult checks before asking for the phone number.
     */
    private void startAccountKitLogin(final LoginType loginType) {
        final Intent intent = new Intent(this, AccountKitActivity.class);
        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder
                = new AccountKitConfiguration.AccountKitConfigurationBuilder(
                loginType,
                AccountKitActivity.ResponseType.TOKEN);
        intent.putExtra(
                AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION,
                configurationBuilder.build());
        // The anonymous starter is launched at once, so this simply calls startActivityForResult
        // with APP_REQUEST_CODE.
        new ActivityStarter() {
            @Override
            public void launch() {
                startActivityForResult(intent, APP_REQUEST_CODE);
            }
        }.launch();
    }

    /**
     * Hides instead of dismissing, so showProgress can show the same instance again. Calling it
     * when nothing is showing does nothing.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.hide();
        }
    }

    /**
     * Asynchronously reads the verified account and passes its phone number as a string to the
     * callback. On error it only shows the message, so the callback never runs and no login
     * follows.
     */
    public void requestPhoneNumber(final PhoneNumberCallback callback) {
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {
                account.getId();
                String phone = account.getPhoneNumber().toString();
                account.getEmail();
                callback.onPhoneNumberReceived(phone);
            }

            @Override
            public void onError(final AccountKitError accountKitError) {
                showToast(accountKitError.getUserFacingMessage());
            }
        });
    }

    /**
     * Builds a phone user named "Guest" with the guest flag and model source "custom". Its content
     * is typed "phone", marked as logged in, and uses the phone number as both token and ID. The
     * phone route then goes through the normal backend login.
     */
    private void loginWithPhone(String phone) {
        if (isConnectingToInternet() == true) {
            userModel = new UserModel();
            userModel.setName("Guest");
            userModel.setGuest(true);
            userModel.setPhoneNumber(phone);
            userModel.sourceType = "custom";
            userModel.setEmail("");
            userModel.sourceData = ("");
            userModel.profileImage = ("http://www.freeiconspng.com/uploads/person-outline-icon-png-person-outline-icon-png-person-17.png");

            userContent = new UserContentModel();
            userContent.firstName = "";
            userContent.lastName = "";
            userContent.type = "phone";
            userContent.token = phone;
            userContent.isUserLogedIn = "true";
            userContent.ID = phone;
            // The call passes "phone", but the model holds "custom", and the token pass and
            // updateSession use the model's value.
            loginToServer("phone", userModel);
        } else {
            showNoInternerPopup("");
        }
    }

    /**
     * Checks isFinishing because checkFirstTimeFlow may already have closed this screen during
     * onCreate. Both OK and cancel request the permissions again, so the dialog offers no way to
     * decline.
     */
    public void showPermissionDialog() {
        if (!SignupThrough.this.isFinishing()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(SignupThrough.this, R.style.AlertDialogTheme);
            builder.setTitle("Allow following permission to proceed further");
            builder.setMessage("Manage phone calls and Location permission are mandatory to proceed further, please click Allow. Thank you.");
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    requestPermissions();
                    dialog.dismiss();
                }
            });
            builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
                public void onCancel(DialogInterface dialog) {
                    requestPermissions();
                    dialog.dismiss();
                }
            });
            builder.show();
        }
    }

    public void requestPermissions() {
        // Code 101 is the request code that onRequestPermissionsResult checks to re-enable the
        // login buttons.
        ActivityCompat.requestPermissions(this, new String[]{"android.permission.READ_PHONE_STATE", "android.permission.ACCESS_FINE_LOCATION"}, 101);
    }

    /**
     * Receives the verified phone number from requestPhoneNumber; onActivityResult passes it on to
     * loginWithPhone.
     */
    public interface PhoneNumberCallback {
        void onPhoneNumberReceived(String mobileNum);
    }

    /**
     * Wraps the activity launch in startAccountKitLogin; it is called immediately after it is
     * created.
     */
    private interface ActivityStarter {
        void launch();
    }


    //region Truecaller
    private boolean truecallerSelected = false;
    /**
     * Turns a shared Truecaller profile into content and user models. It publishes the user,
     * stores it locally and logs in to the backend under the "custom" source. The local userModel
     * shadows the field of the same name, so the field keeps whatever an earlier route set.
     */
    private void handleTruecallerProfile (final TrueProfile profile)
    {
        userContent = new UserContentModel();
        // The request nonce from the profile is saved as the content token, and the profile email
        // as its ID.
        userContent.token = profile.requestNonce;
        userContent.firstName = profile.firstName;
        userContent.lastName = profile.lastName;
        userContent.ID = profile.email;
        userContent.isUserLogedIn = "true";
        userContent.type = "custom";

        // Stored for saveUserModel, which uses it as the name after the backend login.
        truecallerName = userContent.firstName;
        UserModel userModel = new UserModel();
        userModel.setName(profile.firstName);
        userModel.setPhoneNumber(profile.phoneNumber);
        userModel.setEmail(profile.email);
        userModel.setGender(profile.gender);
        userModel.setFacebook(profile.facebookId);
        userModel.setProfileImage(profile.avatarUrl);
        AppState.currentUser = userModel;
        Gson gson = new Gson();
        // The JSON saved below is taken before sourceType is set. sourceData is the model's own
        // JSON, taken after sourceType is set.
        String userModelJson = gson.toJson(userModel);

        userModel.sourceType = "custom";
        userModel.sourceData = (gson.toJson(userModel));

        sharedPrefManager.putEncodedString("prefs_user_data", userModelJson, false);
        sharedPrefManager.putString("is_first_time", "false");

        loginToServer("custom",userModel);
    }

    /**
     * Instance-initialised callback passed to TrueSdkScope in onCreate. A shared profile goes on
     * to handleTruecallerProfile; a failure shows a toast.
     */
    private final ITrueCallback truecallerCallback = new ITrueCallback()
    {
        @Override
        public void onSuccessProfileShared(final TrueProfile profile) {
            String msg = "Verified without OTP! (Truecaller User): " + profile.firstName;
            handleTruecallerProfile(profile);
        }

        @Override
        public void onFailureProfileShared(final TrueError error) {
            String msg = "onFailureProfileShared: " + error.getErrorType();
            Toast.makeText(SignupThrough.this, "TrueCaller verification failed. Please try other methods.", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onVerificationRequired() {

        }

    };
    //endregion


}
