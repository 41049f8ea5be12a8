// Stand-in for com.google.firebase.database.FirebaseDatabase: talks to the database server at {arbohub.backend}/firebase/ in the REST form
// (GET, PUT, DELETE <path>.json) on a background thread and calls listeners on the main thread. Without the setting it is offline:
// listeners get nothing and writes are dropped, as the real client does while it has no connection.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class FirebaseDatabase {

    static final Gson GSON = new Gson();
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    private final Handler main = new Handler(Looper.getMainLooper());
    private final ExecutorService worker = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "firebase-database");
            t.setDaemon(true);
            return t;
        }
    });
    private final List<Object[]> listeners = new ArrayList<>();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * Ignored, so nothing is cached on disk, unlike Firebase, which keeps data and pending writes
     * across restarts.
     */
    public void setPersistenceEnabled(boolean enabled) {
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    void read(final Query query, final ValueEventListener listener) {
        worker.execute(new Runnable() {
            @Override
            public void run() {
                fetch(query, listener);
            }
        });
    }

    void listen(Query query, ValueEventListener listener) {
        synchronized (listeners) {
            listeners.add(new Object[]{query, listener});
        }
        read(query, listener);
    }

    Task<Void> write(final DatabaseReference ref, final String method, final String body) {
        final TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Offline, the task never completes and listeners hear nothing, whereas
                    // Firebase applies the write locally and notifies listeners at once.
                    if (request(method, ref.path, "", body) == null) return;
                    source.setResult(null);
                } catch (IOException e) {
                    Log.w("FirebaseDatabase", method + " " + ref + " failed", e);
                    source.setException(e);
                    return;
                }
                List<Object[]> affected = new ArrayList<>();
                synchronized (listeners) {
                    for (Object[] l : listeners) {
                        if (related(((Query) l[0]).path, ref.path)) affected.add(l);
                    }
                }
                // Only this app's own writes start a new fetch; changes made by other clients are
                // not heard, unlike Firebase's live sync.
                for (Object[] l : affected) fetch((Query) l[0], (ValueEventListener) l[1]);
            }
        });
        return source.getTask();
    }

    /** Runs on the worker thread. */
    private void fetch(Query query, final ValueEventListener listener) {
        try {
            String params = "";
            if (query.orderBy != null) params += "orderBy=" + encode(GSON.toJson(query.orderBy));
            if (query.equalTo != null) params += (params.isEmpty() ? "" : "&") + "equalTo=" + encode(query.equalTo);
            String body = request("GET", query.path, params, null);
            if (body == null) return;
            final DataSnapshot snapshot = new DataSnapshot(query.getRef(), new JsonParser().parse(body.isEmpty() ? "null" : body));
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onDataChange(snapshot);
                }
            });
        } catch (final Exception e) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    // Every failure, an HTTP rejection included, is reported as DISCONNECTED, and
                    // the listener stays registered; Firebase gives codes such as
                    // PERMISSION_DENIED and drops the listener after onCancelled.
                    listener.onCancelled(new DatabaseError(DatabaseError.DISCONNECTED, String.valueOf(e.getMessage())));
                }
            });
        }
    }

    /** The response body, or null when no server is set (offline). */
    private static String request(String method, String path, String params, String body) throws IOException {
        String base = System.getProperty("arbohub.backend");
        if (base == null || base.isEmpty()) return null;
        StringBuilder url = new StringBuilder(base.replaceAll("/+$", "")).append("/firebase/");
        for (String key : DatabaseReference.split(path)) url.append(encode(key)).append('/');
        if (url.charAt(url.length() - 1) == '/' && !path.isEmpty()) url.setLength(url.length() - 1);
        url.append(".json").append(params.isEmpty() ? "" : "?" + params);
        HttpURLConnection c = (HttpURLConnection) new URL(url.toString()).openConnection();
        try {
            c.setRequestMethod(method);
            c.setConnectTimeout(10000);
            c.setReadTimeout(20000);
            if (body != null) {
                c.setDoOutput(true);
                c.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                OutputStream out = c.getOutputStream();
                out.write(body.getBytes("UTF-8"));
                out.close();
            }
            int code = c.getResponseCode();
            String text = read(code >= 400 ? c.getErrorStream() : c.getInputStream());
            if (code >= 400) throw new IOException("HTTP " + code + " " + text);
            return text;
        } finally {
            c.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        if (in == null) return "";
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        in.close();
        return out.toString("UTF-8");
    }

    private static String encode(String s) throws IOException {
        return URLEncoder.encode(s, "UTF-8").replace("+", "%20");
    }

    private static boolean related(String a, String b) {
        return a.isEmpty() || b.isEmpty() || a.equals(b) || a.startsWith(b + "/") || b.startsWith(a + "/");
    }
}
