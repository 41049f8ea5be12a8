/*
 * Retrofit service interface listing the app's HTTP endpoints. Every method returns a Call that
 * callers run with execute or enqueue, as LiveTvFilter does with getYupTvLanguages. Form methods
 * send arguments as URL-encoded fields, GET methods as query parameters or path segments, and the
 * live TV methods post a HashMap as the body. Relative paths resolve against the base URL of the
 * Retrofit instance the interface is created from, so that instance decides which host a method
 * reaches. Methods with an @Url parameter take a full address instead.
 */
package com.zennolor.arbohub.login.io;

import com.google.gson.JsonObject;

import com.zennolor.arbohub.accuweather.models.AccuCurrentCondtionsModel;
import com.zennolor.arbohub.accuweather.models.AccuWeatherForcastModel;
import com.zennolor.arbohub.accuweather.models.AccuweatherKeyModel;
import com.zennolor.arbohub.cab.model.OlaRideAvailabilityModel;
import com.zennolor.arbohub.cab.model.UberETAModel;
import com.zennolor.arbohub.cab.model.UberRidesAvailablityModel;
import com.zennolor.arbohub.cab.model.UberTokenResponseModel;
import com.zennolor.arbohub.common.model.CommonResponseModel;
import com.zennolor.arbohub.common.model.GoogleMapLocationResponseModel;
import com.zennolor.arbohub.common.model.GooglePredictionResponseModel;
import com.zennolor.arbohub.common.model.config.ModuleStatusModel;
import com.zennolor.arbohub.coupon.model.AuthToken;
import com.zennolor.arbohub.coupon.model.CouponListResponse;
import com.zennolor.arbohub.cricket.model.CricketResponseModel;
import com.zennolor.arbohub.currencyconverter.ui.model.CurrencyExchangeModel;
import com.zennolor.arbohub.dailydigest.model.DataWrapper;
import com.zennolor.arbohub.deals360.model.Deal360ResponseModel;
import com.zennolor.arbohub.deals360.model.Deals360FilterResponseModel;
import com.zennolor.arbohub.gamezop.ui.model.GamezopListModel;
import com.zennolor.arbohub.hungama.model.HungamaResponseModel;
import com.zennolor.arbohub.livetv.model.Channel;
import com.zennolor.arbohub.livetv.model.Genres;
import com.zennolor.arbohub.livetv.model.Languages;
import com.zennolor.arbohub.livetv.model.YupTvRegistrationModel;
import com.zennolor.arbohub.login.model.DataModel;
import com.zennolor.arbohub.login.model.User;
import com.zennolor.arbohub.news.model.UserNewsModel;
import com.zennolor.arbohub.podcasts.ui.model.PodcastCommonResponseModel;
import com.zennolor.arbohub.pollution.model.PollutionResponseModel;
import com.zennolor.arbohub.pricee.model.PriceeResponseModel;
import com.zennolor.arbohub.pricee.model.PriceeSearchSuggestionResponseModel;
import com.zennolor.arbohub.sms.model.DataArrayModel;
import com.zennolor.arbohub.topvideos.model.YoutubeModel;
import com.zennolor.arbohub.topvideos.model.YoutubeVideoList;

