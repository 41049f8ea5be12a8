/*
 * Lets the user pick English or Hindi with a radio group, preselecting the value held in
 * AppState.language and falling back to English. The current pick is kept in selectedLanguageName.
 * Confirm applies it: it sets the locale, updates AppState and several preference keys, sets an
 * analytics user property, shows a blocking progress dialog, returns result 232, finishes and
 * broadcasts a language-changed action. Cancel finishes without applying the pick. A still-visible
 * progress dialog is dismissed in onDestroy.
 */
package com.zennolor.arbohub.settings;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.common.state.AppState;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.common.util.LocaleHelper;

public class LanguageSelectionActivity extends BaseActivity {

    RadioGroup languageGroup;
    CoordinatorLayout parentLayout;
    /**
     * Holds the resource string of the current pick. Confirm only tests it against
     * R.string.english, so any other value is applied as Hindi.
     */
    String selectedLanguageName = "";
    private Dialog progressDialog;

   public void sendLanguageChangedBroadcast(){
        Intent languageChangedIntent = new Intent();
        languageChangedIntent.setAction("com.arbohub.language.changed");
        // setPackage limits delivery to receivers inside this app's own package.
        languageChangedIntent.setPackage(getPackageName());
        sendBroadcast(languageChangedIntent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        final RadioButton englishView;
        final RadioButton hindiView;
        String languageFromPrefs;
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.language_selection_layout);
        EventLogger.noOp(this, "activity_opened", LanguageSelectionActivity.class.getSimpleName());
        languageGroup = (RadioGroup) findViewById(R.id.radio_group);
        parentLayout = (CoordinatorLayout) findViewById(R.id.language_selection_parent_layout);
        englishView = (RadioButton) findViewById(R.id.englishView);
        hindiView = (RadioButton) findViewById(R.id.hindiView);

        // A null AppState.language or a null stored value both fall back to English. An empty
        // string is also treated as English below.
        if (AppState.language == null || AppState.language.selectedLanguage.get() == null) {
            languageFromPrefs = getString(R.string.english);
        } else languageFromPrefs = AppState.language.selectedLanguage.get();
        // The initial selection is also what confirm applies when the user doesn't change it
        if (languageFromPrefs.equalsIgnoreCase(getString(R.string.english)) || languageFromPrefs.equals(""))
        {
            englishView.setChecked(true);
            selectedLanguageName = getString(R.string.english);
            // English is written back only when AppState.language exists but holds no value.
            // Confirm and showProgressBar read AppState.language directly, so it needs to be set
            // by then.
            if (AppState.language != null && AppState.language.selectedLanguage.get() == null) {
                AppState.language.selectedLanguage.set(getString(R.string.english));
            }
        } else {
            // Any other stored value, for example the Hindi string, preselects Hindi.
            hindiView.setChecked(true);
            selectedLanguageName = getString(R.string.hindi);
        }

        languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // Keeps selectedLanguageName in step with the checked button. Ids other than the
                // two buttons leave the pick unchanged.
                switch (checkedId) {

                    case R.id.englishView:
                        englishView.setChecked(true);
                        hindiView.setChecked(false);
                        selectedLanguageName = getString(R.string.english);
                        break;
                    case R.id.hindiView:
                        englishView.setChecked(false);
                        hindiView.setChecked(true);
                        selectedLanguageName = getString(R.string.hindi);
                        break;

                }
            }
        });


        final TextView cancelView = (TextView) findViewById(R.id.cancelView);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LanguageSelectionActivity.this.finish();
            }
        });


        final TextView confirmView = (TextView) findViewById(R.id.confirmView);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (selectedLanguageName.equalsIgnoreCase(getString(R.string.english))) {
                    LocaleHelper.setLocale(LanguageSelectionActivity.this, "en");
                    AppState.language.selectedLanguage.set(getString(R.string.english));

                    // The temp key stores the raw pick, while pref_lang_selected stores the
                    // English resource string. In this branch the two are equal.
                    sharedPrefManager.putString("temp_pref_lang_selected", selectedLanguageName);
                    sharedPrefManager.putString("pref_lang_selected", getString(R.string.english));
                    sharedPrefManager.putString("pref_lang_selected_abrivated", "en");
                    mFirebaseAnalytics.setUserProperty("language","en");
                }

                else {
                    // In the Hindi branch the temp key is written before the locale changes, so it
                    // holds the string resolved under the old locale.
                    sharedPrefManager.putString("temp_pref_lang_selected", selectedLanguageName);
                    AppState.language.selectedLanguage.set(getString(R.string.hindi));

                    LocaleHelper.setLocale(LanguageSelectionActivity.this, "hi");
                    sharedPrefManager.putString("pref_lang_selected", getString(R.string.hindi));
                    sharedPrefManager.putString("pref_lang_selected_abrivated", "hi");
                    mFirebaseAnalytics.setUserProperty("language","hi");
                }
                // The dialog text and the snackbar both read AppState after the update above, so
                // they show the newly chosen name.
                showProgressBar();
                showSnackBar(parentLayout, "Language changed to " + AppState.language.selectedLanguage.get());
                // Result code 232 tells the calling activity that a change was confirmed. The
                // broadcast goes out after finish() has been requested.
                LanguageSelectionActivity.this.setResult(232);

                LanguageSelectionActivity.this.finish();
                sendLanguageChangedBroadcast();
            }
        });
    }






    @Override
    public void showProgressBar() {
        // Full-screen Theme_Black dialog with a transparent background. requestFeature has to run
        // before setContentView, or the window rejects it.
        progressDialog = new Dialog(this, android.R.style.Theme_Black);
        progressDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        progressDialog.getWindow().setBackgroundDrawable(
                new ColorDrawable(Color.TRANSPARENT));
        progressDialog.setContentView(R.layout.custom_progress_bar);
        // Back presses cannot dismiss the dialog. It closes only through hideProgressBar or
        // onDestroy.
        progressDialog.setCancelable(false);
        TextView tv_progressView = (TextView) progressDialog.findViewById(R.id.tv_progress_text);
        tv_progressView.setText("Language changed to " + AppState.language.selectedLanguage.get() + ", please wait...");
        ProgressBar progressBar = (ProgressBar) progressDialog.findViewById(R.id.progressBar);

        // MULTIPLY tints the indeterminate spinner with the denim_blue color.
        progressBar.getIndeterminateDrawable().setColorFilter(getResources().getColor(R.color.denim_blue), PorterDuff.Mode.MULTIPLY);
        progressDialog.show();

    }

    @Override
    public void hideProgressBar() {
        // progressDialog stays null until showProgressBar has run, so this method depends on that
        // call coming first.
        progressDialog.dismiss();

    }

    /**
     * No retry behaviour is defined for this screen.
     */
    @Override
    public void retryNetwork(String errorMessage) {

    }

    @Override
    protected void onDestroy() {
        // Dismissing the dialog before super.onDestroy keeps its window from outliving the
        // finishing activity.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        super.onDestroy();
    }


}
