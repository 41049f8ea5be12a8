/*
 * Builds service interfaces for a set of remote endpoints: each static method picks a base URL,
 * asks ApiClientFactory for a client set up with it, and calls create on that client with an
 * interface class, most often AuthAPI. Several base URLs are read from MyApplication.config at
 * call time and fall back to the constants below when the configured value is null or empty.
 * Beyond the URL, methods differ only in which ApiClientFactory method or overload they call and
 * the boolean they pass, so many differently named methods make the same call. No client is kept
 * here; every call goes back to ApiClientFactory.
 */
package com.zennolor.arbohub.common.util;

import android.content.Context;

import com.zennolor.arbohub.MyApplication;
import com.zennolor.arbohub.common.callback.ApiClientFactory;
import com.zennolor.arbohub.intro.io.IntroAPI;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.search.io.SearchAPI;

/**
 * Factory for creating API service instances with their base URLs
 */
public class ApiFactory {

    /**
     * Base URL for the backend methods below; they differ only in the interface created and the
     * boolean passed to getClient.
     */
    public static final String APP_API_URL = "https://api.app-backend.example/app/v1/";
    /**
     * Unlike the other constants, this one is computed once, when the class is first initialized,
     * from the config value at that moment, so MyApplication.config must already be set before any
     * member of ApiFactory is touched, and later config changes don't reach it;
     * createAccuWeatherLocationApi builds the same path on each call instead.
     */
    public static final String ACCU_WEATHER_URL = MyApplication.config.accuWeatherBaseUrl + "/locations/v1/";
    public static final String PRICEE_API = "https://pricee.com/";
    public static final String UBER_API = "https://api.uber.com/v1.2/";
    public static final String OLA_API = "https://devapi.olacabs.com/v1/";
    /**
     * Fallback used when config.accuWeatherBaseUrl is null or empty; it has no trailing slash, so
     * the location method appends a path that starts with one.
     */
    public static final String ACCU_WEATHER_API = "https://api.accuweather.com";
    public static final String FIXER_API = "https://data.fixer.io/api/";
    public static final String BOLLYWOOD_HUNGAMA_API = "https://feeds.bollywoodhungama.com/";
    public static final String HUNGAMA_API = "https://capi.hungama.com/";

