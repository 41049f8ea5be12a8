/*
 * Runs the edit-profile screen: it fills a data-bound form from the cached user and saves edits
 * through a backend profile update, verifying the phone number first when it is new or changed.
 * The save path goes from saveProfile to an Account Kit phone check, then to onPhoneVerified,
 * which calls updateUserProfile2. When the number is unchanged, saveProfile calls
 * updateUserProfile2 directly. The same screen links a Facebook or Google account: sign-in results
 * pass through buildAccountModel into addAccountToUser. It also uploads a cropped 16:9 profile
 * picture as a base64 data URI. Every successful backend reply goes through saveUserResponse,
 * which replaces AppState.currentUser and the cached JSON that loadSavedUser reads on the next
 * open.
 */
package com.zennolor.arbohub.login.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.databinding.DataBindingUtil;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.AccountKitConfiguration;
import com.facebook.accountkit.ui.LoginType;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.gson.Gson;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.ProfileEditBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.FacebookModel;
import com.zennolor.arbohub.login.model.GoogleModel;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserModel;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.theartofdev.edmodo.cropper.CropImage;

import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Also acts as the click listener for every tappable view and as the Google client's
 * connection-failure listener. Some state is static and therefore shared by all instances:
 * screenType, pendingModel and the static update and navigation methods. This lets the
 * phone-verification result finish the update without holding a reference to a fragment.
 */
public class EditProfileFragment extends Fragment implements View.OnClickListener, GoogleApiClient.OnConnectionFailedListener {

    /**
     * Request code for the Account Kit phone screen. The screen is launched through the hosting
     * activity, so the result arrives at that activity, not at this fragment's onActivityResult.
     */
    public static int accountKitRequestCode = 99;
    /**
     * Static, so the most recently constructed instance decides the button label in setupViews and
     * where navigateNext goes for every instance. A no-argument instance keeps whatever value was
     * set before.
     */
    private static String screenType = "";
    /**
     * Holds the validated form data while the phone number is being verified. onPhoneVerified
     * later overwrites its phone number with the verified one and sends it.
     */
    private static UserModel pendingModel = new UserModel();
    ProfileEditBinding binding;
    Gson gson = new Gson();
    /**
     * Starts at the current time and is mutated by the date-set listener. The date picker
     * therefore reopens on the last chosen date, and updateDobLabel formats from it.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Set by the three-argument constructor and otherwise filled lazily from getContext or
     * getActivity in showDatePicker and onActivityResult. It can still be null when onCreateView
     * logs its event.
     */
    Context context;
    DatePickerDialog.OnDateSetListener dateSetListener;
    private AuthAPI authApi;
    private Uri imageUri;
    private DatePickerDialog datePickerDialog;
    /**
     * Copy parsed from the cached JSON. It is used here only to remember the previously saved
     * phone number.
     */
    private UserModel savedUser;
    /**
     * Built from the Facebook Graph reply. It is serialized into sourceData and passed to
     * buildAccountModel.
     */
    private FacebookModel facebookModel = new FacebookModel();
    private GoogleModel googleModel = new GoogleModel();
    private LoginButton fbLoginButton;
    private CallbackManager callbackManager;
    private GoogleApiClient googleApiClient;
    /**
     * Sign-in scratch fields. handleGoogleSignIn overwrites each one only when the account
     * supplies a non-null value, so a missing value keeps whatever the field held before.
     */
    private String displayName = "";
    private String profilePic = "";
    private String email = "";
    private String phoneNumber = "";
    private String name = "";
    private String userId = "";
    private String sourceType = "";
    private String sourceData = "";
    private String fbgoogleId = "";
    /**
     * Only the radio-group listener and the custom branch of buildAccountModel change this.
     * saveProfile refuses to save while it is still empty.
     */
    private String gender = "";
    private String dateOfBirth = "";
    /**
     * Empty unless loadSavedUser found cached data. saveProfile treats empty as "no number yet"
     * and always sends the user through phone verification.
     */
    private String savedPhoneNumber = "";
    private String newPhoneNumber = "";
    private UserModel pendingUser;

    public EditProfileFragment() {
    }

