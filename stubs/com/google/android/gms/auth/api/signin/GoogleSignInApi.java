// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInApi: the sign-in screen is SignInHubActivity, which signs in with a Google
// account of the device (AccountManager); no Google server is asked.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;

public class GoogleSignInApi {

    public Intent getSignInIntent(GoogleApiClient client) {
        return new Intent(client.getContext(), SignInHubActivity.class);
    }

    public GoogleSignInResult getSignInResultFromIntent(Intent data) {
        // Success hinges only on the email extra: a null intent or a missing email gives a
        // cancelled status and no account.
        if (data == null || data.getStringExtra("email") == null) {
            return new GoogleSignInResult(null, new Status(12501, "sign-in cancelled", null));
        }
        GoogleSignInAccount account = new GoogleSignInAccount(data.getStringExtra("id"), data.getStringExtra("email"),
                data.getStringExtra("displayName"), data.getStringExtra("givenName"), data.getStringExtra("familyName"),
                data.getStringExtra("idToken"));
        return new GoogleSignInResult(account, new Status(CommonStatusCodes.SUCCESS));
    }
}
