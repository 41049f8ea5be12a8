/*
 * Forwards each new push token as an in-app broadcast after the parent service's own token
 * handling runs.
 */
package com.zennolor.arbohub.common.fcm;

import android.content.Intent;

public class MyFirebaseInstanceIDService extends MyFirebaseMessagingService {

    private void broadcastTokenRefresh(String token)
    {
        Intent intent = new Intent();
        intent.setAction("com.arbohub.notificationid.refreshed");
        // Limits delivery to receivers inside this app's own package.
        intent.setPackage(getPackageName());
        intent.putExtra("new_token", token);
        sendBroadcast(intent);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);

        broadcastTokenRefresh(s);
    }

}