    /**
     * Static entry point used after a successful profile update. It only delegates to
     * navigateNext.
     */
    static void proceedAfterUpdate() {

        navigateNext();

    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    /**
     * Clears any existing Facebook session first, so the click on the hidden login button always
     * starts a fresh login. The result then reaches the callback registered in setupFacebookLogin
     * via onActivityResult.
     */
    private void startFacebookLogin() {

        if (((BaseActivity) getActivity()).isConnectingToInternet()) {

            LoginManager.getInstance().logOut();
            fbLoginButton.performClick();

        } else {
            ((BaseActivity) getActivity()).showNoInternerPopup("profile_facebook_call");
        }
    }

    /**
     * Launches the Google sign-in screen with request code 9001. onActivityResult matches that
     * code and hands the result to handleGoogleSignIn.
     */
    private void startGoogleLogin() {

        if (MyApplication.isNetworkAvailable()) {

            Intent signInIntent = Auth.GoogleSignInApi.getSignInIntent(googleApiClient);
            startActivityForResult(signInIntent, 9001);

        } else {

            ((BaseActivity) getActivity()).showNoInternerPopup("profile");

        }
    }

    /**
     * Prepares the Facebook button and its CallbackManager. The callback is registered only when
     * the network is up at setup time; offline, just the popup is shown.
     */
    private void setupFacebookLogin() {

        fbLoginButton = binding.btnFbLogin;
        fbLoginButton.setReadPermissions("email", "public_profile");

        callbackManager = CallbackManager.Factory.create();

        if (MyApplication.isNetworkAvailable()) {

            fbLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {

                    // After login, a Graph "me" request fetches the fields listed below. Its
                    // callback fills facebookModel and pendingUser, then passes the model to
                    // buildAccountModel, which posts the link to the backend.
                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(),

                            new GraphRequest.GraphJSONObjectCallback() {
                                @Override
                                public void onCompleted(JSONObject object, GraphResponse response) {


                                    if (object != null) {

                                        try {
                                            // A fresh pendingUser for each reply, so values from
                                            // an earlier sign-in do not carry over.
                                            pendingUser = new UserModel();
                                            userId = object.getString("id");
                                            facebookModel.userId = object.getString("id");
                                            pendingUser.fbgoogleId = facebookModel.userId;
                                            URL profile_pic = null;

                                            try {

                                                // The picture URL is built from the graph host,
                                                // pendingUser's user id and a large-size query. It
                                                // is stored on both the Facebook model and
                                                // pendingUser.
                                                profile_pic = new URL("http://graph.facebook.com/" + pendingUser.getUserId() + "/picture?type=large");
                                                Log.i("profile_pic", profile_pic + "");

                                                facebookModel.profilePic = profile_pic.toString();
                                                pendingUser.profileImage = profile_pic.toString();


                                            } catch (MalformedURLException e) {

                                                e.printStackTrace();
                                            }

                                            // Name and email are optional in the reply and are
                                            // copied only when present. facebookModel keeps its
                                            // previous values otherwise.
                                            if (object.has("name")) {
                                                pendingUser.setName(object.getString("name"));
                                                facebookModel.displayName = object.getString("name");
                                            }
                                            if (object.has("email")) {
                                                pendingUser.setEmail(object.getString("email"));
                                                facebookModel.email = object.getString("email");
                                            }

                                            pendingUser.sourceType = "facebook";
                                            pendingUser.sourceData = gson.toJson(facebookModel);

                                            // The whole facebookModel goes to the backend.
                                            // pendingUser is filled alongside but is not what gets
                                            // sent here.
                                            buildAccountModel(facebookModel);

                                        } catch (JSONException e) {
                                            ((BaseActivity) getActivity()).showToast(getString(R.string.failed));
                                        }

                                    } else {
                                        ((BaseActivity) getActivity()).showToast(getString(R.string.failed));
                                    }
                                }
                            });

                    Bundle parameters = new Bundle();
                    // Restricts the Graph reply to these four fields. Only name and email are read
                    // in the callback above.
                    parameters.putString("fields", "name,email,gender,birthday");
                    request.setParameters(parameters);
                    request.executeAsync();

                }

                @Override
                public void onCancel() {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.failed_to_add_facebook_account));

                }

