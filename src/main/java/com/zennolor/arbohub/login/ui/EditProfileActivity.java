/*
 * Shows the signed-in user's profile read-only until the edit icon unlocks the form, then saves
 * name, phone, date of birth and gender to the backend. It also uploads a cropped 16:9 picture as
 * a base64 data URI, and links a Facebook or Google account through each SDK's login flow. Every
 * successful backend call goes through storeUserResponse, which replaces AppState.currentUser and
 * rewrites the cached JSON under "prefs_user_data", the key that onCreate and loadUserData read.
 * onCreate must parse the Facebook and Google models and build the login clients before
 * updateAccountLabels, onClick or onActivityResult use them. Activity results and permission
 * results come back by request code and resume the matching flow.
 */
package com.zennolor.arbohub.login.ui;

import android.Manifest;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.RadioGroup;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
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
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;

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

public class EditProfileActivity extends BaseActivity implements GoogleApiClient.OnConnectionFailedListener,
        View.OnClickListener {

    /**
     * Generated binding for the profile layout. It is null until setContentView in onCreate, so
     * setupViews and disableForm must run after that call.
     */
    ProfileEditBinding binding;
    DatePickerDialog.OnDateSetListener dateSetListener;
    Gson gson = new Gson();
    /**
     * Seeds the date picker and is the value updateDobField formats. It starts at today and keeps
     * the last picked date, so the picker reopens on that date.
     */
    Calendar calendar = Calendar.getInstance();
    /**
     * Created in setupFacebookLogin and fed Facebook results from onActivityResult. It stays null
     * when onCreate takes the offline branch.
     */
    private CallbackManager callbackManager;
    private LoginButton loginButton;
    private FacebookModel fbModel = new FacebookModel();
    private GoogleModel googleModel = new GoogleModel();
    private GoogleApiClient googleApiClient;
    private UserModel userModel;
    /**
     * Shared scratch values. handleSignInResult fills them, addSocialAccount overwrites and reads
     * them, and saveProfile reuses name, phone and dateOfBirth. gender is set only by the radio
     * listener and must be non-empty before saveProfile sends anything.
     */
    private String displayName = "", profilePicUrl = "", email = "", phone = "", name = "", userId = "", sourceType = "",
            source = "", fbgoogleId = "", gender = "", dateOfBirth = "";
    /**
     * Holds the picked image while the storage permission request is pending, so
     * onRequestPermissionsResult can resume cropping. After a crop it is replaced by the cropped
     * image's URI.
     */
    private Uri imageUri;
    private AuthAPI authApi;

    private DatePickerDialog datePickerDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            // Keeps the keyboard hidden on entry, since the form opens read-only.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

            binding = DataBindingUtil.setContentView(this, R.layout.fragment_edit_profile);
            setupViews();
            // The form starts read-only. Only the edit icon's click calls enableForm.
            disableForm();
            // Offline, everything below is skipped. dateSetListener, callbackManager,
            // googleApiClient and the parsed Facebook and Google models then stay unset.
            if (isConnectingToInternet()) {
                //Log Event
                EventLogger.noOp(this, "activity_opened", getClass().getSimpleName());
                if (!sharedPrefManager.isValueEmpty("prefs_user_data")) {
                    //Bind cached user data
                    loadUserData();
                }
                //Check if facebook or email information to be used
                AppState.currentUser.fbModel = gson.fromJson(AppState.currentUser.getFacebook(), FacebookModel.class);
                // The user's Facebook and Google JSON strings were parsed into models just above,
                // and updateAccountLabels and onClick read their email. A missing Facebook email
                // falls back to the display name, so an account with only a name still counts as
                // linked.
                if (AppState.currentUser.fbModel.email == null)
                    AppState.currentUser.fbModel.email = AppState.currentUser.fbModel.displayName;
                AppState.currentUser.googleModel = gson.fromJson(AppState.currentUser.getGoogle(), GoogleModel.class);

                //Update UI for viewing profile
                //Check Gender and select option
                if (AppState.currentUser.getGender().equalsIgnoreCase("male")) {
                    // Because the labels are crossed, a stored "male" checks the female-named
                    // button, which shows the male label, and the reverse for "female". Any other
                    // value, including empty, leaves both unchecked.
                    binding.setFemaleChecked(true);
                    binding.setMaleChecked(false);
                } else if (AppState.currentUser.getGender().equalsIgnoreCase("female")) {
                    binding.setFemaleChecked(false);
                    binding.setMaleChecked(true);
                } else {
                    binding.setFemaleChecked(false);
                    binding.setMaleChecked(false);
                }
                // Both login clients are built before the labels are drawn. The labels rely on the
                // models parsed above.
                setupFacebookLogin();
                setupGoogleSignIn();
                updateAccountLabels();
                //Adding datepicker
                dateSetListener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months are zero-based like Calendar.MONTH, so the values pass
                        // straight through. For example, 1990, 4, 7 is later shown as 07/May/1990.
                        calendar.set(Calendar.YEAR, year);
                        calendar.set(Calendar.MONTH, monthOfYear);
                        calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        updateDobField();
                    }
                };
            } else {
                // The offline popup receives a tag naming the screen; the same popup is used by
                // the other offline branches below.
                showNoInternerPopup("Profile");
            }
        } catch (Exception e) {
            // Any exception during setup is only printed, which leaves the screen partly set up.
            e.printStackTrace();
        }
    }

    private void showDatePicker() {
        // A new dialog is built on every tap and opens at the shared calendar's date.
        datePickerDialog = new DatePickerDialog(this,
                dateSetListener, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        // Capping the picker at the current time blocks future birth dates.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
        //Log Event
        EventLogger.logClick(this, "DOB Clicked", EditProfileActivity.class.getSimpleName());
    }

    /**
     * Runs after a successful profile update. CLEAR_TOP brings an existing HomeActivity forward
     * and removes the activities above it, and finish drops this screen as well.
     */
    private void openHomeScreen() {
        Intent homeActivity = new Intent(this, HomeActivity.class);
        homeActivity.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(homeActivity);
        finish();
    }

    private void setupGoogleSignIn() {
        // Email and profile are requested so handleSignInResult can read them from the returned
        // account.
        GoogleSignInOptions gso = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail()
                .requestProfile()
                .requestIdToken("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com")
                .requestServerAuthCode("YOUR_WEB_CLIENT_ID.apps.googleusercontent.com", false)
                .build();
        GoogleApiClient.Builder builder = new GoogleApiClient.Builder(this);
        // enableAutoManage ties the client's connection to this activity's lifecycle and reports
        // connection failures to onConnectionFailed.
        builder.enableAutoManage(this, this);
        builder.addApi(Auth.GOOGLE_SIGN_IN_API, gso);
        this.googleApiClient = builder.build();
    }

    /**
     * Each row shows either an "add account" prompt with its tag hidden, or the linked email with
     * its tag shown. The choice depends only on whether the model's email is null.
     */
    private void updateAccountLabels() {
        //Update facebook
        String fbEmail = AppState.currentUser.fbModel.email;
        if (fbEmail == null) {
            binding.etAddFb.setText(getResources().getString(R.string.add_fb_account));
            binding.tvFacebookTag.setVisibility(View.GONE);
        } else {
            binding.etAddFb.setText(fbEmail);
            binding.tvFacebookTag.setText(getResources().getString(R.string.facebook_account_tag));
            binding.tvFacebookTag.setVisibility(View.VISIBLE);
        }
        //Update google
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

    private void updateDobField() {
        String myFormat = "dd/MMM/yyyy";
        // Locale.US keeps the month abbreviation in English whatever the device language. The
        // resulting text, such as 07/May/1990, is exactly what saveProfile sends as dateOfBirth.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        binding.etDob.setText(sdf.format(calendar.getTime()));
    }

    private void setupFacebookLogin() {
        // A LoginButton built in code, asking for email and public_profile. triggerFacebookLogin
        // clicks the layout's own button instead.
        this.loginButton = new LoginButton(this);
        this.loginButton.setReadPermissions("email", "public_profile");
        this.callbackManager = CallbackManager.Factory.create();
        // The Facebook callback is registered only if the network is up at setup time. Otherwise
        // the offline popup is shown and no callback exists.
        if (MyApplication.isNetworkAvailable()) {
            this.loginButton.registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
                @Override
                public void onSuccess(LoginResult loginResult) {
                    // The login result itself is not read. A Graph "me" request is made with the
                    // current access token, and its JSON reply fills the Facebook model.
                    GraphRequest request = GraphRequest.newMeRequest(AccessToken.getCurrentAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                        @Override
                        public void onCompleted(JSONObject object, GraphResponse response) {
                            if (object != null) {
                                try {
                                    userModel = new UserModel();
                                    // A reply without an id throws JSONException here. The rest of
                                    // the block is skipped, the failure toast shows, and nothing
                                    // is linked.
                                    userId = object.getString("id");
                                    fbModel.userId = object.getString("id");
                                    userModel.fbgoogleId = fbModel.userId;
                                    try {
                                        // The picture address is built from the Facebook id alone,
                                        // asking for the large size. No token is added.
                                        URL profilePicUrl = new URL("http://graph.facebook.com/" + fbModel.userId + "/picture?type=large");
                                        Log.i("profile_pic", profilePicUrl + "");
                                        fbModel.profilePic = profilePicUrl.toString();
                                        userModel.profileImage = profilePicUrl.toString();
                                    } catch (MalformedURLException e) {
                                        e.printStackTrace();
                                    }
                                    // Name and email are optional in the reply. Facebook omits
                                    // email when it was not granted, and fbModel.email then keeps
                                    // its earlier value.
                                    if (object.has("name")) {
                                        userModel.setName(object.getString("name"));
                                        fbModel.displayName = object.getString("name");
                                    }
                                    if (object.has("email")) {
                                        userModel.setEmail(object.getString("email"));
                                        fbModel.email = object.getString("email");
                                    }
                                    userModel.sourceType = "facebook";
                                    // This request model on the field is filled, but
                                    // addSocialAccount builds its own request from fbModel.
                                    userModel.sourceData = gson.toJson(fbModel);
                                    //Link the account
                                    addSocialAccount(fbModel);
                                } catch (JSONException e) {
                                    showToast(getString(R.string.failed));
                                }
                            } else {
                                showToast(getString(R.string.failed));
                            }
                        }
                    });
                    Bundle parameters = new Bundle();
                    // Asks Graph for name, email, gender and birthday. Only name and email are
                    // read.
                    parameters.putString("fields", "name,email,gender,birthday");
                    request.setParameters(parameters);
                    // Runs asynchronously, so the linking above happens later in onCompleted.
                    request.executeAsync();
                }

                @Override
                public void onCancel() {
                    showToast(getString(R.string.failed_to_add_facebook_account));
                }

                @Override
                public void onError(FacebookException exception) {
                    showToast(getString(R.string.failed_to_add_facebook_account));
                }
            });
        } else {
            showNoInternerPopup("profile");
        }
    }

    /**
     * Binds AppState.currentUser, not the parsed cached copy, and loads the picture from the URL
     * that AppUtils derives from that user.
     */
    private void loadUserData() {
        if (!sharedPrefManager.isValueEmpty("prefs_user_data")) {
            UserModel cachedUserModel = gson.fromJson(sharedPrefManager.getString2("prefs_user_data"), UserModel.class);
            //Update UI for viewing profile
            binding.setUser(AppState.currentUser);
            ViewUtils.loadImageWithPlaceholder(this, binding.ivProfileImage,
                    AppUtils.getProfileImageUrl(AppState.currentUser), null);
        }
    }

    private void setupViews() {
        // Sizes the picture view to 16:9, the same ratio the crop step enforces.
        ViewUtils.setHeightFor16By9(this, binding.ivProfileImage);
        // Every listener points at onClick, so all taps route through its single switch on view
        // id.
        binding.ivEditProfile.setOnClickListener(this);
        binding.ivBackArrow.setOnClickListener(this);
        binding.ivUploadPicture.setOnClickListener(this);
        binding.btnDone.setOnClickListener(this);
        binding.etDob.setOnClickListener(this);
        binding.etAddFb.setOnClickListener(this);
        binding.etAddGoogle.setOnClickListener(this);
        binding.flProfilePic.setOnClickListener(this);
        //Update dynamic strings
        binding.tvHeader.setText(getResources().getString(R.string.edit_profile));
        binding.btnDone.setText(getResources().getString(R.string.done));
        //Gender labels are set crosswise to the button names
        binding.rbFemale.setText(getResources().getString(R.string.male));
        binding.rbMale.setText(getResources().getString(R.string.female));
        binding.rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int id) {
                switch (id) {
                    case R.id.rb_male:
                        gender = "Male";
                        break;
                    case R.id.rb_female:
                        gender = "Female";
                        break;
                }
            }
        });
    }

    private void saveProfile() {
        // Checks run in order and only the first failure is toasted. For example, name "Jo"
        // passes, while phone "98765" fails the length test before isValidPhoneNumber is called.
        name = binding.etName.getText().toString();
        phone = binding.etPhone.getText().toString();
        dateOfBirth = binding.etDob.getText().toString();
        if (name.isEmpty() || name.length() < 2) {
            showToast(getString(R.string.name_invalid));
        } else if (phone.isEmpty() || (phone.length() < 10) || !AppUtils.isValidPhoneNumber(phone)) {
            showToast(getString(R.string.phone_invalid));
        } else if (dateOfBirth.isEmpty() || dateOfBirth.equalsIgnoreCase(getString(R.string.tap_to_add))) {
            // The "tap to add" placeholder counts as an empty date.
            dateOfBirth = "";
            showToast(getString(R.string.dob_invalid));
        } else if (gender.equals("")) {
            showToast(getString(R.string.gender_invalid));
        } else {
            // The date is written to AppState before the request is sent, so it remains even if
            // the update fails.
            AppState.currentUser.setDateOfBirth(dateOfBirth);
            //Update user model and call API
            UserModel editProfileRequest = new UserModel();
            editProfileRequest.setName(name);
            // The user id comes from the "user_model_data" preference, not from currentUser. Email
            // is not editable here and is taken from currentUser.
            editProfileRequest.setUserId(sharedPrefManager.getString2("user_model_data"));
            editProfileRequest.setEmail(AppState.currentUser.getEmail());
            editProfileRequest.setPhoneNumber(phone);
            editProfileRequest.setGender(gender);
            editProfileRequest.setDateOfBirth(dateOfBirth);
            updateProfile(editProfileRequest);
        }
        //Log event
        EventLogger.logClick(this, "Profile Saved Clicked", EditProfileActivity.class.getSimpleName());
    }

    /**
     * Read-only state: inputs and link rows are disabled, the upload icon is hidden, and the save
     * button is greyed out.
     */
    public void disableForm() {
        binding.ivUploadPicture.setEnabled(false);
        binding.etName.setEnabled(false);
        binding.etPhone.setEnabled(false);
        binding.etDob.setEnabled(false);
        binding.rbFemale.setEnabled(false);
        binding.rbMale.setEnabled(false);
        binding.btnDone.setEnabled(false);
        binding.ivUploadPicture.setVisibility(View.GONE);
        binding.etAddFb.setEnabled(false);
        binding.etAddGoogle.setEnabled(false);

        //Update colors
        binding.btnDone.setBackgroundColor(getResources().getColor(R.color.greyish));
    }

    /**
     * Mirror of disableForm. The watermelon colour marks the save button as active.
     */
    public void enableForm() {
        binding.ivUploadPicture.setEnabled(true);
        binding.etName.setEnabled(true);
        binding.etPhone.setEnabled(true);
        binding.etDob.setEnabled(true);
        binding.rbFemale.setEnabled(true);
        binding.rbMale.setEnabled(true);
        binding.btnDone.setEnabled(true);

        //Update colors
        binding.btnDone.setBackgroundColor(getResources().getColor(R.color.watermelon));
        binding.ivUploadPicture.setVisibility(View.VISIBLE);
        binding.etAddFb.setEnabled(true);
        binding.etAddGoogle.setEnabled(true);
    }

    public void pickProfilePicture() {
        // When the crop library says camera permission is needed, the permission is requested
        // (only on Marshmallow and later) and the picker does not open. onRequestPermissionsResult
        // reacts only to code 201, so nothing resumes from this request.
        if (CropImage.isExplicitCameraPermissionRequired(this)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                requestPermissions(new String[]{Manifest.permission.CAMERA}, 2011);
            }
            //Log event
            EventLogger.logClick(this, "Profile Picture Upload Clicked", EditProfileActivity.class.getSimpleName());

        } else {
            CropImage.startPickImageActivity(this);
            //Log event
            EventLogger.logClick(this, "Profile Picture Upload Clicked", EditProfileActivity.class.getSimpleName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        // Google Sign In
        if (requestCode == 9001) {
            GoogleSignInResult result = Auth.GoogleSignInApi.getSignInResultFromIntent(data);
            handleSignInResult(result);
        }
        // Facebook results are forwarded so the callback registered in setupFacebookLogin can run.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            this.callbackManager.onActivityResult(requestCode, resultCode, data);
        }

        //Profile image update
        if (requestCode == 200 && resultCode == RESULT_OK) {
            Uri imageUri = CropImage.getPickImageResultUri(this, data);
            if (CropImage.isReadExternalStoragePermissionsRequired(this, imageUri)) {
                this.imageUri = imageUri;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);
            } else {
                // The 16:9 ratio matches the height setupViews gives the picture view.
                CropImage.activity(imageUri)
                        .setGuidelines(CropImageView.Guidelines.ON)
                        .setCropShape(CropImageView.CropShape.RECTANGLE)
                        .setAspectRatio(16, 9)
                        .start(this);
            }
        }
        if (requestCode == 203) {
            // The crop screen's result is read with getActivityResult. Only RESULT_OK leads to an
            // upload.
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                imageUri = result.getUri();

                //Cropped URI
                String mediaType = "data:" + AppUtils.getMimeType(imageUri, this) + ";base64,";
                // Builds a data URI. A MIME type of image/jpeg gives "data:image/jpeg;base64,"
                // followed by the encoded bytes, and the whole string is sent.
                String imageBase64String = mediaType + AppUtils.encodeImageToBase64(imageUri, this);
                //Make API call to upload image
                authApi = ApiFactory.createBackendAuthApi(this);
                String currentUserId = sharedPrefManager.getString2("user_model_data");
                if (isConnectingToInternet()) {
                    showProgressBar(getResources().getString(R.string.uploading_picture_progress_tag));
                    authApi.uploadProfileImage(currentUserId, imageBase64String).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {
                            try {
                                // A null body or status throws inside the try and lands in the
                                // catch, which shows the generic toast. The progress bar is hidden
                                // on every path.
                                if (response.body().getStatusModel().isStatus()) {
                                    showToast("Profile picture uploaded successfully ");
                                    ViewUtils.loadImageWithPlaceholder(EditProfileActivity.this,
                                            binding.ivProfileImage, response.body().getUserModel().getProfileImage(),
                                            null);
                                    // Caches the updated user so later screens see the new
                                    // picture.
                                    storeUserResponse(response);
                                    hideProgressBar();
                                } else {
                                    hideProgressBar();
                                    showToast("Failed to upload image , Please try again later ");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                hideProgressBar();
                                showToast("Something went wrong ! Please try again later ");
                            }
                        }

                        @Override
                        public void onFailure(Call<User> call, Throwable t) {
                            hideProgressBar();
                            showToast("Failed to upload image , Please try again later ");
                        }
                    });
                } else {
                    showNoInternerPopup("profile");
                }
            } else if (resultCode == 204) {
                Exception error = result.getError();
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Cropping resumes only for code 201, when a URI is stashed and the first result is a
        // grant. A denial does nothing.
        if (requestCode == 201 && imageUri != null && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            CropImage.activity(imageUri)
                    .setGuidelines(CropImageView.Guidelines.ON)
                    .setCropShape(CropImageView.CropShape.RECTANGLE)
                    .setAspectRatio(16, 9)
                    .start(this);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fl_profile_pic:
                pickProfilePicture();
                break;
            case R.id.iv_edit_profile:
                enableForm();
                break;
            case R.id.btn_done:
                saveProfile();
                break;
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.iv_uploadPicture:
                pickProfilePicture();
                break;
            case R.id.et_dob:
                showDatePicker();
                break;
            case R.id.et_add_fb:
                // Linking starts only while the model has no email. Because onCreate copies the
                // display name into a missing email, a name-only Facebook account counts as
                // already added.
                if (AppState.currentUser.fbModel.email == null)
                    triggerFacebookLogin();
                else {
                    showToast(getResources().getString(R.string.already_added_fb_acc));
                }
                break;
            case R.id.et_add_google:
                if (AppState.currentUser.googleModel.email == null)
                    startGoogleLogin();
                else {
                    showToast(getResources().getString(R.string.already_added_google_acc));
                }
                break;
        }
    }

    /**
     * Logging out first clears any earlier Facebook session, so the button starts a fresh login.
     */
    private void triggerFacebookLogin() {
        if (isConnectingToInternet()) {
            LoginManager.getInstance().logOut();
            this.binding.btnFbLogin.performClick();
        } else {
            showNoInternerPopup("profile_facebook_call");
        }
    }

    private void updateProfile(UserModel user) {
        if (isConnectingToInternet()) {
            showProgressBar(getResources().getString(R.string.updating_profile_tag));
            authApi = ApiFactory.createBackendAuthApi(this);
            // Sends six fields taken from the request model that saveProfile built.
            authApi.updateUserProfile(user.getName(), user.getUserId(),
                    user.getEmail(), user.getPhoneNumber(), user.getGender(), user.getDateOfBirth()
            ).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        // On success the response is cached before openHomeScreen finishes this
                        // activity.
                        if (response.body().getStatusModel().isStatus()) {
                            showToast("Profile updated successfully ");
                            storeUserResponse(response);
                            openHomeScreen();
                            hideProgressBar();
                        } else {
                            hideProgressBar();
                            showToast("Something went wrong !Please try again later");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressBar();
                        showToast("Something went wrong !Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    hideProgressBar();
                    showToast("Something went wrong !Please try again later");
                }
            });
        } else {
            showNoInternerPopup("profile_update_call");
        }
    }

    /**
     * Fills the shared fields according to the model's runtime type, copies them into a new
     * request model and hands it to addAccount. Phone and date of birth come from the current
     * user.
     */
    private void addSocialAccount(Object accountModel) {
        UserModel userModel = new UserModel();
        authApi = ApiFactory.createBackendAuthApi(this);
        if (accountModel instanceof GoogleModel) {

            GoogleModel googleSource = (GoogleModel) accountModel;
            // First and last name are joined with no separator, so "Ann" and "Lee" become
            // "AnnLee".
            name = googleSource.firstName + googleSource.lastName;
            email = googleSource.email;
            phone = AppState.currentUser.getPhoneNumber();
            dateOfBirth = AppState.currentUser.getDateOfBirth();
            sourceType = "google";
            source = gson.toJson(googleSource);
            userId = AppState.currentUser.getUserId();
            fbgoogleId = googleSource.userId;

            userModel.setName(name);
            userModel.setEmail(email);
            userModel.setPhoneNumber(phone);
            userModel.setDateOfBirth(dateOfBirth);
            userModel.setSourceType(sourceType);
            userModel.setSource(source);
            userModel.setUserId(userId);
            userModel.fbgoogleId = fbgoogleId;

        } else if (accountModel instanceof FacebookModel) {

            FacebookModel facebookSource = (FacebookModel) accountModel;
            name = facebookSource.displayName;
            email = facebookSource.email;
            phone = AppState.currentUser.getPhoneNumber();
            dateOfBirth = AppState.currentUser.getDateOfBirth();
            sourceType = "facebook";
            source = gson.toJson(facebookSource);
            userId = AppState.currentUser.getUserId();
            fbgoogleId = facebookSource.userId;

            userModel.setName(name);
            userModel.setEmail(email);
            userModel.setPhoneNumber(phone);
            userModel.setDateOfBirth(dateOfBirth);
            userModel.setSourceType(sourceType);
            userModel.setSource(source);
            userModel.setUserId(userId);
            userModel.fbgoogleId = fbgoogleId;

        } else if (accountModel instanceof UserModel) {
            //User model details
            email = AppState.userModel.getEmail();
            // This branch reads AppState.userModel. Name, source and fbgoogleId keep whatever
            // earlier calls left in the shared fields.
            dateOfBirth = AppState.userModel.getDateOfBirth();
            sourceType = "custom";
            userId = AppState.userModel.getUserId();
            phone = AppState.userModel.getPhoneNumber();
            gender = AppState.userModel.getGender();

            userModel.setName(name);
            userModel.setEmail(email);
            userModel.setPhoneNumber(phone);
            userModel.setDateOfBirth(dateOfBirth);
            userModel.setSourceType(sourceType);
            userModel.setSource(source);
            userModel.setUserId(userId);
            userModel.fbgoogleId = fbgoogleId;

        }
        // Any other argument type reaches here with an empty request model.
        addAccount(userModel);
    }

    /**
     * Sends only name, user id, source type, email, source and fbgoogleId; phone and date of birth
     * set by the caller are not sent. On success the response is cached and then refreshActivity
     * is called.
     */
    private void addAccount(UserModel user) {
        if (isConnectingToInternet()) {
            showProgressBar(getResources().getString(R.string.add_account_progress_tag));
            authApi = ApiFactory.createBackendAuthApi(this);
            authApi.addAccountToUser(user.getName(), user.getUserId(),
                    user.getSourceType(), user.getEmail(), user.getSource(), user.fbgoogleId
            ).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {
                    try {
                        if (response.body().getStatusModel().isStatus()) {
                            showToast("Account added successfully ");
                            storeUserResponse(response);
                            hideProgressBar();
                            refreshActivity();
                        } else {
                            hideProgressBar();
                            showToast("Adding account failed ! Please try again later");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgressBar();
                        showToast("Something went wrong! Please try again later");
                    }
                }

                @Override
                public void onFailure(Call<User> call, Throwable t) {
                    hideProgressBar();
                    showToast("Adding account failed ! Please try again later");
                }
            });
        } else {
            showNoInternerPopup("profile");
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {

    }

    @Override
    public void retryNetwork(String retryFor) {

    }

    /**
     * Builds a fresh UserModel from selected response fields and makes it the current user. The
     * parsed Facebook and Google model objects are not carried over. It is only called after the
     * status check inside a try, so a null body falls to the caller's catch.
     */
    public void storeUserResponse(Response<User> userResponse) {
        UserModel userModel = new UserModel();
        userModel.setUserId(userResponse.body().getUserModel().getUserId());
        userModel.setName(userResponse.body().getUserModel().getName());
        userModel.setPhoneNumber(userResponse.body().getUserModel().getPhoneNumber());
        userModel.setEmail(userResponse.body().getUserModel().getEmail());
        userModel.setDateOfBirth(userResponse.body().getUserModel().getDateOfBirth());
        userModel.setGender(userResponse.body().getUserModel().getGender());
        userModel.setGoogle(userResponse.body().getUserModel().getGoogle());
        userModel.setFacebook(userResponse.body().getUserModel().getFacebook());
        userModel.setProfileImage(userResponse.body().getUserModel().profileImage);
        //Update state
        AppState.currentUser = userModel;
        Gson gson = new Gson();
        String userSerializedModel = gson.toJson(userModel);
        // Written under "prefs_user_data", the key onCreate and loadUserData check before binding
        // cached data.
        sharedPrefManager.putEncodedString("prefs_user_data", userSerializedModel, false);
    }

    /**
     * Each account value is copied only when it is non-null; otherwise the field keeps its earlier
     * value, which is "" at first or left by a previous sign-in. A null account returns silently
     * with no toast.
     */
    private void handleSignInResult(GoogleSignInResult result) {
        if (result.isSuccess()) {
            GoogleSignInAccount acct = result.getSignInAccount();
            this.userModel = new UserModel();
            if (acct != null) {
                if (acct.getDisplayName() != null) {
                    displayName = acct.getDisplayName();
                }
                if (acct.getPhotoUrl() != null)
                    profilePicUrl = acct.getPhotoUrl().toString();
                if (acct.getEmail() != null)
                    this.email = acct.getEmail();
                if (acct.getId() != null) {
                    userId = acct.getId();
                    this.userModel.fbgoogleId = this.userId;
                }
                if (acct.getGivenName() != null)
                    name = acct.getGivenName();

                Log.e("EditProfile", "Name: " + this.displayName + ", email: " + this.email + ", Image: " + this.profilePicUrl);

                //Save google data model for data response
                googleModel.displayName = displayName;
                googleModel.email = email;
                googleModel.firstName = name;
                // The family name is copied without a null check, unlike the fields above.
                googleModel.lastName = acct.getFamilyName();
                googleModel.userId = userId;
                googleModel.profilePic = profilePicUrl;
                //Update User model
                this.userModel.sourceType = "google";
                this.userModel.sourceData = this.gson.toJson(this.googleModel);
                //Link the Google account
                addSocialAccount(googleModel);
            }
            // A successful result returns here, so the failure toast shows only when isSuccess is
            // false.
            return;
        }
        showToast(getString(R.string.failed_to_add_google_account));
    }

    private void startGoogleLogin() {
        if (MyApplication.isNetworkAvailable()) {
            // Uses the client built in setupGoogleSignIn. onActivityResult matches the 9001 code
            // when the result comes back.
            startActivityForResult(Auth.GoogleSignInApi.getSignInIntent(this.googleApiClient), 9001);
        } else {
            showNoInternerPopup("profile");
        }
    }
}