import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface AuthAPI {

    /**
     * Posts an app id and returns DataModel. The relative path token is also used by
     * getGrabOnToken and refreshGrabonCoupon, so the base URL decides which service answers.
     */
    @FormUrlEncoded
    @POST("token")
    Call<DataModel> generateToken(@Field("app_id") String app_id);

    @FormUrlEncoded
    @POST("user/login")
    Call<User> login(@Field("name") String name,
                     @Field("source") String source,
                     @Field("email") String email,
                     @Field("phone") String phone,
                     @Field("source_data") String source_data,
                     @Field("source_id") String source_id);

    /**
     * Ends a session by sending the new and previous session ids, the user id and the device
     * string.
     */
    @FormUrlEncoded
    @POST("user/logout")
    Call<User> logout(
            @Field("new_session_id") String new_session_id,
            @Field("prev_session_id") String prev_session_id,
            @Field("user_id") String user_id,
            @Field("device") String device);

    /**
     * Sends only the user id and returns the User response.
     */
    @FormUrlEncoded
    @POST("user/check")
    Call<User> userCheck(@Field("user_id") String user_id);

    /**
     * Starts a session with POST; updateSession reaches the same path with PATCH and also sends
     * the previous session id and user id.
     */
    @FormUrlEncoded
    @POST("user/session")
    Call<User> sessionStart(@Field("new_session_id") String new_session_id,
                            @Field("device") String device);

    @FormUrlEncoded
    @PATCH("user/session")
    Call<User> updateSession(@Field("new_session_id") String new_session_id,
                             @Field("prev_session_id") String prev_session_id,
                             @Field("user_id") String user_id,
                             @Field("device") String device);

    /**
     * The image travels as a form field string, so the caller must already have turned it into
     * text.
     */
    @FormUrlEncoded
    @POST("user/image")
    Call<User> uploadProfileImage(@Field("user_id") String user_id,
                                  @Field("profile_image") String profile_image);

    /**
     * The three profile lookups share one path and differ only in which single query parameter
     * carries the identifier: phone, google or facebook.
     */
    @GET("user/profile")
    Call<User> getUserProfileByPhone(@Query("phone") String phone);

    @GET("user/profile")
    Call<User> getUserProfileByGoogleId(@Query("google") String google_id);

    @GET("user/profile")
    Call<User> getUserProfileByFacebookId(@Query("facebook") String facebook_id);

    /**
     * Links another sign-in account to an existing user id, using the same source fields as login.
     */
    @FormUrlEncoded
    @POST("user/account")
    Call<User> addAccountToUser(
            @Field("name") String name,
            @Field("user_id") String user_id,
            @Field("source") String source,
            @Field("email") String email,
            @Field("source_data") String source_data,
            @Field("source_id") String source_id);

    /**
     * Two overloads post to the same feedback path: this one sends name and email, the next sends
     * a user id instead.
     */
    @FormUrlEncoded
    @POST("user/feedback")
    Call<User> sendFeedBack(@Field("name") String name,
                            @Field("email") String email,
                            @Field("message") String message,
                            @Field("subject") String subject);

    @FormUrlEncoded
    @POST("user/feedback")
    Call<User> sendFeedBack(@Field("user_id") String user_id,
                            @Field("message") String message,
                            @Field("subject") String subject);

    /**
     * Shares its path with addAccountToUser but uses PUT and sends profile fields such as gender
     * and date_of_birth.
     */
    @FormUrlEncoded
    @PUT("user/account")
    Call<User> updateUserProfile(@Field("name") String name,
                                 @Field("user_id") String user_id,
                                 @Field("email") String email,
                                 @Field("phone") String phone,
                                 @Field("gender") String gender,
                                 @Field("date_of_birth") String dob);

    /**
     * Parameterless GET returning the board list in the shared CommonResponseModel.
     */
    @GET("celebrations/exam/boards")
    Call<CommonResponseModel> getExamBoards();

    @GET("celebrations/exam/names")
    Call<CommonResponseModel> getExamNames();

    /**
     * Posts the exam name and board name together as form fields.
     */
    @FormUrlEncoded
    @POST("celebrations/exam/list")
    Call<CommonResponseModel> getExamSchedules(
            @Field("exam_name") String exam_name,
            @Field("board_name") String board_name);

    /**
     * Language and sun sign travel as form fields; the response is the shared CommonResponseModel.
     */
    @FormUrlEncoded
    @POST("horoscope")
    Call<CommonResponseModel> getHoroscopeData(@Field("language") String language,
                                               @Field("sunsign") String sunsign);

    @FormUrlEncoded
    @POST("source/local/news")
    Call<CommonResponseModel> getLocalNews(@Field("language") String language,
                                           @Field("city") String city);

    /**
     * Geocoding lookup: latlng, language and key go as query parameters, and the boolean sensor
     * goes as the text true or false.
     */
    @GET("maps/api/geocode/json")
    Call<GoogleMapLocationResponseModel> getLocationFromGoogleAPI(@Query("latlng") String latlng,
                                                                  @Query("sensor")boolean sensor,
                                                                  @Query("language")String language,
                                                                  @Query("key")String key);

    /**
     * Place autocomplete with the same sensor and key parameters; the caller's type filter is sent
     * as types.
     */
    @GET("maps/api/place/autocomplete/json")
    Call<GooglePredictionResponseModel> getGooglePlaces(@Query("input")String input,
                                                        @Query("types") String locationTypes,
                                                        @Query("sensor") boolean sensor,
                                                        @Query("key")String key);

    @FormUrlEncoded
    @POST("celebrations/festivals")
    Call<CommonResponseModel> getFestivals(@Field("language") String language);

    /**
     * Posts the same single language field as getFestivals, but to the dates sub-path.
     */
    @FormUrlEncoded
    @POST("celebrations/festivals/dates")
    Call<CommonResponseModel> getFestivalsList(@Field("language") String language);

    /**
     * The location goes as one string field, longlat.
     */
    @FormUrlEncoded
    @POST("celebrations/water/timings")
    Call<CommonResponseModel> getWaterTimings(@Field("longlat") String longlat);

    /**
     * The geo value is inserted into the path after "geo:" and URL-encoded by Retrofit; the token
     * goes as a query parameter.
     */
    @GET("feed/geo:{geo}/")
    Call<PollutionResponseModel> getPollutionData(@Path("geo") String geo,
                                                  @Query("token") String token);

    /**
     * storylimit is an int, sent in the form as its decimal text.
     */
    @FormUrlEncoded
    @POST("user/recommended")
    Call<UserNewsModel> getUserRecommendedNews(@Field("user_id") String userId,
                                               @Field("storylimit") int storyLimit,
                                               @Field("type") String type);

    /**
     * For Daily News digest
     */
    @FormUrlEncoded
    @POST("digest")
    Call<CommonResponseModel> getDailyDigest(@Field("language") String language);

    /**
     * For fetching youtube recommended videos
     * */
    @FormUrlEncoded
    @POST("youtube/recommendation")
    Call<CommonResponseModel> getYoutubeRecommendedVideos(@Field("user_id") String userId);

    /**
     * Parameterless GET parsed into YoutubeVideoList.
     */
    @GET("source/youtube/vidoes")
    Call<YoutubeVideoList> getTopVideos();

    @GET
    Call<YoutubeModel> trendingYoutubeVideos(@Url String url);

    /**
     * The address comes from url and lang is the only form field posted to it; the reply stays a
     * raw ResponseBody for the caller to parse.
     */
    @FormUrlEncoded
    @POST
    Call<ResponseBody> getEditorjiCategories(@Url String url, @Field("lang") String lang);

    /**
     * Posts a Gson JsonObject as the body to a caller-given address; whoever consumes the returned
     * ResponseBody must close it.
     */
    @POST
    Call<ResponseBody> trackNewsConsumption(@Url String url, @Body JsonObject body);

    /**
     * user_settings carries whatever settings string the caller builds, passed here as
     * channel_settings.
     */
    @FormUrlEncoded
    @POST("user/settings")
    Call<User> updateUserSettings(
            @Field("user_id") String user_id,
            @Field("user_settings") String channel_settings);

    /**
     * Same path and field as getDailyDigest but parsed into DataWrapper, so the two differ only in
     * response type.
     */
    @FormUrlEncoded
    @POST("digest")
    Call<DataWrapper> fetchDailyDigestData(@Field("language") String language);

    /**
     * Password grant: the username, password and the caller's grant type are posted as form fields
     * and an AuthToken comes back.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AuthToken> getGrabOnToken(@Field("grant_type") String grand_type,@Field("username") String username,
                                   @Field("password") String password);

    /**
     * Refresh grant on the same token path, sending a refresh token instead of credentials.
     */
    @FormUrlEncoded
    @POST("token")
    Call<AuthToken> refreshGrabonCoupon(@Field("grant_type") String grand_type,
                                   @Field("refresh_token") String refresh_token);

    /**
     * Parameterless GET parsed into CouponListResponse.
     */
    @GET("api/coupon/getall")
    Call<CouponListResponse> getGrabOnCoupons();

    /**
     * Search on priceesearch.php with paging and sorting, where size and page are ints sent as
     * text. getCoupons, getDeals and getFeaturedDeals call the same script with other parameters
     * and a different response model.
     */
    @GET("api/v1/priceesearch.php")
    Call<PriceeResponseModel> getPriceeData(@Query("q") String quary, @Query("facet[category]") String category,
                                            @Query("facet[source]") String source, @Query("size") int size,
                                            @Query("sort") String sort, @Query("order") String order,
                                            @Query("page") int page);

    /**
     * Coordinates are strings here and are sent unchanged under the pickup and drop query names.
     */
    @GET("products")
    Call<OlaRideAvailabilityModel> getOlaRides(@Query("pickup_lat") String pickup_latitude,
                                               @Query("pickup_lng") String pickup_longitude,
                                               @Query("drop_lat") String drop_latitude,
                                               @Query("drop_lng") String drop_longitude);

    /**
     * Unlike the call above, the coordinates here are doubles and are turned into query text by
     * their string form.
     */
    @GET("estimates/time")
    Call<UberETAModel> getUberETA(@Query("start_latitude") double pickup_latitude,
                                  @Query("start_longitude") double pickup_longitude);

    /**
     * The price estimate needs both start and end pairs, while the time estimate above sends only
     * the start.
     */
    @GET("estimates/price")
    Call<UberRidesAvailablityModel> getUberRides(@Query("start_latitude") double pickup_latitude,
                                                 @Query("start_longitude") double pickup_longitude,
                                                 @Query("end_latitude") double drop_latitude,
                                                 @Query("end_longitude") double drop_longitude);

    @GET("settings/uber/active/token")
    Call<UberTokenResponseModel> getUberToken();

    @GET("cricket/seasons")
    Call<CricketResponseModel> getSeriesMatches();

    /**
     * seasonId is URL-encoded into the path segment between seasons and match.
     */
    @GET("cricket/seasons/{seasonId}/match")
    Call<CricketResponseModel> getSeriesUpcomingMatches(@Path("seasonId") String seasonId);

    /**
     * pgno carries the page number as an int.
     */
    @GET("cricket/upcoming")
    Call<CricketResponseModel> getUpcomingMatches(@Query("pgno") int page);

    /**
     * Suggestions for partial text, sending only q to priceesuggest.php.
     */
    @GET("api/v1/priceesuggest.php")
    Call<PriceeSearchSuggestionResponseModel> getPriceeSearchSuggestions(@Query("q") String quary);

    /**
     * The whole query string is fixed in the path, so this call takes no arguments and returns a
     * loose JsonObject.
     */
    @GET("partners/api/gameslist.php?p=YOUR_PARTNER_ID&k=YOUR_API_KEY&s=ArboHub&m=InApp")
    Call<JsonObject> getGameLoftGames();

    /**
     * The page number goes as an int query parameter.
     */
    @GET("podcasts")
    Call<PodcastCommonResponseModel> getPodcastsList(@Query("page") int page);

    /**
     * The live TV calls post a HashMap as the body; LiveTvFilter sends a map holding tenantId 3
     * here and reads Languages back.
     */
    @POST("partner/api/v2/channel/languages")
    Call<Languages> getYupTvLanguages(@Body HashMap<String, Object> params);

    /**
     * Same body style; the response is parsed straight into a List<Channel>.
     */
    @POST("partner/api/v2/channel/epg/list")
    Call<List<Channel>> getListOfChannels(@Body HashMap<String, Object> params);

    /**
     * Returns the same Channel list type as getListOfChannels, but posts to the epg path without
     * the list suffix.
     */
    @POST("partner/api/v2/channel/epg")
    Call<List<Channel>> getProgramList(@Body HashMap<String, Object> params);

    /**
     * Genres counterpart of getYupTvLanguages, taking the same kind of map body.
     */
    @POST("partner/api/v2/channel/genres")
    Call<Genres> getYupTvGenres(@Body HashMap<String, Object> params);

    /**
     * podcast_id fills the path segment between podcasts and episodes and is URL-encoded.
     */
    @GET("podcasts/{podcast_id}/episodes")
    Call<PodcastCommonResponseModel> getEpisodesByPodcastId(@Path("podcast_id") String podcastId);

    @GET("partner/api/v2/register/panasonic")
    Call<YupTvRegistrationModel> getYupTvToken();

    /**Bookmarks**/
    @GET
    Call<DataArrayModel> fetchBookmarks(@Url String url);

    /**Game Zop*/
    @GET("games")
    Call<GamezopListModel> getGames(@Query("id") String id, @Query("lang") String lang);

    /** Hungama */
    @GET("webservice/thirdparty/content/home/get_list")
    Call<HungamaResponseModel> getHungamaMusicList(@Query("user_id") String userId,
                                        @Query("start") int startFrom,
                                        @Query("bucket_id") int bucketId);

    /**Dailyhunt*/
    @GET("syndication/channels")
    Call<ResponseBody> getDailyhuntChannels(@Query("langCode") String lanCode,
                                            @Query("pageSize") String pagesize,
                                            @Query("partner") String partner,
                                            @Query("ts") String ts,
                                            @Query("puid") String puid);

    /**
     * Sends the same query set as getDailyhuntChannels plus cid and fm. Every value, including
     * page size and timestamp, is a String sent as given.
     */
    @GET("syndication/items")
    Call<ResponseBody> getDailyhuntNews(@Query("cid") String categoryId,
                                        @Query("langCode") String lanCode,
                                        @Query("pageSize") String pagesize,
                                        @Query("partner") String partner,
                                        @Query("ts") String ts,
                                        @Query("puid") String puid,
                                        @Query("fm") String fm);

    /**HungamaNews*/
    @GET("category")
    Call<ResponseBody> getHungamaNewsContent(@Query("category") String category,
                                             @Query("count") int count,
                                             @Query("before_timestamp") long timestamp,
                                             @Query("lang") String lang,
                                             @Query("client") String client);

    /**Accuweather */
    @GET("/forecasts/v1/daily/5day/{locationkey}")
    Call<AccuWeatherForcastModel> getAccuLocationConditions(@Path("locationkey") String lcoationkey,
                                                            @Query("apikey") String apiKey);

    /**
     * The leading slash makes this path replace any path on the base URL and keep only its host,
     * as with the forecast call above; the location key is URL-encoded into the path.
     */
    @GET("/currentconditions/v1/{locationkey}")
    Call<List<AccuCurrentCondtionsModel>> getCurrentWeatherConditon(@Path("locationkey") String lcoationkey,
                                                            @Query("apikey") String apiKey);

    /**
     * With no leading slash, search resolves relative to the base URL's path, unlike the two calls
     * above.
     */
    @GET("search")
    Call<List<AccuweatherKeyModel>> getAccuLocationKey(@Query("q") String quary,
                                                        @Query("apikey") String apiKey);

    /**
     * Rates for one base currency; the access key travels as a query parameter.
     */
    @GET("latest")
    Call<CurrencyExchangeModel> getCurrencyRates(@Query("access_key") String accesskey,
                                                       @Query("base") String base);

    /**
     * Parameterless GET parsed into ModuleStatusModel.
     */
    @GET("settings/button")
    Call<ModuleStatusModel> getModuleStatus();

    /**
     * Coupon listing filtered by source and category tree; type, size and page are ints sent as
     * text, and order comes last in this signature.
     */
    @GET("api/v1/priceesearch.php")
    Call<Deal360ResponseModel> getCoupons(@Query("via") String via, @Query("filter[source.raw]") String source,
                                          @Query("filter[category_tree]") String category,
                                          @Query("facet[type]") int type,
                                          @Query("size") int size,
                                          @Query("sort") String sort,
                                          @Query("page") int page,
            @Query("order") String order);

    /**
     * Sends only type to hotdeals.php.
     */
    @GET("api/v1/hotdeals.php")
    Call<Deals360FilterResponseModel> getDealsCatStoreList(@Query("type") String type);

    /**
     * Same parameters as getCoupons, plus the search text q right after via.
     */
    @GET("api/v1/priceesearch.php")
    Call<Deal360ResponseModel> getDeals(@Query("via") String via, @Query("q") String query,
                                          @Query("filter[source.raw]") String source,
                                          @Query("filter[category_tree]") String category,
                                          @Query("facet[type]") int type,
                                          @Query("size") int size,
                                          @Query("sort") String sort,
                                          @Query("page") int page,
            @Query("order") String order);

    /**
     * Sends only via and an int is_featured filter.
     */
    @GET("api/v1/priceesearch.php")
    Call<Deal360ResponseModel> getFeaturedDeals(@Query("via") String via,
                                                @Query("filter[is_featured]") int is_Featured);
}
