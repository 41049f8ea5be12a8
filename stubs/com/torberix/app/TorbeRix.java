// Stand-in for the com.torberix feed SDK's entry point (the SDK is not served by any registry):
// the user's token, the feed's push topic, and the job queue that reports tracked events to the
// feed's server. Only the members the app calls, plus init from MyApplication.
package com.torberix.app;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;

import com.torberix.job.JobManager;
import com.torberix.receiver.CommonReceiver;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class TorbeRix {

    /** The feed's server; with the system property arbohub.backend set, requests go there. */
    public static final String FEED_URL = "https://feed.torberix.com/";
    private static final String TOPIC = "torberix_onefeed";

    private static TorbeRix instance;
    private final JobManager jobManager = new JobManager();
    private final OkHttpClient client = new OkHttpClient.Builder().addInterceptor(new Interceptor() {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            String backend = System.getProperty("arbohub.backend");
            HttpUrl base = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
            if (base == null) return chain.proceed(request);
            HttpUrl url = request.url();
            HttpUrl rewritten = base.newBuilder().addPathSegment(url.host())
                    .addEncodedPathSegments(url.encodedPath().substring(1))
                    .encodedQuery(url.encodedQuery()).build();
            return chain.proceed(request.newBuilder().url(rewritten).build());
        }
    }).build();
    private SharedPreferences prefs;
    private String token = "";

    public static synchronized TorbeRix getInstance() {
        if (instance == null) instance = new TorbeRix();
        return instance;
    }

    /** Restores the token and listens for the device events the feed tracks (CommonReceiver). */
    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("torberix", Context.MODE_PRIVATE);
        token = prefs.getString("token", "");
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_POWER_CONNECTED);
        filter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        filter.addAction(Intent.ACTION_HEADSET_PLUG);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        context.getApplicationContext().registerReceiver(new CommonReceiver(), filter);
    }

    public JobManager getJobManager() {
        return jobManager;
    }

    public OkHttpClient getClient() {
        return client;
    }

    public void setToken(String token) {
        this.token = token == null ? "" : token;
        if (prefs != null) prefs.edit().putString("token", this.token).apply();
    }

    public String getToken() {
        return token;
    }

    public String getSubscribeTopic() {
        return TOPIC;
    }

    public String getOldTopicSubscribe() {
        return prefs == null ? "" : prefs.getString("old_topic", "");
    }

    /** Records the current topic as the one subscribed. */
    public void setTopicSubscription() {
        if (prefs != null) prefs.edit().putString("old_topic", getSubscribeTopic()).apply();
    }
}