    /**
     * Passes false as the third getClient argument, as createBackendPlainApi does, while the other
     * backend methods pass true; what the flag switches is decided inside ApiClientFactory.
     */
    public static SearchAPI createSearchApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, false).create(SearchAPI.class);
    }

    /**
     * Same call as createBackendSecureApi, createBackendTokenApi and the other backend methods
     * that pass true; they differ by name only, since the code they run is the same.
     */
    public static AuthAPI createBackendApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendSecureApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendPlainApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, false).create(AuthAPI.class);
    }

    /**
     * The configured pricee_base_url wins only when it is non-null and non-empty, otherwise
     * PRICEE_API is used; the null check must come first, or isEmpty would throw on a missing
     * value.
     */
    public static AuthAPI createPriceeApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.pricee_base_url != null && !MyApplication.config.pricee_base_url.isEmpty() 
                        ? MyApplication.config.pricee_base_url 
                        : PRICEE_API, false)
                .create(AuthAPI.class);
    }

    /**
     * Same selection and call as createPriceeApi, createPriceeBaseApi, createPriceeMainApi,
     * createPriceeFallbackApi and createPriceeLegacyApi.
     */
    public static AuthAPI createPriceeApiAlt(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.pricee_base_url != null && !MyApplication.config.pricee_base_url.isEmpty() 
                        ? MyApplication.config.pricee_base_url 
                        : PRICEE_API, false)
                .create(AuthAPI.class);
    }

    /**
     * The config URL is chosen when uberBaseUrl is non-null and non-empty, otherwise UBER_API.
     */
    public static AuthAPI createUberApi(Context context) {
        // Passes true as the flag, as createUberApiAlt and createOlaApi do, while the other
        // config-driven hosts pass false.
        return ApiClientFactory.getClient(context, 
                MyApplication.config.uberBaseUrl != null && !MyApplication.config.uberBaseUrl.isEmpty() 
                        ? MyApplication.config.uberBaseUrl 
                        : UBER_API, true)
                .create(AuthAPI.class);
    }

    public static AuthAPI createUberApiAlt(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.uberBaseUrl != null && !MyApplication.config.uberBaseUrl.isEmpty() 
                        ? MyApplication.config.uberBaseUrl 
                        : UBER_API, true)
                .create(AuthAPI.class);
    }

    public static AuthAPI createBackendTokenApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendAuthApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendSessionApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendAccountApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createDefaultApi(Context context) {
        // Takes no URL: getDefaultClient supplies both the base URL and the client setup.
        return ApiClientFactory.getDefaultClient(context).create(AuthAPI.class);
    }

    public static AuthAPI createBackendFeedApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createCachedApi(Context context) {
        // Calls the one-argument getFeedClient, so the base URL comes from ApiClientFactory;
        // createBollywoodHungamaApi uses the two-argument overload with an explicit URL.
        return ApiClientFactory.getFeedClient(context).create(AuthAPI.class);
    }

    /**
     * Same fallback rule as the other config-driven methods, with ACCU_WEATHER_API as the default
     * and false as the flag; createAccuWeatherBaseApi makes the identical call.
     */
    public static AuthAPI createAccuWeatherApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.accuWeatherBaseUrl != null && !MyApplication.config.accuWeatherBaseUrl.isEmpty() 
                        ? MyApplication.config.accuWeatherBaseUrl 
                        : ACCU_WEATHER_API, false)
                .create(AuthAPI.class);
    }

    /**
     * The path suffix is appended after the fallback choice, so both branches end in the same
     * path; for a configured base "B" the client gets "B/locations/v1/". Because this is built on
     * each call it follows config changes, unlike the ACCU_WEATHER_URL constant.
     */
    public static AuthAPI createAccuWeatherLocationApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.accuWeatherBaseUrl != null && !MyApplication.config.accuWeatherBaseUrl.isEmpty() 
                        ? MyApplication.config.accuWeatherBaseUrl + "/locations/v1/" 
                        : ACCU_WEATHER_API + "/locations/v1/", false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createBackendGuestApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createPriceeBaseApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.pricee_base_url != null && !MyApplication.config.pricee_base_url.isEmpty() 
                        ? MyApplication.config.pricee_base_url 
                        : PRICEE_API, false)
                .create(AuthAPI.class);
    }

    /**
     * Fixed base URL with no config override, unlike the weather, price and cab hosts.
     */
    public static AuthAPI createFixerApi(Context context) {
        return ApiClientFactory.getClient(context, FIXER_API, false).create(AuthAPI.class);
    }

    public static AuthAPI createAccuWeatherBaseApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.accuWeatherBaseUrl != null && !MyApplication.config.accuWeatherBaseUrl.isEmpty() 
                        ? MyApplication.config.accuWeatherBaseUrl 
                        : ACCU_WEATHER_API, false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createPriceeMainApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.pricee_base_url != null && !MyApplication.config.pricee_base_url.isEmpty() 
                        ? MyApplication.config.pricee_base_url 
                        : PRICEE_API, false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createPriceeFallbackApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.pricee_base_url != null && !MyApplication.config.pricee_base_url.isEmpty() 
                        ? MyApplication.config.pricee_base_url 
                        : PRICEE_API, false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createDefaultBaseApi(Context context) {
        // One-argument buildClient overload; the base URL is left to ApiClientFactory.
        return ApiClientFactory.buildClient(context).create(AuthAPI.class);
    }

    public static AuthAPI createHubhopperApi(Context context) {
        // The URL is passed inline rather than through a constant; createHubhopperAltApi repeats
        // the same literal, so both must be changed together.
        return ApiClientFactory.getHubhopperClient(context, "https://apis.hubhopper.com/partner/")
                .create(AuthAPI.class);
    }

    public static AuthAPI createBackendAuxApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendAuxTwoApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendAuxThreeApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createPriceeLegacyApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.pricee_base_url != null && !MyApplication.config.pricee_base_url.isEmpty() 
                        ? MyApplication.config.pricee_base_url 
                        : PRICEE_API, false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createBackendReviewApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createBackendMediaApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true).create(AuthAPI.class);
    }

    public static AuthAPI createGameloftApi(Context context) {
        // Literal base URL with flag false and no config override.
        return ApiClientFactory.getClient(context, "http://confirmation.gameloft.com/", false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createGamezopApi(Context context) {
        return ApiClientFactory.getClient(context, "https://pub.gamezop.com/v3/", false)
                .create(AuthAPI.class);
    }

    public static AuthAPI createBollywoodHungamaApi(Context context) {
        // Two-argument getFeedClient, the same builder createCachedApi uses, but with this base
        // URL supplied.
        return ApiClientFactory.getFeedClient(context, BOLLYWOOD_HUNGAMA_API)
                .create(AuthAPI.class);
    }

    public static AuthAPI createHungamaApi(Context context) {
        // Uses its own builder, getHungamaClient, rather than getClient.
        return ApiClientFactory.getHungamaClient(context, HUNGAMA_API)
                .create(AuthAPI.class);
    }

    public static IntroAPI createIntroApi(Context context) {
        // One of only two methods, with createSearchApi, that create an interface other than
        // AuthAPI; it uses the backend URL with flag true.
        return ApiClientFactory.getClient(context, APP_API_URL, true)
                .create(IntroAPI.class);
    }

    public static AuthAPI createBackendSettingsApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true)
                .create(AuthAPI.class);
    }

    public static AuthAPI createBackendProfileApi(Context context) {
        return ApiClientFactory.getClient(context, APP_API_URL, true)
                .create(AuthAPI.class);
    }

    /**
     * The configured olaBaseUrl overrides OLA_API when non-null and non-empty.
     */
    public static AuthAPI createOlaApi(Context context) {
        return ApiClientFactory.getClient(context, 
                MyApplication.config.olaBaseUrl != null && !MyApplication.config.olaBaseUrl.isEmpty() 
                        ? MyApplication.config.olaBaseUrl 
                        : OLA_API, true)
                .create(AuthAPI.class);
    }

    public static AuthAPI createHubhopperAltApi(Context context) {
        return ApiClientFactory.getHubhopperClient(context, "https://apis.hubhopper.com/partner/")
                .create(AuthAPI.class);
    }
    public static AuthAPI createWaqiApi(Context context) {
        return ApiClientFactory.getClient(context, "https://api.waqi.info/", false)
                .create(AuthAPI.class);
    }

    /**
     * Creates API for a custom base URL and an additional string value
     */
    public static AuthAPI createApi(Context context, String baseUrl, String tokenMode) {
        // The String third argument selects the buildClient overload that takes a string;
        // createGrabOnApi reaches a different overload through its boolean.
        return ApiClientFactory.buildClient(context, baseUrl, tokenMode).create(AuthAPI.class);
    }

    /**
     * Creates API for a custom base URL
     */
    public static AuthAPI createApiWithUrl(Context context, String baseUrl) {
        // Two-argument buildClient, a separate ApiClientFactory method from the two-argument
        // getClient that createApiForUrl calls.
        return ApiClientFactory.buildClient(context, baseUrl).create(AuthAPI.class);
    }

    /**
     * Creates API for GrabOn endpoints
     */
    public static AuthAPI createGrabOnApi(Context context, boolean includeAdapterId) {
        // Passes includeAdapterId straight through to the boolean buildClient overload with a
        // fixed base URL.
        return ApiClientFactory.buildClient(context, "https://api.grabon.in/", includeAdapterId).create(AuthAPI.class);
    }

    /**
     * Creates API for any custom base URL
     */
    public static AuthAPI createApiForUrl(Context context, String baseUrl) {
        // Two-argument getClient with no flag, unlike the three-argument calls above; the caller's
        // baseUrl is used as given.
        return ApiClientFactory.getClient(context, baseUrl).create(AuthAPI.class);
    }
}
