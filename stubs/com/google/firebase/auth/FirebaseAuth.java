// Stand-in for com.google.firebase.auth.FirebaseAuth: anonymous sign-in gives a local user whose uid is kept for the installation.
package com.google.firebase.auth;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.FirebaseApp;

import java.util.UUID;

public class FirebaseAuth {

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();
    private FirebaseUser currentUser;

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public synchronized FirebaseUser getCurrentUser() {
        if (currentUser == null) {
            SharedPreferences store = FirebaseApp.store();
            String uid = store == null ? null : store.getString("uid", null);
            if (uid != null) currentUser = new FirebaseUser(uid);
        }
        return currentUser;
    }

    /**
     * Completes successfully at once with no server call, so it never fails as the public client
     * can.
     */
    public Task<AuthResult> signInAnonymously() {
        TaskCompletionSource<AuthResult> source = new TaskCompletionSource<>();
        synchronized (this) {
            if (getCurrentUser() == null) {
                String uid = UUID.randomUUID().toString().replace("-", "").substring(0, 28);
                SharedPreferences store = FirebaseApp.store();
                if (store != null) store.edit().putString("uid", uid).apply();
                currentUser = new FirebaseUser(uid);
            }
        }
        source.setResult(new AuthResult(currentUser));
        return source.getTask();
    }

    /** As Firebase does, the listener hears the current state once it is registered, on the main thread. */
    public void addAuthStateListener(final AuthStateListener listener) {
        // The listener is called only this once; unlike Firebase, a later sign-in does not notify
        // it again.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAuthStateChanged(FirebaseAuth.this);
            }
        });
    }

    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }
}
