package com.zennolor.arbohub.common.callback;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.securepreferences.SecurePreferences;
import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.common.model.ourconfig.ConfigSettingsModel;

import java.io.File;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.CacheControl;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit clients ApiFactory hands out, all with Gson. The boolean of getClient adds the
 * auth headers kept for that service (the backend token, the Uber bearer, the Ola tokens); the
 * cached clients answer from the HTTP cache when offline, with a 504 when nothing is cached, which
 * the callers then read from their own file caches. With the system property arbohub.backend set,
 * every request https://HOST/PATH?Q goes to {arbohub.backend}/HOST/PATH?Q instead.
 */
public class ApiClientFactory {

    private static final String DAILYHUNT_URL = "https://feed.dailyhunt.in/api/v2/";
    private static final String EDITORJI_URL = "https://partner-api.editorji.com/";
    private static final String YOUTUBE_URL = "https://www.googleapis.com/youtube/v3/";
    private static final String YUPPTV_URL = "https://api.yupptv.com/";
    // ApiFactory's defaults for these services
    private static final String OLA_API = "https://devapi.olacabs.com/v1/";
    private static final String UBER_API = "https://api.uber.com/v1.2/";

    private static OkHttpClient baseClient;
    private static File cacheDir;

    public static synchronized OkHttpClient base(Context context) {
        File dir = new File(context.getApplicationContext().getCacheDir(), "http");
        if (baseClient == null || !dir.equals(cacheDir)) {
            cacheDir = dir;
            baseClient = new OkHttpClient.Builder()
                    .cache(new Cache(dir, 10 * 1024 * 1024))
                    .connectTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new BackendInterceptor())
                    .build();
        }
        return baseClient;
    }

    private static Retrofit retrofit(OkHttpClient client, String baseUrl) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    private static Retrofit withHeaders(Context context, String baseUrl, Map<String, String> headers, boolean cached) {
        OkHttpClient.Builder builder = base(context).newBuilder();
        // Added first, so they run before the backend rewrite
        builder.interceptors().add(0, new HeaderInterceptor(headers));
        if (cached) builder.interceptors().add(0, new OfflineCacheInterceptor(context.getApplicationContext()));
        return retrofit(builder.build(), baseUrl);
    }

    private static String orDefault(String value, String fallback) {
        return value != null && !value.isEmpty() ? value : fallback;
    }

    /**
     * flag true adds the service's auth headers: the Ola tokens for Ola, the Uber bearer for Uber,
     * and the backend's token for every other base.
     */
    public static Retrofit getClient(Context context, String baseUrl, boolean flag) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (flag) {
            ConfigSettingsModel config = MyApplication.config;
            if (baseUrl.equals(OLA_API) || baseUrl.equals(config.olaBaseUrl)) {
                putHeader(headers, "Authorization", config.olaAuthourizationToken);
                putHeader(headers, "X-APP-TOKEN", config.olaXAppToken);
            } else if (baseUrl.equals(UBER_API) || baseUrl.equals(config.uberBaseUrl)) {
                String bearer = prefs(context).getString("uber_bearer_token", "");
                putBearer(headers, orDefault(bearer, config.uberAuthorizationToken));
            } else {
                putBearer(headers, new SecurePreferences(context).getString("token", ""));
            }
        }
        return withHeaders(context, baseUrl, headers, false);
    }

    /**
     * The Dailyhunt tracking client: signature is the signed query of the request.
     */
    public static Retrofit getClient(Context context, String signature) {
        Map<String, String> headers = new LinkedHashMap<>();
        putHeader(headers, "Authorization", signature);
        return withHeaders(context, DAILYHUNT_URL, headers, false);
    }

    /**
     * For calls that pass their whole URL (YouTube).
     */
    public static Retrofit getDefaultClient(Context context) {
        return withHeaders(context, YOUTUBE_URL, new LinkedHashMap<String, String>(), false);
    }

    /**
     * The live TV (YuppTV) client, cached.
     */
    public static Retrofit getFeedClient(Context context) {
        Map<String, String> headers = new LinkedHashMap<>();
        putHeader(headers, "Authorization", MyApplication.config.YUPPTV_AUTH_TOKEN);
        return withHeaders(context, orDefault(MyApplication.config.YUPPTV_BASE_URL, YUPPTV_URL), headers, true);
    }

    public static Retrofit getFeedClient(Context context, String baseUrl) {
        return withHeaders(context, baseUrl, new LinkedHashMap<String, String>(), false);
    }

    public static Retrofit getHungamaClient(Context context, String baseUrl) {
        return withHeaders(context, baseUrl, new LinkedHashMap<String, String>(), false);
    }

    public static Retrofit getHubhopperClient(Context context, String baseUrl) {
        Map<String, String> headers = new LinkedHashMap<>();
        putHeader(headers, "x-api-key", MyApplication.config.hubhopper_api_key);
        return withHeaders(context, orDefault(MyApplication.config.hubhopper_base_url, baseUrl), headers, false);
    }

    /**
     * The Editorji client (its calls pass their whole URL), cached.
     */
    public static Retrofit buildClient(Context context) {
        return withHeaders(context, EDITORJI_URL, new LinkedHashMap<String, String>(), true);
    }

    /**
     * The Dailyhunt channels client, cached, signed with signature.
     */
    public static Retrofit buildClient(Context context, String signature) {
        Map<String, String> headers = new LinkedHashMap<>();
        putHeader(headers, "Authorization", signature);
        return withHeaders(context, DAILYHUNT_URL, headers, true);
    }

    /**
     * The Dailyhunt items client of one channel (cid), cached, signed with signature.
     */
    public static Retrofit buildClient(Context context, String signature, String cid) {
        return buildClient(context, signature);
    }

    /**
     * GrabOn: true for the token call, false for the calls made with the stored access token.
     */
    public static Retrofit buildClient(Context context, String baseUrl, boolean tokenCall) {
        Map<String, String> headers = new LinkedHashMap<>();
        if (!tokenCall) {
            String token = prefs(context).getString("grab_on_access_token", "");
            putBearer(headers, token);
        }
        return withHeaders(context, baseUrl, headers, false);
    }

    // AppPreferences' store
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("arbohubSP", Context.MODE_PRIVATE);
    }

    private static void putBearer(Map<String, String> headers, String token) {
        if (token != null && !token.isEmpty()) headers.put("Authorization", "Bearer " + token);
    }

    private static void putHeader(Map<String, String> headers, String name, String value) {
        if (value != null && !value.isEmpty()) headers.put(name, value);
    }

    private static class HeaderInterceptor implements Interceptor {
        private final Map<String, String> headers;

        HeaderInterceptor(Map<String, String> headers) {
            this.headers = headers;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request.Builder builder = chain.request().newBuilder();
            for (Map.Entry<String, String> header : headers.entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            return chain.proceed(builder.build());
        }
    }

    /**
     * Offline, a request may only be answered from the cache; OkHttp gives 504 when it can't be.
     */
    private static class OfflineCacheInterceptor implements Interceptor {
        private final Context context;

        OfflineCacheInterceptor(Context context) {
            this.context = context;
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
            if (info == null || !info.isConnected()) {
                request = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE).build();
            }
            return chain.proceed(request);
        }
    }

    /**
     * https://HOST/PATH?Q -> {arbohub.backend}/HOST/PATH?Q when the property is set.
     */
    private static class BackendInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            return chain.proceed(request.newBuilder().url(backend(request.url())).build());
        }
    }

    private static HttpUrl backend(HttpUrl url) {
        String backend = System.getProperty("arbohub.backend");
        HttpUrl backendUrl = backend == null || backend.isEmpty() ? null : HttpUrl.parse(backend);
        if (backendUrl == null || url.toString().startsWith(backendUrl.toString())) {
            return url;
        }
        return backendUrl.newBuilder()
                .addPathSegment(url.host())
                .addEncodedPathSegments(url.encodedPath().substring(1))
                .encodedQuery(url.encodedQuery())
                .build();
    }

    /**
     * The URL the setting points url at, for the app's own HttpURLConnection downloads.
     */
    public static URL url(String url) throws MalformedURLException {
        HttpUrl parsed = HttpUrl.parse(url);
        return parsed == null ? new URL(url) : backend(parsed).url();
    }
}
