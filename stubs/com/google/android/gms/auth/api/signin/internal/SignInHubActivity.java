// Stand-in for the Google sign-in screen (com.google.android.gms.auth.api.signin.internal.SignInHubActivity): it answers at once with the
// first Google account on the device (AccountManager, type com.google), or cancels when there is none.
package com.google.android.gms.auth.api.signin.internal;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.UUID;

public class SignInHubActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Account[] accounts = AccountManager.get(this).getAccountsByType("com.google");
        if (accounts.length == 0) {
            setResult(RESULT_CANCELED);
        } else {
            String email = accounts[0].name;
            String name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
            Intent data = new Intent()
                    .putExtra("id", UUID.nameUUIDFromBytes(email.getBytes()).toString())
                    .putExtra("email", email)
                    .putExtra("displayName", name)
                    .putExtra("givenName", name)
                    .putExtra("familyName", "")
                    .putExtra("idToken", UUID.randomUUID().toString());
            setResult(RESULT_OK, data);
        }
        finish();
    }
}
