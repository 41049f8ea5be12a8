// Stand-in for com.google.firebase.iid.FirebaseInstanceId: a token made once per installation and kept locally (null before FirebaseApp
// is initialized). A new token is handed to the app's messaging services (action com.google.firebase.MESSAGING_EVENT), as FCM does.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;

import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.util.UUID;

public class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    public synchronized String getToken() {
        SharedPreferences store = FirebaseApp.store();
        if (store == null) return null;
        String token = store.getString("token", null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            store.edit().putString("token", token).apply();
            Context context = FirebaseApp.getInstance().getApplicationContext();
            Intent event = new Intent(FirebaseMessagingService.ACTION_MESSAGING_EVENT).setPackage(context.getPackageName()).putExtra("token", token);
            for (ResolveInfo service : context.getPackageManager().queryIntentServices(event, 0)) {
                context.startService(new Intent(event).setClassName(context.getPackageName(), service.serviceInfo.name));
            }
        }
        return token;
    }
}
