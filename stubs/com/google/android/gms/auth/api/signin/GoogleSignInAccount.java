// Stand-in for com.google.android.gms.auth.api.signin.GoogleSignInAccount: the account the sign-in screen returned.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

public class GoogleSignInAccount {

    private final String id, email, displayName, givenName, familyName, idToken;

    GoogleSignInAccount(String id, String email, String displayName, String givenName, String familyName, String idToken) {
        this.id = id;
        this.email = email;
        this.displayName = displayName;
        this.givenName = givenName;
        this.familyName = familyName;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getFamilyName() {
        return familyName;
    }

    /**
     * Returns whatever token the sign-in intent carried, not a Google-signed ID token, and does so
     * even when none was requested.
     */
    public String getIdToken() {
        return idToken;
    }

    /** No profile photo is known for a device account. */
    public Uri getPhotoUrl() {
        return null;
    }
}
