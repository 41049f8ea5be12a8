// Stand-in for com.truecaller.android.sdk.TrueProfile (Truecaller SDK): the profile a verified user shares.
package com.truecaller.android.sdk;

public class TrueProfile {
    public String firstName;
    public String lastName;
    public String phoneNumber;
    public String email;
    public String gender;
    public String facebookId;
    public String avatarUrl;
    public String requestNonce;
}
