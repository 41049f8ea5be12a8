package com.zennolor.arbohub.login.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.k;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.facebook.FacebookSdk;
import com.facebook.accountkit.ui.AccountKitActivity;
import com.facebook.accountkit.ui.d0;
import com.facebook.f0.m;
import com.facebook.f0.o;
import com.facebook.i;
import com.facebook.login.widget.LoginButton;
import com.facebook.q;
import com.facebook.t;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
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
import com.theartofdev.edmodo.cropper.d_2;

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

public class EditProfileFragment extends k implements View.OnClickListener, com.google.android.gms.common.api.f.c_2 {

    public static int accountKitRequestCode = 99;
    private static String screenType = "";
    private static UserModel pendingModel = new UserModel();
    ProfileEditBinding binding;
    c.b.c.f gson = new c.b.c.f();
    Calendar calendar = Calendar.getInstance();
    Context context;
    DatePickerDialog.OnDateSetListener dateSetListener;
    private AuthAPI authApi;
    private Uri imageUri;
    private DatePickerDialog datePickerDialog;
    private UserModel savedUser;
    private FacebookModel facebookModel = new FacebookModel();
    private GoogleModel googleModel = new GoogleModel();
    private LoginButton fbLoginButton;
    private com.facebook.f callbackManager;
    private com.google.android.gms.common.api.f googleApiClient;
    private String displayName = "";
    private String profilePic = "";
    private String email = "";
    private String phoneNumber = "";
    private String name = "";
    private String userId = "";
    private String sourceType = "";
    private String sourceData = "";
    private String fbgoogleId = "";
    private String gender = "";
    private String dateOfBirth = "";
    private String savedPhoneNumber = "";
    private String newPhoneNumber = "";
    private UserModel pendingUser;

    public EditProfileFragment() {
    }

    static void proceedAfterUpdate() {

        navigateNext();

    }

    @Override
    public void a(com.google.android.gms.common.b_2 connectionResult) {

    }

    private void startFacebookLogin() {

        if (((BaseActivity) getActivity()).isConnectingToInternet()) {

            m.b().a();
            fbLoginButton.performClick();

        } else {
            ((BaseActivity) getActivity()).showNoInternerPopup("profile_facebook_call");
        }
    }

    private void startGoogleLogin() {

        if (MyApplication.isNetworkAvailable()) {

            Intent signInIntent = com.google.android.gms.auth.api.a_2.f.a(googleApiClient);
            startActivityForResult(signInIntent, 9001);

        } else {

            ((BaseActivity) getActivity()).showNoInternerPopup("profile");

        }
    }

