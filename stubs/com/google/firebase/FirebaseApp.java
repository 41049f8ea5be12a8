// Stand-in for com.google.firebase.FirebaseApp: holds the application context the other Firebase stand-ins keep their local state with.
package com.google.firebase;

import android.content.Context;
import android.content.SharedPreferences;

public class FirebaseApp {

    private static FirebaseApp instance;
    private final Context context;

    private FirebaseApp(Context context) {
        this.context = context;
    }

    public static synchronized FirebaseApp initializeApp(Context context) {
        if (instance == null) instance = new FirebaseApp(context.getApplicationContext());
        return instance;
    }

    /** Throws when initializeApp was not called, as Firebase does. */
    public static synchronized FirebaseApp getInstance() {
        if (instance == null) throw new IllegalStateException("FirebaseApp is not initialized");
        return instance;
    }

    public Context getApplicationContext() {
        return context;
    }

    /** The stand-ins' own store (installation id, local user), or null before initializeApp. */
    public static synchronized SharedPreferences store() {
        return instance == null ? null : instance.context.getSharedPreferences("firebase_standin", Context.MODE_PRIVATE);
    }
}
