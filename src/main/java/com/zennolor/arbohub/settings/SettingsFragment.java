/*
 * Runs the settings screen, where the user can switch the app between English and Hindi through a
 * modal dialog, open the policy pages in a web view, and push the stored user settings to the
 * backend. The language dialog's radio listener keeps the shared AppState.language observable in
 * step with the checked button. Confirm applies the locale, writes several preference keys and,
 * after a 2-second delay, resets home data and backs out of the hosting activity. The binding must
 * exist (onCreateView) before onResume and onActivityCreated touch it, and the context field is
 * only set in onActivityCreated. The web-view clicks and the update callbacks read that field, so
 * they depend on it being set.
 */
package com.zennolor.arbohub.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.LanguageSettingsBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.ui.BaseFragment;
import com.zennolor.arbohub.common.ui.HomeActivity;
import com.zennolor.arbohub.common.ui.NewWebviewActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.AppPreferences;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.login.model.UserSettingsModel;
import com.zennolor.arbohub.menu.ui.MenuActivity;

import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SettingsFragment extends BaseFragment implements View.OnClickListener {
    AuthAPI authApi;
    LanguageSettingsBinding binding;
    private String selectedLanguageName = "";
    public static Dialog progressDialog;
    public Context context;

    private void readAppVersionName() {

        try {
            PackageInfo pInfo = getContext().getPackageManager().getPackageInfo(getContext().getPackageName(), 0);
            String version = pInfo.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        UserSettingsModel settingModel = new UserSettingsModel();

        readAppVersionName();

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false);
        binding.flagIcon.setOnClickListener(this);
        binding.footerText.setOnClickListener(this);
        binding.subtitleText.setOnClickListener(this);

        // With a shared language model that already has a selection, reload the selection from the
        // persisted pref_lang_selected and bind the model. Otherwise show English as the heading
        // and, if a model exists, seed it with English.
        if (AppState.language != null && AppState.language.selectedLanguage.get() != null){
            AppState.language.selectedLanguage.set(AppPreferences.getInstance(getActivity()).getString2("pref_lang_selected"));
            binding.setLanguage(AppState.language);
        } else{
            binding.setHeading(getString(R.string.english));
            if (AppState.language != null) {
                AppState.language.selectedLanguage.set(getString(R.string.english));
            }
        }

        binding.backIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Write "no" to is_language_changed on plain back navigation, the opposite of the
                // "yes" the confirm path writes after its delay.
                BaseActivity.sharedPrefManager.putString("is_language_changed", "no");
                getActivity().onBackPressed();
            }
        });

        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Refreshed on every resume from temp_pref_lang_selected, which the confirm handler writes
        // with the label of the checked radio button.
        binding.headerText.setText(AppPreferences.getInstance(getContext()).getString2("temp_pref_lang_selected"));
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        binding.setClickListener(this);

        String appVersion = BaseActivity.getAppVersion();
        binding.selectedLanguageText.setText(getResources().getString(R.string.app_version_tag) + " " + appVersion);

        // The web-view cases in onClick and the updateSettings callbacks use this field, so it is
        // null until this method has run.
        context=getContext();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Replace the JVM default locale and the fragment's resource configuration with a fresh
     * Configuration carrying only the new locale, so resource strings resolve in that language
     * afterwards, e.g. "hi" loads Hindi strings.
     */
    public void setAppLocale(String localeCode) {
        Locale myLocale = new Locale(localeCode);
        Locale.setDefault(myLocale);
        android.content.res.Configuration config = new android.content.res.Configuration();
        config.locale = myLocale;
        getResources().updateConfiguration(config, null);
    }


    @Override
    public void onClick(View v) {
        // Dispatch on the clicked view's id. Any id without a case does nothing.
        switch (v.getId()) {
            case R.id.iv_preferences:
                startActivity(new Intent(getActivity(), PreferencesActivity.class));
                break;
            case R.id.iv_notification_settings:
                startActivity(new Intent(getActivity(), NotificationSettingsActivity.class));
                break;

            case R.id.iv_save:
                updateSettings();
                break;

            case R.id.ll_select_language_layout:
                showLanguageDialog();
                break;

            case R.id.tv_privacy_policy:
                Intent i2 = new Intent(context, NewWebviewActivity.class);
                i2.putExtra("type", "privacy_policy");
                i2.putExtra("url", MyApplication.config.privacyPolicy);
                context.startActivity(i2);
                break;

            case R.id.tv_terms_conditions:
                Intent i = new Intent(context, NewWebviewActivity.class);
                i.putExtra("type", "terms_conditions");
                i.putExtra("url", MyApplication.config.termsAndCondition);
                context.startActivity(i);
                break;

        }
    }

    private void showLanguageDialog() {
        // Full-screen, untitled and non-cancelable, so only the Cancel or Confirm buttons close
        // it.
        final Dialog dialog = new Dialog(getContext(), android.R.style.Theme_Black);

        //setting custom layout to dialog
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.language_selection_popup);
        dialog.setCancelable(false);

        RadioGroup radioGroup = dialog.findViewById(R.id.radio_group_language);
        RadioButton enRB = dialog.findViewById(R.id.rb_english);
        RadioButton hnRB = dialog.findViewById(R.id.rb_hindi);
        TextView tvCancel = dialog.findViewById(R.id.tv_cancel);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);

        tvConfirm.setOnClickListener(new View.OnClickListener() {

            String localeCode = "";

            @Override
            public void onClick(View v) {
                // Reading the checked button is safe because one button is always pre-checked
                // before the dialog is shown.
                int checkedId = radioGroup.getCheckedRadioButtonId();
                RadioButton checkedRB = dialog.findViewById(checkedId);
                selectedLanguageName = String.valueOf(checkedRB.getText());

                // A case-insensitive match on the English label picks English, and any other label
                // is treated as Hindi. Each branch stores the label, the resource string, a
                // two-letter code ("en" or "hi") and an analytics user property.
                if (selectedLanguageName.equalsIgnoreCase(getString(R.string.english))) {
                    localeCode = "en_US";
                    setAppLocale(localeCode);
                    AppState.language.selectedLanguage.set(getString(R.string.english));
                    BaseActivity.sharedPrefManager.putString("temp_pref_lang_selected", selectedLanguageName);
                    BaseActivity.sharedPrefManager.putString("pref_lang_selected", getString(R.string.english));
                    BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
                    BaseActivity.mFirebaseAnalytics.setUserProperty("language", "en");
                    binding.headerText.setText(getResources().getString(R.string.english));
                } else {
                    localeCode = "hi";
                    setAppLocale(localeCode);
                    BaseActivity.sharedPrefManager.putString("temp_pref_lang_selected", selectedLanguageName);
                    AppState.language.selectedLanguage.set(getString(R.string.hindi));
                    BaseActivity.sharedPrefManager.putString("pref_lang_selected", getString(R.string.hindi));
                    BaseActivity.sharedPrefManager.putString("pref_lang_selected_abrivated", "hi");
                    BaseActivity.mFirebaseAnalytics.setUserProperty("language", "hi");
                    binding.headerText.setText(getResources().getString(R.string.hindi));
                }
                // Close the dialog and show the activity's progress bar, then wait 2000 ms before
                // committing the change flag and leaving the screen.
                dialog.dismiss();
                ((BaseActivity)getContext()).showProgressBar();
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The flag and the home reset run even if the fragment has been detached
                        // during the delay. Only the UI calls after the null check are skipped.
                        // The cast assumes the host is a MenuActivity.
                        BaseActivity.sharedPrefManager.putString("is_language_changed", "yes");
                        HomeActivity.resetHomeData();
                        if (getContext() == null) {
                            return;
                        }
                        ((BaseActivity)getContext()).hideProgressBar();
                        ((MenuActivity)getContext()).onBackPressed();
                    }
                }, 2000);


            }
        });

        // Pre-check the Hindi button only when the stored label is non-empty and not English. For
        // example, a stored Hindi label checks Hindi, while an empty value checks English.
        if (AppState.language != null && AppState.language.selectedLanguage.get() != null) {
            String language = BaseActivity.sharedPrefManager.getString2("pref_lang_selected");
            if (!language.equalsIgnoreCase(getString(R.string.english)) && !language.equals("")) {
                hnRB.setChecked(true);
            } else {
                enRB.setChecked(true);
            }
        } else {
            enRB.setChecked(true);
            if (AppState.language != null) {
                AppState.language.selectedLanguage.set(getString(R.string.english));
            }
        }

        // Registered after the pre-check so that the setChecked calls above do not fire it. It
        // keeps selectedLanguageName and the shared observable matching the checked button before
        // Confirm is pressed.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case R.id.rb_english:
                        enRB.setChecked(true);
                        hnRB.setChecked(false);
                        selectedLanguageName = getString(R.string.english);
                        AppState.language.selectedLanguage.set(selectedLanguageName);
                        break;
                    case R.id.rb_hindi:
                        enRB.setChecked(false);
                        hnRB.setChecked(true);
                        selectedLanguageName = getString(R.string.hindi);
                        AppState.language.selectedLanguage.set(selectedLanguageName);
                        break;

                }
            }
        });
        // Logged each time the dialog opens, not when a language is confirmed.
        EventLogger.logSettings(getActivity(),"Language Selected");
        dialog.show();

    }

    /**
     * Each call creates a new dialog and overwrites the static field, so dismissProgressDialog
     * closes only the most recent one.
     */
    public void showProgressDialog() {
        progressDialog = new Dialog(getContext(), android.R.style.Theme_Black);

        //setting custom layout to dialog
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progress_bar);
        progressDialog.setCancelable(false);

        TextView text = (TextView) progressDialog.findViewById(R.id.tv_progress_text);
        // Clear the caption so only the spinner shows. The indeterminate drawable is tinted with
        // the watermelon color by multiplying.
        text.setText("");
        ProgressBar pb = (ProgressBar) progressDialog.findViewById(R.id.progressBar);
        pb.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.watermelon), PorterDuff.Mode.MULTIPLY);
        progressDialog.show();
    }

    public static void dismissProgressDialog() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    /**
     * Round-trip the cached user_settings_data JSON through UserSettingsModel, so Gson drops any
     * fields the model does not declare. Send it with the cached user_model_data string, then
     * replace the cache with the server's copy on success. If nothing is cached, Gson.fromJson
     * yields null and the request carries the string "null".
     */
    public void updateSettings() {

        showProgressDialog();

        UserSettingsModel userSettingsModel = new Gson().fromJson(BaseActivity.sharedPrefManager.getString2("user_settings_data"), UserSettingsModel.class);

        String userSettings = new Gson().toJson(userSettingsModel);
        authApi = ApiFactory.createBackendAuthApi(context);
        authApi.updateUserSettings(BaseActivity.sharedPrefManager.getString2("user_model_data"), userSettings).enqueue(new Callback<User>() {
            @Override
            public void onResponse(Call<User> call, Response<User> response) {

                // An error response carries no body
                if (response.body() == null) {
                    dismissProgressDialog();
                    Toast.makeText(context, "Their was a problem in updating settings ! Please try again later .", Toast.LENGTH_SHORT).show();
                    return;
                }

                // The server's settings string becomes the new local cache, so later calls start
                // from what the backend returned.
                UserSettingsModel userSettingsModel = new Gson().fromJson(response.body().userModel.getUserSettings(), UserSettingsModel.class);
                String userSettings = new Gson().toJson(userSettingsModel);
                BaseActivity.sharedPrefManager.putString("user_settings_data", userSettings);

                dismissProgressDialog();
                Toast.makeText(context, "Settings updated successfully", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFailure(Call<User> call, Throwable t) {
                // Network or parsing failures end up here: log the throwable, close the spinner
                // and show the same message as an empty response.
                Log.e("TAG", t.toString());
                dismissProgressDialog();
                Toast.makeText(context, "Their was a problem in updating settings ! Please try again later .", Toast.LENGTH_SHORT).show();
            }
        });
    }

}
