/*
 * Shows a first-run language picker with English and Hindi, switches the app locale as the user
 * picks, and on Next saves the choice and moves to onboarding. onCreate loads the language list
 * before setupViews, which needs that list for the adapter and the default label. The field
 * selectedLanguageCode is the shared state: setupViews starts it at en_US, onLanguageSelected
 * changes it, and the Next handler reads it to decide which preferences to write. Tapping the
 * language row toggles the list's visibility, and languageListVisible tracks that state.
 */
package com.zennolor.arbohub.intro.ui;

import android.content.Intent;
import android.content.res.Configuration;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.LanguageLayoutBinding;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.language.listener.LanguageSelectListener;
import com.zennolor.arbohub.language.ui.LanguageAdapter;

import java.util.ArrayList;
import java.util.Locale;

public class LanguageSelectionActivity extends BaseActivity implements View.OnClickListener, LanguageSelectListener {

    private ArrayList<String> languages;
    private LanguageAdapter adapter;
    /**
     * Holds the locale code the Next handler acts on; only en_US and hi are ever assigned to it.
     */
    String selectedLanguageCode = "";
    /**
     * Mirrors whether the language RecyclerView is shown, so a tap on the language row can toggle
     * it.
     */
    private boolean languageListVisible = false;
    LanguageLayoutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_initial_language_selection);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_initial_language_selection);
        EventLogger.noOp(this, "activity_opened", LanguageSelectionActivity.class.getSimpleName());

        //Load the languages for selection in bottom sheet
        loadLanguages();

        // Must run after loadLanguages, because setupViews reads languages.get(0) and passes the
        // list to the adapter.
        setupViews();

    }

    /**
     * Maps any name other than English, compared case-insensitively, to the Hindi string resource,
     * so pref_lang_selected only ever gets one of two values here.
     */
    private void saveLanguagePreference(String selectedLanguage) {
        if (selectedLanguage.equalsIgnoreCase("English")) {
            sharedPrefManager.putString("pref_lang_selected",
                    getResources().getString(R.string.english));
        } else sharedPrefManager.putString("pref_lang_selected",
                getResources().getString(R.string.hindi));
    }

    private void setupViews() {
        binding.languageLayout.setOnClickListener(this);
        binding.btnNext.setOnClickListener(this);
        adapter = new LanguageAdapter(this, languages, this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.rvLanguage.setLayoutManager(layoutManager);
        binding.rvLanguage.setAdapter(adapter);
        // Starts the picker on English, index 0, and applies its locale so the Next label first
        // appears in English.
        binding.tvAppName.setText(languages.get(0));
        selectedLanguageCode = "en_US";
        setLocale(selectedLanguageCode);
        updateNextButtonText();
    }

    private void loadLanguages() {
        languages = new ArrayList<>();
        languages.add("English");
        languages.add("हिन्दी");//hindi
    }


    @Override
    public void retryNetwork(String api) {

    }

    @Override
    public void onLanguageSelected(int position, String languageName) {
        // A name that matches neither case leaves all state unchanged. Either match hides the
        // list, updates the label and locale, and saves the preference at once.
        switch (languageName) {
            case "English":
                binding.tvAppName.setText(languageName);
                binding.rvLanguage.setVisibility(View.GONE);
                languageListVisible = false;
                selectedLanguageCode = "en_US";
                setLocale(selectedLanguageCode);
                saveLanguagePreference("English");
                break;
            case "हिन्दी":
                binding.tvAppName.setText(languageName);
                binding.rvLanguage.setVisibility(View.GONE);
                languageListVisible = false;
                selectedLanguageCode = "hi";
                setLocale(selectedLanguageCode);
                saveLanguagePreference("Hindi");
                break;
        }
    }


    /**
     * finish removes this screen from the back stack, so pressing Back from onboarding does not
     * return here.
     */
    public void openOnboarding() {
        startActivity(new Intent(LanguageSelectionActivity.this, OnboardingActivity.class));
        finish();
    }

    public void updateNextButtonText() {
        binding.btnNext.setText(getResources().getString(R.string.next));
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.languageLayout:
                if (languageListVisible) {
                    binding.rvLanguage.setVisibility(View.GONE);
                    languageListVisible = false;
                } else {
                    binding.rvLanguage.setVisibility(View.VISIBLE);
                    languageListVisible = true;
                }
                break;
            case R.id.btn_next:
                // Besides re-applying the locale, this writes the shown label, the full language
                // name and a two-letter code to preferences. It also sets the shared AppState
                // language and the analytics user property.
                if (selectedLanguageCode.equals("en_US")) {
                    selectedLanguageCode = "en_US";
                    setLocale(selectedLanguageCode);
                    saveLanguagePreference("English");
                    AppState.language.selectedLanguage.set(getString(R.string.english));
                    sharedPrefManager.putString("temp_pref_lang_selected", binding.tvAppName.getText().toString());
                    sharedPrefManager.putString("pref_lang_selected", getString(R.string.english));
                    sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
                    mFirebaseAnalytics.setUserProperty("language", "en");
                } else if (selectedLanguageCode.equals("hi")) {
                    selectedLanguageCode = "hi";
                    setLocale(selectedLanguageCode);
                    saveLanguagePreference("Hindi");
                    sharedPrefManager.putString("temp_pref_lang_selected", binding.tvAppName.getText().toString());
                    AppState.language.selectedLanguage.set(getString(R.string.hindi));
                    sharedPrefManager.putString("pref_lang_selected", getString(R.string.hindi));
                    sharedPrefManager.putString("pref_lang_selected_abrivated", "hi");
                    mFirebaseAnalytics.setUserProperty("language", "hi");
                }
                // Runs even when neither code matched, so Next always leaves this screen.
                openOnboarding();
                break;
        }
    }


    /**
     * Sets the default locale and pushes a configuration holding only that locale into the
     * activity's resources, so later getString calls resolve in the chosen language. The Next
     * label is refreshed afterwards for that reason.
     */
    public void setLocale(String lang) {
        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration config = new Configuration();
        config.locale = locale;
        getResources().updateConfiguration(config,
                null);
        //Update the text on the button as per language selection
        updateNextButtonText();
    }
}