                @Override
                public void onError(FacebookException error) {

                    ((BaseActivity) getActivity()).showToast(getString(R.string.failed_to_add_facebook_account));

                }
            });
        } else {

            ((BaseActivity) getActivity()).showNoInternerPopup("profile");
        }

    }

    /**
     * The cached user JSON is stored under the same key that saveUserResponse writes. The form
     * binds AppState.currentUser, while the phone number to compare against comes from the cached
     * copy.
     */
    private void loadSavedUser() {

        if (!BaseActivity.sharedPrefManager.isValueEmpty("prefs_user_data")) {
            savedUser = gson.fromJson(BaseActivity.sharedPrefManager.getString2("prefs_user_data"), UserModel.class);
            binding.setUser(AppState.currentUser);
            savedPhoneNumber = savedUser.getPhoneNumber();
            // The profile image URL is derived from AppState.currentUser by AppUtils and loaded
            // with no explicit placeholder.
            ViewUtils.loadImageWithPlaceholder(MyApplication.getInstance().getApplicationContext(),binding.ivProfileImage,AppUtils.getProfileImageUrl(AppState.currentUser),null);

        }
    }

    /**
     * Requests email, profile, an ID token and a server auth code for the given client id.
     * enableAutoManage ties the client's connection to the activity's lifecycle, and onDestroyView
     * undoes that tie.
     */
    private void setupGoogleClient() {

        GoogleSignInOptions.Builder optionsBuilder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN);
        optionsBuilder.requestEmail();
        optionsBuilder.requestProfile();
        optionsBuilder.requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.requestServerAuthCode("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", false);
        GoogleSignInOptions gso = optionsBuilder.build();

        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(getActivity());

        builder.enableAutoManage(getActivity(), this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        googleApiClient = builder.build();

    }

    /**
     * Wires every clickable view to onClick, then sets labels. The button reads "Next" for the
     * welcome flow and any unknown screen type, and "Done" only for the profile screen.
     */
    private void setupViews() {

        ViewUtils.setHeightFor16By9(context, binding.ivProfileImage);
        binding.ivEditProfile.setOnClickListener(this);
        binding.ivBackArrow.setOnClickListener(this);
        binding.ivUploadPicture.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.etDob.setOnClickListener(this);
        binding.etAddFb.setOnClickListener(this);
        binding.etAddGoogle.setOnClickListener(this);
        binding.flProfilePic.setOnClickListener(this);
        binding.tvHeader.setText(getResources().getString(R.string.edit_profile));

        if (screenType.equalsIgnoreCase("welcome_screen")) {

            binding.btnDone.setText(getResources().getString(R.string.next));

        } else if (screenType.equalsIgnoreCase("profile_screen")) {

            binding.btnDone.setText(getResources().getString(R.string.done));

        } else {

            binding.btnDone.setText(getResources().getString(R.string.next));

        }

        // The binding's rbFemale field holds the rb_male view and rbMale holds rb_female (their
        // constructor arguments are swapped), so each view gets its own label here.
        binding.rbFemale.setText(getResources().getString(R.string.male));
        binding.rbMale.setText(getResources().getString(R.string.female));

        // Maps the checked view id to the gender string that saveProfile sends. Ids other than
        // these two leave gender unchanged.
        binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                switch (checkedId) {

                    case R.id.rb_female:
                        gender = "Female";
                        break;

                    case R.id.rb_male:
                        gender = "Male";
                        break;


                }
            }
        });

    }

    /**
     * Resolves a context first, because the dialog needs one and the field can be null for a
     * fragment built with the no-argument constructor. Any exception is printed and the dialog is
     * simply not shown.
     */
    private void showDatePicker() {

        try {

            if(context==null){

                context = getContext();

            }

            if(context==null){

                context =getActivity();

            }

            datePickerDialog = new DatePickerDialog(context, dateSetListener,
                    calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH));
            // Caps the picker at now, so a future date of birth cannot be chosen.
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() );
            datePickerDialog.show();

            EventLogger.logClick(context,"DOB Clicked",getClass().getSimpleName());

        }catch (Exception e){

            e.printStackTrace();

        }


    }

    /**
     * Welcome flow: moves the preference pager to its second page (index 1). Profile flow: shows a
     * toast and returns to HomeActivity with CLEAR_TOP, which finishes the activities stacked
     * above an existing HomeActivity. Any other screen type does nothing.
     */
    private static void navigateNext() {

        if (screenType.equalsIgnoreCase("welcome_screen")) {

            MyPreferenceActivity.viewPager.setCurrentItem(1);

        } else if (screenType.equalsIgnoreCase("profile_screen")) {

            ((BaseActivity) BaseActivity.sContext).showToast("Profile updated successfully ");

            Intent intent = new Intent(BaseActivity.sContext, HomeActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            BaseActivity.sContext.startActivity(intent);

        }

    }

    /**
     * Shows the linked email for each provider, or an "add" prompt with the tag hidden when that
     * email is null. onCreateView falls back to the Facebook display name as the email, so a
     * linked Facebook account without an email still shows as linked.
     */
    private void updateAccountLabels() {

        String fbEmail = AppState.currentUser.fbModel.email;

        if (fbEmail == null) {
            binding.etAddFb.setText(getResources().getString(R.string.add_fb_account));
            binding.tvFacebookTag.setVisibility(View.GONE);
        } else {

            binding.etAddFb.setText(fbEmail);
            binding.tvFacebookTag.setText(getResources().getString(R.string.facebook_account_tag));
            binding.tvFacebookTag.setVisibility(View.VISIBLE);
        }

        String googleEmail = AppState.currentUser.googleModel.email;

        if (googleEmail == null) {

            binding.etAddGoogle.setText(getResources().getString(R.string.add_google_account));
            binding.tvGoogleTag.setVisibility(View.GONE);
        } else {

            binding.etAddGoogle.setText(googleEmail);
            binding.tvGoogleTag.setText(getResources().getString(R.string.google_account_tag));
            binding.tvGoogleTag.setVisibility(View.VISIBLE);
        }


    }

    /**
     * The DatePicker's month is zero-based like Calendar.MONTH, so it is stored as-is. For
     * example, year 1990, month 2, day 5 gives "05/Mar/1990"; the US locale keeps the month
     * abbreviation in English.
     */
    private void updateDobLabel() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        binding.etDob.setText(sdf.format(calendar.getTime()));

    }

    /**
     * Checks the fields in order and reports only the first failure. The name must have at least 2
     * characters, so "A" fails. The phone needs at least 10 characters and must pass
     * AppUtils.isValidPhoneNumber, so "98765" fails. The date must not be empty or the tap-to-add
     * placeholder, and a gender must be chosen. The click is logged whether or not validation
     * passes.
     */
    private void saveProfile() {

        name = binding.etName.getText().toString();
        phoneNumber = binding.etPhone.getText().toString();
        dateOfBirth = binding.etDob.getText().toString();

        if (!name.isEmpty() && name.length() >= 2) {
            if (!phoneNumber.isEmpty() && phoneNumber.length() >= 10 && AppUtils.isValidPhoneNumber(phoneNumber)) {
                if (!dateOfBirth.isEmpty() && !dateOfBirth.equalsIgnoreCase(getString(R.string.tap_to_add))) {

                    if (gender.equals("")) {

                        ((BaseActivity) getActivity()).showToast(getString(R.string.gender_invalid));

                    } else {

                        // The date of birth is written to AppState.currentUser before the server
                        // confirms it. The user id comes from the separate "user_model_data"
                        // preference, not from the cached user JSON.
                        AppState.currentUser.setDateOfBirth(dateOfBirth);

                        UserModel model = new UserModel();

                        model.setName(name);
                        model.setUserId(BaseActivity.sharedPrefManager.getString2("user_model_data"));
                        model.setEmail(AppState.currentUser.getEmail());
                        model.setPhoneNumber(phoneNumber);
                        model.setGender(gender);
                        model.setDateOfBirth(dateOfBirth);
                        newPhoneNumber = phoneNumber;

                        // a new or changed phone number is verified first; the update runs after verification
                        if (savedPhoneNumber.isEmpty()) {

                            // The verification screen opens asynchronously, so pendingModel is
                            // already set by the time its result comes back and onPhoneVerified
                            // reads it.
                            startAccountKitVerification();
                            pendingModel = model;


                        } else if (savedPhoneNumber.equalsIgnoreCase(newPhoneNumber)) {

                            // The comparison ignores case. An identical number skips verification
                            // and posts the update straight away.
                            updateUserProfile2(model);

                        } else {

                            startAccountKitVerification();
                            pendingModel = model;

                        }

                    }

                } else {
                    dateOfBirth = "";
                    ((BaseActivity) getActivity()).showToast(getString(R.string.dob_invalid));
                }

            } else {
                ((BaseActivity) getActivity()).showToast(getString(R.string.phone_invalid));
            }
        } else {

            ((BaseActivity) getActivity()).showToast(getString(R.string.name_invalid));

        }

        EventLogger.logClick(context,"Profile Saved Clicked",EditProfileFragment.class.getSimpleName());
    }

    /**
     * Configures Account Kit for phone login with a token response. Launching through
     * getActivity() means the activity's onActivityResult receives the result under
     * accountKitRequestCode.
     */
    private void startAccountKitVerification() {

        final Intent intent = new Intent(getActivity(), AccountKitActivity.class);
        final AccountKitConfiguration.AccountKitConfigurationBuilder configurationBuilder = new AccountKitConfiguration.AccountKitConfigurationBuilder(LoginType.PHONE,
                AccountKitActivity.ResponseType.TOKEN);

        intent.putExtra(AccountKitActivity.ACCOUNT_KIT_ACTIVITY_CONFIGURATION, configurationBuilder.build());
        getActivity().startActivityForResult(intent, accountKitRequestCode);

    }

    /**
     * Turns on every input and the upload icon and colours the Done button. onCreateView calls
     * this at once, so the screen always opens editable.
     */
    public void enableEditing() {

        binding.ivUploadPicture.setEnabled(true);
        binding.etName.setEnabled(true);
        binding.etPhone.setEnabled(true);
        binding.etDob.setEnabled(true);
        binding.rbFemale.setEnabled(true);
        binding.rbMale.setEnabled(true);
        binding.btnDone.setEnabled(true);
        binding.btnDone.setBackgroundColor(getResources().getColor(R.color.watermelon));
        binding.ivUploadPicture.setVisibility(View.VISIBLE);
        binding.etAddFb.setEnabled(true);
        binding.etAddGoogle.setEnabled(true);

    }

    /**
     * When the crop library says camera permission is needed, only the permission request (code
     * 2011) is made in this call. Otherwise the chooser opens with code 200, which
     * onActivityResult handles.
     */
    public void pickProfileImage() {

        if (CropImage.isExplicitCameraPermissionRequired(getActivity())) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        2011);
            }

            EventLogger.logClick(context,"Profile Picture Upload Clicked",EditProfileFragment.class.getSimpleName());

        } else {

            startActivityForResult(CropImage.getPickImageChooserIntent(getContext()), 200);

            EventLogger.logClick(context,"Profile Picture Upload Clicked",EditProfileFragment.class.getSimpleName());

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        // Results can arrive after a re-creation that left the context field null, and the image
        // helpers below need a context.
        if (context == null) {

            context = getActivity();

        }

        // Not an else-chain: each known request code is tested separately, and Facebook codes are
        // forwarded to the CallbackManager so that the FacebookCallback fires.
        if (requestCode == 9001) {

            handleGoogleSignIn(Auth.GoogleSignInApi.getSignInResultFromIntent(data));

        }

        if (FacebookSdk.isFacebookRequestCode(requestCode)) {

            callbackManager.onActivityResult(requestCode, resultCode, data);

        }


        // On a picked image, the crop screen opens directly unless reading the URI needs storage
        // permission. In that case the URI is kept in the field and onRequestPermissionsResult
        // opens the cropper once permission is granted.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            Uri imageUri = CropImage.getPickImageResultUri(context, data);

            if (CropImage.isReadExternalStoragePermissionsRequired(context, imageUri)) {

                this.imageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);

            } else {

                CropImage.ActivityBuilder b = CropImage.activity(imageUri);
                b.setGuidelines(CropImageView.Guidelines.ON);
                b.setCropShape(CropImageView.CropShape.RECTANGLE);
                b.setAspectRatio(16, 9);
                b.start(getContext(), this);

            }

        }

        // Handles the crop screen's result, extracted with CropImage.getActivityResult.
        if (requestCode == 203) {

            CropImage.ActivityResult result = CropImage.getActivityResult(data);

            if (resultCode == Activity.RESULT_OK) {

                imageUri = result.getUri();
                // Builds a data URI: a MIME type of "image/jpeg" gives "data:image/jpeg;base64,"
                // followed by the encoded bytes. This string is what the upload sends.
                String mimeType = AppUtils.getMimeType(imageUri, context) + ";base64,";
                String encodedImage = "data:" + mimeType + AppUtils.encodeImageToBase64(imageUri, context);

                authApi = ApiFactory.createBackendAuthApi(context);
                final String userId = BaseActivity.sharedPrefManager.getString2("user_model_data");

                if (((BaseActivity) getActivity()).isConnectingToInternet()) {

                    ((BaseActivity) getActivity()).showProgressBar(getResources().getString(R.string.uploading_picture_progress_tag));


                    authApi.uploadProfileImage(userId, encodedImage).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {


                            try {

                                // A missing body throws inside the try. The catch then hides the
                                // progress bar and shows a generic error instead of crashing.
                                if (response.body().getStatusModel().isStatus()) {

                                    ((BaseActivity) getActivity()).showToast("Profile picture uploaded successfully ");

                                    ViewUtils.loadImageWithPlaceholder(MyApplication.getInstance().getApplicationContext(),binding.ivProfileImage,response.body().getUserModel().getProfileImage(),null);

                                    // Persists the returned user, so the new image URL survives
                                    // the next loadSavedUser.
                                    saveUserResponse(response);

                                    ( (BaseActivity) getActivity()).hideProgressBar();

                                } else {
                                    ( (BaseActivity) getActivity()).hideProgressBar();

                                    ((BaseActivity) getActivity()).showToast("Failed to upload image , Please try again later ");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                                ( (BaseActivity) getActivity()).hideProgressBar();
                                (  (BaseActivity) getActivity()).showToast("Something went wrong ! Please try again later ");
                            }

                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            ( (BaseActivity) getActivity()).hideProgressBar();
                            (  (BaseActivity) getActivity()).showToast("Failed to upload image , Please try again later ");
                        }
                    });

                } else {
                    ( (BaseActivity) getActivity()).showNoInternerPopup("profile");
                }

            } else if (resultCode == 204) {
                Exception error = result.getError();
                ((BaseActivity) getActivity()).showToast("Failed to crop image , Please try again later ");
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Continues the crop flow started in onActivityResult, using the URI saved there. It does
        // so only when the storage request (201) was granted and a URI is pending.
        if (requestCode == 201 && imageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            CropImage.ActivityBuilder b = CropImage.activity(imageUri);
            b.setGuidelines(CropImageView.Guidelines.ON);
            b.setCropShape(CropImageView.CropShape.RECTANGLE);
            b.setAspectRatio(16, 9);
            b.start(getContext(), this);

        }
    }

    /**
     * Releases the auto-managed Google client before the view goes away. Without this, the next
     * setupGoogleClient call on the same activity would try to auto-manage a second client and
     * throw.
     */
    @Override
    public void onDestroyView() {

        if (googleApiClient != null && getActivity() != null) {
            googleApiClient.stopAutoManage(getActivity());
            googleApiClient.disconnect();
        }

        super.onDestroyView();
    }

    /**
     * The upload icon and the picture frame both open the picker. The Facebook and Google rows
     * start a sign-in only when that provider has no email linked yet.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.btn_done:

                saveProfile();

                break;

            case R.id.iv_edit_profile:

                enableEditing();

                break;

            case R.id.iv_uploadPicture:

                pickProfileImage();

                break;

            case R.id.fl_profile_pic:

                pickProfileImage();
                break;

            case R.id.et_add_fb:

                if (AppState.currentUser.fbModel != null &&AppState.currentUser.fbModel.email!=null) {

                  ((BaseActivity) getActivity()).showToast(getResources().getString(R.string.already_added_fb_acc));

                } else {
                    startFacebookLogin();
                }

                break;

            case R.id.et_add_google:


                if (AppState.currentUser.googleModel != null && AppState.currentUser.googleModel.email!=null) {

                    ((BaseActivity) getActivity()).showToast(getResources().getString(R.string.already_added_google_acc));


                } else {
                    startGoogleLogin();
                }


                break;

            case R.id.et_dob:
                showDatePicker();
                break;

        }

    }

    /**
     * The fields, listeners and editing state are set up even when offline. Account parsing,
     * sign-in setup and the date listener happen only when a connection is present.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (ProfileEditBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_edit_profile, container, false);

        setupViews();

        enableEditing();
        binding.rlToolbar.setVisibility(View.GONE);

        if (((BaseActivity) getActivity()).isConnectingToInternet()) {

            EventLogger.noOp(context,"activity_opened",EditProfileFragment.class.getSimpleName());

            if (!BaseActivity.sharedPrefManager.isValueEmpty("prefs_user_data")) {
                loadSavedUser();
            }

            // The provider data are JSON strings on the current user, parsed into models here so
            // that updateAccountLabels and onClick can read their emails.
            AppState.currentUser.fbModel = gson.fromJson(AppState.currentUser.getFacebook(), FacebookModel.class);

            if (AppState.currentUser.fbModel.email == null) {

                AppState.currentUser.fbModel.email = AppState.currentUser.fbModel.displayName;

            }

            AppState.currentUser.googleModel = gson.fromJson(AppState.currentUser.getGoogle(), GoogleModel.class);

            // Preloads the radio buttons from the stored gender. Any value other than "male" or
            // "female" (case ignored) leaves both unchecked.
            if (AppState.currentUser.getGender().equalsIgnoreCase("male")) {

                binding.setFemaleChecked(true);
                binding.setMaleChecked(false);

            } else if (AppState.currentUser.getGender().equalsIgnoreCase("female")) {

                binding.setFemaleChecked(false);
                binding.setMaleChecked(true);

            } else {

                binding.setFemaleChecked(false);
                binding.setMaleChecked(false);

            }

            setupFacebookLogin();
            setupGoogleClient();
            updateAccountLabels();

            // Writes the picked date into the shared calendar and refreshes the label. The picker
            // then reopens on that date.
            dateSetListener = new DatePickerDialog.OnDateSetListener() {
                @Override
                public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                    calendar.set(Calendar.YEAR, year);
                    calendar.set(Calendar.MONTH, month);
                    calendar.set(Calendar.DAY_OF_MONTH, day);
                    updateDobLabel();
                }

            };
        } else {
            ((BaseActivity) getActivity()).showNoInternerPopup("Profile");

        }

        return binding.getRoot();

    }

    /**
     * Static, so it can run from onPhoneVerified without an instance. All UI work goes through
     * BaseActivity.sContext. The progress bar is hidden before the status is checked, so it closes
     * on both success and a false status.
     */
    private static void updateUserProfile2(UserModel model) {

        Toast.makeText(BaseActivity.sContext, BaseActivity.sContext.getResources().getString(R.string.updating_profile_tag), Toast.LENGTH_SHORT).show();
        ((BaseActivity) BaseActivity.sContext).showProgressBar();

        ApiFactory.createBackendAuthApi(BaseActivity.sContext).updateUserProfile(model.getName(), model.getUserId(), model.getEmail(), model.getPhoneNumber(), model.getGender(),
                model.getDateOfBirth()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                try {

                    ((BaseActivity) BaseActivity.sContext).hideProgressBar();

                    // Only a true status saves the reply and navigates. A false status shows a
                    // toast, and an exception (for example, a missing body) is only logged.
                    if (response.body().statusModel.isStatus()) {

                        saveUserResponse(response);

                        proceedAfterUpdate();

                    } else {

                        Toast.makeText(BaseActivity.sContext, "Update User Profile API failed", Toast.LENGTH_SHORT).show();
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    Log.e("TAG", "Update User Profile API failed");
                }

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {

                Log.e("TAG", t.toString());
                ((BaseActivity) BaseActivity.sContext).hideProgressBar();
                Toast.makeText(BaseActivity.sContext, BaseActivity.sContext.getResources().getString(R.string.server_down_tag), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Called with the verified number. It replaces the number typed in the form before
     * pendingModel is sent, so the server receives the verified value.
     */
    public static void onPhoneVerified(String phone_number) {

        pendingModel.setPhoneNumber(phone_number);
        updateUserProfile2(pendingModel);
    }

    /**
     * Turns a provider model into the request sent by addAccountToUser. It keeps the current
     * user's id, phone number and date of birth, and tags the request with the source type and the
     * provider model as JSON. The Google name joins first and last name directly, so "Ann" and
     * "Lee" give "AnnLee".
     */
    private void buildAccountModel(Object object) {

        UserModel model = new UserModel();

        authApi = ApiFactory.createBackendAuthApi(getActivity());

        if (object instanceof GoogleModel) {

            GoogleModel googleModel = (GoogleModel) object;

            name = googleModel.firstName + googleModel.lastName;
            email = googleModel.email;
            phoneNumber = AppState.currentUser.getPhoneNumber();
            dateOfBirth = AppState.currentUser.getDateOfBirth();
            sourceType = "google";
            sourceData = gson.toJson(googleModel);
            userId = AppState.currentUser.getUserId();
            fbgoogleId = googleModel.userId;

            model.setName(name);
            model.setEmail(email);
            model.setPhoneNumber(phoneNumber);
            model.setDateOfBirth(dateOfBirth);
            model.setSourceType(sourceType);
            model.setSource(sourceData);
            model.setUserId(userId);
            model.fbgoogleId = fbgoogleId;


        } else if (object instanceof FacebookModel) {

            FacebookModel facebookModel = (FacebookModel) object;

            name = facebookModel.displayName;
            email = facebookModel.email;
            phoneNumber = AppState.currentUser.getPhoneNumber();
            dateOfBirth = AppState.currentUser.getDateOfBirth();
            sourceType = "facebook";
            sourceData = gson.toJson(facebookModel);
            userId = AppState.currentUser.getUserId();
            fbgoogleId = facebookModel.userId;

            model.setName(name);
            model.setEmail(email);
            model.setPhoneNumber(phoneNumber);
            model.setDateOfBirth(dateOfBirth);
            model.setSourceType(sourceType);
            model.setSource(sourceData);
            model.setUserId(userId);
            model.fbgoogleId = fbgoogleId;


        } else if (object instanceof UserModel) {

            // This branch reads from AppState.userModel and reuses whatever name, sourceData and
            // fbgoogleId the fields already hold.
            email = AppState.userModel.getEmail();
            dateOfBirth = AppState.userModel.getDateOfBirth();
            sourceType = "custom";
            userId = AppState.userModel.getUserId();
            phoneNumber = AppState.userModel.getPhoneNumber();
            gender = AppState.userModel.getGender();

            model.setName(name);
            model.setEmail(email);
            model.setPhoneNumber(phoneNumber);
            model.setDateOfBirth(dateOfBirth);
            model.setSourceType(sourceType);
            model.setSource(sourceData);
            model.setUserId(userId);
            model.fbgoogleId = fbgoogleId;


        }

        addAccountToUser(model);

    }

    /**
     * Only context and screen are kept. Setting the static screenType here changes navigation for
     * every instance.
     */
    @SuppressLint("ValidFragment")
    public EditProfileFragment(String enterBy, Context context, String screen) {

        this.context = context;
        screenType = screen;

    }

    /**
     * Posts the provider link. On success it saves the returned user and refreshes the activity,
     * so the labels are rebuilt from the updated Facebook and Google JSON.
     */
    private void addAccountToUser(UserModel model) {

        if (((BaseActivity) getActivity()).isConnectingToInternet()) {

            ((BaseActivity) getActivity()).showProgressBar(getResources().getString(R.string.add_account_progress_tag));

            authApi = ApiFactory.createBackendAuthApi(context);

            authApi.addAccountToUser(model.getName(),
                    model.getUserId(),
                    model.getSourceType(),
                    model.getEmail(),
                    model.getSource(),
                    model.fbgoogleId).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {

                    try {

                        // A missing body throws here. The catch falls back to a toast built from
                        // the stored context field.
                        if (response.body().getStatusModel().isStatus()) {

                            ((BaseActivity) getActivity()).showToast("Account added successfully ");

                            saveUserResponse(response);

                            ( (BaseActivity) getActivity()).hideProgressBar();
                            ( (BaseActivity) getActivity()).refreshActivity();

                        } else {
                            ( (BaseActivity) getActivity()).hideProgressBar();
                            ((BaseActivity) getActivity()).showToast("Adding account failed ! Please try again later");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        ( (BaseActivity) getActivity()).hideProgressBar();
                        Toast.makeText(EditProfileFragment.this.context, "Something went wrong! Please try again later", Toast.LENGTH_SHORT).show();
                    }

                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    ( (BaseActivity) getActivity()).hideProgressBar();
                    ((BaseActivity) getActivity()).showToast("Adding account failed ! Please try again later");
                }
            });

        } else {

            ((BaseActivity) getActivity()).showNoInternerPopup("profile");

        }

    }

    /**
     * Copies nine fields from the reply into a new UserModel. That model becomes
     * AppState.currentUser and is cached as JSON under the same key loadSavedUser reads, so the
     * screen and later launches see the server's version.
     */
    public static void saveUserResponse(Response<User> response) {

        UserModel user = new UserModel();

        user.setUserId(response.body().getUserModel().getUserId());
        user.setName(response.body().getUserModel().getName());
        user.setPhoneNumber(response.body().getUserModel().getPhoneNumber());
        user.setEmail(response.body().getUserModel().getEmail());
        user.setDateOfBirth(response.body().getUserModel().getDateOfBirth());
        user.setGender(response.body().getUserModel().getGender());
        user.setGoogle(response.body().getUserModel().getGoogle());
        user.setFacebook(response.body().getUserModel().getFacebook());
        user.setProfileImage(response.body().getUserModel().profileImage);

        AppState.currentUser = user;
        Gson gson = new Gson();
        String json = gson.toJson(user);
        BaseActivity.sharedPrefManager.putEncodedString("prefs_user_data", json, false);

    }

    /**
     * Fills googleModel from the account, keeping earlier field values for any null part, then
     * sends it through buildAccountModel. A failed result only shows a toast; a null account does
     * nothing.
     */
    private void handleGoogleSignIn(GoogleSignInResult result) {

        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            pendingUser = new UserModel();

            if (acct != null) {

                if (acct.getDisplayName() != null) {

                    displayName = acct.getDisplayName();
                }
                if (acct.getPhotoUrl() != null) {

                    profilePic = acct.getPhotoUrl().toString();
                }
                if (acct.getEmail() != null) {
                    email = acct.getEmail();
                }
                if (acct.getId() != null) {

                    userId = acct.getId();
                    pendingUser.fbgoogleId = userId;

                }
                if (acct.getGivenName() != null) {

                    name = acct.getGivenName();

                }
                googleModel.displayName = displayName;
                googleModel.email = email;
                googleModel.firstName = name;
                // The family name is copied without a null check, so it can be null in the JSON
                // sent to the server.
                googleModel.lastName = acct.getFamilyName();
                googleModel.userId = userId;
                googleModel.profilePic = profilePic;


                pendingUser.sourceType = "google";
                pendingUser.sourceData = gson.toJson(googleModel);

                buildAccountModel(googleModel);

            }
        } else {
            ((BaseActivity) getActivity()).showToast(getString(R.string.failed_to_add_google_account));

        }
    }
}
