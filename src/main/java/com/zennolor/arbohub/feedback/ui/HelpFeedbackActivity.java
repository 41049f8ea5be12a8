/*
 * Collects feedback in a form and posts it to the backend through AuthAPI, taking one of two paths
 * depending on whether the "is_guest_user" preference equals "yes". Guests send subject, message,
 * e-mail and name; signed-in users send the stored "user_model_data" string with subject and
 * message. validateInputs copies the trimmed form text into the instance fields that the submit
 * methods send, so it must run before each request. When offline, a popup carries an action string
 * that retryNetwork later maps back to either refreshing the screen or repeating the submit. After
 * a successful response, the progress bar stays up for two seconds before a toast is shown and the
 * screen closes.
 */
package com.zennolor.arbohub.feedback.ui;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zennolor.arbohub.R;
import com.zennolor.arbohub.binding.FormInputBinding;
import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.common.util.EventLogger;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.login.model.User;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lets the user send feedback. Guest users also have to enter their name and e-mail.
 */
public class HelpFeedbackActivity extends BaseActivity implements View.OnClickListener {

    FormInputBinding binding;
    private AuthAPI authApi;

    /**
     * Filled only by validateInputs and read by the submit calls; they stay empty until a field
     * passes validation.
     */
    private String subject = "";
    private String message = "";
    private String name = "";
    private String email = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.help_feedback_activity);

        // This binding replaces the content view set just above, and every later view access goes
        // through it.
        binding = DataBindingUtil.setContentView(this, R.layout.help_feedback_activity);

        // Returning here leaves the click listeners and header unset, so the form does nothing
        // until the retry refreshes the activity.
        if (!isConnectingToInternet()) {
            showNoInternerPopup("action_feedback_refresh");
            return;
        }
        // onClick dispatches on view id, so these views act only if their ids are iv_back_arrow or
        // tv_submit.
        binding.subtitleText.setOnClickListener(this);
        binding.avatarImage.setOnClickListener(this);
        setupHeader();
    }

    @Override
    protected void onResume() {
        super.onResume();
        EventLogger.logPageVisit(this, "Help_And_Feedback_Page");
    }

    @Override
    public void retryNetwork(String action) {
        // The action is lowercased before matching, and both strings passed to showNoInternerPopup
        // in this class are already lowercase.
        switch (action.toLowerCase()) {
            case "action_feedback_refresh":
                refreshActivity();
                break;
            case "action_feedback_call_submit_api":
                // The guest check runs again at retry time, so the retry uses the current
                // preference rather than the one at the first attempt.
                if (sharedPrefManager.getString2("is_guest_user").equals("yes"))
                    submitGuestFeedback();
                else
                    submitFeedback();
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back_arrow:
                onBackPressed();
                break;
            case R.id.tv_submit:
                if (isConnectingToInternet()) {
                    if (sharedPrefManager.getString2("is_guest_user").equals("yes"))
                        submitGuestFeedback();
                    else
                        submitFeedback();
                } else {
                    showNoInternerPopup("action_feedback_call_submit_api");
                }
                break;
        }
    }

    private void setupHeader() {
        // The binding's enabled variable is true only for guest users.
        if (sharedPrefManager.getString2("is_guest_user").equals("yes")) {
            binding.setEnabled(true);
        } else {
            binding.setEnabled(false);
        }
        binding.titleText.setText(getResources().getString(R.string.feed_back_help_header_tag));
    }

    /**
     * Returns false at the first empty field and sets an error on that view; fields that passed
     * earlier in the same call are already stored. Values are read as follows: subject from
     * phoneInput, message from lastNameInput, e-mail from firstNameInput, and name from
     * emailInput. For example, a guest who enters subject "Hi" and leaves the e-mail blank gets
     * subject stored as "Hi", an error on firstNameInput, and false.
     */
    private boolean validateInputs() {
        if (sharedPrefManager.getString2("is_guest_user").equals("yes")) {
            String subject = binding.phoneInput.getText().toString().trim();
            String message = binding.lastNameInput.getText().toString().trim();
            String email = binding.firstNameInput.getText().toString().trim();
            String name = binding.emailInput.getText().toString().trim();

            // Guest fields are checked in the order subject, e-mail, name, message, so only the
            // first empty one shows an error.
            if (subject.isEmpty()) {
                binding.phoneInput.setError(getString(R.string.invalid_subject_tag));
                return false;
            } else {
                this.subject = binding.phoneInput.getText().toString().trim();
            }

            if (email.isEmpty()) {
                binding.firstNameInput.setError(getString(R.string.invalid_email_tag));
                return false;
            } else {
                this.email = binding.firstNameInput.getText().toString().trim();
            }

            if (name.isEmpty()) {
                binding.emailInput.setError(getString(R.string.invalid_name_tag));
                return false;
            } else {
                this.name = binding.emailInput.getText().toString().trim();
            }

            if (message.isEmpty()) {
                binding.lastNameInput.setError(getString(R.string.invalid_message_tag));
                return false;
            } else {
                this.message = binding.lastNameInput.getText().toString().trim();
            }

        } else {
            // Signed-in users are checked only on subject and message; name and e-mail keep
            // whatever values they already hold.
            String subject = binding.phoneInput.getText().toString().trim();
            String message = binding.lastNameInput.getText().toString().trim();

            if (subject.isEmpty()) {
                binding.phoneInput.setError(getString(R.string.invalid_subject_tag));
                return false;
            } else {
                this.subject = binding.phoneInput.getText().toString().trim();
            }

            if (message.isEmpty()) {
                binding.lastNameInput.setError(getString(R.string.invalid_message_tag));
                return false;
            } else {
                this.message = binding.lastNameInput.getText().toString().trim();
            }

        }
        return true;
    }


    /**
     * Validates first, so an invalid form never reaches the connectivity check or the popup.
     */
    private void submitGuestFeedback() {
        if (!validateInputs())
            return;

        if (!isConnectingToInternet()) {
            // This action makes retryNetwork run the guest or signed-in submit again, depending on
            // the preference.
            showNoInternerPopup("action_feedback_call_submit_api");
            return;
        }

        showProgressBar(getResources().getString(R.string.just_a_moment_tag));


        // A fresh API client is built for each submission.
        authApi = ApiFactory.createBackendAuthApi(this);
        // The arguments go in the order name, e-mail, message, subject.
        authApi.sendFeedBack(name, email, message, subject).enqueue(new Callback<User>() {
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideProgressBar();
                showToast("Failed to submit your feedback , Please try later");
            }

            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                // Success needs both a parsed body and a true status; an error response with no
                // body takes the failure branch.
                if (response.body() != null && response.body().getStatusModel().isStatus()) {

                    // The progress bar stays visible for 2000 ms before the success toast and
                    // finish().
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressBar();
                            showToast("Feedback submitted successfully ");
                            finish();
                        }
                    }, 2000);
                } else {
                    hideProgressBar();
                    showToast("Failed to submit your feedback , Please try later");
                }
            }
        });
    }


    /**
     * Follows the same validate, connectivity check, request, then delayed finish sequence as the
     * guest path, but with a different request payload.
     */
    public void submitFeedback() {
        if (!validateInputs())
            return;

        if (!isConnectingToInternet()) {
            showNoInternerPopup("action_feedback_call_submit_api");
            return;
        }

        showProgressBar(getResources().getString(R.string.just_a_moment_tag));
        authApi = ApiFactory.createBackendAuthApi(this);
        // Sends the stored user data string in place of name and e-mail, followed by message and
        // subject.
        authApi.sendFeedBack(sharedPrefManager.getString2("user_model_data"),
                message,
                subject).enqueue(new Callback<User>() {
            @Override
            public void onFailure(Call<User> call, Throwable t) {
                hideProgressBar();
                showToast("Failed to submit your feedback , Please try later");
            }

            @Override
            public void onResponse(Call<User> call, Response<User> response) {
                if (response.body() != null && response.body().getStatusModel().isStatus()) {

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            hideProgressBar();
                            showToast("Feedback submitted successfully ");
                            finish();
                        }
                    }, 2000);
                } else {
                    hideProgressBar();
                    showToast("Failed to submit your feedback , Please try later");
                }
            }
        });
    }

}