    private void setupFacebookLogin() {

        fbLoginButton = binding.btnFbLogin;
        fbLoginButton.setReadPermissions("email", "public_profile");

        callbackManager = com.facebook.f.a_2.a();

        if (MyApplication.isNetworkAvailable()) {

            fbLoginButton.a(callbackManager, new i<o>() {
                @Override
                public void a(o loginResult) {

                    q request = q.a(com.facebook.a_2.s(),

                            new q.g() {
                                @Override
                                public void a(JSONObject object, t response) {


                                    if (object != null) {

                                        try {
                                            pendingUser = new UserModel();
                                            userId = object.getString("id");
                                            facebookModel.userId = object.getString("id");
                                            pendingUser.fbgoogleId = facebookModel.userId;
                                            URL profile_pic = null;

                                            try {

                                                profile_pic = new URL("http://graph.facebook.com/" + pendingUser.getUserId() + "/picture?type=large");
                                                Log.i("profile_pic", profile_pic + "");

                                                facebookModel.profilePic = profile_pic.toString();
                                                pendingUser.profileImage = profile_pic.toString();


                                            } catch (MalformedURLException e) {

                                                e.printStackTrace();
                                            }

                                            if (object.has("name")) {
                                                pendingUser.setName(object.getString("name"));
                                                facebookModel.displayName = object.getString("name");
                                            }
                                            if (object.has("email")) {
                                                pendingUser.setEmail(object.getString("email"));
                                                facebookModel.email = object.getString("email");
                                            }

                                            pendingUser.sourceType = "facebook";
                                            pendingUser.sourceData = gson.a(facebookModel);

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
                    parameters.putString("fields", "name,email,gender,birthday");
                    request.a(parameters);
                    request.b();

                }

                @Override
                public void a() {
                    ((BaseActivity) getActivity()).showToast(getString(R.string.failed_to_add_facebook_account));

                }

                @Override
                public void a(com.facebook.k error) {

                    ((BaseActivity) getActivity()).showToast(getString(R.string.failed_to_add_facebook_account));

                }
            });
        } else {

            ((BaseActivity) getActivity()).showNoInternerPopup("profile");
        }

    }

    private void loadSavedUser() {

        if (!BaseActivity.sharedPrefManager.d("prefs_user_data")) {
            savedUser = gson.a(BaseActivity.sharedPrefManager.a("prefs_user_data"), UserModel.class);
            binding.setUser(AppState.currentUser);
            savedPhoneNumber = savedUser.getPhoneNumber();
            ViewUtils.loadImageWithPlaceholder(MyApplication.getInstance().getApplicationContext(),binding.ivProfileImage,AppUtils.getProfileImageUrl(AppState.currentUser),null);

        }
    }

    private void setupGoogleClient() {

        GoogleSignInOptions.a_2 optionsBuilder = new GoogleSignInOptions.a_2(GoogleSignInOptions.q);
        optionsBuilder.b();
        optionsBuilder.c();
        optionsBuilder.a("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com");
        optionsBuilder.a("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", false);
        GoogleSignInOptions gso = optionsBuilder.a();

        com.google.android.gms.common.api.f.a_2 builder = new com.google.android.gms.common.api.f.a_2(getActivity());

        builder.a(getActivity(), this);
        builder.a(com.google.android.gms.auth.api.a_2.e, gso);
        googleApiClient = builder.a();

    }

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

        binding.rbFemale.setText(getResources().getString(R.string.male));
        binding.rbMale.setText(getResources().getString(R.string.female));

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
            datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis() );
            datePickerDialog.show();

            EventLogger.logClick(context,"DOB Clicked",getClass().getSimpleName());

        }catch (Exception e){

            e.printStackTrace();

        }


    }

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

    private void updateDobLabel() {

        SimpleDateFormat sdf = new SimpleDateFormat("dd/MMM/yyyy", Locale.US);
        binding.etDob.setText(sdf.format(calendar.getTime()));

    }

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

                        AppState.currentUser.setDateOfBirth(dateOfBirth);

                        UserModel model = new UserModel();

                        model.setName(name);
                        model.setUserId(BaseActivity.sharedPrefManager.a("user_model_data"));
                        model.setEmail(AppState.currentUser.getEmail());
                        model.setPhoneNumber(phoneNumber);
                        model.setGender(gender);
                        model.setDateOfBirth(dateOfBirth);
                        newPhoneNumber = phoneNumber;

                        // a new or changed phone number is verified first; the update runs after verification
                        if (savedPhoneNumber.isEmpty()) {

                            startAccountKitVerification();
                            pendingModel = model;


                        } else if (savedPhoneNumber.equalsIgnoreCase(newPhoneNumber)) {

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

    private void startAccountKitVerification() {

        final Intent intent = new Intent(getActivity(), AccountKitActivity.class);
        final com.facebook.accountkit.ui.a_2.b_2 configurationBuilder = new com.facebook.accountkit.ui.a_2.b_2(d0.PHONE,
                AccountKitActivity.e.TOKEN);

        intent.putExtra(AccountKitActivity.q, configurationBuilder.a());
        getActivity().startActivityForResult(intent, accountKitRequestCode);

    }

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

    public void pickProfileImage() {

        if (d_2.c(getActivity())) {

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

                requestPermissions(new String[]{Manifest.permission.CAMERA},
                        2011);
            }

            EventLogger.logClick(context,"Profile Picture Upload Clicked",EditProfileFragment.class.getSimpleName());

        } else {

            startActivityForResult(d_2.b(getContext()), 200);

            EventLogger.logClick(context,"Profile Picture Upload Clicked",EditProfileFragment.class.getSimpleName());

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 9001) {

            handleGoogleSignIn(com.google.android.gms.auth.api.a_2.f.a(data));

        }

        if (FacebookSdk.a(requestCode)) {

            callbackManager.a(requestCode, resultCode, data);

        }


        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {

            Uri imageUri = d_2.a(context, data);

            if (d_2.a(context, imageUri)) {

                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 201);

            } else {

                d_2.b_2 b = d_2.a(imageUri);
                b.a(CropImageView.d_2.ON);
                b.a(CropImageView.c_2.RECTANGLE);
                b.a(16, 9);
                b.a(getContext(), this);

            }

        }

        if (requestCode == 203) {

            CropImageView.b_2 result = d_2.a(data);

            if (resultCode == Activity.RESULT_OK) {

                imageUri = result.n();
                String mimeType = AppUtils.getMimeType(imageUri, context) + ";base64,";
                String encodedImage = "data:" + mimeType + AppUtils.encodeImageToBase64(imageUri, context);

                authApi = ApiFactory.createAuthApi(context);
                final String userId = BaseActivity.sharedPrefManager.a("user_model_data");

                if (((BaseActivity) getActivity()).isConnectingToInternet()) {

                    ((BaseActivity) getActivity()).showProgressBar(getResources().getString(R.string.uploading_picture_progress_tag));


                    authApi.uploadProfileImage(userId, encodedImage).enqueue(new Callback<User>() {
                        @Override
                        public void onResponse(Call<User> call, Response<User> response) {


                            try {

                                if (response.body().getStatusModel().isStatus()) {

                                    ((BaseActivity) getActivity()).showToast("Profile picture uploaded successfully ");

                                    ViewUtils.loadImageWithPlaceholder(MyApplication.getInstance().getApplicationContext(),binding.ivProfileImage,response.body().getUserModel().getProfileImage(),null);

                                    saveUserResponse(response);

                                    ( (BaseActivity) getActivity()).hideProgressBar();

                                } else {
                                    ( (BaseActivity) getActivity()).hideProgressBar();

                                    ((BaseActivity) getActivity()).showToast("Failed to upload image , Please try again later ");

                                }

                            } catch (Exception e) {
                                e.printStackTrace();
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
            }
        }
    }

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

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = (ProfileEditBinding) android.databinding.f.a(inflater, R.layout.fragment_edit_profile, container, false);

        setupViews();

        enableEditing();
        binding.rlToolbar.setVisibility(View.GONE);

        if (((BaseActivity) getActivity()).isConnectingToInternet()) {

            EventLogger.logScreenOpened(context,"activity_opened",EditProfileFragment.class.getSimpleName());

            if (!BaseActivity.sharedPrefManager.d("prefs_user_data")) {
                loadSavedUser();
            }

            AppState.currentUser.fbModel = gson.a(AppState.currentUser.getFacebook(), FacebookModel.class);

            if (AppState.currentUser.fbModel.email == null) {

                AppState.currentUser.fbModel.email = AppState.currentUser.fbModel.displayName;

            }

            AppState.currentUser.googleModel = gson.a(AppState.currentUser.getGoogle(), GoogleModel.class);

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

        return binding.l();

    }

    private static void updateUserProfile2(UserModel model) {

        Toast.makeText(BaseActivity.sContext, BaseActivity.sContext.getResources().getString(R.string.updating_profile_tag), Toast.LENGTH_SHORT).show();
        ((BaseActivity) BaseActivity.sContext).showProgressBar();

        ApiFactory.createAuthApi(BaseActivity.sContext).updateUserProfile(model.getName(), model.getUserId(), model.getEmail(), model.getPhoneNumber(), model.getGender(),
                model.getDateOfBirth()).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                try {

                    ((BaseActivity) BaseActivity.sContext).hideProgressBar();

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

    public static void onPhoneVerified(String phone_number) {

        pendingModel.setPhoneNumber(phone_number);
        updateUserProfile2(pendingModel);
    }

    private void buildAccountModel(Object object) {

        UserModel model = new UserModel();

        authApi = ApiFactory.createAuthApi(getActivity());

        if (object instanceof GoogleModel) {

            GoogleModel googleModel = (GoogleModel) object;

            name = googleModel.firstName + googleModel.lastName;
            email = googleModel.email;
            phoneNumber = AppState.userModel.getPhoneNumber();
            dateOfBirth = AppState.userModel.getDateOfBirth();
            sourceType = "google";
            sourceData = gson.a(googleModel);
            userId = AppState.userModel.getUserId();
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
            sourceData = gson.a(facebookModel);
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

    @SuppressLint("ValidFragment")
    public EditProfileFragment(String enterBy, Context context, String screen) {

        this.context = context;
        screenType = screen;

    }

    private void addAccountToUser(UserModel model) {

        if (((BaseActivity) getActivity()).isConnectingToInternet()) {

            ((BaseActivity) getActivity()).showProgressBar(getResources().getString(R.string.add_account_progress_tag));

            authApi = ApiFactory.createAuthApi(context);

            authApi.addAccountToUser(model.getName(),
                    model.getUserId(),
                    model.getSourceType(),
                    model.getEmail(),
                    model.getSource(),
                    model.fbgoogleId).enqueue(new Callback<User>() {
                @Override
                public void onResponse(Call<User> call, Response<User> response) {

                    try {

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
        c.b.c.f gson = new c.b.c.f();
        String json = gson.a(user);
        BaseActivity.sharedPrefManager.a("prefs_user_data", json, false);

    }

    private void handleGoogleSignIn(com.google.android.gms.auth.api.signin.b_2 result) {

        if (result.b()) {
            GoogleSignInAccount acct = result.a();
            pendingUser = new UserModel();

            if (acct != null) {

                if (acct.d0() != null) {

                    displayName = acct.d0();
                }
                if (acct.i0() != null) {

                    profilePic = acct.i0().toString();
                }
                if (acct.e0() != null) {
                    email = acct.e0();
                }
                if (acct.getId() != null) {

                    userId = acct.getId();
                    pendingUser.fbgoogleId = userId;

                }
                if (acct.g0() != null) {

                    name = acct.g0();

                }
                googleModel.displayName = displayName;
                googleModel.email = email;
                googleModel.firstName = name;
                googleModel.lastName = acct.f0();
                googleModel.userId = userId;
                googleModel.profilePic = profilePic;


                pendingUser.sourceType = "google";
                pendingUser.sourceData = gson.a(googleModel);

                buildAccountModel(googleModel);

            }
        } else {
            ((BaseActivity) getActivity()).showToast(getString(R.string.failed_to_add_google_account));

        }
    }
}
