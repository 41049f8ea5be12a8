/*
 * Shows the signed-in Account Kit account's id, phone and email. It saves a user model holding the
 * id and phone as JSON under "prefs_user_data" in the default shared preferences. The account is
 * fetched again on every resume. The log-out button ends the Account Kit session and closes the
 * screen.
 */
package com.zennolor.arbohub.login.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;

import com.facebook.accountkit.Account;
import com.facebook.accountkit.AccountKit;
import com.facebook.accountkit.AccountKitCallback;
import com.facebook.accountkit.AccountKitError;
import com.facebook.accountkit.PhoneNumber;
import com.zennolor.arbohub.R;
import com.zennolor.arbohub.login.model.UserModel;

public class TokenActivity extends AppCompatActivity {
    public UserModel user;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_token);
        // A fresh model is created each time; onResume sets its id and phone before saving, and
        // nothing here loads a previously stored profile into it.
        user = new UserModel();
        prefs= PreferenceManager.getDefaultSharedPreferences(this);

        final Button logOutButton = (Button)findViewById(R.id.log_out_button);
        logOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AccountKit.logOut();
                finish();
            }
        });

        // MyPreferenceActivity puts the Account Kit authorization code under this key; the value
        // may be null.
        final String authorizationCode =
                getIntent().getStringExtra("HELLO_TOKEN_ACTIVITY_FINAL_STATE_EXTRA");
        if (authorizationCode != null) {
            final TextView authCodeView = new TextView(this);
            final TextView finalStateTextView = new TextView(this);
            finalStateTextView.setText(authorizationCode);
            finalStateTextView.setVisibility(View.VISIBLE);
            authCodeView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs on each resume, so returning to the screen refreshes the views and overwrites
        // the saved JSON.
        AccountKit.getCurrentAccount(new AccountKitCallback<Account>() {
            @Override
            public void onSuccess(final Account account) {
                final TextView userIdView = (TextView)findViewById(R.id.user_id);
                user.setUserId(account.getId());
                userIdView.setText(account.getId());

                final TextView userPhoneView = (TextView)findViewById(R.id.user_phone);
                final PhoneNumber phoneNumber = account.getPhoneNumber();
                // Stores null when there is no phone number, as the view below receives.
                user.setPhoneNumber(phoneNumber == null ? null : phoneNumber.toString());

                final String phoneNumberString = phoneNumber == null
                        ? null
                        : phoneNumber.toString();
                userPhoneView.setText(phoneNumberString);

                final TextView userEmailView = (TextView)findViewById(R.id.user_email);
                userEmailView.setText(account.getEmail());
                // apply writes asynchronously. The email is displayed but not set on the model, so
                // it is not part of the saved JSON.
                SharedPreferences.Editor editor=prefs.edit();
                editor.putString("prefs_user_data",new Gson().toJson(user));
                editor.apply();


            }

            @Override
            public void onError(final AccountKitError accountKitError) {
                // On failure nothing is saved, and the error text is shown in a long toast.
                Toast.makeText(TokenActivity.this, accountKitError.toString(), Toast.LENGTH_LONG)
                        .show();
            }
        });
    }
}
