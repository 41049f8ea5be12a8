// Stand-in for com.truecaller.android.sdk.ITrueCallback (Truecaller SDK).
package com.truecaller.android.sdk;

public interface ITrueCallback {
    void onSuccessProfileShared(TrueProfile profile);

    void onFailureProfileShared(TrueError error);

    void onVerificationRequired();
}
