// Stand-in for com.google.firebase.database.DatabaseReference: a path of the database tree; writes go to the server in the REST form PUT/DELETE <path>.json.
package com.google.firebase.database;

import com.google.android.gms.tasks.Task;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference extends Query {

    private static final String PUSH_CHARS = "-0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ_abcdefghijklmnopqrstuvwxyz";
    private static final SecureRandom RANDOM = new SecureRandom();
    private static long lastPushTime;

    DatabaseReference(FirebaseDatabase database, String path) {
        super(database, path, null, null);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    public DatabaseReference child(String child) {
        List<String> keys = split(path);
        keys.addAll(split(child));
        return new DatabaseReference(database, join(keys));
    }

    /** A child under a new key that sorts after the keys made before it. */
    public DatabaseReference push() {
        long now;
        synchronized (DatabaseReference.class) {
            // Keys made within one millisecond get the time pushed forward by one, where Firebase
            // keeps the time and increments the random tail.
            now = Math.max(System.currentTimeMillis(), lastPushTime + 1);
            lastPushTime = now;
        }
        char[] key = new char[20];
        for (int i = 7; i >= 0; i--) {
            key[i] = PUSH_CHARS.charAt((int) (now % 64));
            now /= 64;
        }
        for (int i = 8; i < 20; i++) key[i] = PUSH_CHARS.charAt(RANDOM.nextInt(64));
        return child(new String(key));
    }

    /**
     * Gson turns the value into JSON by field names, not by Firebase's object mapper, and
     * listeners hear the change only after the server accepts it.
     */
    public Task<Void> setValue(Object value) {
        return database.write(this, "PUT", FirebaseDatabase.GSON.toJson(value));
    }

    public Task<Void> removeValue() {
        return database.write(this, "DELETE", null);
    }

    static List<String> split(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) {
            if (!key.isEmpty()) keys.add(key);
        }
        return keys;
    }

    private static String join(List<String> keys) {
        StringBuilder sb = new StringBuilder();
        for (String key : keys) sb.append(sb.length() == 0 ? "" : "/").append(key);
        return sb.toString();
    }

    @Override
    public String toString() {
        return "/" + path;
    }
}
