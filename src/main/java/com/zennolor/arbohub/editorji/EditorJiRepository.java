/*
 * Fetches the Editorji category listing synchronously over Retrofit, parses its JSON into
 * EditorJiCategory objects and keeps the raw response text in a file under the app's files
 * directory. fetchCategories calls the API with the selected language from shared preferences. A
 * response with a body is parsed and written to the cache; a 504 without a body is answered from
 * the cached file instead. Because execute() blocks, this must run off the main thread, as it does
 * inside EditorJiLoader.
 */
package com.zennolor.arbohub.editorji;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.zennolor.arbohub.common.ui.BaseActivity;
import com.zennolor.arbohub.common.util.ApiFactory;
import com.zennolor.arbohub.login.io.AuthAPI;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

public class EditorJiRepository {
    private static List<EditorJiCategory> parseCategories(String content) {
        // Null or empty text returns null rather than an empty list.
        if (TextUtils.isEmpty(content)) return null;
        List<EditorJiCategory> categoryList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(content);
            // Expects {"data":{"category":[...]}}, and each entry must carry all six keys read
            // below.
            JSONArray categories = jsonObject.getJSONObject("data").getJSONArray("category");
            for (int idx = 0; idx < categories.length(); idx++) {
                JSONObject category = categories.getJSONObject(idx);
                String categoryName = category.getString("category_name");
                long id = category.getLong("category_id");
                String webviewURL = category.getString("webviewURL");
                int duration = category.getInt("duration");
                int totalVideos = category.getInt("totalVideos");
                String thumbnail = category.getString("thumbnail");
                categoryList
                    .add(
                        new EditorJiCategory(
                            id, categoryName, webviewURL, thumbnail, duration, totalVideos));
            }
        } catch (JSONException je) {
        }
        return categoryList;
    }

    private static void cacheResponse(Context context, String content, String pref) {
        try {
            // The file name is "localcache" followed by pref, so "editorji" gives the
            // "localcacheeditorji" file that fetchCategories reads back.
            File file = new File(context.getFilesDir(), "localcache" + pref);
            if (!file.exists())
                file.createNewFile();
            // Opening without append mode overwrites any earlier cached response.
            FileOutputStream fos = new FileOutputStream(file);
            try {
                fos.write(content.getBytes());
            } finally {
                fos.close();
            }
        } catch (IOException e) {
            Log.e("Exception", "File write failed: " + e.toString());
        }
    }

    public static List<EditorJiCategory> fetchCategories(Context context) {
        AuthAPI api = ApiFactory.createDefaultBaseApi(context);
        List<EditorJiCategory> categoryList = null;

        try {
            Response<ResponseBody> response = api.getEditorjiCategories(
                    "https://partner-api.editorji.com/arbo-hub/category-listing/",
                    BaseActivity.sharedPrefManager.getString2("pref_lang_selected_abrivated")).execute();
            // The raw text is cached even when parsing yields no categories.
            if (response.body() != null) {
                String content = response.body().string();
                categoryList = parseCategories(content);
                cacheResponse(context, content, "editorji");
            } else if (response.code() == 504) {
                // read from cached file
                File file = new File(context.getFilesDir(), "localcacheeditorji");
                byte[] bytes = new byte[(int) file.length()];

                FileInputStream fis = new FileInputStream(file);

                try {
                    fis.read(bytes);
                } finally {
                    fis.close();
                }

                String content = new String(bytes);
                categoryList = parseCategories(content);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return categoryList;
    }
}
