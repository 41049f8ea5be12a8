/*
 * Fetches the channel list and per-channel news pages from a signed HTTP API, parses the JSON into
 * FeedChannel and NewsItem lists, and keeps the last raw response of each on disk. Both fetch
 * methods take the same path: buildUrl adds a timestamp and user id, signRequest turns the query
 * into an HMAC-SHA1 signature, and the signature and query parameters go to an AuthAPI call. A
 * reply body is parsed and then cached, while a 504 reply is answered from the file cacheResponse
 * wrote earlier under the same key. Every member is static, and the cache files in the app files
 * directory are the only state kept between calls.
 */
package com.zennolor.arbohub.newsfeed.api;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.login.io.AuthAPI;
import com.zennolor.arbohub.newsfeed.FeedChannel;
import com.zennolor.arbohub.newsfeed.NewsItem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SignatureException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NewsFeedApi {

    private static final String TAG = "a";

    /**
     * Runs the request synchronously through Retrofit's execute, so it blocks the calling thread.
     * Retrofit leaves body() null for a non-2xx reply, so only error replies reach the 504 branch.
     * Any other error status, and any IOException, including a missing cache file
     * (FileNotFoundException), yields null.
     */
    public static List<FeedChannel> fetchChannels(String requestUrl, Context context) {
        Uri uri = buildUrl(requestUrl);

        // The signature covers the query after buildUrl added ts and puid, so the call below sends
        // those same values as its parameters.
        AuthAPI jsonApi = ApiFactory.createApiWithUrl(context, signRequest(uri.getQuery(), "GET"));

        Call<ResponseBody> contentApi = jsonApi.getDailyhuntChannels(uri.getQueryParameter("langCode"),uri.getQueryParameter("pageSize"),uri.getQueryParameter("partner"),uri.getQueryParameter("ts"),uri.getQueryParameter("puid"));

        String responseJSONStr = "";
        Response<ResponseBody> responseBody = null;
        try {
            responseBody = contentApi.execute();
            if(responseBody.body() !=null) {
                responseJSONStr = responseBody.body().string();
                List<FeedChannel> list = parseChannels(responseJSONStr);
                // The raw text is cached even when parsing stopped early, so the 504 fallback
                // re-parses exactly what the server last sent.
                cacheResponse(context,responseJSONStr,"channels");
                return list;
            }else if(responseBody.code() == 504){
                // Same name cacheResponse builds for the key "channels", i.e. "localcachechannels"
                // in the app files directory.
                File f = new File(context.getFilesDir(),"localcache"+"channels");

                byte[] b = new byte[(int) f.length()];
                FileInputStream fileInputStream = new FileInputStream(f);

                try {
                    fileInputStream.read(b);
                } finally {
                    fileInputStream.close();
                }
                // Decoded with the platform default charset, the same one cacheResponse used for
                // getBytes.
                return parseChannels(new String(b));
            }else{
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for a null or empty string. Each row of data.rows needs id, name, contentUrl
     * and deepLinkUrl; a missing key or wrong shape throws JSONException, which is only logged,
     * and the rows built before it are returned, so a broken body gives a partial or empty list.
     */
    private static List<FeedChannel> parseChannels(String strResponse){
        if(TextUtils.isEmpty(strResponse)) return null;
        List<FeedChannel> items = new ArrayList<>();
        try {
            JSONObject baseJSONObj = new JSONObject(strResponse);
            JSONObject data = baseJSONObj.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("rows");

            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject currentItem = jsonArray.getJSONObject(i);
                FeedChannel feedChannel = new FeedChannel(
                        currentItem.getString("id"),
                        currentItem.getString("name"),
                        currentItem.getString("contentUrl"),
                        currentItem.getString("deepLinkUrl")
                );
                items.add(feedChannel);
            }
        } catch(JSONException e){
            Log.e(TAG, "Problem parsing the news JSON results", e);
        }

        return items;
    }
    /**
     * Same contract as parseChannels: null for empty input, and a partial list when a
     * JSONException stops the loop. Only uiType may be absent; every other key read from a row is
     * required.
     */
    private static List<NewsItem> parseNews(String strResponse){
        if(TextUtils.isEmpty(strResponse)) return null;
        List<NewsItem> items = new ArrayList<>();
        try {
            JSONObject baseJSONObj = new JSONObject(strResponse);
            JSONObject data = baseJSONObj.getJSONObject("data");
            JSONArray jsonArray = data.getJSONArray("rows");

            for (int i = 0; i < jsonArray.length(); i++){
                JSONObject currentItem = jsonArray.getJSONObject(i);
                String title = currentItem.getString("title");
                // A row without uiType gets the plain image card.
                String uiType = "";
                if(currentItem.has("uiType")) {
                    uiType = currentItem.getString("uiType");
                }
                String publishTime = currentItem.getString("publishTime");
                String deepLinkUrl = currentItem.getString("deepLinkUrl");
                String sourceLogo = currentItem.getString("sourceLogo");
                String source = currentItem.getString("source");
                JSONArray keywords = new JSONArray();
                JSONArray jsonArrayImages = currentItem.getJSONArray("images");
                String description = currentItem.getString("description");
                String id = currentItem.getString("id");
                List<String> imageUrls = new ArrayList<>();
                for (int j = 0;j < jsonArrayImages.length(); j++){
                    // Fills the image URL template with fixed values, e.g.
                    // "img/{CMD}_{W}x{H}_{Q}.{EXT}" becomes "img/resize_160x160_60.jpg".
                    imageUrls.add(jsonArrayImages.get(j).toString().replace("{CMD}", "resize").replace("{W}", "160").replace("{H}", "160").replace("{Q}", "60").replace("{EXT}", "jpg"));
                }
                NewsItem newsItem = new NewsItem(id, title, source, publishTime, deepLinkUrl, imageUrls, description, uiType , sourceLogo);
                // trackUrl is read from the data object, not the row, so every item of one page
                // carries the same tracking URL.
                newsItem.trackUrl = data.getString("trackUrl");
                newsItem.trackData = currentItem.getString("trackData");
                items.add(newsItem);
            }
        } catch(JSONException e){
            Log.e(TAG, "Problem parsing the news JSON results", e);
        }

        return items;
    }
    /**
     * Splits on '&' and then at the first '=' of each pair, URL-decoding both sides as UTF-8.
     * Every pair must contain '='. A repeated key keeps its first position but takes the last
     * value.
     */
    private static Map<String, String> parseQuery(String query) throws UnsupportedEncodingException {
        Map<String, String> query_pairs = new LinkedHashMap<>();
        String[] pairs = query.split("&");
        for (String pair : pairs) {
            int idx = pair.indexOf("=");
            query_pairs.put(URLDecoder.decode(pair.substring(0, idx), "UTF-8"), URLDecoder.decode(pair.substring(idx + 1), "UTF-8"));
        }
        return query_pairs;
    }
    /**
     * Returns the Base64 HMAC-SHA1 of the signature base built from the query and method, or null
     * when signing throws SignatureException. It signs both the GET feed requests here and the
     * POST tracking requests from NewsFeedFragment.
     */
    public static String signRequest(String queryString, String method) {
        String signature;
        try {
            String data = buildSignatureBase(queryString, method);
            String key = "YOUR_SECRET_KEY";
            signature = hmacSha1(data,key);
            return signature;
        } catch (SignatureException e) {
        }
        return null;
    }
    /**
     * Same flow as fetchChannels, keyed by the cid query parameter. cid selects the API instance,
     * the request and the cache file, so each channel keeps its own cached page.
     */
    public static List<NewsItem> fetchNews(String requestUrl,Context context) {
        String responseJSONStr;
        Uri uri = buildUrl(requestUrl);
        String signature = signRequest(uri.getQuery(), "GET");
        AuthAPI jsonApi = null;
        String.valueOf(uri.getQueryParameter("cid"));
        jsonApi = ApiFactory.createApi(context,signature,uri.getQueryParameter("cid"));
        Call<ResponseBody> contentApi = jsonApi.getDailyhuntNews(uri.getQueryParameter("cid"),uri.getQueryParameter("langCode"),uri.getQueryParameter("pageSize"),uri.getQueryParameter("partner"),uri.getQueryParameter("ts"),uri.getQueryParameter("puid"),uri.getQueryParameter("fm"));
        try {
            Response<ResponseBody> response = contentApi.execute();
            if(response.body() !=null) {
                responseJSONStr = response.body().string();
                List<NewsItem> list = parseNews(responseJSONStr);
                // The cache key is the raw cid; with no cid the concatenation yields
                // "localcachenull".
                cacheResponse(context,responseJSONStr,uri.getQueryParameter("cid"));
                return list;
            }else if(response.code() == 504){
                File f = new File(context.getFilesDir(),"localcache"+uri.getQueryParameter("cid"));

                byte[] b = new byte[(int) f.length()];
                FileInputStream fileInputStream = new FileInputStream(f);

                try {
                    fileInputStream.read(b);
                } finally {
                    fileInputStream.close();
                }
                return parseNews(new String(b));
            }else{
                return null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Writes the text to localcache<key> in the app files directory, replacing earlier content
     * because FileOutputStream truncates. Bytes use the platform default charset, which the 504
     * readers decode with. Write errors are only logged, so the caller still returns its freshly
     * parsed list.
     */
    private static void cacheResponse(Context context,String jsonResponseString,String key){
        String FILENAME = "localcache"+key;
        FileOutputStream fos;
        try {
            File file = new File(context.getFilesDir(), FILENAME);
            if (!file.exists()) {
                file.createNewFile();
            }
            fos = new FileOutputStream(file);

            try {
                fos.write(jsonResponseString.getBytes());
            } finally {
                fos.close();
            }
        }catch (IOException e){
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }
    /**
     * Appends ts (current epoch millis) and puid (the stored user_model_data) with '&', so
     * requestUrl must already carry a query part. Any exception is logged and null is returned.
     */
    public static Uri buildUrl(String requestUrl){
        Uri uri = null;
        try {
            requestUrl += "&ts=" + System.currentTimeMillis();
            requestUrl += "&puid=" + BaseActivity.sharedPrefManager.getString2("user_model_data");
            uri = Uri.parse(requestUrl);
        } catch(Exception e){
            Log.e(TAG, "Problem building the URL.", e);
        }

        return uri;
    }
    // Sorted, URL-encoded query parameters followed by the upper-case HTTP method
    private static String buildSignatureBase(String queryString, String httpMethod){
        // Returns null for an empty query. Example with query "b=2&a=x y" and method "get":
        // parseQuery gives {b=2, a=x y}, the TreeMap holds {a=x+y, b=2} sorted by encoded key,
        // encodeParams encodes again to "a=x%2By&b=2", and the upper-cased method follows with no
        // separator, giving "a=x%2By&b=2GET".
        try {
            StringBuilder base = new StringBuilder();
            if(TextUtils.isEmpty(queryString)) return null;

            Map<String, String> parsedQuery = parseQuery(queryString);
            if(parsedQuery != null){
                Map<String, String> sortedEncodedQueryParams = new TreeMap<String, String>();
                for (String key: parsedQuery.keySet()) {
                    sortedEncodedQueryParams.put(URLEncoder.encode(key, "UTF-8"), URLEncoder.encode(parsedQuery.get(key), "UTF-8"));
                }
                base.append(encodeParams(sortedEncodedQueryParams));
            }
            base.append(httpMethod.toUpperCase());
            base.toString();
            String s = base.toString();
            return s;
        } catch (UnsupportedEncodingException ignore) {
            return null;
        }
    }

    /**
     * Joins entries in the map's iteration order as key=value pairs separated by '&', URL-encoding
     * each side as UTF-8; a null key or value becomes an empty string. Java guarantees UTF-8
     * support, so the RuntimeException branch is not reached in practice.
     */
    private static String encodeParams(Map<String, String> source) {
        StringBuilder target = new StringBuilder();

        for (String key: source.keySet()) {
            if (target.length() > 0) {
                target.append("&");
            }

            String value = source.get(key);
            try {
                target.append((key != null) ? URLEncoder.encode(key, "UTF-8") : "");
                target.append("=");
                target.append((value != null) ? URLEncoder.encode(value, "UTF-8") : "");
            } catch (UnsupportedEncodingException e) {
                throw new RuntimeException("This method requires UTF-8 encoding support", e);
            }
        }
        return target.toString();
    }

    /**
     * Keys the MAC with the key's default-charset bytes, signs the value's bytes and
     * Base64-encodes the 20-byte digest with NO_WRAP, giving one 28-character string without line
     * breaks. Checked crypto exceptions are rethrown as SignatureException.
     */
    private static String hmacSha1(String value, String key) throws SignatureException {
        String result;
        try {
            SecretKeySpec signingKey = new SecretKeySpec(key.getBytes(), "HmacSHA1");

            Mac mac = Mac.getInstance("HmacSHA1");

            mac.init(signingKey);

            byte[] rawHmac = mac.doFinal(value.getBytes());

            result = Base64.encodeToString(rawHmac, Base64.NO_WRAP);

        } catch (InvalidKeyException e) {
            throw new SignatureException("Failed to generate HMAC as key is invalid", e);
        } catch (NoSuchAlgorithmException e) {
            throw new SignatureException("Failed to generate HMAC as encoding algorithm does not exists", e);
        }
        return result;
    }
}
