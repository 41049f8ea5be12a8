/*
 * Displays the saved profile from shared preferences: name, phone, birth date, gender, linked
 * Google and Facebook accounts, photo, home and work addresses, and anniversary. A field with a
 * value is written into its view. An empty field has its view hidden, and a matching add view is
 * shown instead. Clicks open MyPreferenceActivity with from set to profile_view_screen and a type
 * that chooses the tab to open.
 */
package com.zennolor.arbohub.login.ui;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.google.gson.Gson;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.SettingsMenuBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.AppUtils;
import com.zennolor.arbohub.common.util.ViewUtils;
import com.zennolor.arbohub.login.model.FacebookModel;
import com.zennolor.arbohub.login.model.GoogleModel;
import com.zennolor.arbohub.login.model.UserModel;
import com.zennolor.arbohub.login.model.UserSettingsModel;

public class ProfileViewActivity extends BaseActivity implements View.OnClickListener {

    private SettingsMenuBinding binding;
    private UserModel user;
    private UserSettingsModel settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_view);


        // The binding inflates the layout again and becomes the content view, so the listeners and
        // texts below act on the binding's views.
        binding = (SettingsMenuBinding) DataBindingUtil.setContentView(this, R.layout.activity_profile_view);

        // All ten views share this activity as their listener; onClick routes them by view id.
        binding.ivFirst.setOnClickListener(this);
        binding.ivSecond.setOnClickListener(this);
        binding.tvSixth.setOnClickListener(this);
        binding.tvFifth.setOnClickListener(this);
        binding.tvSeventh.setOnClickListener(this);
        binding.tvEighth.setOnClickListener(this);
        binding.tvFourth.setOnClickListener(this);
        binding.tvSecond.setOnClickListener(this);
        binding.tvThird.setOnClickListener(this);
        binding.tvFirst.setOnClickListener(this);

        // Nothing is loaded when no user JSON is stored, so the settings part of loadProfile is
        // skipped too and every view stays as the layout defines it.
        if (!sharedPrefManager.isValueEmpty("prefs_user_data")) {
            loadProfile();
        }

    }

    @Override
    public void retryNetwork(String called_from) {

    }

    @Override
    public void onClick(View view) {

        // One intent serves every case, and the back case discards it. The type extra decides the
        // tab that MyPreferenceActivity opens: edit and the account links go to information, while
        // the addresses and the anniversary go to preferences.
        Intent intent = new Intent(ProfileViewActivity.this, MyPreferenceActivity.class);

        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressed();
                break;
            case R.id.iv_edit:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "edit");
                startActivity(intent);
                break;
            case R.id.iv_edit_dob:
            case R.id.iv_edit_number:
            case R.id.iv_edit_gender:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "edit");
                startActivity(intent);
                break;
            case R.id.tv_add_google:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "add_google");
                startActivity(intent);
                break;
            case R.id.tv_add_facebook:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "add_facebook");
                startActivity(intent);
                break;
            case R.id.tv_add_home_add:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "add_home");
                startActivity(intent);
                break;
            case R.id.tv_add_work_add:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "add_work");
                startActivity(intent);
                break;
            case R.id.tv_add_anniversary:
                intent.putExtra("from", "profile_view_screen");
                intent.putExtra("type", "add_anniversary");
                startActivity(intent);
                break;
        }

    }

    private void loadProfile() {

        if (!sharedPrefManager.isValueEmpty("prefs_user_data")) {
            // Uses the gson instance and preference manager inherited from BaseActivity.
            user = gson.fromJson(sharedPrefManager.getString2("prefs_user_data"), UserModel.class);

            binding.tvFifteenth.setText(user.getName());
            // Each field follows the same rule: a non-null, non-empty value fills its text view;
            // otherwise that view is hidden and the matching add control is shown. For example, a
            // missing phone hides tvSixteenth and shows tvThird.
            if (user.getPhoneNumber() != null && !user.getPhoneNumber().isEmpty()) {
                binding.tvSixteenth.setText(user.getPhoneNumber());
            } else {
                binding.tvSixteenth.setVisibility(View.GONE);
                binding.tvThird.setVisibility(View.VISIBLE);
            }

            if (user.getDateOfBirth() != null && !user.getDateOfBirth().isEmpty()) {
                binding.tvTenth.setText(user.getDateOfBirth());
            } else {
                binding.tvTenth.setVisibility(View.GONE);
                binding.tvFirst.setVisibility(View.VISIBLE);
            }
            if (user.getGender() != null && !user.getGender().isEmpty()) {
                binding.tvTwelfth.setText(user.getGender());
            } else {
                binding.tvTwelfth.setVisibility(View.GONE);
                binding.tvSecond.setVisibility(View.VISIBLE);
            }
            // Google and Facebook data are stored as JSON strings inside the user model, so they
            // are parsed a second time here.
            GoogleModel googleModel = gson.fromJson(user.getGoogle(), GoogleModel.class);

            if (googleModel.email != null && !googleModel.email.isEmpty()) {
                binding.tvThirteenth.setText(googleModel.email);
            } else {
                binding.tvThirteenth.setVisibility(View.GONE);
                binding.tvSixth.setVisibility(View.VISIBLE);
            }
            FacebookModel facebookModel = gson.fromJson(user.getFacebook(), FacebookModel.class);

            // Facebook shows the email when present and the display name otherwise; the add
            // control appears only when both are missing.
            if (facebookModel.email != null && !facebookModel.email.isEmpty()) {
                binding.tvEleventh.setText(facebookModel.email);
            } else {
                if (facebookModel.displayName != null && !facebookModel.displayName.isEmpty()) {
                    binding.tvEleventh.setText(facebookModel.displayName);

                } else {
                    binding.tvEleventh.setVisibility(View.GONE);
                    binding.tvFifth.setVisibility(View.VISIBLE);
                }

            }
            // Passes the profile image URL built from the user, together with the bundled default
            // drawable.
            ViewUtils.loadRoundedImage(this, binding.ivFourth, AppUtils.getProfileImageUrl(user),
                    getResources().getDrawable(R.drawable.defalut_profile_pic));

        }
        // Settings are read under "user_settings_data", the same key loadMenuFavList uses for
        // non-guest users. An address counts only when the location object and its address text
        // are both non-null and the text is non-empty.
        if (!sharedPrefManager.isValueEmpty("user_settings_data")) {
            settings = new Gson().fromJson(AppPreferences.getInstance(this).getString2("user_settings_data"), UserSettingsModel.class);
            if (settings.homeAddress != null && settings.homeAddress.address != null && !settings.homeAddress.address.isEmpty()) {
                binding.tvFourteenth.setText(settings.homeAddress.address);
            } else {
                binding.tvFourteenth.setVisibility(View.GONE);
                binding.tvSeventh.setVisibility(View.VISIBLE);
            }

            if (settings.workAddress != null && settings.workAddress.address != null && !settings.workAddress.address.isEmpty()) {
                binding.tvSeventeenth.setText(settings.workAddress.address);
            } else {
                binding.tvSeventeenth.setVisibility(View.GONE);
                binding.tvEighth.setVisibility(View.VISIBLE);
            }
            // The anniversary is read from the public aniversaryDate field as a plain string and
            // shown unchanged.
            if (settings.aniversaryDate != null && !settings.aniversaryDate.isEmpty()) {
                binding.tvNinth.setText(settings.aniversaryDate);
            } else {
                binding.tvNinth.setVisibility(View.GONE);
                binding.tvFourth.setVisibility(View.VISIBLE);
            }

        }


    }
}
